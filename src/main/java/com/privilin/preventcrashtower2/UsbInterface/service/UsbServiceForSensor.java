/*
 * Specializes the USB service for compass, incline and trolley sensor frames. It swaps in a
 * CompassFormatHeader parser and replaces makeFrame to check and repackage each frame. onCreate
 * reads the current tower and its compass and incline corrections from the SiteSystem singleton
 * before the base class starts probing. Each valid frame becomes a SensorResponse string, posted
 * as UPDATE_DATA to the Handler given to setHandler.
 */
package com.privilin.preventcrashtower2.UsbInterface.service;

import android.content.Intent;
import android.os.IBinder;

import com.privilin.preventcrashtower2.UsbInterface.DataFrame.CdcDevType2;
import com.privilin.preventcrashtower2.UsbInterface.DataFrame.CompassFormatHeader;
import com.privilin.preventcrashtower2.UsbInterface.DataFrame.FormatHeader;
import com.privilin.preventcrashtower2.model.DEF_TOWER_INFO;
import com.privilin.preventcrashtower2.model.SensorResponse;
import com.privilin.preventcrashtower2.system.SiteSystem;

import java.util.List;

public class UsbServiceForSensor extends UsbService {
    public static final String TAG = "UsbServiceForSensor";
    /**
     * READ_COMPASS has the same value, 4, as the inherited UPDATE_DATA.
     */
    public static final int READ_COMPASS = 4;
    public static final int READ_INCLINE = 5;
    public static final int COMPASS_CAL_START = 9;
    public static final int COMPASS_CAL_SAVE = 10;

    public static final byte[] COMPASS_CMD = {0x68, 0x04, 0x05, 0x04, 0x0d};
    public static final byte[] INCLINE_CMD = {0x68, 0x04, 0x10, 0x04, 0x18};
    public static final byte[] TROLLEY_CMD = {0x68, 0x05, 0x0A, 0x04, 0x00, 0x13};
    public static final byte[] USB_RESET_CMD = {0x68, 0x04, 0x3A, 0x52, (byte) 0x90};
    public static final byte[]COMPASS_CAL_START_CMD = {0x68, 0x04, 0x05, 0x08, 0x11};
    public static final byte[]COMPASS_CAL_SAVE_CMD = {0x68, 0x04, 0x05, 0x0A, 0x13};
    public static final byte[]TROLLY_CMD = {0x68, 0x04, 0x20, 0x04, 0x28};
    /**
     * Holds the tower number and type plus the latest readings, and toString gives its text form.
     */
    DEF_TOWER_INFO tower_info;
    SiteSystem mSiteSystem;
    /**
     * Whole-number corrections taken from the tower record in onCreate. They stay 0.0 when the
     * site info or the tower is null.
     */
    double  offsetCompass;
    double  offsetIncline;
    /**
     * Site state is read before super.onCreate because the base onCreate immediately starts
     * probing for the device. If the site info or the tower is null, tower_info keeps its
     * constructed state.
     */
    public void onCreate () {
        mSiteSystem = SiteSystem.getSiteSystemInstance();
        tower_info = new DEF_TOWER_INFO();
        if(mSiteSystem.getSiteInfo()!= null) {
            if(mSiteSystem.getTower() != null) {
                tower_info.setInitial(SiteSystem.getSiteSystemInstance().getTower().getTowerNo(),
                        SiteSystem.getSiteSystemInstance().getTower().getTowerType(),
                        0, 0.0f, 0, 0.0f);
                // Math.round returns the nearest long, which is widened to double here, for
                // example 12.5 becomes 13.0.
                offsetCompass = Math.round(mSiteSystem.getTower().getAngleComp());
                offsetIncline = Math.round( mSiteSystem.getTower().getInclineComp());
            }
        }
        super.onCreate();
    }
    @Override
    public IBinder onBind (Intent intent){
        return new LocalBinder<>(this);
    }

    /**
     * Calls setInitial again with the singleton's tower number and type and zeros for the other
     * four arguments. It does nothing when the site info or the tower is null.
     */
    public void  setSelfTowerInfo(){
        if(SiteSystem.getSiteSystemInstance().getSiteInfo()!= null) {
            if(SiteSystem.getSiteSystemInstance().getTower() != null) {
                tower_info.setInitial(SiteSystem.getSiteSystemInstance().getTower().getTowerNo(),
                        SiteSystem.getSiteSystemInstance().getTower().getTowerType(),
                        0, 0.0f, 0, 0.0f);
            }
        }
    }
    /**
     * The inherited onNewData calls this once, so every frame this service handles is parsed by
     * CompassFormatHeader.
     */
    @Override
    CompassFormatHeader CreateFormatHeader () {
        return new CompassFormatHeader();
    }

    /**
     * Address and command are read at fixed header positions taken from CdcDevType2.COMPASS, with
     * the command one index after the address. A frame with one of the three sensor addresses but
     * a bad checksum is dropped without a message. Any exception, such as a short header, an empty
     * body or a null handler, is printed and the frame is dropped.
     */
    public void makeFrame(FormatHeader f) {
        SensorResponse response = new SensorResponse();
        int addrIdx = CdcDevType2.COMPASS.geteIdx();
        int cmdIdx = CdcDevType2.COMPASS.geteIdx()+1;
        try {
            List<Integer> header = f.GetHeaderData();
            int addrss_code = header.get(addrIdx);
            int cmd_code = header.get(cmdIdx);
            List<Integer> body = f.GetBodyData();
            if(addrss_code == CdcDevType2.INCLINE.geteValue() ||
                    addrss_code == CdcDevType2.COMPASS.geteValue() ||
                    addrss_code == CdcDevType2.TROLLEY.geteValue()){
                if(isValidCheckSum(f)){
                    // The trailing checksum entry is removed only after isValidCheckSum has used
                    // it, so the response carries only the payload.
                    body.remove(body.size()-1);
                    response.setAddrss_code(addrss_code);
                    response.setCommand(cmd_code);
                    response.setResponse(body);
                    if (addrss_code == CdcDevType2.TROLLEY.geteValue() || addrss_code == CdcDevType2.COMPASS.geteValue() || addrss_code == CdcDevType2.INCLINE.geteValue()) {
                        String strDebug = "";
                        for (Integer value : f.GetHeaderData()) {
                            strDebug += String.format("%02x ", value);
                        }
                        for (Integer value : f.GetBodyData()) {
                            strDebug += String.format("%02x ", value);
                        }
                    }
                    // Posted from the reader thread. The Handler delivers the message on its own
                    // looper, where UsbMsgHandler passes the string to the activity.
                    getHandler().obtainMessage(UPDATE_DATA, response.toString()).sendToTarget();
                }
            }else{
                if(addrss_code == CdcDevType2.INCLINE.geteValue()) {
                    float fDegree = 0;
                    if (((body.get(3) & 0x10) >> 4) == 0) {// sign bit clear: positive
                        fDegree = (float) (Math.round(Float.valueOf(String.format("%x%02x.%02x", body.get(3) & 0x0F, body.get(4), body.get(5))) * 10) / 10.0);
                    }

                    fDegree += offsetIncline;
                    if ( fDegree < 0) fDegree = 0;
                    else{
                        if ( fDegree > 90) fDegree = 90;
                    }
                    tower_info.setSlopeSensor(fDegree);
                }

                else if(addrss_code == CdcDevType2.COMPASS.geteValue()) {
                    if (cmd_code == CompassFormatHeader.HD_SENSOR_STATUS) {
                        if (((body.get(6) & 0x10) >> 4) == 0){
                            int angle = Math.round(Float.valueOf(String.format("%x%02x.%02x", body.get(6) & 0x0F, body.get(7), body.get(8))));
                            if (angle >= 0 && angle  < 360) {
                                angle += offsetCompass;

                                tower_info.setCompass(angle);
                            }
                        }


                        getHandler().obtainMessage(UPDATE_DATA, tower_info.toString()).sendToTarget();
                    } else if (cmd_code == CompassFormatHeader.HD_CALIBRATION_START || cmd_code == CompassFormatHeader.HD_CALIBRATION_SAVE) {
                        response.setAddrss_code(addrss_code);
                        response.setCommand(cmd_code);
                        response.setResponse(body);
                        getHandler().obtainMessage(UPDATE_DATA, response.toString()).sendToTarget();
                    }
                }
            }

        }catch(Exception exp){
            exp.printStackTrace();
        }
    }
}

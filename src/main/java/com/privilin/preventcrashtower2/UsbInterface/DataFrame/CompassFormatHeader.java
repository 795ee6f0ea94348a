/*
 * Parses the sensor frame headers used by the compass, incline and trolley devices by overriding
 * FormatHeader's device type and header check. Position 0 must hold the start byte 0x68, and
 * position 2 may hold any of the three sensor end values. After four bytes the body length is
 * taken from the second byte, and the last byte must be one of the accepted function codes.
 * FormatHeader.vBindFromRawData drives it one byte at a time.
 */
package com.privilin.preventcrashtower2.UsbInterface.DataFrame;

public class CompassFormatHeader extends FormatHeader {

    public static final String TAG = "CompassFormatHeader";

    /* 기울기 센서 작업  */
    public static final int HD_RECOGNIZE 			= 0x87; 		// 0x87 - 135
    public static final int HD_CALIBRATION_START	= 0x88; 		// 0x88 - 136
    public static final int HD_CALIBRATION_SAVE 	= 0x8A; 		// 0x8A - 138
    public static final int HD_ADDRESS_SET			= 0x8F; 		// 0x8F - 143
    public static final int HD_SENSOR_STATUS		= 0x84; 		// 0x84 - 132


    /* Trolley Length Commend - Function Code */
    public static final int TROLLEY_ADC_DISTANCE			 = 0x84; 		// 0x84 - 132
    public static final int TROLLEY_RESET                        = 0x82; 		// 0x82 - 130
    public static final int TROLLEY_CALIBRATION                = 0x81; 		// 0x81 - 129
    public static final int TROLLEY_CALIBRATION_FIRST = 0x83; 		// 0x83 - 131
    public static final int TROLLEY_SET_ORIGIN				 = 0x86; 		// 0x86 - 134
    public static final int TROLLEY_JIB_LENGTH			 = 0x87; 		// 0x87 - 135
    public static final int TROLLEY_JIB_LENGTH_AND_OFFSET			 = 0x88; 		// 0x88 - 136

    /**
     * Called from the FormatHeader constructor, so mDevType is COMPASS, with indexes 0 and 2 and
     * header size 4.
     */
    @Override
    CdcDevType2 getDevType() {
        return CdcDevType2.COMPASS;
    }
    public enum DataFormatBindStatus{

    }
    @Override
    int vBindFormatHeader(int nByteValue) {

        // Header 시작 위치의 데이타 값이 시작 값이 아닌 경우 매칭 에러
        if (m_nBindPos == mDevType.getsIdx()){
            // The empty statement accepts the byte; only a mismatch returns early, before the byte
            // is stored.
            if(nByteValue == CdcDevType2.COMPASS.getsValue())
                ;
            else // 매칭 에러
                return DFB_STATUS_BIND_ERROR;
        }
        else if (m_nBindPos == mDevType.geteIdx()){
            // Accepts the end values of COMPASS, INCLINE or TROLLEY (5, 0x10 or 0xA), so one
            // parser serves all three sensors.
            if((nByteValue == CdcDevType2.COMPASS.geteValue())
                    ||(nByteValue == CdcDevType2.INCLINE.geteValue())
                    ||(nByteValue == CdcDevType2.TROLLEY.geteValue()))
                ;
            else // 매칭 에러
                return DFB_STATUS_BIND_ERROR;
        }

        // Header 4 bytes 일 때 까지 계속 추가
        m_pData.add(m_nBindPos++, nByteValue);

        if(m_nBindPos == mDevType.getH_size()) {
            // Example: a second byte of 0x0B gives a body length of 8. A second byte below 3 gives
            // a negative length, which vBindFromRawData treats as a header error and resets.
            m_lBodyDataLength = m_pData.get(1) - 3; //Body Data 길이는 3 - 중복 값

            // nByteValue is the fourth byte, the function code; 8 is accepted alongside the named
            // codes. HD_SENSOR_STATUS shares 0x84 and TROLLEY_JIB_LENGTH shares 0x87, so they pass
            // too.
            switch (nByteValue) {
                case 8:
                case HD_RECOGNIZE:
                case HD_CALIBRATION_START:
                case HD_CALIBRATION_SAVE:
                case HD_ADDRESS_SET:
                case TROLLEY_ADC_DISTANCE:
                case TROLLEY_RESET:
                case TROLLEY_CALIBRATION:
                case TROLLEY_CALIBRATION_FIRST:
                case TROLLEY_SET_ORIGIN:
                    break;
                default:
                    return DFB_STATUS_BIND_ERROR;
            }

            return DFB_STATUS_BIND_SUCCESS;
        }
        else
            return DFB_STATUS_BINDING;

    }
}

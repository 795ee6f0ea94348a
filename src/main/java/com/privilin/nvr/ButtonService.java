/*
 * Watches two GPIO input pins for zoom buttons and turns a held press into broadcasts for
 * ButtonBroadCastReceiver. Each pin's edge callback schedules a zoom message when the button is
 * pressed. On release, the callback cancels that message, or schedules a stop if it has already
 * fired. IntervalHandler delivers these messages to the handler built at the end of
 * onStartCommand, which sets the two shared long-press flags and sends the intents.
 */
package com.privilin.nvr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.privilin.nvr.Views.Controls.player.IntervalHandler;
import com.google.android.things.pio.Gpio;
import com.google.android.things.pio.GpioCallback;
import com.google.android.things.pio.PeripheralManager;

import java.io.IOException;

public class ButtonService   extends Service {
    public static final String BR_ZOOM_OUT_MSG     = "com.privilin.nvr.BR_ZOOM_OUT";
    public static final String BR_ZOOM_IN_MSG      = "com.privilin.nvr.BR_ZOOM_IN";
    public static final String BR_LEFT_MSG         = "com.privilin.nvr.BR_LEFT_MSG";
    public static final String BR_RIGHT_MSG        = "com.privilin.nvr.BR_RIGHT_MSG";
    public static final String BR_ZOOM_STOP_MSG    = "com.privilin.nvr.BR_ZOOM_STOP";

    static final String Z_IN_PIN = "16";
    static final String Z_OUT_PIN = "18";

    static final int MSG_ZOOM_STOP = 220;
    static final int MSG_ZOOM_IN = 222;
    static final int MSG_ZOOM_OUT = 223;

    IntervalHandler mIntervalHandler;

    static final String TAG = ButtonService.class.getSimpleName();
    private Gpio zoomIn;
    private Gpio zoomOut;

    /**
     * Set when the delayed zoom message is handled and cleared only by MSG_ZOOM_STOP; while set, a
     * new press edge on that pin schedules nothing.
     */
    boolean isZinLongPressed=false;
    boolean isZoutLongPressed=false;



    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The callbacks are registered before mIntervalHandler is created at the end of this
        // method, which is why they check it for null before sending.
        PeripheralManager pioService = PeripheralManager.getInstance();

        try {
            zoomIn = pioService.openGpio(Z_IN_PIN);
            zoomIn.setDirection(Gpio.DIRECTION_IN);
            // Both edges are needed: going low marks a press and going high a release, so each
            // press reaches the callback twice.
            zoomIn.setEdgeTriggerType(Gpio.EDGE_BOTH);
            zoomIn.registerGpioCallback(new GpioCallback() {
                @Override
                public boolean onGpioEdge(Gpio gpio) {
                    try {
                        // pressed: schedule a long-press message; released: stop and cancel it
                        if(!gpio.getValue()){
                            if(mIntervalHandler!=null&&!isZinLongPressed){
                                mIntervalHandler.sendTimeIntervalMessgae(MSG_ZOOM_IN,50);
                            }
                        }
                            else{
                            if(mIntervalHandler!=null&&isZinLongPressed){
                                mIntervalHandler.sendTimeIntervalMessgae(MSG_ZOOM_STOP,0);
                            }
                            // Drops a still-queued MSG_ZOOM_IN, so a short press released before
                            // it is handled sends no broadcast.
                            mIntervalHandler.removeMessages(MSG_ZOOM_IN);
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    // Returning true keeps the callback registered for later edges.
                    return true;
                }


            });

            zoomOut = pioService.openGpio(Z_OUT_PIN);
            zoomOut.setDirection(Gpio.DIRECTION_IN);
            zoomOut.setEdgeTriggerType(Gpio.EDGE_BOTH);
            zoomOut.registerGpioCallback(new GpioCallback() {
                                             @Override
                                             public boolean onGpioEdge(Gpio gpio) {
                                                 try {
                                                     if(!gpio.getValue()){
                                                         if(mIntervalHandler!=null&&!isZoutLongPressed){
                                                             mIntervalHandler.sendTimeIntervalMessgae(MSG_ZOOM_OUT,50);
                                                         }
                                                     }else
                                                     {
                                                         if(mIntervalHandler!=null&&isZoutLongPressed){
                                                             mIntervalHandler.sendTimeIntervalMessgae(MSG_ZOOM_STOP,0);
                                                         }
                                                         mIntervalHandler.removeMessages(MSG_ZOOM_OUT);
                                                     }
                                                 } catch (IOException e) {
                                                     throw new RuntimeException(e);
                                                 }
                                                 return true;
                                             }


                                         });

        } catch (IOException e) {
            // Setup failures are only printed; if the first pin fails, the second is never opened,
            // yet the handler is still created.
            e.printStackTrace();
        }
        // Trace: zoom-in held, MSG_ZOOM_IN handled, isZinLongPressed true, BR_ZOOM_IN_MSG sent; on
        // release the flag is still true, so MSG_ZOOM_STOP clears both flags and sends
        // BR_ZOOM_STOP_MSG.
        mIntervalHandler = new IntervalHandler(msg -> {
            if(msg.what==MSG_ZOOM_IN){
                Log.e(TAG,"zoomIn Long pressed");
                isZinLongPressed = true;
                // If zoom-out is already held, the flag is set but nothing is sent, so holding
                // both keeps the first direction.
                if(!isZoutLongPressed)sendBroadcast(new Intent(BR_ZOOM_IN_MSG));
                return true;
            }else if(msg.what==MSG_ZOOM_OUT){
                Log.e(TAG,"zoomOut Long pressed");
                isZoutLongPressed = true;
                if(!isZinLongPressed)sendBroadcast(new Intent(BR_ZOOM_OUT_MSG));
                return true;
            }else if(msg.what==MSG_ZOOM_STOP){
                Log.e(TAG,"zoom stop");
                // One stop clears both flags, so releasing either button while both are held ends
                // the zoom, and the other button's later release sends no second stop.
                isZinLongPressed = false;
                isZoutLongPressed = false;
                sendBroadcast(new Intent(BR_ZOOM_STOP_MSG));
                return  true;
            }

            return false;
        });
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // a new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each pin is checked for null because setup may have stopped before opening it.
        if(zoomIn != null) {
            zoomIn.unregisterGpioCallback(null);
            try {
                zoomIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(zoomOut!=null){
            zoomOut.unregisterGpioCallback(null);
            try {
                zoomOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }


}

/*
 * Runs a background thread that polls a keypad matrix every 100 ms and turns key activity into app
 * broadcasts. Each start command replaces any running scan thread, and destroying the service
 * interrupts it. The thread maps keys '1' to '5' to Android key codes. It sends a down broadcast
 * when a newly mapped key appears, and an up broadcast carrying the last code once no key reads as
 * pressed. The two previous-key fields on the service carry that state between polls.
 */
package com.privilin.nvr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;

import com.privilin.nvr.Views.Controls.player.IntervalHandler;

import java.io.IOException;

public class KeyMatrixService extends Service {

    static final String TAG = KeyMatrixService.class.getSimpleName();

    public static final String BR_KEY_MATRIX_DOWN_MSG = "com.privilin.nvr.KEY_MATRIX_DOWN_EVT";
    public static final String BR_KEY_MATRIX_UP_MSG = "com.privilin.nvr.KEY_MATRIX_UP_EVT";
    public static final String KEY_CODE = "KEY_CODE";

    IntervalHandler mIntervalHandler;
    KeyMatrixScanThread mKeyMatrixThread;

    /**
     * True between a down broadcast and its matching up broadcast; the scan thread's constructor
     * resets it to false.
     */
    boolean mPrevKeyMatrixPressed = false;
    /**
     * Key code of the last down broadcast, or -1 when no key is held; it is sent as the code of
     * the up broadcast.
     */
    int mPrevKeyCode = -1;

    public KeyMatrixService() {

    }


    /**
     * The service cannot be bound and runs only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // Interrupting the old thread makes its sleep throw, so its loop ends and its finally
            // block closes its keypad.
            if(mKeyMatrixThread != null && mKeyMatrixThread.isAlive()){
                mKeyMatrixThread.interrupt();
                mKeyMatrixThread = null;
            }

            mKeyMatrixThread = new KeyMatrixScanThread();
            mKeyMatrixThread.start();
        }catch (Exception e){

        }

        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        if(mKeyMatrixThread != null && mKeyMatrixThread.isAlive()){
            mKeyMatrixThread.interrupt();
            mKeyMatrixThread = null;
        }
    }

    class KeyMatrixScanThread extends Thread{

        KeypadMatrix keypadMatrix;
        Boolean isStop = false;

        /**
         * If GPIO setup throws IOException, the trace is printed and the thread is still created
         * and started.
         */
        public KeyMatrixScanThread(){
            mPrevKeyMatrixPressed = false;
            keypadMatrix = new KeypadMatrix();
            try {
                keypadMatrix.initialize();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void run() {
            try {
                while(!Thread.currentThread().isInterrupted() && !isStop) {
                    try {
                        // A result of 0 means no key was seen in this scan.
                        char keyPressed = keypadMatrix.getKeyPressed();

                        if (keyPressed != 0) {
                            int keyCode = -1;
                            Log.i(TAG, "Key pressed: " + keyPressed);
                            switch (keyPressed) {
                                case '1':
                                    keyCode = KeyEvent.KEYCODE_I;
                                    break;
                                case '2':
                                    keyCode = KeyEvent.KEYCODE_O;
                                    break;
                                case '3':
                                    keyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
                                    break;
                                case '4':
                                    keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                                    break;
                                case '5':
                                    keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                                    break;
                            }

                            // Holding the same key across polls sends one down broadcast: holding
                            // '4' sends DPAD_LEFT once, and later polls with the same code are
                            // skipped. Keys outside '1' to '5' leave keyCode at -1 and send
                            // nothing. Switching from one mapped key to another without release
                            // sends a second down broadcast with no up broadcast between them.
                            if(keyCode != -1 && mPrevKeyCode != keyCode) {
                                Intent intent = new Intent(BR_KEY_MATRIX_DOWN_MSG);
                                intent.putExtra(KEY_CODE, keyCode);
                                sendBroadcast(intent);
                                mPrevKeyCode = keyCode;
                                mPrevKeyMatrixPressed = true;
                                Log.e(TAG, "key matrix pressed evt");
                            }
                        }else {
                            // The up broadcast is sent only on the first empty scan after a down
                            // broadcast, so idle polls send nothing.
                            if(mPrevKeyMatrixPressed) {
                                Intent intent = new Intent(BR_KEY_MATRIX_UP_MSG);
                                intent.putExtra(KEY_CODE, mPrevKeyCode);
                                sendBroadcast(intent);
                                mPrevKeyMatrixPressed = false;
                                mPrevKeyCode = -1;
                            }
                        }
                    }catch (Exception e){
                        // Errors in a single poll are printed and scanning continues.
                        e.printStackTrace();
                    }

                    // An interrupt during this sleep throws InterruptedException, which the outer
                    // catch turns into the end of the loop.
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                isStop = true;
                e.printStackTrace();
            }finally {
                // The GPIOs are closed however the loop ends.
                Log.e(TAG, "키매트릭스스 쓰레드 종료");
                if (keypadMatrix != null) {
                    try {
                        keypadMatrix.close();
                    } catch (Exception e) {
                        Log.e(TAG, "Error closing keypad matrix", e);
                    }

                }
            }
        }
    }
}

/*
 * Checks that holding and releasing one key of the matrix keypad yields a down broadcast and then
 * an up broadcast, both carrying the same key code. A receiver registered for both actions records
 * "action code" strings. The service is started, and the test drives a column pin low and then
 * high through PeripheralManager. After each pin change it polls until the expected number of
 * events has arrived, then compares them in order. The list is copy-on-write so the polling loop
 * can read it whichever thread adds to it.
 */
package com.privilin.nvr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.things.pio.PeripheralManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class KeyMatrixServiceTest {

    @Test
    public void keyOnTheMatrixIsBroadcastDownThenUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter(KeyMatrixService.BR_KEY_MATRIX_DOWN_MSG);
        filter.addAction(KeyMatrixService.BR_KEY_MATRIX_UP_MSG);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each entry joins the action and the key code, with 0 when the extra is missing,
                // so an absent code fails the string comparisons below.
                events.add(intent.getAction() + " " + intent.getIntExtra(KeyMatrixService.KEY_CODE, 0));
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);

        // The start goes through the application so the shadow records the intent; buildService
        // then gets that same intent, and startCommand(0, 1) runs onStartCommand with flags 0 and
        // start id 1.
        app.startService(new Intent(app, KeyMatrixService.class));
        ServiceController<KeyMatrixService> keypad = Robolectric.buildService(KeyMatrixService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        try {
            // Key '1' (row pin 11, column pin 15) is held down, then let go.
            PeripheralManager.setPinValue("15", false);
            // Waits at most 50 rounds for the first event. The real sleep leaves time for work on
            // other threads, and idleFor runs whatever is queued on the main looper, such as
            // broadcast delivery.
            for (int i = 0; i < 50 && events.isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Releasing the column pin should produce the up event, and the loop below waits for
            // it.
            PeripheralManager.setPinValue("15", true);
            for (int i = 0; i < 50 && events.size() < 2; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(2, events.size());
            assertEquals(KeyMatrixService.BR_KEY_MATRIX_DOWN_MSG + " " + KeyEvent.KEYCODE_I, events.get(0));
            assertEquals(KeyMatrixService.BR_KEY_MATRIX_UP_MSG + " " + KeyEvent.KEYCODE_I, events.get(1));
        } finally {
            // Runs even when an assertion fails, so the pin is left released after this test.
            PeripheralManager.setPinValue("15", true);
            keypad.destroy();
        }
    }
}

/*
 * Runs the iperf3 screen end to end against a real iperf3 server process bound to loopback, so an
 * iperf3 executable must be on the PATH. The ST report entry is stored in preferences and native
 * libraries are installed before the activity is built from its recorded start intent. The ST
 * address button fills in the command, and a two-second run's output lines are checked for
 * throughput. Then a long run is replaced by a run to a port with no server, to check that the
 * first run's thread ends and its lines never reach the cleared list.
 */
package com.privilin.nvr.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.privilin.camera.CameraModel;
import com.privilin.camera.ReportStatus;
import com.privilin.nvr.SiteSystem;
import com.privilin.start.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IperfActivityTest {

    @Test
    public void runsIperfAgainstTheStAndListsItsThroughputAndANewRunEndsTheOldOne() throws Exception {
        // The ST end: an iperf3 server on 127.0.0.1, on a free port the user types in (5001, the
        // one the command names, may be the TCP echo screen's); another free port has no server.
        int port;
        int closedPort;
        // Both sockets are open at the same time, so the two ports differ. Both are closed before
        // use, leaving closedPort with no listener.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0);
             java.net.ServerSocket free2 = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
            closedPort = free2.getLocalPort();
        }
        // --forceflush makes the server write each line as it happens, so its "listening" line can
        // be read at once. The server's error output is merged into the same stream.
        Process server = new ProcessBuilder("iperf3", "-s", "--forceflush", "-B", "127.0.0.1", "-p", String.valueOf(port))
                .redirectErrorStream(true).start();
        try {
            BufferedReader serverOut = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // Reads until the server reports that it is listening. If the process ends first,
            // readLine returns null and the loop stops, leaving the failure to show up in the
            // later assertions.
            for (String line = serverOut.readLine(); line != null && !line.contains("listening"); ) {
                line = serverOut.readLine();
            }
            CameraModel model = new CameraModel();
            // Only the ST entry's address is used; the filled-in command names port 5001, not the
            // entry's port 80.
            model.setReportList(Collections.singletonList(new ReportStatus("127.0.0.1", "80", "ST", "s", "r")));
            Application app = RuntimeEnvironment.getApplication();
            StartApp.installNativeLibraries(app);
            app.getSharedPreferences(SiteSystem.SYSTEM_PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(SiteSystem.CAMERA_INFO, model.toString()).commit();

            app.startActivity(new Intent(app, IperfActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            IperfActivity activity = Robolectric.buildActivity(IperfActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();

            activity.binding.stAddr.performClick();
            // The command text starts with a space and names port 5001.
            assertEquals(" -c 127.0.0.1 -i 1 -p 5001", activity.binding.command.getText().toString());
            // A two-second run keeps the test short.
            activity.binding.command.setText(" -c 127.0.0.1 -i 1 -p " + port + " -t 2");
            activity.binding.exebtn.performClick();
            // Waits at most 30 s for the run's thread, then runs the looper so the lines it posted
            // reach the list.
            activity.mIperfThread.join(30000);
            shadowOf(Looper.getMainLooper()).idle();

            ListAdapter list = activity.binding.listview.getAdapter();
            // Two one-second intervals, then the sender and receiver totals.
            assertTrue("lines: " + list.getCount(), list.getCount() >= 3);
            for (int i = 0; i < list.getCount(); i++) {
                assertTrue(list.getItem(i).toString(), list.getItem(i).toString().contains("bits/sec"));
            }

            // A long run is replaced by one against the port without a server: the first run's
            // iperf ends, and none of its lines mix into the new run's (empty) list.
            activity.binding.command.setText(" -c 127.0.0.1 -i 1 -p " + port + " -t 30 --forceflush");
            activity.binding.exebtn.performClick();
            // The first run's thread is kept before the next click puts a new one in mIperfThread.
            Thread first = activity.mIperfThread;
            // Waits up to 10 s for the long run's first line to appear.
            for (int i = 0; i < 100 && list.getCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(list.getCount() > 0);
            activity.binding.command.setText(" -c 127.0.0.1 -p " + closedPort);
            activity.binding.exebtn.performClick();
            // The third click must end the first run within 5 s.
            first.join(5000);
            assertFalse(first.isAlive());
            activity.mIperfThread.join(10000);
            shadowOf(Looper.getMainLooper()).idle();
            // list is the adapter read earlier, so this passes only if the new run emptied that
            // same adapter and the dead run added nothing more to it.
            assertEquals(0, list.getCount());
        } finally {
            // Ends the server process whether or not the test passed.
            server.destroy();
        }
    }
}

/*
 * Gathers the results of per-device socket checks into a shared list and map under one lock. Each
 * check sets its ReportStatus to LINK or UNLINK, and the round is logged once it has as many
 * results as devices checked. Every check of a round must get the same list, map and count.
 * onSocketListen is the callback shape a check reports through.
 */
package com.privilin.nvr.Views;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.privilin.camera.ReportStatus;
import com.privilin.camera.StatusType;

import java.util.List;
import java.util.Map;

/**
 * The single-camera player's device diagnostics (the fragment is never shown): each device of the
 * report list (AP, ST, relay, camera) gets a socket check, and every result comes back through an
 * onSocketListen (PlayerFragmentSocketListener).
 */
public class PlayerFragment extends Fragment {
    static final String TAG = "PlayerFragment";

    /**
     * Result of one socket check: success is whether the device answered, value what was measured
     * (the connect time in ms).
     */
    public interface onSocketListen {
        void onCompleted(boolean success, double value);
    }

    /**
     * Records the socket check of one ReportStatus. The device's status becomes LINK or UNLINK,
     * the device is added to list and the measured value is kept in map under idx, its index in
     * the report list. count is the number of devices checked in this round, so the round is
     * complete once list holds count entries. Checks finish on their own threads, hence the lock.
     */
    @SuppressWarnings("unchecked")
    static void onSocketChecked(PlayerFragment fragment, ReportStatus status, int idx, int count, List list, Map map, boolean success, double value) {
        // Every caller in a round must pass the same list object, because it is also the lock that
        // guards the map.
        synchronized (list) {
            status.setStatus(success ? StatusType.LINK : StatusType.UNLINK);
            list.add(status);
            // A repeated idx overwrites the earlier value while the list still grows, so the list
            // can reach count before every device has reported.
            map.put(idx, value);
            // Example: with count 4 the log line appears when the fourth result arrives; >= also
            // logs any extra result after that.
            if (list.size() >= count)
                Log.d(TAG, "socket check done: " + list.size() + "/" + count + " " + map);
        }
    }
}

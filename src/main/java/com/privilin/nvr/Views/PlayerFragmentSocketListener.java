/*
 * Adapts the socket-check callback of PlayerFragment. It captures a fragment, a report status, an
 * index, a count, a list and a map when built, and passes them on when the check completes.
 */
package com.privilin.nvr.Views;

import com.privilin.camera.ReportStatus;

import java.util.List;
import java.util.Map;

public final class PlayerFragmentSocketListener implements PlayerFragment.onSocketListen {
    public final PlayerFragment fragment;
    public final ReportStatus status;
    public final int idx;
    public final int count;
    public final List list;
    public final Map map;

    public PlayerFragmentSocketListener(PlayerFragment playerFragment, ReportStatus reportStatus, int idx, int count, List list, Map map) {
        this.fragment = playerFragment;
        this.status = reportStatus;
        this.idx = idx;
        this.count = count;
        this.list = list;
        this.map = map;
    }

    @Override
    public final void onCompleted(boolean success, double value) {
        // Forwards the captured context along with the result to the static handler, so the one
        // handler can serve many checks, each told apart by its own idx and count.
        PlayerFragment.onSocketChecked(this.fragment, this.status, this.idx, this.count, this.list, this.map, success, value);
    }
}

package com.privilin.nvr.Views;

import com.privilin.camera.ReportStatus;

import java.util.List;
import java.util.Map;

/**
 * Callback handed to PlayerFragment. It keeps the values given at construction and passes them,
 * followed by the callback's own results, to a static PlayerFragment method.
 */
public final class PlayerFragmentSocketListener implements PlayerFragment.onSocketListen {
    public final PlayerFragment fragment;
    public final ReportStatus status;
    public final int firstValue;
    public final int secondValue;
    public final List list;
    public final Map map;

    public PlayerFragmentSocketListener(PlayerFragment playerFragment, ReportStatus reportStatus, int first, int second, List list, Map map) {
        this.fragment = playerFragment;
        this.status = reportStatus;
        this.firstValue = first;
        this.secondValue = second;
        this.list = list;
        this.map = map;
    }

    @Override // com.privilin.nvr.Views.PlayerFragment.onSocketListen
    public final void onCompleted(boolean success, double value) {
        // Argument order must match the constructor order, then success and value.
        PlayerFragment.$r8$lambda$UtO_Z492p1Zwx4VaYstH_X3byM8(this.fragment, this.status, this.firstValue, this.secondValue, this.list, this.map, success, value);
    }
}

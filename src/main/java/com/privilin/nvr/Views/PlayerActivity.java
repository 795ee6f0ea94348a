/*
 * Builds the camera screen at run time. onCreate starts the two services, then either shows the
 * error view or has initView add the main frame and a bottom-right row of tile frames, which
 * CameraTiles fills. The public swap and long-press methods forward to CameraTiles. The
 * OnReceivedButtonIf callbacks reach the main camera's fragment through mainPlayer and do nothing
 * while no camera is shown. A button receiver exists only between onResume and onPause.
 */
package com.privilin.nvr.Views;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.privilin.camera.CameraModel;
import com.privilin.nvr.ButtonBroadCastReceiver;
import com.privilin.nvr.ButtonService;
import com.privilin.nvr.OnReceivedButtonIf;
import com.privilin.nvr.R;
import com.privilin.nvr.SiteSystem;
import com.privilin.nvr.SocketServerService;
import com.privilin.nvr.databinding.ActivityPlayerBinding;

/**
 * Camera player screen (activity_player) for the cameras of the configured CameraModel
 * (SiteSystem camera_info). The main camera plays its main stream in the main place (mainview);
 * every other shown camera plays its sub-stream in a picture-in-picture tile over it. A double tap
 * on a tile puts that camera in the main place, a long press reconnects the tile.
 * It starts the GPIO buttons (ButtonService) and the control socket (SocketServerService); while
 * shown, their zoom and pan broadcasts move the main camera through ONVIF PTZ.
 */
public class PlayerActivity extends AppCompatActivity implements OnReceivedButtonIf {
    static final String TAG = "PlayerActivity";

    ActivityPlayerBinding binding;
    /** Null while no camera is configured. */
    CameraTiles mTiles;
    ButtonBroadCastReceiver mButtonReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The services start before the camera check, so the buttons and control socket run even
        // when no camera is configured.
        startService(new Intent(this, ButtonService.class));
        startService(new Intent(this, SocketServerService.class));

        SiteSystem site = SiteSystem.getSiteSystemInstance();
        CameraModel model = site == null ? null : site.getCameraModel();
        if (model == null || model.getConfig().isEmpty()) {
            // Nothing is configured, so there is nothing to play.
            binding.errorView.setVisibility(View.VISIBLE);
            binding.noLink.setText("No Camera");
            return;
        }
        binding.errorView.setVisibility(View.GONE);
        initView(model);
    }

    private void initView(CameraModel model) {
        // The main frame gets its id before CameraTiles is built, because the constructor commits
        // the main fragment into R.id.fragmain.
        FrameLayout main = new FrameLayout(this);
        main.setId(R.id.fragmain);
        binding.mainview.addView(main, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTiles = new CameraTiles(this, model, R.id.fragmain);

        // The picture-in-picture tiles sit in a row at the bottom right of the main place, each a
        // quarter of the screen width in 16:9.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a 1920-pixel-wide screen gives tiles of 480 x 270 pixels.
        int width = dm.widthPixels / 4;
        LinearLayout pip = new LinearLayout(this);
        pip.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams pipLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pipLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pipLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.mainview.addView(pip, pipLp);

        // Each tile frame takes its id from addTile before it is added, and the pending fragment
        // transaction finds the frame once it runs.
        for (int idx : mTiles.tileCameras()) {
            FrameLayout tile = new FrameLayout(this);
            tile.setId(mTiles.addTile(idx));
            // width * 9 / 16 uses integer division, so heights round down.
            pip.addView(tile, new LinearLayout.LayoutParams(width, width * 9 / 16));
        }
    }

    public void swapMainPlayer(int idx) {
        // Needs mTiles, which exists only after initView has run for a configured camera.
        mTiles.swapMainPlayer(idx);
    }

    public void eventLongClicked(int idx) {
        mTiles.eventLongClicked(idx);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume and dropped on pause, so zoom and pan broadcasts
        // reach this screen only while it is in the foreground.
        mButtonReceiver = new ButtonBroadCastReceiver();
        mButtonReceiver.setBtnCallBack(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ButtonService.BR_ZOOM_IN_MSG);
        filter.addAction(ButtonService.BR_ZOOM_OUT_MSG);
        filter.addAction(ButtonService.BR_ZOOM_STOP_MSG);
        filter.addAction(ButtonService.BR_LEFT_MSG);
        filter.addAction(ButtonService.BR_RIGHT_MSG);
        // The broadcasts come from this app's own services.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(mButtonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(mButtonReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field keeps a second pause from unregistering the same receiver twice.
        if (mButtonReceiver != null) {
            unregisterReceiver(mButtonReceiver);
            mButtonReceiver = null;
        }
    }

    /**
     * The main camera's tile, or null while no camera is shown.
     */
    SubPlayerFragment mainPlayer() {
        return mTiles == null ? null : mTiles.mainPlayer();
    }

    @Override
    public void ptzRight() {
        SubPlayerFragment main = mainPlayer();
        // The first argument is pan, 1 for right and -1 for left; the second, zoom, stays 0.
        if (main != null) main.ptzMove(1, 0);
    }

    @Override
    public void ptzLeft() {
        SubPlayerFragment main = mainPlayer();
        if (main != null) main.ptzMove(-1, 0);
    }

    @Override
    public void zoomIn() {
        SubPlayerFragment main = mainPlayer();
        // The second argument is zoom, 1 for in and -1 for out, with pan held at 0.
        if (main != null) main.ptzMove(0, 1);
    }

    @Override
    public void zoomOut() {
        SubPlayerFragment main = mainPlayer();
        if (main != null) main.ptzMove(0, -1);
    }

    @Override
    public void zoomStop() {
        SubPlayerFragment main = mainPlayer();
        if (main != null) main.ptzStop();
    }
}

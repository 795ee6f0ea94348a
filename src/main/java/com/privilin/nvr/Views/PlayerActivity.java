package com.privilin.nvr.Views;

import android.content.Context;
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
import com.privilin.camera.camData;
import com.privilin.nvr.ButtonBroadCastReceiver;
import com.privilin.nvr.ButtonService;
import com.privilin.nvr.OnReceivedButtonIf;
import com.privilin.nvr.R;
import com.privilin.nvr.SiteSystem;
import com.privilin.nvr.databinding.ActivityPlayerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Camera player screen (activity_player) for the cameras of the configured CameraModel
 * (SiteSystem camera_info). The main camera plays its main stream in the main place (mainview);
 * every other shown camera plays its sub-stream in a picture-in-picture tile over it. A double tap
 * on a tile puts that camera in the main place, a long press reconnects the tile.
 * While shown, the zoom and pan button broadcasts (ButtonService, SocketServerService) move the
 * main camera through ONVIF PTZ.
 */
public class PlayerActivity extends AppCompatActivity implements OnReceivedButtonIf {
    static final String TAG = "PlayerActivity";

    ActivityPlayerBinding binding;
    CameraModel mCameraModel;
    /** Camera index playing in the main place. */
    int mMainIdx;
    /** Camera index shown in each picture-in-picture tile; the tile's frame id is fragsIds[slot]. */
    List<Integer> mSlotCams;
    /** The tile fragment of each shown camera, by camera index. */
    Map<Integer, SubPlayerFragment> mPlayers;
    ButtonBroadCastReceiver mButtonReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSlotCams = new ArrayList<>();
        mPlayers = new HashMap<>();

        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SiteSystem site = SiteSystem.getSiteSystemInstance();
        mCameraModel = site == null ? null : site.getCameraModel();
        if (mCameraModel == null || mCameraModel.getConfig().isEmpty()) {
            // Nothing is configured, so there is nothing to play.
            binding.errorView.setVisibility(View.VISIBLE);
            binding.noLink.setText("No Camera");
            return;
        }
        binding.errorView.setVisibility(View.GONE);
        mMainIdx = mCameraModel.getMainCameraIdx();
        if (mMainIdx < 0 || mMainIdx >= mCameraModel.getConfig().size())
            mMainIdx = CameraModel.DEFAULT_MAIN_CAM_IDX;
        initView();
    }

    private void initView() {
        FrameLayout main = new FrameLayout(this);
        main.setId(R.id.fragmain);
        binding.mainview.addView(main, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addFragment(R.id.fragmain, mMainIdx, false);

        // The picture-in-picture tiles sit in a row at the bottom right of the main place, each a
        // quarter of the screen width in 16:9.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels / 4;
        LinearLayout pip = new LinearLayout(this);
        pip.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams pipLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pipLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pipLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.mainview.addView(pip, pipLp);

        List<camData> config = mCameraModel.getConfig();
        for (int idx = 0; idx < config.size() && mSlotCams.size() < DoPlayerActivity.fragsIds.length; idx++) {
            if (idx == mMainIdx || config.get(idx).isDisableShow())
                continue;
            FrameLayout tile = new FrameLayout(this);
            tile.setId(DoPlayerActivity.fragsIds[mSlotCams.size()]);
            pip.addView(tile, new LinearLayout.LayoutParams(width, width * 9 / 16));
            addFragment(tile.getId(), idx, true);
            mSlotCams.add(idx);
        }
    }

    /**
     * Puts camera idx into the frame resId; the main place plays the main stream, a tile the
     * sub-stream.
     */
    void addFragment(int resId, int idx, boolean substream) {
        SubPlayerFragment fragment = SubPlayerFragment.newInstance(mCameraModel.getConfig().get(idx), idx, substream);
        getSupportFragmentManager().beginTransaction()
                .replace(resId, fragment, String.valueOf(idx))
                .commitAllowingStateLoss();
        mPlayers.put(idx, fragment);
    }

    /**
     * Puts camera idx in the main place; the camera that was there takes idx's tile.
     */
    public void swapMainPlayer(int idx) {
        int slot = mSlotCams.indexOf(idx);
        if (idx == mMainIdx || slot < 0)
            return;
        int old = mMainIdx;
        mMainIdx = idx;
        mSlotCams.set(slot, old);
        addFragment(R.id.fragmain, idx, false);
        addFragment(DoPlayerActivity.fragsIds[slot], old, true);
    }

    /**
     * A long press on a tile reconnects it: the probe, the ONVIF chain and the stream start over.
     */
    public void eventLongClicked(int idx) {
        SubPlayerFragment fragment = mPlayers.get(idx);
        if (fragment != null && fragment.isResumed())
            fragment.changStream();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        if (mButtonReceiver != null) {
            unregisterReceiver(mButtonReceiver);
            mButtonReceiver = null;
        }
    }

    /**
     * The main camera's tile, or null while no camera is shown.
     */
    SubPlayerFragment mainPlayer() {
        return mCameraModel == null ? null : mPlayers.get(mMainIdx);
    }

    @Override
    public void ptzRight() {
        SubPlayerFragment main = mainPlayer();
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

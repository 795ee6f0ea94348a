package com.privilin.nvr.Views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.privilin.camera.CameraModel;
import com.privilin.camera.camData;
import com.privilin.nvr.R;
import com.privilin.nvr.SiteSystem;
import com.privilin.nvr.databinding.TotalPlayerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tower site screen (total_player) with the cameras of the configured CameraModel (SiteSystem
 * camera_info): the main camera plays its main stream in the main place (rightContent), the other
 * shown cameras play their sub-streams in tiles stacked in leftContent. A double tap on a tile puts
 * that camera in the main place, a long press reconnects the tile.
 */
public class TotalPlayerActivity extends AppCompatActivity {
    static final String TAG = "TotalPlayerActivity";

    TotalPlayerBinding binding;
    CameraModel mCameraModel;
    /** Camera index playing in the main place. */
    int mMainIdx;
    /** Camera index shown in each tile of leftContent; the tile's frame id is fragsIds[slot]. */
    List<Integer> mSlotCams;
    /** The tile fragment of each shown camera, by camera index. */
    Map<Integer, SubPlayerFragment> mPlayers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSlotCams = new ArrayList<>();
        mPlayers = new HashMap<>();

        binding = TotalPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SiteSystem site = SiteSystem.getSiteSystemInstance();
        mCameraModel = site == null ? null : site.getCameraModel();
        if (mCameraModel == null || mCameraModel.getConfig().isEmpty())
            return;
        mMainIdx = mCameraModel.getMainCameraIdx();
        if (mMainIdx < 0 || mMainIdx >= mCameraModel.getConfig().size())
            mMainIdx = CameraModel.DEFAULT_MAIN_CAM_IDX;
        initView();
    }

    private void initView() {
        addFragment(R.id.rightContent, mMainIdx, false);

        binding.leftContent.setOrientation(LinearLayout.VERTICAL);
        List<camData> config = mCameraModel.getConfig();
        for (int idx = 0; idx < config.size() && mSlotCams.size() < DoPlayerActivity.fragsIds.length; idx++) {
            if (idx == mMainIdx || config.get(idx).isDisableShow())
                continue;
            FrameLayout tile = new FrameLayout(this);
            tile.setId(DoPlayerActivity.fragsIds[mSlotCams.size()]);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            lp.weight = 1;
            binding.leftContent.addView(tile, lp);
            addFragment(tile.getId(), idx, true);
            mSlotCams.add(idx);
        }
        if (mSlotCams.isEmpty())
            binding.leftContent.setVisibility(View.GONE);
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
        addFragment(R.id.rightContent, idx, false);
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
}

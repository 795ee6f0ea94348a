/*
 * Places a CameraModel's cameras into fragment frames of a host activity and tracks which camera
 * sits where. The constructor puts the main camera in the main frame; the host then asks
 * tileCameras which cameras get a tile and, for each one, calls addTile and gives the returned id
 * to a new frame. mSlotCams and mPlayers are the shared state: swapMainPlayer rewrites them, and
 * eventLongClicked and mainPlayer read them. Tiles must therefore be added before a swap can find
 * them.
 */
package com.privilin.nvr.Views;

import androidx.appcompat.app.AppCompatActivity;

import com.privilin.camera.CameraModel;
import com.privilin.camera.camData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The camera tiles of a player screen (PlayerActivity, TotalPlayerActivity): the main camera plays
 * its main stream in the main frame, every other shown camera its sub-stream in a tile whose frame
 * id is DoPlayerActivity.fragsIds[slot].
 */
class CameraTiles {
    private final AppCompatActivity mActivity;
    private final CameraModel mCameraModel;
    private final int mMainFrame;
    /** Camera index playing in the main place. */
    private int mMainIdx;
    /** Camera index shown in each tile. */
    private final List<Integer> mSlotCams = new ArrayList<>();
    /** The tile fragment of each shown camera, by camera index. */
    private final Map<Integer, SubPlayerFragment> mPlayers = new HashMap<>();

    CameraTiles(AppCompatActivity activity, CameraModel model, int mainFrame) {
        mActivity = activity;
        mCameraModel = model;
        mMainFrame = mainFrame;
        // An index outside the configured list, such as -1, or 5 with three cameras, falls back to
        // the default index.
        mMainIdx = model.getMainCameraIdx();
        if (mMainIdx < 0 || mMainIdx >= model.getConfig().size())
            mMainIdx = CameraModel.DEFAULT_MAIN_CAM_IDX;
        addFragment(mainFrame, mMainIdx, false);
    }

    /**
     * The cameras that get a tile: every shown camera but the main one, as many as there are
     * tile frame ids.
     */
    List<Integer> tileCameras() {
        List<Integer> cams = new ArrayList<>();
        List<camData> config = mCameraModel.getConfig();
        // Example: six cameras, main 1, camera 3 hidden and four frame ids gives [0, 2, 4, 5]; the
        // cap keeps addTile from running past fragsIds.
        for (int idx = 0; idx < config.size() && cams.size() < DoPlayerActivity.fragsIds.length; idx++) {
            if (idx != mMainIdx && !config.get(idx).isDisableShow())
                cams.add(idx);
        }
        return cams;
    }

    /**
     * Plays camera idx's sub-stream in the next slot; returns the id the caller gives the slot's
     * frame (the fragment goes in when the transaction runs, after the frame is added).
     */
    int addTile(int idx) {
        // The slot number is the count of tiles added so far, so mSlotCams.add must come after
        // this lookup; a call beyond fragsIds.length throws.
        int frame = DoPlayerActivity.fragsIds[mSlotCams.size()];
        addFragment(frame, idx, true);
        mSlotCams.add(idx);
        return frame;
    }

    /**
     * Puts camera idx into the frame resId; the main place plays the main stream, a tile the
     * sub-stream.
     */
    private void addFragment(int resId, int idx, boolean substream) {
        SubPlayerFragment fragment = SubPlayerFragment.newInstance(mCameraModel.getConfig().get(idx), idx, substream);
        // The tag is the camera index, and commitAllowingStateLoss lets the commit run even after
        // the activity has saved its state.
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(resId, fragment, String.valueOf(idx))
                .commitAllowingStateLoss();
        // A camera added again replaces its earlier entry, so the map holds the latest fragment
        // for each camera.
        mPlayers.put(idx, fragment);
    }

    /**
     * Puts camera idx in the main place; the camera that was there takes idx's tile.
     */
    void swapMainPlayer(int idx) {
        int slot = mSlotCams.indexOf(idx);
        // Nothing happens for the main camera itself or for a camera without a tile.
        if (idx == mMainIdx || slot < 0)
            return;
        // Example: main 0 and tiles [1, 2]; swapMainPlayer(2) finds slot 1, makes 2 the main
        // camera and stores [1, 0], then plays 2's main stream in the main frame and 0's
        // sub-stream in fragsIds[1].
        int old = mMainIdx;
        mMainIdx = idx;
        mSlotCams.set(slot, old);
        addFragment(mMainFrame, idx, false);
        addFragment(DoPlayerActivity.fragsIds[slot], old, true);
    }

    /**
     * A long press on a tile reconnects it: the probe, the ONVIF chain and the stream start over.
     */
    void eventLongClicked(int idx) {
        SubPlayerFragment fragment = mPlayers.get(idx);
        // Only a resumed fragment is asked to reconnect; a missing or paused one is left alone.
        if (fragment != null && fragment.isResumed())
            fragment.changeStream();
    }

    /** The main camera's tile. */
    SubPlayerFragment mainPlayer() {
        return mPlayers.get(mMainIdx);
    }
}

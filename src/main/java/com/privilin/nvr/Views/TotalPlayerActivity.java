/*
 * Fills the tower screen from the site's camera configuration. onCreate inflates the layout and,
 * when a camera exists, initView has CameraTiles put the main camera in rightContent and add one
 * equal-height frame per tile camera to leftContent. swapMainPlayer and eventLongClicked forward
 * to CameraTiles.
 */
package com.privilin.nvr.Views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.privilin.camera.CameraModel;
import com.privilin.nvr.R;
import com.privilin.nvr.SiteSystem;
import com.privilin.nvr.databinding.TotalPlayerBinding;

/**
 * The tower site screen (total_player) with the cameras of the configured CameraModel (SiteSystem
 * camera_info): the main camera plays its main stream in the main place (rightContent), the other
 * shown cameras play their sub-streams in tiles stacked in leftContent. A double tap on a tile puts
 * that camera in the main place, a long press reconnects the tile.
 */
public class TotalPlayerActivity extends AppCompatActivity {
    static final String TAG = "TotalPlayerActivity";

    TotalPlayerBinding binding;
    CameraTiles mTiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = TotalPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SiteSystem site = SiteSystem.getSiteSystemInstance();
        CameraModel model = site == null ? null : site.getCameraModel();
        // Without a configured camera the screen stays as inflated and mTiles stays null, so the
        // forwarding methods need a camera first.
        if (model == null || model.getConfig().isEmpty())
            return;
        initView(model);
    }

    private void initView(CameraModel model) {
        // rightContent's id serves as the main frame, so the main fragment goes straight into the
        // layout's own container.
        mTiles = new CameraTiles(this, model, R.id.rightContent);

        binding.leftContent.setOrientation(LinearLayout.VERTICAL);
        for (int idx : mTiles.tileCameras()) {
            FrameLayout tile = new FrameLayout(this);
            tile.setId(mTiles.addTile(idx));
            // Height 0 with weight 1 splits leftContent's height evenly: three tiles in a
            // 900-pixel column get 300 pixels each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            lp.weight = 1;
            binding.leftContent.addView(tile, lp);
        }
        // With no tile camera, for instance when only one camera is configured, leftContent is
        // hidden and takes no room.
        if (binding.leftContent.getChildCount() == 0)
            binding.leftContent.setVisibility(View.GONE);
    }

    public void swapMainPlayer(int idx) {
        mTiles.swapMainPlayer(idx);
    }

    public void eventLongClicked(int idx) {
        mTiles.eventLongClicked(idx);
    }
}

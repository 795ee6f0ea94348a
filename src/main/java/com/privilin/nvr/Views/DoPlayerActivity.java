/*
 * Lays out a full-screen square grid of equal cells and puts a fragment into any cell by its
 * index. The grid is three by three unless the launching intent's ARRAY_CNT extra gives another
 * size, so intentsAction must run before initView builds it. Each cell is a FrameLayout with an id
 * from fragsIds plus a button. siteViews order and the button tags share the cell index, which
 * addFragment uses to find the container and mFrags to remember its content. The navigation bar is
 * hidden in sticky immersive mode and the back key does nothing.
 */
package com.privilin.nvr.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privilin.nvr.Models.SharedSettings;
import com.privilin.nvr.R;
import com.privilin.nvr.Views.Controls.player.DoVideoPlayer;
import com.privilin.nvr.databinding.DoPlayerBinding;
import com.rvirin.onvif.onvifcamera.OnvifDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class DoPlayerActivity extends AppCompatActivity {
    static final String TAG = "DoPlayerActivity";
    static final String ARRAY_CNT = "ARRAY_CNT";
    public static final int DEFAULT_MONITOR_ARRAY_CNT = 3;
    /**
     * Only 25 container ids exist, one per cell, so the grid can be at most five by five.
     */
    static final int[] fragsIds = {R.id.frag1,R.id.frag2,R.id.frag3,
            R.id.frag4,R.id.frag5,R.id.frag6,R.id.frag7,R.id.frag8,R.id.frag9,
            R.id.frag10,R.id.frag11,R.id.frag12,R.id.frag13,R.id.frag14,R.id.frag15,
            R.id.frag16,R.id.frag17,R.id.frag18,R.id.frag19,R.id.frag20,R.id.frag21,
            R.id.frag22,R.id.frag23,R.id.frag24,R.id.frag25};
    /**
     * Cell index to the fragment last committed there by addFragment; a cell never filled has no
     * entry.
     */
    Map<Integer, Fragment> mFrags;
    FragmentManager mFragmentMgr;
    Timer timer;
    List<LinearLayout> mLayouts;
    boolean paused = true;

    int ROW_CNT = DEFAULT_MONITOR_ARRAY_CNT;
    int COLUMN_CNT = DEFAULT_MONITOR_ARRAY_CNT;
    List<FrameLayout> siteViews;

    List<DoVideoPlayer> mPlayerList;
    List<OnvifDevice> mOnvifDevice;
    private String mUrl;
    private View decorView;
    private int uiOptions;
    DoPlayerBinding binding;
    private SharedSettings sett;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mPlayerList   = new ArrayList<>();
        mOnvifDevice   = new ArrayList<>();
        this.decorView = getWindow().getDecorView();
        // Starts from the window's current flags and adds hide-navigation and immersive-sticky on
        // top.
        this.uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        this.uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        this.uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        this.mFrags = new HashMap<>();
        this.mLayouts = new ArrayList<>();
        this.siteViews = new ArrayList<>();
        mFragmentMgr =  getSupportFragmentManager();

        binding = DoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intentsAction(getIntent());
        initView();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(hasFocus) {
            // Reapplies the saved flags whenever the window regains focus, so the navigation bar
            // is hidden again after it was revealed.
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    /**
     * Swallows the back key, so this screen cannot be left with it.
     */
    @Override
    public void onBackPressed() {}

    private void initView() {
        for (int i = 0 ; i < ROW_CNT ;i ++) {
            LinearLayout childLayout = new LinearLayout(this);
            // Height 0 with weight 1 gives every row an equal share of the grid's height; the
            // cells below do the same with width.
            LinearLayout.LayoutParams childLayoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
            childLayoutParams.weight = 1;
            childLayout.setLayoutParams(childLayoutParams);
            childLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (int j = 0 ; j < COLUMN_CNT ;j ++) {
                LinearLayout.LayoutParams layoutparams =
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutparams.weight =1;
                View root = getLayoutInflater().inflate(R.layout.fragment_item, childLayout,false);
                root.setLayoutParams(layoutparams);
                ViewGroup vg = root.findViewById(R.id.itemroot);
                FrameLayout fl =  (FrameLayout)vg.getChildAt(0);
                View vBtn =  vg.getChildAt(1);
                // Cells are numbered row by row: in a 3×3 grid, row 1, column 2 gets 3*1+2 = 5.
                // The multiplier is ROW_CNT, which always equals COLUMN_CNT here.
                fl.setId(fragsIds[ROW_CNT*i+j]);
                vBtn.setTag(ROW_CNT*i+j);
                vBtn.setOnClickListener(v -> {
                    // A cell with no entry in mFrags is not a PlayerFragment either, so tapping it
                    // also fills it with an EmptyFragment; only a cell holding a PlayerFragment
                    // ignores the tap.
                    if (!(mFrags.get((Integer)v.getTag())  instanceof PlayerFragment))
                        removeFragment((Integer)v.getTag());
                });
                siteViews.add(fl);
                // A one-pixel divider follows every cell, the last in a row included; the loop
                // below adds one after every row too.
                View vw = new View(this);
                vw.setBackgroundColor(getResources().getColor(R.color.label_tab_color));
                ViewGroup.LayoutParams vwparams =  new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                vw.setLayoutParams(vwparams);
                childLayout.addView(root);
                childLayout.addView(vw);
            }
            mLayouts.add(childLayout);
        }
        // rootview is a RelativeLayout, which ignores weights, so the rows go into a vertical
        // LinearLayout that fills it.
        LinearLayout grid = new LinearLayout(this);
        grid.setOrientation(LinearLayout.VERTICAL);
        binding.rootview.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (LinearLayout li :mLayouts) {
            grid.addView(li);
            View v = new View(this);
            v.setBackgroundColor(getResources().getColor(R.color.label_tab_color));
            ViewGroup.LayoutParams params =  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            v.setLayoutParams(params);
            grid.addView(v);
        }
    }

    void intentsAction(Intent data) {
        if (data != null && data.hasExtra(ARRAY_CNT)){
            // Both sizes take the one extra, so the grid stays square; without the extra the
            // default of 3 stays.
            ROW_CNT = COLUMN_CNT =  data.getIntExtra(ARRAY_CNT, DEFAULT_MONITOR_ARRAY_CNT);
        }
    }
    public void addFragment(int tag,Fragment fragment) {
        try {
            FragmentTransaction transaction  = getSupportFragmentManager().beginTransaction();
            // The cell index doubles as the fragment tag, so a cell's fragment can be found by its
            // index as a string.
            transaction.replace(siteViews.get(tag).getId(), fragment, String.valueOf(tag));
            // Allowing state loss lets a swap succeed even after the activity's state was saved,
            // though such a swap is not restored later.
            transaction.commitAllowingStateLoss();

            // The map changes only after the commit; an index outside siteViews throws before this
            // and is just printed.
            mFrags.put(tag, fragment);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void removeFragment(int idx) {
        // Clearing a cell means replacing it with an EmptyFragment that knows its index.
        addFragment(idx, EmptyFragment.newInstance(idx));
    }

}

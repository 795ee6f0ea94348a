/*
 * Hosts a single fragment in a full-screen frame that is rebuilt on every resume. onCreate keeps
 * the screen on, inflates the layout binding and reads the launch intent. onResume clears the root
 * view and adds a FrameLayout whose id is the container that addFragment swaps fragments into. A
 * handler holding the activity weakly is kept for posting messages.
 */
package com.privilin.nvr.Views;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privilin.nvr.R;
import com.privilin.nvr.Views.Controls.player.IntervalHandler;
import com.privilin.nvr.databinding.FragmentActivityBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class StaticticsActivity extends AppCompatActivity {

    final static String TAG = "StaticticsActivity";
    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity
     * reachable.
     */
    private NonLeakHandler mHandler = new NonLeakHandler(this);

    List<IntervalHandler> mIntervalHandler;

    FrameLayout mainCamFrame;
    FragmentManager mFragmentMgr;
    PlayerFragment mMainPlayerFragment;
    FragmentActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mFragmentMgr = getSupportFragmentManager();
        binding = FragmentActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intentsAction(getIntent());
    }

    void setUpViews(){

        // onResume can run many times per instance. Without clearing first, each resume would
        // stack another frame with the same fragmain id.
        binding.rootview.removeAllViews();

        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Building the views here rather than in onCreate means the container exists again after
        // every return to the foreground.
        setUpViews();
    }

    public void addFragment(int id,Fragment destFragment) {
        try {
            FragmentTransaction transaction = mFragmentMgr.beginTransaction();
            // Replace removes whatever fragment sits in fragmain and adds destFragment, tagged
            // with the id as text. For example, id 3 gives tag "3".
            transaction.replace(R.id.fragmain, destFragment, String.valueOf(id));
            // Lets the commit proceed even after the activity state has been saved, at the cost of
            // the change being lost if that state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Failures are only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    void intentsAction(Intent intent){

    }

    private void initView() {

        //Init Main Cam FrameLayout.
        RelativeLayout.LayoutParams mainLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The frame fills rootview in both dimensions.
        mainCamFrame = new FrameLayout(this);
        // This id must match the container used by addFragment.
        mainCamFrame.setId(R.id.fragmain);
        mainCamFrame.setLayoutParams(mainLp);
        binding.rootview.addView(mainCamFrame);

        //get display metrix.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();

        if(dm.widthPixels > dm.heightPixels) {
            int tablewidth = dm.widthPixels;
        }
        else
        {
            int tableheight = dm.heightPixels;
        }
    }

    private static final class NonLeakHandler extends Handler {

        private final WeakReference<StaticticsActivity> ref;

        public NonLeakHandler(StaticticsActivity act){
            ref = new WeakReference<StaticticsActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, the reference is null and messages are
            // ignored.
            if (ref.get() != null){
                switch (msg.what) {

                }
            }
        }
    }
}

/*
 * Shows device admin web pages in two DoWebviewFragment panes, a main one and a sub one that
 * starts hidden. onCreate builds the main camera's address from the site's CameraModel, and the
 * first onResume creates the panes on that address and wires the buttons. The camera button
 * returns the main pane to that camera. The router button points the panes at the AP and ST
 * entries of the model's report list. Other buttons open an outside viewer or close the screen.
 */
package com.privilin.nvr.Views;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.privilin.camera.CameraModel;
import com.privilin.camera.DeviceType;
import com.privilin.camera.ReportStatus;
import com.privilin.camera.camData;
import com.privilin.nvr.R;
import com.privilin.nvr.SiteSystem;
import com.privilin.nvr.Views.Controls.player.IntervalHandler;
import com.privilin.nvr.databinding.AdminwebActivityBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdminConsoleActivity extends AppCompatActivity {
    static final String TAG = "AdminConsoleActivity";


    String webUrl;
    CameraModel mCameraModel;
    /**
     * fragment is the pane in R.id.fragmain and fragmentSub the one in R.id.fragsub; fragment
     * staying null tells onResume the panes are not set up yet.
     */
    DoWebviewFragment fragment,fragmentSub;
    FragmentManager mFragmentMgr;
    AdminwebActivityBinding binding;
    /**
     * Holds the activity only through a weak reference, so a message still queued after the
     * activity is gone does not keep it alive.
     */
    private NonLeakHandler mHandler = new NonLeakHandler(this);
    List<IntervalHandler> mIntervalHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mFragmentMgr =  getSupportFragmentManager();
        mCameraModel = SiteSystem.getSiteSystemInstance().getCameraModel();
        camData data = mCameraModel.getConfig().get(mCameraModel.getMainCameraIdx());
        webUrl = "http://" + data.getIp();
        if (data.getHttpPort() != 0)
            webUrl += ":" + data.getHttpPort();

        binding = AdminwebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intentsAction(getIntent());
    }
    void setUpViews() {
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
    public void onResume() {
        super.onResume();
        // The panes are set up once, so a later resume finds them on the pages the user left.
        if (fragment == null) setUpViews();
    }

    void intentsAction(Intent data) {

    }
    /**
     * Any exception from the transaction is printed and swallowed, so a failed commit leaves the
     * container as it was.
     */
    public void addFragment(int tag, int resID, Fragment fragment) {
        try {
            mFragmentMgr.beginTransaction()
                    .replace(resID, fragment)
                    .commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void initView() {
        // A recreated screen keeps the panes its fragment manager restored, each on its page;
        // replacing a pane with itself below leaves it in place.
        fragment = (DoWebviewFragment) mFragmentMgr.findFragmentById(R.id.fragmain);
        fragmentSub = (DoWebviewFragment) mFragmentMgr.findFragmentById(R.id.fragsub);
        // Two new panes are made only when nothing was restored, both starting on the main
        // camera's address.
        if (fragment == null) {
            fragment = DoWebviewFragment.newInstance(
                    webUrl,"");
            fragmentSub = DoWebviewFragment.newInstance(
                    webUrl,"");
        }

        binding.subView.setVisibility(View.GONE);
        binding.close.setOnClickListener(v -> {finish();});
        binding.cam.setOnClickListener(v -> {
            if (fragment != null) {
                // The config is read again on each press, so a main camera changed since onCreate
                // is picked up; webUrl is overwritten too.
                camData data = mCameraModel.getConfig().get(mCameraModel.getMainCameraIdx());
                webUrl= "http://" + data.getIp();
                if (data.getHttpPort() != 0) webUrl += ":" + data.getHttpPort();
                fragment.changeUrl(webUrl);
                binding.subView.setVisibility(View.GONE);
                binding.mainfrgtitle.setText("카메라설정");
                binding.subfrgtitle.setText("");
            }

        });
        binding.router.setOnClickListener(v -> {
            if (fragment != null) {
                String apUrl="";
                String stUrl="";
                // Nothing happens when the report list is null or empty, and titles and panes stay
                // as they were.
                if (mCameraModel.getReportList() != null && mCameraModel.getReportList().size() >0) {
                    // Each AP or ST entry overwrites the earlier URL of its kind, so with several
                    // of one type the last wins; the port is always appended, even 0.
                    for (ReportStatus status :mCameraModel.getReportList()) {
                        if (status.getType() == DeviceType.AP) {
                            apUrl = "http://" + status.getIp()  + ":" + status.getPort();
                        } else if (status.getType() == DeviceType.ST) {
                            stUrl = "http://" + status.getIp()  + ":" + status.getPort();
                            binding.subView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Without an AP the main pane keeps its page; without an ST the sub pane stays
                    // as it was, hidden if it was hidden.
                    if (!TextUtils.isEmpty(apUrl))
                        fragment.changeUrl(apUrl);
                    if (!TextUtils.isEmpty(stUrl))
                        fragmentSub.changeUrl(stUrl);
                    binding.mainfrgtitle.setText("AP 설정");
                    binding.subfrgtitle.setText("ST 설정");
                }
            }

        });
        binding.chrome.setOnClickListener(v -> {
            // The address comes from the nvr.console.browser.url system property with a built-in
            // default, and ACTION_VIEW lets the system choose an app to open it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("nvr.console.browser.url", "http://192.168.201.1")));
            startActivity(intent);} );
        addFragment(100,R.id.fragmain,fragment);
        addFragment(200,R.id.fragsub,fragmentSub);


    }
    private static final class NonLeakHandler extends Handler {
        private final WeakReference<AdminConsoleActivity> ref;
        public NonLeakHandler(AdminConsoleActivity act) {
            ref = new WeakReference<AdminConsoleActivity>(act);
        }
        @Override
        public void handleMessage(Message msg) {
            AdminConsoleActivity act = ref.get();
            if (act != null) {
                switch (msg.what) {

                }
            }
        }
    }

}

/*
 * Runs the app's startup screen. It asks for notification-policy access and for storage and
 * location permissions, then passes the app version code stored in Firestore to a version check,
 * and either resumes this device's saved site and tower or shows an email login. Control moves
 * through chained asynchronous callbacks: onCreate, or a return from settings, reaches isOnline,
 * whose result goes through mHandler to an update popup or to init. init looks up this device's
 * control number and, through initRouterInfo, initSiteInfo and initTowerInfo, reaches the
 * monitoring or launcher screen; when a step fails, initLoginView reuses an already loaded user or
 * enables the login form, whose sign-in leads to managed sites or to the site and tower pickers.
 * Loaded data and selections are shared through the SPCApplication and SiteSystem singletons, and
 * myGroup carries the site's group from initSiteInfo to initTowerInfo.
 */
package com.privilin.preventcrashtower2;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.privilin.app.Handler.IntervalHandler;
import com.privilin.app.application.BaseApplication;
import com.privilin.app.dialog.ConfirmAlert;
import com.privilin.app.dialog.OnDialogPlusClickListener;
import com.privilin.app.utils.CommonUtil;
import com.privilin.app.utils.DeviceID;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.ActivityIntroBinding;
import com.privilin.preventcrashtower2.model.AnemometerList;
import com.privilin.preventcrashtower2.model.AppVersion;
import com.privilin.preventcrashtower2.model.ControlNumberInfo;
import com.privilin.preventcrashtower2.model.DeviceModel;
import com.privilin.preventcrashtower2.model.M2MCpType;
import com.privilin.preventcrashtower2.model.ManagedSite;
import com.privilin.preventcrashtower2.model.ManagedSiteType;
import com.privilin.preventcrashtower2.model.ManagedSites;
import com.privilin.preventcrashtower2.model.RemoteSwitchList;
import com.privilin.preventcrashtower2.model.RouterModel;
import com.privilin.preventcrashtower2.model.SiteList;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TabletCNInfo;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.UserModel;
import com.privilin.preventcrashtower2.model.server_model;
import com.privilin.preventcrashtower2.model.siteGroup;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the permission callback so that results of requestPermissions calls made here arrive
 * in onRequestPermissionsResult below.
 */
public class IntroActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String TAG = IntroActivity.class.getSimpleName();

    private ActivityIntroBinding binding;

    /**
     * Message what value sent to mHandler when the version document cannot be read; mHandler
     * handles it with unreachedInternet.
     */
    final static int UNREACHED_INTERNET = 959;

    static final int REQUEST_INSTALL = 1;
    static final int REQUEST_UNINSTALL = 2;
    static final int REQUEST_REGISTER = 3;
    static final int REQUEST_UPDATE = 4;
    /**
     * Request code for the notification policy settings screen; its return in onActivityResult
     * continues with the storage permission check whatever the user chose there.
     */
    static final int REQUEST_DO_NOT_DISTURB_CALLBACK_CODE = 978;

    /**
     * The what value 1 is used by two handlers: mLoginHandler treats it as the trigger for
     * firebaseLogin, and mHandler treats it as the version code message from isOnline.
     */
    final static int MSG_LOGIN_EMAIL = 1;
    /**
     * Created only in loginViewEnable; both the login button and the keyboard done action post
     * through it.
     */
    IntervalHandler mLoginHandler;

    /**
     * The collection references below are built once in onCreate and read by isOnline, init,
     * initRouterInfo and initSiteInfo.
     */
    private FirebaseFirestore mFirestore;
    CollectionReference mTabletRef;
    CollectionReference mSiteRef;
    CollectionReference mRouterRef;
    CollectionReference mAppVersionRef;

    /**
     * Checked in onRequestPermissionsResult, but only WRITE_STORAGE_PERMISSION_REQUEST_CODE is
     * passed to requestPermissions in this class.
     */
    static final int PERMISSION_REQUEST_CODE = 1;
    static final int WRITE_STORAGE_PERMISSION_REQUEST_CODE = 2;

    /**
     * Request code for the store page opened by launchGooglePlay; returning from it calls init in
     * onActivityResult.
     */
    public static int REQUEST_APP_UPDATE = 790;

    /**
     * Callback that initTowerInfo runs once the tower list has loaded and a current tower is set.
     */
    public interface OnCompletedListener {
        void onCompleted();
    }

    DeviceModel deviceModel;
    /**
     * Kept as a field so the update and cancel click handlers can dismiss the popup they belong
     * to.
     */
    private PopupWindow mPopupWindow;

    /**
     * Group of the loaded site, set by initSiteInfo before it calls initTowerInfo; when non-null
     * the tower query is filtered by its gcode.
     */
    private siteGroup myGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets and Android TV are locked to landscape, every other device to portrait.
        if (SPCApplication.getSpcAppInstance().getIsTablet() ||
                SPCApplication.getSpcAppInstance().isAndroidTV()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The references must exist before isOnline runs, which is why they are set up before any
        // path that reaches it.
        mFirestore = SPCApplication.getAppInstance().getFirestore();
        mTabletRef = mFirestore.collection("tablet");
        mSiteRef = mFirestore.collection("site");
        mRouterRef = mFirestore.collection("routerprofile");
        mAppVersionRef = mFirestore.collection("appversion");

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Without notification policy access, phones are sent to the system settings screen and
        // continue in onActivityResult, while Android TV goes straight to the permission check.
        // With access already granted, the storage permission check is skipped and the version
        // check runs after 2000 ms.
        if (!notificationManager.isNotificationPolicyAccessGranted()) {
            if(SPCApplication.getSpcAppInstance().isAndroidTV()) {
                writeStoragePermissionCheck();
            }else {
                Intent new_intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                startActivityForResult(new_intent, REQUEST_DO_NOT_DISTURB_CALLBACK_CODE);
            }
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The window is made fullscreen only on this delayed path, just before the
                    // version check.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    isOnline();
                }
            }, 2000);

        }

        binding.retry.setOnClickListener(view -> {});

        // Pressing done on the password field does the same as the login button: both fields must
        // be non-empty, then MSG_LOGIN_EMAIL is posted with an interval of 500. It relies on
        // mLoginHandler, which only loginViewEnable creates.
        binding.editPw.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                if(TextUtils.isEmpty(binding.editEmail.getText().toString()) || TextUtils.isEmpty(binding.editPw.getText().toString()))
                    Toast.makeText(this, com.privilin.app.R.string.RES_INVALID_ARGUMENT, Toast.LENGTH_SHORT).show();
                else {
                    mLoginHandler.sendTimeIntervalMessgae(MSG_LOGIN_EMAIL, 500);
                }
                return true;
            }

            return false;
        });
    }

    /**
     * Continues startup only once WRITE_EXTERNAL_STORAGE is held: if already granted it calls
     * isOnline directly, otherwise the result arrives in onRequestPermissionsResult.
     */
    void writeStoragePermissionCheck() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both branches send the same four permissions with the same request code. The result
            // is handled under WRITE_STORAGE_PERMISSION_REQUEST_CODE.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION },
                        WRITE_STORAGE_PERMISSION_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION },
                        WRITE_STORAGE_PERMISSION_REQUEST_CODE);
            }
        } else {
            isOnline();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the first permission requested, is checked. For
        // WRITE_STORAGE_PERMISSION_REQUEST_CODE that is WRITE_EXTERNAL_STORAGE, so the location
        // permissions may be denied and startup still goes on. A denial shows a toast and closes
        // the activity.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant under this code loops back to writeStoragePermissionCheck, which
                    // then either requests the storage set or goes online.
                    writeStoragePermissionCheck();
                } else {
                    Toast.makeText(this, "권한사용을 동의해주셔야 이용이 가능합니다.", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            case WRITE_STORAGE_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    isOnline();

                } else {
                    Toast.makeText(this, "권한사용을 동의해주셔야 이용이 가능합니다.", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }
    }

    /**
     * 런처 화면으로 이동 한다.
     */
    public void goLauncher(){
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and clears activities above
        // it; finish removes the intro screen so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 모니터링 화면으로 이동한다.
     */
    public void goMonitoring(){
        Intent intent = new Intent(this, MonitoringActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // ARRAY_CNT carries the monitor count from SiteSystem, which goManagedMonitor sets on the
        // managed path.
        intent.putExtra("ARRAY_CNT", SiteSystem.getSiteSystemInstance().getMonitorCnt());
        startActivity(intent);
        finish();
    }

    /**
     * Opens the site picker; its RESULT_OK return is handled in onActivityResult under
     * REQUEST_SITE_SELECT.
     */
    void goSiteListActivity() {
        Intent siteListIntent = new Intent(this, SiteDetailActivity.class);
        startActivityForResult(siteListIntent, RequestIntent.REQUEST_SITE_SELECT);
    }

    /**
     * Opens the tower picker; its RESULT_OK return leads to goLauncher in onActivityResult.
     */
    void goTowerListActivity() {
        Intent towerListIntent = new Intent(this, TowerDetailActivity.class);
        startActivityForResult(towerListIntent, RequestIntent.REQUEST_TOWER_SELECT);
    }


    /**
     * Signs in with the raw text of the email and password fields. Registering the listener with
     * this activity ties it to the activity's lifecycle.
     */
    public void firebaseLogin(){
        BaseApplication.getAppInstance().getAuth().signInWithEmailAndPassword(binding.editEmail.getText().toString(), binding.editPw.getText().toString())
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            //  Sign in success, load the user model
                            Log.d(TAG, "signInWithEmail:success");
                            getFirestoreUserModel();
                        } else {
                            //  If sign in fails, display a message to the user.
                            Log.w(TAG, "signInWithEmail:failure", task.getException());
                            Toast.makeText(IntroActivity.this, com.privilin.app.R.string.login_fail, Toast.LENGTH_SHORT).show();
                            // Both fields are cleared on failure so the user enters them again.
                            binding.editEmail.setText("");
                            binding.editPw.setText("");
                        }
                    }
                });
    }



    /**
     * Loads the Firestore user profile of the signed-in account and chooses the next screen from
     * it.
     */
    void getFirestoreUserModel() {
        mFirestore.collection("user").whereEqualTo("uid", BaseApplication.getAppInstance().getAuth().getUid()).get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    // Only the first user document matching the auth uid is used. The uid is then
                    // set from the auth session, not taken from the document. Without one the
                    // sign-in fails and the login form stays.
                    if (queryDocumentSnapshots.isEmpty()) {
                        Toast.makeText(IntroActivity.this, com.privilin.app.R.string.login_fail, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    DocumentSnapshot snapshot = queryDocumentSnapshots.getDocuments().get(0);
                    UserModel userModel = snapshot.toObject(UserModel.class);
                    userModel.setUid(BaseApplication.getAppInstance().getAuth().getUid());
                    SPCApplication.getSpcAppInstance().setUser(userModel);
                    // Managed-device users go to monitoring of their managed sites; others pick a
                    // site in SiteDetailActivity.
                    if(userModel.isManamgeddevice()) {
                        getManagedSites();
                    }else {
                        goSiteListActivity();
                    }
                })
                .addOnFailureListener(e -> Toast.makeText(IntroActivity.this, com.privilin.app.R.string.please_check_network_connection, Toast.LENGTH_SHORT).show());
    }

    /**
     * Loads the first managedsite document whose email matches the stored user, fetches each
     * listed site from the Firestore instance for its type, and then calls goManagedMonitor. The
     * three SiteSystem lists are set to new instances before any fetch is posted, since each fetch
     * adds into them by index.
     */
    protected void getManagedSites() {
        FirebaseFirestore.getInstance().collection("managedsite")
                .whereEqualTo("email", SPCApplication.getSpcAppInstance().getUserModel().getEmail())
                .get().addOnCompleteListener(task -> {
            if(task.isSuccessful()) {
                QuerySnapshot snapshots = task.getResult();
                if(snapshots != null && !snapshots.isEmpty()) {
                    ManagedSites sites = snapshots.getDocuments().get(0).toObject(ManagedSites.class);
                    SiteList siteList = new SiteList();
                    SiteSystem.getSiteSystemInstance().setSiteList(siteList);
                    AnemometerList anemometerList = new AnemometerList();
                    SiteSystem.getSiteSystemInstance().setAnemometerList(anemometerList);
                    RemoteSwitchList switchList = new RemoteSwitchList();
                    SiteSystem.getSiteSystemInstance().setSwitchList(switchList);
                    // Each managed site is fetched after a delay of i * 1000 ms, so three sites
                    // start at 0, 1000 and 2000 ms. The index i is kept in finalI and used as the
                    // list position. Navigation is triggered once every site's fetch has ended,
                    // in whatever order; a failed fetch or a missing document leaves its site out.
                    int[] ended = {0};
                    Runnable siteEnded = () -> {
                        if(++ended[0] == sites.getSites().size()) {
                            goManagedMonitor();
                        }
                    };
                    for(int i = 0; i< sites.getSites().size(); i++) {
                        ManagedSite site = sites.getSites().get(i);
                        int finalI = i;
                        Log.e(TAG, site.getSite());
                        // new Handler() binds to the current thread's looper; Firestore delivers
                        // this listener on the main thread, so the delayed fetches are posted
                        // there.
                        new Handler().postDelayed(() -> {
                            // A site whose type matches none of the three branches is skipped, and
                            // counts as ended.
                            if(site.getType() == ManagedSiteType.PREVENT_CRASH) {
                                FirebaseFirestore.getInstance().collection("site")
                                        .document(site.getSite())
                                        .get().addOnSuccessListener(documentSnapshot -> {
                                    // A missing document adds nothing, but the complete listener
                                    // below still counts the site as ended.
                                    if(!documentSnapshot.exists()) return;
                                    SiteModel siteInfo = documentSnapshot.toObject(SiteModel.class);
                                    siteInfo.setId(documentSnapshot.getId());
                                    SiteSystem.getSiteSystemInstance().addSiteList(finalI, siteInfo);
                                }).addOnCompleteListener(fetch -> siteEnded.run());
                            }else if(site.getType() == ManagedSiteType.ANEMOMETER) {
                                // Anemometer sites are read from the separate anemometer Firestore
                                // instance, collection server, and stored as server_model.
                                SPCApplication.getSpcAppInstance().getAnemometerFirestore().collection("server")
                                        .document(site.getSite())
                                        .get().addOnSuccessListener(documentSnapshot -> {
                                    if(!documentSnapshot.exists()) return;
                                    server_model serverModel = documentSnapshot.toObject(server_model.class);
                                    serverModel.setId(documentSnapshot.getId());
                                    SiteSystem.getSiteSystemInstance().addAnemometerList(finalI, serverModel);
                                }).addOnCompleteListener(fetch -> siteEnded.run());
                            }else if(site.getType() == ManagedSiteType.REMOTE_SWITCH) {
                                // Remote switch sites come from the site collection of the remote
                                // switch Firestore instance and are also stored as server_model.
                                SPCApplication.getSpcAppInstance().getRemoteSwitchFirestore().collection("site")
                                        .document(site.getSite())
                                        .get().addOnSuccessListener(documentSnapshot -> {
                                    if(!documentSnapshot.exists()) return;
                                    Log.e(TAG, site.getSite());
                                    server_model serverModel = documentSnapshot.toObject(server_model.class);
                                    serverModel.setId(documentSnapshot.getId());
                                    SiteSystem.getSiteSystemInstance().addSwitchList(finalI, serverModel);
                                }).addOnCompleteListener(fetch -> siteEnded.run());
                            }else {
                                siteEnded.run();
                            }
                        }, i * 1000);

                    }
                 }else{
                    // No matching managedsite document: a toast is shown and the screen stays as
                    // it is.
                    Toast.makeText(this, "관리되는 사이트가 없습니다.", Toast.LENGTH_SHORT).show();
                }
            }else{
                // The query itself failed; the same toast is shown as for an empty result.
                Toast.makeText(this, "관리되는 사이트가 없습니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the tower to the id ALL and an empty SiteModel as site info, replacing any earlier
     * selection before monitoring opens.
     */
    void goManagedMonitor() {
        TowerInfo tower = new TowerInfo();
        tower.setId("ALL");
        SiteSystem.getSiteSystemInstance().setTower(tower);
        SiteModel siteModel = new SiteModel();
        SiteSystem.getSiteSystemInstance().setSiteInfo(siteModel);

        // Monitoring opens only if at least one of the three maps has an entry; otherwise the
        // intro screen stays.
        if(SiteSystem.getSiteSystemInstance().getSiteMap() != null && !SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().isEmpty() ||
                SiteSystem.getSiteSystemInstance().getAnemometerMap() != null && !SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap().isEmpty() ||
                SiteSystem.getSiteSystemInstance().getSwitchMap() != null && !SiteSystem.getSiteSystemInstance().getSwitchMap().getSiteMap().isEmpty()) {
            // The monitor count is the ceiling of the square root of all entries, the smallest n
            // with n * n at least the total: 5 entries give sqrt(5) ≈ 2.24, rounded up to 3.
            SiteSystem.getSiteSystemInstance().setMonitorCnt((int)Math.ceil(Math.sqrt(SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().size() +
                    SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap().size() +
                    SiteSystem.getSiteSystemInstance().getSwitchMap().getSiteMap().size())));

            goMonitoring();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled site or tower picker leaves the user on this screen.
        if (requestCode == RequestIntent.REQUEST_SITE_SELECT) {
            if (resultCode == RESULT_OK) {
                // Super users choose a tower next; others get the ALL tower and go straight to the
                // launcher.
                if (SPCApplication.getSpcAppInstance().getUserModel().isIssuper()) {
                    goTowerListActivity();
                } else {
                    TowerInfo tower = new TowerInfo();
                    tower.setId("ALL");
                    SiteSystem.getSiteSystemInstance().setTower(tower);
                    goLauncher();
                }
            }
        }else if(requestCode == RequestIntent.REQUEST_TOWER_SELECT) {
            if (resultCode == RESULT_OK) {
                goLauncher();
            }
        }else if (requestCode == REQUEST_DO_NOT_DISTURB_CALLBACK_CODE) {
            // Called whatever the user did in the notification policy settings.
            writeStoragePermissionCheck();
        }else if (requestCode == REQUEST_APP_UPDATE) {
            // Returning from the store page resumes startup the same way as cancelling the update
            // popup.
            init();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shown when the version document cannot be read. The alert, whose confirm button closes the
     * activity, appears only when router info or the router model is missing; with both set
     * nothing is shown and startup does not continue from here.
     */
    void unreachedInternet() {
        if(SPCApplication.getSpcAppInstance().getRouterInfo() == null ||
                SPCApplication.getSpcAppInstance().getRouterModel() == null ) {
            OnDialogPlusClickListener onDialogPlusClickListener = new OnDialogPlusClickListener((dialog, view) -> {
                if(view.getId() == com.privilin.app.R.id.footer_confirm_button){
                    finish();
                }
            }, null, null, null);

            ConfirmAlert.show(this, getString(com.privilin.app.R.string.please_check_network_connection), false, onDialogPlusClickListener);
        }
    }

    /**
     * Maps a connection result to the screen: success starts init and hides the progress area,
     * failure shows the not connected text and the retry button.
     */
    private void checkConnectionResult(boolean result){
        if (result) {
            init();
            updateProgress(COMPLETED);
        }else{
            setStatus(NOT_CONNECTED);
        }
    }

    /**
     * Status codes for setStatus. WIFI_ON shares the value 0 with SYSTEM_CONNECTING and
     * NOT_CONNECTED_NETWORK shares 1 with NOT_CONNECTED, so setStatus(NOT_CONNECTED_NETWORK) takes
     * the NOT_CONNECTED case.
     */
    final int WIFI_ON = 0;
    final int NOT_CONNECTED_NETWORK = 1;
    final int CONNECTING_NETWORK = 2;
    final int SCAN_CAMERA = 3;
    final int NO_CAMERA = 4;
    final int FIND_AP = 5;

    /**
     * Values without a case, such as SCAN_CAMERA and NO_CAMERA, leave the status text unchanged.
     */
    void setStatus(int status){
        switch(status){
            case WIFI_ON:
                binding.status.setText(R.string.wifi_on);
                break;
            case CONNECTING_NETWORK:
                binding.status.setText(R.string.connecting_ap);
                break;
            case NOT_CONNECTED:
                binding.status.setText(R.string.not_connected_ap);
                // Also switches the progress area to its retry state.
                updateProgress(NOT_CONNECTED);
                break;
            case FIND_AP:
                binding.status.setText(R.string.find_ap);
                updateProgress(SYSTEM_CONNECTING);
                break;
        }
    }

    /**
     * Progress states for updateProgress.
     */
    final int SYSTEM_CONNECTING = 0;
    final int NOT_CONNECTED = 1;
    final int COMPLETED = 2;


    void updateProgress(int status){
        switch(status){
            case SYSTEM_CONNECTING:
                binding.progress.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.VISIBLE);
                binding.retry.setVisibility(View.GONE);
                break;
            // binding.progress is left as it is; only the spinner and the retry button change.
            case NOT_CONNECTED:
                binding.spinKit.setVisibility(View.GONE);
                binding.retry.setVisibility(View.VISIBLE);
                break;
            // Only the progress container is hidden; the spinner and retry button keep their
            // visibility.
            case COMPLETED:
                binding.progress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the appversion document for this app's package and reports through mHandler: the
     * version code under MSG_LOGIN_EMAIL on success, UNREACHED_INTERNET on failure.
     */
    public void isOnline() {
        mAppVersionRef.document("com.privilin.preventcrashtower2").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot snapshot = task.getResult();
                    Log.d(TAG, "Version document data: " + snapshot.getData());
                    AppVersion version = snapshot.toObject(AppVersion.class);
                    // The version code travels as the message object and is unboxed in
                    // handleMessage.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_LOGIN_EMAIL, version.getCode()));
                } else {
                    Log.d(TAG, "Version get failed: ", task.getException());
                    mHandler.sendEmptyMessage(UNREACHED_INTERNET);
                }
            }
        });
    }

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates the activity, the main thread, where the popup and view work below must run.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case MSG_LOGIN_EMAIL:
                    // The code arrives boxed in msg.obj and is unboxed to a long.
                    long code = (long)msg.obj;
                    // When CommonUtil.isLatestVesrion returns true for the stored code, the update
                    // popup is shown and startup waits for a button; when it returns false, init
                    // runs at once.
                    if(CommonUtil.isLatestVesrion(IntroActivity.this, code)) {
                        View popupView = getLayoutInflater().inflate(R.layout.dialog_update, null);

                        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        // WRAP_CONTENT in both directions sizes the popup to its layout.
                        mPopupWindow = new PopupWindow(
                                popupView, width, height);
                        // The popup is neither focusable nor closed by outside touches. Only the
                        // update or cancel button dismisses it. Update hands off to the store;
                        // back from it without updating, onActivityResult resumes startup with
                        // init(), as cancel does.
                        mPopupWindow.setFocusable(false);
                        mPopupWindow.setOutsideTouchable(false);
                        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                        TextView update = popupView.findViewById(R.id.update);
                        update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is dismissed after the store opens; init then runs
                                // from onActivityResult under REQUEST_APP_UPDATE.
                                launchGooglePlay();
                                mPopupWindow.dismiss();
                            }
                        });

                        TextView cancel = popupView.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupWindow.dismiss();
                                init();
                            }
                        });
                    }else{
                        init();
                    }
                    break;
                case UNREACHED_INTERNET:
                    unreachedInternet();
                    break;
            }
        }
    };

    /**
     * Runs the device lookup on the main looper after 1 ms, so it starts after the current
     * callback returns. A device number is resolved through tablet/<type>/sn/<number>, whose cn
     * field references a control number document; any failed read or missing document falls back
     * to initLoginView.
     */
    public void init(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String deviceNumber = DeviceID.getInstance().getDeviceNumber();
                // Without a device number no tablet document can be looked up, so the login path
                // is taken.
                if(TextUtils.isEmpty(deviceNumber)) {
                    initLoginView();
                } else{

                    String modelNumber = Build.MODEL;
                    String brand = Build.BRAND;

                    // The tablet type is taken from Build.BRAND and Build.MODEL. IMUZ with model
                    // RA10 gives "IA", any other IMUZ model gives "IT", and every other brand,
                    // including both privilin brands, gives "D10".
                    String type = "D10";
                    if (brand.equalsIgnoreCase("IMUZ")) {
                        if (modelNumber.equals("RA10")) {
                            type = "IA";
                        } else {
                            type = "IT";
                        }
                    } else if (brand.equalsIgnoreCase("privilin")  || brand.equalsIgnoreCase("privilin_new")) {
                        if (modelNumber.equals("AM450M")) {
                            type = "D10";
                        } else {
                            type = "D10";
                        }
                    }
                    mTabletRef.document(type).collection("sn").document(deviceNumber).get()
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot snapshot = task.getResult();
                                    if (snapshot != null && snapshot.exists()) {
                                        TabletCNInfo tabletCNInfo = snapshot.toObject(TabletCNInfo.class);
                                        Log.e(TAG, "Tablet Info : " + tabletCNInfo.getCn());
                                        // The tablet document holds a reference rather than the
                                        // data, so a second read fetches the control number
                                        // document itself.
                                        DocumentReference cnRef = tabletCNInfo.getCn();
                                        cnRef.get().addOnCompleteListener(cnTask -> {
                                            if (cnTask.isSuccessful()) {
                                                DocumentSnapshot cnSnapshot = cnTask.getResult();
                                                if (cnSnapshot != null && cnSnapshot.exists()) {
                                                    ControlNumberInfo cnInfo = cnSnapshot.toObject(ControlNumberInfo.class);
                                                    SPCApplication.getSpcAppInstance().setCnInfo(cnInfo);
                                                    ControlNumberInfo tempCnInfo = SPCApplication.getSpcAppInstance().getCnInfo();
                                                    // Router setup continues only when the control
                                                    // number info has both a site and a tower. It reads
                                                    // the info back from the application after storing
                                                    // it. Without either, the login view is shown.
                                                    if (tempCnInfo != null && !TextUtils.isEmpty(tempCnInfo.getSite()) && !TextUtils.isEmpty(tempCnInfo.getTower())) {
                                                        initRouterInfo(tempCnInfo);
                                                    } else {
                                                        initLoginView();
                                                    }
                                                } else {
                                                    initLoginView();
                                                }
                                            } else {
                                                initLoginView();
                                            }

                                        });
                                    } else {
                                        Log.d(TAG, "Current data: null");
                                        initLoginView();
                                    }
                                } else {
                                    Log.d(TAG, "Current data: null");
                                    initLoginView();
                                }

                            });
                }
            }
        }, 1);

    }

    /**
     * Picks the router profile from the control number's carrier code and stores it, then loads
     * the site and tower named by the control number. An empty cpcode is set to the KT type before
     * lookup, which changes the passed cnInfo object itself.
     */
    void initRouterInfo(ControlNumberInfo cnInfo){
        if (TextUtils.isEmpty(cnInfo.getCpcode())) {
            cnInfo.setCpcode(M2MCpType.KT.getType());
        }
        // valueOfDescription maps the code to an M2MCpType whose getType names the routerprofile
        // document.
        M2MCpType cpType = M2MCpType.valueOfDescription(cnInfo.getCpcode());
        // Only a successful read continues; the site and tower are read back from the
        // application's stored info rather than from the argument.
        mRouterRef.document(cpType.getType()).get().addOnSuccessListener(documentSnapshot -> {
            RouterModel router = documentSnapshot.toObject(RouterModel.class);
            SPCApplication.getSpcAppInstance().setRouterModel(router);
            ControlNumberInfo storedCnInfo = SPCApplication.getSpcAppInstance().getCnInfo();
            initSiteInfo(storedCnInfo.getSite(), storedCnInfo.getTower());
        });
    }

    /**
     * Loads the site's towers ordered by towerNo ascending, restricted to those whose gcode array
     * contains the group's code when myGroup is set. The document whose id equals towerId becomes
     * SiteSystem's current tower. The callback runs only when at least one tower came back and
     * SiteSystem has a current tower; otherwise an empty towers toast is shown.
     */
    void initTowerInfo(DocumentReference siteRef, String towerId, OnCompletedListener onCompletedListener) {
        Query query;
        if(myGroup != null) {
            query = siteRef.collection("tower").whereArrayContains("gcode", myGroup.getGcode())
                    .orderBy("towerNo", Query.Direction.ASCENDING);
        }else{
            query = siteRef.collection("tower").orderBy("towerNo", Query.Direction.ASCENDING);
        }
        query.get().addOnSuccessListener(snapshots -> {
            List<TowerInfo> towerList = new ArrayList<>();
            if(snapshots != null && snapshots.size() > 0) {
                List<DocumentSnapshot> documents = snapshots.getDocuments();
                for(DocumentSnapshot document : documents) {
                    TowerInfo towerInfo = document.toObject(TowerInfo.class);
                    towerInfo.setId(document.getId());

                    if(document.getId().equals(towerId)) {
                        SiteSystem.getSiteSystemInstance().setTower(towerInfo);
                    }
                    towerList.add(towerInfo);
                }
            }
            if(towerList.size() > 0) {
                // This reads the shared tower, so one set before this call, for example by an
                // earlier selection, also passes when towerId matched no document.
                if(SiteSystem.getSiteSystemInstance().getTower() != null) {
                    SiteSystem.getSiteSystemInstance().setTowerInfoList(towerList);
                    onCompletedListener.onCompleted();
                }else{
                    Toast.makeText(this, R.string.empty_towers, Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, R.string.empty_towers, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the site document, records its group and stores it in SiteSystem, then loads its
     * towers. Afterwards monitoring opens if the site or anemometer map has entries, otherwise the
     * launcher; unlike goManagedMonitor, the switch map is not consulted here. A missing site
     * shows a toast and stops.
     */
    public void initSiteInfo(String siteId, String towerId){
        DocumentReference docRef = mSiteRef.document(siteId);
        docRef.get().addOnSuccessListener(documentSnapshot -> {
            if(documentSnapshot.exists()){
                SiteModel site = documentSnapshot.toObject(SiteModel.class);
                site.setId(documentSnapshot.getId());
                // myGroup must be set before initTowerInfo runs, since the tower query reads it.
                myGroup = site.getMyGroup();
                SiteSystem.getSiteSystemInstance().setSiteInfo(site);
                initTowerInfo(docRef, towerId, () -> {
                    if(SiteSystem.getSiteSystemInstance().getSiteMap() != null && !SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().isEmpty() ||
                            SiteSystem.getSiteSystemInstance().getAnemometerMap() != null && !SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap().isEmpty()) {
                        goMonitoring();
                    }else{
                        goLauncher();
                    }
                });
            }else{
                Toast.makeText(this, R.string.empty_site, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the given control number document and stores the result in the application, only
     * logging on failure; no navigation follows from it.
     */
    public void getCnData(DocumentReference cnRef){
        cnRef.get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            Log.d(TAG, "Cached document data: " + document.getData());
                            ControlNumberInfo cnInfo = document.toObject(ControlNumberInfo.class);
                            SPCApplication.getSpcAppInstance().setCnInfo(cnInfo);

                        } else {
                            Log.d(TAG, "Cached get failed: ", task.getException());
                        }
                    }
                });
    }

    /**
     * Swaps the app info area for the login form and creates mLoginHandler, which calls
     * firebaseLogin when MSG_LOGIN_EMAIL arrives. Each call builds a new handler and replaces the
     * button listener.
     */
    void loginViewEnable() {
        binding.loginLayout.setVisibility(View.VISIBLE);
        binding.appInfoLayout.setVisibility(View.GONE);

        mLoginHandler = new IntervalHandler((msg) -> {
            switch(msg.what){
                case MSG_LOGIN_EMAIL:
                    // 로그인 체크
                    firebaseLogin();
                    return true;
            }
            return false;
        });

        // Both fields must be non-empty; otherwise a toast is shown and nothing is sent.
        binding.btnLogin.setOnClickListener(v -> {
            if(TextUtils.isEmpty(binding.editEmail.getText().toString()) || TextUtils.isEmpty(binding.editPw.getText().toString()))
                Toast.makeText(this, com.privilin.app.R.string.RES_INVALID_ARGUMENT, Toast.LENGTH_SHORT).show();
            else {
                mLoginHandler.sendTimeIntervalMessgae(MSG_LOGIN_EMAIL, 500);
            }
        });
    }

    /**
     * Reached when no control number leads to a site. A user model already held by the application
     * skips the form: managed users reload their managed sites, and others with a tower in
     * SiteSystem reload that site and tower. The login form is shown only without a user, or
     * without a tower for an unmanaged user.
     */
    void initLoginView() {
        if(SPCApplication.getSpcAppInstance().getUserModel() != null) {
            if (SPCApplication.getSpcAppInstance().getUserModel().isManamgeddevice()) {
                getManagedSites();
            }else if(SiteSystem.getSiteSystemInstance().getTower() != null) {
                // Reads the site id from SiteSystem's site info directly, so that info must be set
                // whenever a tower is.
                initSiteInfo(SiteSystem.getSiteSystemInstance().getSiteInfo().getId(), SiteSystem.getSiteSystemInstance().getTower().getId());
            }else {
                loginViewEnable();
            }
        }else {
            loginViewEnable();
        }
    }

    /**
     * Opens the store app's details page for this package; if no activity handles the market
     * scheme, the same page is opened on the web. Both use REQUEST_APP_UPDATE, so returning calls
     * init.
     */
    void launchGooglePlay() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())), REQUEST_APP_UPDATE);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), REQUEST_APP_UPDATE);
        }
    }

    /**
     * Builds a notify dialog with the message in a custom view. The positive button is always
     * added; the negative button, cancel listener and dismiss listener are added only when their
     * listener is non-null, and setCancelable(true) is called only together with a cancel
     * listener.
     */
    public void showMessage(String message, String textPositive, String textNegative, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        View dialog = getLayoutInflater().inflate(com.privilin.app.R.layout.popup_message, null);
        TextView summaryText = dialog.findViewById(com.privilin.app.R.id.popup_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.privilin.app.R.string.notify);
        builder.setView(dialog);
        summaryText.setText(message);
        builder.setPositiveButton(textPositive, positiveListener);
        if (negativeListener != null) builder.setNegativeButton(textNegative, negativeListener);
        if (cancelListener != null) {
            builder.setCancelable(true);
            builder.setOnCancelListener(cancelListener);
        }
        if (dismissListener != null) builder.setOnDismissListener(dismissListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The positive button opens this app's details settings screen, falling back to the
     * applications list if that screen cannot be opened; both return under REQUEST_APP_SETTINGS.
     * With closable the negative button reads close and just dismisses; otherwise it reads exit
     * and finishes the activity.
     */
    public void showPermissionAllowed(String summary, boolean closable, DialogInterface.OnDismissListener event) {
        showMessage(summary, this.getString(com.privilin.app.R.string.settings), this.getString(closable ? com.privilin.app.R.string.close : com.privilin.app.R.string.exit), (dialog, which) -> {
            try {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + this.getPackageName())), RequestIntent.REQUEST_APP_SETTINGS);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), RequestIntent.REQUEST_APP_SETTINGS);
            }
        }, (dialog, which) -> {
            if (closable) {
                dialog.dismiss();
            } else {
                this.finish();
            }
        }, dialog -> dialog.dismiss(), event);
    }

    /**
     * Returns false at the first permission not granted; with no arguments it returns true.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

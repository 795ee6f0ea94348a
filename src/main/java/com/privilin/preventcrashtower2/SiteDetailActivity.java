/*
 * Shows the sites the current user may pick as a grid fed by a live Firestore query, with a search
 * box that filters it, and returns the pick to the calling screen. onCreate reads the optional
 * MULTIPLE_IDX extra, builds the adapter from getQuery and wires the search text to the adapter's
 * filter. onStart and onStop start and stop the adapter's listening. In single-select mode a pick
 * stores the site in SiteSystem, loads its towers once and then finishes with RESULT_OK. In
 * multiple mode the site's string form and the index go straight back in the result Intent.
 */
package com.privilin.preventcrashtower2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.privilin.app.application.BaseApplication;
import com.privilin.app.model.pojo.GsonResponse;
import com.privilin.app.recyclerview.decoration.SpacesItemDecoration;
import com.privilin.preventcrashtower2.Interface.OnItemSelectedListener;
import com.privilin.preventcrashtower2.adapter.FirestoreAdapter;
import com.privilin.preventcrashtower2.adapter.SiteAdapter;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.ActivitySiteDetailBinding;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.siteGroup;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailActivity extends AppCompatActivity implements OnItemSelectedListener, TextWatcher {

    private static final String TAG = "SiteDetailActivity";
    public static final String KEY_SERVER_MODEL = "key_server_model";
    public static final String  MULTIPLE_IDX = "MULTIPLE_IDX";
    public static int REQUEST_ITEM_CHANGE = 580;
    /**
     * -1 marks single-select mode; any other value passed in MULTIPLE_IDX selects multiple mode
     * and is echoed back in the result.
     */
    static final int MULTIPLE_IDX_DEFAULT = -1;
    int mMultipleIdx = MULTIPLE_IDX_DEFAULT;
    ActivitySiteDetailBinding binding;
    FirestoreAdapter mAdapter;
    /**
     * Listener for the picked site's towers, kept so a later pick or the first snapshot can remove
     * it.
     */
    ListenerRegistration mTowerRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***** Orientation Auto set ****/
        if (SPCApplication.getSpcAppInstance().getIsTablet() ||
                SPCApplication.getSpcAppInstance().isAndroidTV())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // The binding has to exist before the listeners and views below are touched.
        initializeBinding(getLayoutInflater());

        binding.CloseBack.setOnClickListener(v -> onBackPressed());
        binding.edittext.addTextChangedListener(this);
        // A failed header image load is only printed, so the screen still opens without it.
        try {
            Glide.with(this).load(getHeaderBG()).into(binding.header);
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }

        // The mode is read here, before any item can be picked, so onSelected sees the caller's
        // choice.
        intentsAction(getIntent());
        mAdapter = createAdapter() ;

        binding.headerTitle.setText(getHeaderTitle());
        // Three columns on tablets and two otherwise, using the tablet flag from BaseApplication.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, BaseApplication.getAppInstance().getIsTablet() ? 3 : 2));
        SpacesItemDecoration decoration = new SpacesItemDecoration(4);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(mAdapter);

    }

    protected void initializeBinding(LayoutInflater layoutInflater) {
        binding = ActivitySiteDetailBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
    }

    protected int getLayout(){

        return R.layout.activity_site_detail ;
    }

    void intentsAction (Intent intent)
    {
        // Without the extra, or with the extra but no int value, the mode stays at -1 (single
        // select).
        if (intent!=null && intent.hasExtra(MULTIPLE_IDX))
            mMultipleIdx = intent.getIntExtra(MULTIPLE_IDX, MULTIPLE_IDX_DEFAULT);
    }

    protected String getHeaderTitle(){

        return getString(R.string.site_list);
    }

    protected int getHeaderBG(){

        return R.drawable.header_image;
    }



    protected FirestoreAdapter getAdapter(){
        return mAdapter;
    }
    /**
     * onDataChanged uses mAdapter, which is only assigned after this returns; it runs once
     * listening starts in onStart, by which time the field is set. An empty result hides the grid,
     * otherwise setListData runs before the grid is shown.
     */
    protected FirestoreAdapter createAdapter() {
        return new SiteAdapter(getQuery(),this) {
            @Override
            protected void onDataChanged() {

                if (this.getItemCount() == 0)
                    binding.recyclerView.setVisibility(View.GONE);
                else {
                    ((SiteAdapter)mAdapter).setListData();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    protected Query getQuery(){
        // Non-admins see only sites whose "user" array contains their email, at most 50; admins
        // see every site ordered by siteId, up to 1000.
        return (!SPCApplication.getSpcAppInstance().getUserModel().isIsadmin())?
                FirebaseFirestore.getInstance().collection("site").whereArrayContains("user",SPCApplication.getSpcAppInstance().getUserModel().getEmail()).limit(50):
                FirebaseFirestore.getInstance().collection("site").orderBy("siteId", Query.Direction.ASCENDING).limit(1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded so a subclass whose createAdapter returns null does not crash here.
        if (mAdapter != null) {
            mAdapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.stopListening();
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Every finish, including the one after a pick, plays the slide-out-to-right transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onChanged(GsonResponse response) {
    }


    @Override
    public void onSelected(DocumentSnapshot snapshot) {

        Intent intent = new Intent();
        SiteModel site = snapshot.toObject(SiteModel.class);
        site.setId(snapshot.getId());
        siteGroup group = site.getMyGroup();
        /***** Single Select***/
        if (mMultipleIdx == MULTIPLE_IDX_DEFAULT) {
            // The site is stored before its towers arrive, so until they do SiteSystem holds the
            // new site with the previous tower list.
            SiteSystem.getSiteSystemInstance().setSiteInfo(site);
            Query query = null;
            // With a group, only towers whose "gcode" array holds the group's gcode are loaded;
            // without one, all towers are. Both orders are by towerNo, ascending.
            if (group != null) {
                query = snapshot.getReference().collection("tower").whereArrayContains("gcode",group.getGcode());
                query = query.orderBy("towerNo", Query.Direction.ASCENDING);
            }
            else
                query=  snapshot.getReference().collection("tower").orderBy("towerNo", Query.Direction.ASCENDING);

            // Only the first snapshot is taken: it ends the screen with RESULT_OK. A failed query
            // is told and leaves the screen open for another pick, which drops an earlier listen.
            if (mTowerRegistration != null)
                mTowerRegistration.remove();
            mTowerRegistration = query.addSnapshotListener((value, error) -> {
                mTowerRegistration.remove();
                if (error != null) {
                    Toast.makeText(this, com.privilin.app.R.string.please_check_network_connection, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tower document becomes a TowerInfo carrying its document id; a null or
                // empty snapshot gives an empty list.
                List<TowerInfo> towerInfoList = new ArrayList<>();
                if (value!= null && value.size() > 0) {
                    for (DocumentSnapshot document : value.getDocuments()) {
                        TowerInfo towerInfo = document.toObject(TowerInfo.class);
                        towerInfo.setId(document.getId());
                        towerInfoList.add(towerInfo);
                    }
                }

                // The tower list is replaced, also by an empty one for a site without towers.
                SiteSystem.getSiteSystemInstance().setTowerInfoList(towerInfoList);

                // The result Intent has no extras in this mode; the caller finds the site and
                // towers in SiteSystem.
                this.setResult(Activity.RESULT_OK, intent);
                finish();
            });
            return ;
        }else {
            // Multiple mode skips loading towers and sends back the site's toString form together
            // with the index it was opened with.
            intent.putExtra(KEY_SERVER_MODEL,site.toString());
            intent.putExtra(MULTIPLE_IDX,mMultipleIdx);
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Each change of the search text re-filters the list; the instanceof check keeps
        // subclasses with another adapter type from failing here.
        if (mAdapter instanceof SiteAdapter)
        {
                ((SiteAdapter)mAdapter).getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Shows the towers of the current site as a Firestore-backed list and stores the chosen tower in
 * the shared site system before finishing with RESULT_OK. getQuery builds the tower query from the
 * site held by the site system, narrowed to the site's group code when one is set, and
 * createAdapter wraps it in a TowerAdapter. Each time that adapter's data changes, the loaded
 * documents are copied into the towers list and published to the site system. The "all towers"
 * button stores a tower whose id is "ALL" instead of a real document, and onChanged opens
 * TowerConfigActivity with the response text as its "tower_bundle" extra.
 */
package com.privilin.preventcrashtower2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.privilin.app.model.pojo.GsonResponse;
import com.privilin.preventcrashtower2.Interface.OnItemSelectedListener;
import com.privilin.preventcrashtower2.adapter.FirestoreAdapter;
import com.privilin.preventcrashtower2.adapter.TowerAdapter;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.siteGroup;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;

import static com.privilin.preventcrashtower2.system.SiteSystem.getSiteSystemInstance;

/**
 * 타워 리스트
 * 타워항목 선택하면 선택한 타워를 저장하고 종료
 */

public class TowerDetailActivity extends SiteDetailActivity implements OnItemSelectedListener{

    private static final String TAG = "TowerDetailActivity";
    List<TowerInfo> towers = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets and TV devices are locked to landscape, and every other device to portrait.
        if (SPCApplication.getSpcAppInstance().getIsTablet() || SPCApplication.getSpcAppInstance().isAndroidTV())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding.allTower.setVisibility(View.VISIBLE);
        binding.allTower.setOnClickListener( v -> {
            // The id "ALL" marks every tower rather than one document. The result carries no
            // Intent data, so the caller reads the choice from the site system.
            TowerInfo towerInfo = new TowerInfo(); towerInfo.setId("ALL");
            getSiteSystemInstance().setTower(towerInfo);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected FirestoreAdapter createAdapter() {
        return new TowerAdapter(getQuery(), this) {
            @Override
            protected void onDataChanged() {
                // The list is cleared on every change so that it mirrors the latest snapshot
                // instead of collecting duplicates across updates.
                towers.clear();
                if (getItemCount() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                } else {

                    // The documents are read through the activity's getAdapter(), and the cast
                    // expects its items to be DocumentSnapshot objects.
                    for (DocumentSnapshot snapshot: (List<DocumentSnapshot>) TowerDetailActivity.this.getAdapter().getAllItems()) {
                        TowerInfo towerInfo = snapshot.toObject(TowerInfo.class);
                        // The document id is not part of the mapped object, so it is copied from
                        // the snapshot onto each TowerInfo.
                        towerInfo.setId(snapshot.getId());
                        towers.add(towerInfo);
                    }

                    // The list is published only when it is non-empty, so an empty result leaves
                    // the previously published list in the site system.
                    if (towers.size() > 0) {
                        getSiteSystemInstance().setTowerInfoList(towers);
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected int getHeaderBG() {
        return R.drawable.tower_image;
    }

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.tower_list);
    }
    @Override
    protected Query getQuery() {
        SiteModel siteInfo = getSiteSystemInstance().getSiteInfo();

        // The site stored in the site system must already be set, because its id names the
        // document under "site".
        DocumentReference  siteRef = FirebaseFirestore.getInstance().collection("site").document(siteInfo.getId());
        siteGroup currentGroup = siteInfo.getMyGroup();

        Query towerQuery = null;
        // With a group set, only towers whose "gcode" array contains the group's code are listed.
        // For example, code "G1" matches a tower whose gcode is ["G1","G2"]. In both branches the
        // list is sorted by ascending towerNo.
        if (currentGroup != null) {
            towerQuery = siteRef.collection("tower")
                    .whereArrayContains("gcode", currentGroup.getGcode())
                    .orderBy("towerNo", Query.Direction.ASCENDING);

        } else {
            towerQuery = siteRef.collection("tower")
                    .orderBy("towerNo", Query.Direction.ASCENDING);
        }
        return towerQuery;
    }

    @Override
    public void onSelected(DocumentSnapshot snapshot) {
        Intent data = new Intent();
        TowerInfo towerInfo = snapshot.toObject(TowerInfo.class);
        // As in onDataChanged, the id comes from the snapshot. The returned Intent is empty, and
        // the selection travels through the site system.
        towerInfo.setId(snapshot.getId());

        getSiteSystemInstance().setTower(towerInfo);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onChanged(GsonResponse response) {
        Intent intent = new Intent(this, TowerConfigActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tower_bundle", response.toString());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ITEM_CHANGE) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

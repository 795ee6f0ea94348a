/*
 * Lists anemometer server documents from the anemometer Firestore in the shared site detail screen
 * and returns the one the user taps as this activity's result. The overrides supply the layout,
 * title, adapter and query that SiteDetailActivity works with, and onSelected turns a tapped
 * document into the result.
 */
package com.privilin.preventcrashtower2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privilin.preventcrashtower2.adapter.FirestoreAdapter;
import com.privilin.preventcrashtower2.adapter.ServerAdapter;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.model.server_model;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

public class AnemometerSiteDetailActivity extends SiteDetailActivity {

    private static final String TAG = "AnemometerSiteDetailActivity";

    @Override
    protected int getLayout() {
        return R.layout.activity_site_detail;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.anemometer_server_list);
    }

    @Override
    protected FirestoreAdapter createAdapter() {
        // The adapter is fed by getQuery; when its result set becomes empty the list is hidden
        // with GONE, and it is shown again once documents arrive.
        return new ServerAdapter(getQuery(), this) {

            @Override
            protected void onDataChanged() {
                // Show/hide content if the query returns empty.
                if (getItemCount() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected Query getQuery() {
        // Non-admin users get only servers whose "user" array holds their email, capped at 50;
        // admins get any server, capped at 200. The user model is read on each call, so the choice
        // follows the current login.
        return (!SPCApplication.getSpcAppInstance().getUserModel().isIsadmin()) ?
                SPCApplication.getSpcAppInstance().getAnemometerFirestore().collection("server")
                        .whereArrayContains("user",
                                SPCApplication.getSpcAppInstance().getUserModel().getEmail()).limit(50) :
                SPCApplication.getSpcAppInstance().getAnemometerFirestore().collection("server")
                        .limit(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSelected(DocumentSnapshot snapshot) {
        Intent returnIntent = new Intent();
        server_model server = snapshot.toObject(server_model.class);
        // The snapshot id is set on the model so the caller receives it along with the fields.
        server.setId(snapshot.getId());
        // The model travels in its toString form, the same form RemoteSwitchFragment.newInstance
        // stores and parses back with Gson.
        returnIntent.putExtra("key_server_model", server.toString());
        // mMultipleIdx goes back unchanged so the caller can tell which slot the pick is for.
        returnIntent.putExtra("MULTIPLE_IDX", mMultipleIdx);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}

/*
 * Stores a site and its towers in Firestore, under the site collection and a document named after
 * the site. Tower documents go in that document's "tower" subcollection. One overload issues every
 * write at once without waiting. The other writes the towers only after the site write succeeds
 * and logs each outcome.
 */
package com.privilin.preventcrashtower2.firebase;

import android.util.Log;

import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.eep_adapter.eep_date_to_object;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import java.util.List;

public class WriteFirebase {

    static final String TAG = "WriteFirebase";

    /**
     * All writes start immediately and independently, and set() replaces any existing document.
     * Towers are keyed by tower number, so two towers with the same number overwrite one document.
     * A null site name makes document() throw.
     */
    public static void writeSite(eep_date_to_object.siteMap siteMap){

        SPCApplication.getAppInstance().getFirestore().collection(ConstValue._FS_SITE_COLLECTION_KEY)
                .document(siteMap.getSite().getSiteName())
                .set(siteMap.getSite());

        for (TowerInfo tower :siteMap.getTowerList()
        ) {

            SPCApplication
                    .getAppInstance()
                    .getFirestore()
                    .collection(ConstValue._FS_SITE_COLLECTION_KEY)
                    .document(siteMap.getSite().getSiteName())
                    .collection("tower")
                    .document(String.valueOf(tower.getTowerNo()))
                    .set(tower);
        }
    }

    /**
     * Tower documents are keyed by getId() here, not by tower number. If the site write fails, no
     * tower is written and only the failure is logged.
     */
    public static void writeSite(SiteModel site, List<TowerInfo> towerInfos){

        final DocumentReference siteDocRef = SPCApplication.getAppInstance().getFirestore().collection(ConstValue._FS_SITE_COLLECTION_KEY)
                .document(site.getSiteName());

        siteDocRef.set(site)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Transaction success!");
                        // Each tower write runs on its own, so one failure does not stop the
                        // others; the loop reads towerInfos when the callback fires, not when
                        // writeSite is called.
                        for (TowerInfo tower : towerInfos
                        ) {

                            siteDocRef.collection(ConstValue._FS_TOWER_COLLECTION_KEY)
                                    .document(tower.getId())
                                    .set(tower)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            Log.d(TAG, "Transaction success!");
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            Log.w(TAG, "Transaction failure.", e);
                                        }
                                    });
                        }
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w(TAG, "Transaction failure.", e);
                    }
                });
    }
}

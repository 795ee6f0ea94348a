/*
 * Reads the whole Firestore site collection through the application's shared Firestore instance.
 */
package com.privilin.preventcrashtower2.firebase;

import com.privilin.preventcrashtower2.application.SPCApplication;
import com.google.android.gms.tasks.OnSuccessListener;

public class GetFirebase {


    /**
     * The listener is called only on success, with the query result; no failure listener is
     * attached, so a failed query never reaches the caller.
     */
    public static void getSite(OnSuccessListener listener) {
        SPCApplication.getAppInstance().getFirestore().collection(ConstValue._FS_SITE_COLLECTION_KEY)
                .get()
                .addOnSuccessListener(listener);

    }
}

/*
 * Callback pair for a selected Firestore document and for a changed GsonResponse value.
 */
package com.privilin.preventcrashtower2.Interface;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.DocumentSnapshot;

public interface OnItemSelectedListener {
    public void onSelected(DocumentSnapshot data);
    public void onChanged(GsonResponse data);
}

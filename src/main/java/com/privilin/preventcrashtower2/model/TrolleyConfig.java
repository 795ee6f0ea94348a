/*
 * Trolley settings mapped from Firestore: a direction flag, a maximum count and an offset, as
 * public fields with getters.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class TrolleyConfig{
    public boolean isforward;
    public int maxcnt;
    public int offset;

    public boolean Isforward(){
        return isforward;
    }

    public int getMaxcnt(){
        return maxcnt;
    }

    public int getOffset(){
        return offset;
    }

}

/*
 * Pairs an id with an integer offset, both public fields that are also exposed through getters.
 */
package com.privilin.preventcrashtower2.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class diffDegree {
    public String id;
    public int offset;

    public String getId(){
        return id;
    }

    public int getOffset(){
        return offset;
    }
}

/*
 * Stand-in for com.google.firebase:firebase-firestore (Exclude), which no registry serves.
 * On a field, or on a getter (getX/isX excludes field x), keeps it out of set() and toObject().
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}

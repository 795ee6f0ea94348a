/*
 * Stand-in for com.google.firebase:firebase-firestore (IgnoreExtraProperties), which no registry serves.
 * The stand-in's DocumentSnapshot.toObject ignores extra fields on every class.
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}

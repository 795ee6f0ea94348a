/*
 * Reuses AnemometerList unchanged under its own type name for remote switch data.
 */
package com.privilin.preventcrashtower2.model;

public class RemoteSwitchList extends AnemometerList {
}

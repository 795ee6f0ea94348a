// Stand-in for DebugGuard of the veg.mediaplayer.sdk player SDK, which no registry serves.
// Only the member the project reads.
package veg.mediaplayer.sdk;

/** Switch for the callers' extra player logging. */
public class DebugGuard {
    public static boolean LOG = false;
}

// Stand-in for Firebase Remote Config (not served here): only what the app calls.
package com.google.firebase.remoteconfig;

/** The app only declares a field of this type; no settings are applied (no server here). */
public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {}
}

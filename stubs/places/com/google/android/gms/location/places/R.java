// Stand-in for the Places SDK's resources (com.google.android.libraries.places, not served here): only what the app calls.
package com.google.android.gms.location.places;

public final class R {
    public static final class drawable {
        public static final int places_ic_search = io.ralsavio.job.R.drawable.places_ic_search;
    }
}

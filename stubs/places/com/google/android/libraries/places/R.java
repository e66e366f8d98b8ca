// Stand-in for the Places SDK's resources (com.google.android.libraries.places, not served here): only what the app calls.
package com.google.android.libraries.places;

public final class R {
    public static final class id {
        public static final int places_autocomplete_search_input = io.ralsavio.job.R.id.places_autocomplete_search_input;
        public static final int places_autocomplete_prediction_list = io.ralsavio.job.R.id.places_autocomplete_prediction_list;
    }
}

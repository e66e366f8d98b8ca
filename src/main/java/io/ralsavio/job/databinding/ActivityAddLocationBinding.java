/*
 * Gives typed access to the activity_add_location layout, whose root is itself a
 * FragmentContainerView. Both inflate overloads end in bind, which casts that root once and stores
 * it in both rootView and navHostAddLocation, so the two fields are the same object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class ActivityAddLocationBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView navHostAddLocation;

    private ActivityAddLocationBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView navHostAddLocation) {
        this.rootView = rootView;
        this.navHostAddLocation = navHostAddLocation;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the view for parent without
        // attaching it; attaching happens on the next line, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_add_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddLocationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child lookups, so bind never reports a missing view; a root of any other
        // type fails here with ClassCastException.
        FragmentContainerView navHostAddLocation = (FragmentContainerView) rootView;

        return new ActivityAddLocationBinding((FragmentContainerView) rootView, navHostAddLocation);
    }
}

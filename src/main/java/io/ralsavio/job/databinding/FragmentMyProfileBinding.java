/*
 * Binds the profile screen layout to typed fields: the inflate overloads create the view tree, and
 * bind checks four required ids in a fixed order before calling the private constructor. The
 * header container is wrapped in a nested HeaderModalTealishBinding, while the other three are
 * kept as the views found; the binding itself only holds these references.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderModalTealishBinding myProfileHeaderContainer;

  @NonNull
  public final LinkUnderlineTextView myProfileLogout;

  @NonNull
  public final ViewPager2 myProfilePager;

  @NonNull
  public final TabLayout myProfileTabLayout;

  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderModalTealishBinding myProfileHeaderContainer,
      @NonNull LinkUnderlineTextView myProfileLogout, @NonNull ViewPager2 myProfilePager,
      @NonNull TabLayout myProfileTabLayout) {
    this.rootView = rootView;
    this.myProfileHeaderContainer = myProfileHeaderContainer;
    this.myProfileLogout = myProfileLogout;
    this.myProfilePager = myProfilePager;
    this.myProfileTabLayout = myProfileTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so bind gets the layout's own root; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    missingId: {
      // Checks run header, logout, pager, then tab layout and stop at the first miss, so if the
      // pager and tab layout were both absent only my_profile_pager would be reported.
      id = R.id.my_profile_header_container;
      View myProfileHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProfileHeaderContainer == null) {
        break missingId;
      }
      // Only reached with a found header view, which becomes the root handed to the nested bind.
      HeaderModalTealishBinding binding_myProfileHeaderContainer = HeaderModalTealishBinding.bind(myProfileHeaderContainer);

      id = R.id.my_profile_logout;
      LinkUnderlineTextView myProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (myProfileLogout == null) {
        break missingId;
      }

      id = R.id.my_profile_pager;
      ViewPager2 myProfilePager = ViewBindings.findChildViewById(rootView, id);
      if (myProfilePager == null) {
        break missingId;
      }

      id = R.id.my_profile_tab_layout;
      TabLayout myProfileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProfileTabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all four views were found.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView,
          binding_myProfileHeaderContainer, myProfileLogout, myProfilePager, myProfileTabLayout);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

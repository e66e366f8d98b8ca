/*
 * Binds the compound_siret_edit layout, a Material TextInputLayout and a MaskEditText, under one
 * root view. inflate attaches the layout to the given parent and then binds that parent. bind
 * resolves the two ids in order and returns a binding only when both exist. If one is missing, it
 * throws with the resource name of the first missing id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.santalu.maskara.widget.MaskEditText;

import io.ralsavio.job.R;

public final class CompoundSiretEditBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so getRoot returns that parent rather than the
   * TextInputLayout.
   */
  @NonNull
  private final View rootView;

  /**
   * Held as a sibling field of the edit text; bind finds each by its own id, so nothing here
   * depends on how the layout nests them.
   */
  @NonNull
  public final TextInputLayout compoundSiretEditInputLayout;

  @NonNull
  public final MaskEditText compoundSiretEditText;

  private CompoundSiretEditBinding(@NonNull View rootView,
      @NonNull TextInputLayout compoundSiretEditInputLayout,
      @NonNull MaskEditText compoundSiretEditText) {
    this.rootView = rootView;
    this.compoundSiretEditInputLayout = compoundSiretEditInputLayout;
    this.compoundSiretEditText = compoundSiretEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundSiretEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since @NonNull is not checked at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is required, because bind(parent) searches only that parent for the new
    // views.
    inflater.inflate(R.layout.compound_siret_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundSiretEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.compound_siret_edit_input_layout;
      TextInputLayout compoundSiretEditInputLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (compoundSiretEditInputLayout == null) {
        break missingId;
      }

      id = R.id.compound_siret_edit_text;
      MaskEditText compoundSiretEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (compoundSiretEditText == null) {
        break missingId;
      }

      return new CompoundSiretEditBinding(rootView, compoundSiretEditInputLayout,
          compoundSiretEditText);
    }
    // id names the failed lookup; if the input layout is found but compound_siret_edit_text is
    // not, that resource is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six AppCompatEditText fields of the compound_sms_code layout so callers can reach each
 * by name. inflate attaches the layout to a caller's parent and binds that parent as the root.
 * bind looks the six ids up and builds the binding only when all are present. On the first missing
 * id it throws a NullPointerException naming that resource. The fields share one type, so they are
 * told apart only by their ids.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class CompoundSmsCodeBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind; getRoot returns this reference, not one
   * of the edit texts.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText smsCodeFive;

  @NonNull
  public final AppCompatEditText smsCodeFour;

  @NonNull
  public final AppCompatEditText smsCodeOne;

  @NonNull
  public final AppCompatEditText smsCodeSix;

  @NonNull
  public final AppCompatEditText smsCodeThree;

  @NonNull
  public final AppCompatEditText smsCodeTwo;

  /**
   * Parameters come in alphabetical order of their names (five, four, one, six, three, two), not
   * numeric order. Since all six share a type, a swapped argument would compile and bind the wrong
   * field.
   */
  private CompoundSmsCodeBinding(@NonNull View rootView,
      @NonNull AppCompatEditText smsCodeFive, @NonNull AppCompatEditText smsCodeFour,
      @NonNull AppCompatEditText smsCodeOne, @NonNull AppCompatEditText smsCodeSix,
      @NonNull AppCompatEditText smsCodeThree, @NonNull AppCompatEditText smsCodeTwo) {
    this.rootView = rootView;
    this.smsCodeFive = smsCodeFive;
    this.smsCodeFour = smsCodeFour;
    this.smsCodeOne = smsCodeOne;
    this.smsCodeSix = smsCodeSix;
    this.smsCodeThree = smsCodeThree;
    this.smsCodeTwo = smsCodeTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is caught here with the message "parent", because @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the six edit texts under parent, which is why bind(parent) can
    // resolve them.
    inflater.inflate(R.layout.compound_sms_code, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundSmsCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Ids are checked alphabetically by name, so the reported id is the first missing one in that
    // order. If sms_code_one and sms_code_two are both absent, sms_code_one is named because it is
    // checked earlier.
    missingId: {
      id = R.id.sms_code_five;
      // If a view with this id exists but is not an AppCompatEditText, the cast on assignment
      // throws ClassCastException before the null check.
      AppCompatEditText smsCodeFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeFive == null) {
        break missingId;
      }

      id = R.id.sms_code_four;
      AppCompatEditText smsCodeFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeFour == null) {
        break missingId;
      }

      id = R.id.sms_code_one;
      AppCompatEditText smsCodeOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeOne == null) {
        break missingId;
      }

      id = R.id.sms_code_six;
      AppCompatEditText smsCodeSix = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeSix == null) {
        break missingId;
      }

      id = R.id.sms_code_three;
      AppCompatEditText smsCodeThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeThree == null) {
        break missingId;
      }

      id = R.id.sms_code_two;
      AppCompatEditText smsCodeTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTwo == null) {
        break missingId;
      }

      return new CompoundSmsCodeBinding(rootView, smsCodeFive, smsCodeFour, smsCodeOne, smsCodeSix,
          smsCodeThree, smsCodeTwo);
    }
    // id still holds the failed lookup, so the message names exactly one resource, even when
    // several of the six are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

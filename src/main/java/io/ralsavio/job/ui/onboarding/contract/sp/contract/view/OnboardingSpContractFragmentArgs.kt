/*
 * Carries the single boolean that tells the contract screen whether it was opened from settings.
 * It converts that value to and from a Bundle or a SavedStateHandle under the key
 * arg_from_setting.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.contract.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingSpContractFragmentArgs(
  val argFromSetting: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle  {
    val result = Bundle()
    result.putBoolean("arg_from_setting", this.argFromSetting)
    return result
  }

  @SuppressLint("RestrictedApi")
  fun toSavedStateHandle(): SavedStateHandle  {
    val result = SavedStateHandle()
    result.set("arg_from_setting", this.argFromSetting)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingSpContractFragmentArgs  {
      bundle.setClassLoader(OnboardingSpContractFragmentArgs::class.java.classLoader)
      val __argFromSetting : Boolean
      // A missing key falls back to true, which matches the constructor default, so an empty
      // Bundle still yields a settings-flow instance.
      if (bundle.containsKey("arg_from_setting")) {
        __argFromSetting = bundle.getBoolean("arg_from_setting")
      } else {
        __argFromSetting = true
      }
      return OnboardingSpContractFragmentArgs(__argFromSetting)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingSpContractFragmentArgs  {
      val __argFromSetting : Boolean?
      if (savedStateHandle.contains("arg_from_setting")) {
        __argFromSetting = savedStateHandle["arg_from_setting"]
        // Unlike the Bundle path, a key that is present but holds null is rejected rather than
        // defaulted, because the boolean field cannot be null.
        if (__argFromSetting == null) {
          throw IllegalArgumentException("Argument \"arg_from_setting\" of type boolean does not support null values")
        }
      } else {
        __argFromSetting = true
      }
      return OnboardingSpContractFragmentArgs(__argFromSetting)
    }
  }
}

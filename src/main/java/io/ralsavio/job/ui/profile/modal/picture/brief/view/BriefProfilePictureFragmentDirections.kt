/*
 * Builds the navigation action from the brief picture screen to the crop screen, packing the
 * chosen image Uri and the onboarding flag into a Bundle for the destination. Only the companion
 * factory is reachable, because the constructor and the action class are both private.
 */
package io.ralsavio.job.ui.profile.modal.picture.brief.view

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import java.io.Serializable

class BriefProfilePictureFragmentDirections private constructor() {
    private data class ActionOnboardingBriefProfilePictureFragmentToOnboardingCropProfilePictureFragment(
        val argImageUri: Uri,
        val argFromOnboarding: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingBriefProfilePictureFragment_to_onboardingCropProfilePictureFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uri implements Parcelable on Android, so the first branch runs and the image is
                // stored as a Parcelable; the later branches cover types that do not.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("arg_image_uri", this.argImageUri as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("arg_image_uri", this.argImageUri as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("arg_from_onboarding", this.argFromOnboarding)
                return result
            }
    }

    companion object {
        fun actionOnboardingBriefProfilePictureFragmentToOnboardingCropProfilePictureFragment(
            argImageUri: Uri,
            argFromOnboarding: Boolean
        ): NavDirections =
            ActionOnboardingBriefProfilePictureFragmentToOnboardingCropProfilePictureFragment(argImageUri, argFromOnboarding)
    }
}

/*
 * Holds the crop screen's two navigation arguments, the image Uri and the onboarding flag, and
 * converts them to and from a Bundle or a SavedStateHandle. Both directions use the fixed keys
 * "arg_image_uri" and "arg_from_onboarding". Writers choose Parcelable or Serializable storage by
 * a runtime class check. Readers throw IllegalArgumentException when a key is missing or holds
 * null, so neither argument has a default.
 */
package io.ralsavio.job.ui.profile.modal.picture.crop.view

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class CropProfilePictureFragmentArgs(
        val argImageUri: Uri,
        val argFromOnboarding: Boolean,
) : NavArgs
{
    // Parcelable is tested first, and android.net.Uri implements Parcelable, so the Uri is stored
    // with putParcelable; the Serializable branch applies only to types that are not Parcelable.
    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java))
        {
            putParcelable("arg_image_uri", argImageUri as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(Uri::class.java))
        {
            putSerializable("arg_image_uri", argImageUri as Serializable)
        }
        else
        {
            // Reached only for a type implementing neither interface, which is not the case for
            // android.net.Uri.
            throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Stored under the same key string the fragment reads with getBoolean.
        putBoolean("arg_from_onboarding", argFromOnboarding)
    }

    // Mirrors toBundle, storing the same keys through the SavedStateHandle set operator.
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java))
        {
            it["arg_image_uri"] = argImageUri as Parcelable
        }
        else if (Serializable::class.java.isAssignableFrom(Uri::class.java))
        {
            it["arg_image_uri"] = argImageUri as Serializable
        }
        else
        {
            throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        it["arg_from_onboarding"] = argFromOnboarding
    }

    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropProfilePictureFragmentArgs {
            // The class loader is set before reading so the parcelled Uri can be restored with a
            // loader that knows its class.
            bundle.classLoader = CropProfilePictureFragmentArgs::class.java.classLoader
            val __argImageUri : Uri?
            if (bundle.containsKey("arg_image_uri"))
            {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java))
                {
                    // get returns an untyped value; a non-Uri object under this key makes the cast
                    // throw ClassCastException.
                    __argImageUri = bundle.get("arg_image_uri") as Uri?
                    if (__argImageUri == null)
                    {
                        // A key that is present but holds null gets this message, while an absent
                        // key gets the one below.
                        throw IllegalArgumentException("Argument \"arg_image_uri\" is marked as non-null but was passed a null value.")
                    }
                }
                else
                {
                    throw UnsupportedOperationException(
                            Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            else
            {
                throw IllegalArgumentException("Required argument \"arg_image_uri\" is missing and does not have an android:defaultValue")
            }

            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide the absence.
            val __argFromOnboarding = if (bundle.containsKey("arg_from_onboarding")) {
                bundle.getBoolean("arg_from_onboarding")
            } else {
                throw IllegalArgumentException("Required argument \"arg_from_onboarding\" is missing and does not have an android:defaultValue")
            }
            return CropProfilePictureFragmentArgs(__argImageUri, __argFromOnboarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CropProfilePictureFragmentArgs {
            // Applies the same rules as fromBundle, using contains and then the indexed read.
            val __argImageUri : Uri?
            if (savedStateHandle.contains("arg_image_uri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    __argImageUri = savedStateHandle["arg_image_uri"]
                    if (__argImageUri == null) {
                        throw IllegalArgumentException("Argument \"arg_image_uri\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_image_uri\" is missing and does not have an android:defaultValue")
            }
            val __argFromOnboarding : Boolean?
            if (savedStateHandle.contains("arg_from_onboarding")) {
                // Read as Boolean? so a stored null can be detected instead of being treated as
                // false.
                __argFromOnboarding = savedStateHandle["arg_from_onboarding"]
                if (__argFromOnboarding == null) {
                    throw IllegalArgumentException("Argument \"arg_from_onboarding\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_from_onboarding\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, since every other path has thrown.
            return CropProfilePictureFragmentArgs(__argImageUri, __argFromOnboarding)
        }
    }
}

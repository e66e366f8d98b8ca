/*
 * Wraps the fragment's single required navigation argument, stored under the key
 * "arg_administrative". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back. The readers reject a missing key or a null value with
 * IllegalArgumentException. Every path checks the ArgAdministrative class at runtime and prefers
 * Parcelable over Serializable, throwing UnsupportedOperationException if it is neither. The
 * fragment reads its arguments with getParcelable under the same key, so the key must stay
 * identical in both places.
 */
package io.ralsavio.job.ui.onboarding.siret.diffusible.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.ArgAdministrative
import java.io.Serializable

data class OnboardingSiretHiddenFragmentArgs(
    val argAdministrative: ArgAdministrative,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // The check is on the class, not the instance, so every call takes the same branch. If the
        // class implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            putParcelable("arg_administrative", this@OnboardingSiretHiddenFragmentArgs.argAdministrative as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            putSerializable("arg_administrative", this@OnboardingSiretHiddenFragmentArgs.argAdministrative as Serializable)
        } else {
            throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Mirrors toBundle but writes into a SavedStateHandle, using the same key and the same type
     * order.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            set("arg_administrative", argAdministrative as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            set("arg_administrative", argAdministrative as Serializable)
        } else {
            throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingSiretHiddenFragmentArgs {
            // The class loader is set so the bundle can rebuild ArgAdministrative, an app class,
            // when the value is unparcelled.
            bundle.classLoader = OnboardingSiretHiddenFragmentArgs::class.java.classLoader
            val __argAdministrative : ArgAdministrative?
            if (bundle.containsKey("arg_administrative")) {
                if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the null check
                    // below. A value of some other type fails here with ClassCastException.
                    __argAdministrative = bundle.get("arg_administrative") as ArgAdministrative?
                } else {
                    throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present-but-null value is reported apart from a missing key, and each case
                // gets its own message.
                if (__argAdministrative == null) {
                    throw IllegalArgumentException("Argument \"arg_administrative\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
            }
            return OnboardingSiretHiddenFragmentArgs(__argAdministrative)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingSiretHiddenFragmentArgs {
            val __argAdministrative : ArgAdministrative?
            if (savedStateHandle.contains("arg_administrative")) {
                if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    // The generic get takes its type, ArgAdministrative, from the declared
                    // variable.
                    __argAdministrative = savedStateHandle["arg_administrative"]
                } else {
                    throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same null rule as fromBundle, so both read paths accept exactly the same inputs.
                if (__argAdministrative == null) {
                    throw IllegalArgumentException("Argument \"arg_administrative\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
            }
            return OnboardingSiretHiddenFragmentArgs(__argAdministrative)
        }
    }
}

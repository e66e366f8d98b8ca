/*
 * Converts the single required waitingData argument to and from a Bundle or a SavedStateHandle,
 * under the key "waitingData". Each writer stores the value as a Parcelable when the type
 * implements Parcelable, otherwise as a Serializable, and throws UnsupportedOperationException
 * when it implements neither. Each reader requires both the key and a non-null value, and throws
 * IllegalArgumentException when either is missing. The fragment's navArgs delegate builds this
 * class through fromBundle.
 */
package io.ralsavio.job.ui.proposal.modal.waiting.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class WaitingFragmentArgs(
    val waitingData: WaitingData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance. Because WaitingData is Parcelable,
        // this branch is always taken.
        if (Parcelable::class.java.isAssignableFrom(WaitingData::class.java)) {
            result.putParcelable("waitingData", this.waitingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaitingData::class.java)) {
            result.putSerializable("waitingData", this.waitingData as Serializable)
        } else {
            throw UnsupportedOperationException(WaitingData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WaitingData::class.java)) {
            // The same Parcelable-first rule as toBundle, applied to a SavedStateHandle.
            result.set("waitingData", this.waitingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaitingData::class.java)) {
            result.set("waitingData", this.waitingData as Serializable)
        } else {
            throw UnsupportedOperationException(WaitingData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingFragmentArgs {
            // Gives the Bundle this app's class loader, so it can recreate WaitingData when
            // reading the stored value.
            bundle.classLoader = WaitingFragmentArgs::class.java.classLoader
            val __waitingData : WaitingData?
            if (bundle.containsKey("waitingData")) {
                if (Parcelable::class.java.isAssignableFrom(WaitingData::class.java) ||
                        Serializable::class.java.isAssignableFrom(WaitingData::class.java)) {
                    // The cast trusts whatever is stored under the key. A value of another type
                    // there throws ClassCastException.
                    __waitingData = bundle.get("waitingData") as WaitingData?
                } else {
                    throw UnsupportedOperationException(WaitingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is present but holds null. This gets a different message from the
                // missing-key case below.
                if (__waitingData == null) {
                    throw IllegalArgumentException("Argument \"waitingData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"waitingData\" is missing and does not have an android:defaultValue")
            }
            return WaitingFragmentArgs(__waitingData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaitingFragmentArgs {
            val __waitingData : WaitingData?
            if (savedStateHandle.contains("waitingData")) {
                if (Parcelable::class.java.isAssignableFrom(WaitingData::class.java) ||
                        Serializable::class.java.isAssignableFrom(WaitingData::class.java)) {
                    // Unlike fromBundle, no class loader is set here, because the SavedStateHandle
                    // returns the stored object directly.
                    __waitingData = savedStateHandle.get<WaitingData?>("waitingData")
                } else {
                    throw UnsupportedOperationException(WaitingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__waitingData == null) {
                    throw IllegalArgumentException("Argument \"waitingData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"waitingData\" is missing and does not have an android:defaultValue")
            }
            return WaitingFragmentArgs(__waitingData)
        }
    }
}

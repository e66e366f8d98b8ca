/*
 * Carries this screen's one required navigation argument, a JobOffer stored under the key
 * "job_offer", and moves it to and from a Bundle or a SavedStateHandle. The writers store the
 * offer as Parcelable if JobOffer implements Parcelable, else as Serializable, and throw
 * UnsupportedOperationException if it is neither. The readers first require the key, then require
 * a non-null value, throwing IllegalArgumentException otherwise. Writers and readers must keep the
 * same key string, or a round trip fails as a missing argument.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.JobOffer
import java.io.Serializable

data class ShiftChoiceFragmentArgs(
    val jobOffer: JobOffer,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always written
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(JobOffer::class.java)) {
            result.putParcelable("job_offer", this.jobOffer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JobOffer::class.java)) {
            result.putSerializable("job_offer", this.jobOffer as Serializable)
        } else {
            throw UnsupportedOperationException(JobOffer::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same choice of Parcelable, then Serializable, as toBundle, but the result is a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(JobOffer::class.java)) {
            result.set("job_offer", this.jobOffer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JobOffer::class.java)) {
            result.set("job_offer", this.jobOffer as Serializable)
        } else {
            throw UnsupportedOperationException(JobOffer::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShiftChoiceFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own JobOffer class when
            // the value is read.
            bundle.setClassLoader(ShiftChoiceFragmentArgs::class.java.classLoader)
            val __jobOffer : JobOffer?
            if (bundle.containsKey("job_offer")) {
                if (Parcelable::class.java.isAssignableFrom(JobOffer::class.java) ||
                        Serializable::class.java.isAssignableFrom(JobOffer::class.java)) {
                    // Reading with the untyped get works for either storage form; a value of
                    // another type would fail the cast with ClassCastException.
                    __jobOffer = bundle.get("job_offer") as JobOffer?
                } else {
                    throw UnsupportedOperationException(JobOffer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just like a missing key,
                // since jobOffer is non-null.
                if (__jobOffer == null) {
                    throw IllegalArgumentException("Argument \"job_offer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"job_offer\" is missing and does not have an android:defaultValue")
            }
            return ShiftChoiceFragmentArgs(__jobOffer)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShiftChoiceFragmentArgs {
            val __jobOffer : JobOffer?
            if (savedStateHandle.contains("job_offer")) {
                if (Parcelable::class.java.isAssignableFrom(JobOffer::class.java) ||
                        Serializable::class.java.isAssignableFrom(JobOffer::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the handle returns whatever
                    // object was stored under the key.
                    __jobOffer = savedStateHandle.get<JobOffer?>("job_offer")
                } else {
                    throw UnsupportedOperationException(JobOffer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected, so a successful return always
                // carries a JobOffer.
                if (__jobOffer == null) {
                    throw IllegalArgumentException("Argument \"job_offer\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"job_offer\" is missing and does not have an android:defaultValue")
            }
            return ShiftChoiceFragmentArgs(__jobOffer)
        }
    }
}

/*
 * Carries the single required UserJobDetail navigation argument under the key arg_user_job_detail,
 * and converts it to and from a Bundle or a SavedStateHandle. When writing, it checks at runtime
 * whether UserJobDetail implements Parcelable, then Serializable, and stores it through the
 * matching call. Reading accepts either form and casts the value back. Both readers reject a
 * missing key or a null value with IllegalArgumentException, so every instance they build holds a
 * non-null detail.
 */
package io.ralsavio.job.ui.missions.modal.backupacceptation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

data class BackupAcceptationFragmentArgs(
    val argUserJobDetail: UserJobDetail
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both is stored as Parcelable. A
        // class that implements neither throws UnsupportedOperationException instead of producing
        // a bundle.
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
            throw UnsupportedOperationException(UserJobDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            result.set("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            result.set("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
            throw UnsupportedOperationException(UserJobDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackupAcceptationFragmentArgs {
            // The bundle uses the class loader that loaded this class, so that the Parcelable
            // UserJobDetail can be rebuilt when the bundle is unparcelled.
            bundle.classLoader = BackupAcceptationFragmentArgs::class.java.classLoader
            val __argUserJobDetail : UserJobDetail?
            if (bundle.containsKey("arg_user_job_detail")) {
                if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    // bundle.get returns whatever is stored under the key. A value of another type
                    // therefore fails here with ClassCastException, before the null check is
                    // reached.
                    __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
                } else {
                    throw UnsupportedOperationException(UserJobDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two cases give different messages.
                if (__argUserJobDetail == null) {
                    throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
            }
            return BackupAcceptationFragmentArgs(__argUserJobDetail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BackupAcceptationFragmentArgs {
            val __argUserJobDetail : UserJobDetail?
            if (savedStateHandle.contains("arg_user_job_detail")) {
                if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    __argUserJobDetail = savedStateHandle.get<UserJobDetail?>("arg_user_job_detail") as UserJobDetail?
                } else {
                    throw UnsupportedOperationException(UserJobDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__argUserJobDetail == null) {
                    throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
            }
            return BackupAcceptationFragmentArgs(__argUserJobDetail)
        }
    }
}

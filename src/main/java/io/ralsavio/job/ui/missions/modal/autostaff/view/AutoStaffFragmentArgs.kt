/*
 * Converts the single required UserJobDetail navigation argument to and from a Bundle or a
 * SavedStateHandle under the key "arg_user_job_detail". Writing chooses Parcelable or Serializable
 * by checking the class, not the instance, so every call takes the same branch. Reading accepts
 * either form. It throws when the key is missing, the stored value is null, or the class
 * implements neither interface.
 */
package io.ralsavio.job.ui.missions.modal.autostaff.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

/**
 * Navigation arguments of [AutoStaffFragment].
 */
data class AutoStaffFragmentArgs(
    val argUserJobDetail: UserJobDetail
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
            // Reached only if UserJobDetail implements neither interface, in which case every call
            // throws.
            throw UnsupportedOperationException(UserJobDetail::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            // Same branch order as toBundle, so both paths store the same form of the value.
            result.set("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
            result.set("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
            throw UnsupportedOperationException(UserJobDetail::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoStaffFragmentArgs {
            // The bundle needs the app's class loader to rebuild a parcelled UserJobDetail when
            // the value is read.
            bundle.classLoader = AutoStaffFragmentArgs::class.java.classLoader
            val __argUserJobDetail : UserJobDetail?
            if (bundle.containsKey("arg_user_job_detail")) {
                if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // below. A value of another type fails with ClassCastException instead.
                    __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
                } else {
                    throw UnsupportedOperationException(UserJobDetail::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null and a missing key are reported as separate errors, this one and
                // the one in the else branch.
                if (__argUserJobDetail == null) {
                    throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
            }
            return AutoStaffFragmentArgs(__argUserJobDetail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutoStaffFragmentArgs {
            val __argUserJobDetail : UserJobDetail?
            if (savedStateHandle.contains("arg_user_job_detail")) {
                if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    // No class loader step is needed here because the handle holds the object
                    // itself.
                    __argUserJobDetail = savedStateHandle.get<Any?>("arg_user_job_detail") as UserJobDetail?
                } else {
                    throw UnsupportedOperationException(UserJobDetail::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__argUserJobDetail == null) {
                    throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
            }
            return AutoStaffFragmentArgs(__argUserJobDetail)
        }
    }
}

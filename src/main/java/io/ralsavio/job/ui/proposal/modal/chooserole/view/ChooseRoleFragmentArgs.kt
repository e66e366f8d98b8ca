/*
 * Holds an optional ChooseRole navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "chooseRole". The instance methods write the value,
 * choosing the Parcelable or Serializable form from what ChooseRole implements. The companion
 * factories read it back, so toBundle followed by fromBundle gives back an equal object. A missing
 * key is read as null rather than treated as an error.
 */
package io.ralsavio.job.ui.proposal.modal.chooserole.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.ChooseRole
import java.io.Serializable

data class ChooseRoleFragmentArgs(
    val chooseRole: ChooseRole? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is picked from the ChooseRole class, not from the value, so a null chooseRole
        // is still stored under the key. If ChooseRole is neither Parcelable nor Serializable,
        // nothing is written and fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java)) {
            result.putParcelable("chooseRole", this.chooseRole as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
            result.putSerializable("chooseRole", this.chooseRole as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java)) {
            result.set("chooseRole", this.chooseRole as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
            result.set("chooseRole", this.chooseRole as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseRoleFragmentArgs {
            // A Bundle needs a class loader that can see app classes before it can unparcel a
            // custom Parcelable such as ChooseRole.
            bundle.classLoader = ChooseRoleFragmentArgs::class.java.classLoader
            val __chooseRole : ChooseRole?
            if (bundle.containsKey("chooseRole")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
                    __chooseRole = bundle.get("chooseRole") as ChooseRole?
                } else {
                    // Reached only when the key exists but ChooseRole supports neither form, which
                    // toBundle never produces because it writes no key in that case.
                    throw UnsupportedOperationException(ChooseRole::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __chooseRole = null
            }
            return ChooseRoleFragmentArgs(__chooseRole)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseRoleFragmentArgs {
            val __chooseRole : ChooseRole?
            if (savedStateHandle.contains("chooseRole")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
                    __chooseRole = savedStateHandle.get<ChooseRole?>("chooseRole")
                } else {
                    throw UnsupportedOperationException(ChooseRole::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __chooseRole = null
            }
            return ChooseRoleFragmentArgs(__chooseRole)
        }
    }
}

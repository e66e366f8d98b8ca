/*
 * Carries one required argModalAdditionalInfoData value between navigation arguments and either a
 * Bundle or a SavedStateHandle, always under the key "arg_modal_additional_info_data". toBundle
 * and toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back to
 * rebuild the args. In each direction the code tests whether the ModalAdditionalInfoData class is
 * Parcelable or Serializable, and throws UnsupportedOperationException when it is neither. The
 * readers throw IllegalArgumentException for a missing key or a null value, so a round trip
 * succeeds only for a class that is Parcelable or Serializable.
 */
package io.ralsavio.job.ui.missions.modal.additionalinfo.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalAdditionalInfoFragmentArgs(
    val argModalAdditionalInfoData: ModalAdditionalInfoData,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not the instance, so every call takes the same branch;
        // Parcelable is checked first, so a class that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
            result.putParcelable("arg_modal_additional_info_data",
                this.argModalAdditionalInfoData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
            result.putSerializable("arg_modal_additional_info_data",
                this.argModalAdditionalInfoData as Serializable)
        } else {
            throw UnsupportedOperationException(ModalAdditionalInfoData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The branching matches toBundle, but the value goes into a new SavedStateHandle under the
     * same key, where fromSavedStateHandle looks for it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
            result.set("arg_modal_additional_info_data", this.argModalAdditionalInfoData as
                Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
            result.set("arg_modal_additional_info_data", this.argModalAdditionalInfoData as
                Serializable)
        } else {
            throw UnsupportedOperationException(ModalAdditionalInfoData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalAdditionalInfoFragmentArgs {
            // The loader is set before the value is read so the bundle can unmarshal
            // ModalAdditionalInfoData with this class's loader; without it, a custom Parcelable
            // may fail to load.
            bundle.classLoader = ModalAdditionalInfoFragmentArgs::class.java.classLoader
            val __argModalAdditionalInfoData : ModalAdditionalInfoData?
            if (bundle.containsKey("arg_modal_additional_info_data")) {
                if (Parcelable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
                    __argModalAdditionalInfoData =
                        bundle.get("arg_modal_additional_info_data") as ModalAdditionalInfoData?
                } else {
                    throw UnsupportedOperationException(ModalAdditionalInfoData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, apart from the
                // missing-key case below; both throw IllegalArgumentException, so the non-null
                // constructor parameter never receives null.
                if (__argModalAdditionalInfoData == null) {
                    throw IllegalArgumentException("Argument \"arg_modal_additional_info_data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_modal_additional_info_data\" is missing and does not have an android:defaultValue")
            }
            return ModalAdditionalInfoFragmentArgs(__argModalAdditionalInfoData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ModalAdditionalInfoFragmentArgs {
            // There is no class loader step here: the value is read with get, cast to
            // ModalAdditionalInfoData?, and then checked as in fromBundle.
            val __argModalAdditionalInfoData : ModalAdditionalInfoData?
            if (savedStateHandle.contains("arg_modal_additional_info_data")) {
                if (Parcelable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
                    __argModalAdditionalInfoData =
                        savedStateHandle.get<ModalAdditionalInfoData?>("arg_modal_additional_info_data")
                } else {
                    throw UnsupportedOperationException(ModalAdditionalInfoData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__argModalAdditionalInfoData == null) {
                    throw IllegalArgumentException("Argument \"arg_modal_additional_info_data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_modal_additional_info_data\" is missing and does not have an android:defaultValue")
            }
            return ModalAdditionalInfoFragmentArgs(__argModalAdditionalInfoData)
        }
    }
}

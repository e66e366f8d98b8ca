/*
 * Navigation arguments that carry an optional MonthlyInvoice under the key "monthlyInvoice", to
 * and from a Bundle or a SavedStateHandle. The write paths test at runtime whether the class is
 * Parcelable or Serializable. The read paths accept either one and throw only when the key is
 * present but the class is neither.
 */
package io.ralsavio.job.ui.profile.modal.invoices.detail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.MonthlyInvoice
import java.io.Serializable

data class InvoiceDetailFragmentArgs(
    val monthlyInvoice: MonthlyInvoice? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both is stored as Parcelable. If
        // it implements neither, no key is written, and reading back gives null.
        if (Parcelable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
            // A null invoice still writes the key, with a null value, and fromBundle then reads
            // that back as null.
            result.putParcelable("monthlyInvoice", this.monthlyInvoice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
            result.putSerializable("monthlyInvoice", this.monthlyInvoice as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
            result.set("monthlyInvoice", this.monthlyInvoice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
            result.set("monthlyInvoice", this.monthlyInvoice as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceDetailFragmentArgs {
            // Uses this class's loader so that app classes stored in the bundle can be rebuilt
            // when read.
            bundle.classLoader = InvoiceDetailFragmentArgs::class.java.classLoader
            val __monthlyInvoice : MonthlyInvoice?
            if (bundle.containsKey("monthlyInvoice")) {
                if (Parcelable::class.java.isAssignableFrom(MonthlyInvoice::class.java) || Serializable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
                    // Either storage form is read back with a plain cast, so the same key serves
                    // both.
                    __monthlyInvoice = bundle.get("monthlyInvoice") as MonthlyInvoice?
                } else {
                    throw UnsupportedOperationException(MonthlyInvoice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, which matches the constructor default.
                __monthlyInvoice = null
            }
            return InvoiceDetailFragmentArgs(__monthlyInvoice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InvoiceDetailFragmentArgs {
            val __monthlyInvoice : MonthlyInvoice?
            if (savedStateHandle.contains("monthlyInvoice")) {
                if (Parcelable::class.java.isAssignableFrom(MonthlyInvoice::class.java) || Serializable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
                    // This mirrors fromBundle, but the handle needs no class loader.
                    __monthlyInvoice = savedStateHandle.get<MonthlyInvoice?>("monthlyInvoice")
                } else {
                    throw UnsupportedOperationException(MonthlyInvoice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __monthlyInvoice = null
            }
            return InvoiceDetailFragmentArgs(__monthlyInvoice)
        }
    }
}

/*
 * Builds the navigation action from the invoice list to the invoice detail screen, carrying an
 * optional MonthlyInvoice. The companion factory is the only way to create it. The action packs
 * the invoice into a fresh Bundle each time its arguments are read.
 */
package io.ralsavio.job.ui.profile.modal.invoices.list.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.MonthlyInvoice
import java.io.Serializable

class InvoiceListFragmentDirections private constructor() {
  private data class ActionInvoiceListFragmentToInvoiceDetailFragment(
    val monthlyInvoice: MonthlyInvoice? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_invoiceListFragment_to_invoiceDetailFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs on every read. A null invoice is still stored under the key. If
      // MonthlyInvoice were neither Parcelable nor Serializable, the bundle would stay empty.
      if (Parcelable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
        result.putParcelable("monthlyInvoice", this.monthlyInvoice as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MonthlyInvoice::class.java)) {
        result.putSerializable("monthlyInvoice", this.monthlyInvoice as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionInvoiceListFragmentToInvoiceDetailFragment(monthlyInvoice: MonthlyInvoice? = null):
        NavDirections = ActionInvoiceListFragmentToInvoiceDetailFragment(monthlyInvoice)
  }
}

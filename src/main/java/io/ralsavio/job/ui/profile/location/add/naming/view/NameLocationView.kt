/*
 * Callbacks for the naming screen: report a failed address add, or close the modal with the added
 * address, which may be null.
 */
package io.ralsavio.job.ui.profile.location.add.naming.view

import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.ui.base.view.BaseView

interface NameLocationView : BaseView {
    fun showErrorMessageAddressFailedToBeAdded(error: Throwable)
    fun leaveModal(addressAdded: AddressItem?)
}

/*
 * Declares the callbacks a bottom sheet for choosing among a user's addresses implements: showing
 * the address list, reporting failures through several error callbacks, dismissing loading and
 * leaving the sheet.
 */
package io.ralsavio.job.ui.profile.location.selection.view

import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetLocationSelectionView : BaseBottomSheetView {

    fun leaveBottomSheet()

    fun showErrorMessageUserAddressesNotGet(error: Throwable)

    fun showUserAddresses(addresses: List<AddressItem>, shouldValidate: Boolean = false)

    fun showAddressToBeDeleted(error: Throwable)

    fun showValidateAddressesError(error: Throwable)

    fun dismissLoading()


}

/*
 * Contract the edit bottom sheet implements, so its presenter can end loading, open code entry,
 * close itself, or report conflicts and wrong codes.
 */
package io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetEditInfoView : BaseBottomSheetView {
    fun displayError(throwable: Throwable)
    fun dismissLoading()
    fun goToSmsCodeView()
    fun displayWrongCode()
    fun displayPhoneAlreadyUsedErrorMessage()
    fun displayEmailAlreadyUsedErrorMessage()
    fun hideView()
}

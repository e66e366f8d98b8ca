/*
 * Operations a paper-type screen offers beyond BaseView: listing PaperType values, one navigation,
 * and two separate error displays that each take the Throwable.
 */
package io.ralsavio.job.ui.onboarding.identity.papertype.view

import io.ralsavio.job.domain.entity.PaperType
import io.ralsavio.job.ui.base.view.BaseView

interface OnboardingPaperTypeView : BaseView {
    fun submitList(paperTypes: List<PaperType>)
    fun navigateToNoPossibleToCheckIdentity()
    fun showGetPaperTypeErrorMessage(error: Throwable)
    fun showSendReasonErrorMessage(error: Throwable)
}

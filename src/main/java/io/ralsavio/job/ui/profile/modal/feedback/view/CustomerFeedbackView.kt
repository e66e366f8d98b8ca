/*
 * Callbacks the feedback presenter uses to hand the activity the loaded feedbacks or a load error.
 */
package io.ralsavio.job.ui.profile.modal.feedback.view

import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.ui.base.view.BaseView

interface CustomerFeedbackView : BaseView {
    fun showList(customerFeedbacks: CustomerFeedbacks)
    fun displayError(error: Throwable)
}

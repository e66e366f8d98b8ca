/*
 * Callbacks that SignupBlockedPresenter uses to report the outside-EU request's outcome.
 */
package io.ralsavio.job.ui.signup.blocked.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupBlockedView : BaseView {
  fun subscribeSucceeded()
  fun showSnackbarSubScribeFailed(error: Throwable)
}

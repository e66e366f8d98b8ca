/*
 * Callbacks the presenter uses to update the interview-video screen.
 */
package io.ralsavio.job.ui.signup.interview.video.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupInterviewVideoView : BaseView {
    fun enableNextButton()
    fun showStartNavigation()
    fun showMessageError(error: Throwable)
}

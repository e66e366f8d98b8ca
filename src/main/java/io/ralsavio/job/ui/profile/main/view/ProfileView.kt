/*
 * Callbacks a profile screen implements so its driving code can show the motivation dashboard,
 * report errors, reflect user or pause changes, and start onboarding or signup.
 */
package io.ralsavio.job.ui.profile.main.view

import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.view.BaseView

interface ProfileView : BaseView {
    fun displayMotivationDashboard(motivationLevels: List<MotivationLevel>)
    fun displayError(error: Throwable)
    fun onUserUpdated(user: User)
    fun onPauseCanceled(user: User)
    fun onPauseCanceledError(error: Throwable)
    fun startOnboardingFlow()
    fun startSignupFlow()
}

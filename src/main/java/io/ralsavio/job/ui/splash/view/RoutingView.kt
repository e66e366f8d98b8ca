/*
 * Callbacks a routing presenter uses to open the next screen, show a database error, or restart
 * the app.
 */
package io.ralsavio.job.ui.splash.view

import io.ralsavio.job.ui.base.view.BaseView

interface RoutingView : BaseView {
    fun startLoginActivity()
    fun startNavigationActivity()
    fun startSignupFlow(isSubStatusChange: Boolean)
    fun startStartupFlow()
    fun startOnboardingFlow()
    fun showDatabaseError(error: Throwable)
    fun triggerRestart()
}

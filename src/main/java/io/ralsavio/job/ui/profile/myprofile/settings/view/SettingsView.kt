/*
 * Callbacks the settings presenter uses to hand the fragment a loaded user or an error.
 */
package io.ralsavio.job.ui.profile.myprofile.settings.view

import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.view.BaseView

interface SettingsView : BaseView {

	fun onUserUpdated(user: User)
	fun showErrorMessage(error: Throwable)
}

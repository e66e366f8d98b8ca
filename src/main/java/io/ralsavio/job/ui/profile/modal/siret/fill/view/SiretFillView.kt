/*
 * Screen callbacks for two navigation targets and for the success or failure of a SIRET request.
 */
package io.ralsavio.job.ui.profile.modal.siret.fill.view

import io.ralsavio.job.ui.base.view.BaseView

interface SiretFillView: BaseView {
	// DISPLAY
	fun navigateToUpdateContract()
	fun navigateToHiddenFragment()

	fun onSiretRequestSuccess()
	fun onSiretRequestError(error: Throwable)
}

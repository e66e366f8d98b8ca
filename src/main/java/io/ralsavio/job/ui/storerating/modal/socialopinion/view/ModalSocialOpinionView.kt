/*
 * Declares closeView, which the opinion modal activity implements.
 */
package io.ralsavio.job.ui.storerating.modal.socialopinion.view

import io.ralsavio.job.ui.base.view.BaseView

interface ModalSocialOpinionView : BaseView {
	fun closeView()
}

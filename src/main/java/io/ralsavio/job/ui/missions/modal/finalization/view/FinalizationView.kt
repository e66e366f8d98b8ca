/*
 * A view contract for the finalization screen that adds nothing to BaseView.
 */
package io.ralsavio.job.ui.missions.modal.finalization.view

import io.ralsavio.job.ui.base.view.BaseView

interface FinalizationView : BaseView {

}

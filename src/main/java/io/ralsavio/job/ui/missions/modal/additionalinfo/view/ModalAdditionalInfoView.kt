/*
 * Marker view interface that adds no members to BaseView.
 */
package io.ralsavio.job.ui.missions.modal.additionalinfo.view

import io.ralsavio.job.ui.base.view.BaseView

interface ModalAdditionalInfoView : BaseView {

}

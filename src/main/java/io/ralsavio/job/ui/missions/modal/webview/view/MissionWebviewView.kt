/*
 * Screen callbacks: show an error, or navigate to mission detail.
 */
package io.ralsavio.job.ui.missions.modal.webview.view

import io.ralsavio.job.ui.base.view.BaseView

interface MissionWebviewView : BaseView {
    fun showError(isTypeForm : Boolean)
    fun navigateToMissionDetailFragment()
}

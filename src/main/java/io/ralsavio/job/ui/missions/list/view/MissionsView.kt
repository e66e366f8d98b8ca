/*
 * View contract for the missions screen that adds nothing to BaseView.
 */
package io.ralsavio.job.ui.missions.list.view

import io.ralsavio.job.ui.base.view.BaseView

interface MissionsView : BaseView

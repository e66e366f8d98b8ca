/*
 * Marker view contract for navigation screens, adding nothing beyond BaseView.
 */
package io.ralsavio.job.ui.navigation.view

import io.ralsavio.job.ui.base.view.BaseView

interface NavigationView : BaseView

package io.ralsavio.job.ui.base.view

/**
 * Marker for the views of bottom sheets; the bound of BaseBottomSheetPresenter's view type.
 */
interface BaseBottomSheetView

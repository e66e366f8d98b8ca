package io.ralsavio.job.ui.profile.location.selection.callback

import io.ralsavio.job.ui.widget.callback.BaseSwipeToDeleteCallback

/**
 * Swipe an address to the left to delete it; the selection sheet says what onSwiped does.
 */
abstract class LocationSwipeToDeleteCallback : BaseSwipeToDeleteCallback()

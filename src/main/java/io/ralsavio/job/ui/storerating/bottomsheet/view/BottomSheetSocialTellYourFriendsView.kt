package io.ralsavio.job.ui.storerating.bottomsheet.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

/**
 * View for the social tell-your-friends bottom sheet
 */
interface BottomSheetSocialTellYourFriendsView : BaseBottomSheetView

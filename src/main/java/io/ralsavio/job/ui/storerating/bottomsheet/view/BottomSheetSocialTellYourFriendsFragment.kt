package io.ralsavio.job.ui.storerating.bottomsheet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetSocialTellYourFriendsBinding
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.storerating.bottomsheet.presenter.BottomSheetSocialTellYourFriendsPresenter
import io.ralsavio.job.utils.DeviceUtils
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.openLinkActionInExternalBrowser
import io.ralsavio.job.utils.extension.openMapsAction
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class BottomSheetSocialTellYourFriendsFragment :
    BaseBottomSheetFragment<
        BottomSheetSocialTellYourFriendsView,
        BottomSheetSocialTellYourFriendsPresenter<BottomSheetSocialTellYourFriendsView>
        >("BottomSheetSocialTellYourFriendsFragment"),
    BottomSheetSocialTellYourFriendsView {

    /**
     * Set by the store and Google buttons just before leaving the app; onResume reads it so the
     * modal closes once the user comes back.
     */
    private var mIsGoOutApp: Boolean = false

    companion object {
        fun newInstance() = BottomSheetSocialTellYourFriendsFragment()
        const val BOTTOM_SHEET_SOCIAL_TELL_YOUR_FRIENDS_TAG = "bottom_sheet_social_tell_your_friends_tag"
        private const val MAP_PARAMETER_FOR_STUDENT_POP = "geo:0,0?q=Student+Pop"
        private const val PERCENTAGE_BOTTOM_SHEET_FOR_BIG_SCREEN = 0.8
        private const val PERCENTAGE_BOTTOM_SHEET_FOR_SMALL_SCREEN = 0.9
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // The click handlers cast mBinding to this binding type, so the layout inflated here must
        // stay the same.
        setBinding(FragmentBottomSheetSocialTellYourFriendsBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Init view
        initView()
    }

    /**
     * The first onResume runs with the flag still false, so the sheet stays open until the user
     * has actually gone out to the store or maps and returned.
     */
    override fun onResume() {
        Timber.d("onResume")
        super.onResume()

        // check if the user is directed to go to the app store its opinion
        if (mIsGoOutApp) {
            // leave this activity as modal
            mParentActivity.leaveActivityAsModal()
        }
    }

    //region private method

    /**
     * Init my view
     */
    private fun initView() {
        Timber.d("initView")

        // init store clickable button
        initStoreButton()

        // init google clickable button
        initGoogleButton()

        // init link to exit button
        initLinkButton()
    }

    /**
     * init store button to rate the app on the store
     */
    private fun initStoreButton() {
        Timber.d("initStoreButton")

        val bottomSheetSocialTellYourFriendsStoreCta = (mBinding as FragmentBottomSheetSocialTellYourFriendsBinding).bottomSheetSocialTellYourFriendsStoreCta
        // The flag must be set before the external app opens, or the return to this screen would
        // not close the modal.
        bottomSheetSocialTellYourFriendsStoreCta.setSafeOnClickListener {

            // check if user is directed to go to the app store its opinion
            mIsGoOutApp = true

            // track analytics
            (mPresenter as BottomSheetSocialTellYourFriendsPresenter<BaseBottomSheetView>)
                .sendAppFeedback(AppFeedback(storeRatingLevelTwo = 1))
            // When mixpanelManager is null the event is skipped, but the feedback above is still
            // sent.
            StudentApplication.getInstance().mixpanelManager
                ?.eventStoreRatingClicked("Store")

            // open desired url
            context?.openLinkActionInExternalBrowser("https://play.google.com/store/apps/details?id=io.ralsavio.job&amp;hl=fr")
        }
    }

    /**
     * init goolge button for external feedback
     */
    private fun initGoogleButton() {
        Timber.d("initGoogleButton")

        val bottomSheetSocialTellYourFriendsGoogleCta = (mBinding as FragmentBottomSheetSocialTellYourFriendsBinding).bottomSheetSocialTellYourFriendsGoogleCta
        bottomSheetSocialTellYourFriendsGoogleCta.setSafeOnClickListener {

            // check if user is directed to go to the app store its opinion
            mIsGoOutApp = true

            // track analytics
            StudentApplication.getInstance().mixpanelManager?.eventStoreRatingClicked("Google business")
            (mPresenter as BottomSheetSocialTellYourFriendsPresenter<BaseBottomSheetView>)
                .sendAppFeedback(AppFeedback(storeRatingLevelTwoOption = 1))

            // open maps option
            context?.openMapsAction(MAP_PARAMETER_FOR_STUDENT_POP)
        }
    }

    /**
     * init link button to exit
     */
    private fun initLinkButton() {
        Timber.d("initLinkButton")

        val bottomSheetSocialTellYourFriendsLink = (mBinding as FragmentBottomSheetSocialTellYourFriendsBinding).bottomSheetSocialTellYourFriendsLink
        // This button closes the modal directly rather than through onResume, because the user
        // never leaves the app.
        bottomSheetSocialTellYourFriendsLink.setSafeOnClickListener {

            // track analytics
            StudentApplication.getInstance().mixpanelManager?.eventStoreRatingDeclined("Second screen")
            (mPresenter as BottomSheetSocialTellYourFriendsPresenter<BaseBottomSheetView>)
                .sendAppFeedback(AppFeedback(storeRatingLevelTwoNo = 1))

            // close the current activity
            mParentActivity.leaveActivityAsModal()
        }
    }

    //endregion

    //region the presenter
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // The click handlers cast mPresenter to this class, so it must keep returning this
        // presenter type.
        return BottomSheetSocialTellYourFriendsPresenter<BottomSheetSocialTellYourFriendsView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }
    //endregion

    //region the offset view
    override fun initOffset(fragmentName: String): Double {
        // Normal or small devices get 0.9 and larger ones get 0.8, giving the sheet more room
        // where the screen is short.
        return if (DeviceUtils.isANormalOrSmallDevice(mParentActivity)) {
            PERCENTAGE_BOTTOM_SHEET_FOR_SMALL_SCREEN
        } else {
            PERCENTAGE_BOTTOM_SHEET_FOR_BIG_SCREEN
        }
    }
    //endregion
}

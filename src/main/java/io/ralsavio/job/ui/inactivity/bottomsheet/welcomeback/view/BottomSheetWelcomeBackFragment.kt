/*
 * Shows a bottom sheet greeting a user back from pause, using gendered strings and the session
 * user's first name. On creation it logs a display event, inflates its binding and fills the
 * texts. If the user's first flow step has type back_from_pause, it asks the presenter to send the
 * back-from-pause request. The presenter answers through onWelcomeBackSuccess, which only logs, or
 * showErrorMessage. The primary button opens menu index 0 and the secondary one posts a fragment
 * result for the pause sheet; both then dismiss the sheet.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentBottomSheetWelcomeBackBinding
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.presenter.BottomSheetWelcomeBackPresenter
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

class BottomSheetWelcomeBackFragment :
    BaseBottomSheetFragment<BottomSheetWelcomeBackView, BottomSheetWelcomeBackPresenter<BottomSheetWelcomeBackView>>(
        "BottomSheetWelcomeBackFragment"
    ),
    BottomSheetWelcomeBackView {

    companion object {

        /**
         * Returned by initOffset as the sheet's offset fraction for every fragment name.
         */
        private const val PERCENTAGE_BOTTOM_SHEET_WELCOME_BACK = 0.80

        fun newInstance(): BottomSheetWelcomeBackFragment {
            return BottomSheetWelcomeBackFragment()
        }
    }

    // Variables
    private val mCurrentUser: User? by lazy { StudentSession.getCurrentUser() }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // This unchecked cast relies on generic type erasure, which is why the warning is
        // suppressed above.
        return BottomSheetWelcomeBackPresenter<BottomSheetWelcomeBackView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        StudentApplication.instance.mixpanelManager?.eventBackFromPauseDisplayed()
        // setBinding must run before mBinding is read, here for the root and later in
        // onViewCreated and initView.
        setBinding(FragmentBottomSheetWelcomeBackBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        // Base setup runs first; the title below falls back to an empty first name when the
        // session has no user.
        super.onViewCreated(view, savedInstanceState)

        (mBinding as FragmentBottomSheetWelcomeBackBinding).bottomSheetWelcomeBackTitle.text =
            R.string.profile_come_back_title.getResourceWithGender(
                mParentActivity,
                mCurrentUser?.firstName ?: ""
            )

        initView()

        // Only the first step is checked. A null user, null steps or an empty list skip the
        // request, so the sheet shows without sending it.
        mCurrentUser?.flowSteps?.let {
            if (it.isNotEmpty()) {
                if (mCurrentUser?.flowSteps?.first()?.type == "back_from_pause") {
                    (mPresenter as BottomSheetWelcomeBackPresenter<*>).backFromPause()
                }
            }
        }
    }

    /*
     * --------------------  Override methods  --------------------
     */

    override fun initOffset(fragmentName: String): Double {
        // The fragment name is ignored; the offset is always 0.80.
        return PERCENTAGE_BOTTOM_SHEET_WELCOME_BACK
    }

    /*
     * --------------------  View methods  --------------------
     */

    override fun onWelcomeBackSuccess() {
        Timber.d("onWelcomeBackSuccess")
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        // Presenter errors go to the base class's generic error display.
        showError(error)
    }

    /**
     * Allows to init ui
     */
    private fun initView() {
        Timber.d("initView")
        val binding = mBinding as FragmentBottomSheetWelcomeBackBinding

        binding.bottomSheetWelcomeBackDescriptionSubtitle.text = R.string.profile_pause_motivation_subtitle.getResourceWithGender(mParentActivity)

        binding.bottomSheetWelcomeBackPrimaryButton.text = R.string.profile_pause_confirm.getResourceWithGender(mParentActivity)

        // The host must be a NavigationActivity for this cast; menu index 0 opens before the sheet
        // closes.
        binding.bottomSheetWelcomeBackPrimaryButton.setOnClickListener {
            (mParentActivity as NavigationActivity).navigateToMenu(0)
            // dismissAllowingStateLoss lets the sheet close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }

        binding.bottomSheetWelcomeBackSecondaryButton.setOnClickListener {
            // An empty bundle is posted under this key to whatever listener registered for it;
            // only the key carries meaning.
            setFragmentResult(
                "pause_show_bottom_sheet_pause_request_key",
                bundleOf()
            )
            dismissAllowingStateLoss()
        }
    }
}

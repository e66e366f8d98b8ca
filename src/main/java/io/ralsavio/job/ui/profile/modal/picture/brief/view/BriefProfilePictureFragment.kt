/*
 * Shows a full-screen modal that steps through pager pages with a dot indicator and then opens a
 * photo chooser bottom sheet. onViewCreated sets up the header, the pager and the next button, in
 * that order. The pager's page callback writes selectedTabPosition, and the next button reads it
 * to decide whether to advance or to open the chooser. The two boolean arguments choose the header
 * text and are passed on to the chooser.
 */
package io.ralsavio.job.ui.profile.modal.picture.brief.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBriefProfilePictureBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.picture.brief.adapter.BriefProfilePictureAdapter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class BriefProfilePictureFragment :
    BaseFragment<BaseView, BasePresenter<BaseView>>("BriefProfilePictureFragment") {
    private var briefProfilePictureAdapter: BriefProfilePictureAdapter? = null
    /**
     * Holds the last page the pager reported. As a fragment field it survives view recreation, and
     * initViewpager restores the pager to it.
     */
    private var selectedTabPosition = 0
    private val argFromOnboarding by lazy { arguments?.getBoolean("arg_from_onboarding") ?: false }
    private val argFromOnboardingValidation by lazy { arguments?.getBoolean("arg_from_onboarding_validation") ?: false }
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initPresenter(): BasePresenter<BaseView>? { return null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentBriefProfilePictureBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initViewpager()
        initNextButton()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        briefProfilePictureAdapter = null
        // Each initViewpager registers a fresh callback, so removing it here stops a pager whose
        // view is being torn down from calling into this fragment.
        onPageChangeCallback?.let {
            (mBinding as FragmentBriefProfilePictureBinding).briefProfilePictureViewPager.unregisterOnPageChangeCallback(it)
        }
        super.onDestroyView()
    }

    /** UI **/

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentBriefProfilePictureBinding).briefProfilePictureHeader.run {
            headerBack.visibility = View.VISIBLE
            headerBack.setSafeOnClickListener { mParentActivity.leaveFragmentModal() }
            // Either flag being set selects the onboarding title; the profile title shows only
            // when both are false. For example, opening from onboarding validation alone gives the
            // onboarding text.
            headerTitle.text = if (!argFromOnboarding && !argFromOnboardingValidation) {
                R.string.profile_change_picture_brief_header.getResourceWithGender(
                    mParentActivity
                )
            } else {
                R.string.onboarding_change_picture_brief_header.getResourceWithGender(
                    mParentActivity
                )
            }
        }
    }

    private fun initViewpager() {
        Timber.d("initViewpager")
        briefProfilePictureAdapter =
            BriefProfilePictureAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTabPosition = position
            }
        }
        (mBinding as FragmentBriefProfilePictureBinding).run {
            briefProfilePictureViewPager.adapter = briefProfilePictureAdapter
            briefProfilePictureViewPager.offscreenPageLimit = 4
            // Returns to the page last seen before the view was recreated; on first creation this
            // is page 0.
            briefProfilePictureViewPager.setCurrentItem(selectedTabPosition)
            briefProfilePictureViewPager.registerOnPageChangeCallback(onPageChangeCallback!!)
            // Child 0 of a ViewPager2 is its inner RecyclerView, so turning off its overscroll
            // removes the edge glow when swiping past the first or last page.
            val childView: View? = briefProfilePictureViewPager.getChildAt(0)
            childView?.overScrollMode = View.OVER_SCROLL_NEVER
            // The empty configure lambda leaves each tab without text or icon, so the tab layout
            // shows one plain tab per page and marks the current one.
            TabLayoutMediator(
                briefProfilePictureDotsIndicator,
                briefProfilePictureViewPager,
            ) { _, _ ->
            }.attach()
        }
    }

    private fun initNextButton() {
        Timber.d("initNextButton")
        (mBinding as FragmentBriefProfilePictureBinding).run {
            briefProfilePictureCtaNext.isSelected = true
            briefProfilePictureCtaNext.setOnClickListener {
                // Pages 0, 1 and 2 advance by one, and any other page opens the photo chooser. For
                // example, on page 2 a tap moves to page 3, and a second tap there opens the
                // chooser.
                if (selectedTabPosition == 0 || selectedTabPosition == 1 ||
                    selectedTabPosition == 2
                ) {
                    val nextPosition = briefProfilePictureViewPager.currentItem + 1
                    briefProfilePictureViewPager.currentItem = nextPosition
                } else {
                    changeProfilePicture()
                }
            }
        }
    }

    private fun changeProfilePicture() {
        Timber.d("changeProfilePicture")
        val modalFragment =
            BottomSheetPhotoChooserFragment.newInstance(argFromOnboarding, argFromOnboardingValidation)
        modalFragment.show(childFragmentManager, "BottomSheetPhotoChooserFragment")
    }
}

/*
 * Shows the user's own profile screen: a header with a back button, title and version text, a
 * two-page pager with matching tabs, and a logout button that asks for confirmation. Its arguments
 * pick the starting page and a deep link that is handed to the first page. onViewCreated builds
 * the header, then the pager and tabs, then the logout button. onDestroyView releases the adapter,
 * tab listeners and dialog that those steps created. No presenter is used.
 */
package io.ralsavio.job.ui.profile.myprofile.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentMyProfileBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.myprofile.main.adapter.MyProfileAdapter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.setStyle

import timber.log.Timber

class MyProfileFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("MyProfileFragment") {

    companion object {
        /**
         * These keys are the same strings that MyProfileFragmentArgs writes, so a bundle built by
         * that class is read here directly.
         */
        const val TAB_SELECTED = "tab_selected"
        const val DEEP_LINK = "deepLink"
        const val TAB_EDIT_INFO = 0
        const val TAB_SETTINGS = 1
    }

    // Resources
    private var mMyProfileAdapter: MyProfileAdapter? = null
    /**
     * Tab titles are indexed by pager position, so their order must match MyProfileAdapter's
     * TAB_EDIT and TAB_SETTING.
     */
    private val titleArray = arrayOf(R.string.profile_infos_uptitle, R.string.profile_settings_uptitle)

    // Extra
    private val mPageSelected: Int by lazy {
        // Read once on first use. With no arguments or no key, page 0 is shown; for example,
        // tab_selected 1 opens the settings page.
        arguments?.getInt(TAB_SELECTED) ?: 0
    }
    private val mDeepLink: String by lazy {
        // An absent deep link becomes an empty string, which the adapter passes unchanged to the
        // first page.
        arguments?.getString(DEEP_LINK) ?: ""
    }

    // Alert
    private var mAlertDialog: AlertDialog? = null

    override fun init(state: Bundle?) {
        Timber.d("init")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        val binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        setBinding(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initViewpager()
        initView()
    }

    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // The adapter, tab listener and dialog are tied to this view, so they are dropped before
        // the base class tears the view down. Cancelling keeps an open logout dialog from
        // outliving the view.
        mMyProfileAdapter = null
        (mBinding as FragmentMyProfileBinding).myProfileTabLayout.clearOnTabSelectedListeners()
        mAlertDialog?.cancel()
        mAlertDialog = null
        super.onDestroyView()
    }

    /**************************
     *          Init          *
     **************************/

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentMyProfileBinding).myProfileHeaderContainer.apply {
            headerBack.apply {
                visibility = View.VISIBLE
                // Back goes through the activity's back dispatcher, so any registered back
                // callbacks run just as they would for a system back press.
                setSafeOnClickListener { mParentActivity.onBackPressedDispatcher.onBackPressed() }
            }
            headerTitle.text = R.string.profile_settings_title.getResourceWithGender(mParentActivity)
            headerVersion.apply {
                visibility = View.VISIBLE
                text = getString(R.string.profile_infos_version, "3.31.0")
            }
        }
    }

    private fun initViewpager() {
        Timber.d("initViewpager")
        mMyProfileAdapter = MyProfileAdapter(childFragmentManager, lifecycle, mDeepLink)
        (mBinding as FragmentMyProfileBinding).apply {
            myProfilePager.adapter = mMyProfileAdapter
            // The current item is set before the mediator attaches, so the tab matching
            // mPageSelected is the one selected when the tabs are built.
            myProfilePager.setCurrentItem(mPageSelected, false)
            // With a limit equal to the page count, both pages stay created while the user
            // switches between tabs.
            myProfilePager.offscreenPageLimit = MyProfileAdapter.TAB_COUNT
            TabLayoutMediator(myProfileTabLayout, myProfilePager) { tab, position ->
                tab.text = getString(titleArray[position])

                // The selection listener is added only after attach, so it never sees the initial
                // selection. The starting tab gets its selected style here instead.
                if (position == mPageSelected) {
                    applyTextStyle(tab, R.style.Text13SFPTSBBlack)
                }
            }.attach()
            // From here on, each selection change swaps styles: the newly selected tab gets the
            // selected style and the previously selected tab gets the unselected one.
            myProfileTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    Timber.d("onTabSelected")
                    applyTextStyle(tab, R.style.Text13SFPTSBBlack)

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Timber.d("onTabUnselected")
                    applyTextStyle(tab, R.style.Text13SFPTRBlack)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Restyles every TextView that is a direct child of the tab's view. A null tab or a null tab
     * view leaves everything unchanged.
     */
    private fun applyTextStyle(tab: TabLayout.Tab?, resId: Int) {
        Timber.d("applyTextStyle")
        tab?.view?.let {
            val tabGroup = it as ViewGroup
            for (i in 0 until tabGroup.childCount) {
                val view = tabGroup.getChildAt(i)
                if (view is TextView) {
                    view.setStyle(resId)
                }
            }
        }
    }


    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentMyProfileBinding).apply {
            // A tap first logs an analytics event through the application instance, then opens the
            // confirmation dialog.
            myProfileLogout.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventLogoutClicked()
                showAlertDialogLogout()
            }
        }
    }

    /**************************
     *      Alert Dialog      *
     **************************/

    private fun showAlertDialogLogout() {
        Timber.d("showAlertDialogLogout")
        // The dialog is kept in mAlertDialog so onDestroyView can cancel it. No only dismisses it,
        // while Yes calls blockClickOnView(true) and then logs the session out through
        // StudentSession.
        mAlertDialog = AlertDialog.Builder(mParentActivity)
            .setMessage(R.string.alert_logout_message.getResourceWithGender(mParentActivity))
            .setNegativeButton(getString(R.string.alert_no_title)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.alert_yes_title) { _, _ ->
                blockClickOnView(true)
                StudentSession.logout(true, mParentActivity)
            }
            .show()
    }
}

/*
 * Shows the profile settings screen as a list of link items and sends each tapped item to an
 * action. After the view is created, the adapter is set up, the presenter is asked for the user,
 * and an RxBus subscription is opened. The presenter's onUserUpdated callback stores the user and
 * fills the adapter. Tapped items go by their type string to the emergency bottom sheet, the help
 * center, a mail chooser, the cookie screen, a web view or the debug screen. Choices made in the
 * emergency bottom sheet come back over RxBus and reuse the same help, mail and dial actions.
 */
package io.ralsavio.job.ui.profile.myprofile.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentProfileSettingsBinding
import io.ralsavio.job.domain.entity.SettingsLinkItem
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.helper.IntercomHelper
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.cookies.view.CookieActivity
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.profile.bottomsheet.emergency.view.BottomSheetEmergencyFragment
import io.ralsavio.job.ui.profile.myprofile.settings.adapter.SettingLinkAdapter
import io.ralsavio.job.ui.profile.myprofile.settings.presenter.SettingsPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginBottomItemDecoration
import io.ralsavio.job.util.debug.DebugActivityLauncher
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.launchDialAction
import io.ralsavio.job.utils.extension.launchMailAction
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class SettingsFragment : BaseFragment<SettingsView, SettingsPresenter<SettingsView>>("SettingsFragment"), SettingsView {

	/**
	 * Kept from the first onViewCreated until onDestroy, so a recreated view does not subscribe to
	 * the bus a second time.
	 */
	private var mChoiceDisposable: Disposable? = null
	/**
	 * Set only in onUserUpdated; it is lateinit, so any read before that callback throws.
	 */
	private lateinit var mCurrentUser: User
	private var mLinkAdapter: SettingLinkAdapter? = null

	override fun init(state: Bundle?) {
		Timber.d("init")
		StudentApplication.instance.mixpanelManager?.eventSettingsDisplayed()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		Timber.d("onCreateView")
		setBinding(FragmentProfileSettingsBinding.inflate(inflater, container, false))
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Timber.d("onViewCreated")
		super.onViewCreated(view, savedInstanceState)
		// The adapter must exist before the user request, because onUserUpdated writes its items
		// through mLinkAdapter and a null adapter silently drops them.
		initLinkAdapter()
		(mPresenter as SettingsPresenter<*>).getUser()
		initListenEvent()
	}

	override fun onDestroyView() {
		Timber.d("onDestroyView")
		// Cleared with the view so the next onViewCreated builds a fresh adapter and decoration
		// for the new recycler.
		mLinkAdapter = null
		super.onDestroyView()
	}

	override fun onDestroy() {
		Timber.d("onDestroy")
		// Disposed here rather than in onDestroyView, matching initListenEvent, which subscribes
		// once per fragment instance.
		mChoiceDisposable?.dispose()
		super.onDestroy()
	}

	private fun initLinkAdapter() {
		Timber.d("initLinkAdapter")
		val recycler = (mBinding as FragmentProfileSettingsBinding).settingsRecycler
		if (mLinkAdapter == null) {
			mLinkAdapter = SettingLinkAdapter { clickOnItem(it) }
			recycler.isNestedScrollingEnabled = false
			recycler.adapter = mLinkAdapter
			recycler.addItemDecoration(MarginBottomItemDecoration(recycler.resources.getDimension(R.dimen.item_decoration_margin_15).toInt()))
		}
	}

	private fun updateList() {
		Timber.d("updateList")
		// Builds the items with DebugActivityLauncher's User extension addDebugLink; a null result
		// leaves the adapter's current list unchanged.
		val list = with(DebugActivityLauncher) { mCurrentUser.addDebugLink() }
		if (list != null) {
			mLinkAdapter?.settingsLinkItemList = list.toList()
		}
	}

	private fun clickOnItem(settingsLinkItem: SettingsLinkItem) {
		Timber.d("clickOnItem")
		// Chooses the action from the item's type string; a webview item without a link does
		// nothing.
		when (settingsLinkItem.type) {
			"emergency_call" -> BottomSheetEmergencyFragment().show(childFragmentManager, "BottomSheetEmergencyFragment")
			"intercom" -> openHelpCenter()
			"suggestion" -> sendMail()
			"privacy" -> mParentActivity.startActivity(CookieActivity.newIntent(mParentActivity, true))
			"webview" -> settingsLinkItem.link?.let { activity?.startActivityAsModal(LinkWebviewActivity.newIntent(mParentActivity, link = it)) }
			else -> {
				// Reached for every type not matched above, so any other type value opens the
				// debug screen.
				DebugActivityLauncher.startDebugActivity(mParentActivity)
			}
		}
	}

	// Reacts to the choice made in the emergency bottom sheet
	private fun initListenEvent() {
		Timber.d("initListenEvent")
		if (mChoiceDisposable == null)
			// Choice codes are the companion constants (0 help, 1 mail, 2 call); any other value
			// is ignored.
			mChoiceDisposable = RxBus.listen(RxEvent.EventEmergencyChoice::class.java).subscribe {
				when (it.choice) {
					EVENT_EMERGENCY_CHOICE_HELP -> openHelpCenter()
					EVENT_EMERGENCY_CHOICE_MAIL -> sendMail()
					// Dials the link of the user's first emergency_call item; if there is no such
					// item or it has no link, nothing happens.
					EVENT_EMERGENCY_CHOICE_CALL -> mCurrentUser.settingsLinkItems?.firstOrNull { it.type == "emergency_call" }?.let { callEmergency(it) }
				}
			}
	}

	private fun callEmergency(settingsLinkItem: SettingsLinkItem) {
		Timber.d("callEmergency")
		StudentApplication.instance.mixpanelManager?.eventCallClicked("settings")
		settingsLinkItem.link?.let { mParentActivity.launchDialAction(it) }
	}

	private fun openHelpCenter() {
		Timber.d("openHelpCenter")
		StudentApplication.instance.mixpanelManager?.eventHelpCenterClicked()
		IntercomHelper.openMainPage()
	}

	private fun sendMail() {
		Timber.d("sendMail")
		val complaintSuggestion = StudentApplication.instance.remoteConfigManager.getComplaintSuggestion().filterNotNull()
		// Labels are mapped from the same filtered list, so the dialog index maps straight back to
		// it: with three non-null suggestions, which runs from 0 to 2.
		val list = complaintSuggestion.map { it.label.getLabelValue(mParentActivity) }
		val builder = AlertDialog.Builder(mParentActivity)
		builder.setItems(list.toTypedArray()) { dialog, which ->
			val suggestion = complaintSuggestion[which]
			// Opens mail to the chosen suggestion's address with its localized subject, then
			// tracks the suggestion's event.
			builder.context.launchMailAction(suggestion.email, suggestion.subject.getLabelValue(builder.context))
			StudentApplication.instance.mixpanelManager?.eventHelpEmailClicked(suggestion.mixpanel)
			dialog.dismiss()
		}
		// Cancel has no listener, so it only closes the dialog.
		builder.setNegativeButton(R.string.alert_cancel_title.getResourceWithGender(builder.context), null)
		builder.setTitle(R.string.profile_settings_popup_suggestions_title.getResourceWithGender(builder.context))
		builder.show()
	}

	override fun initPresenter(): BasePresenter<BaseView> {
		Timber.d("initPresenter")
		// Unchecked cast so the presenter fits the base class's generic presenter type.
		return SettingsPresenter<SettingsView>() as BasePresenter<BaseView>
	}

	override fun onUserUpdated(user: User) {
		Timber.d("onUserUpdated")
		mCurrentUser = user
		updateList()
	}

	override fun showErrorMessage(error: Throwable) {
		Timber.e("showErrorMessage")
		showError(error)
	}

	companion object {

		/**
		 * Codes carried by EventEmergencyChoice; initListenEvent matches on them.
		 */
		const val EVENT_EMERGENCY_CHOICE_HELP: Int = 0
		const val EVENT_EMERGENCY_CHOICE_MAIL: Int = 1
		const val EVENT_EMERGENCY_CHOICE_CALL: Int = 2

		fun newInstance(): SettingsFragment {
			return SettingsFragment()
		}
	}
}

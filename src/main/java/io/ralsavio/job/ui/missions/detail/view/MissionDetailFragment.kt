/*
 * Shows and keeps up to date the detail screen of one user job (mission) and turns presenter
 * callbacks into UI. The arguments bundle may carry a detail that is drawn at once in
 * onViewCreated, and each onResume asks the presenter for the user and the mission state. The
 * presenter answers through showUserJobDetail or showLightUserJobDetail. Both store the detail in
 * mUserJobDetail and rerun displayView, which rebuilds every section from that one field. Results
 * marked as coming from the network are also compared with mOldUserJobDetail, the previous network
 * snapshot, to pick status bottom sheets, status-driven navigation and tag rebuilds. The
 * operations block is handed to OperationUserJobDetailView together with the binding, presenter,
 * coroutine scope and GPS-settings launcher, and the confirmation callbacks refresh the screen
 * before showing follow-up sheets.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnDetach
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.state.extensions.watchChannelAsState
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentMissionDetailBinding
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.domain.entity.HourPicking
import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.getContactTeam
import io.ralsavio.job.domain.entity.isStudentHoursDeclarationType
import io.ralsavio.job.domain.entity.shouldDisplayBecauseStaffed
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.chat.chat.view.ChatActivity
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.missions.bottomsheet.contact.view.BottomSheetOnSpotContactFragment
import io.ralsavio.job.ui.missions.bottomsheet.infos.view.BottomSheetInfosFragment
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.view.BottomSheetReportHoursBillingFragment
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view.BottomSheetReportHoursFragment
import io.ralsavio.job.ui.missions.detail.presenter.MissionDetailPresenter
import io.ralsavio.job.ui.missions.quiz.view.QuizActivity
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoActivity
import io.ralsavio.job.ui.widget.additionaldescription.adapter.AdditionalDescriptionAdapter
import io.ralsavio.job.ui.widget.banner.BannerSignificantView
import io.ralsavio.job.ui.widget.itemdecoration.MarginGapItemDecoration
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlaceData
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.CurrencyUtils.addCurrencySymbol
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.isInThePast
import io.ralsavio.job.utils.extension.loadSvg
import io.ralsavio.job.utils.extension.lightenColor
import io.ralsavio.job.utils.extension.openMapsAction
import io.ralsavio.job.utils.extension.launchAgendaAction
import io.ralsavio.job.utils.extension.equalsIgnoreOrder
import io.ralsavio.job.utils.extension.toArrayList
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.helper.MapsHelper
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber
import java.util.Calendar
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Implements MissionDetailView so the presenter can drive it. Every rendering method casts
 * mBinding to FragmentMissionDetailBinding, so none of them may run before onCreateView has called
 * setBinding.
 */
class MissionDetailFragment :
  BaseFragment<MissionDetailView, MissionDetailPresenter<MissionDetailView>>("MissionDetailFragment"),
  MissionDetailView {

  companion object {
    /**
     * Threshold in pixels for scrollY in manageChatButton: the chat call-to-action counts as
     * "scrolled to the bottom" only past 10 px and only when no further downward scroll is
     * possible.
     */
    private const val BOTTOM_OF_SCROLL_INDICATOR = 10
    /**
     * Positive direction for canScrollVertically, meaning "can still scroll down".
     */
    private const val SCROLL_DIRECTION = 1

    /**
     * Bundle key read by parseArgs. Its value is one of the ACTION_ constants below and is
     * consumed once by manageAction.
     */
    const val ARG_ACTION = "arg_action"
    const val ACTION_DISPLAY_QUIZ = "action_display_quiz"
    const val ACTION_OPEN_FEEDBACK_BOTTOM = "action_open_feedback_bottom"
    /**
     * Compared with the navigation argument argErrorToDisplayInFirst in onViewCreated; on a match
     * an expired-offer snack message is shown on top of the detail.
     */
    const val ERROR_AUTOSTAFF_PLACE_ALREADY_TAKEN = "ERROR_AUTOSTAFF_PLACE_ALREADY_TAKEN"

    /**
     * Writes the same keys that mArgJobId and mArgUserJobId read back. It does not set
     * "arg_user_job_detail", so a fragment opened with this bundle has no detail until the
     * presenter delivers one. jobId defaults to -1 when omitted.
     */
    fun getBundle(jobId: Int = -1, userJobId: Int, action: String): Bundle {
      return Bundle().apply {
        putInt("arg_job_id", jobId)
        putInt("arg_user_job_id", userJobId)
        putString(ARG_ACTION, action)
      }
    }
  }

  private val args: MissionDetailFragmentArgs by navArgs()
  /**
   * Lazy, so navArgs is only resolved on first access, in onViewCreated.
   */
  private val mArgErrorToDisplayInFirst by lazy { args.argErrorToDisplayInFirst }
  /**
   * Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when there are no
   * arguments at all. A bundle without "arg_job_id" yields 0, not -1.
   */
  private val mArgJobId by lazy { arguments?.getInt("arg_job_id") ?: -1 }
  private val mArgUserJobId by lazy { arguments?.getInt("arg_user_job_id") ?: 0 }
  /**
   * Holds the one-shot action from the arguments. manageAction clears it so later redraws of the
   * same fragment do not reopen the quiz or feedback modal.
   */
  private var mArgAction: String = ""
  /**
   * Detail currently rendered. Every init and update method reads only this field, so assigning it
   * and then calling displayView is the only way to refresh the screen.
   */
  private var mUserJobDetail: UserJobDetail? = null
  private var mAdditionalDescriptionAdapter: AdditionalDescriptionAdapter? = null
  /**
   * Last detail that came from the network. checkStatus and initTags diff against it. It is
   * cleared in onDestroyView, so the first network result after a view recreation rebuilds the
   * tags and may trigger status navigation again.
   */
  private var mOldUserJobDetail: UserJobDetail? = null
  /**
   * Built lazily in initOperationView with the current binding. It is destroyed and nulled in
   * onDestroyView so the next view gets a fresh instance.
   */
  private var mMissionDetailOperationView: OperationUserJobDetailView? = null
  private var mScrollListener: ViewTreeObserver.OnScrollChangedListener? = null
  /**
   * Created once per fragment instance in initQuizDisposable and disposed in onDestroy rather than
   * onDestroyView, so it outlives individual views.
   */
  private var mQuizMandatoryDisposable: Disposable? = null
  private var mUnreadMessageCount: LiveData<Int>? = null
  /**
   * Registered as a property initializer, so registration happens while the fragment is
   * constructed, as the Activity Result API requires before the fragment is created.
   */
  private val resolutionForResult: ActivityResultLauncher<IntentSenderRequest> =
    registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
      if (activityResult.resultCode == Activity.RESULT_OK) {
        // Only RESULT_OK restarts geolocation through the operation view. A cancelled GPS-settings
        // dialog leaves everything as it is.
        Timber.d("resolutionForResult - REQUEST_ENABLE_GPS_SETTINGS - RESULT_OK")
        mMissionDetailOperationView?.startGeolocation()
      }
    }

  override fun init(state: Bundle?) {
    Timber.d("init")
    // Fills mUserJobDetail and mArgAction from the arguments bundle.
    parseArgs()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    Timber.d("onCreateView")
    // Must happen before onViewCreated, since every section setter casts mBinding to this binding
    // type.
    setBinding(FragmentMissionDetailBinding.inflate(inflater, container, false))
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.d("onViewCreated")
    super.onViewCreated(view, savedInstanceState)
    // Draws the detail from the arguments (or the one kept from a previous view) right away
    // instead of waiting for the presenter.
    mUserJobDetail?.let { showUserJobDetail(it) }
    if (mArgErrorToDisplayInFirst == ERROR_AUTOSTAFF_PLACE_ALREADY_TAKEN) {
      displayAutoStaffError()
    }
  }

  override fun onResume() {
    Timber.d("onResume")
    // Every resume re-requests the user and the mission state, so the screen refreshes after
    // returning from any screen this fragment starts.
    super.onResume()
    (mPresenter as MissionDetailPresenter<BaseView>).getUser()
    (mPresenter as MissionDetailPresenter<BaseView>).isMissionInProgress(mArgJobId, mArgUserJobId)
    // The shimmer is displayed from the parent activity but it needs to be stopped when data is displayed
    if (mUserJobDetail != null) {
      // When a detail already exists, no new presenter result may arrive before the shimmer must
      // stop, so it is stopped here directly.
      stopShimmer()
    }
  }

  override fun onDestroyView() {
    Timber.d("onDestroyView")
    // Releases the operation view, which holds this binding, and nulls it so initOperationView
    // rebuilds it against the next binding.
    mMissionDetailOperationView?.destroyView()
    mMissionDetailOperationView = null
    val binding = mBinding as FragmentMissionDetailBinding
    // Detaching adapter and layout manager and nulling mAdditionalDescriptionAdapter makes
    // initAdditionalDescription build a new adapter and add its item decoration again for the next
    // view.
    binding.jobDetailAdditionalDescriptionRv.adapter = null
    binding.jobDetailAdditionalDescriptionRv.layoutManager = null
    mAdditionalDescriptionAdapter = null
    binding.jobDetailHeaderMessageNotification.stopAnimation()
    // With the snapshot cleared, initTags treats the next result as new and checkStatus treats any
    // non-null status as a change.
    setOldUserJobDetail(null)
    super.onDestroyView()
  }

  override fun onDestroy() {
    Timber.d("onDestroy")
    // Disposes only a live subscription. The field is left as is, so a disposed subscription is
    // not recreated for this instance.
    mQuizMandatoryDisposable?.takeIf { it.isDisposed.not() }?.dispose()
    super.onDestroy()
  }

  /*
   * PRIVATE
   */

  private fun setOldUserJobDetail(userJobDetail: UserJobDetail?) {
    // Called with the new detail after displayView on network results and with null on view
    // destruction.
    Timber.d("setOldUserJobDetail")
    mOldUserJobDetail = userJobDetail
  }

  private fun parseArgs() {
    Timber.d("parseArgs")
    arguments?.let {
      // This key is not written by getBundle, so the detail is null unless the caller put the
      // parcelable in the arguments itself.
      mUserJobDetail = it.getParcelable("arg_user_job_detail")
      mArgAction = it.getString(ARG_ACTION) ?: ""
    }
  }

  private fun displayView() {
    // Rebuilds every section from mUserJobDetail on each call. initWaitingPaymentView and
    // initOperationView run before initChat because manageChatButton reads visibilities that
    // earlier steps set. manageAction runs last so a requested quiz or feedback modal opens over a
    // fully drawn screen.
    Timber.d("displayView")
    // Fires on every redraw, including refreshes of an already shown mission.
    StudentApplication.instance.mixpanelManager?.eventJobDetailsDisplayed()
    (mBinding as FragmentMissionDetailBinding).jobDetailContainer.visibility = View.VISIBLE
    initHeader()
    updateHeader()
    updateBanner()
    initTags()
    initDateAndPlace()
    initDeclarationHour()
    initReminderBanner()
    initAdditionalDescription()
    initQuizBanner()
    initReportHourBanner()
    initOverlayView()
    initWaitingPaymentView()
    initAdditionalJobInfoBlock()
    initTeam()
    initOperationView()
    initChat()
    manageAction()
  }

  private fun initHeader() {
    Timber.d("initHeader")
    (mBinding as FragmentMissionDetailBinding).jobDetailHeaderBack.setOnClickListener {
      // Back arrow closes the whole modal rather than popping a fragment.
      mParentActivity.leaveFragmentModal()
    }
  }

  private fun updateHeader() {
    // Amount is shown only when it is non-null and non-zero. For example, totalAmount 0.0 hides it
    // and 42.5 shows the formatted value with the currency symbol.
    Timber.d("updateHeader")
    val binding = mBinding as FragmentMissionDetailBinding
    binding.jobDetailHeaderCustomerName.text = mUserJobDetail?.customerName
    val amount = mUserJobDetail?.totalAmount
    if (amount != null && amount != 0.0) {
      if (mUserJobDetail?.isStudentHoursDeclarationType == true) {
        // For hours-declaration missions still in progress the total is an estimate, hence the "≈"
        // prefix. Finished ones and other mission types show the plain amount.
        if (mUserJobDetail?.isInProgress == true) {
          binding.jobDetailHeaderAmount.text =
            "≈" + CurrencyUtils.formatCurrencyDoubleToString(amount).addCurrencySymbol()
          binding.jobDetailHeaderAmount.visibility = View.VISIBLE
        } else {
          binding.jobDetailHeaderAmount.text =
            CurrencyUtils.formatCurrencyDoubleToString(amount).addCurrencySymbol()
          binding.jobDetailHeaderAmount.visibility = View.VISIBLE
        }
      } else {
        binding.jobDetailHeaderAmount.text =
          CurrencyUtils.formatCurrencyDoubleToString(amount).addCurrencySymbol()
        binding.jobDetailHeaderAmount.visibility = View.VISIBLE
      }
    } else {
      binding.jobDetailHeaderAmount.visibility = View.GONE
    }
    binding.jobDetailHeaderCategory.text = mUserJobDetail?.categoryName
    // A missing jobId is rendered as the literal text "null" inside the id label.
    binding.jobDetailHeaderId.text = R.string.job_details_id.getResourceWithGender(
      mParentActivity,
      mUserJobDetail?.jobId?.toString() ?: "null"
    )
    // Color.parseColor throws IllegalArgumentException on a malformed color string, so
    // categoryColor must be a parsable color.
    mUserJobDetail?.categoryColor?.let {
      binding.jobDetailHeaderCategory.setTextColor(Color.parseColor(it))
    }
  }

  private fun updateBanner() {
    Timber.d("updateBanner")
    val binding = mBinding as FragmentMissionDetailBinding
    // All banner fields are passed as they are, nulls included.
    binding.jobDetailBannerHeader.initBanner(
      mUserJobDetail?.bannerText,
      mUserJobDetail?.bannerBackgroundColor,
      mUserJobDetail?.bannerHelpUrl,
      mUserJobDetail?.bannerTextColor,
    )
    binding.jobDetailBannerDescription.initBannerDescription(
      mUserJobDetail?.bannerBackgroundColor,
      mUserJobDetail?.bannerDescription,
    )
  }

  private fun initTags() {
    // Chips are rebuilt only when there is no previous network snapshot or when the tag lists
    // differ ignoring order. Identical tags in another order keep the current chips.
    Timber.d("initTags")
    val binding = mBinding as FragmentMissionDetailBinding
    val oldTags = mOldUserJobDetail?.tags
    if (mUserJobDetail?.tags != null) {
      if (oldTags == null || mUserJobDetail?.tags?.equalsIgnoreOrder(oldTags) == false) {
        // An empty list returns before removeAllViews, so chips already on screen are left
        // untouched.
        if (mUserJobDetail?.tags?.isEmpty() == true) return
        Timber.d("initTags - after")

        binding.jobDetailTagsChipGroup.removeAllViews()

        binding.jobDetailTagsChipGroup.visibility = View.VISIBLE
        // Emoji takes precedence over picture, and picture over a plain label. Exactly one branch
        // builds each chip.
        mUserJobDetail?.tags?.forEach { tag ->
          val chip = LayoutInflater.from(context)
            .inflate(R.layout.view_chip_tag, binding.jobDetailTagsChipGroup, false) as Chip
          chip.text = tag.title.getLabelValue(
            mParentActivity,
            *(tag.params?.toTypedArray() ?: arrayOf())
          )

          // Background is the lightened category color. Without a category color the chip
          // background is set to null.
          chip.chipBackgroundColor =
            mUserJobDetail?.categoryColor?.let { ColorStateList.valueOf(it.lightenColor()) }

          // Prefixes the label with the emoji and two spaces, wrapped in a SpannedString.
          tag.emoji?.let {
            val builder = SpannableStringBuilder()
            builder.append("$it  ")
            builder.append(chip.text)
            chip.text = SpannedString(builder)
            binding.jobDetailTagsChipGroup.addView(chip)
          } ?: tag.picture?.let {
            chip.text = tag.title.getLabelValue(mParentActivity, *(tag.params?.toTypedArray() ?: arrayOf()))
            // The chip is added only once the SVG request finishes, on success with the image as
            // chip icon and on error without one.
            ImageRequest
              .Builder(mParentActivity)
              .data(tag.picture)
              .target(
                onError = {
                  binding.jobDetailTagsChipGroup.addView(chip)
                },
                onSuccess = { result ->
                  chip.chipIcon = result
                  binding.jobDetailTagsChipGroup.addView(chip)
                },
              )
              .build()
              .loadSvg(mParentActivity)
          } ?: kotlin.run {
            chip.text = tag.title.getLabelValue(mParentActivity, *(tag.params?.toTypedArray() ?: arrayOf()))
            binding.jobDetailTagsChipGroup.addView(chip)
          }
        }
      }
    }
  }

  private fun initDateAndPlace() {
    Timber.d("initDateAndPlace")
    // Defaults when no detail exists: in progress, no hours, no pins, zero duration and hours,
    // empty types. placeDetail wins over place when it is non-empty.
    val data = JobDatePlaceData(
      isInProgress = mUserJobDetail?.isInProgress ?: true,
      shouldDisplayHours = mUserJobDetail?.displayHours ?: false,
      shouldDisplayPins = mUserJobDetail?.displayPin ?: false,
      dateBegin = mUserJobDetail?.dateBegin,
      dateEnd = mUserJobDetail?.dateEnd,
      duration = mUserJobDetail?.duration ?: 0.0f,
      totalHours = mUserJobDetail?.totalHours ?: 0,
      coordinates = mUserJobDetail?.coordinate?.let { listOf(it) },
      place = if (mUserJobDetail?.placeDetail.isNullOrEmpty()
          .not()
      ) mUserJobDetail?.placeDetail else mUserJobDetail?.place,
      types = mUserJobDetail?.jobTypes ?: ArrayList()
    )
    (mBinding as FragmentMissionDetailBinding).jobDetailBlockJobDatePlace.initOrUpdateWithDetail(
      childFragmentManager,
      data,
      { openMaps(it) }
    ) { onAddToCalendar() }
  }

  private fun initDeclarationHour() {
    // hourPicking may be null. Picking a value opens the report-hours bottom sheet with it.
    Timber.d("initDeclarationHour")
    (mBinding as FragmentMissionDetailBinding).jobDetailDeclahourView.init(mUserJobDetail?.hourPicking) { hourPicking ->
      showReportHoursBottomSheet(hourPicking)
    }
  }

  private fun initReminderBanner() {
    Timber.d("initReminderBanner")
    val binding = mBinding as FragmentMissionDetailBinding
    // Shown only when the detail has a reminder banner. Nothing here sets it back to GONE.
    mUserJobDetail?.reminderBanner?.let { reminderBanner ->
      binding.jobDetailReminderBanner.visibility = View.VISIBLE
      binding.jobDetailReminderBanner.initView(reminderBanner)
    }
  }

  private fun initAdditionalDescription() {
    Timber.d("initAdditionalDescription")
    // The adapter is built once per view. The on-spot contact (first member of the contact team)
    // is fixed at that moment, while the description list is refreshed on every call below.
    if (mAdditionalDescriptionAdapter == null) {
      val onSpotContact = mUserJobDetail?.getContactTeam()?.firstOrNull()
      mAdditionalDescriptionAdapter =
        AdditionalDescriptionAdapter(fromProposal = false, onSpotContact, bannerDescriptionClick = { itemType ->
          StudentApplication.instance.mixpanelManager?.eventJobOnsiteContactBannerClicked()
          if (itemType == "banner_contact") {
            showOnSpotContactBottomSheet()
          }
        })
      (mBinding as FragmentMissionDetailBinding).jobDetailAdditionalDescriptionRv.apply {
        setHasFixedSize(false)
        // Lets the surrounding scroll view own scrolling, so the list expands inside the page.
        isNestedScrollingEnabled = false
        isFocusable = false
        adapter = mAdditionalDescriptionAdapter
        val top =
          resources.getDimension(R.dimen.additional_description_item_top_margin).toInt()
        // Inside the null check so the margin decoration is added once per adapter. Adding it on
        // every redraw would stack the margins.
        addItemDecoration(MarginGapItemDecoration(top))
      }
    }
    mUserJobDetail?.additionalDescriptions?.let {
      mAdditionalDescriptionAdapter?.setAdditionalDescriptionList(it)
    }
  }

  private fun initQuizBanner() {
    Timber.d("initQuizBanner")
    val binding = mBinding as FragmentMissionDetailBinding
    // The banner and the mandatory-quiz subscription depend only on a quiz being present on the
    // detail.
    if (mUserJobDetail?.quiz != null) {
      binding.jobDetailQuizBanner.visibility = View.VISIBLE
      val bannerData = BannerSignificantView.Builder()
        .setTitle(R.string.quiz_banner_title)
        .setDescription(R.string.quiz_banner_description)
        .setImage(R.drawable.img_quiz_100)
        .setButton(R.string.quiz_banner_button)
        .setButtonListener {
          StudentApplication.instance.mixpanelManager?.eventJobQuizBannerClicked()
          openQuizScreen()
        }
        .build()
      binding.jobDetailQuizBanner.initView(bannerData)
      initQuizDisposable()
    } else {
      binding.jobDetailQuizBanner.visibility = View.GONE
    }
  }

  private fun initQuizDisposable() {
    Timber.d("initQuizDisposable")
    val binding = mBinding as FragmentMissionDetailBinding
    // Subscribes once per fragment instance. A mandatory-quiz event opens the quiz as mandatory
    // only while the quiz banner is visible.
    if (mQuizMandatoryDisposable == null) {
      mQuizMandatoryDisposable = RxBus.listen(RxEvent.EventQuizMandatory::class.java)
        .subscribe {
          if (binding.jobDetailQuizBanner.visibility == View.VISIBLE) {
            openQuizScreen(true)
          }
        }
    }
  }

  internal fun openQuizScreen(isMandatory: Boolean = false) {
    Timber.d("openQuizScreen")
    // Requires both a quiz and a userJobId; if either is missing, nothing happens.
    mUserJobDetail?.quiz?.let { quiz ->
      mUserJobDetail?.userJobId?.let {
        startActivity(
          QuizActivity.newIntent(
            mParentActivity,
            quiz,
            it,
            isMandatory
          )
        )
      }
    }
  }

  private fun initReportHourBanner() {
    Timber.d("initReportHourBanner")
    val binding = mBinding as FragmentMissionDetailBinding
    // All four must hold: an hours-declaration mission, no hours picked yet, in progress, and
    // staffed. Otherwise the banner is hidden.
    if (mUserJobDetail?.isStudentHoursDeclarationType == true
      && mUserJobDetail?.hourPicking == null
      && mUserJobDetail?.isInProgress == true
      && mUserJobDetail?.shouldDisplayBecauseStaffed == true
    ) {
      binding.jobDetailDeclaHourBanner.visibility = View.VISIBLE
      val bannerData = BannerSignificantView.Builder()
        .setTitle(R.string.hours_declaration_banner_title)
        .setDescription(R.string.hours_declaration_banner_text)
        .setImage(R.drawable.img_checklist)
        .setButton(R.string.hours_declaration_banner_help_button)
        .setButtonListener {
          StudentApplication.instance.mixpanelManager?.eventDeclarationJobDetailsHoursBeforeBannerClicked()
          // Opens the help link taken from remote config for the current user in a web view that
          // does not close as a modal.
          mParentActivity.startActivity(
            LinkWebviewActivity.newIntent(
              mParentActivity,
              shouldCloseAsModal = false,
              isHelpLink = true,
              link = RemoteConfigManager
                .getHelpIntercomForCurrentUser().link?.helpIntercomDeclaHours.toString()
            )
          )
        }
        .build()
      binding.jobDetailDeclaHourBanner.initView(bannerData)
    } else {
      binding.jobDetailDeclaHourBanner.visibility = View.GONE
    }
  }

  private fun initAdditionalJobInfoBlock() {
    Timber.d("initAdditionalJobInfoBlock")
    // The explicit null check on mUserJobDetail is what the !! below relies on. The scroll view is
    // passed so the block can work with the page scroll.
    if (mUserJobDetail != null && mUserJobDetail?.additionalJobInfo != null) {
      val binding = mBinding as FragmentMissionDetailBinding
      binding.jobDetailAdditionalInfoViewView.visibility = View.VISIBLE
      binding.jobDetailAdditionalInfoViewView.initAdditionalInfo(
        mUserJobDetail!!,
        binding.jobDetailBodyScrollview,
        childFragmentManager,
      )
    }
  }

  private fun hideAdditionalJobInfoBlock() {
    // Used by the light detail. The next full displayView shows the block again only if
    // additionalJobInfo is present.
    Timber.d("hideAdditionalJobInfoBlock")
    (mBinding as FragmentMissionDetailBinding).jobDetailAdditionalInfoViewView.visibility = View.GONE
  }

  private fun initTeam() {
    Timber.d("initTeam")
    // Rebuilt on every redraw with the current child fragment manager.
    mUserJobDetail?.let {
      (mBinding as FragmentMissionDetailBinding).blockTeamContainer.initTeamPreviewSection(
        it,
        childFragmentManager
      )
    }
  }

  private fun initOverlayView() {
    Timber.d("initOverlayView")
    val binding = mBinding as FragmentMissionDetailBinding
    // Reset to GONE first so a mission that is no longer disabled loses the overlay on refresh.
    binding.jobDetailBodyOverlay.visibility = View.GONE
    if (mUserJobDetail?.disabled == true) {
      binding.jobDetailBodyOverlay.visibility = View.VISIBLE
      // An empty listener consumes clicks so content under the overlay cannot be used.
      binding.jobDetailBodyOverlayBody.setOnClickListener { /* disable click */ }
      binding.jobDetailBodyOverlayCta.setSafeOnClickListener {
        // Publishes a menu navigation event on the bus and then closes the modal.
        RxBus.publish(RxEvent.EventNavigateToMenu(0))
        mParentActivity.leaveFragmentModal()
      }
    }
  }

  /**
   * Defaults to the session user; onUserUpdated passes the freshly loaded one.
   */
  private fun initWaitingPaymentView(user: User? = StudentSession.getCurrentUser()) {
    Timber.d("initWaitingPaymentView")
    val binding = mBinding as FragmentMissionDetailBinding
    binding.jobDetailWaitingPaymentContainer.visibility = View.GONE
    // Only the five payment-related statuses produce text. Any other status yields "", which keeps
    // the container hidden.
    binding.jobDetailWaitingPaymentText.text = when (mUserJobDetail?.status) {
      "user_job_pending_payment" -> R.string.job_ending_paying_thanks.getResourceWithGender(
        mParentActivity
      )
      "user_job_finalized" -> R.string.job_ending_pending_payment_finalized.getResourceWithGender(
        mParentActivity
      )
      "user_job_pending_payment_other" -> R.string.job_ending_pending_payment_other.getResourceWithGender(
        mParentActivity
      )
      "user_job_pending_payment_equipment" -> R.string.job_ending_pending_payment_equipment.getResourceWithGender(
        mParentActivity
      )
      "user_job_pending_payment_first_mission" -> R.string.job_ending_pending_payment_first_mission.getResourceWithGender(
        mParentActivity
      )
      else -> ""
    }
    // Non-empty text means the container is shown. With no IBAN the message is replaced by the
    // bank-details prompt and a button to the payment screen. For example, "user_job_finalized"
    // with an empty IBAN shows the prompt and the button.
    if (binding.jobDetailWaitingPaymentText.text?.isNotEmpty() == true) {
      binding.jobDetailWaitingPaymentContainer.visibility = View.VISIBLE
      binding.jobDetailWaitingPaymentText.visibility = View.VISIBLE
      if (user?.iban.isNullOrEmpty()) {
        binding.jobDetailWaitingPaymentText.text = R.string.job_ending_bank_information_missing_text.getResourceWithGender(
          mParentActivity
        )
        binding.jobDetailWaitingPaymentButton.visibility = View.VISIBLE
        binding.jobDetailWaitingPaymentButton.initProgressButtonView(
          text = R.string.job_details_missing_bank_information_button.getResourceWithGender(
            mParentActivity
          ),
          backgroundColor = ContextCompat.getColor(
            binding.jobDetailWaitingPaymentButton.context,
            R.color.whiteSmoke
          ),
        )
        binding.jobDetailWaitingPaymentButton.setOnClickListener {
          mParentActivity.startActivity(
            PaymentInfoActivity.newIntent(mParentActivity)
          )
        }
      } else {
        binding.jobDetailWaitingPaymentButton.visibility = View.GONE
      }
    }
  }

  private fun initStatusBottomSheet() {
    Timber.d("initStatusBottomSheet")
    // Runs on every network result, whether or not the status changed. For the payment statuses
    // the IBAN sheet appears only while the session user has no IBAN; every other status maps to
    // null and shows nothing.
    val infoFragment: BottomSheetDialogFragment? = when (mUserJobDetail?.status) {
      "user_job_pending_staffed", "user_job_pending_backup", "user_job_pending_leader" ->
        BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_START, mUserJobDetail)
      "user_job_pending_withdraw" ->
        BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_TOO_LATE)
      "user_job_pending_confirmation_ready_for_tomorrow_late" ->
        BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_ON_TIME_TOMORROW)
      "user_job_finalized", "user_job_pending_payment_other",
      "user_job_pending_payment",
      "user_job_pending_payment_equipment",
      "user_job_pending_payment_first_mission" ->
        if (StudentSession.getCurrentUser()?.iban.isNullOrEmpty()) {
          BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_IBAN)
        } else {
          null
        }
      else -> null
    }
    infoFragment?.show(childFragmentManager, "BottomSheetInfosFragment")
  }

  private fun initChat() {
    Timber.d("initChat")
    val binding = mBinding as FragmentMissionDetailBinding

    // A null or zero channel id means there is no chat: the branch at the end hides both chat
    // entries and removes the scroll listener.
    if (mUserJobDetail?.streamChatChannelId != null && mUserJobDetail?.streamChatChannelId != 0L) {
      when {
        // The header icon is hidden for pending, pending-declined and declined statuses. It is
        // also hidden when disabled is anything but false, so a null disabled flag hides it too.
        mUserJobDetail?.status == "user_job_pending" -> binding.jobDetailHeaderChat.visibility =
          View.GONE
        mUserJobDetail?.status == "user_job_pending_declined" ->
          binding.jobDetailHeaderChat.visibility = View.GONE
        mUserJobDetail?.status == "user_job_declined" ||
          mUserJobDetail?.disabled != false ->
          binding.jobDetailHeaderChat.visibility = View.GONE
        else -> {
          binding.jobDetailHeaderChat.visibility = View.VISIBLE
          binding.jobDetailHeaderChat.setSafeOnClickListener {
            openChat("Icon")
          }
        }
      }

      // The bottom call-to-action is wired whatever the header icon's state, and its visibility
      // depends only on manageChatButton.
      initScrollListenerForChatButtons()
      manageChatButton()

      binding.missionDetailChatCta.setSafeOnClickListener {
        openChat("Detail Button")
      }

      Timber.d("initChat - cid: messaging:${mUserJobDetail?.streamChatChannelId}")
      // Watches the Stream channel "messaging:<id>" with a message limit of 1 in the fragment's
      // lifecycleScope. The read state's unread count is mapped to an Int, with no read state
      // counting as 0.
      mUnreadMessageCount = ChatClient.instance()
        .watchChannelAsState("messaging:${mUserJobDetail?.streamChatChannelId}", 1, lifecycleScope)
        .filterNotNull()
        .flatMapLatest { channelState -> channelState.read }
        .map { read -> read?.unreadMessages ?: 0 }
        .asLiveData()
      // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The badge
      // shows for any count above 0.
      mUnreadMessageCount?.observe(viewLifecycleOwner) { unreadCount ->
        binding.jobDetailHeaderMessageNotification.visibility =
          if (unreadCount > 0) View.VISIBLE else View.GONE
      }
    } else {
      resetScrollChangedListener()
      binding.missionDetailChatCtaContainer.visibility = View.GONE
      binding.jobDetailHeaderChat.visibility = View.GONE
    }
  }

  private fun hideChat() {
    Timber.d("hideChat")
    // Removes the scroll listener too, so a later scroll cannot bring the bottom call-to-action
    // back.
    resetScrollChangedListener()
    val binding = mBinding as FragmentMissionDetailBinding
    binding.missionDetailChatCtaContainer.visibility = View.GONE
    binding.jobDetailHeaderChat.visibility = View.GONE
  }

  private fun openChat(sourceChat: String) {
    Timber.d("openChat")
    // sourceChat is only the analytics label telling icon and bottom button apart.
    StudentApplication.instance.mixpanelManager?.eventJobChatClicked(sourceChat)
    mParentActivity.startActivity(
      ChatActivity.newIntent(
        requireContext(),
        mUserJobDetail?.streamChatChannelId,
      )
    )
  }

  private fun initScrollListenerForChatButtons() {
    Timber.d("initScrollListenerForChatButtons")
    // Recomputes the bottom chat button on every scroll of the page.
    mScrollListener = ViewTreeObserver.OnScrollChangedListener {
      if (binding != null) {
        manageChatButton()
      }
    }

    val view = (mBinding as FragmentMissionDetailBinding).jobDetailBodyScrollview
    val observer = view.viewTreeObserver
    observer?.addOnScrollChangedListener(mScrollListener)
    // Unregisters automatically when the scroll view detaches, so the observer does not keep
    // calling into a dead view.
    view.doOnDetach { resetScrollChangedListener() }
  }

  internal fun resetScrollChangedListener() {
    Timber.d("resetScrollChangedListener")
    val observer = (mBinding as FragmentMissionDetailBinding).jobDetailBodyScrollview.viewTreeObserver
    // Removes whatever listener mScrollListener currently refers to.
    observer?.removeOnScrollChangedListener(mScrollListener)
  }

  private fun manageChatButton() {
    Timber.d("manageChatButton")
    val binding = mBinding as FragmentMissionDetailBinding
    // canScroll is false once the page is at its bottom or too short to scroll.
    val canScroll: Boolean =
      binding.jobDetailBodyScrollview.canScrollVertically(SCROLL_DIRECTION)
    val scrolled: Boolean =
      binding.jobDetailBodyScrollview.scrollY > BOTTOM_OF_SCROLL_INDICATOR && !canScroll
    // True when none of the three primary buttons (confirmation, finish early, waiting payment) is
    // visible.
    val canDisplayOtherButton =
      (binding.blockOperations.missionDetailConfirmationButton.visibility != View.VISIBLE
        && binding.blockOperations.missionDetailFinishEarlyContainer.blockJobDetailFinishEarlyContainer.visibility != View.VISIBLE
        && binding.jobDetailWaitingPaymentContainer.visibility != View.VISIBLE)

    // For example, scrollY 250 at the very bottom shows the chat button even when the confirmation
    // button is visible. On a short page with scrollY 0, it shows only when no primary button is
    // visible.
    if (scrolled || canDisplayOtherButton) {
      binding.missionDetailChatCtaContainer.visibility = View.VISIBLE
    } else {
      binding.missionDetailChatCtaContainer.visibility = View.GONE
    }
  }

  private fun initOperationView() {
    Timber.d("initOperationView")
    val operationsDetailView = (mBinding as FragmentMissionDetailBinding).blockOperations.root

    // One instance per view. It receives the binding, this fragment, the presenter, the coroutine
    // scope and the GPS-settings launcher.
    if (mMissionDetailOperationView == null) {

      mMissionDetailOperationView = OperationUserJobDetailView(
        mBinding as FragmentMissionDetailBinding,
        this@MissionDetailFragment,
        mPresenter as MissionDetailPresenter<MissionDetailView>,
        lifecycleScope,
        resolutionForResult
      )
    }

    // Refreshed with each new detail, then the block is forced visible, undoing hideOperationView
    // from a light detail.
    mMissionDetailOperationView?.manageView(mUserJobDetail)

    operationsDetailView.visibility = View.VISIBLE
  }

  private fun hideOperationView() {
    Timber.d("hideOperationView")
    (mBinding as FragmentMissionDetailBinding).blockOperations.root.visibility = View.GONE
  }

  private fun manageAction() {
    Timber.d("manageAction")
    // Unknown or empty actions do nothing. In every case the action is cleared so it runs only
    // once.
    when (mArgAction) {
      ACTION_DISPLAY_QUIZ -> openQuizScreen()
      ACTION_OPEN_FEEDBACK_BOTTOM -> showFeedBackBottomSheet()
    }
    mArgAction = ""
  }

  private fun checkStatus() {
    Timber.d("checkStatus new = ${mUserJobDetail?.status} - old: ${mOldUserJobDetail?.status}")
    // Acts only when the status differs from the previous network snapshot. After a view
    // recreation the snapshot is null, so a matching status navigates again.
    if (mUserJobDetail?.status == mOldUserJobDetail?.status) return

    Timber.d("checkStatus - ${mUserJobDetail?.status}")
    // Only these three statuses move to dedicated screens; every other status stays on the detail.
    when (mUserJobDetail?.status) {
      "user_job_backup_pending_autostaff" -> navigateToBackupAutoStaffFragment()
      "user_job_backup_pending_acceptation" -> navigateToBackupAcceptationFragment()
      "user_job_pending_student_approval" -> navigateToBillingContestFragment()
    }
  }

  private fun showReportHoursBottomSheet(hourPicking: HourPicking) {
    Timber.d("showReportHoursBottomSheet")
    // No-op without a detail.
    mUserJobDetail?.let {
      val bottomSheetReportHoursFragment = BottomSheetReportHoursFragment.newInstance(it, hourPicking)
      bottomSheetReportHoursFragment.show(
        childFragmentManager,
        "BottomSheetReportHoursFragment"
      )
    }
  }

  private fun showOnSpotContactBottomSheet() {
    Timber.d("showOnSpotContactBottomSheet")
    // A missing userJobId becomes an empty string and a missing contact team an empty list.
    val contact = BottomSheetOnSpotContactFragment.newInstance(
      userJobId = mUserJobDetail?.userJobId?.toString().orEmpty(),
      contact = mUserJobDetail?.let { it.getContactTeam()?.toArrayList() } ?: arrayListOf()
    )
    contact.show(childFragmentManager, "BottomSheetOnSpotContactFragment")
  }

  private fun showLateBottomSheet() {
    Timber.d("showLateBottomSheet")
    mUserJobDetail?.let {
      // Uses the first operation of type "on_site". The sheet shows only when its requiredBefore
      // time is already past.
      val onSiteOperation = it.operations?.firstOrNull { operation ->
        operation.type == "on_site"
      }
      val dateToCheck = onSiteOperation?.requiredBefore

      if (dateToCheck != null && Calendar.getInstance().apply { time = dateToCheck }.isInThePast()) {
        BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_LATE)
          .show(
            childFragmentManager,
            "BottomSheetInfosFragment"
          )
      }
    }
  }

  private fun showReportHoursBillingBottomSheet(reportHoursResume: ReportHoursResume) {
    Timber.d("showReportHoursBillingBottomSheet")
    // Shown only when the detail has a userJobId.
    mUserJobDetail?.userJobId?.let {
      val bottomSheetReportHoursFragment = BottomSheetReportHoursBillingFragment.newInstance(
        userJobId = it,
        reportHoursBilling = reportHoursResume
      )
      bottomSheetReportHoursFragment.show(
        childFragmentManager,
        "BottomSheetReportHoursBillingFragment"
      )
    }
  }

  private fun showOnTimeOrOnRoadBottomSheet(isLate: Boolean) {
    Timber.d("showOnTimOrOnRoadBottomSheet - isLate: $isLate")
    // isLate true selects the "on the road" sheet, false the "on time" one.
    val infoType = if (isLate) BottomSheetInfosFragment.TYPE_ON_THE_ROAD else BottomSheetInfosFragment.TYPE_ON_TIME
    BottomSheetInfosFragment.newInstance(infoType)
      .show(
        childFragmentManager,
        "BottomSheetInfosFragment"
      )
  }

  private fun showFeedBackBottomSheet() {
    Timber.d("showFeedBackBottomSheet")
    // Opens the first additional info item of type "feedback"; nothing happens if there is none.
    mUserJobDetail?.additionalJobInfo?.additionalJobInfoItems?.find { it.type == "feedback" }?.let {
      (mBinding as FragmentMissionDetailBinding).jobDetailAdditionalInfoViewView.displayAdditionalJobInfoModal(
        additionalJobInfoItem = it,
        fragmentManager = childFragmentManager,
      )
    }
  }

  private fun navigateToBackupAutoStaffFragment() {
    Timber.d("navigateToBackupAutoStaffFragment")
    // Each navigate method passes the current detail as the destination argument and does nothing
    // when it is null.
    mUserJobDetail?.let {
      findNavController().navigateSafely(
        MissionDetailFragmentDirections.actionMissionDetailFragmentToAutoStaffFragment(
          argUserJobDetail = it
        )
      )
    }
  }

  private fun navigateToBackupAcceptationFragment() {
    Timber.d("navigateToBackupAcceptationFragment")
    mUserJobDetail?.let {
      findNavController().navigateSafely(
        MissionDetailFragmentDirections.actionMissionDetailFragmentToBackupAcceptationFragment(
          argUserJobDetail = it
        )
      )
    }
  }

  private fun navigateToBillingContestFragment() {
    Timber.d("navigateToBillingContestFragment")
    mUserJobDetail?.let {
      findNavController().navigateSafely(
        MissionDetailFragmentDirections.actionMissionDetailFragmentToMissionBillingContestFragment(
          argUserJobDetail = it
        )
      )
    }
  }

  private fun navigateToFinalizationFragment() {
    Timber.d("navigateToFinalizationFragment")
    mUserJobDetail?.let {
      findNavController().navigateSafely(
        MissionDetailFragmentDirections.actionMissionDetailFragmentToFinalizationFragment(
          argUserJobDetail = it
        )
      )
    }
  }

  private fun openMaps(correctPlaceList: List<Coordinate>) {
    Timber.d("openMaps")
    // Uses only the first coordinate, so the list must not be empty: first() throws on an empty
    // list.
    mParentActivity.openMapsAction(MapsHelper.getUri(correctPlaceList.first()))
  }

  private fun displayAutoStaffError() {
    Timber.d("displayAutoStaffError")
    getSnackMessageView()?.displayMessage(
      1,
      false, false, false,
      title = R.string.job_offer_expired_main_label,
      subtitle = R.string.job_offer_expired_sub_backup_label
    )
  }

  private fun onAddToCalendar() {
    Timber.d("onAddToCalendar")
    // Only staffed, leader, pending-confirmation and confirmed statuses can be added to the
    // calendar. Other statuses ignore the tap.
    when (mUserJobDetail?.status) {
      "user_job_staffed",
      "user_job_leader",
      "user_job_pending_staffed",
      "user_job_pending_leader",
      "user_job_pending_confirmation_ready_for_tomorrow",
      "user_job_pending_confirmation_ready_for_tomorrow_late",
      "user_job_pending_confirmation_ready_for_tomorrow_early_morning",
      "user_job_pending_confirmation_on_site",
      "user_job_ready_for_tomorrow_confirmed" -> {
        context?.let {
          // Passes customer name, place and the time values of the begin and end dates. A false
          // return means no agenda screen could be opened, which is shown as an unknown error.
          val launchSuccessful =
            it.launchAgendaAction(
              mUserJobDetail?.customerName,
              mUserJobDetail?.place,
              mUserJobDetail?.dateBegin?.time,
              mUserJobDetail?.dateEnd?.time
            )
          if (!launchSuccessful) mParentActivity.showUnknownError()
        }
      }
    }
  }

  private fun manageOperationTaskAfter() {
    Timber.d("manageOperationTaskAfter")
    // Lets the operation view run its follow-up step after an on-site confirmation.
    mMissionDetailOperationView?.launchTaskAfter()
  }

  /*
   * INTERFACE
   */

  override fun initPresenter(): BasePresenter<BaseView> {
    // Built with whatever detail mUserJobDetail holds when the base class asks for the presenter.
    Timber.d("initPresenter")
    return MissionDetailPresenter<MissionDetailView>(mUserJobDetail) as BasePresenter<BaseView>
  }

  override fun onUserUpdated(user: User) {
    Timber.d("onUserUpdated")
    // Refreshes only an already shown waiting-payment block, so adding an IBAN swaps the bank
    // prompt for the payment message.
    if ((mBinding as FragmentMissionDetailBinding).jobDetailWaitingPaymentContainer.visibility == View.VISIBLE) {
      initWaitingPaymentView(user)
    }
  }

  override fun displayUserError(error: Throwable) {
    Timber.d("displayUserError")
    showError(error)
  }

  override fun showUserJobDetail(userJobDetail: UserJobDetail, isFromNetwork: Boolean) {
    Timber.d("showUserJobDetail")
    // Order matters: the status sheet and checkStatus run before displayView and before the
    // snapshot is replaced, so both compare against the previous network result. The snapshot is
    // updated last so initTags also diffs against it.
    unblockClickOnView()
    mUserJobDetail = userJobDetail

    // Results not from the network are drawn but never trigger sheets, navigation or a snapshot
    // update.
    if (isFromNetwork) {
      initStatusBottomSheet()
      checkStatus()
    }

    displayView()
    if (isFromNetwork) {
      setOldUserJobDetail(userJobDetail)
    }
  }

  override fun showLightUserJobDetail(userJobDetail: UserJobDetail) {
    // Draws the detail and then hides the additional info, operations and chat, which need the
    // full detail.
    Timber.d("showUserJobDetail")
    unblockClickOnView()
    mUserJobDetail = userJobDetail
    displayView()
    hideAdditionalJobInfoBlock()
    hideOperationView()
    hideChat()
  }

  override fun displayError(error: Throwable) {
    Timber.d("displayError")
    // The retry action re-requests the mission state with the same ids as onResume.
    showError(error) {
      (mPresenter as MissionDetailPresenter<BaseView>).isMissionInProgress(mArgJobId, mArgUserJobId)
    }
  }

  override fun onConfirmedReadyForTomorrowSuccess(userJobDetail: UserJobDetail) {
    Timber.d("onConfirmedReadyForTomorrowSuccess")
    StudentApplication.instance.mixpanelManager?.eventConfirmationChecked()
    (mBinding as FragmentMissionDetailBinding).blockOperations.missionDetailConfirmationButton.clearAnimation()
    // The "see you tomorrow" sheet is created after the redraw, so it receives the new detail.
    showUserJobDetail(userJobDetail)
    BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_SEE_YOU_TOMORROW, mUserJobDetail)
      .show(
        childFragmentManager,
        "BottomSheetInfosFragment"
      )
  }

  override fun onConfirmedOnMyWaySuccess(userJobDetail: UserJobDetail, isLate: Boolean) {
    Timber.d("onConfirmedOnMyWaySuccess")
    StudentApplication.instance.mixpanelManager?.eventConfirmationChecked()
    (mBinding as FragmentMissionDetailBinding).blockOperations.missionDetailConfirmationButton.clearAnimation()
    // Redraw first, then the on-time or on-the-road sheet chosen by isLate.
    showUserJobDetail(userJobDetail)
    showOnTimeOrOnRoadBottomSheet(isLate)
  }

  override fun onConfirmedOnSiteSuccess(userJobDetail: UserJobDetail) {
    Timber.d("onConfirmedOnSiteSuccess")
    StudentApplication.instance.mixpanelManager?.eventConfirmationChecked()
    // showLateBottomSheet runs before showUserJobDetail, so the lateness check uses the operations
    // of the detail shown before this confirmation.
    mMissionDetailOperationView?.closeBottomSheetGeolocation()
    hideSnackMessage(true)
    showLateBottomSheet()
    showUserJobDetail(userJobDetail)
    manageOperationTaskAfter()
  }

  override fun onConfirmedOnFinishedSuccess(userJobDetail: UserJobDetail) {
    Timber.d("onConfirmedOnFinishedSuccess")
    StudentApplication.instance.mixpanelManager?.eventConfirmationChecked()
    mMissionDetailOperationView?.closeBottomSheetGeolocation()
    hideSnackMessage(true)
    // Redraws with the finished detail, then navigates to finalization with it.
    showUserJobDetail(userJobDetail)
    navigateToFinalizationFragment()
  }

  override fun onConfirmedBillSuccess(userJobDetail: UserJobDetail) {
    Timber.d("onConfirmedBillSuccess")
    (mBinding as FragmentMissionDetailBinding).blockOperations.missionDetailConfirmationButton.clearAnimation()
    showUserJobDetail(userJobDetail)
  }

  override fun onConfirmReportHoursGot(reportHoursResume: ReportHoursResume) {
    Timber.d("onConfirmReportHoursGot")
    // Shows the billing recap sheet instead of redrawing; the detail stays as it was.
    unblockClickOnView()
    (mBinding as FragmentMissionDetailBinding).blockOperations.missionDetailConfirmationButton.clearAnimation()
    showReportHoursBillingBottomSheet(reportHoursResume)
  }

  override fun onConfirmedError(error: Throwable) {
    Timber.e("onConfirmedError")
    // Restores clicks, hides the snack message and stops the confirmation button animation only
    // when that button is visible, then shows the error.
    unblockClickOnView()
    hideSnackMessage(true)
    val binding = mBinding as FragmentMissionDetailBinding
    if (binding.blockOperations.missionDetailConfirmationButton.visibility == View.VISIBLE) {
      binding.blockOperations.missionDetailConfirmationButton.clearAnimation()
    }
    showError(error)
  }

  override fun compressionFailed() {
    // Same cleanup as onConfirmedError, followed by an unknown error instead of the specific one.
    Timber.e("compressionFailed")
    hideSnackMessage(true)
    unblockClickOnView()
    val binding = mBinding as FragmentMissionDetailBinding
    if (binding.blockOperations.missionDetailConfirmationButton.visibility == View.VISIBLE) {
      binding.blockOperations.missionDetailConfirmationButton.clearAnimation()
    }
    showUnknownError()
  }

  override fun stopShimmer() {
    // Reveals the banner container and stops the shimmer owned by the parent, which must be a
    // MissionDetailNavActivity or the cast throws.
    Timber.d("stopShimmer")
    (mBinding as FragmentMissionDetailBinding).jobDetailBannerContainer.visibility = View.VISIBLE
    (mParentActivity as MissionDetailNavActivity).apply {
      stopShimmer()
    }
  }

  override fun dismissError() {
    Timber.d("dismissError")
    // Hides the snack message without the flag used by the confirmation paths.
    hideSnackMessage()
  }
}

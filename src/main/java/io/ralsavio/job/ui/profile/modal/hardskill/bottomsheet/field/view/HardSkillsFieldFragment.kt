/*
 * Shows a bottom-sheet list of hard-skill fields and picks the header, the data request, the
 * validation button, the success message and the next screen from mArgViewType, which runs from 0
 * to 6. On first view creation it asks the presenter for fields; the presenter answers through
 * showData or showFilterList, which build one HardSkillsFieldAdapter per field and put them in a
 * ConcatAdapter. Taps on items come back through the adapter listeners into showNextScreen, which
 * either updates the presenter's selection or navigates to a follow-up screen. Follow-up screens
 * return HardSkillsFieldData through fragment results, which update the presenter and refresh the
 * matching row. The CTA starts presenter validation, which ends in manageEndOfValidation or
 * showNetworkMessageErrorForValidateData.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentHardSkillsFieldBinding
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.adapter.HardSkillSelectInfo
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.adapter.HardSkillsFieldAdapter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldData
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.smoothSnapToPosition
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

// Fragment
class HardSkillsFieldFragment :
    BaseFragment<HardSkillsFieldView, HardSkillsFieldPresenter<HardSkillsFieldView>>("HardSkillsFieldFragment"),
    HardSkillsFieldView {

// region Variables
private val args: HardSkillsFieldFragmentArgs by navArgs()
/**
 * Set to true when onCreateView finds a binding already kept from an earlier view, so
 * onViewCreated skips setup and the data is not fetched again.
 */
private var mIsAlreadyInit: Boolean = false

// BUNDLE
private val mArgCanBack: Boolean by lazy { args.argCanBack }
/**
 * Read from the raw arguments bundle. getInt returns 0 when the key is absent, so a missing type
 * acts as type 0. The value is null only when the fragment has no arguments at all.
 */
val mArgViewType: Int? by lazy { arguments?.getInt(ARG_VIEW_TYPE) }
/**
 * When present, its value picks the field to expand, scroll to and click at start, and it is
 * handed to the presenter as valueToValidate.
 */
private val mArgFromQuestion: FromQuestion? by lazy { arguments?.getParcelable("arg_from_question") }

// SAFE ARGS EXPERIENCES
private val mArgExperienceTypeValue: String by lazy { args.argExperienceType }
/**
 * Passed unchanged to the experience duration screen, together with mArgExperienceTypeValue.
 */
private val mArgCustomerName: String? by lazy { args.argCustomerName }

/**
 * Every type except 1 lets items be selected. The flag is passed to each adapter that initAdapter
 * builds.
 */
private val shouldSelectItem: Boolean by lazy { mArgViewType != 1 }

/**
 * Holds one adapter per top-level field. Null means no list has been built yet, which initAdapter
 * uses to tell a first build from a rebuild.
 */
private var mHardSkillsFieldAdapters: List<HardSkillsFieldAdapter>? = null

/**
 * Accordion state: the absolute position of the header that is open now, or DEFAULT_POSITION when
 * none is open.
 */
private var mLastPosition = -1
/**
 * View holder of the open header, kept so that it can be collapsed when another header opens.
 */
private var mLastViewHolder: RecyclerView.ViewHolder? = null

/**
 * Attached to the RecyclerView only on the first adapter build.
 */
private var mExpandableItemAnimator: ExpandableItemAnimator = ExpandableItemAnimator()

/**
 * Sends search text to the presenter. The presenter answers with showFilterList, which rebuilds
 * the adapters.
 */
private var mFilter: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
    // Submitting only logs. Returning true marks the event as handled.
    override fun onQueryTextSubmit(s: String?): Boolean {
        Timber.d("onQueryTextSubmit - s $s")
        return true
    }

    // Each change, including clearing the text to empty, triggers a new presenter filter.
    override fun onQueryTextChange(text: String): Boolean {
        Timber.d("onQueryTextChange - text: $text")
        (mPresenter as HardSkillsFieldPresenter<BaseView>).filterList(text)
        return true
    }
}
// endregion Variables


// region Inflater Methods
override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    Timber.d("onCreateView")
    // Returns the same view hierarchy when the binding was kept, for example when the user comes
    // back from a child screen.
    return if (binding != null) {
        mIsAlreadyInit = true
        mBinding.root
    } else {
        binding = FragmentHardSkillsFieldBinding.inflate(inflater, container, false)
        mBinding.root
    }
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.d("onViewCreated")
    super.onViewCreated(view, savedInstanceState)

    // Runs only on the first creation. shouldAddOtherHardField is set before getHardSkills starts
    // the fetch, and only for type 0.
    if (!mIsAlreadyInit) {
        if (mArgViewType == 0)
            (mPresenter as HardSkillsFieldPresenter<BaseView>).shouldAddOtherHardField = true
        initBackResult()
        initHeader()
        getHardSkills()
        initButtons()
        (mPresenter as HardSkillsFieldPresenter<BaseView>).valueToValidate = mArgFromQuestion?.value
    }
}

/**
 * Drops the adapter and view holder references and both result listeners that initBackResult
 * registered.
 */
override fun onDestroy() {
    Timber.d("onDestroy")
    mHardSkillsFieldAdapters = null
    mLastViewHolder = null
    clearFragmentResultListener("hardskillsattestation_request_key")
    clearFragmentResultListener("hardskills_upload_request_key")
    super.onDestroy()
}

/**
 * Sends the Mixpanel display event only for the experience-category type 6.
 */
override fun init(state: Bundle?) {
    Timber.d("init")
    if (mArgViewType == 6)
        StudentApplication.instance
            .mixpanelManager
            ?.eventProfessionalXPJobTypeDisplayed()
}
// endregion Inflater Methods


// region IMPLEMENTATION
private fun initBackResult() {
    Timber.d("initBackResult")
    // Results from the attestation and upload screens both go to manageBackResult, which tells
    // them apart by key.
    setFragmentResultListener("hardskillsattestation_request_key") { key, bundle ->
        manageBackResult(key, bundle)
    }
    setFragmentResultListener("hardskills_upload_request_key") { key, bundle ->
        manageBackResult(key, bundle)
    }
}

/**
 * Ignores a result with no HardSkillsFieldData or with a null parentId. An upload result first
 * adds the media URI to the parent, then selects the parent and child the same way an attestation
 * result does. Both then refresh the row found by shareId.
 */
private fun manageBackResult(key: String, bundle: Bundle) {
    Timber.d("manageBackResult")
    when (key) {
        "hardskillsattestation_request_key" -> {
            val hardSkillsFieldData: HardSkillsFieldData? =
                bundle.getParcelable(ARGS_RETURN_HARDSKILL_FIELD_DATA)

            hardSkillsFieldData?.let { fieldData ->
                fieldData.parentId?.let { parentId ->
                    (mPresenter as HardSkillsFieldPresenter<BaseView>).updateList(parentId, fieldData.childrenId, mParentActivity)
                    updateValue(fieldData)
                }
            }
        }
        "hardskills_upload_request_key" -> {
            val hardSkillsFieldData: HardSkillsFieldData? =
                bundle.getParcelable(ARGS_RETURN_HARDSKILL_FIELD_DATA)

            hardSkillsFieldData?.let { fieldData ->
                fieldData.parentId?.let { parentId ->
                    (mPresenter as HardSkillsFieldPresenter<BaseView>).addMedia(parentId, fieldData.mediaUri)
                    (mPresenter as HardSkillsFieldPresenter<BaseView>).updateList(parentId, fieldData.childrenId, mParentActivity)
                    updateValue(fieldData)
                }
            }
        }
    }
}

private fun initHeader() {
    Timber.d("initHeader")
    with(mBinding as FragmentHardSkillsFieldBinding) {
        // Types 0 to 6 each have a gendered header string. Any other value, null included, leaves
        // the header empty.
        bottomSheetHardSkillsFieldHeader.text = when (mArgViewType) {
            0 -> {
                R.string.hard_skills_study_field_header_title.getResourceWithGender(mParentActivity)
            }
            1 -> {
                R.string.hard_skills_degree_header_title.getResourceWithGender(mParentActivity)
            }
            2 -> {
                R.string.hard_skills_language_header_title.getResourceWithGender(mParentActivity)
            }
            3 -> {
                R.string.hard_skills_software_header_title.getResourceWithGender(mParentActivity)
            }
            4 -> {
                R.string.hard_skills_transport_header_title.getResourceWithGender(mParentActivity)
            }
            5 -> {
                R.string.hard_skills_material_header_title.getResourceWithGender(mParentActivity)
            }
            6 -> {
                R.string.hard_skills_experience_category_header_title.getResourceWithGender(
                    mParentActivity
                )
            }
            else -> ""
        }

        // When the sheet can go back, the icon becomes a back arrow that calls goBack on the
        // grandparent. Otherwise the click closes the sheet. The safe cast means the click does
        // nothing if the grandparent is not RootHardSkillsBottomSheetFragment.
        if (mArgCanBack) {
            bottomSheetHardSkillsFieldClose.setImageResource(R.drawable.ic_last_black)
            bottomSheetHardSkillsFieldClose.setOnClickListener {
                (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.goBack()
            }
        } else {
            bottomSheetHardSkillsFieldClose.setOnClickListener {
                (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.closeBottomSheet()
            }
        }
    }
}

/**
 * Shows the spinner, then starts the fetch for the current type. The result arrives in showData or
 * in showNetworkMessageErrorForGetData, and both hide the spinner. A type outside 0 to 6 starts no
 * fetch.
 */
private fun getHardSkills() {
    Timber.d("getHardSkills")
    (mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldProgress.visibility = View.VISIBLE
    when (mArgViewType) {
        0 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).getHardSkillsSchoolField()
        1 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).getHardSkillsDegreeField()
        2 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).getHardSkillsLanguageField()
        3 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).getHardSkillsSoftwareField()
        4 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).getHardSkillsTransportField()
        5 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).getHardSkillsMaterialField()
        6 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).getHardSkillsExperienceField()
    }
}

/**
 * Only types 1 to 5 get CTA text. For types 0, 6 and others the text is blank and the CTA group's
 * visibility is left unchanged. The button state is 1 when not activated and 0 when activated. For
 * example, deactivateValidationButton calls initButtons(false), which gives state 1. Each call
 * sets the click listener again.
 */
private fun initButtons(shouldActivate: Boolean = false) {
    Timber.d("initButtons - shouldActivate: $shouldActivate")
    val cta: String = when (mArgViewType) {
        2 -> { R.string.hard_skills_languages_cta.getResourceWithGender(mParentActivity) }
        1, 4, 5 -> { R.string.hard_skills_default_cta.getResourceWithGender(mParentActivity) }
        3 -> { R.string.hard_skills_software_cta.getResourceWithGender(mParentActivity) }
        else -> ""
    }

    with(mBinding as FragmentHardSkillsFieldBinding) {
        if (cta.isNotBlank()) {
            bottomSheetHardSkillsFieldCtaGroup.visibility = View.VISIBLE
            bottomSheetHardSkillsFieldCta.initProgressButtonView(
                state = if (!shouldActivate) 1 else 0,
                text = cta
            )
            bottomSheetHardSkillsFieldCta.setOnClickListener {
                bottomSheetHardSkillsFieldCta.animateProgress()
                // Each validation call ends in manageEndOfValidation or in
                // showNetworkMessageErrorForValidateData, and both stop the progress animation.
                when(mArgViewType) {
                    2 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).validateHardSkillsLanguage()
                    3 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).validateHardSkillsSoftware()
                    1 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).validateHardSkillsDegree()
                    4 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).validateHardSkillsTransport()
                    5 -> (mPresenter as HardSkillsFieldPresenter<BaseView>).validateHardSkillsMaterial()
                    else -> (mPresenter as HardSkillsFieldPresenter<BaseView>).validateHardSkillsLanguage()
                }
            }
        }
    }
}

private fun hideProgress() {
    Timber.d("hideProgress")
    (mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldProgress.visibility = View.GONE
}

/**
 * Builds a new list of adapters on every call, whether it comes from a first load or from a
 * filter.
 */
private fun initAdapter(hardSkillsField: List<HardSkillField>) {
    Timber.d("initAdapter")
    with((mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldRv) {
        // Must be read before mHardSkillsFieldAdapters is replaced, because it records whether
        // adapters existed before this call.
        val aReload = mHardSkillsFieldAdapters != null
        mHardSkillsFieldAdapters = hardSkillsField.map { hardSkillField ->
            val shouldActivateItemWhenCollapsed =
                !(mArgViewType == 6 || mArgViewType == 0)
            HardSkillsFieldAdapter(
                mHardSkillField = hardSkillField,
                mShouldSelectItem = shouldSelectItem,
                mDisplayTickForHeader = shouldActivateItemWhenCollapsed,
                mValueToExpandAtStart = mArgFromQuestion?.value,
                mItemToExpandOrTickAtStartListener = { viewHolder ->
                    manageItemAtStart(
                        viewHolder
                    )
                },
                mCollapseListener = { viewHolderExpand ->
                    manageCollapseItem(
                        viewHolderExpand
                    )
                },
                mSelectListener = { hardSkillSelectInfo ->
                    showNextScreen(
                        hardSkillSelectInfo
                    )
                },
            )
        }

        // Isolated view types keep each child adapter's view types separate. Shared stable ids
        // require the item ids to be unique across all field adapters, and updateValue depends on
        // them to find a row by shareId.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
            .build()
        // The not-null assertion holds because the list was assigned just above.
        val concatAdapter = ConcatAdapter(config, mHardSkillsFieldAdapters!!)

        adapter = concatAdapter

        // The animator and the margin decoration are added only on the first build. Adding the
        // decoration again on every filter would stack its margins.
        if (aReload) {
            concatAdapter.notifyDataSetChanged()
        } else {
            itemAnimator = mExpandableItemAnimator
            addItemDecoration(
                HardSkillsFieldAdapter.MarginItemDecoration(
                    context = mParentActivity,
                    space = resources.getDimension(R.dimen.item_decoration_default_margin)
                        .toInt(),
                    sideMargin = resources.getDimension(R.dimen.hard_skill_field_horizontal_margin)
                        .toInt(),
                )
            )
        }
    }

    // Runs after each build, so a rebuilt or filtered list also scrolls to the question's field.
    scrollToPosition(hardSkillsField)
}

private fun scrollToPosition(hardSkillsField: List<HardSkillField>) {
    Timber.d("scrollToPosition")
    with((mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldRv) {
        // Posted so that the snap runs after the new adapter has been laid out. Nothing happens
        // when there is no question.
        post {
            mArgFromQuestion?.let {
                // Takes the first field whose value equals the question value. indexOfFirst gives
                // -1 when no field matches.
                val position = hardSkillsField.indexOfFirst { field -> field.value == it.value }
                smoothSnapToPosition(position)
                return@post
            }
        }
    }
}

/**
 * The adapter calls this for the item it should expand or tick at start. The click is posted until
 * after layout and happens only when a question argument exists. The view holder must be a
 * HeaderVH, or the cast throws.
 */
private fun manageItemAtStart(viewHolder: RecyclerView.ViewHolder) {
    Timber.d("manageItemAtStart")
    with((mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldRv) {
        post {
            mArgFromQuestion?.let {
                (viewHolder as HardSkillsFieldAdapter.HeaderVH).performClickAtStart()
            }
        }
    }
}

/**
 * The adapter calls this each time a header toggles.
 */
private fun manageCollapseItem(viewHolderExpand: RecyclerView.ViewHolder) {
    Timber.d("manageCollapseItem")
    // Simulate accordion behavior
    val position = viewHolderExpand.absoluteAdapterPosition
    // For example, with nothing open (-1), opening header 2 collapses nothing and stores 2.
    // Opening header 5 then collapses the holder at 2 and stores 5.
    if (mLastPosition != DEFAULT_POSITION && position != mLastPosition) {
        (mLastViewHolder as? HardSkillsFieldAdapter.HeaderVH)?.collapseItem()
    }

    // Tapping the open header again, say 5 while 5 is stored, resets the state to DEFAULT_POSITION
    // and forgets the holder.
    mLastPosition = if (mLastPosition == position) {
        mLastViewHolder = null
        DEFAULT_POSITION
    } else {
        mLastViewHolder = viewHolderExpand
        position
    }
}

private fun showNextScreen(hardSkillSelectInfo: HardSkillSelectInfo) {
    Timber.d("showNextScreen")
    when (mArgViewType) {
        1 -> {
            // For degrees, an item already held (possessed is true or originalPossessed), or one
            // clicked at start, is only selected. A new item first needs proof: a sworn statement
            // for validationType "sworn_statement", an upload otherwise.
            if (hardSkillSelectInfo.isPerformClickAtStart || hardSkillSelectInfo.hardSkillFieldParent.possessed == true || hardSkillSelectInfo.hardSkillFieldParent.originalPossessed) {
                (mPresenter as HardSkillsFieldPresenter<BaseView>).updateList(
                    hardSkillSelectInfo.hardSkillFieldParent.id,
                    hardSkillSelectInfo.hardSkillField?.id,
                    mParentActivity
                )
            } else {
                if (hardSkillSelectInfo.hardSkillFieldParent.validationType == "sworn_statement") {
                    showAttestationScreen(hardSkillSelectInfo)
                } else {
                    showUploadScreen(hardSkillSelectInfo)
                }
            }
        }
        // Types 0 and 6 allow one selection. They move to the next screen only when the tapped
        // item differs from the one selected before.
        0 ->
            if (manageOneItemSelectedAndShouldShowNextScreen(
                    hardSkillSelectInfo
                )
            ) {
                showSchoolSearchScreen(hardSkillSelectInfo)
            }
        6 ->
            if (manageOneItemSelectedAndShouldShowNextScreen(
                    hardSkillSelectInfo
                )
            ) {
                showDurationScreen(hardSkillSelectInfo)
            }
        else -> (mPresenter as HardSkillsFieldPresenter<BaseView>).updateList(
            hardSkillSelectInfo.hardSkillFieldParent.id,
            hardSkillSelectInfo.hardSkillField?.id,
            mParentActivity
        )
    }
}

/**
 * When a different item is chosen, the presenter resets the children under the previous selection,
 * and the value it returns, if not null, is unselected. The new parent and child are then selected
 * and the header is redrawn. Returns true only for a different item.
 */
private fun manageOneItemSelectedAndShouldShowNextScreen(hardSkillSelectInfo: HardSkillSelectInfo): Boolean {
    Timber.d("manageOneItemSelectedAndShouldShowNextScreen")
    // Manage already show item
    if (!hardSkillSelectInfo.sameItemSelected) {
        (mPresenter as HardSkillsFieldPresenter<BaseView>).resetAllChildren(
            hardSkillSelectInfo.headerVH,
            hardSkillSelectInfo.hardSkillFieldParent.id,
            hardSkillSelectInfo.hardSkillField?.id
        )?.unselectHeaderAndChildren()
    }

    // Select new item
    (mPresenter as HardSkillsFieldPresenter<BaseView>).updateList(
        hardSkillSelectInfo.hardSkillFieldParent.id,
        hardSkillSelectInfo.hardSkillField?.id,
        mParentActivity
    )
    hardSkillSelectInfo.headerVH?.update()

    return !hardSkillSelectInfo.sameItemSelected
}

private fun showSchoolSearchScreen(hardSkillSelectInfo: HardSkillSelectInfo) {
    Timber.d("showSchoolSearchScreen")
    // Parent value "-1" gives an empty HardSkillUserSchool. Child value "-2" uses the parent's
    // value as studyField. Any other child, or no child, uses hardSkillSelectInfo.info.
    val hardSkillUserSchool: HardSkillUserSchool = when (hardSkillSelectInfo.hardSkillFieldParent.value) {
        "-1" -> {
            HardSkillUserSchool()
        }
        else -> {
            when(hardSkillSelectInfo.hardSkillField?.value) {
                "-2" -> {
                    HardSkillUserSchool(studyField = hardSkillSelectInfo.hardSkillFieldParent.value)
                }
                else -> {
                    HardSkillUserSchool(studyField = hardSkillSelectInfo.info)
                }
            }
        }
    }

    // Passes the selected child, or the parent when no child was chosen.
    val hardSkill: HardSkillField = hardSkillSelectInfo.hardSkillField ?: hardSkillSelectInfo.hardSkillFieldParent

    findNavController().navigateSafely(HardSkillsFieldFragmentDirections.actionHardSkillsFieldFragmentToHardSkillFieldSchoolSearchFragment(hardSkillUserSchool, hardSkill))
}

private fun showAttestationScreen(hardSkillSelectInfo: HardSkillSelectInfo) {
    Timber.d("showAttestationScreen")
    // shareId travels to the attestation screen and comes back in its result. There updateValue
    // uses it as the stable item id of the row to refresh.
    val hardSkillsFieldData = HardSkillsFieldData(
        shareId = hardSkillSelectInfo.shareId,
        parentId = hardSkillSelectInfo.hardSkillFieldParent.id,
        childrenId = hardSkillSelectInfo.hardSkillField?.id,
    )

    findNavController().navigateSafely(HardSkillsFieldFragmentDirections.actionHardSkillsFieldFragmentToHardSkillsAttestationFragment(
        argsTitle = hardSkillSelectInfo.hardSkillFieldParent.title,
        argHardskillFieldData = hardSkillsFieldData,
    ))
}

private fun showUploadScreen(hardSkillSelectInfo: HardSkillSelectInfo) {
    Timber.d("showUploadScreen")
    // Built the same way as for attestation. The upload result also carries mediaUri, which
    // manageBackResult sends to addMedia.
    val hardSkillsFieldData = HardSkillsFieldData(
        shareId = hardSkillSelectInfo.shareId,
        parentId = hardSkillSelectInfo.hardSkillFieldParent.id,
        childrenId = hardSkillSelectInfo.hardSkillField?.id,
    )

    findNavController().navigateSafely(HardSkillsFieldFragmentDirections.actionHardSkillsFieldFragmentToHardSkillsUploadFragment(
        argsTitle = hardSkillSelectInfo.hardSkillFieldParent.title,
        argHardskillFieldData = hardSkillsFieldData,
    ))
}

private fun showDurationScreen(hardSkillSelectInfo: HardSkillSelectInfo) {
    Timber.d("showDurationScreen")
    // Navigates only when the selected child has a non-null value, which becomes categoryJob.
    hardSkillSelectInfo.hardSkillField?.value?.let {
        findNavController().navigateSafely(HardSkillsFieldFragmentDirections.actionHardSkillsFieldFragmentToHardSkillsExperienceDurationFragment(
            argExperienceType = mArgExperienceTypeValue,
            argCustomerName = mArgCustomerName,
            categoryJob = it,
        ))
    }
}

private fun updateValue(hardSkillsFieldData: HardSkillsFieldData) {
    Timber.d("updateValue")
    with((mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldRv) {
        // shareId is widened to Long to match the stable ids of the ConcatAdapter. Only the
        // position of that item is notified.
        hardSkillsFieldData.shareId?.let { itemId ->
            // The view holder is null when the item is not currently laid out
            findViewHolderForItemId(itemId.toLong())?.absoluteAdapterPosition?.let { position ->
                adapter?.notifyItemChanged(position)
            }
        }
    }
}
// endregion IMPLEMENTATION


// region OVERRIDE FUNCTION
override fun initPresenter(): BasePresenter<BaseView> { // Create presenter
    Timber.d("initPresenter")
    // The presenter is built with the parent activity and cast to the base types that BaseFragment
    // expects.
    return HardSkillsFieldPresenter<HardSkillsFieldView>(mParentActivity) as BasePresenter<BaseView>
}

override fun showData(hardSkillsField: List<HardSkillField>) {
    Timber.d("showData")
    // Hides the spinner that getHardSkills showed, then builds the adapters.
    hideProgress()
    initAdapter(hardSkillsField)
}

override fun showFilterList(hardSkillsField: List<HardSkillField>) {
    Timber.d("showFilterList")
    // Filter results rebuild the adapters without touching the spinner.
    initAdapter(hardSkillsField)
}

override fun showNetworkMessageErrorForGetData(error: Throwable) {
    Timber.d("showNetworkMessageErrorForGetData")
    hideProgress()
    // The retry lambda runs getHardSkills again, which shows the spinner before fetching.
    showError(error) { getHardSkills() }
}

override fun manageEndOfValidation() {
    Timber.d("manageEndOfValidation")
    // On success, clicks are unblocked, the CTA animation stops and the sheet closes before the
    // update message is published.
    unblockClickOnView()
    (mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldCta.clearAnimation()
    (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.closeBottomSheet()

    // Type 2, and any type without its own entry, gets the languages message.
    val messageRessource = when (mArgViewType) {
        1 -> R.string.hard_skills_degrees_updated
        3 -> R.string.hard_skills_software_updated
        4 -> R.string.hard_skills_transport_updated
        5 -> R.string.hard_skills_materials_updated
        else -> R.string.hard_skills_languages_updated
    }
    // Published on RxBus so that other subscribers can show the message after this sheet has
    // closed.
    RxBus.publish(RxEvent.EventHardSkillsDisplayUpdateMessage(title = messageRessource))
}

override fun showNetworkMessageErrorForValidateData(error: Throwable) {
    Timber.d("showNetworkMessageErrorForValidateData")
    (mBinding as FragmentHardSkillsFieldBinding).bottomSheetHardSkillsFieldCta.clearAnimation()
    // Only stops the CTA animation and shows the error. The sheet stays open so the user can try
    // again.
    showError(error)
}

override fun activateValidationButton() {
    Timber.d("activateValidationButton")
    // Rebuilds the CTA in its active state (state 0).
    initButtons(true)
}

override fun deactivateValidationButton() {
    Timber.d("deactivateValidationButton")
    initButtons(false)
}
// endregion OVERRIDE FUNCTION


// Companion
companion object {
    // CONST
    const val ARG_VIEW_TYPE = "arg_view_type"
    /**
     * Key under which the attestation and upload screens return HardSkillsFieldData.
     */
    const val ARGS_RETURN_HARDSKILL_FIELD_DATA = "args_return_hardskill_field_data"

    /**
     * Marks the accordion state in which no header is open.
     */
    private const val DEFAULT_POSITION = -1
}

}

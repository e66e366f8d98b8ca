/*
 * Runs a multi-step modal flow for answering a job offer proposal, hosted in one navigation graph.
 * The companion factory picks an integer step type from the data and offer passed in. The activity
 * turns that type into the graph's start destination, an argument bundle and a header title. Each
 * step hands its result to continueFlow. continueFlow checks which fragment is current, picks the
 * next navigation action and builds its payload from the intent's job offer plus state gathered
 * along the way: answers from addAnsweredResponse and the shift answer from the shift choice step.
 * Back and close both go through leaveFragmentModal, which pops the stack or finishes with a
 * result code.
 */
package io.ralsavio.job.ui.proposal.modal.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityProposalFlowBinding
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.Congrats
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.QuestionsAnswer
import io.ralsavio.job.domain.entity.ShiftAnswer
import io.ralsavio.job.domain.entity.ShiftQuestion
import io.ralsavio.job.domain.entity.SkillQuestion
import io.ralsavio.job.domain.entity.SkillQuestions
import io.ralsavio.job.domain.entity.SlotConfirmation
import io.ralsavio.job.domain.entity.chooseRoleState
import io.ralsavio.job.domain.entity.tagForHardSkills
import io.ralsavio.job.domain.entity.isPoolCreationType
import io.ralsavio.job.domain.entity.isStudentHoursDeclarationType
import io.ralsavio.job.domain.entity.shouldSelectRole
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.proposal.modal.chooserole.view.ChooseRoleFragment
import io.ralsavio.job.ui.proposal.modal.chooserole.view.ChooseRoleFragmentDirections
import io.ralsavio.job.ui.proposal.modal.confirmation.view.ProposalConfirmationFragment
import io.ralsavio.job.ui.proposal.modal.confirmation.view.ProposalConfirmationFragmentDirections
import io.ralsavio.job.ui.proposal.modal.congrats.view.CongratsFragment
import io.ralsavio.job.ui.proposal.modal.hours.view.HoursConfirmationFragment
import io.ralsavio.job.ui.proposal.modal.hours.view.HoursConfirmationFragmentDirections
import io.ralsavio.job.ui.proposal.modal.multiple.view.SlotsFragment
import io.ralsavio.job.ui.proposal.modal.multiple.view.SlotsFragmentDirections
import io.ralsavio.job.ui.proposal.modal.question.view.QuestionFragment
import io.ralsavio.job.ui.proposal.modal.question.view.QuestionFragmentDirections
import io.ralsavio.job.ui.proposal.modal.shift.choice.view.ShiftChoiceFragment
import io.ralsavio.job.ui.proposal.modal.shift.choice.view.ShiftChoiceFragmentDirections
import io.ralsavio.job.ui.proposal.modal.shift.question.view.ShiftQuestionFragment
import io.ralsavio.job.ui.proposal.modal.shift.question.view.ShiftQuestionFragmentDirections
import io.ralsavio.job.ui.proposal.modal.waiting.view.WaitingData
import io.ralsavio.job.ui.proposal.modal.waiting.view.WaitingFragment
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.buildDateAndSchedule
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.formatToSpDate1
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber
import java.util.HashMap

/**
 * Has no presenter (initPresenter returns null). All flow state lives in the two mutable fields
 * and the lazily read intent extras.
 */
class ProposalFlowActivity : BaseActivity<BasePresenter<BaseView>, BaseView>("ProposalFlowActivity") {

    companion object {

        /**
         * Public extra keys. INTENT_EXTRA_DATA is also used as the argument key in the bundle
         * handed to the start destination.
         */
        const val INTENT_EXTRA_DATA = "data"
        const val INTENT_EXTRA_JOB_OFFER = "job_offer"
        const val INTENT_EXTRA_JOB_OFFER_DETAIL = "job_offer_detail"

        /**
         * Written by newIntent and read back only through mArgType, so callers set the step type
         * indirectly through the data they pass.
         */
        private const val INTENT_EXTRA_TYPE = "type"

        /**
         * Step type codes shared by newIntent, initFragment, getFragmentBundle and getHeaderTitle.
         * newIntent never produces SHIFT_CHOICE (2); continueFlow sets it so the header can be
         * rebuilt after navigating to the shift choice step.
         */
        const val INTENT_EXTRA_TYPE_SHIFT_QUESTION = 1
        const val INTENT_EXTRA_TYPE_SHIFT_CHOICE = 2
        const val INTENT_EXTRA_TYPE_QUESTION = 3
        private const val INTENT_EXTRA_TYPE_CONFIRMATION = 4
        private const val INTENT_EXTRA_TYPE_CONGRATS = 5
        private const val INTENT_EXTRA_TYPE_CHOOSE_ROLE = 6
        const val INTENT_EXTRA_TYPE_SLOTS = 7
        private const val INTENT_EXTRA_TYPE_WAITING = 8
        private const val INTENT_EXTRA_TYPE_HOURS = 9

        /**
         * setResult in leaveFragmentModal sends RESULT_PROPOSAL_ACCEPTED when leaving from
         * congrats and RESULT_PROPOSAL_WAITING when leaving from waiting.
         */
        const val RESULT_PROPOSAL_ACCEPTED = 999
        const val RESULT_PROPOSAL_NO_MORE_EXIST = 998
        const val RESULT_PROPOSAL_WAITING = 1000

        /**
         * Builds the launch intent, and the order of the checks below decides the first step.
         */
        fun newIntent(
            context: Context,
            data: Parcelable?,
            jobOffer: JobOffer?,
            jobOfferDetail: JobOfferDetail?
        ): Intent =
            Intent(context, ProposalFlowActivity::class.java).apply {
                // The data is stored whatever its type, but mArgData reads it back only for some
                // step types.
                putExtra(INTENT_EXTRA_DATA, data)
                val intentType =
                    when {
                        // A null offer, a null shift date or an empty choices list all count as
                        // "no choices", so the choice falls to the data type. Any non-empty
                        // choices list forces the shift question step, whatever data was passed.
                        jobOffer?.shiftDate?.choices.isNullOrEmpty() -> {
                            when {
                                data is SkillQuestions -> INTENT_EXTRA_TYPE_QUESTION
                                // Hours is tested before plain confirmation. Example: a
                                // ProposalConfirmation with an hours-declaration offer gives 9,
                                // while the same data with a null offer gives 4.
                                data is ProposalConfirmation && jobOffer != null &&
                                        jobOffer.isStudentHoursDeclarationType -> {
                                    INTENT_EXTRA_TYPE_HOURS
                                }
                                data is ProposalConfirmation -> INTENT_EXTRA_TYPE_CONFIRMATION
                                data is Congrats -> INTENT_EXTRA_TYPE_CONGRATS
                                data is ChooseRole -> INTENT_EXTRA_TYPE_CHOOSE_ROLE
                                // Passing the offer itself as data opens the multiple-slots
                                // picker. Any other data, including null, ends up on the waiting
                                // step.
                                data is JobOffer || data is JobOfferDetail -> INTENT_EXTRA_TYPE_SLOTS
                                else -> INTENT_EXTRA_TYPE_WAITING
                            }
                        }
                        else -> INTENT_EXTRA_TYPE_SHIFT_QUESTION
                    }
                putExtra(INTENT_EXTRA_TYPE, intentType)
                // The casts select the Parcelable overload of putExtra, matching the getParcelable
                // reads in mArgJobOffer and mArgJobOfferDetail.
                putExtra(INTENT_EXTRA_JOB_OFFER, jobOffer as Parcelable?)
                putExtra(INTENT_EXTRA_JOB_OFFER_DETAIL, jobOfferDetail as Parcelable?)
            }
    }

    /**
     * Answers keyed by question index. It stays null until the first call to addAnsweredResponse,
     * and its values are copied into every confirmation payload built afterwards.
     */
    private var mQuestionAnswer: MutableMap<Int, QuestionsAnswer>? = null
    /**
     * Set only when leaving the shift choice step. It is read by getProposalConfirmation and by
     * the confirmation header, which then shows the shift's dates instead of a fixed title.
     */
    private var mShiftAnswer: ShiftAnswer? = null

    /**
     * Lazy because the host fragment exists only after setContentView in init. The cast fails if
     * the layout has no NavHostFragment with this id.
     */
    private val mNavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.proposal_flow_nav_host) as NavHostFragment
    }
    private val mNavController by lazy {
        mNavHostFragment.navController
    }
    /**
     * Inflated separately from the controller so the start destination can be changed before
     * setGraph is called.
     */
    private val mNavGraph by lazy {
        mNavHostFragment.navController.navInflater
            .inflate(R.navigation.nav_graph_job_offer)
    }
    /**
     * Falls back to 0 when extras or the key are missing. 0 matches no case in initFragment and so
     * starts on the waiting step.
     */
    private val mArgType by lazy {
        intent?.extras?.getInt(INTENT_EXTRA_TYPE) ?: 0
    }
    /**
     * Null for the shift question, shift choice and waiting types. Those steps get their arguments
     * from the job offer, or get none at all.
     */
    private val mArgData by lazy {
        intent?.extras?.let {
            when (mArgType) {
                INTENT_EXTRA_TYPE_QUESTION,
                INTENT_EXTRA_TYPE_CONFIRMATION,
                INTENT_EXTRA_TYPE_CONGRATS,
                INTENT_EXTRA_TYPE_CHOOSE_ROLE,
                INTENT_EXTRA_TYPE_HOURS,
                INTENT_EXTRA_TYPE_SLOTS -> {
                    it.getParcelable<Parcelable>(INTENT_EXTRA_DATA)
                }
                else -> null
            }
        }
    }
    /**
     * Read once, then reused by every payload builder. Null when the launcher passed no offer, in
     * which case most ids fall back to 0.
     */
    private val mArgJobOffer by lazy {
        intent?.extras?.getParcelable<JobOffer?>(INTENT_EXTRA_JOB_OFFER)
    }
    private val mArgJobOfferDetail by lazy {
        intent?.extras?.getParcelable<JobOfferDetail?>(INTENT_EXTRA_JOB_OFFER_DETAIL)
    }

    /**
     * Order matters: the binding and content view must exist before initFragment touches the lazy
     * nav host. The back callback routes the system back button through leaveFragmentModal without
     * forcing a close.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")

        setBinding(ActivityProposalFlowBinding.inflate(layoutInflater))
        // The nav host fragment is looked up by id inside this layout, so this must run before
        // anything reads mNavHostFragment.
        setContentView(mBinding?.root)

        // OnBackPressed
        onBackPressed(true) { leaveFragmentModal() }

        // Background
        ImageUtils.displayConstraintLayoutBackgroundResource(
            this,
            (mBinding as ActivityProposalFlowBinding).proposalFlowContainer,
            R.drawable.bg_modal
        )

        // Builds the header and graph from the intent only. Later steps are reached through
        // continueFlow.
        initFragment()
    }

    /*
     * Fragment
     */

    private fun initFragment() {
        // Sets the header from the launch type and data first, then installs the graph. The start
        // fragment therefore appears under a title that already matches it.
        Timber.d("initFragment")

        // Header
        initHeader(mArgType, mArgData)

        // Fragment
        val fragmentId = when (mArgType) {
            // Each launch type maps to its own destination. SHIFT_CHOICE and unknown codes such as
            // 0 fall to the else branch, which is the waiting step.
            INTENT_EXTRA_TYPE_SHIFT_QUESTION -> R.id.shiftQuestionFragment
            INTENT_EXTRA_TYPE_QUESTION -> R.id.questionFragment
            INTENT_EXTRA_TYPE_CONFIRMATION -> R.id.proposalConfirmationFragment
            INTENT_EXTRA_TYPE_CONGRATS -> R.id.congratsFragment
            INTENT_EXTRA_TYPE_SLOTS -> R.id.slotsFragment
            INTENT_EXTRA_TYPE_HOURS -> R.id.hoursConfirmationFragment
            INTENT_EXTRA_TYPE_WAITING -> R.id.waitingFragment
            INTENT_EXTRA_TYPE_CHOOSE_ROLE -> R.id.chooseRoleFragment
            else -> R.id.waitingFragment
        }

        // Navigation
        mNavGraph.setStartDestination(fragmentId) // You can modify your fragment start destination
        // The bundle becomes the start destination's arguments, so its keys must match the
        // argument names that destination declares.
        mNavController.setGraph(
            mNavGraph,
            getFragmentBundle()
        )
    }

    /**
     * Builds start arguments whose key and content depend on the launch type, so each destination
     * finds what it expects.
     */
    private fun getFragmentBundle(): Bundle {
        Timber.d("getFragmentBundle")
        return Bundle().apply {
            when (mArgType) {
                INTENT_EXTRA_TYPE_SHIFT_QUESTION,
                INTENT_EXTRA_TYPE_SHIFT_CHOICE -> {
                    // The shift steps receive the whole offer under their own argument key rather
                    // than the generic data key.
                    putParcelable("arg_job_offer", mArgJobOffer)
                }
                // The question step starts from the offer's first skill question, not from the
                // SkillQuestions object passed as data. A null list leaves the argument null, and
                // an empty list makes first() throw.
                INTENT_EXTRA_TYPE_QUESTION -> {
                    val data =
                        mArgJobOffer?.skillQuestions?.skillQuestions?.first()
                    putParcelable(INTENT_EXTRA_DATA, data)
                }
                // The slots step receives only the offer id. With a null offer the bundle stays
                // empty.
                INTENT_EXTRA_TYPE_SLOTS -> {
                    mArgJobOffer?.let {
                        putInt("arg_job_offer_id", it.id)
                    }
                }
                else -> {
                    // Every other type forwards the intent data, which is null for waiting because
                    // mArgData skips that type.
                    putParcelable(INTENT_EXTRA_DATA, mArgData)
                }
            }
        }
    }

    /**
     * Called at start-up and after each navigation, with the type and data of the step now shown.
     */
    fun initHeader(type: Int, data: Parcelable?) {
        Timber.d("initHeader - type: $type")
        (mBinding as ActivityProposalFlowBinding).proposalFlowHeader.apply {
            // TITLE
            modalHeaderTitle.setText(getHeaderTitle(type, data))

            // CLOSE
            modalHeaderClose.setOnClickListener {
                // The close button passes true, so leaveFragmentModal finishes the activity
                // instead of popping back a step.
                leaveFragmentModal(true)
            }
        }
    }

    /**
     * The first matching branch wins, so order matters. Example: congrats for an hours-declaration
     * offer takes the hours header before any Congrats-specific branch is checked. Missing offer
     * fields appear as "?" in the hours header.
     */
    private fun getHeaderTitle(type: Int, data: Parcelable?): String? {
        val jobOffer = mArgJobOffer
        return when {
            (type == INTENT_EXTRA_TYPE_WAITING || type == INTENT_EXTRA_TYPE_CONGRATS)
                    && jobOffer != null
                    && jobOffer.isStudentHoursDeclarationType ->
                R.string.hours_declaration_confirmation_page_header.getResourceWithGender(
                    this,
                    mArgJobOffer?.dateBegin?.formatToSpDate1() ?: "?",
                    mArgJobOffer?.dateEnd?.formatToSpDate1() ?: "?",
                    mArgJobOffer?.totalHours?.toString() ?: "?"
                )
            // The hours step always gets the hours header, whatever the offer's type, as long as
            // an offer reference is present for its fields.
            type == INTENT_EXTRA_TYPE_HOURS ->
                R.string.hours_declaration_confirmation_page_header.getResourceWithGender(
                    this,
                    mArgJobOffer?.dateBegin?.formatToSpDate1() ?: "?",
                    mArgJobOffer?.dateEnd?.formatToSpDate1() ?: "?",
                    mArgJobOffer?.totalHours?.toString() ?: "?"
                )
            // A SkillQuestion flagged mandatory gets the mandatory title. Any other data on the
            // question step, including null, gets the optional one.
            type == INTENT_EXTRA_TYPE_QUESTION && data is SkillQuestion && data.mandatory -> R.string.job_offer_question_mandatory_title.getResourceWithGender(
                this
            )
            type == INTENT_EXTRA_TYPE_QUESTION -> R.string.job_offer_question_not_mandatory_title.getResourceWithGender(
                this
            )
            // The shift question and shift choice steps share one header.
            type == INTENT_EXTRA_TYPE_SHIFT_QUESTION || type == INTENT_EXTRA_TYPE_SHIFT_CHOICE -> R.string.job_offer_shift_header.getResourceWithGender(
                this
            )
            // Once a shift has been chosen, the confirmation header shows that shift's date and
            // schedule. This takes priority over the pool and default titles below.
            type == INTENT_EXTRA_TYPE_CONFIRMATION &&
                    mShiftAnswer != null -> {
                mShiftAnswer?.begin?.buildDateAndSchedule(
                    mShiftAnswer?.end
                )
            }
            type == INTENT_EXTRA_TYPE_CONFIRMATION &&
                    jobOffer?.isPoolCreationType == true ->
                R.string.job_offer_confirmation_uptitle_pool.getResourceWithGender(this)
            type == INTENT_EXTRA_TYPE_CONFIRMATION ->
                R.string.job_offer_confirmation_header_title.getResourceWithGender(this)
            // Precondition: on the choose-role step with a multiple offer, data must be a
            // ChooseRole, because the cast throws otherwise. Its own dates drive the title.
            type == INTENT_EXTRA_TYPE_CHOOSE_ROLE && jobOffer != null &&
                    jobOffer.multiple -> {
                (data as ChooseRole).run {
                    with(DateUtils) { this@run.dateBegin.buildDateAndSchedule(this@run.dateEnd) }
                }
            }
            // Precondition: on the congrats step, data must be a Congrats once this branch is
            // reached, since the cast throws otherwise. Multiple selected slots get a fixed title.
            type == INTENT_EXTRA_TYPE_CONGRATS &&
                    (data as Congrats).isMultipleSlotSelected -> {
                R.string.job_offer_staffed_congrats_uptitle.getResourceWithGender(this)
            }
            // Only a multiple offer with a single selected slot uses the Congrats object's dates.
            // After the cast, data is smart-cast to Congrats for the run block.
            type == INTENT_EXTRA_TYPE_CONGRATS && jobOffer != null &&
                    jobOffer.multiple && (data as Congrats).isMultipleSlotSelected.not() -> {
                data.run {
                    with(DateUtils) { this@run.dateBegin.buildDateAndSchedule(this@run.dateEnd) }
                }
            }
            // Fallback for congrats and choose role: build the title from the offer's dates, which
            // may be null when no offer is known.
            type == INTENT_EXTRA_TYPE_CONGRATS || type == INTENT_EXTRA_TYPE_CHOOSE_ROLE -> {
                with(DateUtils) { jobOffer?.dateBegin.buildDateAndSchedule(jobOffer?.dateEnd) }
            }
            // The slots picker uses a fixed title, and any unmatched type, including 0, gets the
            // waiting title.
            type == INTENT_EXTRA_TYPE_SLOTS -> R.string.job_offer_multiple_title.getResourceWithGender(
                this
            )
            else -> R.string.job_offer_waiting_uptitle.getResourceWithGender(this)
        }
    }

    /*
     * Action
     */

    fun continueFlow(data: Parcelable?) {
        // Entry point for steps to hand back their result. Nothing happens when the nav host
        // reports no fragment on its back stack.
        Timber.d("continueFlow")

        if (mNavHostFragment.isBackStackNotEmpty()) {
            // The current step, not the data type, decides where the flow goes next.
            val fragment = mNavHostFragment.firstFragment()

            // intentType stays 0 and newData stays the incoming data unless a branch changes them.
            // Together they feed initHeader after navigation.
            var intentType = 0
            // Header data stays the received data unless a step replaces it
            var newData: Parcelable? = data
            // A null direction means no navigation. The header may still be rebuilt from the data.
            val newNavDirection: NavDirections? = when {
                fragment is ShiftQuestionFragment -> {
                    // A shift question that allows arriving earlier leads to the shift choice
                    // step, with the offer as header data. Without an offer nothing is navigated.
                    if (data is ShiftQuestion && data.canBeThereEarlier) {
                        if (mArgJobOffer != null) {
                            intentType = INTENT_EXTRA_TYPE_SHIFT_CHOICE
                            newData = mArgJobOffer
                            ShiftQuestionFragmentDirections.actionShiftQuestionFragmentToShiftChoiceFragment(
                                mArgJobOffer!!
                            )
                        } else null
                    } else when {
                        // Otherwise the steps go in order of priority: skill questions, then role
                        // selection, then confirmation with the offer's default slot.
                        mArgJobOffer?.skillQuestions?.skillQuestions.isNullOrEmpty().not() -> {
                            val question = mArgJobOffer?.skillQuestions?.skillQuestions?.firstOrNull()
                            if (question != null) {
                                newData = question
                                intentType = INTENT_EXTRA_TYPE_QUESTION
                                ShiftQuestionFragmentDirections.actionShiftQuestionFragmentToQuestionFragment(
                                    question
                                )
                            } else null
                        }
                        // shouldSelectRole is called on a possibly null offer, so it is an
                        // extension on the nullable type.
                        mArgJobOffer.shouldSelectRole() -> {
                            intentType = INTENT_EXTRA_TYPE_CHOOSE_ROLE
                            newData = getChooseRole()
                            ShiftQuestionFragmentDirections.actionShiftQuestionFragmentToChooseRoleFragment(
                                newData
                            )
                        }
                        else -> {
                            // A one-slot confirmation built from the offer's own slot, which also
                            // carries any question answers and shift answer collected so far.
                            intentType = INTENT_EXTRA_TYPE_CONFIRMATION
                            val slots = arrayListOf(getDefaultSlot())
                            newData = getProposalConfirmation(slots)
                            ShiftQuestionFragmentDirections.actionShiftQuestionFragmentToProposalConfirmationFragment(
                                newData
                            )
                        }
                    }
                }
                fragment is ShiftChoiceFragment -> {
                    // Precondition: the shift choice step must return a ShiftQuestion. Its answer
                    // is kept for the confirmation payload and header.
                    mShiftAnswer = (data as ShiftQuestion).shiftAnswer
                    when {
                        // The same priority order as after the shift question, except that a
                        // non-empty question list always leads to the first question here.
                        mArgJobOffer?.skillQuestions?.skillQuestions.isNullOrEmpty().not() -> {
                            newData = mArgJobOffer?.skillQuestions?.skillQuestions?.first()
                            intentType = INTENT_EXTRA_TYPE_QUESTION
                            // The list was just checked as non-empty, so first() returns an
                            // element and the assertion holds.
                            ShiftChoiceFragmentDirections.actionShiftChoiceFragmentToQuestionFragment(
                                newData!!
                            )
                        }
                        mArgJobOffer.shouldSelectRole() -> {
                            intentType = INTENT_EXTRA_TYPE_CHOOSE_ROLE
                            newData = getChooseRole()
                            ShiftChoiceFragmentDirections.actionShiftChoiceFragmentToChooseRoleFragment(
                                newData
                            )
                        }
                        else -> {
                            intentType = INTENT_EXTRA_TYPE_CONFIRMATION
                            val slots = arrayListOf(getDefaultSlot())
                            newData = getProposalConfirmation(slots)
                            ShiftChoiceFragmentDirections.actionShiftChoiceFragmentToProposalConfirmationFragment(
                                newData
                            )
                        }
                    }
                }
                // Advances while a next index exists. Example: with 3 questions (lastIndex 2),
                // index 1 gives 2 ≤ 2 and moves on to question 2, while index 2 gives 3 > 2 and
                // falls through. A null list counts as lastIndex 0.
                fragment is QuestionFragment -> {
                    when {
                        data is SkillQuestion &&
                                data.index + 1 <= (mArgJobOffer?.skillQuestions?.skillQuestions?.lastIndex
                            ?: 0) -> {
                            val nextQuestion =
                                mArgJobOffer?.skillQuestions?.skillQuestions?.get(data.index + 1)
                            if (nextQuestion != null) {
                                // newData is not reassigned here, so the header is built from the
                                // data this call received.
                                intentType = INTENT_EXTRA_TYPE_QUESTION
                                QuestionFragmentDirections.actionQuestionFragmentToQuestionFragment(
                                    nextQuestion
                                )
                            } else null
                        }
                        // After the last question, a multiple offer goes to the slot picker with
                        // its id, or 0 if the id is somehow missing.
                        mArgJobOffer != null && mArgJobOffer!!.multiple -> {
                            intentType = INTENT_EXTRA_TYPE_SLOTS
                            val jobOfferId = mArgJobOffer?.id ?: 0
                            QuestionFragmentDirections.actionQuestionFragmentToSlotsFragment(
                                jobOfferId
                            )
                        }
                        mArgJobOffer.shouldSelectRole() -> {
                            intentType = INTENT_EXTRA_TYPE_CHOOSE_ROLE
                            newData = getChooseRole()
                            QuestionFragmentDirections.actionQuestionFragmentToChooseRoleFragment(
                                newData
                            )
                        }
                        // IS HOURS DECLARATION
                        mArgJobOffer != null && mArgJobOffer!!.isStudentHoursDeclarationType -> {
                            // Hours-declaration offers confirm through the hours step. The payload
                            // takes the offer's total hours, or 0 when they are missing.
                            intentType = INTENT_EXTRA_TYPE_HOURS
                            newData = getProposalConfirmation(arrayListOf(getDefaultSlot()))
                                .copy(nbHours = mArgJobOffer?.totalHours ?: 0)
                            QuestionFragmentDirections.actionQuestionFragmentToHoursConfirmationFragment(
                                newData
                            )
                        }
                        else -> {
                            intentType = INTENT_EXTRA_TYPE_CONFIRMATION
                            val slots = arrayListOf(getDefaultSlot())
                            newData = getProposalConfirmation(slots)
                            QuestionFragmentDirections.actionQuestionFragmentToConfirmationFragment(
                                newData
                            )
                        }
                    }
                }
                // The cast of data to SlotConfirmation runs only when the question list is
                // non-empty, because of short-circuiting. A backup confirmation with questions
                // goes back to the first question.
                fragment is ChooseRoleFragment -> {
                    when {
                        mArgJobOffer?.skillQuestions?.skillQuestions.isNullOrEmpty().not() &&
                                (data as SlotConfirmation).backup -> {
                            newData = mArgJobOffer?.skillQuestions?.skillQuestions?.first()
                            intentType = INTENT_EXTRA_TYPE_QUESTION
                            ChooseRoleFragmentDirections.actionChooseRoleFragmentToQuestionFragment(
                                newData!!
                            )
                        }
                        // IS HOURS DECLARATION
                        mArgJobOffer != null && mArgJobOffer!!.isStudentHoursDeclarationType -> {
                            intentType = INTENT_EXTRA_TYPE_HOURS
                            // The returned slot's jobId is replaced by the offer's slot job id, or
                            // 0 when the offer has no slot.
                            val jobId = mArgJobOffer?.slot?.jobId ?: 0
                            val slot = (data as SlotConfirmation).copy(
                                jobId = jobId
                            )
                            val slots = arrayOf(slot)
                            // The spread turns the one-element array into a one-element list of
                            // slot confirmations.
                            newData = getProposalConfirmation(arrayListOf(*slots))
                            ChooseRoleFragmentDirections.actionChooseRoleFragmentToHoursConfirmationFragment(
                                newData
                            )
                        }
                        else -> {
                            // The same slot handling as the hours branch, but it leads to the
                            // regular confirmation step.
                            intentType = INTENT_EXTRA_TYPE_CONFIRMATION
                            val jobId = mArgJobOffer?.slot?.jobId ?: 0
                            val slot = (data as SlotConfirmation).copy(
                                jobId = jobId
                            )
                            val slots = arrayOf(slot)
                            newData = getProposalConfirmation(arrayListOf(*slots))
                            ChooseRoleFragmentDirections.actionChooseRoleFragmentToConfirmationFragment(
                                newData
                            )
                        }
                    }
                }
                // The picker's result type decides the next step. Any other result gives no
                // navigation.
                fragment is SlotsFragment -> {
                    when (data) {
                        is ChooseRole -> {
                            intentType = INTENT_EXTRA_TYPE_CHOOSE_ROLE
                            newData = data
                            SlotsFragmentDirections.actionSlotsFragmentToChooseRoleFragment(
                                newData
                            )
                        }
                        is ProposalConfirmation -> {
                            intentType = INTENT_EXTRA_TYPE_CONFIRMATION
                            // Fills in what the picker cannot know: the offer id, the answers
                            // collected so far and the detail's hard-skill tags.
                            newData = data.copy(
                                jobOfferId = mArgJobOffer?.id ?: 0,
                                questionsAnswers = mQuestionAnswer?.values?.toMutableList(),
                                tags = mArgJobOfferDetail?.tagForHardSkills?.tags
                            )
                            SlotsFragmentDirections.actionSlotsFragmentToConfirmationFragment(
                                newData
                            )
                        }
                        else -> null
                    }
                }
                fragment is ProposalConfirmationFragment -> {
                    // A null offer or an autoValidated value of false or null leads to waiting,
                    // with the offer's types passed on. Only true goes to congrats.
                    if (mArgJobOffer?.autoValidated != true) {
                        val types = mArgJobOffer?.types ?: listOf()
                        val dataWaiting = WaitingData(types)
                        intentType = INTENT_EXTRA_TYPE_WAITING
                        ProposalConfirmationFragmentDirections.actionConfirmationFragmentToWaitingFragment(
                            dataWaiting
                        )
                    } else {
                        // Precondition: on auto-validated offers the confirmation step returns a
                        // Congrats, since this cast throws on anything else.
                        data as Congrats
                        intentType = INTENT_EXTRA_TYPE_CONGRATS
                        newData = data
                        ProposalConfirmationFragmentDirections.actionConfirmationFragmentToCongratsFragment(
                            newData
                        )
                    }
                }
                // Same rule as after the regular confirmation, applied to the hours step.
                fragment is HoursConfirmationFragment -> {
                    if (mArgJobOffer?.autoValidated != true) {
                        val types = mArgJobOffer?.types ?: arrayListOf()
                        val dataWaiting = WaitingData(types)
                        intentType = INTENT_EXTRA_TYPE_WAITING
                        HoursConfirmationFragmentDirections.actionHoursConfirmationFragmentToWaitingFragment(
                            dataWaiting
                        )
                    } else {
                        data as Congrats
                        intentType = INTENT_EXTRA_TYPE_CONGRATS
                        newData = data
                        HoursConfirmationFragmentDirections.actionHoursConfirmationFragmentToCongratsFragment(
                            newData
                        )
                    }
                }
                else -> null
            }

            // Navigate to fragment and update activity title
            navigateToFragment(newNavDirection, newData, intentType)
        }
    }

    /**
     * Navigation and the header update are independent. A null direction skips navigation, and
     * null data leaves the header as it is.
     */
    private fun navigateToFragment(navDirection: NavDirections?, data: Parcelable?, type: Int) {
        Timber.d("navigateToFragment")

        // Navigate to fragment
        navDirection?.let { mNavController.navigateSafely(it) }

        // Update activity title
        data?.let { initHeader(type, it) }
    }

    /**
     *  Navigate back or dismiss this activity
     */
    override fun leaveFragmentModal(forceClose: Boolean) {
        // forceClose is true only from the header close button. System back passes false and steps
        // back through the flow.
        Timber.d("leaveFragmentModal - forceClose: $forceClose")

        when {
            // While the base class flag is set, both back and close are ignored.
            shouldBlockOnBackPressed -> return
            mNavHostFragment.isBackStackNotEmpty() && !forceClose -> {
                // Decided by the step on top of the back stack.
                when (mNavHostFragment.firstFragment()) {
                    is ProposalConfirmationFragment -> {
                        // Backing out of confirmation records a cancel event, then pops. The modal
                        // closes only if there was nothing to pop.
                        StudentApplication.getInstance().mixpanelManager?.eventJobOfferConfirmationCanceled()
                        if (isShouldCloseModal()) leaveActivityAsModal()
                    }
                    is CongratsFragment -> {
                        // Leaving congrats or waiting by back always ends the modal, with a result
                        // code the launcher can read.
                        setResult(RESULT_PROPOSAL_ACCEPTED)
                        leaveActivityAsModal()
                    }
                    is WaitingFragment -> {
                        setResult(RESULT_PROPOSAL_WAITING)
                        leaveActivityAsModal()
                    }
                    else -> if (isShouldCloseModal()) leaveActivityAsModal()
                }
            }
            else -> leaveActivityAsModal()
        }
    }

    /**
     * popBackStack returns false when nothing could be popped, which is the signal to close the
     * modal instead.
     */
    private fun isShouldCloseModal(): Boolean = !mNavController.popBackStack()

    /**
     * No presenter: all logic in this activity is local.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    /*
     * Data
     */
    private fun getProposalConfirmation(slotConfirmations: List<SlotConfirmation> = listOf()) =
        ProposalConfirmation(
            jobOfferId = mArgJobOffer?.id ?: 0,
            isForPoolCreation = mArgJobOffer?.isPoolCreationType ?: false,
            questionsAnswers = (mQuestionAnswer?.values?.toMutableList()),
            slotsConfirmation = slotConfirmations,
            shiftAnswer = mShiftAnswer,
            dateBegin = mArgJobOffer?.dateBegin,
            dateEnd = mArgJobOffer?.dateEnd,
            tags = mArgJobOfferDetail?.tagForHardSkills?.tags
        )

    /**
     * The offer's own slot as a confirmation. jobId falls back to 0 and the other fields to null.
     */
    private fun getDefaultSlot() = SlotConfirmation(
        jobId = mArgJobOffer?.slot?.jobId ?: 0,
        dateBegin = mArgJobOffer?.slot?.dateBegin,
        dateEnd = mArgJobOffer?.slot?.dateEnd,
        place = mArgJobOffer?.slot?.place
    )

    /**
     * Role-selection data drawn from the offer. The description falls back to an empty string and
     * the id to 0.
     */
    private fun getChooseRole() = ChooseRole(
        jobOfferId = mArgJobOffer?.id ?: 0,
        isMultiple = mArgJobOffer?.multiple ?: false,
        state = mArgJobOffer.chooseRoleState,
        description = mArgJobOffer?.slot?.refererInfos ?: "",
        dateBegin = mArgJobOffer?.dateBegin,
        dateEnd = mArgJobOffer?.dateEnd,
        studentAmount = mArgJobOffer?.slot?.studentsAmount,
        refererAmount = mArgJobOffer?.slot?.refererAmount
    )

    /**
     * Records one answer. A repeated index replaces the earlier answer, so only the latest answer
     * per question reaches the confirmation.
     */
    fun addAnsweredResponse(index: Int, questionsAnswer: QuestionsAnswer) {
        Timber.d("answeredResponse - index:$index")
        (mQuestionAnswer ?: HashMap()).apply {
            // Writes into the existing map, or into a new HashMap on the first call.
            put(index, questionsAnswer)
            // Assigning the map back matters only on the first call, when the new map would
            // otherwise be lost.
            mQuestionAnswer = this
        }
    }
}

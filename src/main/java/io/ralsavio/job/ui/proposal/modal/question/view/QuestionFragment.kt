/*
 * Shows one skill question in the proposal flow and records the student's answer with the hosting
 * ProposalFlowActivity. The question comes from the navigation args, or from a "data" parcelable
 * in the arguments, and initView picks between a mandatory layout (confirm and cancel buttons) and
 * an additional one (a yes/no switch plus a Next button). For hard-skill types, answering yes
 * opens a hard-skills bottom sheet, and an RxBus subscription asks the presenter to check the
 * skill again after each display update. The QuestionView overrides at the bottom react to
 * presenter outcomes by advancing, turning the switch on, reopening the sheet, leaving the flow or
 * showing an error. The binding must be set in onCreateView before initView runs from
 * onViewCreated.
 */
package io.ralsavio.job.ui.proposal.modal.question.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentQuestionBinding
import io.ralsavio.job.domain.entity.QuestionsAnswer
import io.ralsavio.job.domain.entity.SkillQuestion
import io.ralsavio.job.manager.MixpanelManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.proposal.modal.question.presenter.QuestionPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class QuestionFragment() : BaseFragment<QuestionView, QuestionPresenter<QuestionView>>("QuestionFragment"),
    QuestionView {

    companion object {
        /**
         * Value of SkillQuestion.type for a plain yes/no question; for this type the button
         * handlers skip the hard-skill bottom sheet and the decline-skill call.
         */
        private const val TYPE_QUESTION = "question"
    }

    private val args: QuestionFragmentArgs by navArgs()
    /**
     * Prefers the navigation argument and falls back to a parcelable stored under "data" in the
     * raw arguments; stays null if neither is present, so every use below is guarded.
     */
    private val mQuestion: SkillQuestion? by lazy {
        if (args.question == null) {
            arguments?.getParcelable("data")
        } else {
            args.question
        }
    }

    /**
     * Created at most once by initHardSkillsDisplayUpdateMessage, then disposed and cleared in
     * onDestroyView so a recreated view can subscribe again.
     */
    private var mHardSkillsDisplayUpdateMessageDisposable: Disposable? = null

    override fun init(state: Bundle?) {
        Timber.d("init")

        // mixpanel loading tracking
        val mixpanelManager: MixpanelManager? = StudentApplication.instance.mixpanelManager
        // Sends the display tracking event on each init call; a null manager skips it.
        mixpanelManager?.eventJobOfferQuestionDisplayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // The later casts of mBinding to FragmentQuestionBinding depend on this binding being set
        // here.
        setBinding(FragmentQuestionBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // initView reads mBinding, so it has to run after onCreateView has set the binding.
        initView()
    }

    override fun onResume() {
        Timber.d("onResume")
        // The header is set on every resume, not once, so it shows this question again whenever
        // the fragment returns to the foreground; the cast assumes the host is
        // ProposalFlowActivity.
        super.onResume()
        (mParentActivity as ProposalFlowActivity).initHeader(
            type = 3,
            data = mQuestion
        )
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Disposing stops RxBus events from reaching the presenter after the view is gone, and
        // clearing the field lets openBottomHardSkill subscribe again later.
        mHardSkillsDisplayUpdateMessageDisposable?.dispose()
        mHardSkillsDisplayUpdateMessageDisposable = null
        super.onDestroyView()
    }

    private fun initView() {
        Timber.d("initView")
        manageQuestionText()
        // A null question falls through to the additional layout.
        if (mQuestion != null && mQuestion!!.mandatory) {
            manageMandatoryQuestion()
        } else {
            manageAdditionalQuestion()
        }
    }

    private fun manageQuestionText() {
        Timber.d("manageQuestionText")
        // The six hard-skill types get a gendered template filled with the label; any other type,
        // including "question", shows the label as is. With a null question the text is left
        // untouched.
        if (mQuestion != null) {
            (mBinding as FragmentQuestionBinding).questionText.text = when (mQuestion!!.type) {
                "study_field" -> R.string.job_offer_question_hard_skills_study.getResourceWithGender(
                    mParentActivity,
                    mQuestion!!.label
                )
                "language" -> R.string.job_offer_question_hard_skills_language.getResourceWithGender(
                    mParentActivity,
                    mQuestion!!.label
                )
                "degree" -> R.string.job_offer_question_hard_skills_degree.getResourceWithGender(
                    mParentActivity,
                    mQuestion!!.label
                )
                "material" -> R.string.job_offer_question_hard_skills_material.getResourceWithGender(
                    mParentActivity,
                    mQuestion!!.label
                )
                "transport" -> R.string.job_offer_question_hard_skills_transport.getResourceWithGender(
                    mParentActivity,
                    mQuestion!!.label
                )
                "software" -> R.string.job_offer_question_hard_skills_software.getResourceWithGender(
                    mParentActivity,
                    mQuestion!!.label
                )
                else -> mQuestion!!.label
            }
        }
    }

    private fun manageMandatoryQuestion() {
        Timber.d("manageMandatoryQuestion")
        val binding = mBinding as FragmentQuestionBinding
        binding.questionCta.initProgressButtonView(
            text = R.string.job_offer_question_mandatory_confirm.getResourceWithGender(mParentActivity),
        )
        binding.questionCta.setOnClickListener {
            // A plain question is recorded as true and the flow advances at once; a hard skill
            // asks the presenter, with checkToValidate, whether the skill is already on the
            // profile.
            if (mQuestion?.type == TYPE_QUESTION) {
                // if question just continue
                questionAnswered()
            } else {
                if (mQuestion != null) {
                    (mPresenter as QuestionPresenter<*>).checkHardSkillAdded(
                        type = mQuestion!!.type,
                        propertyIri = mQuestion!!.propertyIri,
                        checkToValidate = true,
                    )
                }
            }
        }

        // The mandatory layout hides the whole switch row, so the answer comes only from the
        // confirm or cancel button.
        binding.questionSwitchButton.visibility = View.GONE
        binding.questionSwitchYes.visibility = View.GONE
        binding.questionSwitchNo.visibility = View.GONE

        binding.questionCancel.setOnClickListener {
            // Cancelling a plain question leaves the proposal through declineJobOffer; cancelling
            // a hard skill reports that the student lacks it.
            if (mQuestion?.type == TYPE_QUESTION) {
                // if question just decline it
                declineJobOffer()
            } else {
                declineHardskill()
            }
        }
    }

    private fun manageAdditionalQuestion() {
        Timber.d("manageAdditionalQuestion")
        val binding = mBinding as FragmentQuestionBinding
        binding.questionCta.initProgressButtonView(
            text = R.string.cta_next.getResourceWithGender(mParentActivity),
            icon = ProgressButtonView.ICON_ARROW,
        )
        binding.questionCta.setOnClickListener {
            // The switch state is recorded when the question is plain or the switch is on. For
            // example, a "language" question with the switch off starts the progress animation and
            // reports the skill as missing.
            if (mQuestion?.type == TYPE_QUESTION || binding.questionSwitchButton.isChecked) {
                answerAdditionalQuestion()
            } else {
                binding.questionCta.animateProgress()
                declineHardskill()
            }
        }
        // Hidden because in this layout the switch carries the "no" answer.
        binding.questionCancel.visibility = View.GONE

        binding.questionSwitchButton.setOnClickListener {
            if (mQuestion?.type == TYPE_QUESTION) {
                // if question just confirm it
            } else {
                // if I answer yes then I open bottom sheet hardskills
                if (binding.questionSwitchButton.isChecked) {
                    // For hard skills a tap cannot leave the switch on: it is forced back off and
                    // the bottom sheet opens, and putSwitchToOn turns it on later.
                    binding.questionSwitchButton.isChecked = false
                    openBottomHardSkill()
                }
            }
        }
        // On: "No" turns silver and "Yes" tealish. Off: "Yes" turns silver and "No" black. This
        // also fires on programmatic changes such as putSwitchToOn.
        binding.questionSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.questionSwitchNo.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.silver
                    )
                )
                binding.questionSwitchYes.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.tealish
                    )
                )
            } else {
                binding.questionSwitchYes.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.silver
                    )
                )
                binding.questionSwitchNo.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.black
                    )
                )
            }
        }
        // Tapping the "No" label only turns the switch off; nothing is recorded until Next is
        // pressed.
        binding.questionSwitchNo.setOnClickListener {
            // if I answer no then I put the switch to the left ( to be off )
            binding.questionSwitchButton.isChecked = false
        }
        binding.questionSwitchYes.setOnClickListener {
            // For hard skills the "Yes" label behaves like a switch tap: the switch stays off and
            // the sheet opens.
            if (mQuestion?.type == TYPE_QUESTION) {
                // if question just confirm it
                binding.questionSwitchButton.isChecked = true
            } else {
                // if I answer yes then I open bottom sheet hardskills
                binding.questionSwitchButton.isChecked = false
                openBottomHardSkill()
            }
        }

        // check if I ve already this data
        if (mQuestion != null) {
            (mPresenter as QuestionPresenter<*>).checkHardSkillAdded(
                type = mQuestion!!.type,
                propertyIri = mQuestion!!.propertyIri,
                checkAtStart = true,
            )
        }
    }

    private fun answerAdditionalQuestion() {
        Timber.d("answerAdditionalQuestion")
        // Stores the answer under the question's index, falling back to 0 for both index and id
        // when the question is null, then hands control back to the activity.
        val binding = mBinding as FragmentQuestionBinding

        // add mixpanel to next
        val mixpanelManager: MixpanelManager? = StudentApplication.instance.mixpanelManager
        // The tracked answer is the same switch state that goes into QuestionsAnswer.
        mixpanelManager?.eventJobOfferQuestionAnswered(answer=binding.questionSwitchButton.isChecked)

        (mParentActivity as ProposalFlowActivity).addAnsweredResponse(
            index = mQuestion?.index ?: 0,
            questionsAnswer = QuestionsAnswer(
                id = mQuestion?.id ?: 0,
                answer = binding.questionSwitchButton.isChecked
            )
        )
        (mParentActivity as ProposalFlowActivity).continueFlow(mQuestion)
    }

    private fun questionAnswered() {
        Timber.d("questionAnswered")
        // For an additional question the switch is turned on so the screen matches the true answer
        // being recorded.
        if (mQuestion != null && !mQuestion!!.mandatory) {
            (mBinding as FragmentQuestionBinding).questionSwitchButton.isChecked = true
        }

        // add mixpanel to next
        val mixpanelManager: MixpanelManager? = StudentApplication.instance.mixpanelManager
        mixpanelManager?.eventJobOfferQuestionAnswered(answer=true)

        (mParentActivity as ProposalFlowActivity).addAnsweredResponse(
            index = mQuestion?.index ?: 0,
            questionsAnswer = QuestionsAnswer(
                id = mQuestion?.id ?: 0,
                answer = true
            )
        )
        (mParentActivity as ProposalFlowActivity).continueFlow(mQuestion)
    }

    private fun openBottomHardSkill() {
        Timber.d("openBottomHardSkill")
        // With a null question nothing opens and no subscription is started.
        if (mQuestion != null) {
            // The type "material" and any unlisted type share MATERIAL_VIEW.
            val viewType = when (mQuestion!!.type) {
                "study_field" -> RootHardSkillsBottomSheetFragment.SCHOOL_VIEW
                "language" -> RootHardSkillsBottomSheetFragment.LANGUAGE_VIEW
                "degree" -> RootHardSkillsBottomSheetFragment.DEGREE_VIEW
                "transport" -> RootHardSkillsBottomSheetFragment.TRANSPORT_VIEW
                "software" -> RootHardSkillsBottomSheetFragment.SOFTWARE_VIEW
                else -> RootHardSkillsBottomSheetFragment.MATERIAL_VIEW
            }
            // The sheet gets the question's type, propertyIri, label and validationType, plus the
            // view type picked above.
            val dialog = RootHardSkillsBottomSheetFragment.newInstance(
                FromQuestion(
                    type = mQuestion!!.type,
                    value = mQuestion!!.propertyIri,
                    title = mQuestion!!.label,
                    validationType = mQuestion!!.validationType,
                ), viewType = viewType
            )
            dialog.show(childFragmentManager, "RootHardSkillsBottomSheetFragment")
            // Subscribing after the sheet is shown lets each display update trigger a fresh check;
            // the null check inside keeps repeated openings from adding more listeners.
            initHardSkillsDisplayUpdateMessage()
        }
    }

    /**
     * Listens for hard skill display updates to check again whether the hard skill was added
     */
    private fun initHardSkillsDisplayUpdateMessage() {
        Timber.d("initHardSkillsDisplayUpdateMessage")
        if (mHardSkillsDisplayUpdateMessageDisposable == null) {
            mHardSkillsDisplayUpdateMessageDisposable =
                RxBus.listen(RxEvent.EventHardSkillsDisplayUpdateMessage::class.java)
                    .subscribe {
                        // Re-checks without the checkAtStart or checkToValidate flags.
                        if (mQuestion != null) {
                            (mPresenter as QuestionPresenter<*>).checkHardSkillAdded(
                                type = mQuestion!!.type,
                                propertyIri = mQuestion!!.propertyIri,
                            )
                        }
                    }
        }
    }

    private fun declineHardskill() {
        // When there is no session user, "0" is sent as the id.
        Timber.d("delcineHardskill")
        // indicate that the student doesn't have this hard skill
        if (mQuestion != null) {
            (mPresenter as QuestionPresenter<*>).indicateStudentHasntThisHardSkill(
                StudentSession.currentUser?.id?.toString() ?: "0",
                mQuestion!!.propertyIri
            )
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // An unchecked cast that widens the typed presenter to the base signature.
        return QuestionPresenter<QuestionView>() as BasePresenter<BaseView>
    }

    override fun showNextQuestion() {
        Timber.d("showNextQuestion")
        // Records a true answer and advances, then clears any animation on the CTA.
        questionAnswered()
        (mBinding as FragmentQuestionBinding).questionCta.clearAnimation()
    }

    /**
     * Setting isChecked also runs the change listener, so the label colours follow.
     */
    override fun putSwitchToOn() {
        Timber.d("putSwitchToOn")
        (mBinding as FragmentQuestionBinding).questionSwitchButton.isChecked = true
    }

    override fun showBottomSheet() {
        Timber.d("showBottomSheet")
        // Reopens the same sheet, and its update subscription, that a "yes" tap opens.
        openBottomHardSkill()
    }

    override fun declineJobOffer() {
        Timber.d("declineJobOffer")
        // A mandatory question tracks a refusal, publishes the decline-proposal card event and
        // closes the modal. Otherwise the current switch state, usually off, is recorded and the
        // flow continues.
        if (mQuestion != null && mQuestion!!.mandatory) {
            // add mixpanel to refuse job offer
            val mixpanelManager: MixpanelManager? = StudentApplication.instance.mixpanelManager
            mixpanelManager?.eventJobOfferQuestionAnswered(answer=false)

            // If mandatory then leave the proposal flow
            RxBus.publish(
                RxEvent.EventCardAction(
                    RxEvent.EventCardAction.CardState.EVENT_DECLINE_PROPOSAL.action
                )
            )
            mParentActivity.leaveFragmentModal(true)
        } else {
            answerAdditionalQuestion()
        }
    }

    override fun showNetworkError(error: Throwable) {
        Timber.d("showNetworkError")
        (mBinding as FragmentQuestionBinding).questionCta.clearAnimation()
        // Clears the CTA animation before showing the error, so the button can be pressed again.
        showError(error)
    }
}

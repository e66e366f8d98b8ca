/*
 * Fills a half-expanded job offer preview card from a JobOffer passed in the fragment arguments.
 * newInstance packs the offer and a light-card flag into a Bundle, and lazy properties read them
 * back. onCreateView sets the binding, and onViewCreated may publish a preview-ready event on
 * RxBus before initView fills the date/hour, place, student and ops-message sections and styles
 * the call-to-action button. Every manage method casts mBinding, so they can only run after
 * setBinding. Clicking the button publishes an expanded-state event rather than acting locally.
 */
package io.ralsavio.job.ui.proposal.preview.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.databinding.BlockOpsMessageBinding
import io.ralsavio.job.databinding.FragmentProposalCardHalfExpandedBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.isFlexibleHoursType
import io.ralsavio.job.domain.entity.isStudentHoursDeclarationType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.DeviceUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.formatToHourSchedule
import io.ralsavio.job.utils.extension.formatToSpDate1
import io.ralsavio.job.utils.extension.formatToStringSp3
import io.ralsavio.job.utils.extension.overrideColorWithRes
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

/**
 * The presenter type is nullable because initPresenter returns null, so the fragment works purely
 * from its arguments.
 */
class ProposalCardHalfExpandedFragment : BaseFragment<BaseView, BasePresenter<BaseView>?>(
        "ProposalCardHalfExpandedFragment"
) {
    companion object {
        private const val ARGS_JOB_OFFER: String = "args_job_offer"
        private const val ARGS_IN_LIGHT_CARD: String = "args_in_light_card"
        /**
         * These line caps are chosen by getMaxLine and applied only to the pool date text and the
         * pool place text.
         */
        private const val MAX_LINES_FOR_SMALL: Int = 1
        private const val MAX_LINES_FOR_BIG: Int = 3

        /**
         * inLightCard defaults to false. When true, the fragment announces on RxBus that the
         * preview is ready once its view exists.
         */
        fun newInstance(jobOffer: JobOffer, inLightCard: Boolean = false) = ProposalCardHalfExpandedFragment().apply {
            arguments =
                    Bundle().apply {
                        putParcelable(ARGS_JOB_OFFER, jobOffer)
                        putBoolean(ARGS_IN_LIGHT_CARD, inLightCard)
                    }
        }
    }

    /**
     * Read once on first access. It is null if there are no arguments or the key is missing, and
     * every reader goes through safe calls, so each chain then yields null.
     */
    private val mJobOffer: JobOffer? by lazy { arguments?.getParcelable(ARGS_JOB_OFFER) }
    /**
     * Falls back to false when the fragment has no arguments.
     */
    private val mInLightCard: Boolean by lazy { arguments?.getBoolean(ARGS_IN_LIGHT_CARD) ?: false }
    /**
     * Binds the included ops-message block from the root view. It is bound on each access, so it
     * must only be read after setBinding in onCreateView.
     */
    private val opsMessageBinding: BlockOpsMessageBinding get() = BlockOpsMessageBinding.bind(mBinding.root)

    /**
     * setBinding must run before mBinding.root is returned, and before anything reads
     * opsMessageBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")

        setBinding(FragmentProposalCardHalfExpandedBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // The ready event is published before initView populates the views.
        if (mInLightCard) {
            RxBus.publish(RxEvent.EventCardAction(RxEvent.EventCardAction.CardState.EVENT_CARD_PREVIEW_READY.action))
        }

        initView()
    }

    override fun initPresenter(): BasePresenter<BaseView>? = null

    private fun initView() {
        Timber.d("initView")

        // Each manage method shows or hides its own views independently. manageStudent repeats the
        // geoPoolExtraData test from managePlace, so pool offers hide both the student count and
        // the normal place handling.
        manageDatesAndHour()
        managePlace()
        manageStudent()
        manageOpsMessage()

        val binding: FragmentProposalCardHalfExpandedBinding = mBinding as FragmentProposalCardHalfExpandedBinding
        with(binding.cardProposalPreviewButton) {
            // Urgent wins over multiple: an offer with urgent and multiple both true gets the
            // emergency text in warmPink. Only this branch changes the text colour and icon, and
            // the other branches keep the layout's defaults.
            if (mJobOffer?.urgent == true) {
                text = R.string.job_offer_emergency_mission.getResourceWithGender(mParentActivity)
                setTextColor(ContextCompat.getColor(mParentActivity, R.color.warmPink))
                icon = ContextCompat.getDrawable(mParentActivity, R.drawable.ic_lightning)
                background =
                        ContextCompat.getDrawable(mParentActivity, R.drawable.card_proposal_detail_button)
                            ?.overrideColorWithRes(ContextCompat.getColor(mParentActivity, R.color.warmPink22))
            } else if (mJobOffer?.multiple == true) {
                // The choice count is turned into a string and inserted into the gendered
                // call-to-action text, on a hawkesBlue background.
                text = R.string.cta_multiple_choice.getResourceWithGender(mParentActivity, mJobOffer?.choiceCount.toString())

                background =
                        ContextCompat.getDrawable(mParentActivity, R.drawable.card_proposal_detail_button)
                            ?.overrideColorWithRes(ContextCompat.getColor(mParentActivity, R.color.hawkesBlue))
            } else {
                // Plain offers keep the layout's button text and only get the hawkesBlue
                // background.
                background =
                        ContextCompat.getDrawable(mParentActivity, R.drawable.card_proposal_detail_button)
                            ?.overrideColorWithRes(ContextCompat.getColor(mParentActivity, R.color.hawkesBlue))
            }
            // The click behaviour is the same in all three branches: the card asks to expand
            // through the event bus.
            setOnClickListener {
                RxBus.publish(RxEvent.EventCardState(RxEvent.EventCardState.CardState.CARD_STATE_EXPANDED.state))
            }
        }
    }

    /**
     * Timber.d returns Unit, so let simply runs the body. Only the first matching branch of the
     * when applies, in this priority: pool date text, student hours declaration, flexible or
     * hidden hours, and finally the regular schedule.
     */
    private fun manageDatesAndHour(): Unit = Timber.d("manageDatesAndHour").let {
        val binding: FragmentProposalCardHalfExpandedBinding = mBinding as FragmentProposalCardHalfExpandedBinding
        when {
            // Pool date text replaces the date label and value and removes the hour row entirely.
            // Its line count is capped by device size.
            !mJobOffer?.dateExtraData.isNullOrBlank() -> {
                with(binding) {
                    cardProposalPreviewDate.text =
                            R.string.job_offer_pool_when.getResourceWithGender(mParentActivity)
                    cardProposalPreviewDateText.text = mJobOffer?.dateExtraData
                    cardProposalPreviewDateText.maxLines = getMaxLine()
                    cardProposalPreviewHourText.visibility = View.GONE
                    cardProposalPreviewHour.visibility =  View.GONE
                }
            }

            // Student hours declarations show the week range from dateBegin to dateEnd and the
            // total hours. The hour row stays visible.
            mJobOffer?.isStudentHoursDeclarationType == true -> {
                with(binding) {
                    cardProposalPreviewDateText.text =
                            R.string.hours_declaration_job_offer_week_date.getResourceWithGender(
                                    mParentActivity,
                                    mJobOffer?.dateBegin?.formatToSpDate1(), mJobOffer?.dateEnd?.formatToSpDate1()
                            )
                    cardProposalPreviewHourText.text =
                            R.string.hours_declaration_job_offer_hours.getResourceWithGender(
                                    mParentActivity,
                                    mJobOffer?.totalHours?.let { it.toString() }
                            )
                }
            }

            (mJobOffer?.isFlexibleHoursType == true) ||
                    (mJobOffer?.displayHours != null && !mJobOffer?.displayHours!!) -> {
                // Reached for flexible-hours offers, or when displayHours is explicitly false; a
                // null displayHours does not count. For example, displayHours = false on a
                // non-flexible offer still shows the flexible-hours text.
                with(binding) {
                    manageDates()

                    cardProposalPreviewHourText.text =
                            R.string.job_infos_hours_flexible.getResourceWithGender(
                                    mParentActivity
                            )
                }
            }

            else                 -> {
                // The regular case shows the start date, then the hour range computed from the
                // begin and end dates.
                manageDates()

                // formatToHourSchedule is called on a possibly null dateBegin. A null result and
                // an empty result both hide the hour label and value.
                val hour: String? = mJobOffer?.dateBegin.formatToHourSchedule(mJobOffer?.dateEnd)
                hour?.let {
                    if (it.isNotEmpty()) {
                        binding.cardProposalPreviewHourText.text = it
                    } else {
                        binding.cardProposalPreviewHourText.visibility = View.GONE
                        binding.cardProposalPreviewHour.visibility =  View.GONE
                    }
                } ?: kotlin.run {
                    binding.cardProposalPreviewHourText.visibility = View.GONE
                    binding.cardProposalPreviewHour.visibility =  View.GONE
                }
            }
        }
    }

    /**
     * Used by both the flexible branch and the regular branch. An unavailable or empty start date
     * hides the date label together with its value.
     */
    private fun manageDates() {
        Timber.d("manageDates")

        val binding: FragmentProposalCardHalfExpandedBinding = mBinding as FragmentProposalCardHalfExpandedBinding
        val date: String? = mJobOffer?.dateBegin?.formatToStringSp3()

        if (date != null && date.isNotEmpty()) {
            binding.cardProposalPreviewDateText.text = date
        } else {
            binding.cardProposalPreviewDateText.visibility = View.GONE
            binding.cardProposalPreviewDate.visibility =  View.GONE
        }
    }

    /**
     * Pool place text forces both views visible and overrides the label. A plain place only sets
     * the value, keeping the layout's label. Without either, both views are hidden.
     */
    private fun managePlace() {
        Timber.d("managePlace")

        val binding: FragmentProposalCardHalfExpandedBinding = mBinding as FragmentProposalCardHalfExpandedBinding
        if (!mJobOffer?.geoPoolExtraData.isNullOrBlank()) {
            with(binding) {
                cardProposalPreviewPlace.visibility = View.VISIBLE
                cardProposalPreviewPlaceText.visibility = View.VISIBLE

                cardProposalPreviewPlace.text = R.string.job_offer_pool_where.getResourceWithGender(mParentActivity)
                cardProposalPreviewPlaceText.text = mJobOffer?.geoPoolExtraData
                cardProposalPreviewPlaceText.maxLines = getMaxLine()
            }
        } else if (!mJobOffer?.place.isNullOrEmpty()) {
            with(binding) {
                cardProposalPreviewPlaceText.text = mJobOffer?.place
            }
        } else {
            binding.cardProposalPreviewPlace.visibility = View.GONE
            binding.cardProposalPreviewPlaceText.visibility = View.GONE
        }
    }

    private fun manageStudent() {
        Timber.d("manageStudent")

        val binding: FragmentProposalCardHalfExpandedBinding = mBinding as FragmentProposalCardHalfExpandedBinding
        // Pool offers hide the student count views.
        if (!mJobOffer?.geoPoolExtraData.isNullOrBlank()) {
            with(binding) {
                cardProposalPreviewCount.visibility = View.GONE
                cardProposalPreviewCountText.visibility = View.GONE
            }
        } else {
            with(binding) {
                // A null studentCount is treated as 0 when choosing the plural form. The count
                // selects the wording, so 1 and 3 can produce different label forms.
                cardProposalPreviewCount.text =
                        resources.getQuantityString(
                                R.plurals.job_infos_student,
                                mJobOffer?.studentCount ?: 0
                        )

                cardProposalPreviewCountText.text = mJobOffer?.studentCount.toString()
            }
        }
    }

    private fun manageOpsMessage() {
        Timber.d("manageOpsMessage")

        val binding: FragmentProposalCardHalfExpandedBinding = mBinding as FragmentProposalCardHalfExpandedBinding
        // Only a non-empty ops message makes the container visible. Otherwise the container keeps
        // its layout visibility.
        if (mJobOffer?.opsMessage?.isNotEmpty() == true) {
            binding.cardProposalPreviewOpsMessageContainer.visibility = View.VISIBLE

            mJobOffer?.let {
                // categoryColor must be a string that Color.parseColor accepts, such as #RRGGBB,
                // or parsing throws. Inside with(container), the bare name resources would resolve
                // to the View's, so the fragment label is written explicitly.
                it.categoryColor?.apply {
                    // Tint the message container with the category colour
                    with(binding.cardProposalPreviewOpsMessageContainer) {
                        val shape = GradientDrawable()
                        shape.setColor(Color.parseColor(this@apply))
                        shape.cornerRadius =
                                this@ProposalCardHalfExpandedFragment.resources.getDimension(R.dimen.corner_radius_ops_message)
                        background = shape
                    }
                }
            }

            // opsMessageBinding binds the root again on each access, so this line and the image
            // call below each create a fresh binding.
            opsMessageBinding.opsMsgTextview.text = mJobOffer?.opsMessage

            // The ops photo is loaded from opsPicture, with img_placeholder passed as the
            // placeholder.
            ImageUtils.displayImageFromUrlWithPlaceHolder(
                    mJobOffer?.opsPicture,
                    opsMessageBinding.opsMsgOpsPhoto,
                    R.drawable.img_placeholder
            )
        }
    }

    /**
     * Small devices get 1 line and all others get 3, as judged by DeviceUtils against the parent
     * activity.
     */
    private fun getMaxLine(): Int {
        return if (DeviceUtils.isASmallDevice(mParentActivity)) MAX_LINES_FOR_SMALL else MAX_LINES_FOR_BIG
    }
}

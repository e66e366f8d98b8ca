/*
 * Shows a compact job-offer card that starts hidden. It has a colored category band, a header
 * filled by CompoundCardProposalHeaderView, and a body slot that holds a
 * ProposalCardHalfExpandedFragment. setJobOffer stores the offer and builds all three parts.
 * show() then makes the card visible, and hide() returns it to GONE.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundLightCardProposalBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.ui.proposal.preview.view.ProposalCardHalfExpandedFragment
import io.ralsavio.job.utils.extension.getDimen
import io.ralsavio.job.utils.extension.replaceFragment
import io.ralsavio.job.utils.extension.setGradientDrawable
import io.ralsavio.job.utils.helper.ColorHelper
import timber.log.Timber

class CardLightProposalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding = CompoundLightCardProposalBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned only in setJobOffer, before initCategoryView and initJobOfferHeader read it.
     * Calling either of them earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var mJobOffer: JobOffer

    /**
     * The card starts GONE, so nothing appears until show() is called. Clearing the outline
     * providers leaves these containers with no outline, so they cast no elevation shadow.
     */
    init {
        hide()
        mBinding.apply {
            proposalCardCategory.outlineProvider = null
            compoundLightCardProposalContainer.outlineProvider = null
            compoundCardProposalCtaContainer.compoundCardProposalCtaContainer.outlineProvider = null
        }
    }

    fun hide() {
        Timber.d("hide")
        visibility = View.GONE
    }

    fun show() {
        Timber.d("show")
        visibility = View.VISIBLE
    }

    fun setJobOffer(fragmentManager: FragmentManager, jobOffer: JobOffer) {
        Timber.d("setJobOffer")
        mJobOffer = jobOffer

        initCategoryView()
        initJobOfferHeader()

        // Swaps the body container's content for a new ProposalCardHalfExpandedFragment built from
        // this offer.
        fragmentManager.replaceFragment(
            ProposalCardHalfExpandedFragment.newInstance(jobOffer, true),
            R.id.compound_light_card_proposal_body_view,
            "ProposalCardHalfExpandedFragment",
            false,
            false
        )
    }

    private fun initCategoryView() {
        Timber.d("initCategoryView")
        mBinding.apply {
            proposalCardCategoryTitle.text = mJobOffer.categoryName
            val cornerRadiusCardCategory = R.dimen.corner_radius_card_category.getDimen(root.context)
            // categoryColor must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException. The gradient runs from that color on the left to a
            // lightened version on the right. In GradientDrawable's eight-value corner order (x/y
            // pairs from top-left, clockwise), the four nonzero radii round only the two top
            // corners.
            proposalCardCategory.setGradientDrawable(
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                colorArray = intArrayOf(
                    Color.parseColor(mJobOffer.categoryColor),
                    ColorHelper.lightenColor(Color.parseColor(mJobOffer.categoryColor))
                ),
                radius = floatArrayOf(
                    cornerRadiusCardCategory,
                    cornerRadiusCardCategory,
                    cornerRadiusCardCategory,
                    cornerRadiusCardCategory,
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
        }
    }

    private fun initJobOfferHeader() {
        Timber.d("initJobOfferHeader")
        // A new helper wraps the same included header binding on each call, so its views are
        // rewritten for the current offer.
        CompoundCardProposalHeaderView(mBinding.compoundLightCardProposalHeader).initHeader(mJobOffer)
    }
}

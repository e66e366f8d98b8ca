/*
 * Fills a proposal card header from a JobOffer with the customer logo and name, then at most one
 * of two labels. A pool-creation offer shows a gendered pool label and moves the title above it,
 * and the label may open a help page when tapped. Other offers show a nonzero amount as a
 * formatted price. The class holds only the binding, so each initHeader call rewrites the same
 * views.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.CompoundCardProposalHeaderBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.isPoolCreationType
import io.ralsavio.job.domain.entity.isStudentHoursDeclarationType
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.ConnectConstraint
import io.ralsavio.job.utils.extension.getActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.drawableEnd
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.updateConstraints
import timber.log.Timber

class CompoundCardProposalHeaderView(private val compoundCardProposalBinding: CompoundCardProposalHeaderBinding) {
    fun initHeader(jobOffer: JobOffer) {
        Timber.d("initHeader")

        //Image
        ImageUtils.displayImageFromUrlWithPlaceHolder(
            jobOffer.logo,
            compoundCardProposalBinding.compoundCardProposalHeaderLogo,
            io.ralsavio.job.R.drawable.img_default_customer_logo,
            radius = 24f
        )

        //Title and Subtitle
        compoundCardProposalBinding.compoundCardProposalHeaderTitle.text = jobOffer.customerName
        // Both labels are reset to INVISIBLE first, so a label shown for an earlier offer on this
        // binding does not linger. INVISIBLE, unlike GONE, keeps their space in the layout.
        compoundCardProposalBinding.compoundCardProposalHeaderType.visibility = View.INVISIBLE
        compoundCardProposalBinding.compoundCardProposalHeaderAmount.visibility = View.INVISIBLE

        // Branches are checked in order, so a pool-creation offer shows the pool label and keeps
        // the amount hidden even when it has an amount.
        when {
            jobOffer.isPoolCreationType -> {
                compoundCardProposalBinding.compoundCardProposalHeaderType.visibility = View.VISIBLE
                // Connects the title's bottom to the type label's top, so the title sits directly
                // above the label.
                compoundCardProposalBinding.compoundCardProposalHeaderContainer.updateConstraints(
                    arrayListOf(
                        ConnectConstraint(
                            R.id.compound_card_proposal_header_title,
                            ConstraintSet.BOTTOM,
                            R.id.compound_card_proposal_header_type,
                            ConstraintSet.TOP
                        )
                    )
                )

                // With no current user, the end drawable stays and no click listener is set.
                StudentSession.currentUser?.let {
                    when (it.shouldDisplayView()) {
                        // A GONE result removes the end drawable and leaves the label without a
                        // click action. Any other value makes a tap open the help link as a modal
                        // web view.
                        View.GONE -> compoundCardProposalBinding.compoundCardProposalHeaderType.drawableEnd = null
                        else -> {
                            compoundCardProposalBinding.compoundCardProposalHeaderType.setOnClickListener {
                                compoundCardProposalBinding.root.context.getActivity()?.let { activity ->
                                    activity.startActivityAsModal(
                                        LinkWebviewActivity.newIntent(
                                            context = activity,
                                            shouldCloseAsModal = true,
                                            link = "${RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomPoolCreation}"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                compoundCardProposalBinding.compoundCardProposalHeaderType.text =
                    R.string.job_offer_pool_label.getResourceWithGender(compoundCardProposalBinding.root.context)
            }
            // A null or 0.0 amount falls through to the else branch, and the amount stays hidden.
            jobOffer.amount != null && jobOffer.amount != 0.0 -> {
                compoundCardProposalBinding.compoundCardProposalHeaderAmount.run {
                    text = SpannableStringBuilder().apply {
                        // Multiple or hour-declaration offers get an approximate sign in front.
                        // The span covers exactly the characters just appended, drawing them at
                        // 60% size.
                        if (jobOffer.multiple || jobOffer.isStudentHoursDeclarationType) {
                            val startLen = this.length
                            append("\u2248")
                            setSpan(RelativeSizeSpan(0.6f), startLen, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        // toInt truncates toward zero, so 45.7 prints as 45. A multiple offer with
                        // 45.7 then reads ≈45 followed by the currency text, with both extras at
                        // 0.6 size.
                        append("${jobOffer.amount!!.toInt()}")

                        val startLen2 = this.length
                        // addCurrencySymbol runs on an empty string, so only what it adds is
                        // appended. The span started at startLen2 shrinks exactly that text.
                        append(with(CurrencyUtils) { "".addCurrencySymbol() })
                        setSpan(RelativeSizeSpan(0.6f), startLen2, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    visibility = View.VISIBLE
                }
            }
            else -> compoundCardProposalBinding.compoundCardProposalHeaderAmount.visibility = View.INVISIBLE
        }
    }
}

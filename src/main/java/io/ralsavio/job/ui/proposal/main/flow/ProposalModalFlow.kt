/*
 * Decides which first screen of the proposal flow to open for a job offer, and opens
 * ProposalFlowActivity with the matching Parcelable payload. launchModal checks the offer's flags
 * in a fixed order, and the first match picks the payload. The possible payloads are a ChooseRole,
 * no payload, the skill questions, the offer itself or a ProposalConfirmation. Every path ends in
 * startModalProposalActivity, which adds the offer and its detail to the intent.
 */
package io.ralsavio.job.ui.proposal.main.flow

import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity

import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.entity.tagForHardSkills
import io.ralsavio.job.domain.entity.needBackup
import io.ralsavio.job.domain.entity.chooseRoleState
import io.ralsavio.job.domain.entity.isPoolCreationType
import io.ralsavio.job.domain.entity.shouldSelectRole
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SlotConfirmation
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.utils.extension.startActivityAsModal

import timber.log.Timber

object ProposalModalFlow {

    fun launchModal(
        jobOffer: JobOffer,
        jobOfferDetail: JobOfferDetail,
        activity: AppCompatActivity?
    ) {
        // needBackup decides whether the role choice comes first, but only for offers that are not
        // multiple.
        val needToChooseRole = jobOffer.needBackup()

        // A multiple offer that needs a backup skips this branch. It falls to the checks below,
        // where its multiple flag normally sends the offer itself as the payload.
        if (needToChooseRole && !jobOffer.multiple) {
            startModalProposalActivity(
                activity,
                ChooseRole(
                    jobOfferId = jobOffer.id,
                    state = jobOffer.chooseRoleState,
                    description = jobOffer.slot?.refererInfos ?: "",
                    dateBegin = jobOffer.slot?.dateBegin,
                    dateEnd = jobOffer.slot?.dateEnd,
                    studentAmount = jobOffer.slot?.studentsAmount,
                    refererAmount = jobOffer.slot?.refererAmount
                ),
                jobOffer,
                jobOfferDetail
            )
        } else {
            // When the shift date has any choices, the flow opens with a null payload. The early
            // return skips the skill, multiple and role checks even when they would also match.
            if (!jobOffer.shiftDate?.choices.isNullOrEmpty()) {
                startModalProposalActivity(activity, null, jobOffer, jobOfferDetail)
                return
            }

            when {
                // The when takes the first match, so an offer with skill questions that is also
                // multiple starts with the skill questions. The fallback builds a
                // ProposalConfirmation with exactly one SlotConfirmation. Its jobId becomes 0 and
                // its dates and place become null when the offer has no slot.
                jobOffer.skillQuestions.skillQuestions.isNotEmpty() -> startModalProposalActivity(
                    activity,
                    jobOffer.skillQuestions,
                    jobOffer,
                    jobOfferDetail
                )

                // The JobOffer is passed both as the payload and as the offer argument.
                jobOffer.multiple -> startModalProposalActivity(
                    activity,
                    jobOffer,
                    jobOffer,
                    jobOfferDetail
                )

                // This builds the same ChooseRole as the first branch. An empty string stands in
                // for a missing referer description.
                jobOffer.shouldSelectRole() -> startModalProposalActivity(
                    activity,
                    ChooseRole(
                        jobOfferId = jobOffer.id,
                        state = jobOffer.chooseRoleState,
                        description = jobOffer.slot?.refererInfos ?: "",
                        dateBegin = jobOffer.slot?.dateBegin,
                        dateEnd = jobOffer.slot?.dateEnd,
                        studentAmount = jobOffer.slot?.studentsAmount,
                        refererAmount = jobOffer.slot?.refererAmount
                    ),
                    jobOffer,
                    jobOfferDetail
                )

                else -> startModalProposalActivity(
                    activity,
                    ProposalConfirmation(
                        jobOfferId = jobOffer.id,
                        isForPoolCreation = jobOffer.isPoolCreationType,
                        dateBegin = jobOffer.dateBegin,
                        dateEnd = jobOffer.dateEnd,
                        slotsConfirmation = arrayListOf(
                            SlotConfirmation(
                                jobId = jobOffer.slot?.jobId ?: 0,
                                dateBegin = jobOffer.slot?.dateBegin,
                                dateEnd = jobOffer.slot?.dateEnd,
                                place = jobOffer.slot?.place
                            )
                        ),
                        tags = jobOfferDetail.tagForHardSkills?.tags
                    ),
                    jobOffer,
                    jobOfferDetail
                )
            }
        }
    }

    private fun startModalProposalActivity(
        activity: AppCompatActivity?,
        data: Parcelable?,
        jobOffer: JobOffer,
        jobOfferDetail: JobOfferDetail
    ) {
        Timber.d("startModalProposalActivity")
        // With a null activity nothing is launched and no error is raised.
        // BaseActivity.ACCEPT_PROPOSAL_REQUEST is passed as the request code for the opened flow.
        activity?.startActivityAsModal(
            ProposalFlowActivity.newIntent(
                activity,
                data,
                jobOffer,
                jobOfferDetail
            ),
            BaseActivity.ACCEPT_PROPOSAL_REQUEST
        )
    }
}

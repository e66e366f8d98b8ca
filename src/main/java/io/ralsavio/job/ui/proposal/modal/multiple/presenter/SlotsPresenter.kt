/*
 * Presenter for picking several slots of one job offer: it loads the offer's slots through the
 * interactor, caches them, and derives everything else from that cache. The derived results are
 * the sectioned list, the validation-button state, the confirmation payload, the role choice and
 * slot conflicts. Until getJobOfferSlots has succeeded, the cache-based methods fall back: an
 * empty list, a mandatory count of zero, the default minimum, and no same-day conflict. Every
 * method that reads a Selection casts each selected Section to SectionItemSlot, so a selection
 * must hold only slot items and never headers.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.presenter

import androidx.recyclerview.selection.Selection
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.DEFAULT_MINIMUM_SELECT
import io.ralsavio.job.domain.entity.JobOfferSlot
import io.ralsavio.job.domain.entity.JobOfferSlots
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SlotConfirmation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.proposal.modal.multiple.adapter.SectionItemSlot
import io.ralsavio.job.ui.proposal.modal.multiple.view.SlotsView
import io.ralsavio.job.ui.widget.stickyheader.section.Section
import io.ralsavio.job.ui.widget.stickyheader.section.SectionHeader
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.extension.formatToStringSp4
import timber.log.Timber

class SlotsPresenter<V : SlotsView> : BasePresenter<V>() {

    /**
     * Set only in the success callback, so it stays null before loading and after a failed load.
     */
    private var mJobOfferSlots: JobOfferSlots? = null

    fun getJobOfferSlots(jobOfferId : Int) {

        Timber.d("getJobOfferSlots")

        // Fetches on the io scheduler and delivers on main; the subscription is added to
        // mCompositeDisposable so it is tracked with the presenter's other work.
        val disposable = mInteractor.getJobOfferInteractor().getJobOfferSlots(jobOfferId)
                .compose(mSchedulerProvider.ioToMainSingleScheduler<JobOfferSlots>())
                .subscribe(
                        { jobOffersSlots ->
                            Timber.d("getJobOfferSlots success")
                            // The cache is filled before showSlots, so a view that calls
                            // buildSections from inside showSlots sees the new slots.
                            mJobOfferSlots = jobOffersSlots
                            mView?.showSlots(jobOffersSlots)
                        },
                        { throwable ->
                            Timber.e("getJobOfferSlots doOnError ${throwable.message}")
                            mView?.showErrorMessage(throwable)
                        }

                )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Builds a flat list where headers and items share one index space: a header's index is its
     * own list position, and each item stores its header's position plus its own position among
     * slots only.
     */
    fun buildSections(): List<Section> {
        Timber.d("buildSections")

        val sections: MutableList<Section> = ArrayList()
        var headerSectionIndex = 0
        var idx = 0
        // A slot with no dateBegin gets the header title "null", because toString() on a null
        // value yields that string.
        mJobOfferSlots?.slots?.forEach { jobOfferSlot ->
            val header = jobOfferSlot.dateBegin?.formatToStringSp4().toString()

            // A header is only added for an unseen title, and headerSectionIndex is not moved back
            // to an existing header. For example, slots day1, day2, day1 give [H0 day1, A(0), H2
            // day2, B(2), C(2)], which places C under the day2 header.
            if(!isSectionHeaderCreated(sections, header)) {
                sections.add(SectionHeader(sections.size, header))
                headerSectionIndex = sections.size - 1
            }

            sections.add(SectionItemSlot(headerSectionIndex, idx, jobOfferSlot))
            idx++
        }
        return sections
    }

    private fun isSectionHeaderCreated(headerSections: MutableList<Section>, title: String): Boolean {
        Timber.d("isSectionHeaderCreated")

        // Matches titles across every section, item sections included, not only headers.
        headerSections.forEach { section ->
            if (section.title == title) return true
        }
        return false
    }

    fun getMandatorySlotCount(): Int {
        // Counts slots flagged mandatory, or 0 when nothing is loaded.
        return mJobOfferSlots?.slots?.filter { it.mandatory }?.size ?: 0
    }

    fun shouldEnableValidationButton(jobOfferSelected: Selection<Section>?): Boolean {
        Timber.d("shouldEnableValidateButton")

        val minSelect = mJobOfferSlots?.minimumSelect ?: DEFAULT_MINIMUM_SELECT
        // Subtracts the mandatory slots from the selection size. For example, with minimumSelect
        // 2, one mandatory slot and 3 selected, the chosen count is 2, so the button is enabled.
        val chosenCount = jobOfferSelected?.size()?.minus(getMandatorySlotCount()) ?: 0

        // A null or empty selection is always false, even when minSelect is 0 or below.
        return (chosenCount >= minSelect) && jobOfferSelected != null && !jobOfferSelected.isEmpty
    }

    fun getProposalConfirmation(jobOfferSelected: Selection<Section>) : ProposalConfirmation {
        Timber.d("clickOnNextButton")

        // Leader and backup come from choiceSelected; any value other than the two literals leaves
        // both false.
        val slotConfirmation = jobOfferSelected.asSequence().map { section ->
            val sectionItemSlot = section as SectionItemSlot
            SlotConfirmation(
                jobId = sectionItemSlot.item.jobId,
                dateBegin = sectionItemSlot.item.dateBegin,
                dateEnd = sectionItemSlot.item.dateEnd,
                place = sectionItemSlot.item.place,
                leader = sectionItemSlot.item.choiceSelected == "referer",
                backup = sectionItemSlot.item.choiceSelected == "backup"

            )

        }.toList()

        // Only a single-slot confirmation also carries a top-level date range. first() throws on
        // an empty selection, so callers need at least one item selected.
        return if (jobOfferSelected.size() > 1) {
            ProposalConfirmation(
                    slotsConfirmation = slotConfirmation
            )
        } else {
            val sectionItemSlot = jobOfferSelected.first() as SectionItemSlot
            ProposalConfirmation(
                slotsConfirmation = slotConfirmation,
                dateBegin = sectionItemSlot.item.dateBegin,
                dateEnd = sectionItemSlot.item.dateEnd
            )

        }

    }

    fun getChooseRole(sectionItemSlot: SectionItemSlot): ChooseRole? {
        Timber.d("getChooseRole")

        // State 3 means students and referers are both left, 1 means neither is left, and 2 means
        // only referers are left. Students left with no referers, or negative counts, give null.
        return when {
            sectionItemSlot.item.studentLeft > 0 && sectionItemSlot.item.refererLeft > 0 -> ChooseRole(
                    jobOfferId = sectionItemSlot.item.jobId,
                    isMultiple = true,
                    state = 3,
                    description = sectionItemSlot.item.refererInfos,
                    dateBegin = sectionItemSlot.item.dateBegin,
                    dateEnd = sectionItemSlot.item.dateEnd,
                    studentAmount = sectionItemSlot.item.studentsAmount,
                    refererAmount = sectionItemSlot.item.refererAmount
            )
            sectionItemSlot.item.studentLeft == 0 && sectionItemSlot.item.refererLeft == 0 -> ChooseRole(
                    jobOfferId = sectionItemSlot.item.jobId,
                    isMultiple = true,
                    state = 1,
                    description = sectionItemSlot.item.refererInfos,
                    dateBegin = sectionItemSlot.item.dateBegin,
                    dateEnd = sectionItemSlot.item.dateEnd,
                    studentAmount = sectionItemSlot.item.studentsAmount,
                    refererAmount = sectionItemSlot.item.refererAmount
            )
            sectionItemSlot.item.studentLeft == 0 && sectionItemSlot.item.refererLeft > 0 -> ChooseRole(
                    jobOfferId = sectionItemSlot.item.jobId,
                    isMultiple = true,
                    state = 2,
                    description = sectionItemSlot.item.refererInfos,
                    dateBegin = sectionItemSlot.item.dateBegin,
                    dateEnd = sectionItemSlot.item.dateEnd,
                    studentAmount = sectionItemSlot.item.studentsAmount,
                    refererAmount = sectionItemSlot.item.refererAmount
            )
            else -> null
        }

    }

    fun getConflictedSlot(itemSlotSelected: Selection<Section>, jobOfferSlot: SectionItemSlot) : Section? {
        Timber.d("getConflictedSlot")

        // Returns the first selected slot that overlaps the given slot or that shares its day
        // under the same-day rule.
        itemSlotSelected.forEach { JobOfferSlotSection ->

            val jobOfferSlotSection = JobOfferSlotSection as SectionItemSlot

            if (isDateRangeInConflictWithOtherJob(jobOfferSlot.item, jobOfferSlotSection.item)) return JobOfferSlotSection
            if (isSameDay(jobOfferSlot.item, jobOfferSlotSection.item)) return JobOfferSlotSection
        }

        return null
    }

    /**
     * Elvis binds tighter than the comparisons, so each side is (time ?: 0). The check is true
     * when slot1 starts inside slot2's inclusive range, or starts before slot2 and ends at or
     * after slot2's start. For example, 9:00–10:00 against 10:00–12:00 conflicts. If any of the
     * four dates is missing, the result is false.
     */
    private fun isDateRangeInConflictWithOtherJob(jobOfferSlot: JobOfferSlot?, jobOfferSlot2: JobOfferSlot?): Boolean {
        Timber.d("isDateRangeInConflictWithOtherJob")

        if (isJobOfferSlotNotNull(jobOfferSlot, jobOfferSlot2)) {
            if (jobOfferSlot?.dateBegin?.time ?: 0 >= jobOfferSlot2?.dateBegin?.time ?: 0) {
                if (jobOfferSlot?.dateBegin?.time ?: 0 <= jobOfferSlot2?.dateEnd?.time ?: 0) return true
            }
        }

        if (isJobOfferSlotNotNull(jobOfferSlot, jobOfferSlot2).not()) return false
        if (jobOfferSlot?.dateBegin?.time ?: 0 >= jobOfferSlot2?.dateBegin?.time ?: 0) return false
        if (jobOfferSlot?.dateEnd?.time ?: 0 < jobOfferSlot2?.dateBegin?.time ?: 0) return false

        return true
    }

    private fun isJobOfferSlotNotNull(jobOfferSlot: JobOfferSlot?, jobOfferSlot2: JobOfferSlot?): Boolean {
        return jobOfferSlot?.dateBegin != null &&
                jobOfferSlot.dateEnd != null &&
                jobOfferSlot2?.dateBegin != null &&
                jobOfferSlot2.dateEnd != null
    }

    private fun isSameDay(jobOfferSlot: JobOfferSlot, jobOfferSlot2: JobOfferSlot?): Boolean {
        Timber.d("isSameDay")

        // No same-day conflict when slots are not loaded or multiple choices per day are allowed
        return if (mJobOfferSlots?.allowMultipleChoiceOnSameDay != false){ false }
        else {
            // Compares only the two begin dates, using the DateUtils extension; a null begin date
            // on the first slot gives false.
            jobOfferSlot.dateBegin != null && with(DateUtils) { jobOfferSlot.dateBegin.isSameDay(jobOfferSlot2?.dateBegin) }
        }
    }
}

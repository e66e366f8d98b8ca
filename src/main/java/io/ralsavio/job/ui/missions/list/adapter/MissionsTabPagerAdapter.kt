/*
 * Shows one tab of missions as a flat list of sections (date headers and mission rows) followed by
 * one footer row, with the header of the topmost row pinned by StickyAdapter. submitList swaps in
 * both the sections and the paged list they were built from, then redraws everything. Binding a
 * mission row calls loadAround on that paged list, so further pages are requested as the user
 * scrolls. showFooterProgress and hideFooterProgress flip a shared flag that the footer holder
 * reads, and redraw only the footer. The footer shows the loader while loading, and otherwise, on
 * the in-progress tab only, a tip with a redirect.
 */
package io.ralsavio.job.ui.missions.list.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.shuhart.stickyheader.StickyAdapter

import io.ralsavio.job.R
import io.ralsavio.job.databinding.HeaderJobListBinding
import io.ralsavio.job.databinding.ItemJobListBinding
import io.ralsavio.job.databinding.LoadStateUserJobsBinding
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.ui.widget.stickyheader.section.Section
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.formatToHourSchedule
import io.ralsavio.job.utils.extension.formatToStringSp8

import timber.log.Timber

/**
 * Missions of one tab grouped under date headers (SectionHeader / SectionItemUserJob), the header of
 * the first visible mission kept on top, and a footer row: the loader while the next network page
 * comes, otherwise (in-progress tab) a tip leading to the offers.
 */
class MissionsTabPagerAdapter(
    private val inProgressTab: Boolean,
    private val onEmptyRedirect: () -> Unit,
    private val onClick: (UserJob) -> Unit
) : StickyAdapter<MissionsTabPagerAdapter.HeaderViewHolder, RecyclerView.ViewHolder>() {

    /**
     * Display order without the footer: adapter position n is mSections[n] for n < size, and
     * position size is the footer.
     */
    private var mSections: List<Section> = emptyList()
    // Kept to tell the paged list which mission is shown, so it loads the next page near its end.
    private var mUserJobs: PagedList<UserJob>? = null
    /**
     * Read by FooterViewHolder.bind on every bind, and changed only through the two footer methods
     * below.
     */
    private var mIsFooterLoading = false

    fun submitList(sections: List<Section>, userJobs: PagedList<UserJob>) {
        Timber.d("submitList - sections: ${sections.size}")
        mSections = sections
        mUserJobs = userJobs
        // Whole redraw: no diff is computed between the old and new sections.
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = mSections.isEmpty()

    /**
     * The footer sits at index mSections.size; for example, 10 sections put it at position 10.
     * With no sections there is no footer row, so only the flag changes, and the next non-empty
     * submit shows the footer in that state.
     */
    fun showFooterProgress() {
        if (!mIsFooterLoading) {
            mIsFooterLoading = true
            if (mSections.isNotEmpty()) notifyItemChanged(mSections.size)
        }
    }

    fun hideFooterProgress() {
        // Same guard as above: when the flag is already off, nothing is notified.
        if (mIsFooterLoading) {
            mIsFooterLoading = false
            if (mSections.isNotEmpty()) notifyItemChanged(mSections.size)
        }
    }

    // OVERRIDE FUNCTIONS :
    // The footer follows the missions; an empty tab has none (the fragment shows its empty view).
    override fun getItemCount(): Int = if (mSections.isEmpty()) 0 else mSections.size + 1

    /**
     * The footer check comes first, because position mSections.size would be out of range in
     * mSections.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == mSections.size) Section.FOOTER else mSections[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            Section.HEADER -> HeaderViewHolder(HeaderJobListBinding.inflate(inflater, parent, false))
            Section.FOOTER -> FooterViewHolder(LoadStateUserJobsBinding.inflate(inflater, parent, false))
            else -> ItemViewHolder(ItemJobListBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(mSections[position])
            is FooterViewHolder -> holder.bind()
            is ItemViewHolder -> {
                val section = mSections[position]
                // itemPosition is the mission's index in the paged list, not its adapter position,
                // because headers shift adapter positions. Indices outside 0 until size are
                // skipped, so loadAround only gets indices inside the list.
                mUserJobs?.let { userJobs ->
                    if (section.itemPosition in 0 until userJobs.size) userJobs.loadAround(section.itemPosition)
                }
                // Any section that is neither header nor footer is cast to UserJob without a
                // check.
                holder.bind(section.item as UserJob)
            }
        }
    }

    /**
     * The footer and any position past the sections return NO_POSITION; for example, the footer at
     * position mSections.size has no pinned header.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int =
        if (itemPosition >= mSections.size) RecyclerView.NO_POSITION else mSections[itemPosition].headerPosition

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, headerPosition: Int) {
        holder.bind(mSections[headerPosition])
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder(HeaderJobListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // INNER CLASSES :
    inner class HeaderViewHolder(private val binding: HeaderJobListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: Section) {
            binding.jobListHeaderTitle.text = section.title
        }
    }

    inner class ItemViewHolder(private val binding: ItemJobListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(userJob: UserJob) {
            with(binding) {
                jobListElementName.text = userJob.customerName
                // Joins the date and, when displayHours is set, the hour range with " - ". Null
                // parts are dropped, so the text is only the date when hours are hidden, and empty
                // when both parts are null.
                jobListElementFullDate.text = listOfNotNull(
                    userJob.dateBegin?.formatToStringSp8(),
                    if (userJob.displayHours) userJob.dateBegin.formatToHourSchedule(userJob.dateEnd) else null
                ).joinToString(" - ")
                jobListElementStatus.text = userJob.statusLabel
                // parseColor throws on a null or malformed string; runCatching turns that into
                // null, and the text color is then left unchanged.
                runCatching { Color.parseColor(userJob.statusColor) }.getOrNull()?.let {
                    jobListElementStatus.setTextColor(it)
                }
                jobListElementMessage.text = userJob.actionLabel
                jobListElementMessage.visibility = if (userJob.actionLabel.isNotEmpty()) View.VISIBLE else View.GONE
                // Both branches set visibility and the animation, because a recycled holder can
                // still carry the previous row's state.
                if (userJob.actionRequired) {
                    jobListElementNotification.visibility = View.VISIBLE
                    jobListElementNotification.startAnimation()
                } else {
                    jobListElementNotification.stopAnimation()
                    jobListElementNotification.visibility = View.GONE
                }
                ImageUtils.displayImageFromUrlWithPlaceHolder(userJob.logo, jobListHeaderLogo, R.drawable.img_placeholder)
                // Disabled missions are dimmed to half opacity, but the click listener below is
                // still set.
                root.alpha = if (userJob.disabled) 0.5f else 1f
                root.setOnClickListener { onClick(userJob) }
            }
        }
    }

    inner class FooterViewHolder(private val binding: LoadStateUserJobsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                missionsFooterLoader.visibility = if (mIsFooterLoading) View.VISIBLE else View.GONE
                // The tip and its redirect show only when loading is over and the tab is the
                // in-progress one. On other tabs, a footer that is not loading shows nothing.
                val showTip = !mIsFooterLoading && inProgressTab
                missionsFooterTip.visibility = if (showTip) View.VISIBLE else View.GONE
                missionsFooterRedirection.visibility = if (showTip) View.VISIBLE else View.GONE
                missionsFooterRedirection.setOnClickListener { onEmptyRedirect() }
            }
        }
    }
}

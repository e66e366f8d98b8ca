/*
 * Shows one HardSkillField as a collapsible list. Position 0 is a header for the field itself, and
 * positions 1..n show its children only while the list is expanded. Expansion is held in one
 * observable flag, and each assignment to it notifies RecyclerView of the inserted or removed
 * child rows and rebinds the header, so notifications follow the item count. Header and child
 * holders write the possessed flags of the shared field and its children, then report clicks
 * through the select listener with a HardSkillSelectInfo. The expand-at-start and collapse
 * listeners receive the stored header holder, and a nested decoration adds space above headers and
 * draws a divider under an expanded one.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemHardSkillFieldContentBinding
import io.ralsavio.job.databinding.ItemHardSkillFieldHeaderBinding
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

/**
 * Adapter to manage the overall structure of the recyclerview that will display the field hierarchy.
 */
class HardSkillsFieldAdapter(
    private val mHardSkillField: HardSkillField,
    private val mShouldSelectItem: Boolean,
    private val mDisplayTickForHeader: Boolean,
    private val mValueToExpandAtStart: String?,
    private val mItemToExpandOrTickAtStartListener: (RecyclerView.ViewHolder) -> Unit,
    private val mCollapseListener: (RecyclerView.ViewHolder) -> Unit,
    private val mSelectListener: (HardSkillSelectInfo) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Ids come from getItemId, which uses the hash codes of the field and its children, so
        // RecyclerView can match rows across the insert and remove notifications below.
        setHasStableIds(true)
    }

    /**
     * Assigned in onCreateViewHolder, so it stays null until the header is created and every use
     * goes through a safe call; each newly created header replaces the stored one.
     */
    private var mHeaderViewHolder: HeaderVH? = null

    /**
     * The handler runs on every assignment, even when the value is unchanged; callers flip the
     * flag with !isExpanded, and the flag already holds the new value when the handler runs.
     */
    private var isExpanded by Delegates.observable(false) { _: KProperty<*>, oldValue: Boolean, newValue: Boolean ->
        Timber.d("isExpanded")
        if (newValue) {
            // Keeps the stored header holder from being recycled while child rows are shown around
            // it.
            mHeaderViewHolder?.setIsRecyclable(false)
            // Children sit right after the header, so for 3 children this notifies positions 1 to
            // 3 while getItemCount already returns 4.
            notifyItemRangeInserted(1, mHardSkillField.children?.size ?: 0)
        } else {
            mHeaderViewHolder?.setIsRecyclable(true)
            // Uses the same range as the insert; getItemCount already returns 1 here.
            notifyItemRangeRemoved(1, mHardSkillField.children?.size ?: 0)
        }
        // Rebinds the header so its tick, level indicator, arrow rotation and click listener match
        // the new state.
        notifyItemChanged(0)
    }

    private fun unselectHeader() {
        Timber.d("unselectHeader")
        // Only the model flag changes here; nothing is notified, so the view keeps its old tick
        // until it is rebound.
        mHardSkillField.possessed = false
    }

    private fun unselectAllChildren() {
        Timber.d("unselectAllChildren")
        mHardSkillField.children?.forEach { it.possessed = false }
    }

    private fun unselectHeaderAndChildrenWithNotify() {
        Timber.d("unselectHeaderAndChildrenWithNotify")
        unselectHeader()
        unselectAllChildren()
        // Covers the header plus every child, e.g. 3 children gives positions 0 to 3; with null
        // children the count is 0 and no row is notified.
        notifyItemRangeChanged(0, mHardSkillField.children?.size?.plus(1) ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        Timber.d("getItemViewType")
        return when (position) {
            // Position 0 is always the header, and every other position is a child row.
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // One header row plus, only while expanded, one row per child; null children count as
        // zero.
        return 1 + if (isExpanded) {
            mHardSkillField.children?.size ?: 0
        } else {
            0
        }
    }

    override fun getItemId(position: Int): Long {
        return when (position) {
            // A child at position p is children[p - 1]; if that lookup yields null the id falls
            // back to 0.
            0 -> mHardSkillField.hashCode().toLong()
            else -> mHardSkillField.children?.get(position - 1)?.hashCode()?.toLong() ?: 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder")
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                ItemHardSkillFieldHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    // Each newly created header holder becomes the one the adapter and child rows
                    // refer to.
                    HeaderVH(it, mShouldSelectItem).also { holder ->
                        mHeaderViewHolder = holder
                    }
                }

            }
            else -> {
                ItemHardSkillFieldContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    ItemVH(it, mShouldSelectItem)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        when (holder) {
            is ItemVH -> mHardSkillField.children?.get(position - 1)?.let {
                holder.bind(mHardSkillField, it)
            }
            is HeaderVH -> holder.bind(mHardSkillField, position)
        }
    }

    /**
     * Row for one child; it is an inner class because its click handler reads the adapter's flags,
     * listeners and header reference.
     */
    inner class ItemVH(
        private val itemBinding: ItemHardSkillFieldContentBinding,
        internal val shouldSelectOneItem: Boolean
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Both fields are set by bind, which runs before the row can be clicked.
         */
        lateinit var mHardSkillField: HardSkillField
        lateinit var mHardSkillFieldParent: HardSkillField

        init {
            with(itemView) {
                setSafeOnClickListener {
                    // This becomes sameItemSelected: with header ticks shown it is always false;
                    // otherwise it is the child's current activated state when shouldSelectOneItem
                    // is set, else false.
                    val isForSecondLevelSelect = if (mDisplayTickForHeader) {
                        // With header ticks shown, clicking an unticked child clears all children,
                        // toggles expansion, calls the collapse listener and toggles the header's
                        // bold style; clicking a ticked child only clears the header's possessed
                        // flag.
                        if (!itemBinding.itemHardSkillFieldContentSelect.isActivated) {
                            unselectAllChildren()
                            isExpanded = !isExpanded
                            mHeaderViewHolder?.let { holder ->
                                mCollapseListener(holder)
                                holder.shouldBoldItem()
                            }
                        } else {
                            unselectHeader()
                        }
                        false
                    } else {
                        if (shouldSelectOneItem) itemBinding.itemHardSkillFieldContentSelect.isActivated else false
                    }
                    // info is the parent's value when that value is "-1", otherwise the child's
                    // own value.
                    mSelectListener(
                            HardSkillSelectInfo(
                                    info = if(mHardSkillFieldParent.value == "-1") mHardSkillFieldParent.value else mHardSkillField.value,
                                    headerVH = mHeaderViewHolder,
                                    hardSkillFieldParent = mHardSkillFieldParent,
                                    hardSkillField = mHardSkillField,
                                    sameItemSelected = isForSecondLevelSelect
                            )
                    )
                }
            }
        }

        /**
         * Stores both fields for the click handler; the select view is disabled when the child is
         * locked and activated when it is possessed.
         */
        fun bind(hardSkillFieldParent: HardSkillField, hardSkillField: HardSkillField) {
            mHardSkillFieldParent = hardSkillFieldParent
            mHardSkillField = hardSkillField
            with(itemBinding) {
                itemHardSkillFieldContentTitle.text = hardSkillField.title.getLabelValue(itemView.context)
                itemHardSkillFieldContentSubtitle.text = hardSkillField.subTitle?.getLabelValue(itemView.context)

                with(itemBinding.itemHardSkillFieldContentSelect) {
                    isEnabled = !hardSkillField.locked
                    isActivated = hardSkillField.possessed
                }
            }
        }
    }

    /**
     * Row for the field itself at position 0; bind picks one of three click behaviours: a tick
     * header with children, a plain expandable header, or a selectable leaf.
     */
    inner class HeaderVH(private val itemBinding: ItemHardSkillFieldHeaderBinding, internal val shouldSelectItem: Boolean) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val tvTitle = itemBinding.itemHardSkillFieldHeaderTitle
        internal val tvSubTitle = itemBinding.itemHardSkillFieldHeaderSubtitle
        internal val icExpand = itemBinding.itemHardSkillFieldHeaderExpand
        internal val icTick = itemBinding.itemHardSkillFieldHeaderSelectionTick

        /**
         * Bold state lives here rather than in the model, so it flips on every shouldBoldItem call
         * whatever the expansion state.
         */
        private var isItemSelected = false
        /**
         * Once set, the expand-at-start listener cannot fire again for this holder.
         */
        private var isAlreadySelectedValueToExpandAtStart = false

        // Set while a click is simulated by performClickAtStart, reset once the click has been handled.
        internal var isPerformClickAtStart = false

        /**
         * Lets MarginItemDecoration, which is not an inner class, read the adapter's expansion
         * flag.
         */
        fun getIsExpanded(): Boolean = this@HardSkillsFieldAdapter.isExpanded

        /**
         * Simulates a click on this header at start.
         */
        fun performClickAtStart() {
            Timber.d("performClickAtStart")
            isPerformClickAtStart = true
            // This runs whatever listener the last bind set; the tick-header and leaf listeners
            // clear isPerformClickAtStart afterwards.
            itemView.performClick()
        }

        fun bind(hardSkillField: HardSkillField, position: Int) {

            with(itemBinding) {
                tvTitle.text = hardSkillField.title.getLabelValue(itemView.context)
                // The subtitle is shown only while the field is possessed.
                tvSubTitle.text = if (hardSkillField.possessed) hardSkillField.subTitle?.getLabelValue(itemView.context) else ""
                icTick.isEnabled = !hardSkillField.locked
                icTick.isActivated = hardSkillField.possessed

                with(this@HeaderVH) {
                    val hasChildren = hardSkillField.children.isNullOrEmpty().not()
                    // First branch: header ticks are enabled and the field has children and is not
                    // locked.
                    if (mDisplayTickForHeader && hasChildren && hardSkillField.locked.not()) {

                        icTick.isVisible = true
                        icExpand.isGone = true
                        // When expanded, show the level indicator instead of the tick
                        if (isExpanded) {
                            icTick.isGone = true
                            itemHardSkillFieldHeaderLevel.isVisible = true
                        } else {
                            icTick.isVisible = true
                            itemHardSkillFieldHeaderLevel.isGone = true
                        }

                        with(itemBinding.root) {
                            // The listener is replaced on each bind, and the captured position is
                            // the bind-time one, which is 0 for the header.
                            setSafeOnClickListener {
                                // mHardSkillField is the adapter's field, the object bind
                                // receives; when it is possessed the click clears the children and
                                // the tick and subtitle in the view and reports with
                                // hardSkillField null, leaving the header's own possessed flag
                                // unchanged here.
                                if (mHardSkillField.possessed) {
                                    unselectAllChildren()
                                    icTick.isActivated = false
                                    tvSubTitle.text = ""
                                    mSelectListener(
                                            HardSkillSelectInfo(
                                                    isPerformClickAtStart,
                                                    shareId = getItemId(position),
                                                    info = hardSkillField.value,
                                                    headerVH = mHeaderViewHolder,
                                                    hardSkillFieldParent = hardSkillField,
                                                    hardSkillField = null
                                            )
                                    )
                                } else {
                                    // When not possessed, the click only toggles expansion,
                                    // notifies the collapse listener and toggles bold.
                                    isExpanded = !isExpanded
                                    mCollapseListener(this@HeaderVH)
                                    shouldBoldItem()
                                }
                                isPerformClickAtStart = false
                            }
                        }
                    } else {
                        // Second branch: an unlocked header with children but no header tick only
                        // expands and collapses, with the arrow at 0 degrees when expanded and 180
                        // when collapsed.
                        if (hardSkillField.children.isNullOrEmpty().not() && hardSkillField.locked.not()) {
                            icExpand.rotation = if (isExpanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG

                            with(itemBinding.root) {
                                setSafeOnClickListener {
                                    isExpanded = !isExpanded
                                    mCollapseListener(this@HeaderVH)
                                    shouldBoldItem()
                                }
                            }
                        } else {
                            // Third branch: a field with no children, or a locked one, acts as a
                            // selectable leaf.
                            icTick.isVisible = true
                            icExpand.isGone = true
                            with(itemBinding.root) {
                                setSafeOnClickListener {
                                    // A locked field ignores the click but still resets the start
                                    // flag.
                                    if (hardSkillField.locked.not()) {
                                        // The tick toggles when single selection is on, the click
                                        // is simulated at start, or the field was originally
                                        // possessed; otherwise a click can only clear an active
                                        // tick and rebind the row, so with the tick already off
                                        // nothing changes.
                                        if (shouldSelectItem || isPerformClickAtStart || hardSkillField.originalPossessed) {
                                            icTick.isActivated = !icTick.isActivated
                                        } else if (icTick.isActivated) {
                                            icTick.isActivated = false
                                            notifyItemChanged(position)
                                        }
                                        // sameItemSelected is true whenever the tick ends up off
                                        // after the click.
                                        mSelectListener(
                                                HardSkillSelectInfo(
                                                        isPerformClickAtStart,
                                                        shareId = getItemId(position),
                                                        info = hardSkillField.value,
                                                        headerVH = mHeaderViewHolder,
                                                        hardSkillFieldParent = hardSkillField,
                                                        hardSkillField = null,
                                                        sameItemSelected = !icTick.isActivated
                                                )
                                        )
                                    }
                                    isPerformClickAtStart = false
                                }
                            }
                        }
                    }

                    // Checks the field itself first; if that does not fire, the first child whose
                    // value equals mValueToExpandAtStart is checked, using the header's possessed
                    // flag rather than the child's.
                    shouldExpandAtStart(hardSkillField.value, hardSkillField.possessed)
                    when (isAlreadySelectedValueToExpandAtStart) {
                        true -> { /* Do nothing */
                        }
                        false -> hardSkillField.children?.find { it.value == mValueToExpandAtStart }?.let {
                            shouldExpandAtStart(it.value, hardSkillField.possessed)
                        }
                    }
                }
            }
        }

        // Notifies the listener once when the value matches the value to expand at start and is not possessed
        private fun shouldExpandAtStart(value: String, possessed: Boolean) {
            Timber.d("shouldExpandAtStart - value: $value - possessed : $possessed")
            // Example: with a start value of "x" and an unpossessed header, a child whose value is
            // "x" fires the listener once with the header holder; later binds skip it.
            if (mValueToExpandAtStart == value && !isAlreadySelectedValueToExpandAtStart && !possessed) {
                isAlreadySelectedValueToExpandAtStart = true
                mHeaderViewHolder?.let {
                    mItemToExpandOrTickAtStartListener(it)
                }
            }
        }

        /**
         * Toggles the bold style of the header title.
         */
        internal fun shouldBoldItem() {
            Timber.d("shouldBoldItem")
            // Bold follows expansion only while every expansion toggle is paired with a call here,
            // as the click handlers and collapseItem do.
            isItemSelected = !isItemSelected
            if (isItemSelected) {
                tvTitle.setTypeface(null, Typeface.BOLD)
            } else {
                tvTitle.setTypeface(null, Typeface.NORMAL)
            }
        }

        fun collapseItem() {
            Timber.d("collapseItem")
            // Toggles rather than forces, so this collapses only when the list is currently
            // expanded.
            isExpanded = !isExpanded
            shouldBoldItem()
        }

        fun unselectHeaderAndChildren() {
            Timber.d("unselectHeaderAndChildren")
            // Clears the header and every child in the model and then notifies the rows so they
            // rebind.
            unselectHeaderAndChildrenWithNotify()
        }

        fun update() {
            Timber.d("update")
            // Notifies the same range as unselectHeaderAndChildrenWithNotify without changing any
            // flags.
            notifyItemRangeChanged(0, mHardSkillField.children?.size?.plus(1) ?: 0)
        }
    }

    /**
     * Adds space above header rows and none elsewhere, and draws a divider inset by sideMargin on
     * both sides below each expanded header.
     */
    class MarginItemDecoration(context: Context, private val space: Int, private val sideMargin: Int) : RecyclerView.ItemDecoration() {

        /**
         * When the drawable cannot be resolved this is null and no divider is drawn.
         */
        private val mDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.separator_lavender)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            Timber.d("getItemOffsets")
            when (parent.getChildViewHolder(view)) {
                is HeaderVH -> outRect.top = space
                else -> outRect.setEmpty()
            }
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            Timber.d("onDrawOver")
            // Only attached children are visited, and headers are picked out with a safe cast.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val viewHolder = parent.getChildViewHolder(child) as? HeaderVH
                viewHolder?.let {
                    if (it.getIsExpanded()) {
                        mDivider?.apply { drawSeparator(this, canvas, child, parent, sideMargin) }
                    }
                }
            }
        }

        private fun drawSeparator(drawable: Drawable, canvas: Canvas, view: View, parent: RecyclerView, sideMargin: Int): Drawable {
            // Example: sideMargin 16, parent width 400, view bottom 120, bottom margin 0 and a 2px
            // drawable give bounds from (16, 120) to (384, 122).
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val left = sideMargin
            val right = parent.width - sideMargin
            val top = view.bottom + layoutParams.bottomMargin
            val bottom = top + drawable.intrinsicHeight
            drawable.bounds = Rect(left, top, right, bottom)
            drawable.draw(canvas)
            return drawable
        }
    }

    companion object {
        /**
         * Distinct values keep header and child holders in separate view types, so each is
         * inflated with its own binding.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2

        /**
         * Arrow rotations applied to icExpand only in the plain expandable branch of
         * HeaderVH.bind.
         */
        private const val IC_EXPANDED_ROTATION_DEG = 0f
        private const val IC_COLLAPSED_ROTATION_DEG = 180f
    }
}

/*
 * Displays rows of additional job information, each with a title, a status icon and an optional
 * extra value, and passes row taps to the caller-supplied listener. The adapter is a ListAdapter
 * diffed by AdditionalInfoItemCallback. The constructor list is submitted at creation, and
 * additionalJobInfoItemList replaces it later. For each row, bind stores the item and derives the
 * lock flags. The click listener set up once in the view holder's init reads those flags on every
 * tap, so a tap always follows the most recent bind.
 */
package io.ralsavio.job.ui.missions.detail.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemAdditionalJobInfosBinding
import io.ralsavio.job.domain.entity.AdditionalJobInfoItem
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.DeviceUtils
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.margin
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

class AdditionalJobInfosAdapter(
    private val additionalJobInfoItems: List<AdditionalJobInfoItem> = mutableListOf(),
    private val mListener: (AdditionalJobInfoItem) -> Unit
) :
    ListAdapter<AdditionalJobInfoItem, AdditionalJobInfosAdapter.AdditionalInfoItemViewHolder>(AdditionalInfoItemCallback) {

    companion object {
        /**
         * Subtracted from the title's left margin of non-mandatory rows, in whatever units
         * DeviceUtils.getDp returns.
         */
        private const val EXTRA_MARGIN = 10
    }

    init {
        // Submits the constructor list so rows show without a further call; with the default
        // argument the adapter starts empty.
        submitList(additionalJobInfoItems)
    }

    /* ********************************************************************************************
                                             Gets/Sets
     ******************************************************************************************** */
    var additionalJobInfoItemList: List<AdditionalJobInfoItem>
        get() = currentList
        set(value) {
            // submitList diffs against the previous list, so currentList, and with it the getter
            // and getItemCount, may still return the old list right after this setter returns.
            submitList(value)
        }

    /* ********************************************************************************************
                                          Methods override
    ******************************************************************************************** */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalInfoItemViewHolder {
        Timber.d("onCreateViewHolder")

        return AdditionalInfoItemViewHolder(
            binding = ItemAdditionalJobInfosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    }

    override fun onBindViewHolder(additionalInfoItemViewHolder: AdditionalInfoItemViewHolder, position: Int) {

        Timber.d("onBindViewHolder")

        additionalInfoItemViewHolder.bind(additionalJobInfoItem = additionalJobInfoItemList[position])

    }

    override fun getItemCount(): Int { return additionalJobInfoItemList.size }

    /* ********************************************************************************************
                                          ViewHolder
    ******************************************************************************************** */
    inner class AdditionalInfoItemViewHolder constructor(private val binding: ItemAdditionalJobInfosBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only by bind; the click listener reads it, so a tap is meaningful only once the
         * holder has been bound.
         */
        private lateinit var mAdditionalJobInfoItem: AdditionalJobInfoItem
        private var isLock: Boolean = false
        private var isLockWithMessage: Boolean = false

        init {
            // Rows with a null or empty type never notify. Otherwise the listener fires when the
            // row is unlocked, or when it is locked but isLockWithMessage is set. Example: enabled
            // = null with type "refund" gives isLock true and isLockWithMessage true, so the tap
            // reaches mListener; enabled = false with type "document" is swallowed.
            itemView.setSafeOnClickListener {
                if (!mAdditionalJobInfoItem.type.isNullOrEmpty()) {
                    if (!isLock || isLockWithMessage) {
                        mListener(mAdditionalJobInfoItem)
                    }
                }
            }
        }

        /* ****************************************************************************************
                                              Methods
       **************************************************************************************** */
        fun bind(additionalJobInfoItem: AdditionalJobInfoItem) {

            Timber.v("bind")

            binding.apply {

                this@AdditionalInfoItemViewHolder.mAdditionalJobInfoItem = additionalJobInfoItem

                // Special case: locked refund and hours items stay clickable to get a message
                this@AdditionalInfoItemViewHolder.isLock = !(additionalJobInfoItem.enabled ?: false)
                // A null enabled counts as locked, just like false; only the three listed types
                // get the locked-but-clickable exception.
                this@AdditionalInfoItemViewHolder.isLockWithMessage = (additionalJobInfoItem.enabled == null || additionalJobInfoItem.enabled == false) &&
                        (additionalJobInfoItem.type == "refund" || additionalJobInfoItem.type == "extra_hours" || additionalJobInfoItem.type == "hours_adjustment")

                // Title
                itemInfoMissionTitle.text = additionalJobInfoItem.name

                // Arrow
                // case 1 Mandatory
                if (additionalJobInfoItem.mandatory == true) {

                    // Check for mandatory elements
                    itemInfoMissionMandatoryCompletedCheck.visibility = View.VISIBLE
                    // Mandatory rows show a filled check when completed is true and an empty one
                    // when it is false or null; their arrow is the grey go arrow whatever enabled
                    // is.
                    itemInfoMissionMandatoryCompletedCheck.setImageDrawable(if (additionalJobInfoItem.completed == true) ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_5) else ContextCompat.getDrawable(itemView.context, R.drawable.ic_uncheck_2))

                    // Arrow
                    itemInfoMissionArrow.setImageResource(R.drawable.ic_arrow_go_grey)

                } else {

                    // hide check for non mandatory elements
                    itemInfoMissionMandatoryCompletedCheck.visibility = View.GONE
                    // With the check hidden, the title's left margin becomes the check's start
                    // margin plus the title's own start margin, each passed through
                    // DeviceUtils.getDp, minus EXTRA_MARGIN.
                    itemInfoMissionTitle.margin(left = DeviceUtils.getDp((itemInfoMissionMandatoryCompletedCheck.layoutParams as ConstraintLayout.LayoutParams).marginStart) + DeviceUtils.getDp((itemInfoMissionTitle.layoutParams as ConstraintLayout.LayoutParams).marginStart) - EXTRA_MARGIN)

                    // case 2 Locked non mandatory
                    if (additionalJobInfoItem.enabled == false) { itemInfoMissionArrow.setImageResource(R.drawable.ic_lock) }

                    // case 3 completed non mandatory
                    else if (additionalJobInfoItem.completed == true) { itemInfoMissionArrow.setImageResource(R.drawable.ic_check_3) }

                    // case 4 not completed non mandatory
                    else { itemInfoMissionArrow.setImageResource(R.drawable.ic_arrow_go_grey) }

                }

                // Extra value
                val extraValue: CharSequence = when (additionalJobInfoItem.type) {
                    "extra_hours", "hours_adjustment" -> { manageHourDisplaying(itemView.context, additionalJobInfoItem.extraValueToDisplay ?: 0.0) }
                    "refund"                          -> { with(CurrencyUtils) { (additionalJobInfoItem.extraValueToDisplay?.let { CurrencyUtils.formatCurrencyDoubleToString(it) } + " ").addCurrencySymbol() } }
                    else -> { "" }
                }

                // Hour types show a formatted duration. Refund shows the formatted amount, a space
                // and the symbol added by addCurrencySymbol. Every other type gets an empty
                // string.
                itemInfoMissionExtraValue.text = extraValue

                // An empty value, including an hour item whose value is missing or zero, hides the
                // view.
                if (extraValue.isNotEmpty()) itemInfoMissionExtraValue.visibility = View.VISIBLE else itemInfoMissionExtraValue.visibility = View.GONE

                Timber.d("bind - completed: ${additionalJobInfoItem.completed} - type: ${additionalJobInfoItem.type}")

            }

        }

        private fun manageHourDisplaying(context: Context, value: Double): SpannableString {

            Timber.d("manageHourDisplaying")

            val spannable: SpannableString

            // Zero yields an empty spannable, which bind treats as having no extra value.
            if (value == 0.0) return SpannableString("")

            val hour: Int = TimeUtils.getHourFromFloatValue(value.toFloat())
            val min: Int = TimeUtils.getMinFromFloatValue(value.toFloat())
            val hInfo: String = R.string.job_ending_extra_hours_h.getResourceWithGender(context)
            val minInfo: String = R.string.job_ending_extra_hours_min.getResourceWithGender(context)

            // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so size is the
            // dimension's pixel value truncated to Int.
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.size_time_text),
                context.resources.displayMetrics
            ).toInt()

            // Without whole hours, only the minutes and their label are shown, and the span covers
            // just the label. Example: min = 5 gives "5" followed by minInfo, with the span from 1
            // to 1 + minInfo.length, end exclusive.
            if (hour == 0) {
                spannable = SpannableString("$min$minInfo")
                spannable.setSpan(
                    AbsoluteSizeSpan(size),
                    min.toString().length,
                    min.toString().length + minInfo.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                // The span offsets reuse the same toString lengths as the interpolated text, so
                // they stay aligned for any digit count. Minutes are not zero-padded. Example:
                // hour = 12, min = 5 puts the hour label span at 2 to 2 + hInfo.length and the
                // minute label span at 3 + hInfo.length to 3 + hInfo.length + minInfo.length.
                spannable = SpannableString("$hour$hInfo$min$minInfo")
                spannable.setSpan(
                    AbsoluteSizeSpan(size),
                    hour.toString().length,
                    hour.toString().length + hInfo.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(size),
                    hour.toString().length + hInfo.length + min.toString().length,
                    hour.toString().length + hInfo.length + min.toString().length + minInfo.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            return spannable
        }

    }

}

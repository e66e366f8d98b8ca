/*
 * Drives the expense report bottom sheet through its steps by switching the visibility of the
 * amount selector, reason selector, proof gallery, result text and footer buttons on one binding.
 * setBeginningView attaches a text watcher to the amount field, and that watcher re-checks the
 * Next button after every edit. setAfterAmountView, setAfterReasonView and setAfterProofView each
 * rebuild a styled sentence from the typed amount and, later, the chosen reason emoji. The Next
 * button is enabled and selected only while the current step's input is valid, and it bounces when
 * it goes from disabled to enabled. destroyView detaches the watcher, adapter and animation
 * listener and leaves mAmountWatcher null.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.view

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetExpenseReportBinding
import io.ralsavio.job.domain.entity.GalleryItem
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter.PictureGalleryAdapter
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.RoundedBackgroundColorSpan
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

/**
 * Keeps no step field of its own: the visible step is whatever set method the caller ran last, and
 * each method sets every view it relies on.
 */
class ExpenseReportView(
    private val fragmentBottomSheetExpenseReportBinding: FragmentBottomSheetExpenseReportBinding
) {

    companion object {
        /**
         * Placeholder shown while the amount field is empty; it is not text, so it never reaches
         * the amount parsing.
         */
        private const val HINT_AMOUNT = "0"
        /**
         * Number of off-screen gallery item views the RecyclerView keeps before recycling them.
         */
        private const val ITEM_VIEW_CACHE_SIZE = 20
    }

    /**
     * Nullable only so destroyView can drop it after removal; only afterTextChanged does work,
     * re-evaluating the Next button once each edit has been applied.
     */
    private var mAmountWatcher: TextWatcher? = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")
            checkCtaDuringBeginningState()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
        }
    }

    /**
     * Clears the recycler's layoutAnimation once the entrance animation ends, so later layouts do
     * not replay it; only initGalleryAdapter sets it again.
     */
    private val recyclerViewAnimation = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            fragmentBottomSheetExpenseReportBinding.bottomSheetExpenseReportProofRecycler.layoutAnimation = null
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * The watcher is removed before being nulled, because removeTextChangedListener needs the same
     * instance that was added.
     */
    fun destroyView() {
        Timber.d("destroyView")
        fragmentBottomSheetExpenseReportBinding.bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.removeTextChangedListener(mAmountWatcher)
        fragmentBottomSheetExpenseReportBinding.bottomSheetExpenseReportProofRecycler.setAdapter(null)
        fragmentBottomSheetExpenseReportBinding.bottomSheetExpenseReportProofRecycler.setLayoutAnimationListener(null)
        mAmountWatcher = null
    }

    /**
     * Drops a single trailing dot, e.g. "12." becomes "12", so the sentence built next shows no
     * dangling separator; "12," and "12.." only lose their last character if it is a dot. setText
     * fires the watcher again when it is attached.
     */
    private fun cleanAmount() {
        Timber.d("cleanAmount")
        fragmentBottomSheetExpenseReportBinding.bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.let { amountEditText ->
            if (amountEditText.text?.endsWith(".") == true) {
                amountEditText.setText(
                    amountEditText.text?.removeSuffix(".")
                )
            }
        }
    }

    /**
     * Sets a four-column grid and loads the from-bottom layout animation before assigning the
     * adapter, so the first layout of the items plays it.
     */
    private fun initGalleryAdapter(galleryAdapter: PictureGalleryAdapter) {
        Timber.d("initGalleryAdapter")
        fragmentBottomSheetExpenseReportBinding.bottomSheetExpenseReportProofRecycler.let {
            it.layoutManager = GridLayoutManager(it.context, 4)
            // Size is not fixed because the grid height follows the number of gallery items.
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = true
            it.isFocusable = false
            it.setItemViewCacheSize(ITEM_VIEW_CACHE_SIZE)
            val animation = AnimationUtils.loadLayoutAnimation(
                it.context,
                R.anim.grid_layout_animation_from_bottom
            )
            it.layoutAnimation = animation
            it.setLayoutAnimationListener(recyclerViewAnimation)
            it.adapter = galleryAdapter
        }
    }

    /**
     * Flags the recycler to replay its layoutAnimation on the next layout; once the listener has
     * cleared that animation, nothing plays.
     */
    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        Timber.d("runLayoutAnimation")
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Reads the current enabled state before updating it, so the bounce runs only on a
     * disabled-to-enabled change. For example "12,5" becomes "12.5", parses to 12.5 and enables
     * Next. Text such as "abc", "." or an empty field throws, falls back to 0.0 and disables it,
     * and so does "0".
     */
    private fun checkCtaDuringBeginningState() {
        Timber.d("checkCtaDuringBeginningState")
        fragmentBottomSheetExpenseReportBinding.let { binding ->
            val isPreviousEnabled = binding.bottomSheetFooter.blockEndingCtaNext.isEnabled

            binding.bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.text.toString().trim().let { amount ->
                val amountDouble = try {
                    // Commas are turned into dots so amounts typed with a comma decimal separator
                    // still parse.
                    amount.replace(',', '.').toDouble()
                } catch (e: NumberFormatException) {
                    Timber.e("checkCtaDuringBeginningState NumberFormatException")
                    0.0
                }
                (amount.isNotEmpty() && amountDouble > 0.0).let { validAmount ->
                    binding.bottomSheetFooter.blockEndingCtaNext.isSelected = validAmount
                    binding.bottomSheetFooter.blockEndingCtaNext.isEnabled = validAmount

                    if (validAmount && !isPreviousEnabled) {
                        binding.bottomSheetFooter.blockEndingCtaNext.animateBounce(
                            fragmentBottomSheetExpenseReportBinding.root.context
                        )
                    }
                }
            }
        }
    }

    /**
     * Next is valid in the reason step only while a gallery item is selected; the caller can run
     * this on every selection change, and the bounce again needs the button to have been disabled
     * before.
     */
    fun checkCtaDuringAfterReasonState(selectedItem: GalleryItem?) {
        Timber.d("checkCtaDuringAfterReasonState")
        fragmentBottomSheetExpenseReportBinding.let { binding ->
            val isPreviousEnabled = binding.bottomSheetFooter.blockEndingCtaNext.isEnabled
            binding.bottomSheetFooter.blockEndingCtaNext.isSelected = selectedItem != null
            binding.bottomSheetFooter.blockEndingCtaNext.isEnabled = selectedItem != null
            if (selectedItem != null && !isPreviousEnabled) {
                binding.bottomSheetFooter.blockEndingCtaNext.animateBounce(
                    fragmentBottomSheetExpenseReportBinding.root.context
                )
            }
        }
    }

    /**
     * Checks Next before showing the step, so returning here with an amount already typed keeps
     * the button enabled for that amount.
     */
    fun setBeginningView() {
        Timber.d("setBeginningView")

        checkCtaDuringBeginningState()

        fragmentBottomSheetExpenseReportBinding.apply {
            bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.hint = HINT_AMOUNT
            bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.addTextChangedListener(mAmountWatcher)
            bottomSheetFooter.blockEndingCtaBack.visibility = View.GONE
            bottomSheetFooter.blockEndingCtaNext.visibility = View.VISIBLE
            bottomSheetExpenseReportResultText.visibility = View.GONE
            bottomSheetExpenseReportReasonSelector.root.visibility = View.GONE
            bottomSheetExpenseReportAmountSelector.root.visibility = View.VISIBLE
        }
    }

    fun setAfterAmountView() {
        Timber.d("setAfterAmountView")
        // Runs before the sentence reads the field, so the trailing dot never reaches the text.
        cleanAmount()
        fragmentBottomSheetExpenseReportBinding.apply {
            // Dropping the adapter makes the next setAfterReasonView rebuild the gallery and set
            // up its entrance animation again.
            bottomSheetExpenseReportProofRecycler.adapter = null
            bottomSheetFooter.blockEndingCtaBack.visibility = View.VISIBLE
            bottomSheetFooter.blockEndingCtaNext.visibility = View.GONE
            bottomSheetExpenseReportAmountSelector.root.visibility = View.GONE
            bottomSheetExpenseReportProofRecycler.visibility = View.GONE
            bottomSheetExpenseReportResultText.visibility = View.VISIBLE
            bottomSheetExpenseReportReasonSelector.root.visibility = View.VISIBLE
            // Builds the gendered "paid" string, then the amount text with a trailing space passed
            // to addCurrencySymbol inside a bold black-and-white rounded span, then the "for"
            // string, and finally a bold silver placeholder where the reason will go.
            bottomSheetExpenseReportResultText.text = SpannableStringBuilder(
                R.string.job_ending_refund_new_i_payed.getResourceWithGender(root.context)
            ).append(" ")
                .bold {
                    inSpans(RoundedBackgroundColorSpan(Color.BLACK, Color.WHITE)) {
                        append(
                            with(CurrencyUtils) {
                                "${bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.text} ".addCurrencySymbol()
                            }
                        )
                    }
                }
                .append(" ")
                .append(R.string.job_ending_refund_new_for.getResourceWithGender(root.context))
                .append(" ")
                .bold {
                    color(ContextCompat.getColor(root.context, R.color.silver)) {
                        append(R.string.job_ending_refund_items_placeholder.getResourceWithGender(root.context))
                    }
                }
        }
    }

    fun setAfterReasonView(smiley: String, galleryAdapter: PictureGalleryAdapter, selectedItem: GalleryItem?) {
        Timber.d("setAfterReasonView")

        fragmentBottomSheetExpenseReportBinding.apply {
            // The gallery is set up only while no adapter is attached, which after the first
            // set-up happens only once setAfterAmountView has cleared it.
            if (bottomSheetExpenseReportProofRecycler.adapter == null) {
                initGalleryAdapter(galleryAdapter)
            }

            bottomSheetFooter.blockEndingCtaBack.visibility = View.VISIBLE
            bottomSheetFooter.blockEndingCtaNext.visibility = View.VISIBLE
            // The qualifier picks this class's method inside the binding's apply block.
            this@ExpenseReportView.checkCtaDuringAfterReasonState(selectedItem)
            // Hides the confirmation button so going back from the proof step leaves only the
            // gallery controls; the recycler itself is shown later by displayGalleryItems.
            bottomSheetExpenseReportProofConfirmationButton.visibility = View.GONE
            bottomSheetExpenseReportReasonSelector.root.visibility = View.GONE
            // Same sentence as the amount step, but the reason slot now holds the smiley between
            // the "for" and "with" strings, followed by a bold silver receipt prompt.
            bottomSheetExpenseReportResultText.text = SpannableStringBuilder(
                R.string.job_ending_refund_new_i_payed.getResourceWithGender(root.context)
            ).append(" ")
                .bold {
                    inSpans(RoundedBackgroundColorSpan(Color.BLACK, Color.WHITE)) {
                        append(
                            with(CurrencyUtils) {
                                "${bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.text} ".addCurrencySymbol()
                            }
                        )
                    }
                }
                .append(" ")
                .append(
                    (R.string.job_ending_refund_new_for.getResourceWithGender(root.context) + " "
                        + smiley + " "
                        + R.string.job_ending_refund_new_with.getResourceWithGender(root.context))
                )
                .append(" ")
                .bold {
                    color(ContextCompat.getColor(root.context, R.color.silver)) {
                        append(R.string.job_ending_refund_done_receipt.getResourceWithGender(root.context))
                    }
                }
        }
    }

    /**
     * Final step: the gallery and Next are hidden and the confirmation button is shown; the
     * receipt prompt is drawn in black instead of silver.
     */
    fun setAfterProofView(emoji: String) {
        Timber.d("setAfterProofView")
        fragmentBottomSheetExpenseReportBinding.apply {
            bottomSheetFooter.blockEndingCtaNext.visibility = View.GONE
            bottomSheetFooter.blockEndingCtaBack.visibility = View.VISIBLE
            bottomSheetExpenseReportProofRecycler.visibility = View.GONE
            bottomSheetExpenseReportProofConfirmationButton.visibility = View.VISIBLE
            // The button label is the gendered validate string.
            bottomSheetExpenseReportProofConfirmationButton.initProgressButtonView(
                text = R.string.job_ending_refund_done_validate.getResourceWithGender(root.context)
            )
            bottomSheetExpenseReportResultText.text = SpannableStringBuilder(
                R.string.job_ending_refund_new_i_payed.getResourceWithGender(root.context)
            ).append(" ")
                .bold {
                    inSpans(RoundedBackgroundColorSpan(Color.BLACK, Color.WHITE)) {
                        append(
                            with(CurrencyUtils) {
                                "${bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.text} ".addCurrencySymbol()
                            }
                        )
                    }
                }
                .append(" ")
                .append(
                    (R.string.job_ending_refund_new_for.getResourceWithGender(root.context) + " "
                        + emoji + " "
                        + R.string.job_ending_refund_new_with.getResourceWithGender(root.context))
                )
                .append(" ")
                .bold {
                    color(Color.BLACK) {
                        append(R.string.job_ending_refund_done_receipt.getResourceWithGender(root.context))
                    }
                }
        }
    }

    /**
     * Shows the recycler and replays its entrance animation, which only plays if the
     * layoutAnimation has not yet been cleared since the last gallery set-up.
     */
    fun displayGalleryItems() {
        Timber.d("displayGalleryItems")
        fragmentBottomSheetExpenseReportBinding.let {
            it.bottomSheetExpenseReportProofRecycler.visibility = View.VISIBLE
            runLayoutAnimation(it.bottomSheetExpenseReportProofRecycler)
        }
    }
}

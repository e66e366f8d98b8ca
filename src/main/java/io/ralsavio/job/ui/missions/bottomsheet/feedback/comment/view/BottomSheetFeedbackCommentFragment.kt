/*
 * Shows the free-text comment page of the job feedback sheet, hosted two fragment levels below
 * RootFeedbackBottomSheetFragment. The feedback object is read from that root when the view is
 * created and written back to it on pause. A text watcher switches the CTA between its save and
 * ignore labels. A click copies the text into the feedback and asks the presenter to send it. The
 * presenter then calls closeBottomSheet or showNetworkError, and both of these restore the CTA
 * from its loader state.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.comment.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.airbnb.paris.utils.setPaddingTop
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetFeedbackCommentBinding
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.RootFeedbackBottomSheetFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.comment.presenter.BottomSheetFeedbackCommentPresenter
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.showSoftKeyboard
import timber.log.Timber
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseView

class BottomSheetFeedbackCommentFragment : BaseFragment<BottomSheetFeedbackCommentView, BottomSheetFeedbackCommentPresenter<BottomSheetFeedbackCommentView>>("BottomSheetFeedbackCommentFragment"), BottomSheetFeedbackCommentView {

    /**
     * This is the root's feedback object, taken in onViewCreated. If the grandparent is not the
     * root it stays null, and the CTA click then sends nothing.
     */
    private var mStudentFeedback: StudentFeedback? = null

    private var mUserJobDetails: UserJobDetail? = null

    /**
     * The field is nullable so that onDestroy can drop the watcher after detaching it from the
     * edit text.
     */
    private var mTextWatcher: TextWatcher? = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            Timber.d("afterTextChanged")

            val binding = mBinding as FragmentBottomSheetFeedbackCommentBinding
            binding.bottomSheetFeedbackCommentEditText.apply {
                // The text is trimmed before this check. For example, "  " is treated as empty, so
                // the CTA shows the ignore label and is deselected.
                if (text.toString().trim().isNotEmpty()) {
                    binding.bottomSheetFeedbackCommentCta.apply {
                        text =
                            R.string.job_ending_feedback_comment_save_button.getResourceWithGender(mParentActivity)
                        // The bounce runs only on the change from unselected to selected. Typing
                        // further characters does not replay it.
                        if (!isSelected) {
                            isSelected = true
                            this.animateBounce(mParentActivity)
                        }
                    }
                } else {
                    binding.bottomSheetFeedbackCommentCta.apply {
                        isSelected = false
                        text = R.string.job_ending_feedback_ignore_button.getResourceWithGender(mParentActivity)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
        }

    }

    companion object {

        const val PERCENTAGE_BOTTOM_SHEET_FEEDBACK_COMMENT = 0.5

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // setBinding stores the binding in mBinding. Every later cast to
        // FragmentBottomSheetFeedbackCommentBinding depends on this call.
        setBinding(FragmentBottomSheetFeedbackCommentBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The root sheet is this fragment's grandparent, not its direct parent.
        val fragmentBasicInfos = parentFragment?.parentFragment
        if (fragmentBasicInfos is RootFeedbackBottomSheetFragment) {
            mStudentFeedback = fragmentBasicInfos.studentFeedback
            mUserJobDetails = fragmentBasicInfos.mUserJobDetail
        }

        initView()
    }

    override fun onResume() {
        super.onResume()

        // The root resizes the sheet for this page, using the fragment name as the key. Requesting
        // focus afterwards triggers the focus listener set in initView.
        parentFragment?.parentFragment?.let {
            if (it is RootFeedbackBottomSheetFragment) {
                it.manageHeightOfBottomSheet("BottomSheetFeedbackCommentFragment")
            }
        }

        (mBinding as FragmentBottomSheetFeedbackCommentBinding).bottomSheetFeedbackCommentEditText.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        val fragmentBasicInfos = parentFragment?.parentFragment
        if (fragmentBasicInfos is RootFeedbackBottomSheetFragment) {
            // If mStudentFeedback is null, the root's value is left as it was.
            mStudentFeedback?.let { fragmentBasicInfos.studentFeedback = it }
        }
    }

    override fun onStop() {
        Timber.d("onDestroy")

        super.onStop()
        // The keyboard is hidden against the input layout. This is skipped when the fragment has
        // no context.
        context?.let {
            it.hideSoftKeyboard(
                (mBinding as FragmentBottomSheetFeedbackCommentBinding).bottomSheetFeedbackCommentInputLayout
            )
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        (mBinding as FragmentBottomSheetFeedbackCommentBinding).bottomSheetFeedbackCommentEditText.apply {
            // Both listeners are removed before the watcher reference is cleared, so the edit text
            // keeps no reference to them.
            removeTextChangedListener(mTextWatcher)
            onFocusChangeListener = null
        }
        mTextWatcher = null
        super.onDestroy()
    }

    private fun initView() {
        Timber.d("initView")
        // initButton runs before the stored comment is put into the edit text. The setText at the
        // end of this block fires the watcher, which then sets the CTA label and selection for
        // that comment.
        initButton()

        (mBinding as FragmentBottomSheetFeedbackCommentBinding).apply {
            bottomSheetFeedbackCommentTitle.text =
                R.string.job_ending_feedback_comment_title.getResourceWithGender(mParentActivity)
            bottomSheetFeedbackCommentSubtitle.text =
                R.string.job_ending_feedback_comment_subtitle.getResourceWithGender(mParentActivity)

            bottomSheetFeedbackCommentEditText.apply {
                addTextChangedListener(mTextWatcher)
                // Only a gain of focus is handled: it adds the top padding and shows the keyboard.
                // Losing focus leaves the padding in place.
                onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        bottomSheetFeedbackCommentEditText.setPaddingTop(
                            bottomSheetFeedbackCommentEditText.resources.getDimension(R.dimen.edit_text_padding_top)
                                .toInt()
                        )
                        context?.let { it.showSoftKeyboard(v) }
                    }
                }
            }

            // A null feedback object or comment shows an empty field.
            bottomSheetFeedbackCommentEditText.setText(mStudentFeedback?.feedback)
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        (mBinding as FragmentBottomSheetFeedbackCommentBinding).apply {
            if (bottomSheetFeedbackCommentEditText.text.toString().trim().isNotEmpty()) {
                bottomSheetFeedbackCommentCta.isSelected = true
                bottomSheetFeedbackCommentCta.text =
                    R.string.job_ending_feedback_comment_save_button.getResourceWithGender(mParentActivity)
            }
            // The click sends in every case, whatever the label says. Under the ignore label, a
            // blank or whitespace-only comment is sent. The raw untrimmed text is stored, and the
            // job detail is read fresh from the root.
            bottomSheetFeedbackCommentCta.setOnClickListener {
                showLoader()
                mStudentFeedback?.apply {
                    feedback = bottomSheetFeedbackCommentEditText.text.toString()

                    val fragmentBasicInfos = parentFragment?.parentFragment
                    if (fragmentBasicInfos is RootFeedbackBottomSheetFragment) {
                        fragmentBasicInfos.mUserJobDetail?.let {
                            (mPresenter as BottomSheetFeedbackCommentPresenter<*>).sendFeedback(
                                it,
                                this
                            )
                        }
                    }
                }
            }

            // Going back is handed to the root sheet.
            bottomSheetFeedbackCommentBackCta.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    val fragmentBasicInfos = parentFragment?.parentFragment
                    if (fragmentBasicInfos is RootFeedbackBottomSheetFragment) {
                        fragmentBasicInfos.goBack()
                    }
                }
            }
        }
    }

    private fun showLoader() {
        Timber.d("showLoader")
        // The loader is tinted with this color using SRC_ATOP.
        val color = ResourcesCompat.getColor(resources, R.color.tealish, null)

        (mBinding as FragmentBottomSheetFeedbackCommentBinding).apply {
            bottomSheetFeedbackCommentCtaLoader.indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)

            blockClickOnView(false)
            // INVISIBLE keeps the CTA's space in the layout, so the loader takes its place without
            // shifting the layout.
            bottomSheetFeedbackCommentCta.visibility = View.INVISIBLE
            bottomSheetFeedbackCommentCtaLoader.visibility = View.VISIBLE
        }
    }

    private fun hideLoader() {
        Timber.d("hideLoader")

        // This undoes the blocking done in showLoader, then swaps the loader back out for the CTA.
        unblockClickOnView()
        (mBinding as FragmentBottomSheetFeedbackCommentBinding).apply {
            bottomSheetFeedbackCommentCta.visibility = View.VISIBLE
            bottomSheetFeedbackCommentCtaLoader.visibility = View.GONE
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")

        // The typed presenter is cast to the base type that BaseFragment expects.
        return BottomSheetFeedbackCommentPresenter<BottomSheetFeedbackCommentView>() as BasePresenter<BaseView>
    }

    override fun showNetworkError(error: Throwable) {
        Timber.d("showNetworkError")
        // The loader is hidden first, so the CTA can be tapped again to retry.
        hideLoader()
        showError(error)
    }

    override fun closeBottomSheet() {
        Timber.d("closeBottomSheet")

        // The root closes the sheet before the loader is hidden here.
        val fragmentBasicInfos = parentFragment?.parentFragment
        if (fragmentBasicInfos is RootFeedbackBottomSheetFragment) {
            fragmentBasicInfos.closeBottomSheet()
        }

        hideLoader()
    }


}

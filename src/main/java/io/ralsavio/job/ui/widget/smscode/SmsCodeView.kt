/*
 * Builds a six-field code entry from an inflated compound layout in which each typed insertion is
 * cut to one character and focus jumps to the first empty field. After initView, one shared
 * watcher, key listener and input filter are attached to all six fields: typing triggers
 * manageFocus, while backspace or any deletion runs manageClear, which empties the field before a
 * focused empty one. When the sixth field is focused and non-empty after an edit, it loses focus
 * and the callback receives getCode, the six trimmed values joined in order. onDetachedFromWindow
 * detaches the shared listeners.
 */
package io.ralsavio.job.ui.widget.smscode

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.databinding.CompoundSmsCodeBinding
import timber.log.Timber

/**
 * this class is used as custom EditText to manage sms code
 *
 * @property mBinding compound_sms_code.xml instance
 * @property mKeyboardListener used as keyboard listener from compound_sms_code.xml instance
 * @property mWatcher textWatcher instance from compound_sms_code.xml instance
 * @property filter inputFilter instance from compound_sms_code.xml instance
 * @property mEndAction callback when sms code is filled
 */
@Suppress("REDUNDANT_ELSE_IN_WHEN")
class SmsCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var mEndAction: ((String) -> Unit)? = null

    private val mWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.v("afterTextChanged")
            manageFocus()
            // manageFocus has just run, so the sixth field is still focused only if fields one to
            // five are filled; with an earlier gap, focus has moved to that gap and the callback
            // is not called.
            mBinding.smsCodeSix.let {
                if (it.isFocused && it.text.toString().trim().isNotEmpty()) {
                    it.clearFocus()
                    endAction()
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            Timber.v("beforeTextChanged")
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            Timber.v("onTextChanged")
        }
    }

    private val filter: InputFilter =
        InputFilter { sequence, start, end, dest, destStart, destEnd ->
            Timber.d("filter")
            // end == 0 means the change inserts nothing (a deletion), and destStart < destEnd
            // means it replaces existing characters; both cases pass through unchanged after
            // manageClear has had a chance to step back.
            if (end == 0 || destStart < destEnd) {
                manageClear()
                return@InputFilter sequence
            }

            // A paste or multi-character input such as "482" keeps only "4"; a single character
            // passes through as typed.
            if (sequence.length > 1) sequence.first().toString() else sequence
        }

    private val mKeyboardListener = OnKeyListener { _, keyCode: Int, event: KeyEvent ->
        Timber.d("OnKeyListener")
        if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.action == KeyEvent.ACTION_DOWN)) {
            manageClear()
        }
        // Returning false leaves the key event unconsumed, so the field still performs its own
        // deletion after manageClear has run.
        return@OnKeyListener false
    }

    /**
     * Initialized after the listener properties above; they only read it inside callbacks, which
     * run after inflation.
     */
    private val mBinding = CompoundSmsCodeBinding.inflate(LayoutInflater.from(context), this)

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        mBinding.smsCodeOne.setOnKeyListener(null)
        mBinding.smsCodeTwo.setOnKeyListener(null)
        mBinding.smsCodeThree.setOnKeyListener(null)
        mBinding.smsCodeFour.setOnKeyListener(null)
        mBinding.smsCodeFive.setOnKeyListener(null)
        mBinding.smsCodeSix.setOnKeyListener(null)
        mBinding.smsCodeOne.removeTextChangedListener(mWatcher)
        mBinding.smsCodeTwo.removeTextChangedListener(mWatcher)
        mBinding.smsCodeThree.removeTextChangedListener(mWatcher)
        mBinding.smsCodeFour.removeTextChangedListener(mWatcher)
        mBinding.smsCodeFive.removeTextChangedListener(mWatcher)
        mBinding.smsCodeSix.removeTextChangedListener(mWatcher)
    }

    private fun endAction() {
        Timber.d("endAction")
        mEndAction?.let {
            it(getCode())
        }
    }

    private fun initCodeForm() {
        Timber.d("initCodeForm")
        mBinding.smsCodeOne.requestFocus()
        mBinding.smsCodeOne.addTextChangedListener(mWatcher)
        mBinding.smsCodeTwo.addTextChangedListener(mWatcher)
        mBinding.smsCodeThree.addTextChangedListener(mWatcher)
        mBinding.smsCodeFour.addTextChangedListener(mWatcher)
        mBinding.smsCodeFive.addTextChangedListener(mWatcher)
        mBinding.smsCodeSix.addTextChangedListener(mWatcher)
        mBinding.smsCodeOne.setOnKeyListener(mKeyboardListener)
        mBinding.smsCodeTwo.setOnKeyListener(mKeyboardListener)
        mBinding.smsCodeThree.setOnKeyListener(mKeyboardListener)
        mBinding.smsCodeFour.setOnKeyListener(mKeyboardListener)
        mBinding.smsCodeFive.setOnKeyListener(mKeyboardListener)
        mBinding.smsCodeSix.setOnKeyListener(mKeyboardListener)
        mBinding.smsCodeOne.filters = arrayOf(filter)
        mBinding.smsCodeTwo.filters = arrayOf(filter)
        mBinding.smsCodeThree.filters = arrayOf(filter)
        mBinding.smsCodeFour.filters = arrayOf(filter)
        mBinding.smsCodeFive.filters = arrayOf(filter)
        mBinding.smsCodeSix.filters = arrayOf(filter)
    }

    @Suppress("MagicNumber")
    private fun manageClear() {
        Timber.d("manageClear")
        // Example: fields one to three hold "1", "2", "3" and the empty fourth is focused;
        // backspace clears the third, then manageFocus moves focus there because it is now the
        // first empty field. A focused field that still holds a character matches no branch, so
        // only manageFocus runs.
        when {
            mBinding.smsCodeTwo.isFocused && (mBinding.smsCodeTwo.text.toString().trim().isEmpty()) -> manageClearEditText(mBinding.smsCodeOne)
            mBinding.smsCodeThree.isFocused && (mBinding.smsCodeThree.text.toString().trim().isEmpty()) -> manageClearEditText(mBinding.smsCodeTwo)
            mBinding.smsCodeFour.isFocused && (mBinding.smsCodeFour.text.toString().trim().isEmpty()) -> manageClearEditText(mBinding.smsCodeThree)
            mBinding.smsCodeFive.isFocused && (mBinding.smsCodeFive.text.toString().trim().isEmpty()) -> manageClearEditText(mBinding.smsCodeFour)
            mBinding.smsCodeSix.isFocused && (mBinding.smsCodeSix.text.toString().trim().isEmpty()) -> manageClearEditText(mBinding.smsCodeFive)
        }
        manageFocus()
    }

    private fun manageClearEditText(editText: EditText) {
        Timber.d("manageClearEditText")
        // Clearing an Editable applies its input filters, and this filter calls manageClear on any
        // deletion, so the filters are removed for the clear and restored afterwards.
        editText.filters = arrayOf()
        editText.text?.clear()
        editText.filters = arrayOf(filter)
    }

    fun manageFocus() {
        Timber.d("manageFocus")
        // Branches are tested in field order and stop at the first empty field; when all six are
        // filled, no field is asked to take focus.
        when {
            mBinding.smsCodeOne.text.toString().trim().isEmpty() -> mBinding.smsCodeOne.requestFocus()
            mBinding.smsCodeTwo.text.toString().trim().isEmpty() -> mBinding.smsCodeTwo.requestFocus()
            mBinding.smsCodeThree.text.toString().trim().isEmpty() -> mBinding.smsCodeThree.requestFocus()
            mBinding.smsCodeFour.text.toString().trim().isEmpty() -> mBinding.smsCodeFour.requestFocus()
            mBinding.smsCodeFive.text.toString().trim().isEmpty() -> mBinding.smsCodeFive.requestFocus()
            mBinding.smsCodeSix.text.toString().trim().isEmpty() -> mBinding.smsCodeSix.requestFocus()
        }
    }

    fun initView(listener: ((String) -> Unit)) {
        Timber.d("initView")
        // The callback is stored before the listeners are attached; endAction does nothing while
        // it is null.
        mEndAction = listener
        initCodeForm()
    }

    fun clearCode() {
        Timber.d("clearCode")
        // Each setText notifies the watcher, whose manageFocus call sends focus to the first field
        // because it is now empty.
        mBinding.smsCodeOne.setText("")
        mBinding.smsCodeTwo.setText("")
        mBinding.smsCodeThree.setText("")
        mBinding.smsCodeFour.setText("")
        mBinding.smsCodeFive.setText("")
        mBinding.smsCodeSix.setText("")
    }

    fun getCode(): String {
        Timber.d("getCode")
        // Trimmed values are joined without separators; empty fields add nothing, so a partial
        // entry yields a shorter string.
        return "${mBinding.smsCodeOne.text?.trim()}${mBinding.smsCodeTwo.text?.trim()}${mBinding.smsCodeThree.text?.trim()}${mBinding.smsCodeFour.text?.trim()}${mBinding.smsCodeFive.text?.trim()}${mBinding.smsCodeSix.text?.trim()}"
    }
}

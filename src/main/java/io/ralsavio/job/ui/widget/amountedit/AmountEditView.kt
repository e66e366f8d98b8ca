/*
 * Restricts the text to amounts of at most two whole digits, then an optional comma and at most
 * two decimals, and rewrites the text as the user types. A watcher saves the last valid text
 * before each change. After the change it strips a leading zero, moves a third digit behind a
 * comma, or restores the saved text. The watcher removes itself while it calls setText. The view
 * registers it again on attach and removes it on detach, and the cursor is held at the end so that
 * edits act as appends.
 */
package io.ralsavio.job.ui.widget.amountedit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import timber.log.Timber

class AmountEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var mWatcher: TextWatcher? = null
    /**
     * Last valid text seen before a change. It is set back to null after each change, so it stays
     * null when the text before the change was invalid.
     */
    private var mCurrentText: String? = null

    companion object {
        private const val AMOUNT_ZERO = "0"
        /**
         * Matches one or two digits, optionally followed by a comma and up to two digits: "7",
         * "12," and "12,34" match, but "123" does not.
         */
        private const val AMOUNT_COMMA_REGEX = "^(?=,*[0-9])\\d{1,2}(?:\\,\\d{0,2})?\$"
        /**
         * Matches exactly three digits with no comma, e.g. "201".
         */
        private const val AMOUNT_INTEGER_REGEX = "^(?=,*[0-9])\\d{3}\$"
    }

    init {
        initView()
    }

    override fun onAttachedToWindow() {
        Timber.d("onAttachedToWindow")
        super.onAttachedToWindow()
        // Removing before adding keeps the watcher registered only once when the view is attached
        // again.
        mWatcher?.let {
            removeTextChangedListener(it)
            addTextChangedListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        mWatcher?.let { removeTextChangedListener(it) }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        Timber.d("onSelectionChanged")
        super.onSelectionChanged(selStart, selEnd)
        // Forces the cursor to the end so typing only appends, which the watcher's use of the last
        // character relies on.
        text?.let { editable ->
            setSelection(editable.length)
        }
    }

    private fun isAmountValid(amount: String): Boolean {
        return Regex(AMOUNT_COMMA_REGEX).matches(amount) || amount.isEmpty()
    }

    private fun startWithZero(amount: String?) =
        amount?.startsWith(AMOUNT_ZERO) == true && !amount.contains(",")

    private fun shouldAddDot(amount: String?) =
        amount?.matches(Regex(AMOUNT_INTEGER_REGEX)) == true

    private fun removeLeadingZero(newText: String): String {
        Timber.d("removeLeadingZero")
        return if (newText.length > 1 && newText.startsWith(AMOUNT_ZERO)) {
            newText.removePrefix(AMOUNT_ZERO)
        } else {
            newText
        }
    }

    private fun initView() {
        Timber.d("initView")
        mWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                Timber.d("afterTextChanged")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Timber.d("beforeTextChanged $s")
                if (isAmountValid(s.toString())) {
                    mCurrentText = s.toString()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Timber.d("onTextChanged")
                // Removed so the setText calls below don't call back into this method; it is added
                // again at the end.
                removeTextChangedListener(this)
                when {
                    // Remove leading zero. e.g 02 -> 2,
                    // The last test means that we are adding a char to avoid bug with backspace
                    startWithZero(s.toString()) && before < count -> {
                        // "05" becomes "5,", while a lone "0" becomes "0,".
                        setText(removeLeadingZero(s.toString()) + ",")
                    }
                    // Add dot. e.g 20  if user input 1 -> 201 -> 20,1 (ignoring the last char)
                    // The last test means that we are adding a char to avoid bug with backspace
                    shouldAddDot(s.toString()) && before < count -> {
                        // With "20" saved and "201" typed, the text becomes "20,1".
                        setText("${mCurrentText},${s.last()}")
                    }
                    // Prevent error
                    !isAmountValid(s.toString()) -> {
                        // Reverts to the last valid text, e.g. "12,345" goes back to "12,34".
                        setText(mCurrentText)
                    }
                }
                mCurrentText = null
                addTextChangedListener(this)
            }
        }
        addTextChangedListener(mWatcher)
    }
}

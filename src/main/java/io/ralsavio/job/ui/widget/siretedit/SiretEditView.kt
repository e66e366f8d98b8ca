/*
 * Wraps an inflated compound layout around one numeric text field and reports, on every text
 * change, whether the text with spaces removed consists of nine or more digits. initView must run
 * first: it installs a focus listener, which adds top padding and opens the soft keyboard when the
 * field gains focus, and the watcher that feeds the caller's callback; onDetachedFromWindow
 * removes both. getSiret returns the current text with spaces removed.
 */
package io.ralsavio.job.ui.widget.siretedit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.paris.utils.setPaddingTop
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundSiretEditBinding
import io.ralsavio.job.utils.extension.showSoftKeyboard
import timber.log.Timber

/**
 * this class is used as custom EditText to manage Siret
 *
 * @property mBinding compound_siret_edit.xml instance
 * @property mWatcher textWatcher instance from compound_siret_edit.xml instance
 */
class SiretEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Anchored at both ends, so any non-digit fails; for example "123 456 789" becomes
         * "123456789" and matches, while "12345678" has only eight digits and does not.
         */
        private const val SIRET_DEFINITIVE_REGEX = "^[0-9]{9,}$"
    }

    private var mWatcher: TextWatcher? = null
    private val mBinding = CompoundSiretEditBinding.inflate(LayoutInflater.from(context), this)

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        // The watcher is null until initView has run, in which case there is nothing to remove.
        mWatcher?.let { mBinding.compoundSiretEditText.removeTextChangedListener(it) }
        mBinding.compoundSiretEditText.onFocusChangeListener = null
    }

    fun disableView() {
        Timber.d("disableView")
        mBinding.compoundSiretEditText.clearFocus()
    }

    fun enableView() {
        Timber.d("enableView")
        mBinding.compoundSiretEditText.requestFocus()
        // Once the watcher is installed, clearing goes through it, so the callback receives false
        // for the now empty text.
        mBinding.compoundSiretEditText.text?.clear()
    }

    fun initView(onSiretOk: ((Boolean) -> Unit)) {
        Timber.d("initView")
        mBinding.compoundSiretEditText.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.compoundSiretEditText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBinding.compoundSiretEditText.setPaddingTop(resources.getDimension(R.dimen.edit_text_padding_top).toInt())
                v.context.showSoftKeyboard(v)
            }
        }

        mWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                Timber.d("afterTextChanged")
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                Timber.v("beforeTextChanged")
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                Timber.v("onTextChanged")
                // Called on every edit, including setText and clear, not only when validity
                // changes, so the caller may receive the same true or false value several times in
                // a row.
                onSiretOk(getValueWithoutSpace(s).matches(Regex(SIRET_DEFINITIVE_REGEX)))
            }
        }
        mBinding.compoundSiretEditText.addTextChangedListener(mWatcher)
    }

    fun setText(siret: String) {
        Timber.d("setText")
        mBinding.compoundSiretEditText.setText(siret)
    }

    internal fun getValueWithoutSpace(value: CharSequence): String {
        // Only plain spaces are removed; tabs or other whitespace stay in the string and make the
        // regex fail.
        return value.toString().replace(" ", "")
    }

    fun getSiret(): String {
        return getValueWithoutSpace(mBinding.compoundSiretEditText.text.toString())
    }
}

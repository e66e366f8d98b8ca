/*
 * Collects a four-digit start year and an optional end year for a school entry, writes them into
 * the HardSkillUserSchool passed as a navigation argument, and navigates to the attestation
 * screen. Two TextWatchers check each field as digits arrive. The start watcher clears a start
 * year later than the current year, clears an end year that is now earlier than the start, and
 * moves focus to the end field. The end watcher clears an end year earlier than the start, and
 * navigates on its own once both fields hold four digits. Digit filters and watchers are attached
 * in onResume and removed in onStop, while lastFocus tells onResume which field to refocus.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.years.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentHardSkillsFieldSchoolYearsBinding
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.showSoftKeyboard
import io.ralsavio.job.utils.extension.getResourceWithGender
import java.util.Calendar
import timber.log.Timber

class HardSkillsFieldSchoolYearsFragment : BaseFragment<BasePresenter<BaseView>, BaseView>("HardSkillsFieldSchoolYearsFragment") {

    companion object {
        /**
         * Digit count a year field must reach before it is checked or counted as complete.
         */
        private const val YEARS_FILL_LENGTH = 4
        /**
         * Values of lastFocus that choose which year field onResume focuses.
         */
        private const val LAST_FOCUS_START = 0
        private const val LAST_FOCUS_END = 1
    }

    /**
     * Starts on the start field. It switches to END when the start field loses focus, in
     * goToNextScreen, or in onStop while the end field holds focus, so coming back to this screen
     * refocuses the end field.
     */
    private var lastFocus = LAST_FOCUS_START
    private val args: HardSkillsFieldSchoolYearsFragmentArgs by navArgs()

    private val mArgSchoolName: String by lazy { args.argSchoolName }
    private val mArgHardSkillUserSchool: HardSkillUserSchool by lazy { args.argHardskillUserSchool }
    /**
     * Read once on first use and kept for the life of the fragment.
     */
    private val nowYear: Int by lazy { Calendar.getInstance().get(Calendar.YEAR) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        Timber.d("onCreateView")
        // When a binding already exists, its root is returned and no new layout is inflated.
        return when {
            binding != null -> mBinding!!.root
            else -> {
                binding = FragmentHardSkillsFieldSchoolYearsBinding.inflate(inflater, container, false)
                mBinding!!.root }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // A focus listener is set only on the field about to be focused. Both listeners show the
        // soft keyboard on gaining focus. The start listener also sets lastFocus to END when that
        // field loses focus.
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            when (lastFocus) {
                LAST_FOCUS_START -> {
                    hardSkillsFieldYearsStart.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) mParentActivity.showSoftKeyboard(view) else lastFocus = LAST_FOCUS_END
                    }
                    hardSkillsFieldYearsStart.requestFocus()
                }
                else -> {
                    hardSkillsFieldYearsEnd.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) mParentActivity.showSoftKeyboard(view)
                    }
                    hardSkillsFieldYearsEnd.requestFocus()
                }
            }
            // Filters and watchers are set again on each resume. onStop removes the watchers, so
            // they are not stacked twice.
            hardSkillsFieldYearsStart.filters = arrayOf(filter)
            hardSkillsFieldYearsStart.addTextChangedListener(startYearWatcher)
            hardSkillsFieldYearsEnd.filters = arrayOf(filter)
            hardSkillsFieldYearsEnd.addTextChangedListener(endYearWatcher)
        }
    }

    override fun onStop() {
        Timber.d("onStop")
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            when {
                // Saves the focused field for the next onResume. If neither field has focus,
                // lastFocus keeps its value.
                hardSkillsFieldYearsStart.hasFocus() -> lastFocus = LAST_FOCUS_START
                hardSkillsFieldYearsEnd.hasFocus() -> lastFocus = LAST_FOCUS_END
            }
            hardSkillsFieldYearsStart.removeTextChangedListener(startYearWatcher)
            hardSkillsFieldYearsEnd.removeTextChangedListener(endYearWatcher)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            // Removed again here as well. Removing a watcher that is not attached does nothing.
            hardSkillsFieldYearsStart.removeTextChangedListener(startYearWatcher)
            hardSkillsFieldYearsEnd.removeTextChangedListener(endYearWatcher)
        }
        super.onDestroyView()
    }

    override fun initPresenter(): BasePresenter<BaseView>? = null

    /**
     * init
     */
    private fun initView() {
        Timber.d("initView")
        initHeader()
        initButton()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            hardSkillsFieldYearsHeader.text = mArgSchoolName
            hardSkillsFieldYearsBack.setOnClickListener {
                (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.goBack()
            }
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            // Navigates without requiring an end year. The button is only enabled once the start
            // year has four digits.
            hardSkillsFieldYearsCta.setOnClickListener { goToNextScreen() }
        }
    }

    /**
     * utils
     */
    private fun shouldEnableNextButton() {
        Timber.d("shouldEnableNextButton")
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            // Only the start field decides the button state, so the end year stays optional for
            // the button path.
            if (hardSkillsFieldYearsStart.text?.length == YEARS_FILL_LENGTH) {
                hardSkillsFieldYearsCta.isEnabled = true
                hardSkillsFieldYearsCta.isSelected = true
            } else {
                hardSkillsFieldYearsCta.isEnabled = false
                hardSkillsFieldYearsCta.isSelected = false
            }
        }
    }

    private fun shouldGoNextScreen() {
        Timber.d("shouldGoNextScreen")
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            // Called after each end-field edit, so filling both fields navigates without a button
            // press.
            if (hardSkillsFieldYearsStart.text?.length == YEARS_FILL_LENGTH && hardSkillsFieldYearsEnd.text?.length == YEARS_FILL_LENGTH) {
                goToNextScreen()
            }
        }
    }

    private fun goToNextScreen() {
        Timber.d("goToNextScreen")
        // Set before leaving, so returning to this screen focuses the end field.
        lastFocus = LAST_FOCUS_END
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            // Parses safely because the filter allows only digits and both call paths need a full
            // start field. An empty end field gives a null endYear through toIntOrNull.
            mArgHardSkillUserSchool.startYear = hardSkillsFieldYearsStart.text.toString().toInt()
            mArgHardSkillUserSchool.endYear = hardSkillsFieldYearsEnd.text.toString().toIntOrNull()
            findNavController().navigateSafely(
                HardSkillsFieldSchoolYearsFragmentDirections.actionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment(
                    null,
                    mArgSchoolName,
                    null,
                    mArgHardSkillUserSchool
                )
            )
        }
    }

    /**
     * The current year itself passes, and the year after it fails.
     */
    private fun isYearValid(year: Int): Boolean = year <= nowYear

    private fun isEndYearsSuperior(): Boolean {
        with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
            // False when either field is empty. Equal years count as valid, so an end year equal
            // to the start year is kept.
            if (hardSkillsFieldYearsEnd.text.toString().isNotEmpty() &&
                hardSkillsFieldYearsStart.text.toString().isNotEmpty() &&
                hardSkillsFieldYearsEnd.text.toString().toInt() >= hardSkillsFieldYearsStart.text.toString().toInt()) {
                return true
            }
        }
        return false
    }

    /**
     * Watchers & filters
     */
    private val filter = InputFilter { sequence, start, end, _, _, _ ->
        for (i in start until end) {
            // If any inserted character is not a digit, the whole inserted chunk is replaced with
            // nothing. Otherwise null keeps the input as typed. Pasting "12a4" therefore inserts
            // nothing.
            if (!Character.isDigit(sequence[i])) {
                return@InputFilter ""
            }
        }
        null
    }

    private val startYearWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")
            val watcher: TextWatcher = this
            with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {
                // The watcher detaches itself so that its own setText calls do not fire
                // afterTextChanged again. It is re-added at the end.
                hardSkillsFieldYearsStart.removeTextChangedListener(watcher)
                when {
                    // A complete start year that is not in the future clears a full end year that
                    // is now earlier, then moves focus to the end field.
                    editable.length == YEARS_FILL_LENGTH && isYearValid(editable.toString().toInt()) -> {
                        if (hardSkillsFieldYearsEnd.text?.length == YEARS_FILL_LENGTH && !isEndYearsSuperior()) hardSkillsFieldYearsEnd.setText("")
                        hardSkillsFieldYearsEnd.requestFocus()
                    }
                    // A start year later than the current year is wiped.
                    editable.length == YEARS_FILL_LENGTH && !isYearValid(editable.toString().toInt()) -> {
                        hardSkillsFieldYearsStart.setText("")
                    }
                }
                // Runs after every start edit, so deleting a digit disables the button again.
                shouldEnableNextButton()
                hardSkillsFieldYearsStart.addTextChangedListener(watcher)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
        }
    }

    private val endYearWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")
            val watcher: TextWatcher = this
            with(mBinding as FragmentHardSkillsFieldSchoolYearsBinding) {

                hardSkillsFieldYearsEnd.removeTextChangedListener(watcher)
                when {
                    // Only enables the button here, and that state depends only on the start
                    // field.
                    editable.length == YEARS_FILL_LENGTH && isYearValid(editable.toString().toInt()) && isEndYearsSuperior() -> {
                        shouldEnableNextButton()
                    }
                    // A full end year earlier than the start is cleared. It is also cleared when
                    // the start field is empty, because isEndYearsSuperior returns false then.
                    editable.length == YEARS_FILL_LENGTH && !isEndYearsSuperior() -> {
                        hardSkillsFieldYearsEnd.setText("")
                    }
                }
                // The hint is hidden while the field has text and shows the gender-dependent
                // placeholder again when it is empty.
                with(hardSkillsFieldYearsEnd) { hint = if(!this.text.isNullOrEmpty()) "" else R.string.hard_skills_years_placeholder.getResourceWithGender(mParentActivity) }
                // Checked after every end edit, so any accepted four-digit end year together with
                // a full start year leads straight to the next screen.
                shouldGoNextScreen()
                hardSkillsFieldYearsEnd.addTextChangedListener(watcher)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
        }
    }
}

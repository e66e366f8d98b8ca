/*
 * Shows school search results in a list and bolds the first place in each school name where the
 * typed prefix appears. A caller passes a new result list and prefix to filterList, which redraws
 * every row. Each row's holder keeps the school it last bound and hands that school to the
 * listener when the row is clicked. Matching is done by hand: every possible start position in the
 * name is tried in turn, comparing characters one by one against the prefix.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.databinding.ItemSchoolResultBinding
import io.ralsavio.job.domain.entity.HardSkillSchoolResult
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import java.util.Locale

import timber.log.Timber

/**
 * The results and the prefix are set together, both here and in filterList, so each row's text and
 * its highlight come from the same search.
 */
class HardSkillFieldSchoolSearchAdapter(
        private var mFilteredSchoolList: List<HardSkillSchoolResult> = arrayListOf(),
        private var mWordPrefix: String = "",
        private val listener: (HardSkillSchoolResult) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces both values and redraws every row, because no per-item change is worked out.
     */
    fun filterList(filteredSchoolList: List<HardSkillSchoolResult>, wordPrefix: String) {
        Timber.d("filterList")
        this.mFilteredSchoolList = filteredSchoolList
        this.mWordPrefix = wordPrefix
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder")
        return SchoolViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds SchoolViewHolder instances.
        Timber.d("onBindViewHolder")
        (holder as SchoolViewHolder).bind(mFilteredSchoolList[position], mWordPrefix)
    }

    override fun getItemCount(): Int {
        return mFilteredSchoolList.size
    }

    /**
     * ViewHolder: Inflates, sets listener and displays the list's item views
     */
    class SchoolViewHolder(private val itemBinding: ItemSchoolResultBinding,
                           private val listener: (HardSkillSchoolResult) -> Unit) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Must be set by bind before any click is handled, or reading this lateinit property
         * throws.
         */
        private lateinit var schoolResult: HardSkillSchoolResult

        /**
         * One span object per holder is reused on every bind, and each bind attaches it to a new
         * SpannableString.
         */
        private val highlightStyle = StyleSpan(Typeface.BOLD)
        /**
         * Fixed to CHARACTERS, so indexOfQuery accepts a match that starts anywhere, not only at
         * the start of a word.
         */
        private val mode: String = CHARACTERS

        init {
            itemBinding.root.setSafeOnClickListener {
                // Ignores clicks on a row that no longer has a position in the layout.
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    listener.invoke(schoolResult)
                }
            }
        }

        fun bind(schoolResult: HardSkillSchoolResult, wordPrefix: CharSequence) {
            Timber.d("bind")
            //Save the school result to send it listener if the user select it
            this.schoolResult = schoolResult
            //Set name with highlight
            itemBinding.itemSchoolResultName.text = applyHighlight(schoolResult.name, wordPrefix)
            //Set city
            itemBinding.itemSchoolResultCity.text = schoolResult.city
        }


        /**
         * Makes the first occurrence of the prefix in the text bold
         */
        private fun applyHighlight(text: CharSequence, wordPrefix: CharSequence): CharSequence {
            // When there is no match the plain text is returned, so an empty prefix leaves the
            // name unstyled.
            var textHighLight = text
            val startIndex = indexOfQuery(text, wordPrefix)
            if (startIndex != -1) {
                val spannable = SpannableString(text)
                // Example: for the name "Ecole Paris" and the prefix "par", the start is 6 and the
                // end is 9, so "Par" is bolded; the end index is exclusive.
                val endIndex = startIndex + wordPrefix.length
                spannable.setSpan(highlightStyle, startIndex, endIndex, 0)
                textHighLight = spannable
            }
            return textHighLight
        }

        /**
         * Example:
         * text = "AL_KHAM"
         * query = "kham"
         * return:  3
         *
         * The text is compared in lower case, the query as it is given
         *
         * Text chunk that matching the occurrence of query
         * Because we are searching a school by names
         */
        private fun indexOfQuery(text: CharSequence?, query: CharSequence?): Int {
            if (query == null || text == null) {
                return -1
            }
            val textLength = text.length
            val queryLength = query.length
            // An empty query, or one longer than the text, can never match.
            if (queryLength == 0 || textLength < queryLength) {
                return -1
            }
            // This is the last start index where the whole query still fits: for an 11-character
            // name and a 3-character query it is 8.
            val startSearchIndex = textLength - queryLength
            if (startSearchIndex < 0) {
                return -1
            }
            var textPosition = 0
            while (true) {
                // In WORDS mode a match must begin the text or follow a space.
                if (mode != WORDS || textPosition <= 0 || text[textPosition - 1] == ' ') {
                    var queryPosition = 0
                    while (queryPosition < queryLength) {
                        val textChar = text[textPosition + queryPosition].toString().lowercase(Locale.ROOT)
                        if (textChar != query[queryPosition].toString()) {
                            break
                        }
                        queryPosition++
                    }
                    // The inner loop breaks at the first character that differs, so reaching the
                    // query length means every character matched.
                    if (queryPosition == queryLength) {
                        return textPosition
                    }
                }
                // Stops after trying the last start that fits, so the text indexes never run past
                // the end.
                if (textPosition == startSearchIndex) {
                    return -1
                }
                textPosition++
            }
        }

        companion object {

            private const val CHARACTERS = "CHARACTERS"
            private const val WORDS = "WORDS"

            /**
             * Inflates the row without attaching it to the parent, because RecyclerView attaches
             * rows itself.
             */
            fun create(parent: ViewGroup,
                       listener: (HardSkillSchoolResult) -> Unit): SchoolViewHolder {
                val view = ItemSchoolResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SchoolViewHolder(view, listener)
            }
        }
    }
}

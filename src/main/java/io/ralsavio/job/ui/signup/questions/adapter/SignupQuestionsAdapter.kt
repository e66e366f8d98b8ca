/*
 * Shows signup questions in a RecyclerView and supplies each row's position and selection key to
 * the RecyclerView selection library. Items enter through list, which is backed by ListAdapter
 * diffing. Once a SelectionTracker is assigned to tracker, each bound row's checkbox activated
 * state shows whether that question is selected.
 */
package io.ralsavio.job.ui.signup.questions.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.databinding.ItemSignupQuestionBinding
import io.ralsavio.job.domain.entity.SignupQuestions

class SignupQuestionsAdapter(
    mList: List<SignupQuestions.SignupQuestion> = emptyList()
) : ListAdapter<SignupQuestions.SignupQuestion, SignupQuestionsAdapter.SignupQuestionViewHolder>(DiffUtilItemCallback) {

    /**
     * Writing hands the list to submitList, which may diff in the background, so a read right
     * after a write can still return the previous currentList.
     */
    var list: List<SignupQuestions.SignupQuestion>
        set(value) = submitList(value)
        get() = currentList

    /**
     * While this is null, onBindViewHolder sets nothing, so a row keeps whatever an earlier bind
     * or the layout gave it.
     */
    var tracker: SelectionTracker<SignupQuestions.SignupQuestion>? = null

    init {
        // Goes through the setter, so the constructor list is submitted like any later update.
        list = mList
    }

    // ///////////////////////////////////////////////
    // LIFECYCLE
    // ///////////////////////////////////////////////

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignupQuestionViewHolder {
        val binding = ItemSignupQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignupQuestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SignupQuestionViewHolder, position: Int) {
        tracker?.let {
            getItem(position).run {
                // The question object itself is the selection key, so selection is checked by item
                // equality, not by position.
                holder.bind(this, it.isSelected(this))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // ///////////////////////////////////////////////
    // VIEW HOLDER
    // ///////////////////////////////////////////////

    inner class SignupQuestionViewHolder(
        private val binding: ItemSignupQuestionBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: SignupQuestions.SignupQuestion,
            isActivated: Boolean
        ) {
            binding.itemSignupQuestionValue.text = item.question

            // Uses isActivated, not isChecked, so the selected look comes from the view's
            // activated state.
            binding.itemSignupQuestionSelectCheckbox.isActivated = isActivated
        }

        /**
         * Built on demand for SignupQuestionsLookup, with bindingAdapterPosition read at call
         * time, so position and key follow the holder's current binding.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<SignupQuestions.SignupQuestion> {
            return object : ItemDetailsLookup.ItemDetails<SignupQuestions.SignupQuestion>() {
                override fun getPosition(): Int {
                    return bindingAdapterPosition
                }
                override fun getSelectionKey(): SignupQuestions.SignupQuestion {
                    return getItem(bindingAdapterPosition)
                }
                override fun inSelectionHotspot(e: MotionEvent): Boolean {
                    // Returning true makes the whole row a selection hotspot, so a single tap
                    // toggles selection without a long press first.
                    return true
                }
            }
        }
    }
}

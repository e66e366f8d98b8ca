/*
 * Shows a question's answer choices in a RecyclerView and marks each row by the selection state
 * held in an external SelectionTracker. The QuizResponse objects themselves are the selection
 * keys: the key provider and details lookup call back into getItem and getPosition, and bind
 * reveals a correct or incorrect mark only on a selected row. submitList replaces the whole list
 * and rebinds every row, and tracker must be assigned before rows get any mark.
 */
package io.ralsavio.job.ui.missions.quiz.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemQuizResponseBinding
import io.ralsavio.job.domain.entity.QuizResponse
import timber.log.Timber

class QuizResponseAdapter(
    private val response: MutableList<QuizResponse> = mutableListOf()
) : RecyclerView.Adapter<QuizResponseAdapter.QuizAnswerViewHolder>() {

    /**
     * Assigned from outside after construction and read on every bind to choose each row's mark.
     */
    var tracker: SelectionTracker<QuizResponse>? = null

    init {
        setHasStableIds(true)
    }

    fun getItem(position: Int): QuizResponse = response[position]

    /**
     * Uses equality, so among equal responses the first index wins, and -1 comes back when the key
     * is no longer in the list.
     */
    fun getPosition(quizResponse: QuizResponse): Int = response.indexOf(quizResponse)

    fun submitList(quizResponse: List<QuizResponse>) {
        Timber.d("submitList")
        response.apply {
            clear()
            addAll(quizResponse)
            notifyDataSetChanged()
        }
    }

    inner class QuizAnswerViewHolder(private val binding: ItemQuizResponseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: QuizResponse,
            isActivated: Boolean
        ) {
            binding.apply {
                this.itemQuizResponseText.text = item.response

                // Correct and selected, incorrect and selected, or unselected each get their own
                // drawable, so a choice shows whether it is right only once the tracker selects
                // it.
                val checkDrawable = when {
                    item.correct && isActivated -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_check_5
                    )
                    !item.correct && isActivated -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_check_9
                    )
                    else -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_uncheck_2
                    )
                }
                itemQuizResponseSelect.setImageDrawable(checkDrawable)
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<QuizResponse> =
            object : ItemDetailsLookup.ItemDetails<QuizResponse>() {
                override fun getPosition(): Int = bindingAdapterPosition
                override fun getSelectionKey(): QuizResponse = getItem(bindingAdapterPosition)
                // Returning true lets a single tap anywhere on the row select it, with no long
                // press first.
                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizAnswerViewHolder {
        val binding = ItemQuizResponseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return QuizAnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuizAnswerViewHolder, position: Int) {
        val currentItem = response[position]
        // While tracker is null the holder is left unbound.
        tracker?.let {
            holder.bind(
                currentItem,
                it.isSelected(currentItem)
            )
        }
    }

    override fun getItemCount(): Int = response.size

    override fun getItemId(position: Int): Long = position.toLong()

}

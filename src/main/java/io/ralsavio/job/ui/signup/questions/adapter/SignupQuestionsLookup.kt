/*
 * Turns a touch event into the selection details of the row under it, letting the selection
 * tracker know which question was pressed.
 */
package io.ralsavio.job.ui.signup.questions.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.domain.entity.SignupQuestions

class SignupQuestionsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<SignupQuestions.SignupQuestion>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<SignupQuestions.SignupQuestion>? {
        recyclerView.findChildViewUnder(event.x, event.y)?.let {
            val holder = recyclerView.getChildViewHolder(it)
            // The details come from the holder, which reads its own bound position and item.
            return (holder as SignupQuestionsAdapter.SignupQuestionViewHolder).getItemDetails()
        }
        // Touches on empty space under or between rows give null, so no item is affected.
        return null
    }
}

/*
 * Turns a touch event into the selection details of the answer row under it, so the
 * SelectionTracker knows which QuizResponse was tapped.
 */
package io.ralsavio.job.ui.missions.quiz.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.domain.entity.QuizResponse

class QuizResponseItemDetailsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<QuizResponse>() {

    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<QuizResponse>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            // The cast expects every child to come from QuizResponseAdapter; a touch over empty
            // space returns null, meaning no item.
            val holder = recyclerView.getChildViewHolder(view) as QuizResponseAdapter.QuizAnswerViewHolder
            return holder.getItemDetails()
        }
        return null
    }

}

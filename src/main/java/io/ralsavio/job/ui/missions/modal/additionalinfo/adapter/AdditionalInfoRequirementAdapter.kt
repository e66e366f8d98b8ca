/*
 * Shows a list of requirement strings in a RecyclerView, one inflated ItemRequirementBinding row
 * per string. onCreateViewHolder builds a row, onBindViewHolder writes the string at that position
 * into it, and a null list is treated as empty. MarginItemDecoration adds the spacing around those
 * rows.
 */
package io.ralsavio.job.ui.missions.modal.additionalinfo.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.databinding.ItemRequirementBinding
import timber.log.Timber

class AdditionalInfoRequirementAdapter(private val mItems: List<String>?) : RecyclerView.Adapter<AdditionalInfoRequirementAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("onCreateViewHolder")
        val inflater = ItemRequirementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return mItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        // The safe calls skip binding when the list or the entry at this position is null, leaving
        // the row's old text.
        mItems?.get(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(private val binding: ItemRequirementBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(requirement: String) {
            binding.itemRequirementText.text = requirement
        }
    }

    class MarginItemDecoration(private val space: Int, private val side: Int) : RecyclerView.ItemDecoration() {

        /**
         * Offsets are in pixels; with space 8 and side 16, each row gets 8 above it and 16 on its
         * left and right.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            Timber.d("getItemOffsets")
            outRect.apply {
                // Applies to every row, the first included, so the list also starts 8 below the
                // RecyclerView's top.
                top = space
                left = side
                right = side
            }
        }
    }
}

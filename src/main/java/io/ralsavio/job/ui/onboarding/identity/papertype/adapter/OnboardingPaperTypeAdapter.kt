/*
 * Lists paper types in a RecyclerView and passes the tapped item to the listener. Each holder sets
 * up one click handler when it is created. That handler reads the item from the holder's latest
 * bind, so a recycled row reports what it currently shows.
 */
package io.ralsavio.job.ui.onboarding.identity.papertype.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.databinding.ItemPaperTypeBinding
import io.ralsavio.job.domain.entity.PaperType
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setSafeOnClickListener

class OnboardingPaperTypeAdapter(
    private var mList: List<PaperType> = emptyList(),
    val mListener: (PaperType) -> Unit
) : RecyclerView.Adapter<OnboardingPaperTypeAdapter.OnboardingPaperTypeViewHolder>() {

    inner class OnboardingPaperTypeViewHolder(
        private val binding: ItemPaperTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the item from the latest bind, which the click handler reads.
         */
        private lateinit var mPaperType: PaperType

        init {
            itemView.setSafeOnClickListener { mListener(mPaperType) }
        }

        /**
         * The position only controls the "or" separator. With exactly two items it appears on row
         * 0 alone; any other list size hides it on every row.
         */
        fun bind(item: PaperType, position: Int) {
            mPaperType = item

            binding.itemPaperTypeTitle.text = mPaperType.label.getLabelValue(itemView.context)

            // a intervenir si + de 2  lignes
            binding.itemPaperTypeOr.visibility = if (mList.size == 2 && position == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnboardingPaperTypeViewHolder {
        return OnboardingPaperTypeViewHolder(
            ItemPaperTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: OnboardingPaperTypeViewHolder, position: Int) {
        holder.bind(mList[position], position)
    }

    override fun getItemCount(): Int = mList.size
}

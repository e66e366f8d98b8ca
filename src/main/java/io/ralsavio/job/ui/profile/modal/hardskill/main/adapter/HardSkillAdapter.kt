/*
 * Shows a user's hard skills as list rows. Lists given to the constructor or to hardSkillList go
 * through ListAdapter's submitList, and HardSkillDiffCallback decides which rows change. Each row
 * shows its title and subtitle, plus either a check mark when the skill is locked or a dots button
 * that opens a one-entry delete popup. The popup passes the row's position to popupDeleteListener;
 * the code that owns the adapter does the actual removal.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemHardSkillBinding
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.vibrate
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.helper.ListPopupWindowHelper
import timber.log.Timber

class HardSkillAdapter(
    mList: List<HardSkill> = emptyList(),
    private val popupDeleteListener: (Int) -> Unit
) : ListAdapter<HardSkill, HardSkillAdapter.HardSkillViewHolder>(HardSkillDiffCallback) {

    /**
     * Reads return the list the adapter currently shows. Writes go through submitList, which diffs
     * on a background thread for non-empty lists, so a read right after a write can still return
     * the previous list.
     */
    var hardSkillList: List<HardSkill>
        get() = currentList
        set(value) {
            submitList(value)
        }

    init {
        // Submit the initial list to the ListAdapter
        submitList(mList)
    }

    // Fonction pour récupérer l'élément à une position donnée
    fun getItemAt(position: Int): HardSkill {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return hardSkillList[position]
    }

    companion object {
        private const val DEFAULT_ROTATION = 0F
        private const val ROTATION_90 = 90F
    }

    inner class HardSkillViewHolder(private val itemBinding: ItemHardSkillBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        var isLocked: Boolean = false

        /**
         * Holders are recycled, so each branch resets the rotation, icon, click listener and tint
         * that the other branch may have set on this view.
         */
        fun bind(item: HardSkill) {
            isLocked = item.isLocked
            itemBinding.itemHardSkillTitle.text = item.title.getLabelValue(itemView.context)
            itemBinding.itemHardSkillSubtitle.text = item.subTitle?.getLabelValue(itemView.context)

            if (isLocked) {
                itemBinding.itemHardSkillLock.rotation = DEFAULT_ROTATION
                // Locked rows get no click listener, so they can never open the delete popup.
                itemBinding.itemHardSkillLock.drawable.setTintList(null)
                itemBinding.itemHardSkillLock.setImageResource(R.drawable.ic_check_8)
                itemBinding.itemHardSkillLock.setOnClickListener(null)
            } else {
                itemBinding.itemHardSkillLock.rotation = ROTATION_90
                itemBinding.itemHardSkillLock.setImageResource(R.drawable.ic_dots)

                itemBinding.itemHardSkillLock.setSafeOnClickListener {
                    openPopup()
                }

                // This runs after setImageResource, so the silver tint goes on the new dots
                // drawable.
                DrawableCompat.setTint(
                    DrawableCompat.wrap(itemBinding.itemHardSkillLock.drawable),
                    ContextCompat.getColor(itemView.context, R.color.silver)
                )
            }
        }

        /**
         * Builds a popup with a single delete entry, anchored on the dots button.
         */
        fun openPopup() {
            Timber.d("openPopup")

            val arrayList = arrayListOf(
                R.string.location_list_delete_label.getResourceWithGender(itemView.context),
            )

            val listPopupWindow = ListPopupWindowHelper.getPlainListPopUpWindow(
                itemView.context,
                arrayList,
                itemBinding.itemHardSkillLock
            )

            // The popup has one entry, so any click counts as delete. The position is read at
            // click time; it is RecyclerView.NO_POSITION (-1) if the row is no longer in the
            // adapter.
            listPopupWindow.setOnItemClickListener { _, _, _, _ ->
                popupDeleteListener(bindingAdapterPosition)
                itemView.context.vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_20)
                listPopupWindow.dismiss()
            }

            listPopupWindow.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HardSkillViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHardSkillBinding.inflate(inflater, parent, false)
        return HardSkillViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HardSkillViewHolder, position: Int) {
        // Binds from the adapter's current list, the same list that getItemAt and getItemCount
        // use.
        holder.bind(hardSkillList[position])
    }

    override fun getItemCount(): Int = hardSkillList.size
}

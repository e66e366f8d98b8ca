/*
 * Shows a list of Team entries as photo cards. Each row inflates an ItemTeamStudentBinding, builds
 * TeamPhotoView data from its team plus the one customer logo shared by all rows, and hands that
 * data to the row's photo view. A null list counts as empty. MarginItemDecoration puts a left gap
 * before every item except the first.
 */
package io.ralsavio.job.ui.missions.bottomsheet.team.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.databinding.ItemTeamStudentBinding
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView
import timber.log.Timber

/**
 * mItems may be null, in which case getItemCount reports 0 and no row is ever bound; mCustomerLogo
 * goes unchanged to every row.
 */
class TeamAdapter(
    private val mItems: List<Team>?,
    private val mCustomerLogo: String
) : RecyclerView.Adapter<TeamAdapter.TeamViewHolder>() {

    inner class TeamViewHolder(
        private val itemBinding: ItemTeamStudentBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(team: Team, customerLogo: String) = with (itemBinding) {
            val data = TeamPhotoView.Builder()
                .setTeam(team)
                .setCustomerLogo(customerLogo)
                .setShouldDisplayPhoneIfNumber(true)
                .build()
            itemBinding.itemTeamStudentPhoto.setTeam(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        Timber.d("onCreateViewHolder")
        val itemBinding = ItemTeamStudentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        // The safe call only covers a null list; the position itself stays within the size that
        // getItemCount reports.
        mItems?.get(position)?.run {
            holder.bind(team = this, customerLogo = mCustomerLogo)
        }
    }

    override fun getItemCount(): Int {
        return mItems?.size ?: 0
    }

    class MarginItemDecoration(private val space: Int): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            Timber.d("getItemOffsets")
            // Position 0 gets no offset, so with three items the gap appears before the second and
            // third only.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.left = space
            }
        }
    }
}

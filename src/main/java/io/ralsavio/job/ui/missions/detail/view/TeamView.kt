/*
 * Renders the team block of a job detail screen: a first card for the team's first member, up to
 * two more cards for the remaining students, a pluralised member count and a staffed-versus-asked
 * figure. initTeamPreviewSection must be called first; it stores the job detail, fills the cards
 * and wires the see-more button. That button's click handler later reads the same stored detail to
 * open a bottom sheet listing the whole team. The block hides itself when the team list is empty.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import io.ralsavio.job.R
import io.ralsavio.job.databinding.BlockJobDetailTeamBinding
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.missions.bottomsheet.team.view.BottomSheetTeamFragment
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class TeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Matched against the number of remaining students to pick how many extra cards to fill.
     */
    companion object {
        private const val STUDENT_LEFT_ZERO = 0
        private const val STUDENT_LEFT_ONE = 1
    }

    /**
     * Set only by initTeamPreviewSection; reading it earlier, including from the see-more click,
     * throws because it is lateinit.
     */
    private lateinit var mUserJobDetail: UserJobDetail
    /**
     * Inflating with this as parent attaches the block's layout to this ConstraintLayout itself.
     */
    private val mBinding = BlockJobDetailTeamBinding.inflate(LayoutInflater.from(context), this)

    fun initTeamPreviewSection(
        userJobDetail: UserJobDetail,
        childFragmentManager: FragmentManager
    ) {
        Timber.d("initTeamSection")
        mUserJobDetail = userJobDetail

        // Manage team
        manageTeamPreviewSection()

        // See more logic
        initSeeMoreListener(childFragmentManager)
    }

    private fun manageTeamPreviewSection() {
        Timber.d("manageTeamPreviewSection")
        // A null team leaves the view and its visibility untouched.
        mUserJobDetail.team?.let { team ->

            if (team.isNotEmpty()) {

                // Layout display
                visibility = View.VISIBLE

                // Partner logic
                val partner = team.first()

                // Student logic
                val students = team.filter { students ->
                    students.type == "student" && students != partner
                }

                // Init partner view
                mBinding.teamOne.setTeam(
                    teamPhotoViewBuilder = TeamPhotoView.Builder()
                        .setTeam(partner)
                        .setCustomerLogo(mUserJobDetail.logo ?: "")
                        .build()
                )

                // Init student views
                when (students.size) {
                    // With no remaining students both extra cards are hidden.
                    STUDENT_LEFT_ZERO -> initStudentLeftZeroView()

                    STUDENT_LEFT_ONE -> initStudentLeftOneView(students)

                    else -> initStudentLeftTwoOrMoreView(students)
                }

                // Students count
                val countStudents = team.count { it.type == "student" || it.type == "leader" }
                // Leaders and students are both counted, unlike the card list: for [leader,
                // student, student, student] the cards show the first two students while the title
                // uses a count of 4, with the plural form chosen by the resource for that number.
                mBinding.teamTitle.text = context?.resources?.getQuantityString(
                    R.plurals.job_infos_student, countStudents
                )

                // The staffed/asked text is written only when students were requested; otherwise
                // teamNumber keeps whatever text it already had.
                if(mUserJobDetail.countTotalStudentsAsked > 0) {
                    mBinding.teamNumber.text = R.string.job_infos_student_count.getResourceWithGender(context,
                        mUserJobDetail.countTotalStudentsStaffed.toString(),
                        mUserJobDetail.countTotalStudentsAsked.toString())
                }

            } else {
                // An empty team hides the whole block.
                visibility = View.GONE
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // SEE_MORE Logic
    // ---------------------------------------------------------------------------------------------
    private fun initSeeMoreListener(childFragmentManager: FragmentManager) {
        Timber.d("initSeeMoreListener")
        mBinding.teamSeeMore.setOnClickListener {
            // The team is read at click time, so a null team makes the click do nothing; a missing
            // chat channel id is sent as 0.
            mUserJobDetail.team?.let { team ->
                BottomSheetTeamFragment.newInstance(
                    streamChannelId = mUserJobDetail.streamChatChannelId ?: 0L,
                    teams = team,
                    customerName = mUserJobDetail.customerName,
                    customerLogo = mUserJobDetail.logo
                ).show(childFragmentManager, "BottomSheetTeamFragment")
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // STUDENT_LEFT_ZERO Layout
    // ---------------------------------------------------------------------------------------------
    private fun initStudentLeftZeroView() {
        Timber.d("initStudentLeftZeroView")
        mBinding.teamTwo.visibility = View.GONE
        mBinding.teamThree.visibility = View.GONE
    }

    // ---------------------------------------------------------------------------------------------
    // STUDENT_LEFT_ONE Layout
    // ---------------------------------------------------------------------------------------------
    private fun initStudentLeftOneView(
        studentList: List<Team>
    ) {
        Timber.d("initStudentLeftOneView")
        // Only the second card is used, so the third is hidden.
        mBinding.teamThree.visibility = View.GONE
        mBinding.teamTwo.setTeam(
            TeamPhotoView.Builder()
                .setTeam(studentList.first())
                .setCustomerLogo(mUserJobDetail.logo ?: "")
                .build()
        )
    }

    // ---------------------------------------------------------------------------------------------
    // STUDENT_LEFT_TWO_OR_MORE Layout
    // ---------------------------------------------------------------------------------------------
    private fun initStudentLeftTwoOrMoreView(studentList: List<Team>) {
        // Only the first two remaining students get cards; any beyond that appear only in the
        // see-more sheet.
        Timber.d("initStudentLeftTwoOrMoreView")

        // Init student two
        mBinding.teamTwo.setTeam(
            TeamPhotoView.Builder()
                .setTeam(studentList.first())
                .setCustomerLogo(mUserJobDetail.logo ?: "")
                .build()
        )

        // Init student three
        mBinding.teamThree.setTeam(
            TeamPhotoView.Builder()
                .setTeam(studentList[1])
                .setCustomerLogo(mUserJobDetail.logo ?: "")
                .build()
        )
    }
}

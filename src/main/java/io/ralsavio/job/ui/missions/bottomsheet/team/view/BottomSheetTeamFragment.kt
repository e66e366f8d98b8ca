/*
 * Bottom sheet that lists team members grouped by type and offers a button that opens a chat.
 * newInstance puts the channel id, teams and customer name and logo into the arguments.
 * onViewCreated reads them back with parseArgs and only then builds the UI with initView, so until
 * that call the fields hold their defaults. The leader, student and ops groups each appear only
 * when the list has members of that type, and each gets its own horizontal TeamAdapter. The
 * customer card is always filled, falling back to a placeholder Team, and the adapters are dropped
 * when the view is destroyed.
 */
package io.ralsavio.job.ui.missions.bottomsheet.team.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetTeamBinding
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.chat.chat.view.ChatActivity
import io.ralsavio.job.ui.missions.bottomsheet.team.adapter.TeamAdapter
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class BottomSheetTeamFragment: BaseBottomSheetFragment<BaseBottomSheetView, BaseBottomSheetPresenter<BaseBottomSheetView>>("BottomSheetReportHoursBillingFragment") {

    companion object {

        // Arguments
        private const val ARG_STREAM_CHANNEL_ID = "stream_channel_id"
        private const val ARGS_TEAM = "team"
        private const val ARGS_CUSTOMER_NAME = "customer_name"
        private const val ARGS_CUSTOMER_LOGO = "customer_logo"

        /**
         * Above this many leaders or ops members, the alternative description replaces the
         * standard one; for example, 3 leaders show the alternative and 2 show the standard text.
         */
        private const val MAX_ITEMS_FOR_DESCRIPTION = 2

        /**
         * customerName and customerLogo may be null; parseArgs then reads them back as empty
         * strings, because the default given to getString is used for null values.
         */
        fun newInstance(
            streamChannelId: Long,
            teams: List<Team>,
            customerName: String?,
            customerLogo: String?
        ) = BottomSheetTeamFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_STREAM_CHANNEL_ID,streamChannelId)
                putString(ARGS_CUSTOMER_NAME, customerName)
                putString(ARGS_CUSTOMER_LOGO, customerLogo)
                putParcelableArrayList(ARGS_TEAM, teams as ArrayList<Team>)
            }
        }
    }

    /**
     * Relies on setBinding having been given a FragmentBottomSheetTeamBinding in onCreateView.
     */
    private val teamBinding get() = mBinding as FragmentBottomSheetTeamBinding

    /**
     * Chat channel ID
     */
    private var mStreamChannelId: Long = 0L

    /**
     * Empty means no customer name was passed, and initTypeSections then shows a generic title
     * instead.
     */
    private var mCustomerName: String = ""
    private var mCustomerLogo: String = ""

    /**
     * The full list, which initTypeSections splits by the exact type strings leader, student, ops
     * and customer; entries of any other type are not shown.
     */
    private var mTeams: ArrayList<Team> = arrayListOf()

    /**
     * Adapter
     */
    private var mTeamLeaderAdapter: TeamAdapter? = null
    private var mTeamStudentAdapter: TeamAdapter? = null
    private var mTeamRalsaVioAdapter: TeamAdapter? = null


    /**
     * LIFECYCLE
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        val binding = FragmentBottomSheetTeamBinding.inflate(inflater, container, false)
        // Stores the binding so that teamBinding can reach it later in the view lifecycle.
        setBinding(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // parseArgs must run before initView, because the sections and the chat button read the
        // parsed fields.
        parseArgs()
        initView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // The adapters belong to the current view; initView builds new ones when a new view is
        // created.
        mTeamLeaderAdapter = null
        mTeamStudentAdapter = null
        mTeamRalsaVioAdapter = null
        super.onDestroyView()
    }


    /**
     * UTILS
     */
    private fun parseArgs() {
        Timber.d("parseArgs")
        arguments?.run {
            // getLong gives 0 when the key is absent, and initChatButton treats 0 as no chat
            // channel.
            mStreamChannelId = getLong(ARG_STREAM_CHANNEL_ID)
            mTeams = getParcelableArrayList(ARGS_TEAM)!!
            mCustomerName = getString(ARGS_CUSTOMER_NAME, "")
            mCustomerLogo = getString(ARGS_CUSTOMER_LOGO, "")
        }
    }

    private fun initView() {
        Timber.d("initView")
        initTypeSections()
        initChatButton()
    }

    private fun initTeamRecycler(recyclerView: RecyclerView, teamAdapter: TeamAdapter) {
        Timber.d("initTeamRecycler")
        // Each section scrolls sideways on its own, and nested scrolling is turned off so its
        // scrolls are not passed on to an enclosing scrolling parent.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = teamAdapter
        // The margin comes from a dimension resource, truncated to whole pixels; for example,
        // 15.75 becomes 15.
        recyclerView.addItemDecoration(TeamAdapter.MarginItemDecoration(
            recyclerView.resources.getDimension(R.dimen.item_decoration_margin_15).toInt())
        )
    }

    private fun initTypeSections() {
        Timber.d("initTypeSections")

        // Team Leader
        mTeams.filter { it.type == "leader" }.run {
            if (isNotEmpty()) {
                teamBinding.bottomSheetTeamLeaderGroup.visibility = View.VISIBLE
                // The standard description becomes INVISIBLE and so keeps its space in the layout,
                // while the alternative becomes GONE when it is not needed.
                if (size > MAX_ITEMS_FOR_DESCRIPTION) {
                    teamBinding.bottomSheetTeamLeaderDescriptionAlternative.visibility = View.VISIBLE
                    teamBinding.bottomSheetTeamLeaderDescription.visibility = View.INVISIBLE
                } else {
                    teamBinding.bottomSheetTeamLeaderDescriptionAlternative.visibility = View.GONE
                    teamBinding.bottomSheetTeamLeaderDescription.visibility = View.VISIBLE
                }

                val adapter = TeamAdapter(this, mCustomerLogo)
                this@BottomSheetTeamFragment.initTeamRecycler(teamBinding.bottomSheetTeamLeaderRecycler, adapter)
                mTeamLeaderAdapter = adapter
            }
        }

        // Team Student
        mTeams.filter { it.type == "student" }.run {
            if (isNotEmpty()) {
                teamBinding.bottomSheetTeamStudentGroup.visibility = View.VISIBLE

                val adapter = TeamAdapter(this, mCustomerLogo)
                this@BottomSheetTeamFragment.initTeamRecycler(teamBinding.bottomSheetTeamStudentRecycler, adapter)
                mTeamStudentAdapter = adapter
            }
        }

        // Team RalsaVio Ops
        mTeams.filter { it.type == "ops" }.run {
            if (isNotEmpty()) {
                teamBinding.bottomSheetTeamRalsaVioGroup.visibility = View.VISIBLE
                if (size > MAX_ITEMS_FOR_DESCRIPTION) {
                    teamBinding.bottomSheetTeamRalsaVioDescriptionAlternative.visibility = View.VISIBLE
                    teamBinding.bottomSheetTeamRalsaVioDescription.visibility = View.INVISIBLE
                } else {
                    teamBinding.bottomSheetTeamRalsaVioDescriptionAlternative.visibility = View.GONE
                    teamBinding.bottomSheetTeamRalsaVioDescription.visibility = View.VISIBLE
                }

                val adapter = TeamAdapter(this, mCustomerLogo)
                this@BottomSheetTeamFragment.initTeamRecycler(teamBinding.bottomSheetTeamRalsaVioRecycler, adapter)
                mTeamRalsaVioAdapter = adapter
            }
        }

        // Team Client
        if (mCustomerName.isNotEmpty()) {
            teamBinding.bottomSheetTeamClientSubtitle.text = mCustomerName

            teamBinding.bottomSheetTeamClientDescription.text = R.string.job_details_team_contact_client.getResourceWithGender(
                mParentActivity,
                mCustomerName
            )
        } else {
            teamBinding.bottomSheetTeamClientSubtitle.text = R.string.job_details_team_customer_title.getResourceWithGender(mParentActivity)
        }
        // Only the first customer entry is used. With none, a blank Team of type customer still
        // shows the logo, and the phone flag is set only for a real customer entry.
        val customer = mTeams.find { it.type == "customer" }
        val data = if (customer == null) {
            TeamPhotoView.Builder()
                .setTeam(Team(type = "customer"))
                .setCustomerLogo(mCustomerLogo)
                .build()
        } else {
            TeamPhotoView.Builder()
                .setTeam(customer)
                .setCustomerLogo(mCustomerLogo)
                .setShouldDisplayPhoneIfNumber(true)
                .build()
        }
        teamBinding.bottomSheetTeamClientPhoto.setTeam(data)
    }

    private fun initChatButton() {
        Timber.d("initChatButton")
        teamBinding.bottomSheetTeamCta.run {
            // 0 is both the default when no channel id was passed and the value that hides the
            // button.
            when (mStreamChannelId) {
                0L -> this.visibility = View.GONE
                else -> {
                    this.visibility = View.VISIBLE
                    // Each click logs an analytics event, if the manager exists, and then opens
                    // the chat for this channel from the parent activity.
                    setSafeOnClickListener {
                        StudentApplication.instance.mixpanelManager?.eventJobChatClicked("Team Button")
                        mParentActivity.startActivity(
                            ChatActivity.newIntent(
                                this.context,
                                mStreamChannelId
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * MVP
     */
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? = null
}

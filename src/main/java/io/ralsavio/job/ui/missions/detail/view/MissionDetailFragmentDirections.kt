/*
 * Builds the navigation requests that leave the mission detail screen, one private NavDirections
 * class per destination, each reached only through a matching factory in the companion object.
 * Every class pairs a fixed action resource id with a getter that packs its constructor values
 * into a fresh Bundle under fixed string keys, which the destination screen must read back with
 * the same keys. Most destinations take one UserJobDetail under "arg_user_job_detail"; the web
 * view, modal and billing contest explanation routes carry other or extra values. Nothing is
 * shared between instances, so calls can be made in any order.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.missions.modal.additionalinfo.view.ModalAdditionalInfoData
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the direction
 * types and the companion factories.
 */
public class MissionDetailFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from equal details compare equal and hash alike, so
   * repeated navigation requests with the same payload are equal values.
   */
  private data class ActionMissionDetailFragmentToFinalizationFragment(
    val argUserJobDetail: UserJobDetail
  ) : NavDirections {
    /**
     * Names the navigation-graph action to run; the destination and any animations come from that
     * action, not from this class.
     */
    public override val actionId: Int =
        R.id.action_missionDetailFragment_to_finalizationFragment

    /**
     * Each read builds a new Bundle, so changing the returned bundle never affects a later read.
     * The branch depends only on the declared UserJobDetail class, so every read takes the same
     * path.
     */
    public override val arguments: Bundle
      /**
       * The casts below are to interfaces unrelated at compile time, so the compiler would warn.
       * The runtime isAssignableFrom check guards them.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
          // This fires when the arguments are read, usually during navigation, not when the
          // direction object is constructed.
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern as the other directions, but the modal payload goes under its own key
   * "arg_modal_additional_info_data".
   */
  private data class ActionMissionDetailFragmentToModalAdditionalInfoFragment(
    val argModalAdditionalInfoData: ModalAdditionalInfoData
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_missionDetailFragment_to_modalAdditionalInfoFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable, never as a Serializable.
        if (Parcelable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
          result.putParcelable("arg_modal_additional_info_data",
              this.argModalAdditionalInfoData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalAdditionalInfoData::class.java)) {
          result.putSerializable("arg_modal_additional_info_data",
              this.argModalAdditionalInfoData as Serializable)
        } else {
          throw UnsupportedOperationException(ModalAdditionalInfoData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same key and packing as the finalization direction; only actionId differs, so the two requests
   * compare unequal.
   */
  private data class ActionMissionDetailFragmentToBackupConfirmationFragment(
    val argUserJobDetail: UserJobDetail
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_missionDetailFragment_to_backupConfirmationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The only single-argument direction here whose detail may be null, letting the billing summary
   * open without a job.
   */
  private data class ActionMissionDetailFragmentToMissionBillingSummaryFragment(
    val argUserJobDetail: UserJobDetail?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_missionDetailFragment_to_missionBillingSummaryFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          // The nullable cast passes null through unchanged, and the Bundle then stores a null
          // value under the key rather than leaving the key absent.
          result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a required UserJobDetail, unlike the contest explanation direction, which accepts
   * null.
   */
  private data class ActionMissionDetailFragmentToMissionBillingContestFragment(
    val argUserJobDetail: UserJobDetail
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_missionDetailFragment_to_missionBillingContestFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs the detail under "arg_user_job_detail" for the auto staff action.
   */
  private data class ActionMissionDetailFragmentToAutoStaffFragment(
    val argUserJobDetail: UserJobDetail
  ) : NavDirections {
    public override val actionId: Int = R.id.action_missionDetailFragment_to_autoStaffFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Mirrors the backup confirmation direction but targets the acceptation action.
   */
  private data class ActionMissionDetailFragmentToBackupAcceptationFragment(
    val argUserJobDetail: UserJobDetail
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_missionDetailFragment_to_backupAcceptationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds only primitive and String values, so no serializability check is needed.
   */
  private data class ActionMissionDetailFragmentToMissionWebviewFragment(
    val argLink: String,
    val argAdditionalJobInfoId: String,
    val argUserJobId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_missionDetailFragment_to_missionWebviewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Example: link "L", info id "A" and user job id 7 give a bundle with three entries:
        // "arg_link"="L", "arg_additional_job_info_id"="A" and "arg_user_job_id"=7.
        result.putString("arg_link", this.argLink)
        result.putString("arg_additional_job_info_id", this.argAdditionalJobInfoId)
        result.putInt("arg_user_job_id", this.argUserJobId)
        return result
      }
  }

  /**
   * argShouldShowContact defaults to false, so callers may pass only the view type and detail.
   */
  private data class ActionMissionDetailFragmentToMissionBillingContestExplanationFragment(
    val argTypeOfView: String,
    val argUserJobDetail: UserJobDetail?,
    val argShouldShowContact: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_missionDetailFragment_to_missionBillingContestExplanationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The view type string is stored before the detail check. An unsupported detail type still
        // throws before the bundle is returned, so no partial bundle escapes.
        result.putString("arg_type_of_view", this.argTypeOfView)
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, even when false, so the receiver finds an explicit value and
        // does not fall back on its own default.
        result.putBoolean("arg_should_show_contact", this.argShouldShowContact)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers depend on the action id and
   * bundle only, never on the private classes.
   */
  public companion object {
    /**
     * Wraps the detail without reading it; the key and branch are applied later, when arguments is
     * read.
     */
    public fun actionMissionDetailFragmentToFinalizationFragment(argUserJobDetail: UserJobDetail):
        NavDirections = ActionMissionDetailFragmentToFinalizationFragment(argUserJobDetail)

    public fun actionMissionDetailFragmentToModalAdditionalInfoFragment(argModalAdditionalInfoData:
        ModalAdditionalInfoData): NavDirections =
        ActionMissionDetailFragmentToModalAdditionalInfoFragment(argModalAdditionalInfoData)

    public fun actionMissionDetailFragmentToBackupConfirmationFragment(argUserJobDetail: UserJobDetail):
        NavDirections = ActionMissionDetailFragmentToBackupConfirmationFragment(argUserJobDetail)

    /**
     * Accepts null, matching the nullable argument of the billing summary direction.
     */
    public fun actionMissionDetailFragmentToMissionBillingSummaryFragment(argUserJobDetail: UserJobDetail?):
        NavDirections = ActionMissionDetailFragmentToMissionBillingSummaryFragment(argUserJobDetail)

    public fun actionMissionDetailFragmentToMissionBillingContestFragment(argUserJobDetail: UserJobDetail):
        NavDirections = ActionMissionDetailFragmentToMissionBillingContestFragment(argUserJobDetail)

    public fun actionMissionDetailFragmentToAutoStaffFragment(argUserJobDetail: UserJobDetail):
        NavDirections = ActionMissionDetailFragmentToAutoStaffFragment(argUserJobDetail)

    public fun actionMissionDetailFragmentToBackupAcceptationFragment(argUserJobDetail: UserJobDetail):
        NavDirections = ActionMissionDetailFragmentToBackupAcceptationFragment(argUserJobDetail)

    /**
     * Arguments keep the constructor's order: link, additional job info id, then the integer user
     * job id.
     */
    public fun actionMissionDetailFragmentToMissionWebviewFragment(
      argLink: String,
      argAdditionalJobInfoId: String,
      argUserJobId: Int
    ): NavDirections = ActionMissionDetailFragmentToMissionWebviewFragment(argLink,
        argAdditionalJobInfoId, argUserJobId)

    /**
     * Keeps the same false default as the class, so omitting argShouldShowContact here gives the
     * same request as passing false.
     */
    public fun actionMissionDetailFragmentToMissionBillingContestExplanationFragment(
      argTypeOfView: String,
      argUserJobDetail: UserJobDetail?,
      argShouldShowContact: Boolean = false
    ): NavDirections = ActionMissionDetailFragmentToMissionBillingContestExplanationFragment(argTypeOfView,
        argUserJobDetail, argShouldShowContact)
  }
}

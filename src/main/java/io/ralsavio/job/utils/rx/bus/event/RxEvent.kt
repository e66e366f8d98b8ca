/*
 * Defines the payload types that carry values between parts of the app, grouped as nested classes
 * of one holder. Each data class gets value equality, so two events with equal fields compare
 * equal. Nested enums hold the codes that some payloads carry as a raw Int or String.
 */
package io.ralsavio.job.utils.rx.bus.event

import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryValidations
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJobCountTitle

/**
 * The holder has no state of its own and only serves as a namespace.
 */
class RxEvent {

    enum class QuizMandatoryAction{
        BRIEFING,
        VALIDATE_QUIZ,
        CLICK_CONFIRMATION
    }

    data class EventQuizMandatory(val quizMandatoryAction: QuizMandatoryAction)

    data class EventUpdateFeedback(val studentFeedback: StudentFeedback?)

    data class EventUpdateUserJobTitle(val userJobTitle: UserJobCountTitle)

    data class EventUpdateOnboardingSummaries(val onboardingSummaries: OnboardingSummaries)
    data class EventUpdateOnboardingValidation(val onboardingSummaryValidations: OnboardingSummaryValidations)
    /**
     * The geolocation proof defaults to null, so it can be left out.
     */
    data class EventMissionOperation(val operationType: Int, val geolocationProve: GeolocationProve? = null)

    data class EventNavigateToMenu(val menu: Int)

    data class EventClickOnSeeMotivationView(val shouldScroll: Boolean)
    data class EventEmergencyChoice(val choice: Int)
    data class EventScrollToTop(val clickEvent: String)
    data class EventHardSkillsDisplayUpdateMessage(val title: Int)
    data class EventRefreshTransactions(val event: String)

    data class EventHasChosenNotificationPreferences(val clickEvent: String)
    /**
     * Both flags default to false, so EventTransferNow() equals EventTransferNow(false, false).
     */
    data class EventTransferNow(
        val shouldDragUp: Boolean = false,
        val shouldPopBackStack: Boolean = false
    )

    // State of the Mission Card to expose if it's Expanded, Half_expanded or collapsed
    data class EventCardState(val state: Int) {
        /**
         * Each value has an explicit code from 0 to 2, so reordering the entries does not change
         * the Int stored in EventCardState.
         */
        enum class CardState(val state: Int) {
            CARD_STATE_EXPANDED(0),
            CARD_STATE_HALF_EXPANDED(1),
            CARD_STATE_COLLAPSED(2)
        }
    }

    /**
     * The old and new states default to null, for actions with no state transition.
     */
    data class EventCardAction(val action: String, val oldState: Int? = null, val newState: Int? = null) {
        /**
         * Each entry maps to a lowercase string, for example EVENT_DECLINE_PROPOSAL to
         * "event_decline_proposal".
         */
        enum class CardState(val action: String) {
            EVENT_CARD_STATE_CHANGED("event_card_state_changed"),
            EVENT_CARD_STATE_COMPLETED("event_card_state_completed"),
            EVENT_CARD_PREVIEW_READY("event_card_preview_ready"),
            EVENT_DECLINE_PROPOSAL("event_decline_proposal")
        }
    }

    data class EventChangeCurrentMissionTab(val tab: Int)
}

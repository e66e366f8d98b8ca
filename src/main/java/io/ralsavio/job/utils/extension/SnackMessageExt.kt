/*
 * Wraps SnackMessageView.displayMessage into preset error snacks. Each helper logs, then picks a
 * title and a drawable, and uses the presence of a click listener to choose the subtitle. Callers
 * pass only placement and the optional listener. All four pass isInfinite as false.
 */
package io.ralsavio.job.utils.extension

import android.view.View
import io.ralsavio.job.R
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import timber.log.Timber

/**
 * A listener switches the subtitle to the network-error one. Without a listener, the
 * request-failed subtitle is shown.
 */
fun SnackMessageView.displaySnackUnknownErrorMessage(
    isAboveNavigation: Boolean = false,
    listener: View.OnClickListener? = null
) {
    Timber.d("displaySnackUnknownErrorMessage")
    displayMessage(
        state = 2,
        isAboveNavigation = isAboveNavigation,
        isInfinite = false,
        title = R.string.popup_request_failed_title,
        subtitle = if(listener != null) {
            R.string.popup_network_error_subtitle
        }else{
            R.string.popup_request_failed_subtitle
        },
        clickListener = listener,
    )
}

/**
 * With a listener the snack shows the network-error subtitle, and without one the check-connection
 * subtitle. The warning icon is set in both cases.
 */
fun SnackMessageView.displaySnackNetworkErrorMessage(
    isAboveNavigation: Boolean = false,
    listener: View.OnClickListener? = null
) {
    Timber.d("displaySnackNetworkErrorMessage")
    displayMessage(
        state = 2,
        isAboveNavigation = isAboveNavigation,
        isInfinite = false,
        title = R.string.popup_network_error_title,
        subtitle = if(listener != null) {
            R.string.popup_network_error_subtitle
        }else{
            R.string.popup_check_connection
        },
        image = R.drawable.ic_warning,
        clickListener = listener,
    )
}

/**
 * Without a listener no subtitle is passed (it is null). isAboveNavigation is not given, so
 * displayMessage's default applies.
 */
fun SnackMessageView.displaySnackWrongLinkMessage(
    listener: View.OnClickListener? = null,
    isInfinite: Boolean = false
) {
    Timber.d("displaySnackWrongLinkMessage")
    displayMessage(
        state = 2,
        isInfinite = false,
        title = R.string.popup_wrong_link_title,
        subtitle = if(listener != null) {
            R.string.popup_wrong_link_subtitle
        }else null,
        image = R.drawable.ic_warning_picto,
        clickListener = listener
    )
}

/**
 * Uses state 1, where the other snacks use 2. It never sits above navigation and shows the phone
 * icon. The call-student subtitle appears only when a listener is given.
 */
fun SnackMessageView.displaySnackFatalErrorMessage(listener: View.OnClickListener? = null) {
    Timber.d("displaySnackUnknownErrorMessage")
    displayMessage(
        state = 1,
        isAboveNavigation = false,
        isInfinite = false,
        title = R.string.popup_houston_problem_title,
        subtitle = if(listener != null) {
            R.string.popup_error_call_student_pop_subtitle
        }else null,
        image = R.drawable.ic_tel_white,
        clickListener = listener,
    )
}

package io.ralsavio.job.utils.extension

import android.view.View
import io.ralsavio.job.R
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import timber.log.Timber

/**
 * A listener sets hasTechManager and switches the subtitle to the network-error one. Without a
 * listener, the request-failed subtitle is shown.
 */
fun SnackMessageView.displaySnackUnknownErrorMessage(
    isAboveNavigation: Boolean = false,
    listener: View.OnClickListener? = null
) {
    Timber.d("displaySnackUnknownErrorMessage")
    // Kind 2 is shared with the network and wrong-link messages; the fatal message uses kind 1.
    displayMessage(
        kind = 2,
        hasTechManager = (listener != null),
        isAboveNavigation = isAboveNavigation,
        isInfinite = false,
        resTitle = R.string.popup_request_failed_title,
        resSubtitle = if(listener != null) {
            R.string.popup_network_error_subtitle
        }else{
            R.string.popup_request_failed_subtitle
        },
        cancelListener = listener,
    )
}

/**
 * Without a listener the subtitle asks the user to check the connection. With one, it uses the
 * same subtitle as the unknown-error message.
 */
fun SnackMessageView.displaySnackNetworkErrorMessage(
    isAboveNavigation: Boolean = false,
    listener: View.OnClickListener? = null
) {
    Timber.d("displaySnackNetworkErrorMessage")
    displayMessage(
        kind = 2,
        hasTechManager = (listener != null),
        isAboveNavigation = isAboveNavigation,
        isInfinite = false,
        resTitle = R.string.popup_network_error_title,
        resSubtitle = if(listener != null) {
            R.string.popup_network_error_subtitle
        }else{
            R.string.popup_check_connection
        },
        pictoResId = R.drawable.ic_warning,
        cancelListener = listener,
    )
}

fun SnackMessageView.displaySnackWrongLinkMessage(
    listener: View.OnClickListener? = null,
    isInfinite: Boolean = false
) {
    Timber.d("displaySnackWrongLinkMessage")
    displayMessage(
        kind = 2,
        isInfinite = false,
        resTitle = R.string.popup_wrong_link_title,
        resSubtitle = if(listener != null) {
            R.string.popup_wrong_link_subtitle
        }else null,
        pictoResId = R.drawable.ic_warning_picto,
        hasTechManager = isInfinite,
        cancelListener = listener
    )
}

/**
 * The call subtitle appears only when a listener is given; the phone picto is always shown.
 */
fun SnackMessageView.displaySnackFatalErrorMessage(listener: View.OnClickListener? = null) {
    Timber.d("displaySnackUnknownErrorMessage")
    displayMessage(
        kind = 1,
        hasTechManager = (listener != null),
        isAboveNavigation = false,
        isInfinite = false,
        resTitle = R.string.popup_houston_problem_title,
        resSubtitle = if(listener != null) {
            R.string.popup_error_call_student_pop_subtitle
        }else null,
        pictoResId = R.drawable.ic_tel_white,
        cancelListener = listener,
    )
}

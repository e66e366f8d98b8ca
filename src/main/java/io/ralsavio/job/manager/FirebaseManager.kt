/*
 * Decides whether to show the notification bottom sheet or go straight to push-token registration,
 * then spreads the token to the backend, Stream Chat and Intercom. Control runs from
 * shouldShowNotificationBottom to initOrUpdateFirebase, which gets the token either from its
 * caller or from FirebaseMessaging, and then to sendTokenToServer. The stored preferences and the
 * last registered token in SPSharedPrefManager decide each branch. Subscriptions go into a
 * CompositeDisposable that the caller supplies, so the caller controls their lifetime. FCM
 * auto-init is turned off by disconnect and turned back on only after a successful non-service
 * registration.
 */
package io.ralsavio.job.manager

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.interactor.FirebaseInteractor
import io.ralsavio.job.helper.IntercomHelper
import io.ralsavio.job.ui.signup.notification.view.BottomSheetNotificationFragment
import io.ralsavio.job.utils.SingletonHolder
import io.ralsavio.job.utils.extension.areNotificationsAuthorized
import io.ralsavio.job.utils.rx.SchedulerProvider

import timber.log.Timber

class FirebaseManager private constructor(mContext: Context) {

    /**
     * Instances come only through SingletonHolder with a Context, since the constructor is
     * private.
     */
    companion object : SingletonHolder<FirebaseManager, Context>(::FirebaseManager)

    private var mFirebaseInteractor: FirebaseInteractor
    private var mSchedulerProvider: SchedulerProvider
    /**
     * Read only by registerFirebaseTokenOnServer in sendTokenToServer.
     */
    private val mContext: Context = mContext

    /**
     * Takes the interactor from StudentApplication.instance at construction, so the application
     * instance must exist before the first FirebaseManager is built.
     */
    init {
        mFirebaseInteractor = StudentApplication.instance.mInteractor.firebaseInteractor
        mSchedulerProvider = SchedulerProvider()
    }

    /**
     * Example: if the user already answered and turned notifications off, or the system blocks
     * them, registration proceeds with no UI. If the user never answered, a Mixpanel event is
     * logged with isRenew and the bottom sheet is shown, tagged with fromClass.
     */
    fun shouldShowNotificationBottom(
        compositeDisposable: CompositeDisposable,
        fragmentManager: FragmentManager,
        fromClass: String? = null,
        isRenew: Boolean = false,
    ) {
        Timber.d("shouldShowNotificationBottom")
        if (SPSharedPrefManager.isAlreadyAnsweredToNotificationPreferences() &&
            (!SPSharedPrefManager.getNotificationPreferences() || !checkNotificationsAuthorized())
        ) {
            initOrUpdateFirebase(compositeDisposable)
        } else {
            StudentApplication.instance.mixpanelManager?.eventNotificationsDisplayed(isRenew)
            BottomSheetNotificationFragment.newInstance(fromClass)
                .show(fragmentManager, "BottomSheetNotificationFragment")
        }
    }

    // Returns true when notifications are NOT authorized
    private fun checkNotificationsAuthorized(): Boolean {
        val notificationManagerCompat =
            NotificationManagerCompat.from(StudentApplication.instance.applicationContext)
        return !notificationManagerCompat.areNotificationsAuthorized()
    }

    /**
     * Only stops FCM auto-init; sendTokenToServer turns it back on after a successful registration
     * that did not come from the service.
     */
    fun disconnect() {
        Timber.d("disconnect")
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
    }

    /**
     * Runs only when the notification preference is on or a token was saved earlier. With
     * fromService the caller's token is used directly, and a null token ends the call. Otherwise
     * the current token is fetched from FirebaseMessaging asynchronously.
     */
    fun initOrUpdateFirebase(
        compositeDisposable: CompositeDisposable,
        fromService: Boolean = false,
        token: String? = null
    ) {
        Timber.d("initOrUpdateFirebase - fromService: $fromService")
        if (SPSharedPrefManager.getNotificationPreferences() ||
            SPSharedPrefManager.getFirebaseRegistered().isNotEmpty()
        ) {

            if (fromService) {
                token?.let {
                    sendTokenToServer(
                        compositeDisposable,
                        fromService,
                        it
                    )
                }
            } else {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    OnCompleteListener { task ->
                        try {
                            Timber.d("initOrUpdateFirebase - onComplete - FirebaseToken: ${task.result}")
                            if (!task.isSuccessful) {
                                Timber.e("initOrUpdateFirebase - onComplete - getInstanceId failed " + task.exception)
                            } else {
                                val token = task.result
                                // A null or empty token from a successful task is ignored.
                                if (!token.isNullOrEmpty()) {
                                    sendTokenToServer(
                                        compositeDisposable,
                                        fromService,
                                        token
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e("initOrUpdateFirebase exception $e")
                        }

                    })
            }

        }
    }

    /**
     * The backend is called only when the token differs from the one saved in SPSharedPrefManager.
     * The token is saved only after that call succeeds, so a failed registration is attempted
     * again on the next call. Example: with A saved, a new token A skips the backend, while a new
     * token B registers B.
     */
    private fun sendTokenToServer(
        compositeDisposable: CompositeDisposable,
        fromService: Boolean,
        token: String
    ) {
        Timber.d("sendTokenToServer - token: $token - fromService:$fromService")
        val tokenSave = SPSharedPrefManager.getFirebaseRegistered()
        Timber.d("sendTokenToServer - tokenSave: $tokenSave")
        if (tokenSave != token) {
            val disposable =
                mFirebaseInteractor.registerFirebaseTokenOnServer(mContext, token)
                    .compose(mSchedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        Timber.d("sendTokenToServer success")
                        SPSharedPrefManager.saveFirebaseRegistered(token)
                        if (!fromService) {
                            FirebaseMessaging.getInstance().isAutoInitEnabled = true
                        }
                    }, { throwable ->
                        Timber.e("sendTokenToServer throwable: $throwable")
                    })
            // The caller's CompositeDisposable owns the subscription, so clearing it cancels a
            // registration still in flight.
            compositeDisposable.add(disposable)
        }

        // Stream Chat and Intercom receive the token on every call, even when the backend call was
        // skipped or is still pending.
        StudentApplication.instance.streamChatManager.setPushToken(token)
        IntercomHelper.putPushToken(token)

    }
}

/*
 * Receives Firebase Cloud Messaging callbacks. Data messages are passed to
 * SPNotificationManager.handleNotification, and new registration tokens are forwarded to
 * firebaseManager only while FCM auto-init is enabled. Subscriptions made during that forwarding
 * are collected in mCompositeDisposable, which onDestroy disposes before it cleans the
 * notification manager and calls super.
 */
package io.ralsavio.job.service

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.manager.SPNotificationManager

import timber.log.Timber

class FirebaseService : FirebaseMessagingService() {

	private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

	/**
	 * Uses the service itself as the Context, and onDestroy releases it through clean().
	 */
	private val spNotificationManager = SPNotificationManager(this)

	private fun sendRegistrationIdToBackend(token: String) {
		Timber.d("sendRegistrationIdToBackend token: $token")
		StudentApplication.instance.firebaseManager?.initOrUpdateFirebase(mCompositeDisposable, true, token)
	}

	private fun clearDisposable() {
		Timber.d("clearDisposable")
		mCompositeDisposable.dispose()
		mCompositeDisposable.clear()
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		Timber.d("onMessageReceived")
		// A message with an empty data map is dropped, so a notification-only message never
		// reaches the manager.
		if (remoteMessage.data.isNotEmpty()) {
			Timber.d("onMessageReceived From: ${remoteMessage.from}")
			Timber.d("onMessageReceived Message data payload: " + " ${remoteMessage.data}")
			spNotificationManager.handleNotification(remoteMessage)
		}
	}

	override fun onNewToken(token: String) {
		Timber.d("onNewToken - token: $token")
		// When auto-init is off, the new token is only logged and is not sent to the backend.
		if (FirebaseMessaging.getInstance().isAutoInitEnabled) sendRegistrationIdToBackend(token)
	}

	override fun onDestroy() {
		Timber.d("onDestroy")
		clearDisposable()
		spNotificationManager.clean()
		super.onDestroy()
	}


}

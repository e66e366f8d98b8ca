/*
 * Registers and unregisters this device's push token with the server through the user repository.
 * Both calls build a PushSettingInformation identified by the fixed appId and the device id from
 * DeviceUtils. On success each hands the returned User to updateUser, which replaces the session
 * user and saves it, so session state changes only after the request succeeds.
 */
package io.ralsavio.job.domain.interactor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.PushSettingInformation
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.utils.DeviceUtils
import timber.log.Timber

class FirebaseInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseUserInteractor(ralsaVioApi) {

    /**
     * Register firebase token on server side
     */
    @SuppressLint("CheckResult")
    fun registerFirebaseTokenOnServer(context: Context, token: String): Single<User> {
        Timber.d("registerFirebaseTokenOnServer")
        // Registration also sends the device model, the manufacturer, the SDK level as a string
        // and a fixed appVersion alongside the token.
        return userRepository.registerFirebaseTokenOnServer(
            PushSettingInformation(
                appId = "0000001",
                deviceIdentifier = DeviceUtils.getUniqueID(context),
                deviceModel = Build.MODEL,
                deviceName = Build.MANUFACTURER,
                deviceVersion = Build.VERSION.SDK_INT.toString(),
                os = "android",
                token = token,
                appVersion = "33100"
            )
        ).doOnSuccess {
            Timber.d("registerFirebaseTokenOnServer - doOnSuccess")
            updateUser(it)
        }
    }

    /**
     * Unregister to firebase solution for push notification.
     */
    @SuppressLint("CheckResult")
    fun unRegisterFirebaseTokenOnServer(context: Context) : Single<User> {
        Timber.d("unRegisterFirebaseTokenOnServer")
        // Unregistering sends only the app and device identifiers; no token is included.
        return userRepository.unRegisterFirebaseTokenOnServer(
            PushSettingInformation(
                appId = "0000001",
                deviceIdentifier = DeviceUtils.getUniqueID(context)
            )
        ).doOnSuccess {
            Timber.d("unRegisterFirebaseTokenOnServer - doOnSuccess")
            updateUser(it)
        }
    }
}

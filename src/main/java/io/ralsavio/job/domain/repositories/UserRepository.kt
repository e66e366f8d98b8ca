/*
 * Declares user access: one-shot reads from the store or the API, a Flowable of the stored User,
 * and a save. Most account actions are RxJava Singles yielding the updated User, so a caller can
 * pass the result to saveUser.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.PushSettingInformation
import io.ralsavio.job.domain.entity.User
import okhttp3.ResponseBody
import java.io.File

interface UserRepository {

    /**
     * Both this and getUserFromApi yield one User; only observeUserFromDb keeps emitting.
     */
    fun getCurrentUserFromDb(): Single<User>

    fun getUserFromApi(): Single<User>

    fun saveUser(user: User)

    /**
     * Emits a single User per change, not a list.
     */
    fun observeUserFromDb(): Flowable<User>

    fun available(): Single<User>

    fun updateProfilePicture(pictureFile: File?): Single<User>

    fun interstitialSeen(id: Int): Single<User>

    /**
     * The date is passed as text, not as a Date.
     */
    fun pause(date: String): Single<User>

    fun backFromPause(): Single<User>

    fun registerFirebaseTokenOnServer(pushSettingInformation: PushSettingInformation): Single<User>

    fun unRegisterFirebaseTokenOnServer(pushSettingInformation: PushSettingInformation): Single<User>

    fun getUserFeedback(type: String, order: String): Single<CustomerFeedbacks>

    fun sendAppFeedback(userId: Int, appFeedback: AppFeedback): Single<User>

    /**
     * Yields a list of Ints rather than one count.
     */
    fun getUserCount(): Single<List<Int>>

    fun unsubscribe(reason: String): Single<User>

    fun sendMinimumAmount(minimumAmount: Int): Single<User>

    /**
     * Both arguments default to null, so a caller can send either one alone.
     */
    fun sendUserAdministrative(iban: String? = null, isAuto: Boolean? = null): Single<User>

    /**
     * Yields only a ResponseBody; confirmUpdate then takes the same name with a code and yields
     * the User.
     */
    fun getCodeForUpdate(name: String, value: String): Single<ResponseBody>

    fun confirmUpdate(name: String, code: String): Single<User>
}

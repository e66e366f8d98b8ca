/*
 * Wraps the user repository's network and database calls as RxJava Single and Flowable streams for
 * the rest of the app. Every method returning Single<User>, except getCurrentUserFromLocal,
 * attaches doOnSuccess so that the returned user goes to the inherited updateUser before
 * subscribers receive it. On error that step is skipped and the error passes through. Methods
 * returning ResponseBody, CustomerFeedbacks or the user count only log on success.
 */
package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.User
import java.io.File
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * UserInteractor
 * Usecase for getting all operations that have to do with user fields (subscription, feedback, status, admin, ...).
 */
class UserInteractor(
    val ralsaVioApi: RalsaVioApi
) : BaseUserInteractor(ralsaVioApi) {

    /* Fetches the user from the API and saves it locally on success */

    fun getUserFromNetwork(): Single<User> {
        Timber.d("getUserFromNetwork")
        return userRepository.getUserFromApi().doOnSuccess {
            Timber.d("getUserFromNetwork - doOnSuccess")
            // doOnSuccess runs this before the user reaches the subscriber, so the inherited
            // updateUser sees the fresh user first; a failed request skips it.
            updateUser(it)
        }
    }

    fun checkIfUserWellSaved(): Single<List<Int>> {
        Timber.d("checkIfUserWellSaved")
        // Passes the repository's count list through unchanged and triggers no updateUser call.
        return userRepository.getUserCount()
    }

    fun observeUserFromLocal(): Flowable<User> {
        Timber.d("observeUserFromLocal ")
        // distinctUntilChanged drops an emission equal, by equals, to the one before it, so
        // rewriting identical user data does not notify observers again.
        return userRepository.observeUserFromDb().distinctUntilChanged()
    }

    fun getCurrentUserFromLocal(): Single<User> {
        Timber.d("getCurrentUserFromLocal")
        // Only reads, so unlike the network calls it never calls updateUser.
        return userRepository.getCurrentUserFromDb()
    }

    /**********************************************************************************************/
    /************************************ SUBSCRIPTION SECTION ************************************/
    /**********************************************************************************************/

    fun pause(date: String): Single<User> {
        Timber.d("pause")
        // The date string is forwarded as is, with no format check in this method.
        return userRepository.pause(date).doOnSuccess {
            Timber.d("pause - doOnSuccess")
            updateUser(it)
        }
    }

    fun available(): Single<User> {
        Timber.d("available")
        return userRepository.available().doOnSuccess {
            Timber.d("available - doOnSuccess")
            updateUser(it)
        }
    }

    fun backFromPause(): Single<User> {
        Timber.d("backFromPause")
        return userRepository.backFromPause().doOnSuccess {
            Timber.d("backFromPause - doOnSuccess")
            updateUser(it)
        }
    }

    fun unsubscribe(reason: String): Single<User> {
        Timber.d("unsubscribe")
        return userRepository.unsubscribe(reason).doOnSuccess {
            Timber.d("unsubscribe - doOnSuccess")
            updateUser(it)
        }
    }

    /**********************************************************************************************/
    /*********************************** INTERSTITIAL SECTION *************************************/
    /**********************************************************************************************/

    fun interstitialSeen(id: Int): Single<User> {
        Timber.d("interstitialSeen")
        return userRepository.interstitialSeen(id).doOnSuccess {
            Timber.d("interstitialSeen - doOnSuccess")
            updateUser(it)
        }
    }

    /**********************************************************************************************/
    /************************************ ADMINISTRATIVE SECTION **********************************/
    /**********************************************************************************************/

    fun sendIban(iban: String): Single<User> {
        Timber.d("sendIban")
        // Only iban is passed by name, so the other parameters of sendUserAdministrative take
        // whatever defaults that method declares.
        return userRepository.sendUserAdministrative(
            iban = iban
        ).doOnSuccess {
            Timber.d("sendIban - doOnSuccess")
            updateUser(it)
        }
    }

    fun sentAutoTransfer(isAuto: Boolean): Single<User> {
        Timber.d("sentAutoTransfer")
        // Uses the same repository call as sendIban, with only isAuto named.
        return userRepository.sendUserAdministrative(
            isAuto = isAuto
        ).doOnSuccess {
            Timber.d("sentAutoTransfer - doOnSuccess")
            updateUser(it)
        }
    }

    fun sendMinimumAmount(minimumAmount: Int): Single<User> {
        Timber.d("sendMinimumAmount")
        return userRepository.sendMinimumAmount(
            minimumAmount = minimumAmount
        ).doOnSuccess {
            Timber.d("sendMinimumAmount - doOnSuccess")
            updateUser(it)
        }
    }

    fun getCodeForUpdate(name: String, value: String): Single<ResponseBody> {
        Timber.d("getCodeForUpdate")
        // Returns a raw ResponseBody rather than a User, so there is nothing to hand to updateUser
        // and the caller must read the body itself.
        return userRepository.getCodeForUpdate(
            name = name,
            value = value
        ).doOnSuccess {
            Timber.d("getCodeForUpdate - doOnSuccess")
        }
    }

    fun confirmUpdate(field: String, code: String): Single<User> {
        Timber.d("confirmUpdate")
        // Field and code strings are forwarded unchanged, and the user in the response is passed
        // to updateUser.
        return userRepository.confirmUpdate(
            field = field,
            code = code
        ).doOnSuccess {
            Timber.d("confirmUpdate - doOnSuccess")
            updateUser(it)
        }
    }

    /**********************************************************************************************/
    /************************************ USER MISC *******************************************/
    /**********************************************************************************************/

    fun updateProfilePicture(pictureFile: File?): Single<User> {
        Timber.d("updateProfilePicture")
        // A null pictureFile is handed to the repository unchanged, and the repository decides how
        // null is handled.
        return userRepository.updateProfilePicture(
            pictureFile = pictureFile
        ).doOnSuccess {
            Timber.d("updateProfilePicture - doOnSuccess")
            updateUser(it)
        }
    }

    fun getCustomerUserFeedback(): Single<CustomerFeedbacks> {
        Timber.d("getCustomerUserFeedback")
        // Type and order are fixed here, so callers cannot ask for another feedback type or for
        // ascending order, and the result is not stored through updateUser.
        return userRepository.getUserFeedback(
            type = "customer_feedback_student",
            order = "desc"
        ).doOnSuccess {
            Timber.d("getCustomerUserFeedback - doOnSuccess")
        }
    }

    fun sendAppFeedback(userId: Int, appFeedback: AppFeedback): Single<User> {
        Timber.d("sendAppFeedback")
        // Both userId and the feedback are forwarded, and the user in the response goes through
        // updateUser like the other write calls.
        return userRepository.sendAppFeedback(
            userId = userId,
            appFeedback = appFeedback
        ).doOnSuccess {
            Timber.d("sendAppFeedback - doOnSuccess")
            updateUser(it)
        }
    }

}

/*
 * Implements the user repository by joining a remote API with a local user table. Each remote
 * method wraps its arguments in a request model, sends it through ralsaVioApi, turns the returned
 * NetworkUser (or feedback payload) into a domain object with helpers from BaseUserRepository,
 * then applies mapNetworkErrors and defaultRetry. The local methods read through userDao and map
 * each DBUser to a User. None of the remote methods write to userDao, so a user fetched or changed
 * remotely reaches the database only when the caller passes it to saveUser.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.dao.UserDao
import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAutomaticTransfer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedbacks
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkInterstitialSeen
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobPreferences
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobPreferencesContainer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkLimitPause
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReason
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUpdateFieldCode
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUpdateNameValue
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUser
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserAdministrative
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.PushSettingInformation
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.UserRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * The four mappers are not stored here but handed to BaseUserRepository, whose mapNetworkUser,
 * mapDBUser, mapUserToDb and mapNetworkFeedback helpers do every conversion below.
 */
class UserDataRepository(
	private val ralsaVioApi: RalsaVioApi,
	private val userDao: UserDao,
	networkUserDataMapper: Mapper<NetworkUser, User>,
	dbUserDataMapper: Mapper<DBUser, User>,
	userDataDBMapper: Mapper<User, DBUser>,
	networkCustomerFeedbackDataMapper: Mapper<@JvmSuppressWildcards NetworkFeedbacks, CustomerFeedbacks>
) : BaseUserRepository(
	networkUserDataMapper,
	dbUserDataMapper,
	userDataDBMapper,
	networkCustomerFeedbackDataMapper
),
	UserRepository {

	/**
	 * apis: pause
	 */
	override fun pause(date: String): Single<User> {
		Timber.d("pause")
		// Every remote method in this class follows this chain: request, map inside map so a
		// mapping failure is also an error of the Single, then mapNetworkErrors, then defaultRetry
		// last so that it wraps the whole upstream chain, request included.
		return ralsaVioApi.putPause(NetworkLimitPause(date))
			.map {
				mapNetworkUser(it)
			}
			.mapNetworkErrors()
			.defaultRetry()
	}

	/**
	 * apis : available
	 */
	override fun available(): Single<User> {
		Timber.d("available")
		return ralsaVioApi.putAvailable()
			.map {
				mapNetworkUser(it)
			}
			.mapNetworkErrors()
			.defaultRetry()
	}

	/**
	 * apis : backFromPause
	 */
	override fun backFromPause(): Single<User> {
		Timber.d("backFromPause")
		return ralsaVioApi.putBackFromPause()
			.map {
				mapNetworkUser(it)
			}
			.mapNetworkErrors()
			.defaultRetry()
	}

	/**
	 * apis : unsubscribe
	 */
	override fun unsubscribe(reason: String): Single<User> {
		Timber.d("unsubscribe")
		return ralsaVioApi.putUnsubscribe(NetworkReason(reason))
			.map {
				mapNetworkUser(it)
			}
			.mapNetworkErrors()
			.defaultRetry()
	}

	/**
	 * apis : putInterstitialSeen
	 */
	override fun interstitialSeen(id: Int): Single<User> {
		Timber.d("interstitialSeen")
		return ralsaVioApi.putInterstitialSeen(NetworkInterstitialSeen(id))
			.map {
				mapNetworkUser(it)
			}
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun getUserCount(): Single<List<Int>> {
		Timber.d("getUserCount")
		// Returned straight from the DAO with no mapping, error translation or retry, unlike the
		// remote calls.
		return userDao.userCount()
	}

	override fun observeUserFromDb(): Flowable<User> {
		Timber.d("observeUserFromDb")
		// The Flowable maps every row the DAO emits, so subscribers get a fresh User each time the
		// stored user changes rather than a single value.
		return userDao.observeUser().map {
			mapDBUser(it)
		}
	}

	override fun getCurrentUserFromDb(): Single<User> {
		Timber.d("getCurrentUserFromDb")
		return userDao.getCurrentUser().map {
			mapDBUser(it)
		}
	}


	override fun getUserFromApi(): Single<User> {
		Timber.d("getUserFromApi")
		return ralsaVioApi.getCurrentUser()
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun sendUserAdministrative(iban: String?, isAuto: Boolean?): Single<User> {
		Timber.d("sendUserAdministrative")
		// Both arguments are nullable and are put into the request as given, so a caller can send
		// only the IBAN or only the automatic-transfer flag.
		return ralsaVioApi.patchUserAdministrative(
			NetworkUserAdministrative(
				NetworkAutomaticTransfer(
					iban = iban,
					automaticBankTransfer = isAuto
				)
			)
		)
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun sendMinimumAmount(minimumAmount: Int): Single<User> {
		Timber.d("sendMinimumAmount")
		// Only minimumAmount is set on NetworkJobPreferences; any other preference fields keep
		// their defaults.
		return ralsaVioApi.patchMinimumAmount(
			NetworkJobPreferencesContainer(
				NetworkJobPreferences(minimumAmount = minimumAmount)
			)
		)
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun getCodeForUpdate(name: String, value: String): Single<ResponseBody> {
		Timber.d("getCodeForUpdate")
		// The response body is passed through unparsed, so callers get raw content instead of a
		// User.
		return ralsaVioApi.postCodeForUpdate(NetworkUpdateNameValue(name = name, value = value))
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun confirmUpdate(field: String, code: String): Single<User> {
		Timber.d("confirmUpdate")
		return ralsaVioApi.putConfirmUpdate(
			NetworkUpdateFieldCode(
				field = field,
				code = code
			)
		)
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun saveUser(user: User) {
		Timber.d("saveUser")
		// mapUserToDb yields one object holding the embedded user row and its child lists; each
		// null list becomes emptyList() so the DAO always receives non-null collections. This call
		// runs synchronously on the caller's thread, since no Rx type is returned.
		mapUserToDb(user).apply {
			userDao.insertOrUpdateUser(
				dbUserEmbedded = this.user,
				dbUserQuitReasons = this.quitReasonItems ?: emptyList(),
				dbUserSettingsLinks = this.settingsLinkItems ?: emptyList(),
				dbUserUserEditionLinks = this.editionLinkItems ?: emptyList(),
				dbUserFlowSteps = this.flowSteps ?: emptyList(),
				dbUserAddresses = this.addresses ?: emptyList()
			)
		}
	}

	/***
	 * Notification : Registering firebase token to server
	 */
	override fun registerFirebaseTokenOnServer(
		pushSettingInformation: PushSettingInformation
	): Single<User> {
		Timber.d("registerFirebaseTokenOnServer")

		// The domain push settings are turned into the network model before the call;
		// unRegisterFirebaseTokenOnServer below sends the same mapped model to a different
		// endpoint.
		return ralsaVioApi.putRegisterDevice(
			networkPushSettingInformation = mapPushSettingInformationToNetwork(
				pushSettingInformation
			)
		)
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	/***
	 * Notification : Unregistering firebase token from server
	 */
	override fun unRegisterFirebaseTokenOnServer(
		pushSettingInformation: PushSettingInformation
	): Single<User> {
		Timber.d("unRegisterFirebaseTokenOnServer")

		return ralsaVioApi.putUnRegisterDevice(
			networkPushSettingInformation = mapPushSettingInformationToNetwork(
				pushSettingInformation
			)
		)
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun updateProfilePicture(pictureFile: File?): Single<User> {
		Timber.d("updateProfilePicture")
		// The part stays null when no file is given, and the request is still sent with file =
		// null.
		var part: MultipartBody.Part? = null
		val filename = pictureFile?.name
		// For a non-null File the name is non-null, so this check mostly gives the smart cast
		// needed to pass filename below.
		if (pictureFile != null && filename != null) {
			// The media type is always image/jpeg, whatever the file holds. For example
			// /cache/p.png is sent as field "picture", filename "p.png", type image/jpeg.
			val request = pictureFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
			part = MultipartBody.Part.createFormData(
				MULTIPART_PICTURE_NAME,
				filename,
				request
			)
		}

		return ralsaVioApi.postUpdateProfilePicture(file = part)
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun getUserFeedback(type: String, order: String): Single<CustomerFeedbacks> {
		Timber.d("getUserFeedback")
		return ralsaVioApi.getUserFeedback(
			type = type,
			order = order
		)
			.map { mapNetworkFeedback(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	override fun sendAppFeedback(userId: Int, appFeedback: AppFeedback): Single<User> {
		Timber.d("sendAppFeedback")

		// userId goes in as a separate argument next to the mapped feedback body, and the reply is
		// mapped to a User like the other remote calls.
		return ralsaVioApi.postAppFeedback(userId,mapAppFeedbackToNetwork(appFeedback))
			.map { mapNetworkUser(it) }
			.mapNetworkErrors()
			.defaultRetry()
	}

	companion object {
		/**
		 * Form field name used for the multipart part in updateProfilePicture.
		 */
		private const val MULTIPART_PICTURE_NAME = "picture"
	}
}

/*
 * Keeps the app-wide login session in a singleton: the token lives in a credential config that is
 * loaded lazily, and the user comes from local storage through RxJava. loadSession runs a one-shot
 * user read that reports a LoadState. On its first run it also subscribes to ongoing local user
 * updates, and both feed updateUserData. All subscriptions share mDisposable, which
 * cleanDisposable replaces with a fresh one. logout first unregisters the Firebase token, then on
 * success or failure clears stored state and can return the user to login.
 */
package io.ralsavio.job.data.session

import android.webkit.WebStorage
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.sentry.Sentry
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.entity.AccessToken
import io.ralsavio.job.domain.entity.CredentialConfig
import io.ralsavio.job.domain.entity.SignupData
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.helper.IntercomHelper
import io.ralsavio.job.manager.KochavaManager
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.utils.UserUtils
import io.ralsavio.job.utils.rx.SchedulerProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object StudentSession : Session {

    private val mSchedulerProvider = SchedulerProvider()
    /**
     * Collects every Rx subscription started here so destroy and resetInformation can stop them
     * together; it is a var because a disposed composite cannot be reused.
     */
    private var mDisposable = CompositeDisposable()
    /**
     * In-memory cache of the credential config; null means not read yet, and the
     * currentCredentialConfig getter fills it on demand.
     */
    private var mCurrentCredentialConfig: CredentialConfig? = null

    private var mCurrentUser: User? = null
    /**
     * Set once loadSession has subscribed to local user updates; it keeps repeated loads from
     * adding a second subscription.
     */
    private var mFlowableUser: Flowable<User>? = null
    private var mSignupData: SignupData? = null

    /**
     * True after the first successful user read, so later reads report ALREADY_LOADED; destroy and
     * resetInformation set it back to false.
     */
    var mIsLoaded = false
    /**
     * Records that loadSession has logged into Intercom; checkIntercomLogged reads it to avoid a
     * second login.
     */
    var mIsIntercomLogged = false

    init {
        cleanDisposable()
    }

    override fun setCurrentToken(currentToken: AccessToken): Session {
        Timber.d("setCurrentToken")
        // Builds a config holding only the token and saves it through the imported save extension;
        // the cached mCurrentCredentialConfig is left as it is.
        CredentialConfig(userToken = currentToken.accessToken).save()

        return this
    }

    var currentCredentialConfig: CredentialConfig?
        get() {
            if (mCurrentCredentialConfig == null) {
                // Preferences are read only while the cache is empty; if the stored value is also
                // null, every later access reads again.
                mCurrentCredentialConfig = SPSharedPrefManager.sessionCredentialConfig
            }

            return mCurrentCredentialConfig
        }
        set(aCredentialConfig) {
            mCurrentCredentialConfig = aCredentialConfig
            // Setting null only clears the cache; nothing is written.
            aCredentialConfig?.let { SPSharedPrefManager.saveSessionCredentialConfig(it) }
        }

    fun getSignupData() = signupData

    fun setSignupData(data: SignupData) {
        signupData = data
    }

    @get:JvmName("signupData")
    @set:JvmName("signupData")
    var signupData: SignupData
        get() {
            if (mSignupData == null) {
                mSignupData = SPSharedPrefManager.signupStepData
            }
            // The cast needs a non-null value from the cache or from preferences; with neither, it
            // throws.
            return mSignupData as SignupData
        }
        set(data) {
            mSignupData = data
            SPSharedPrefManager.saveSignupStepData(data)
        }

    override fun destroy() {
        Timber.d("destroy session")

        // Resetting the flag makes the next successful loadSession report LOADED again; the cached
        // user and token stay in memory.
        mIsLoaded = false
        cleanDisposable()
    }

    override fun save() {
        Timber.d("save")

        // Does nothing unless both a user and a credential config exist; for firstName "A" and
        // lastName "B" the stored userName is "A B".
        mCurrentUser?.let { currentUser ->
            currentCredentialConfig?.let { credentialConfig ->
                with(credentialConfig) {
                    userId = currentUser.id.toLong()
                    userName = "${currentUser.firstName} ${currentUser.lastName}"
                    this.save()
                }
            }
        }
    }

    override fun isOpened(): Boolean? {
        Timber.d("isOpened")
        // The load runs asynchronously, so the returned value comes from the token check alone and
        // can be true before any user is loaded.
        loadSession {
            Timber.d("isOpened loadSession")
        }
        return isLogged()
    }

    override fun logout(
        redirectToLogin: Boolean,
        activity: AppCompatActivity?,
    ) {
        Timber.d("logout")

        // Cleanup waits for the server call; success and error both lead to finishLogout, so a
        // failed unregister still logs out.
        val disposable =
            StudentApplication.instance.mInteractor.getFirebaseInteractor()
                .unRegisterFirebaseTokenOnServer(StudentApplication.instance.applicationContext)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({ _ ->
                    Timber.d("logout unRegisterFirebaseTokenOnServer success")

                    finishLogout(redirectToLogin, activity)
                }, { throwable ->
                    Timber.e("logout unRegisterFirebaseTokenOnServer throwable: $throwable")
                    finishLogout(redirectToLogin, activity)
                })
        // Held in mDisposable, so a destroy before the call returns disposes it and finishLogout
        // never runs.
        mDisposable.add(disposable)
    }

    private fun finishLogout(
        redirectToLogin: Boolean,
        activity: AppCompatActivity? = null,
    ) {
        Timber.d("finishLogout")
        // Cleanup is tied to the activity's lifecycle scope; with no activity passed, nothing is
        // cleared and no redirect happens.
        activity?.let {
            it.lifecycleScope.launch(Dispatchers.IO) {
                clean()

                if (redirectToLogin) {
                    // The current screen is finished before the login screen is started.
                    it.finish()
                    startLoginActivity()
                }
            }
        }
    }

    fun clean() {
        Timber.d("clean")

        // Clears web storage, analytics properties, chat and Firebase connections and local data,
        // then resets the Intercom flag before logging out of Intercom.
        WebStorage.getInstance().deleteAllData()
        StudentApplication.instance.mixpanelManager?.resetProperties()
        StudentApplication.instance.streamChatManager.disconnect()
        resetInformation()
        StudentApplication.instance.firebaseManager?.disconnect()
        mIsIntercomLogged = false
        IntercomHelper.logout()
    }

    private fun resetInformation() {
        Timber.d("resetInformation")

        // Subscriptions are disposed before the caches are nulled, so a pending user read cannot
        // put a user back afterwards.
        cleanDisposable()

        mCurrentCredentialConfig = null
        mCurrentUser = null
        mFlowableUser = null
        mIsLoaded = false
        mSignupData = null

        // clean stored data
        SPSharedPrefManager.removeSharedPref()

        // Wipes the local database tables and both cache directories; an unavailable external
        // cache directory is skipped.
        StudentApplication.instance.appDatabase.clearAllTables()
        StudentApplication.instance.applicationContext.cacheDir?.deleteRecursively()
        StudentApplication.instance.applicationContext.externalCacheDir?.deleteRecursively()
    }

    private fun cleanDisposable() {
        Timber.d("cleanDisposable")

        // A disposed CompositeDisposable disposes anything added later at once, so a new instance
        // is needed for further subscriptions.
        mDisposable.dispose()
        mDisposable.clear()
        mDisposable = CompositeDisposable()
    }

    fun startLoginActivity() {
        Timber.d("startLoginActivity")

        // Started from the application context rather than from an activity.
        StudentApplication.instance.applicationContext.startActivity(
            LoginActivity.newIntent(StudentApplication.instance.applicationContext),
        )
    }

    /**
     * Null when no config exists or the config holds no token.
     */
    override fun getCurrentToken(): String? = currentCredentialConfig?.userToken

    override fun observeCurrentUser(): Flowable<User>? {
        Timber.d("observeCurrentUser")

        // Loads only while the user stream is unset; when logged out, loadSession returns before
        // setting it, so the result is null.
        if (mFlowableUser == null) {
            loadSession {
                Timber.d("observeCurrentUser load session")
            }
        }
        return mFlowableUser
    }

    override fun getCurrentUser(): User? {
        Timber.v("getCurrentUser ${mCurrentUser?.id}")
        return mCurrentUser
    }

    /**
     * Property form of getCurrentUser and setCurrentUser, with explicit JVM accessor names.
     */
    @get:JvmName("currentUser")
    @set:JvmName("currentUser")
    var currentUser: User?
        get() = getCurrentUser()
        set(user) {
            setCurrentUser(user)
        }

    override fun setCurrentUser(user: User?): Session {
        Timber.d("setCurrentUser - $user")
        // Only the in-memory field changes; save is what writes the user's id and name into the
        // credential config.
        mCurrentUser = user

        return this
    }

    fun initProfilePicture(
        userResponse: User?,
        forceUpdate: Boolean = false,
    ) {
        Timber.d("initProfilePicture")

        // A placeholder is chosen once and kept, and forceUpdate replaces it; if no placeholder
        // comes back for the gender, nothing is saved.
        if (SPSharedPrefManager.defaultProfilePlaceholder.isEmpty() || forceUpdate) {
            UserUtils.getRandomPlaceholder(userResponse?.gender)?.let { picture ->
                Timber.d("initProfilePicture - picture: $picture")
                SPSharedPrefManager.saveDefaultProfilePlaceholder(picture)
            }
        }
    }

    /**
     * Result passed to loadSession's listener: LOADED for the first read since the flag was last
     * reset, ALREADY_LOADED for later reads, NOT_LOGGED when no token is stored.
     */
    enum class LoadState {
        LOADED,
        ALREADY_LOADED,
        NOT_LOGGED,
    }

    /**
     * NOT_LOGGED is reported synchronously; the other states arrive after the local user read, and
     * a read error goes to errorListener.
     */
    fun loadSession(errorListener: ((Throwable) -> Unit)? = null, loadListener: ((LoadState) -> Unit)) {
        Timber.d("loadSession")

        // Without a non-blank token no read starts and the user stream stays unset.
        if (!isLogged()) {
            Timber.d("loadSession NOT_LOGGED")

            loadListener(LoadState.NOT_LOGGED)
            return
        }

        // A new one-shot read starts on every call, even when the user stream already exists.
        val singleUser =
            StudentApplication.instance.mInteractor
                .getUserInteractor()
                .getCurrentUserFromLocal()

        val disposableUser =
            singleUser.compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({ currentUser ->
                    Timber.d("loadSession - doOnNext single currentUser: $currentUser")
                    KochavaManager.onboardingFinish(currentUser)
                    updateUserData(currentUser)
                    // Example: after login the first call reports LOADED and sets the flag, a
                    // second call reports ALREADY_LOADED, and after destroy the next call reports
                    // LOADED again.
                    if (!mIsLoaded) {
                        Timber.d("loadSession LOADED")
                        mIsLoaded = true

                        loadListener(LoadState.LOADED)
                    } else {
                        Timber.d("loadSession ALREADY_LOADED")

                        loadListener(LoadState.ALREADY_LOADED)
                    }
                    // Chat, analytics and Intercom are set up after the listener has been called,
                    // on every successful read.
                    StudentApplication.instance.streamChatManager.connectStreamClientAsync()

                    StudentApplication.instance.mixpanelManager?.initOrUpdateSuperProperties(currentUser)
                    // Intercom login happens only when the user has a non-empty hmac; the flag
                    // lets checkIntercomLogged skip a repeat.
                    if (!currentUser.intercomHmac.isNullOrEmpty()) {
                        mIsIntercomLogged = true
                        IntercomHelper.login()
                    }
                }) { throwable ->
                    Timber.e("loadSession - doOnError ${throwable.message}")
                    errorListener?.invoke(throwable)
                }
        Timber.d("loadSession add disposable $disposableUser")

        mDisposable.add(disposableUser)

        // The continuous stream is subscribed once; its updates refresh the user but never call
        // the listener, and its errors are only logged.
        if (mFlowableUser == null) {
            val flowableUser =
                StudentApplication.instance.mInteractor.getUserInteractor()
                    .observeUserFromLocal()
            Timber.d("loadSession - flowableUser")
            val disposableFlowableUser =
                flowableUser.compose(mSchedulerProvider.ioToMainFlowableScheduler())
                    .subscribe({ currentUser ->
                        Timber.d("loadSession - flowableUser doOnNext currentUser: $currentUser")
                        updateUserData(currentUser)
                    }) { throwable ->
                        Timber.e("loadSession - flowableUser doOnError ${throwable.message}")
                    }
            Timber.d("loadSession flowableUser add disposable $disposableFlowableUser")

            mDisposable.add(disposableFlowableUser)
            mFlowableUser = flowableUser
        }
    }

    private fun updateUserData(user: User) {
        Timber.d("updateUserData")

        // Every user update also refreshes the Sentry user with the full name and id.
        Sentry.setUser(
            io.sentry.protocol.User().apply {
                name = "${user.firstName} ${user.lastName}"
                id = user.id.toString()
            },
        )
        setCurrentUser(user)

        // An existing placeholder stays unchanged because forceUpdate defaults to false.
        initProfilePicture(user)
    }

    fun isLogged(): Boolean {
        // Blank tokens count as logged out, so "" or "  " give false.
        return !currentCredentialConfig?.userToken.isNullOrBlank()
    }

    fun checkIntercomLogged(user: User) {
        // Logs into Intercom only when loadSession has not already done so and the hmac is
        // non-empty; the flag is not set here.
        if (!mIsIntercomLogged && user.intercomHmac.isNotEmpty()) {
            IntercomHelper.login()
        }
    }
}

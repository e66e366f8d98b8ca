/*
 * Builds the data repositories that interactors share, and provides a helper that merges a
 * database stream and a network call into one stream of loading, success and error states.
 * Subclasses get the repositories as protected members. Most are built when the object is
 * constructed, and the rest on first access through lazy delegates. In manageNetworkCallWithCache,
 * one shared database connection feeds two branches: one for the first read and one for later
 * updates. A successful network result reaches callers only after persist writes it and the
 * database emits again, while failures become Error states carrying the last cached row.
 */
package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.repository.AddressDataRepository
import io.ralsavio.job.data.repository.AdministrativeDataRepository
import io.ralsavio.job.data.repository.HardSkillsDataRepository
import io.ralsavio.job.data.repository.JobOfferDataRepository
import io.ralsavio.job.data.repository.LoginDataRepository
import io.ralsavio.job.data.repository.MediaDataRepository
import io.ralsavio.job.data.repository.MonthlyInvoiceDataRepository
import io.ralsavio.job.data.repository.MotivationLevelDataRepository
import io.ralsavio.job.data.repository.OperationsDataRepository
import io.ralsavio.job.data.repository.SignupOnboardingDataRepository
import io.ralsavio.job.data.repository.StudentPrefDataRepository
import io.ralsavio.job.data.repository.UserDataRepository
import io.ralsavio.job.data.repository.UserJobDataRepository
import io.ralsavio.job.data.repository.WalletOperationsDataRepository
import io.ralsavio.job.domain.mapper.address.AddressDataDbMapper
import io.ralsavio.job.domain.mapper.address.AddressDataToNetworkMapper
import io.ralsavio.job.domain.mapper.address.AddressesDataDbMapper
import io.ralsavio.job.domain.mapper.address.AddressesDataToNetworkMapper
import io.ralsavio.job.domain.mapper.address.DBAddressMapper
import io.ralsavio.job.domain.mapper.address.NetworkAddressMapper
import io.ralsavio.job.domain.mapper.address.NetworkAddressesMapper
import io.ralsavio.job.domain.mapper.feedback.NetworkCustomerFeedbackDataMapper
import io.ralsavio.job.domain.mapper.hardskills.DBHardSkillsDataMapper
import io.ralsavio.job.domain.mapper.hardskills.HardSkillDataDbMapper
import io.ralsavio.job.domain.mapper.hardskills.HardSkillUserSchoolToNetworkMapper
import io.ralsavio.job.domain.mapper.hardskills.HardSkillsDataDbMapper
import io.ralsavio.job.domain.mapper.hardskills.HardSkillsValidationsToNetworkMapper
import io.ralsavio.job.domain.mapper.hardskills.NetworkExperienceTypesMapper
import io.ralsavio.job.domain.mapper.hardskills.NetworkHardSkillsChoiceMapper
import io.ralsavio.job.domain.mapper.hardskills.NetworkHardSkillsMapper
import io.ralsavio.job.domain.mapper.hardskills.NetworkHardSkillsSchoolsMapper
import io.ralsavio.job.domain.mapper.joboffer.DBJobOfferDeclineMapper
import io.ralsavio.job.domain.mapper.joboffer.JobOfferAcceptMapper
import io.ralsavio.job.domain.mapper.joboffer.JobOfferDeclineToDbMapper
import io.ralsavio.job.domain.mapper.joboffer.NetworkJobOfferAcceptAnswerMapper
import io.ralsavio.job.domain.mapper.joboffer.NetworkJobOfferDetailMapper
import io.ralsavio.job.domain.mapper.joboffer.NetworkJobOfferMapper
import io.ralsavio.job.domain.mapper.joboffer.NetworkJobOfferSlotsMapper
import io.ralsavio.job.domain.mapper.login.NetworkAccessTokenMapper
import io.ralsavio.job.domain.mapper.login.NetworkResetPasswordMapper
import io.ralsavio.job.domain.mapper.media.NetworkMediaMapper
import io.ralsavio.job.domain.mapper.monthlyinvoice.NetworkMonthlyInvoiceMapper
import io.ralsavio.job.domain.mapper.motivationlevel.DBMotivationLevelsMapper
import io.ralsavio.job.domain.mapper.motivationlevel.MotivationLevelsDataDbMapper
import io.ralsavio.job.domain.mapper.motivationlevel.NetworkMotivationLevelsMapper
import io.ralsavio.job.domain.mapper.onboarding.NetworkNationalityMapper
import io.ralsavio.job.domain.mapper.onboarding.NetworkOnboardingSummaryMapper
import io.ralsavio.job.domain.mapper.onboarding.NetworkOnboardingSummaryValidationMapper
import io.ralsavio.job.domain.mapper.onboarding.NetworkPaperTypeMapper
import io.ralsavio.job.domain.mapper.operations.GeolocationProveMapper
import io.ralsavio.job.domain.mapper.signup.NetworkSignupInterviewScheduledDataMapper
import io.ralsavio.job.domain.mapper.signup.NetworkSignupPoolDataMapper
import io.ralsavio.job.domain.mapper.signup.NetworkSignupSendCodeMapper
import io.ralsavio.job.domain.mapper.signup.SignupSendCodeToNetworkMapper
import io.ralsavio.job.domain.mapper.signup.SignupSendDataToNetworkMapper
import io.ralsavio.job.domain.mapper.studentpref.NetworkStudentLikeCustomerMapper
import io.ralsavio.job.domain.mapper.studentpref.NetworkStudentPrefMapper
import io.ralsavio.job.domain.mapper.user.DBUserMapper
import io.ralsavio.job.domain.mapper.user.NetworkUserMapper
import io.ralsavio.job.domain.mapper.user.UserDataDbMapper
import io.ralsavio.job.domain.mapper.userjob.AdditionalJobInfoStatusToNetworkMapper
import io.ralsavio.job.domain.mapper.userjob.DBUserJobDetailMapper
import io.ralsavio.job.domain.mapper.userjob.DBUserJobFinalizedMapper
import io.ralsavio.job.domain.mapper.userjob.DBUserJobInProgressMapper
import io.ralsavio.job.domain.mapper.userjob.ExpenseReportToNetworkMapper
import io.ralsavio.job.domain.mapper.userjob.NetworkReportHoursResumeMapper
import io.ralsavio.job.domain.mapper.userjob.NetworkStudentFeedbackMapper
import io.ralsavio.job.domain.mapper.userjob.NetworkUserJobDetailMapper
import io.ralsavio.job.domain.mapper.userjob.NetworkUserJobMapper
import io.ralsavio.job.domain.mapper.userjob.QuizTurnCountToNetworkMapper
import io.ralsavio.job.domain.mapper.userjob.StudentFeedbackToNetworkMapper
import io.ralsavio.job.domain.mapper.userjob.UserJobDetailDataDbMapper
import io.ralsavio.job.domain.mapper.userjob.UserJobFinalizedDataDbMapper
import io.ralsavio.job.domain.mapper.userjob.UserJobInProgressDataDbMapper
import io.ralsavio.job.domain.mapper.userjob.UserJobReportHourToNetworkMapper
import io.ralsavio.job.domain.mapper.walletoperations.DBWalletOperationDataMapper
import io.ralsavio.job.domain.mapper.walletoperations.DBWalletOperationRemoteKeysDataMapper
import io.ralsavio.job.domain.mapper.walletoperations.NetworkWalletOperationsMapper
import io.ralsavio.job.domain.mapper.walletoperations.WalletOperationsDbMapper
import io.ralsavio.job.domain.mapper.walletoperations.WalletOperationsRemoteKeysDbMapper
import java.util.concurrent.atomic.AtomicReference

/**
 * Every repository gets the same API instance. Those with local storage take their DAOs from
 * StudentApplication.getInstance().appDatabase, so the application instance and its database must
 * be reachable whenever a subclass is constructed or a lazy repository is first read.
 */
open class BaseInteractor(ralsaVioApi: RalsaVioApi) {

    /**
     * Takes only the API and two mappers, with no DAO, so building it needs no database.
     */
    protected val loginRepository = LoginDataRepository(
        ralsaVioApi = ralsaVioApi,
        networkAccessTokenMapper = NetworkAccessTokenMapper(),
        networkResetPasswordMapper = NetworkResetPasswordMapper()
    )

    /**
     * Built eagerly with the user DAO. The same four user-related mapper types are also built
     * again, as separate instances, for the wallet, signup and administrative repositories.
     */
    protected val userRepository = UserDataRepository(
        ralsaVioApi = ralsaVioApi,
        userDao = StudentApplication.getInstance().appDatabase.userDao(),
        networkUserDataMapper = NetworkUserMapper(),
        dbUserDataMapper = DBUserMapper(),
        userDataDBMapper = UserDataDbMapper(),
        networkCustomerFeedbackDataMapper = NetworkCustomerFeedbackDataMapper()
    )

    /**
     * Takes three separate DAOs from the same database along with its mappers, all obtained during
     * construction.
     */
    protected val userJobRepository = UserJobDataRepository(
        ralsaVioApi = ralsaVioApi,
        userJobInProgressDao = StudentApplication.getInstance().appDatabase.userJobInProgressDao(),
        userJobFinalizedDao = StudentApplication.getInstance().appDatabase.userJobFinalizedDao(),
        userJobDetailDao = StudentApplication.getInstance().appDatabase.userJobDetailDao(),
        networkUserJobDataMapper = NetworkUserJobMapper(),
        dbUserJobInProgressDataMapper = DBUserJobInProgressMapper(),
        dbUserJobFinalizedDataMapper = DBUserJobFinalizedMapper(),
        userJobDataInProgressDBMapper = UserJobInProgressDataDbMapper(),
        userJobFinalizedDataDbMapper = UserJobFinalizedDataDbMapper(),
        networkUserJobDetailMapper = NetworkUserJobDetailMapper(),
        dbUserJobDetailMapper = DBUserJobDetailMapper(),
        userJobDetailDataDbMapper = UserJobDetailDataDbMapper(),
        additionalJobInfoMapper = AdditionalJobInfoStatusToNetworkMapper(),
        expenseReportMapper = ExpenseReportToNetworkMapper(),
        studentFeedbackMapper = StudentFeedbackToNetworkMapper(),
        networkStudentFeedbackMapper = NetworkStudentFeedbackMapper(),
        quizTurnCountToNetworkMapper = QuizTurnCountToNetworkMapper(),
        userJobReportHourToNetworkMapper = UserJobReportHourToNetworkMapper()
    )

    /**
     * Built eagerly, so the job offer decline DAO is requested as soon as the interactor is
     * constructed.
     */
    protected val jobOfferRepository = JobOfferDataRepository(
        ralsaVioApi = ralsaVioApi,
        jobOfferDeclineDao = StudentApplication.getInstance().appDatabase.jobOfferDeclineDao(),
        networkJobOfferMapper = NetworkJobOfferMapper(),
        networkJobOfferDetailMapper = NetworkJobOfferDetailMapper(),
        networkJobOfferSlotsMapper = NetworkJobOfferSlotsMapper(),
        networkJobOfferAcceptAnswerMapper = NetworkJobOfferAcceptAnswerMapper(),
        jobOfferAcceptMapper = JobOfferAcceptMapper(),
        jobOfferDeclineToDbMapper = JobOfferDeclineToDbMapper(),
        dbJobOfferDeclineMapper = DBJobOfferDeclineMapper()
    )

    /**
     * Network-only, and it gets its own NetworkUserJobDetailMapper instance, separate from the one
     * handed to userJobRepository.
     */
    protected val operationsRepository = OperationsDataRepository(
        ralsaVioApi = ralsaVioApi,
        networkUserJobDetailMapper = NetworkUserJobDetailMapper(),
        geolocationProveMapper = GeolocationProveMapper(),
        networkReportHoursResumeMapper = NetworkReportHoursResumeMapper()
    )

    /**
     * Network-only, with a single mapper.
     */
    protected val monthlyInvoiceRepository = MonthlyInvoiceDataRepository(
        ralsaVioApi = ralsaVioApi,
        networkMonthlyInvoiceMapper = NetworkMonthlyInvoiceMapper()
    )

    /**
     * Built eagerly with the address DAO and its mappers.
     */
    protected val addressRepository = AddressDataRepository(
        ralsaVioApi = ralsaVioApi,
        addressDao = StudentApplication.getInstance().appDatabase.addressDao(),
        addressDataToNetworkMapper = AddressDataToNetworkMapper(),
        addressesToNetworkMapper = AddressesDataToNetworkMapper(),
        networkAddressDataMapper = NetworkAddressMapper(),
        networkAddressesDataMapper = NetworkAddressesMapper(),
        addressDataDBMapper = AddressDataDbMapper(),
        addressesDataDbMapper = AddressesDataDbMapper(),
        dbAddressesDataMapper = DBAddressMapper()
    )

    /**
     * Built eagerly with the motivation level DAO.
     */
    protected val motivationLevelRepository = MotivationLevelDataRepository(
        ralsaVioApi = ralsaVioApi,
        motivationLevelDao = StudentApplication.getInstance().appDatabase.motivationLevelDao(),
        networkMotivationLevelsDataMapper = NetworkMotivationLevelsMapper(),
        dbMotivationLevelsDataMapper = DBMotivationLevelsMapper(),
        motivationLevelsDataDbMapper = MotivationLevelsDataDbMapper()
    )

    protected fun getWalletOperationsDataRepository() = walletOperationsDataRepository

    /**
     * Eager like the repositories above, so both wallet DAOs are obtained during construction even
     * though subclasses may reach it through the getter function.
     */
    @get:JvmName("walletOperationsDataRepository")
    protected val walletOperationsDataRepository = WalletOperationsDataRepository(
        ralsaVioApi = ralsaVioApi,
        walletOperationDao = StudentApplication.getInstance().appDatabase.walletOperationDao(),
        walletOperationRemoteKeyDao = StudentApplication.getInstance().appDatabase.walletOperationRemoteKeyDao(),
        networkWalletOperationDataMapper = NetworkWalletOperationsMapper(),
        dbWalletOperationDataMapper = DBWalletOperationDataMapper(),
        dbWalletOperationRemoteKeysDataMapper = DBWalletOperationRemoteKeysDataMapper(),
        walletOperationsDbMapper = WalletOperationsDbMapper(),
        walletOperationsRemoteKeysDbMapper = WalletOperationsRemoteKeysDbMapper(),
        networkUserDataMapper = NetworkUserMapper(),
        dbUserDataMapper = DBUserMapper(),
        userDataDBMapper = UserDataDbMapper(),
        networkCustomerFeedbackDataMapper = NetworkCustomerFeedbackDataMapper()
    )

    protected fun getHardSkillsRepository() = hardSkillsRepository

    /**
     * The JvmName applies to the getter that the lazy delegate generates, which keeps it apart
     * from getHardSkillsRepository above.
     */
    @get:JvmName("hardSkillsRepository")
    protected val hardSkillsRepository by lazy {
        // Runs once, on the first read of hardSkillsRepository. The default lazy mode is
        // synchronized, so concurrent first reads still build one instance and request the DAO
        // only then.
        HardSkillsDataRepository(
            ralsaVioApi = ralsaVioApi,
            hardSkillsDao = StudentApplication.getInstance().appDatabase.hardSkillsDao(),
            networkHardSkillsMapper = NetworkHardSkillsMapper(),
            dbHardSkillsDataMapper = DBHardSkillsDataMapper(),
            hardSkillsDataDbMapper = HardSkillsDataDbMapper(),
            hardSkillDataDbMapper = HardSkillDataDbMapper(),
            hardSkillUserSchoolToNetworkMapper = HardSkillUserSchoolToNetworkMapper(),
            networkHardSkillsChoiceMapper = NetworkHardSkillsChoiceMapper(),
            networkHardSkillsSchoolsMapper = NetworkHardSkillsSchoolsMapper(),
            hardSkillsValidationsToNetworkMapper = HardSkillsValidationsToNetworkMapper(),
            networkExperienceTypesMapper = NetworkExperienceTypesMapper()
        )
    }

    /**
     * Lazy with no paired getter function, so its getter keeps the default JVM name.
     */
    protected val mediaRepository by lazy {
        // Network-only, so deferring it delays only the object and mapper creation.
        MediaDataRepository(
            ralsaVioApi = ralsaVioApi,
            networkMediaMapper = NetworkMediaMapper()
        )
    }

    /**
     * Same getter and JvmName pairing as for the wallet repository.
     */
    protected fun getSignupRepository() = signupRepository

    @get:JvmName("signupRepository")
    protected val signupRepository by lazy {
        // Receives the four user-related mappers but no DAO, so building it makes no database
        // request.
        SignupOnboardingDataRepository(
            ralsaVioApi = ralsaVioApi,
            signupSendCodeToNetworkMapper = SignupSendCodeToNetworkMapper(),
            signupNetworkSendCodeMapper = NetworkSignupSendCodeMapper(),
            signupSendDataToNetworkMapper = SignupSendDataToNetworkMapper(),
            networkSignupPoolDataMapper = NetworkSignupPoolDataMapper(),
            networkSignupInterviewScheduledDataMapper = NetworkSignupInterviewScheduledDataMapper(),
            networkOnboardingSummaryItemMapper = NetworkOnboardingSummaryMapper(),
            networkOnboardingSummaryValidationMapper = NetworkOnboardingSummaryValidationMapper(),
            networkUserDataMapper = NetworkUserMapper(),
            dbUserDataMapper = DBUserMapper(),
            userDataDBMapper = UserDataDbMapper(),
            networkCustomerFeedbackDataMapper = NetworkCustomerFeedbackDataMapper()
        )
    }

    /**
     * Lazy with no paired getter function, so it needs no JvmName.
     */
    protected val administrativeRepository by lazy {
        // Receives the same user-related mapper types as userRepository, as new instances, and no
        // DAO.
        AdministrativeDataRepository(
            ralsaVioApi = ralsaVioApi,
            networkPaperTypeMapper = NetworkPaperTypeMapper(),
            networkNationalityMapper = NetworkNationalityMapper(),
            networkUserDataMapper = NetworkUserMapper(),
            dbUserDataMapper = DBUserMapper(),
            userDataDBMapper = UserDataDbMapper(),
            networkCustomerFeedbackDataMapper = NetworkCustomerFeedbackDataMapper()
        )
    }

    /**
     * Same getter and JvmName pairing as for the wallet repository.
     */
    protected fun getStudentPrefRepository() = studentPrefRepository

    @get:JvmName("studentPrefRepository")
    protected val studentPrefRepository by lazy {
        // NetworkStudentPrefMapper gets its own NetworkStudentLikeCustomerMapper, and the
        // repository receives a second, separate instance of that mapper.
        StudentPrefDataRepository(
            ralsaVioApi = ralsaVioApi,
            networkStudentPrefMapper = NetworkStudentPrefMapper(NetworkStudentLikeCustomerMapper()),
            networkStudentLikeCustomerMapper = NetworkStudentLikeCustomerMapper()
        )
    }

    /**
     * States emitted by manageNetworkCallWithCache. The out variance lets a ResultState of a
     * subtype be used where one of its supertype is expected.
     */
    sealed class ResultState<out T> {
        /**
         * Emitted by the update branch for each non-empty database emission after the first, such
         * as the one that follows a persisted network result.
         */
        data class Success<T>(val data: T) : ResultState<T>()
        /**
         * Carries the first cached row while the network call runs. It is not emitted when the
         * first database read is empty.
         */
        data class Loading<T>(val data: T) : ResultState<T>()
        /**
         * lastData is whatever cachedData held when the failure was handled: the first row of the
         * latest database emission. That is null before any emission and after an empty list.
         */
        data class Error<T>(val throwable: Throwable, val lastData: T) : ResultState<T>()
    }


    /**
     * Callers rely on databaseFlowable emitting again after persist writes, because a network
     * result is never emitted directly. netSingle is subscribed only after the first database
     * emission, and at most once. An error from the database side reaches onErrorResumeNext, which
     * emits Error with the cached row. The resumed stream then continues with processor only, so
     * the database is no longer observed. Since processor has no terminal event, the stream stays
     * open without completing.
     */
    protected fun <D : Any> manageNetworkCallWithCache(
        databaseFlowable: Flowable<List<D>>,
        netSingle: Single<D>,
        persist: (D) -> Unit
    ): Flowable<ResultState<D>> {
        // Written from doOnNext and read by both error paths, which may run on different threads,
        // so the value sits in an AtomicReference.
        val cachedData = AtomicReference<D>()
        // Define intermediary processor
        val processor = PublishProcessor.create<ResultState<D>>()
        // doOnNext sits before the sharing so the cache is updated once per database emission, not
        // once per subscriber.
        val sharedDatabaseFlowable = databaseFlowable
            .doOnNext {
                // firstOrNull means an empty list resets the cache to null, so an Error raised
                // after it carries null as lastData.
                cachedData.set(it.firstOrNull())
            }
            .publish().refCount(2)

        // Both branches subscribe to one shared source. take(1) handles the first emission, and
        // skip(1) drops that same item from the update branch. This split holds only if both
        // branches are subscribed before the database first emits: refCount(2) starts the
        // database query only once both are.
        return Flowable.merge(
            // First DB emission, then the network call
            sharedDatabaseFlowable
                .take(1)
                .flatMap { list ->
                    if (list.isEmpty()) {
                        // Empty first read, so no Loading state. Example: the database emits [],
                        // the network returns X and persist writes it, then the database emits
                        // [X], and the update branch sends Success(X). The caller sees only
                        // Success(X).
                        handleNetSingle(netSingle, persist, cachedData)
                    } else {
                        // Example: the database emits [A], so the caller gets Loading(A). The
                        // network then returns B, persist writes it, the database emits [B], and
                        // the update branch sends Success(B). If the network fails instead, the
                        // caller sees Loading(A) and then Error(e, A).
                        concatJustFlowable(
                            ResultState.Loading(list.first()),
                            handleNetSingle(netSingle, persist, cachedData)
                        )
                    }
                },
            // DB updates
            sharedDatabaseFlowable
                .skip(1)
                .switchMap { list ->
                    if (list.isNotEmpty()) {
                        // switchMap drops the previous inner stream on each new list, so only the
                        // state for the latest list stays active. Every non-empty update yields
                        // Success with its first row, whether or not it came from this network
                        // call.
                        concatJustFlowable(
                            ResultState.Success(list.first()),
                            processor
                        )
                    } else {
                        // An empty update emits nothing, so the caller keeps the last state it
                        // received.
                        processor
                    }
                }
        ).onErrorResumeNext { throwable: Throwable ->
            concatJustFlowable(
                ResultState.Error(throwable, cachedData.get()),
                processor
            )
        }
    }

    /**
     * Emits d first, then everything from flowable1, which is subscribed only after d has been
     * delivered. The result completes only when flowable1 completes.
     */
    private fun <D> concatJustFlowable(d: ResultState<D>, flowable1: Flowable<ResultState<D>>) =
        Flowable.concat(
            Flowable.just(d),
            flowable1
        )

    /**
     * On success the returned Flowable emits nothing and completes. A failure in netSingle or in
     * persist becomes a single Error item holding the current cached row, followed by completion.
     * A network failure therefore never errors the merged stream and never reaches its
     * onErrorResumeNext.
     */
    private fun <D : Any> handleNetSingle(
        netSingle: Single<D>,
        persist: (D) -> Unit,
        cachedData: AtomicReference<D>
    ) =
        netSingle.toFlowable()
            .flatMap {
                // persist runs on whatever thread netSingle signals on. If it throws, the flatMap
                // fails and the onErrorReturn below turns that into an Error state, just as a
                // network failure would be.
                persist(it)
                // our database subscriptions will emit the persisted `it` for us
                Flowable.empty<ResultState<D>>()
            }
            .onErrorReturn { ResultState.Error(it, cachedData.get()) }
}

/*
 * Keeps motivation levels from two sources, the remote API and a local database reached through a
 * DAO, with three list mappers converting between network, database and domain forms.
 * getMotivationLevelsFromApi gives a one-shot Single with error mapping and retry, while
 * observeMotivationLevelsFromDb gives a Flowable of mapped DAO emissions with neither.
 * saveMotivationLevels replaces the whole stored set. Nothing here links fetching to saving; they
 * are separate calls.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.database.dao.MotivationLevelDao
import io.ralsavio.job.data.datasource.database.model.DBMotivationLevel
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMotivationLevel
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.MotivationLevelRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import timber.log.Timber

/**
 * Implementation for MotivationLevel
 */
class MotivationLevelDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val motivationLevelDao: MotivationLevelDao,
    private val networkMotivationLevelsDataMapper: Mapper<List<NetworkMotivationLevel>, List<MotivationLevel>>,
    private val dbMotivationLevelsDataMapper: Mapper<List<DBMotivationLevel>, List<MotivationLevel>>,
    private val motivationLevelsDataDbMapper: Mapper<List<MotivationLevel>, List<DBMotivationLevel>>
) : MotivationLevelRepository {

    override fun getMotivationLevelsFromApi(): Single<List<MotivationLevel>> {
        Timber.d("getMotivationLevelsFromApi")
        // Unlike the invoice repository, the whole list goes through one list mapper rather than
        // item by item.
        return ralsaVioApi.getMotivationLevels()
            .map { mapNetworkMotivationLevels(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun observeMotivationLevelsFromDb(): Flowable<List<MotivationLevel>> {
        Timber.d("observeMotivationLevelsFromDb")
        // Each list the DAO emits is mapped to domain objects; errors from the DAO are not mapped
        // or retried here.
        return motivationLevelDao.observeMotivationLevels()
            .map { mapDBMotivationLevels(it) }
    }

    /**
     * Runs synchronously on the calling thread, so it blocks until the database work ends.
     */
    override fun saveMotivationLevels(motivationLevels: List<MotivationLevel>) {
        Timber.d("saveMotivationLevels")
        // Both DAO calls share one transaction, so a failed insert rolls back the delete and the
        // table is not left empty.
        StudentApplication.getInstance().appDatabase.runInTransaction {
            // Clearing first removes levels missing from the new list, which an insert-or-update
            // alone would keep; an empty list leaves the table empty.
            motivationLevelDao.deleteAllMotivationLevels()
            motivationLevelDao.insertOrUpdateMotivationLevels(mapMotivationLevelsToDb(motivationLevels))
        }
    }

    /**
     * Map List<NetworkMotivationLevel> to List<MotivationLevel>
     */
    private fun mapNetworkMotivationLevels(networkMotivationLevels: List<NetworkMotivationLevel>): List<MotivationLevel> {
        Timber.d("mapNetworkMotivationLevels")
        return networkMotivationLevelsDataMapper.map(networkMotivationLevels)
    }

    /**
     * Map List<MotivationLevel> to List<DBMotivationLevel>
     */
    private fun mapMotivationLevelsToDb(motivationLevels: List<MotivationLevel>): List<DBMotivationLevel> {
        Timber.d("mapMotivationLevelsToDb")
        // Domain-to-database direction, used only when saving.
        return motivationLevelsDataDbMapper.map(motivationLevels)
    }

    /**
     * Map List<DBMotivationLevel> to List<MotivationLevel>
     */
    private fun mapDBMotivationLevels(dbMotivationsLevels: List<DBMotivationLevel>): List<MotivationLevel> {
        Timber.d("mapDBMotivationLevels")
        // Database-to-domain direction, applied to every emission of the observed Flowable.
        return dbMotivationLevelsDataMapper.map(dbMotivationsLevels)
    }
}

/*
 * Writes a user together with its related rows and reads back the stored user. A user is read once
 * as the first row, observed as the table changes, or counted.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.data.datasource.database.model.DBUserEditionLink
import io.ralsavio.job.data.datasource.database.model.DBUserEmbedded
import io.ralsavio.job.data.datasource.database.model.DBUserFlowStep
import io.ralsavio.job.data.datasource.database.model.DBUserQuitReason
import io.ralsavio.job.data.datasource.database.model.DBUserSettingsLink

@Dao
interface UserDao {

    /**
     * Room writes all six arguments in one transaction. Under REPLACE, each row whose key already
     * exists is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateUser(
        dbUserEmbedded: DBUserEmbedded,
        dbUserQuitReasons: List<DBUserQuitReason>,
        dbUserSettingsLinks: List<DBUserSettingsLink>,
        dbUserUserEditionLinks: List<DBUserEditionLink>,
        dbUserFlowSteps: List<DBUserFlowStep>,
        dbUserAddresses: List<DBUserAddress>
    )

    /**
     * The first stored user. On an empty table the Single fails instead of emitting.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun getCurrentUser(): Single<DBUser>

    /**
     * Emits the first row each time the user table changes. While the table is empty, Room emits
     * nothing.
     */
    @Query("SELECT * FROM user")
    fun observeUser(): Flowable<DBUser>

    /**
     * COUNT returns one row, so the list holds a single number: the count of non-null ids.
     */
    @Query("SELECT COUNT(id) FROM user")
    fun userCount(): Single<List<Int>>
}

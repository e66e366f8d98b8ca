/*
 * Room access to the hard_skills table, which the category queries treat as one record at id 0.
 * The whole record can be replaced or cleared. Each category column can also be overwritten with a
 * new list, and observers receive the table's rows after each change.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import io.ralsavio.job.data.datasource.database.model.DBHardSkill
import io.ralsavio.job.data.datasource.database.model.DBHardSkills

@Dao
interface HardSkillsDao {
    @Query("SELECT * FROM hard_skills")
    fun observeHardSkills(): Flowable<List<DBHardSkills>>

    /**
     * REPLACE swaps out the stored record with the same key, so every category column takes the
     * values of this object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateHardSkills(dbHardSkills: DBHardSkills)

    /**
     * After this delete, the per-category updates match no row and change nothing until a record
     * is inserted again.
     */
    @Query("DELETE FROM hard_skills")
    fun deleteAllHardSkills()

    /**
     * Only the row with id 0, the one record the table holds, gets this list.
     */
    @Query("UPDATE hard_skills SET language = :languages WHERE id = 0")
    fun updateLanguage(languages: List<DBHardSkill>)

    @Query("UPDATE hard_skills SET material = :materials WHERE id = 0")
    fun updateMaterial(materials: List<DBHardSkill>)

    @Query("UPDATE hard_skills SET transport = :transports WHERE id = 0")
    fun updateTransport(transports: List<DBHardSkill>)

    @Query("UPDATE hard_skills SET software = :softwares WHERE id = 0")
    fun updateSoftware(softwares: List<DBHardSkill>)

    @Query("UPDATE hard_skills SET degree = :degrees WHERE id = 0")
    fun updateDegree(degrees: List<DBHardSkill>)

    @Query("UPDATE hard_skills SET school = :schools WHERE id = 0")
    fun updateSchool(schools: List<DBHardSkill>)
}

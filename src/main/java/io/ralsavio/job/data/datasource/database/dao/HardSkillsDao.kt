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
    @Query("SELECT * FROM user_hard_skills")
    fun observeHardSkills(): Flowable<List<DBHardSkills>>

    /**
     * REPLACE swaps out the whole row, all lists included, unlike the single-column updates below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateHardSkills(dbHardSkills: DBHardSkills)

    /**
     * Clears every row. The insert after it then leaves exactly one record.
     */
    @Query("DELETE FROM user_hard_skills")
    fun deleteAllHardSkills()

    /**
     * There is no WHERE clause, so every row in user_hard_skills gets this list.
     */
    @Query("UPDATE user_hard_skills SET languages = :languages;")
    fun updateLanguage(languages: List<DBHardSkill>)

    @Query("UPDATE user_hard_skills SET materials = :materials;")
    fun updateMaterial(materials: List<DBHardSkill>)

    @Query("UPDATE user_hard_skills SET transports = :transports;")
    fun updateTransport(transports: List<DBHardSkill>)

    @Query("UPDATE user_hard_skills SET softwares = :softwares;")
    fun updateSoftware(softwares: List<DBHardSkill>)

    @Query("UPDATE user_hard_skills SET degrees = :degrees;")
    fun updateDegree(degrees: List<DBHardSkill>)

    @Query("UPDATE user_hard_skills SET schools = :schools;")
    fun updateSchool(schools: List<DBHardSkill>)
}

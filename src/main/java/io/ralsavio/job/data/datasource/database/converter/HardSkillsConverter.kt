/*
 * Stores a list of DBHardSkill as JSON text through the shared RetrofitFactory Moshi and always
 * hands back a non-null list when reading.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import io.ralsavio.job.data.datasource.database.model.DBHardSkill
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory
import timber.log.Timber

class HardSkillsConverter {

    private val jsonAdapter = RetrofitFactory.moshi.adapter<List<DBHardSkill>>(Types.newParameterizedType(List::class.java, DBHardSkill::class.java))

    @TypeConverter
    fun fromHardSkillsJson(string: String): List<DBHardSkill> {
        Timber.d("fromHardSkillsJson - json: $string")
        // Moshi cannot parse an empty string, so empty text is replaced by an empty JSON array; a
        // stored "" therefore reads as an empty list.
        val json = string.ifEmpty { "[]" }
        // orEmpty turns a null parse result into an empty list.
        return jsonAdapter.fromJson(json).orEmpty()
    }

    @TypeConverter
    fun toHardSkillsJson(dbHardSkills: List<DBHardSkill>): String {
        return jsonAdapter.toJson(dbHardSkills)
    }
}

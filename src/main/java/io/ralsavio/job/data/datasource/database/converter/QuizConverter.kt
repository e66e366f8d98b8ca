/*
 * Writes a DBUserJobDetailQuiz to JSON with the shared RetrofitFactory Moshi adapter and reads it
 * back, with a null column passing through as null.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailQuiz
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory

class QuizConverter {

    private val jsonAdapter = RetrofitFactory.moshi.adapter(DBUserJobDetailQuiz::class.java)

    @TypeConverter
    fun fromQuizJson(string: String?): DBUserJobDetailQuiz? {
        return if (string != null) jsonAdapter.fromJson(string) else null
    }

    @TypeConverter
    fun toQuizJson(dbQuiz: DBUserJobDetailQuiz?): String {
        return jsonAdapter.toJson(dbQuiz)
    }
}

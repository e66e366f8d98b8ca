/*
 * Saves a DBUserJobDetailStudentFeedback as Gson JSON text and rebuilds it when the row is read.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailStudentFeedback

class StudentFeedbackConverter {
    @TypeConverter
    fun fromStudentFeedbackJson(studentFeedback: DBUserJobDetailStudentFeedback): String {
        return Gson().toJson(studentFeedback)
    }

    @TypeConverter
    fun toStudentFeedbackJson(jsonStudentFeedback: String?): DBUserJobDetailStudentFeedback? {
        // Gson returns null for null or empty text, so the result is nullable even though writes
        // take a non-null value.
        val type = object : TypeToken<DBUserJobDetailStudentFeedback>() {}.type
        return Gson().fromJson(jsonStudentFeedback, type)
    }
}

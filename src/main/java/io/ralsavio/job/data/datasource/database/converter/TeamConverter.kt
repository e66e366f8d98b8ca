/*
 * Keeps a nullable list of DBUserJobDetailTeam in a Room column as Gson JSON text and restores it
 * on read.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailTeam

class TeamConverter {
    @TypeConverter
    fun fromTeamJson(team: List<DBUserJobDetailTeam>?): String {
        return Gson().toJson(team)
    }

    @TypeConverter
    fun toTeamJson(jsonTeam: String?): List<DBUserJobDetailTeam>? {
        // Without this TypeToken, Gson would fill the list with maps instead of
        // DBUserJobDetailTeam objects.
        val type = object : TypeToken<List<DBUserJobDetailTeam>>() {}.type
        return Gson().fromJson(jsonTeam, type)
    }
}

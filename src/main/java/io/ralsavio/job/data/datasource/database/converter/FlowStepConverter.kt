/*
 * Holds Room converters for flow-step data. A list of DBFlowStepOnboardingStep and a single
 * DBFlowStepInterstitialContent are each written as Gson JSON text and parsed back. The two pairs
 * are independent, and Room picks the method whose types match the column.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBFlowStepInterstitialContent
import io.ralsavio.job.data.datasource.database.model.DBFlowStepOnboardingStep

class FlowStepConverter {

    @TypeConverter
    fun fromOnboardingStepsJson(steps: List<DBFlowStepOnboardingStep>?): String {
        return Gson().toJson(steps)
    }

    @TypeConverter
    fun toOnboardingStepsJson(jsonOnboardingSteps: String?): List<DBFlowStepOnboardingStep>? {
        // The TypeToken carries the element type, so Gson builds DBFlowStepOnboardingStep objects
        // rather than maps.
        val type = object : TypeToken<List<DBFlowStepOnboardingStep>>() {}.type
        return Gson().fromJson(jsonOnboardingSteps, type)
    }

    @TypeConverter
    fun fromInterstitialContentJson(content: DBFlowStepInterstitialContent?): String {
        return Gson().toJson(content)
    }

    @TypeConverter
    fun toInterstitialContentJson(json: String?): DBFlowStepInterstitialContent? {
        // A single non-generic type needs no TypeToken, so the class literal is passed directly.
        return Gson().fromJson(json, DBFlowStepInterstitialContent::class.java)
    }
}

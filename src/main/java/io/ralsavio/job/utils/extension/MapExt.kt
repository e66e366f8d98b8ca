/*
 * Serialises the map with Gson, then parses that string into a JSONObject.
 */
package io.ralsavio.job.utils.extension

import com.google.gson.Gson
import org.json.JSONObject

fun Map<String, Any?>.toJson(): JSONObject = JSONObject(toJsonString())

fun Map<String, Any?>.toJsonString(): String = Gson().toJson(this)

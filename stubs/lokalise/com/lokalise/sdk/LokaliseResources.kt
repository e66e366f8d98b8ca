// Stand-in for Lokalise SDK (not served here): only what the app calls.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Answers string keys from the app's own resources, in the given locale (there are no downloaded
 * translations here). Returns null when the app has no string of that name.
 */
class LokaliseResources(private val context: Context) {

    fun getString(key: String, locale: Locale, vararg formatArgs: Any): String? {
        val resources = context.resources
        // Accepts a plain entry name ("title") or a full resource name ("pkg:string/title").
        val id = resources.getIdentifier(key, "string", context.packageName)
        if (id == 0) return null
        val config = Configuration(resources.configuration).apply { setLocale(locale) }
        val localized = context.createConfigurationContext(config).resources
        return if (formatArgs.isEmpty()) localized.getString(id) else localized.getString(id, *formatArgs)
    }
}

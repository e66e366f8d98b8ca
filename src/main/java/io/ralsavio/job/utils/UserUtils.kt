/*
 * Picks one random default profile picture entry from string-array resources, read through the
 * application's resources, and chooses the array by a gender code.
 */
package io.ralsavio.job.utils

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication

object UserUtils {

    fun getRandomPlaceholder(gender: String?) : String? {
        // Only "m" and "f" select a single array; null or any other code merges both arrays, with
        // the male entries first.
        val placeholders: Array<String>? = when(gender) {
            "m" -> {
                StudentApplication.getInstance().applicationContext.resources?.getStringArray(R.array.default_profile_picture_m)
            }
            "f" -> {
                StudentApplication.getInstance().applicationContext.resources?.getStringArray(R.array.default_profile_picture_f)
            }
            else -> {
                StudentApplication.getInstance().applicationContext.resources?.getStringArray(R.array.default_profile_picture_m)?.let { menPlaceholders ->
                    StudentApplication.getInstance().applicationContext.resources?.getStringArray(
                        R.array.default_profile_picture_f)?.let { womenPlaceholders ->
                        menPlaceholders + womenPlaceholders
                    }
                }
            }
        }

        // Null resources give null, and an empty array would make random() throw.
        return placeholders?.let { it[it.indices.random()] }
    }
}

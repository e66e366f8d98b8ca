/*
 * Adds derived values to User. picture prefers a non-empty pendingPictureUrl over pictureUrl.
 * getLocationLabel looks only at active addresses and picks a city name, a type label or a
 * gendered count label.
 */
package io.ralsavio.job.domain.entity.extension

import android.content.Context
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.utils.extension.getResourceWithGender

/**
 * Return the picture field to be used.
 */
val User.picture: String
    get() = pendingPictureUrl.takeIf { it.isNotEmpty() } ?: pictureUrl


fun User.getLocationLabel(context: Context): String? {
    val addresses = addresses
            .filter { it.active }

    // This gendered count string is the default. It stays when there are no active addresses
    // (count "0") or when several active addresses lie in different cities.
    var result: String? = R.string.location_multiple_switch_label.getResourceWithGender(context, *arrayOf("${addresses.size}"))

    if (addresses.size > 1) {
        // All active addresses in the same city: show that city instead of the count
        if (addresses.distinctBy { address -> address.city }.size == 1) {
            // If the shared city is null, the count label is kept.
            addresses.first().city?.also { result = it }
        }
    } else if (addresses.size == 1) {
        result = addresses.first().city
        if (result == null) {
            // A single address without a city gets a label for its type; any type other than
            // holiday, family or secret gets the home label.
            result =
                    when (addresses.first().type) {
                        "holiday" -> {
                            R.string.location_add_address_holiday_label.getResourceWithGender(context)
                        }
                        "family" -> {
                            R.string.location_add_address_family_label.getResourceWithGender(context)
                        }
                        "secret" -> {
                            R.string.location_add_address_secret_label.getResourceWithGender(context)
                        }
                        else -> {
                            R.string.location_add_address_home_label.getResourceWithGender(context)
                        }
                    }
        }
    }

    return result
}

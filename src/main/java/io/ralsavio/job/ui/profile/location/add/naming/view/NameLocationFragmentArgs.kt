/*
 * Carries six optional address strings (full address, street address, zip code, city, country and
 * country code) between navigation destinations, and converts them to and from a Bundle or a
 * SavedStateHandle. Both writers use the same six keys as both readers, so a value written by
 * toBundle comes back from fromBundle, and one written by toSavedStateHandle comes back from
 * fromSavedStateHandle. Any key missing from the source gives null for that field, just as the
 * constructor defaults do.
 */
package io.ralsavio.job.ui.profile.location.add.naming.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field is nullable and defaults to null, so an instance can hold only some parts of an
 * address; as a data class, two instances with the same six strings are equal.
 */
data class NameLocationFragmentArgs constructor(
    val fullAddress: String? = null,
    val address: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null field is still stored under its key, so containsKey later finds it and getString
        // gives the null back.
        result.putString("fullAddress", this.fullAddress)
        result.putString("address", this.address)
        result.putString("zipCode", this.zipCode)
        result.putString("city", this.city)
        result.putString("country", this.country)
        result.putString("countryCode", this.countryCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Null values are stored under their keys too, so contains() in fromSavedStateHandle is
        // true for every field written here.
        result.set("fullAddress", this.fullAddress)
        result.set("address", this.address)
        result.set("zipCode", this.zipCode)
        result.set("city", this.city)
        result.set("country", this.country)
        result.set("countryCode", this.countryCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NameLocationFragmentArgs {
            // The bundle uses this class's loader when it unparcels its contents, and it is set
            // before any key is read.
            bundle.classLoader = NameLocationFragmentArgs::class.java.classLoader
            val __fullAddress : String?
            if (bundle.containsKey("fullAddress")) {
                __fullAddress = bundle.getString("fullAddress")
            } else {
                __fullAddress = null
            }
            val __address : String?
            if (bundle.containsKey("address")) {
                __address = bundle.getString("address")
            } else {
                __address = null
            }
            val __zipCode : String?
            if (bundle.containsKey("zipCode")) {
                __zipCode = bundle.getString("zipCode")
            } else {
                __zipCode = null
            }
            val __city : String?
            if (bundle.containsKey("city")) {
                __city = bundle.getString("city")
            } else {
                __city = null
            }
            val __country : String?
            if (bundle.containsKey("country")) {
                __country = bundle.getString("country")
            } else {
                __country = null
            }
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
            } else {
                __countryCode = null
            }
            // The arguments are positional and must follow the constructor's order: full address,
            // address, zip code, city, country, country code.
            return NameLocationFragmentArgs(__fullAddress, __address, __zipCode, __city,
                        __country, __countryCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NameLocationFragmentArgs {
            val __fullAddress : String?
            if (savedStateHandle.contains("fullAddress")) {
                __fullAddress = savedStateHandle["fullAddress"]
            } else {
                __fullAddress = null
            }
            val __address : String?
            if (savedStateHandle.contains("address")) {
                __address = savedStateHandle["address"]
            } else {
                __address = null
            }
            val __zipCode : String?
            if (savedStateHandle.contains("zipCode")) {
                __zipCode = savedStateHandle["zipCode"]
            } else {
                __zipCode = null
            }
            val __city : String?
            if (savedStateHandle.contains("city")) {
                __city = savedStateHandle["city"]
            } else {
                __city = null
            }
            val __country : String?
            if (savedStateHandle.contains("country")) {
                __country = savedStateHandle["country"]
            } else {
                __country = null
            }
            val __countryCode : String?
            if (savedStateHandle.contains("countryCode")) {
                __countryCode = savedStateHandle["countryCode"]
            } else {
                __countryCode = null
            }
            return NameLocationFragmentArgs(__fullAddress, __address, __zipCode, __city,
                        __country, __countryCode)
        }
    }
}

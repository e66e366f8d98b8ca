/*
 * Reads address parts out of a Places SDK Place. Each getter scans the place's address components
 * for the first one tagged with a given type and returns its name, or its short name for the
 * country code. Every lookup returns null when the place has no address components or none carries
 * that type.
 */
package io.ralsavio.job.utils.extension

import com.google.android.libraries.places.api.model.Place

const val TYPE_STREET_NAME = "route"
const val TYPE_STREET_NUMBER = "street_number"
const val TYPE_ZIP_CODE = "postal_code"
const val TYPE_CITY = "locality"
const val TYPE_COUNTRY = "country"

fun Place.getStreet(): String? {
  // When a street number is found it goes before the name, for example "12" and "Main St" become
  // "12 Main St"; otherwise the bare street name is returned, which may itself be null.
  return (this.getStreetNumber()?.let { "$it ${getStreetName()}" } ?: getStreetName())
}
fun Place.getStreetNumber(): String? {
  return this.addressComponents?.asList()?.firstOrNull { it.types.contains(TYPE_STREET_NUMBER)}?.name
}
fun Place.getStreetName(): String? {
  return this.addressComponents?.asList()?.firstOrNull { it.types.contains(TYPE_STREET_NAME)}?.name
}
fun Place.getZipCode(): String? {
  return this.addressComponents?.asList()?.firstOrNull { it.types.contains(TYPE_ZIP_CODE)}?.name
}
fun Place.getCity(): String? {
  return this.addressComponents?.asList()?.firstOrNull { it.types.contains(TYPE_CITY)}?.name
}
fun Place.getCountry(): String? {
  return this.addressComponents?.asList()?.firstOrNull { it.types.contains(TYPE_COUNTRY)}?.name
}
fun Place.getCountryCode(): String? {
  // Same lookup as getCountry, but takes shortName, the abbreviated form of the country component.
  return this.addressComponents?.asList()?.firstOrNull { it.types.contains(TYPE_COUNTRY)}?.shortName
}

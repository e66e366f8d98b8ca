/*
 * Holds a latitude, longitude and address, and lets them be passed between Android components by
 * writing them into a Parcel.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Coordinate(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = ""
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel): Coordinate {
            // Reads the fields back in the order writeToParcel wrote them: latitude, then
            // longitude, then address.
            return Coordinate(parcel.readDouble(), parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Coordinate?> {
            return arrayOfNulls(size)
        }
    }
}

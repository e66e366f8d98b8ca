package io.ralsavio.job.domain.parceler

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.json.JSONObject

/**
 * Writes the JSONObject as its JSON text, and create parses it back with JSONObject, so both sides
 * must keep using the same text form.
 */
object JSONObjectClassParceler : Parceler<JSONObject> {

  override fun create(parcel: Parcel): JSONObject =
    JSONObject(parcel.readString())

  override fun JSONObject.write(parcel: Parcel, flags: Int) {
    parcel.writeString(this.let {
      it.toString()
    })
  }

}

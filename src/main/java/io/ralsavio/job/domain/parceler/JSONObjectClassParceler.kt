package io.ralsavio.job.domain.parceler

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parceler
import org.json.JSONObject

/**
 * Writes the JSONObject as a Gson string, and create parses it back through Gson, so both sides
 * must keep using Gson.
 */
object JSONObjectClassParceler : Parceler<JSONObject> {

  override fun create(parcel: Parcel): JSONObject =
    Gson().fromJson<JSONObject>(
      parcel.readString(), object : TypeToken<JSONObject>() {

      }.type
    )

  override fun JSONObject.write(parcel: Parcel, flags: Int) {
    parcel.writeString(this.let {
      Gson().toJson(it)
    })
  }

}

/*
 * Looks up strings by resource name, with a gender variant chosen from the current session user.
 * getResourceWithGender turns an id into its resource name and passes it to getLabelValue.
 * getLabelValue resolves the base name and, for gender "m" or "f", tries the name plus "_male" or
 * "_female", keeping that variant only if it resolved. getResourceByName uses the bundled string
 * when the name exists and otherwise asks Lokalise.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import androidx.annotation.StringRes
import com.lokalise.sdk.LokaliseResources
import io.ralsavio.job.data.session.StudentSession
import java.util.Locale

private const val STRING = "string"
private const val MALE_SUFFIX = "_male"
private const val FEMALE_SUFFIX = "_female"
fun @receiver:StringRes Int.getResourceWithGender(context: Context, vararg values: String?): String {
  val name = context.resources.getResourceName(this)
  return name.getLabelValue(context, *values)
}

fun String.getResourceByName(context: Context, vararg values: String?): String {
  val packageName = context.packageName
  val resId = context.resources.getIdentifier(this, STRING, packageName)
  // A bundled resource forces this to empty so the local string wins; unknown names go to
  // Lokalise, with each value passed through toString.
  var lokaliseValue = if (resId != 0) {
    ""
  } else {
    LokaliseResources(context).getString(this, Locale.getDefault(), *values.map { it.toString() }.toTypedArray()) ?: ""
  }
  return when {
    lokaliseValue.isNotEmpty() -> lokaliseValue
    resId != 0 -> {
      var result = this
      try {
        // If formatting throws, the name itself is returned.
        result = context.getString(resId, *values)
      } catch (error: Exception) {}
      result
    }
    else -> this
  }
}

fun String.getLabelValue(context: Context, vararg values: String?): String {
  var defaultValue = this.getResourceByName(context, *values)
  val suffix: String? = when {
    StudentSession.currentUser?.gender == "m" -> "$this$MALE_SUFFIX"
    StudentSession.currentUser?.gender == "f" -> "$this$FEMALE_SUFFIX"
    else -> null
  }
  suffix?.let {
    var newString = it.getResourceByName(context, *values)
    // An empty result, or one equal to the suffixed name, means no variant was found, so the base
    // value is kept; for example "greeting" for gender "f" tries "greeting_female".
    if (newString.isEmpty() || newString == it) {
      newString = defaultValue
    }
    defaultValue = newString ?: defaultValue
  }
  return defaultValue
}

/*
 * Wraps SharedPreferences in operators so callers write prefs[key] = value and read
 * prefs.get<T>(key) or getParcelable. Each write picks the Editor put method from the value's
 * runtime type and commits with apply. Parcelables and null are stored as Gson JSON strings and
 * are read back through getParcelable.
 */
package io.ralsavio.job.data.helper

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object SharedPrefHelper {

    fun customPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

	/**
	 * Each write gets its own editor and apply, and the argument-less edit() inside resolves to
	 * the platform member rather than this overload.
	 */
	private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    fun SharedPreferences.clear() {
        edit().clear().apply()
    }

    fun SharedPreferences.remove(key: String) {
        edit().remove(key).apply()
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        // Branches are tried in order. Null is written as Gson's JSON for null, and unlisted types
        // such as Double reach else and throw.
        when (value) {
            null -> edit { it.putParcelable(key, null) }
            is String? -> edit { it.putString(key, value) }
            is Parcelable? -> edit { it.putParcelable(key, value) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * The same writes called on the helper itself: SharedPrefHelper[prefs, key] = value.
     */
    @JvmName("setValue")
    operator fun set(prefs: SharedPreferences, key: String, value: Any?) = prefs.set(key, value)

    @JvmName("clearAll")
    fun clear(prefs: SharedPreferences) = prefs.clear()

    @JvmName("removeKey")
    fun remove(prefs: SharedPreferences, key: String) = prefs.remove(key)

    // Parcelables are stored as their Gson JSON string
    private fun SharedPreferences.Editor.putParcelable(key: String, parcelable: Parcelable?) {
        putString(key, Gson().toJson(parcelable))
    }

    /**
     * A missing key falls back to defaultValue or, when that is null, to -1, false or -1f, while a
     * missing String gives null.
     */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        return when (T::class) {
			    String::class -> getString(key, defaultValue as? String) as T?
			    Int::class -> getInt(key, (defaultValue as? Int) ?: -1) as T?
			    Boolean::class -> getBoolean(key, (defaultValue as? Boolean) ?: false) as T?
			    Float::class -> getFloat(key, (defaultValue as? Float) ?: -1f) as T?
			    Long::class -> getLong(key, (defaultValue as? Long) ?: -1) as T?
			    else -> throw UnsupportedOperationException("SharedPreferences.get ${T::class} Not yet implemented")
        }
    }

    inline fun <reified T : Parcelable> SharedPreferences.getParcelable(key: String, parcelable: T?): T? {
        val string = getString(key, null)
        return try {
            if (string != null) {
                // A value stored by set(key, null) is the JSON text for null, so parsing it here
                // returns null.
                Gson().fromJson(string, T::class.java)
            } else {
                parcelable
            }
        } catch (e: JsonSyntaxException) {
            parcelable
        }
    }
}

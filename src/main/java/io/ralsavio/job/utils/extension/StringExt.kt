/*
 * Extension helpers that reshape strings: capitalizing the first letter of the text or of each
 * space-separated word, dropping trailing zeros after a decimal point, swapping dots for commas,
 * parsing JSON text into a map or JSONObject through Gson, and counting words and non-space
 * characters.
 */
package io.ralsavio.job.utils.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

const val PERCENT = "%"
const val COMMA_CHAR = ','
const val COMMA = ","
const val BREAK_LINE = "\n"
const val SPACE = " "
const val WHITESPACE = " "
const val EXCLAMATION_MARK = "!"
const val QUESTION_MARK = "?"
const val AMPERSAND = "&"
const val DASH_WITH_SPACE = " - "
const val PLUS = "+"
const val AT_SIGN = "@"
const val DOT = "."
const val DOT_CHAR = '.'
const val THREE_DOTS = "..."
const val SPACE_WITH_REGEX = "\\s"
const val SLASH = "/"
const val TILDE = "\u2248"

fun String.capitalizeFirstLetter(): String =
    if (isEmpty()) {
        this
    } else {
        val length = length
        val firstLetterCapitalized = this[0]
        // If the first character is already title case, the receiver is returned unchanged.
        // Otherwise its title-case form is joined to the rest, so "hello" becomes "Hello".
        if (firstLetterCapitalized.isTitleCase()) this
        else StringBuilder(length).append(firstLetterCapitalized.titlecaseChar()).append(substring(1)).toString()
    }

/**
 * The split is only on single spaces, so double spaces give empty pieces that are kept and
 * rejoined. trimEnd then removes trailing spaces, so "ab " becomes "Ab".
 */
fun String.capitalizeFirstLetterOfEachWord(): String =
    split(SPACE).joinToString(separator = SPACE) { string -> string.capitalizeFirstLetter() }.trimEnd()


fun String.trimTrailingZero(): String {
    var trimmedString = this
    // Only text containing a dot is changed, so "100" keeps its zeros. "24.500" becomes "24.5",
    // and "24.0" first becomes "24." and then "24".
    if (this.indexOf(DOT) >= 0) {
        // remove trailing zero(s)
        trimmedString = trimmedString.replace("0*$".toRegex(), "")
        // remove dot if it is at the end of the string (for example 24. is transformed in 24)
        trimmedString = trimmedString.replace("\\.$".toRegex(), "")
    }
    return trimmedString
}

fun String.toJson(): JSONObject {
    return this.toMap().toJson()
}

fun String.toMap(): Map<String, Any> {
    // When Gson yields null, an empty HashMap is returned in its place.
    return Gson().fromJson<Map<String, Any>>(
        this,
        object : TypeToken<Map<String, Any>>() {}.type
    ) ?: HashMap<String, Any>()
}

fun String.replaceDotByComma(): String = replace("${DOT}", COMMA)

fun String?.fillIfItsNull() : String = this ?: ""

fun String.countWords(): Int {
    val trimmedStr = this.trim()
    // Splitting trimmed text on runs of whitespace means an empty or blank string still counts as
    // one word, because the split gives [""].
    val words = trimmedStr.split("\\s+".toRegex())
    return words.size
}

fun String.countChar(): Int {
    val trimmedStr = this.trim()
    // Only plain spaces are removed, so tabs and newlines inside the text still count as
    // characters.
    val str = trimmedStr.replace(SPACE, "")
    return str.length
}

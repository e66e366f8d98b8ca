// Stand-in for Stream Chat client models (not served here): only what the app calls.
package io.getstream.chat.android.models.querysort

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters

interface QuerySorter<T> {
    val comparator: Comparator<in T>
}

/** Sorts channels by named fields: "last_message_at", "created_at", "name", or an extra data key. */
class QuerySortByField<T : Any> private constructor(private val fields: List<Pair<String, Boolean>>) : QuerySorter<T> {

    fun asc(fieldName: String): QuerySortByField<T> = QuerySortByField(fields + (fieldName to true))

    fun desc(fieldName: String): QuerySortByField<T> = QuerySortByField(fields + (fieldName to false))

    override val comparator: Comparator<in T> = Comparator { a, b ->
        for ((name, ascending) in fields) {
            val r = compareValues(key(a, name), key(b, name))
            if (r != 0) return@Comparator if (ascending) r else -r
        }
        0
    }

    private fun key(item: T, name: String): Comparable<*>? {
        // An item that is not a Channel gets a null key for every field here, unlike Stream Chat,
        // which reads the named field from any type.
        val channel = item as? Channel ?: return null
        return when (name) {
            "last_message_at" -> channel.lastMessageAt ?: channel.createdAt
            "created_at" -> channel.createdAt
            else -> Filters.fieldValue(channel, name)?.toString()
        }
    }

    companion object {
        @JvmStatic
        fun <T : Any> ascByName(fieldName: String): QuerySortByField<T> = QuerySortByField<T>(emptyList()).asc(fieldName)

        @JvmStatic
        fun <T : Any> descByName(fieldName: String): QuerySortByField<T> = QuerySortByField<T>(emptyList()).desc(fieldName)
    }
}

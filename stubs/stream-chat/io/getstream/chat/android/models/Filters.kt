// Stand-in for Stream Chat client models (not served here): only what the app calls.
package io.getstream.chat.android.models

/** A channel filter; ChatClient applies it to the channels it holds. */
class FilterObject internal constructor(private val test: (Channel) -> Boolean) {
    fun matches(channel: Channel): Boolean = test(channel)
}

object Filters {
    @JvmStatic
    fun neutral(): FilterObject = FilterObject { true }

    /** Equal to the value; for "members", the member user ids contain it. */
    @JvmStatic
    fun eq(fieldName: String, value: Any): FilterObject = FilterObject { channel ->
        when (val field = fieldValue(channel, fieldName)) {
            is Collection<*> -> field.any { same(it, value) }
            else -> same(field, value)
        }
    }

    @JvmStatic
    fun `in`(fieldName: String, values: List<Any>): FilterObject = FilterObject { channel ->
        when (val field = fieldValue(channel, fieldName)) {
            is Collection<*> -> field.any { f -> values.any { same(f, it) } }
            else -> values.any { same(field, it) }
        }
    }

    @JvmStatic
    fun and(vararg filters: FilterObject): FilterObject = FilterObject { c -> filters.all { it.matches(c) } }

    @JvmStatic
    fun or(vararg filters: FilterObject): FilterObject = FilterObject { c -> filters.any { it.matches(c) } }

    private fun same(a: Any?, b: Any?): Boolean = a != null && b != null && a.toString() == b.toString()

    internal fun fieldValue(channel: Channel, fieldName: String): Any? = when (fieldName) {
        "type" -> channel.type
        "id" -> channel.id
        "cid" -> channel.cid
        "name" -> channel.name
        "members" -> channel.members.map { it.user.id }
        else -> channel.extraData[fieldName]
    }
}

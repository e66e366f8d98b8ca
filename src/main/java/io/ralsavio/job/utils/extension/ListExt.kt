/*
 * List helpers for concatenating, set-based filtering, selector-based subtraction and two equality
 * checks, one by position and one ignoring order.
 */
package io.ralsavio.job.utils.extension

fun <T> concatenate(vararg lists: List<T>): List<T> = lists.toList().flatten()

fun <T> Collection<T>.filterNotIn(collection: Collection<T>): Collection<T> {
    val set = collection.toSet()
    return filterNot { element ->
        element in set
    }
}

/**
 * Each element is kept only if no element of elements gives the same selector result, so the cost
 * is size times elements.size.
 */
fun <T, R> Collection<T>.minusList(elements: Collection<T>, selector: (T) -> R): List<T> {
    return filter { obj ->
        elements.none { selector(it) == selector(obj) }
    }
}

fun <T> List<T>.toArrayList() = ArrayList(this)

infix fun <T> List<T>.isEqual(second: List<T>): Boolean {
    if (this.size != second.size) {
        return false
    }

    forEachIndexed { index, string ->
        second[index]?.let {
            if (!it.equals(string)) {
                return false
            }
        }
    }
    return true
}
/**
 * Only sizes and distinct members are compared, so [a, a, b] and [a, b, b] give true.
 */
fun <T> List<T>.equalsIgnoreOrder(other: List<T>) = this.size == other.size && this.toSet() == other.toSet()

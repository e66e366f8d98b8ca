package io.ralsavio.job.utils

/**
 * Lazily builds one instance from the first argument; later arguments are ignored.
 */
open class SingletonHolder<out T : Any, in A>(private val constructor: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: constructor(arg).also { instance = it }
        }
}

// Stand-in for Stream Chat client (not served here): only what the app calls.
package io.getstream.chat.android.client.call

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** A deferred client request: execute() runs it here, enqueue() on a worker with the result on the main thread. */
class Call<T> internal constructor(private val work: () -> T) {

    fun execute(): Result<T> = runCatching(work)

    fun enqueue(callback: (Result<T>) -> Unit = {}) {
        WORKERS.execute {
            val result = execute()
            Handler(Looper.getMainLooper()).post { callback(result) }
        }
    }

    private companion object {
        val WORKERS = Executors.newCachedThreadPool { r -> Thread(r, "chat-client").apply { isDaemon = true } }
    }
}

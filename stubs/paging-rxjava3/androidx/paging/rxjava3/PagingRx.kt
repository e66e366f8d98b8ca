// Stand-in for androidx.paging:paging-rxjava3 (not served here): only what the app calls.
package androidx.paging.rxjava3

import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable

/** RxJava 3 forms of paging-common's Flow operators. */
object PagingRx {
    /**
     * Shares the loaded pages of the stream in the scope, so a new subscriber gets the pages
     * already loaded; the cache ends when the scope is cancelled.
     */
    @JvmStatic
    fun <T : Any> cachedIn(flowable: Flowable<PagingData<T>>, scope: CoroutineScope): Flowable<PagingData<T>> =
        flowable.asFlow().cachedIn(scope).asFlowable()
}

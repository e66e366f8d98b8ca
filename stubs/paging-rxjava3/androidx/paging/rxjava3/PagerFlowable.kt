// Stand-in for androidx.paging:paging-rxjava3 (not served here): only what the app calls.
package androidx.paging.rxjava3

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable

/** The Pager's stream of PagingData as a Flowable. */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.asFlowable()

// Stand-in for androidx.paging:paging-rxjava3 (not served here): only what the app calls.
package androidx.paging.rxjava3

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** A RemoteMediator whose loads are written as Singles. */
@OptIn(ExperimentalPagingApi::class)
abstract class RxRemoteMediator<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {

    /** Loads the page for the load type and stores it; the result tells whether paging ended. */
    abstract fun loadSingle(loadType: LoadType, state: PagingState<Key, Value>): Single<MediatorResult>

    final override suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult =
        loadSingle(loadType, state).await()
}

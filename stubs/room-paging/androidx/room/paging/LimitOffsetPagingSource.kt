// Stand-in for androidx.room:room-paging (not served here in a version that fits room-runtime 2.6.1): only what the app calls.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Pages a Room query by LIMIT/OFFSET. Keys are row offsets. Any write to one of the tables
 * invalidates the source, so the Pager builds a new one and reloads.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }
    private val registered = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override val jumpingSupported: Boolean
        get() = true

    /** Turns the rows under the cursor into items. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            // Every load counts the rows and reads its page inside one transaction in this stub.
            // Room's LimitOffsetPagingSource counts only on its first load and reuses that total
            // for later pages, which it reads outside a transaction.
            val result = db.runInTransaction(Callable { loadPage(params) })
            if (invalid) LoadResult.Invalid() else result
        }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val count = countRows()
        val key = params.key ?: 0
        val limit: Int
        val offset: Int
        when (params) {
            is LoadParams.Prepend -> {
                limit = minOf(key, params.loadSize)
                offset = key - limit
            }
            is LoadParams.Append -> {
                limit = params.loadSize
                offset = key
            }
            else -> {
                limit = params.loadSize
                offset = if (key >= count) maxOf(0, count - limit) else maxOf(0, key)
            }
        }
        val data = queryRows(limit, offset)
        val end = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset <= 0) null else offset,
            nextKey = if (end >= count || data.isEmpty()) null else end,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - end),
        )
    }

    private fun countRows(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryRows(limit: Int, offset: Int): List<Value> {
        if (limit <= 0) return emptyList()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Reloads around the anchor: half a first load before it. */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}

/*
 * Stores and reads channel query records in the stream_channel_query table through Room, turning
 * the filter, sort and channel id list into strings on the way in and back into objects on the way
 * out. Each of insert, deleteAll and select runs its SQL inside a database transaction through
 * CoroutinesRoom.execute. When a Sentry span is active, each also records its work as a child
 * span, which is marked OK only after success and finished in every case. The constructor builds
 * the insertion adapter and the shared delete statement once. The three converter fields serve
 * both the write path and the read path.
 */
package io.getstream.chat.android.offline.repository.domain.queryChannels.internal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.querysort.QuerySorter;
import io.getstream.chat.android.offline.repository.database.converter.internal.FilterObjectConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ListConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.QuerySortConverter;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueryChannelsDao_Impl implements QueryChannelsDao {
  private final RoomDatabase __db;

  // Its SQL uses INSERT OR REPLACE, so a row whose unique key already exists is overwritten
  // instead of making the insert fail.
  private final EntityInsertionAdapter<QueryChannelsEntity> __insertionAdapterOfQueryChannelsEntity;

  private final FilterObjectConverter __filterObjectConverter = new FilterObjectConverter();

  private final QuerySortConverter __querySortConverter = new QuerySortConverter();

  private final ListConverter __listConverter = new ListConverter();

  // The DELETE is compiled once and then reused: each deleteAll call acquires it and must release
  // it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QueryChannelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueryChannelsEntity = new EntityInsertionAdapter<QueryChannelsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stream_channel_query` (`id`,`filter`,`querySort`,`cids`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueryChannelsEntity value) {
        // Bind positions 1 to 4 follow the column order in the INSERT text, so adding a column
        // means changing both the query and these indexes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // Whenever a converter returns null, the matching column is bound as SQL NULL rather than
        // given an empty string.
        _tmp = __filterObjectConverter.objectToString(value.getFilter());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __querySortConverter.objectToString(value.getQuerySort());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __listConverter.stringListToString(value.getCids());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stream_channel_query";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final QueryChannelsEntity queryChannelsEntity,
      final Continuation<? super Unit> continuation) {
    // The true argument tells Room the work is transactional, and the callable result of Unit is
    // handed back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan gives the current span or null, so without active tracing no child span
        // is created and every later span call is skipped.
        ISpan span =  Sentry.getSpan();
        ISpan transaction = null;
        if (span != null) {
          transaction = span.startChild("db.sql.room", "io.getstream.chat.android.offline.repository.domain.queryChannels.internal.QueryChannelsDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfQueryChannelsEntity.insert(queryChannelsEntity);
          // Marking success before endTransaction is what commits the insert. If the insert
          // throws, the finally block ends the transaction without a commit and the span finishes
          // with no OK status.
          __db.setTransactionSuccessful();
          if (transaction != null) {
            transaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (transaction != null) {
            transaction.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan span =  Sentry.getSpan();
        ISpan transaction = null;
        if (span != null) {
          transaction = span.startChild("db.sql.room", "io.getstream.chat.android.offline.repository.domain.queryChannels.internal.QueryChannelsDao");
        }
        // The statement is acquired before the transaction begins and released last in the finally
        // block, so it goes back to the shared holder even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The number of affected rows is not used, and clearing an already empty table still
          // succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (transaction != null) {
            transaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (transaction != null) {
            transaction.finish();
          }
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object select(final String cid, final Continuation<? super QueryChannelsEntity> continuation) {
    // The cid parameter is matched against the id column, which is the same key that insert binds
    // at position 1.
    final String _sql = "SELECT * FROM stream_channel_query WHERE stream_channel_query.id=?";
    // The query is acquired with room for one argument and bound before the callable runs. It is
    // released in the inner finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // The signal is passed to Room so the running query can be cancelled when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<QueryChannelsEntity>() {
      @Override
      public QueryChannelsEntity call() throws Exception {
        ISpan span =  Sentry.getSpan();
        ISpan transaction = null;
        if (span != null) {
          transaction = span.startChild("db.sql.room", "io.getstream.chat.android.offline.repository.domain.queryChannels.internal.QueryChannelsDao");
        }
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name, so a schema without any of these four columns
            // throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfQuerySort = CursorUtil.getColumnIndexOrThrow(_cursor, "querySort");
            final int _cursorIndexOfCids = CursorUtil.getColumnIndexOrThrow(_cursor, "cids");
            final QueryChannelsEntity _result;
            // Only the first row is read. An empty result gives a null entity rather than an
            // exception.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final FilterObject _tmpFilter;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfFilter)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfFilter);
              }
              // A stored filter that converts to null throws IllegalStateException. The
              // transaction then ends without being marked successful.
              final FilterObject _tmp_1 = __filterObjectConverter.stringToObject(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null io.getstream.chat.android.models.FilterObject, but it was null.");
              } else {
                _tmpFilter = _tmp_1;
              }
              final QuerySorter<Channel> _tmpQuerySort;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfQuerySort)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfQuerySort);
              }
              // Unlike filter and cids, the sort is not checked for null, so the converter's
              // result goes straight into the entity.
              _tmpQuerySort = __querySortConverter.stringToObject(_tmp_2);
              final List<String> _tmpCids;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCids)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCids);
              }
              // The cids list must convert to a non-null list, otherwise reading the row fails in
              // the same way as a null filter.
              final List<String> _tmp_4 = __listConverter.stringToStringList(_tmp_3);
              if (_tmp_4 == null) {
                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
              } else {
                _tmpCids = _tmp_4;
              }
              _result = new QueryChannelsEntity(_tmpId,_tmpFilter,_tmpQuerySort,_tmpCids);
            } else {
              _result = null;
            }
            // The read is still marked successful so that the transaction ends normally and the
            // span can report OK.
            __db.setTransactionSuccessful();
            if (transaction != null) {
              transaction.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
          if (transaction != null) {
            transaction.finish();
          }
        }
      }
    }, continuation);
  }

  // Room asks for this list, and an empty one means no converters have to be supplied from
  // outside, since this class creates its own.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

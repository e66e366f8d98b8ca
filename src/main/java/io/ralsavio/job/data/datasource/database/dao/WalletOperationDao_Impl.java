/*
 * Stores and reads wallet operation rows in a Room database, and traces each call as a Sentry
 * child span when Sentry reports an active span. Writes go through a shared insertion adapter and
 * a shared delete statement, and each write runs in its own transaction. getCount wraps a count
 * query in an RxJava Single. getPagingWalletOperations hands a full-table query to a limit/offset
 * paging source, whose convertRows maps cursor rows back into DBWalletOperation objects. One
 * DateConverter instance serves both the insert binding and the row mapping, so dates are written
 * and read with the same conversion.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.converter.DateConverter;
import io.ralsavio.job.data.datasource.database.model.DBWalletOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletOperationDao_Impl implements WalletOperationDao {
  // Database that every statement here runs against; it is supplied by the caller and kept for the
  // life of the DAO.
  private final RoomDatabase __db;

  // Reusable insert that binds one DBWalletOperation per row; only insertAll uses it.
  private final EntityInsertionAdapter<DBWalletOperation> __insertionAdapterOfDBWalletOperation;

  // Converts between Date and the Long stored in the date column.
  private final DateConverter __dateConverter = new DateConverter();

  // Shared delete statement, acquired and released by deleteAll so the compiled SQL is reused
  // across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WalletOperationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBWalletOperation = new EntityInsertionAdapter<DBWalletOperation>(__db) {
      @Override
      protected String createQuery() {
        // On a key conflict, INSERT OR REPLACE overwrites the existing row instead of failing.
        // nullif turns an id of 0 into NULL, so a zero id is never written as a real key value.
        return "INSERT OR REPLACE INTO `wallet_operation` (`id`,`userjob_id`,`operationId`,`title`,`description`,`date`,`amount`,`amount_color`,`logo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DBWalletOperation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserJobId());
        stmt.bindLong(3, value.getOperationId());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getDescription());
        // A null timestamp from the converter is stored as SQL NULL, because bindLong needs a
        // primitive value.
        final Long _tmp = __dateConverter.dateToTimestampJson(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindDouble(7, value.getAmount());
        stmt.bindString(8, value.getAmountColor());
        // logo is the only optional text: a null logo becomes NULL in column 9, while title,
        // description and amount color go through bindString with no null check.
        if (value.getLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogo());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet_operation";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DBWalletOperation> dbWalletOperations) {
    // A database span is created only when Sentry reports an active span. Otherwise both values
    // stay null and every tracing call below is skipped.
    final io.sentry.ISpan _sentry_tracing_span = Sentry.getSpan();
    final io.sentry.ISpan _sentry_db_span = (_sentry_tracing_span == null) ? null : _sentry_tracing_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.WalletOperationDao");
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so if any row's insert throws, none of the
    // rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBWalletOperation.insert(dbWalletOperations);
      // The span is marked OK only after the transaction is marked successful. On an exception it
      // is still finished in the finally block, but with no status set.
      __db.setTransactionSuccessful();
      if (_sentry_db_span != null) {
        _sentry_db_span.setStatus(SpanStatus.OK);
      }
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
      if (_sentry_db_span != null) {
        _sentry_db_span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final io.sentry.ISpan _sentry_tracing_span = Sentry.getSpan();
    final io.sentry.ISpan _sentry_db_span = (_sentry_tracing_span == null) ? null : _sentry_tracing_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.WalletOperationDao");
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_db_span != null) {
          _sentry_db_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_db_span != null) {
          _sentry_db_span.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<Integer> getCount() {
    // The statement is acquired when the Single is built, not when it is subscribed. It is
    // released only in the callable's finalize, once the callable is garbage collected.
    final String _sql = "SELECT COUNT() FROM wallet_operation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final io.sentry.ISpan _sentry_tracing_span = Sentry.getSpan();
        final io.sentry.ISpan _sentry_db_span = (_sentry_tracing_span == null) ? null : _sentry_tracing_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.WalletOperationDao");
        // The query runs each time the Single is subscribed, reusing the same acquired statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing row or a NULL first column both leave _result null, and the Single then
          // fails with EmptyResultSetException instead of emitting a value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_db_span != null) {
            _sentry_db_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, DBWalletOperation> getPagingWalletOperations() {
    final String _sql = "SELECT * FROM wallet_operation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging source adds LIMIT and OFFSET to this query for each page and watches the
    // wallet_operation table. Writes through insertAll or deleteAll therefore invalidate the
    // loaded pages.
    return new LimitOffsetPagingSource<DBWalletOperation>(_statement, __db, "wallet_operation") {
      @Override
      protected List<DBWalletOperation> convertRows(Cursor cursor) {
        // Column indexes are looked up by name once per page; a missing column throws before any
        // row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUserJobId = CursorUtil.getColumnIndexOrThrow(cursor, "userjob_id");
        final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(cursor, "operationId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
        final int _cursorIndexOfAmountColor = CursorUtil.getColumnIndexOrThrow(cursor, "amount_color");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final List<DBWalletOperation> _result = new ArrayList<DBWalletOperation>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DBWalletOperation _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final int _tmpUserJobId;
          _tmpUserJobId = cursor.getInt(_cursorIndexOfUserJobId);
          final long _tmpOperationId;
          _tmpOperationId = cursor.getLong(_cursorIndexOfOperationId);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          final String _tmpDescription;
          _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          final Date _tmpDate;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          // The constructor needs a non-null Date, so a row whose stored date converts to null
          // aborts the whole page with IllegalStateException.
          final Date _tmp_1 = __dateConverter.fromTimestampJson(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDate = _tmp_1;
          }
          final float _tmpAmount;
          _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
          final String _tmpAmountColor;
          _tmpAmountColor = cursor.getString(_cursorIndexOfAmountColor);
          final String _tmpLogo;
          // A NULL logo is kept as null rather than becoming an empty string.
          if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
          }
          _item = new DBWalletOperation(_tmpId,_tmpUserJobId,_tmpOperationId,_tmpTitle,_tmpDescription,_tmpDate,_tmpAmount,_tmpAmountColor,_tmpLogo);
          _result.add(_item);
        }
        return _result;
    }

    };
  }

  // Returns an empty list: this DAO declares no required type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and looks up wallet operation remote keys, one row per operation id, each holding a
 * nullable previous key and a nullable next key. insertAll and deleteAll each run in their own
 * transaction. getRemoteKeysByWalletOperationId reads a single row synchronously on the calling
 * thread. Each method opens a Sentry child span when Sentry reports an active span, and finishes
 * it in a finally block.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.model.DBWalletOperationRemoteKey;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletOperationRemoteKeyDao_Impl implements WalletOperationRemoteKeyDao {
  private final RoomDatabase __db;

  // Reusable insert for remote keys; the operation id is written into the id column.
  private final EntityInsertionAdapter<DBWalletOperationRemoteKey> __insertionAdapterOfDBWalletOperationRemoteKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WalletOperationRemoteKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBWalletOperationRemoteKey = new EntityInsertionAdapter<DBWalletOperationRemoteKey>(__db) {
      @Override
      protected String createQuery() {
        // When a row conflicts on a key constraint, OR REPLACE deletes the old row and writes the
        // new one instead of failing.
        return "INSERT OR REPLACE INTO `wallet_operation_remote_key` (`id`,`prev_key`,`next_key`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DBWalletOperationRemoteKey value) {
        stmt.bindLong(1, value.getOperationId());
        // Null keys are written as SQL NULL, so the read path can return them as null again.
        if (value.getPrevKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet_operation_remote_key";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DBWalletOperationRemoteKey> remoteKey) {
    final io.sentry.ISpan _sentry_tracing_span = Sentry.getSpan();
    final io.sentry.ISpan _sentry_db_span = (_sentry_tracing_span == null) ? null : _sentry_tracing_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.WalletOperationRemoteKeyDao");
    __db.assertNotSuspendingTransaction();
    // Every key in the list shares one transaction, so a failure part-way through rolls all rows
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBWalletOperationRemoteKey.insert(remoteKey);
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
  }

  @Override
  public void deleteAll() {
    final io.sentry.ISpan _sentry_tracing_span = Sentry.getSpan();
    final io.sentry.ISpan _sentry_db_span = (_sentry_tracing_span == null) ? null : _sentry_tracing_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.WalletOperationRemoteKeyDao");
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // returns to the pool even if the delete throws.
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
  public DBWalletOperationRemoteKey getRemoteKeysByWalletOperationId(final long walletOperationId) {
    final io.sentry.ISpan _sentry_tracing_span = Sentry.getSpan();
    final io.sentry.ISpan _sentry_db_span = (_sentry_tracing_span == null) ? null : _sentry_tracing_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.WalletOperationRemoteKeyDao");
    final String _sql = "SELECT * FROM wallet_operation_remote_key WHERE id = ?";
    // The query takes one argument; the operation id fills the single placeholder at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, walletOperationId);
    // The query runs synchronously on the calling thread and returns a plain object rather than a
    // reactive type.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_key");
      final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "next_key");
      final DBWalletOperationRemoteKey _result;
      // Only the first row is read. When no row matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpOperationId;
        _tmpOperationId = _cursor.getLong(_cursorIndexOfOperationId);
        final Integer _tmpPrevKey;
        if (_cursor.isNull(_cursorIndexOfPrevKey)) {
          _tmpPrevKey = null;
        } else {
          // Key columns are read with getInt, so stored values come back as 32-bit Integers even
          // though insertAll binds them with bindLong.
          _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
        }
        final Integer _tmpNextKey;
        if (_cursor.isNull(_cursorIndexOfNextKey)) {
          _tmpNextKey = null;
        } else {
          _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
        }
        _result = new DBWalletOperationRemoteKey(_tmpOperationId,_tmpPrevKey,_tmpNextKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_db_span != null) {
        _sentry_db_span.finish();
      }
      // The query statement is released only after the cursor is closed, so it is not reused while
      // rows are still being read.
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

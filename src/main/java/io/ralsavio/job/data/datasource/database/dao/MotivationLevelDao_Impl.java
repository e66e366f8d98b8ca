/*
 * Implements the motivation-level DAO over a Room database with three operations: a batch upsert,
 * a full-table delete and an observable query over the motivation_level table. Both writes run
 * synchronously on the calling thread, each inside its own transaction. The query is wrapped in a
 * Flowable that re-reads the table whenever Room reports a change to it, turning each row into a
 * DBMotivationLevel. Each operation is traced as a Sentry child span, but only when a span is
 * already active.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;
import io.ralsavio.job.data.datasource.database.model.DBMotivationLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MotivationLevelDao_Impl implements MotivationLevelDao {
  private final RoomDatabase __db;

  // Writes one row per entity through the prepared INSERT OR REPLACE statement, so a row whose key
  // conflicts with an existing one replaces it instead of failing.
  private final EntityInsertionAdapter<DBMotivationLevel> __insertionAdapterOfDBMotivationLevel;

  // Reused across calls, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMotivationLevels;

  public MotivationLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBMotivationLevel = new EntityInsertionAdapter<DBMotivationLevel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `motivation_level` (`motivation_level_level`,`motivation_level_min`,`motivation_level_max`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DBMotivationLevel value) {
        // Bind positions 1–3 follow the column order in the INSERT text, so reordering either one
        // moves values into the wrong columns.
        stmt.bindLong(1, value.getLevel());
        stmt.bindLong(2, value.getMin());
        stmt.bindLong(3, value.getMax());
      }
    };
    this.__preparedStmtOfDeleteAllMotivationLevels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM motivation_level";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateMotivationLevels(final List<DBMotivationLevel> dbMotivationLevels) {
    // Tracing is skipped when no span is active; the null checks below then leave the span alone.
    io.sentry.ISpan _sentry_tracingDaoMethod = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentry_tracingDaoMethodSpan = null;
    if (_sentry_tracingDaoMethod != null) {
      _sentry_tracingDaoMethodSpan = _sentry_tracingDaoMethod.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.MotivationLevelDao");
    }
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any row rolls back every row
    // in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBMotivationLevel.insert(dbMotivationLevels);
      // The span gets OK status only after the batch succeeds; on an exception it is still
      // finished, but without that status.
      __db.setTransactionSuccessful();
      if (_sentry_tracingDaoMethodSpan != null) {
        _sentry_tracingDaoMethodSpan.setStatus(io.sentry.SpanStatus.OK);
      }
    } finally {
      // Commits only if setTransactionSuccessful was reached, otherwise rolls back.
      __db.endTransaction();
      if (_sentry_tracingDaoMethodSpan != null) {
        _sentry_tracingDaoMethodSpan.finish();
      }
    }
  }

  @Override
  public void deleteAllMotivationLevels() {
    io.sentry.ISpan _sentry_tracingDaoMethod = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentry_tracingDaoMethodSpan = null;
    if (_sentry_tracingDaoMethod != null) {
      _sentry_tracingDaoMethodSpan = _sentry_tracingDaoMethod.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.MotivationLevelDao");
    }
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the statement is returned even if starting or running the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMotivationLevels.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so every row in the table is removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingDaoMethodSpan != null) {
          _sentry_tracingDaoMethodSpan.setStatus(io.sentry.SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_tracingDaoMethodSpan != null) {
          _sentry_tracingDaoMethodSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAllMotivationLevels.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DBMotivationLevel>> observeMotivationLevels() {
    final String _sql = "SELECT * FROM motivation_level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing motivation_level as the observed table makes Room run call() again after each change
    // to it, and each run emits a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"motivation_level"}, new Callable<List<DBMotivationLevel>>() {
      @Override
      public List<DBMotivationLevel> call() throws Exception {
        final io.sentry.ISpan _sentry_tracingDaoMethod = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tracingDaoMethodSpan = null;
        if (_sentry_tracingDaoMethod != null) {
          _sentry_tracingDaoMethodSpan = _sentry_tracingDaoMethod.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.MotivationLevelDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, and the lookup throws if a column is
          // missing from the result.
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation_level_level");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation_level_min");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation_level_max");
          // Sized to the row count, so an empty table emits an empty list rather than null.
          final List<DBMotivationLevel> _result = new ArrayList<DBMotivationLevel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBMotivationLevel _item;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            _item = new DBMotivationLevel(_tmpLevel,_tmpMin,_tmpMax);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished on both success and failure.
          _cursor.close();
          if (_sentry_tracingDaoMethodSpan != null) {
            _sentry_tracingDaoMethodSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query object is shared by every re-run of call(), so it is released only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns an empty list because none of the columns read or written here need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

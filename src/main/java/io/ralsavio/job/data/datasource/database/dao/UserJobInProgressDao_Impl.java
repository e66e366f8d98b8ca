/*
 * Stores and reads rows of the user_jobs_in_progress table as DBUserJobInProgress entities through
 * a Room database. Writes use helpers built once in the constructor: an insert-or-ignore adapter,
 * a delete-by-key adapter, an update-or-replace adapter and a pooled delete-by-id statement. Every
 * write runs in its own transaction, wrapped in a Sentry child span when one can be opened. Reads
 * map cursor columns back into entities, turning 0/1 integers into booleans and passing dates and
 * the job-type list through the same two converter fields the binders use. Single-row and count
 * queries are returned as RxJava Singles, and the whole table as a paging DataSource.Factory
 * ordered by job_date.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;
import io.ralsavio.job.data.datasource.database.converter.DateConverter;
import io.ralsavio.job.data.datasource.database.converter.ListStringConverter;
import io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserJobInProgressDao_Impl extends UserJobInProgressDao {
  // All statements and transactions go through this database, and each adapter is built against
  // it.
  private final RoomDatabase __db;

  // Reused insert helper; its bind order must match the 18-column list in its query.
  private final EntityInsertionAdapter<DBUserJobInProgress> __insertionAdapterOfDBUserJobInProgress;

  // Deletes by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<DBUserJobInProgress> __deletionAdapterOfDBUserJobInProgress;

  // Rewrites every column of the row whose key equals the entity's user job id.
  private final EntityDeletionOrUpdateAdapter<DBUserJobInProgress> __updateAdapterOfDBUserJobInProgress;

  // Pooled statement behind deleteUserJobsInProgressById; it must be acquired before binding and
  // released after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserJobsInProgressById;

  // Shared by the write binders and the read mappers, so a date written by one path is read back
  // through the matching method on the other.
  private final DateConverter __dateConverter = new DateConverter();

  // Turns the job-type list into a single string column on write and back into a list on read.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Builds all write helpers up front against the given database; the instance holds no other
  // state besides the two converters.
  public UserJobInProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUserJobInProgress = new EntityInsertionAdapter<DBUserJobInProgress>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves an existing row with the same key unchanged instead of raising a
        // constraint error, so inserting an item that is already stored writes nothing.
        return "INSERT OR IGNORE INTO `user_jobs_in_progress` (`user_job_id_in_progress`,`action_required`,`action_label`,`city`,`customer_name`,`job_date`,`date_begin`,`date_end`,`logo`,`disabled`,`user_status`,`user_status_label`,`user_status_color`,`amount`,`display_hours`,`total_hours`,`job_types`,`job_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DBUserJobInProgress entity) {
        // Placeholders are 1-based and follow the column order of the query above; reordering the
        // columns means reordering these binds.
        statement.bindLong(1, entity.getUserJobId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        _tmp = entity.getActionRequired() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // The text fields are bound with no null branch, unlike the converted columns, so these
        // getters are expected to return non-null values.
        statement.bindString(3, entity.getActionLabel());
        statement.bindString(4, entity.getCity());
        statement.bindString(5, entity.getCustomerName());
        // A null from the converter is written as SQL NULL, so a missing date reads back as null
        // rather than as a number.
        final Long _tmp_1 = __dateConverter.dateToTimestampJson(entity.getJobDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.dateToTimestampJson(entity.getDateBegin());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.dateToTimestampJson(entity.getDateEnd());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        statement.bindString(9, entity.getLogo());
        final int _tmp_4;
        _tmp_4 = entity.getDisabled() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        statement.bindString(11, entity.getStatus());
        statement.bindString(12, entity.getStatusLabel());
        statement.bindString(13, entity.getStatusColor());
        // The float amount is widened to double for binding; reads narrow it back with getFloat.
        statement.bindDouble(14, entity.getAmount());
        final int _tmp_5;
        _tmp_5 = entity.getDisplayHours() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        statement.bindLong(16, entity.getTotalHours());
        // The list is stored as one string; a null result from the converter leaves the column
        // NULL.
        final String _tmp_6 = __listStringConverter.toListStringJson(entity.getJobTypes());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_6);
        }
        // The job id goes last, matching the final column in the insert list.
        statement.bindLong(18, entity.getJobId());
      }
    };
    this.__deletionAdapterOfDBUserJobInProgress = new EntityDeletionOrUpdateAdapter<DBUserJobInProgress>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound, so a stale copy of an entity still deletes the current row with
        // that id.
        return "DELETE FROM `user_jobs_in_progress` WHERE `user_job_id_in_progress` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DBUserJobInProgress entity) {
        statement.bindLong(1, entity.getUserJobId());
      }
    };
    this.__updateAdapterOfDBUserJobInProgress = new EntityDeletionOrUpdateAdapter<DBUserJobInProgress>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, if the new values collide with a uniqueness constraint on another row,
        // that other row is removed so that this update can proceed.
        return "UPDATE OR REPLACE `user_jobs_in_progress` SET `user_job_id_in_progress` = ?,`action_required` = ?,`action_label` = ?,`city` = ?,`customer_name` = ?,`job_date` = ?,`date_begin` = ?,`date_end` = ?,`logo` = ?,`disabled` = ?,`user_status` = ?,`user_status_label` = ?,`user_status_color` = ?,`amount` = ?,`display_hours` = ?,`total_hours` = ?,`job_types` = ?,`job_id` = ? WHERE `user_job_id_in_progress` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DBUserJobInProgress entity) {
        // Binds 1 to 18 mirror the insert binder, and bind 19 feeds the WHERE clause, so the key
        // is set to its own value and the row is found by that same id.
        statement.bindLong(1, entity.getUserJobId());
        final int _tmp;
        _tmp = entity.getActionRequired() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getActionLabel());
        statement.bindString(4, entity.getCity());
        statement.bindString(5, entity.getCustomerName());
        final Long _tmp_1 = __dateConverter.dateToTimestampJson(entity.getJobDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.dateToTimestampJson(entity.getDateBegin());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.dateToTimestampJson(entity.getDateEnd());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        statement.bindString(9, entity.getLogo());
        final int _tmp_4;
        _tmp_4 = entity.getDisabled() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        statement.bindString(11, entity.getStatus());
        statement.bindString(12, entity.getStatusLabel());
        statement.bindString(13, entity.getStatusColor());
        statement.bindDouble(14, entity.getAmount());
        final int _tmp_5;
        _tmp_5 = entity.getDisplayHours() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        statement.bindLong(16, entity.getTotalHours());
        final String _tmp_6 = __listStringConverter.toListStringJson(entity.getJobTypes());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_6);
        }
        statement.bindLong(18, entity.getJobId());
        // This is the same user job id as bind 1, used to locate the row; an entity with id 42
        // updates the row where user_job_id_in_progress = 42.
        statement.bindLong(19, entity.getUserJobId());
      }
    };
    // The single placeholder is bound to the caller's id on each use of the pooled statement.
    this.__preparedStmtOfDeleteUserJobsInProgressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_jobs_in_progress WHERE user_job_id_in_progress = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insertOrIgnore(final DBUserJobInProgress item) {
    // A child span is opened only when Sentry has an active span; otherwise the query runs
    // untraced and the span checks below are skipped.
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBUserJobInProgress.insertAndReturnId(item);
      // Marking the transaction successful before endTransaction is what commits it; if the insert
      // throws, endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
      // The span is given OK status only on this success path; after an exception it is still
      // finished in finally, but without OK.
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
      return _result;
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends DBUserJobInProgress> items) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the inserts share one transaction, so an exception on any item also rolls back the
      // items inserted before it.
      List<Long> _result = __insertionAdapterOfDBUserJobInProgress.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
      return _result;
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  @Override
  public void delete(final DBUserJobInProgress item) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBUserJobInProgress.handle(item);
      __db.setTransactionSuccessful();
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  @Override
  public void update(final DBUserJobInProgress item) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBUserJobInProgress.handle(item);
      __db.setTransactionSuccessful();
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  @Override
  public void update(final List<? extends DBUserJobInProgress> items) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBUserJobInProgress.handleMultiple(items);
      __db.setTransactionSuccessful();
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  @Override
  public void upsert(final DBUserJobInProgress item) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.beginTransaction();
    try {
      // If the inherited logic calls other methods of this class, their transactions nest inside
      // this one, and nothing is committed until this outer transaction is marked successful.
      super.upsert(item);
      __db.setTransactionSuccessful();
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  @Override
  public void upsertAllUserJobs(final List<DBUserJobInProgress> items,
      final boolean shouldDelete) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.beginTransaction();
    try {
      super.upsertAllUserJobs(items, shouldDelete);
      __db.setTransactionSuccessful();
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  @Override
  public void deleteUserJobsInProgressById(final int id) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.assertNotSuspendingTransaction();
    // Binding must be done on the instance returned by acquire, because the compiled statement is
    // shared between calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserJobsInProgressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
      }
    } finally {
      // Releasing in the outer finally returns the statement to the pool even when the delete or
      // the commit throws, so later calls can reuse it.
      __preparedStmtOfDeleteUserJobsInProgressById.release(_stmt);
    }
  }

  @Override
  public Single<Integer> isUserJobInProgressTable(final int userJobId) {
    final String _sql = "SELECT COUNT(*) from user_jobs_in_progress where user_job_id_in_progress = ? ";
    // The query is bound once here and reused on every subscription, since the callable only reads
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userJobId);
    // createSingle runs the callable when the Single is subscribed, not when this method returns,
    // so the count reflects the table at subscription time.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
        // Runs the query with no cancellation signal and without copying the cursor into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst returns false only when there is no row; this aggregate query always
          // returns one.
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
          // A null result reaches subscribers as an EmptyResultSetException through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on both the return path and the exception path;
          // read spans finish without a status because only the write methods set OK.
          _cursor.close();
          if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> isUserJobInProgressTableWithJobId(final int jobId) {
    final String _sql = "SELECT COUNT(*) from user_jobs_in_progress where job_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    // Like the method above, the count is read at subscription time and the bound query is reused
    // on each subscription.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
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
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, DBUserJobInProgress> getAllUserJobsInProgressPager() {
    final String _sql = "SELECT * FROM user_jobs_in_progress ORDER BY job_date ASC";
    // The query has no bind arguments, and every data source this factory creates shares this one
    // query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, DBUserJobInProgress>() {
      @Override
      public LimitOffsetDataSource<DBUserJobInProgress> create() {
        // The flags keep page loads out of a transaction and register the table observer
        // immediately, so any write to user_jobs_in_progress invalidates the source and paging
        // asks the factory for a new one.
        return new LimitOffsetDataSource<DBUserJobInProgress>(__db, _statement, false, true, "user_jobs_in_progress")  {
          @Override
          protected List<DBUserJobInProgress> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, so the position of a column in
            // SELECT * does not matter, but a missing column throws IllegalArgumentException.
            final int _cursorIndexOfUserJobId = CursorUtil.getColumnIndexOrThrow(cursor, "user_job_id_in_progress");
            final int _cursorIndexOfActionRequired = CursorUtil.getColumnIndexOrThrow(cursor, "action_required");
            final int _cursorIndexOfActionLabel = CursorUtil.getColumnIndexOrThrow(cursor, "action_label");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customer_name");
            final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(cursor, "job_date");
            final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(cursor, "date_begin");
            final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(cursor, "date_end");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(cursor, "disabled");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "user_status");
            final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(cursor, "user_status_label");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(cursor, "user_status_color");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDisplayHours = CursorUtil.getColumnIndexOrThrow(cursor, "display_hours");
            final int _cursorIndexOfTotalHours = CursorUtil.getColumnIndexOrThrow(cursor, "total_hours");
            final int _cursorIndexOfJobTypes = CursorUtil.getColumnIndexOrThrow(cursor, "job_types");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            // Sized to the page's row count so the list does not grow while it is filled.
            final List<DBUserJobInProgress> _result = new ArrayList<DBUserJobInProgress>(cursor.getCount());
            while(cursor.moveToNext()) {
              final int _tmpUserJobId;
              _tmpUserJobId = cursor.getInt(_cursorIndexOfUserJobId);
              final boolean _tmpActionRequired;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfActionRequired);
              // Any non-zero value reads as true, which matches the 1 or 0 written by the binders.
              _tmpActionRequired = _tmp != 0;
              final String _tmpActionLabel;
              _tmpActionLabel = cursor.getString(_cursorIndexOfActionLabel);
              final String _tmpCity;
              _tmpCity = cursor.getString(_cursorIndexOfCity);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              final java.util.Date _tmpJobDate;
              final Long _tmp_1;
              // isNull is checked first so that a NULL date reaches the converter as null, which
              // getLong cannot express.
              if (cursor.isNull(_cursorIndexOfJobDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfJobDate);
              }
              _tmpJobDate = __dateConverter.fromTimestampJson(_tmp_1);
              final java.util.Date _tmpDateBegin;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfDateBegin)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfDateBegin);
              }
              _tmpDateBegin = __dateConverter.fromTimestampJson(_tmp_2);
              final java.util.Date _tmpDateEnd;
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfDateEnd)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfDateEnd);
              }
              _tmpDateEnd = __dateConverter.fromTimestampJson(_tmp_3);
              final String _tmpLogo;
              _tmpLogo = cursor.getString(_cursorIndexOfLogo);
              final boolean _tmpDisabled;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfDisabled);
              _tmpDisabled = _tmp_4 != 0;
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              final String _tmpStatusLabel;
              _tmpStatusLabel = cursor.getString(_cursorIndexOfStatusLabel);
              final String _tmpStatusColor;
              _tmpStatusColor = cursor.getString(_cursorIndexOfStatusColor);
              final float _tmpAmount;
              // Read as float to match the entity's amount type, narrowing the double written by
              // the binders.
              _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
              final boolean _tmpDisplayHours;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfDisplayHours);
              _tmpDisplayHours = _tmp_5 != 0;
              final int _tmpTotalHours;
              _tmpTotalHours = cursor.getInt(_cursorIndexOfTotalHours);
              final List<String> _tmpJobTypes;
              final String _tmp_6;
              // A NULL job-type column is passed to the converter as null rather than as a string.
              if (cursor.isNull(_cursorIndexOfJobTypes)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfJobTypes);
              }
              _tmpJobTypes = __listStringConverter.fromListStringJson(_tmp_6);
              final int _tmpJobId;
              _tmpJobId = cursor.getInt(_cursorIndexOfJobId);
              // Arguments follow the entity constructor's order; adding a field means updating
              // this call, the column lookups and both binders.
              _result.add(new DBUserJobInProgress(_tmpUserJobId,_tmpActionRequired,_tmpActionLabel,_tmpCity,_tmpCustomerName,_tmpJobDate,_tmpDateBegin,_tmpDateEnd,_tmpLogo,_tmpDisabled,_tmpStatus,_tmpStatusLabel,_tmpStatusColor,_tmpAmount,_tmpDisplayHours,_tmpTotalHours,_tmpJobTypes,_tmpJobId));
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Single<DBUserJobInProgress> getUserJobsInProgress(final int userJobId) {
    // LIMIT 1 keeps the read to a single row even if more rows matched.
    final String _sql = "SELECT * FROM user_jobs_in_progress where user_job_id_in_progress = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userJobId);
    // The query runs at subscription time, and each subscription repeats it with the same bound
    // id.
    return RxRoom.createSingle(new Callable<DBUserJobInProgress>() {
      @Override
      public DBUserJobInProgress call() throws Exception {
        io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_job_id_in_progress");
          final int _cursorIndexOfActionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "action_required");
          final int _cursorIndexOfActionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "action_label");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "job_date");
          final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "date_begin");
          final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "date_end");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status_label");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status_color");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDisplayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "display_hours");
          final int _cursorIndexOfTotalHours = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hours");
          final int _cursorIndexOfJobTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "job_types");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
          final DBUserJobInProgress _result;
          // Only the first row is mapped; with no row the result stays null and becomes the
          // empty-result error below.
          if(_cursor.moveToFirst()) {
            final int _tmpUserJobId;
            _tmpUserJobId = _cursor.getInt(_cursorIndexOfUserJobId);
            final boolean _tmpActionRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActionRequired);
            _tmpActionRequired = _tmp != 0;
            final String _tmpActionLabel;
            _tmpActionLabel = _cursor.getString(_cursorIndexOfActionLabel);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCustomerName;
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            final java.util.Date _tmpJobDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfJobDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfJobDate);
            }
            _tmpJobDate = __dateConverter.fromTimestampJson(_tmp_1);
            final java.util.Date _tmpDateBegin;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateBegin)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateBegin);
            }
            _tmpDateBegin = __dateConverter.fromTimestampJson(_tmp_2);
            final java.util.Date _tmpDateEnd;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEnd)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEnd);
            }
            _tmpDateEnd = __dateConverter.fromTimestampJson(_tmp_3);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final boolean _tmpDisabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpDisabled = _tmp_4 != 0;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpStatusLabel;
            _tmpStatusLabel = _cursor.getString(_cursorIndexOfStatusLabel);
            final String _tmpStatusColor;
            _tmpStatusColor = _cursor.getString(_cursorIndexOfStatusColor);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final boolean _tmpDisplayHours;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDisplayHours);
            _tmpDisplayHours = _tmp_5 != 0;
            final int _tmpTotalHours;
            _tmpTotalHours = _cursor.getInt(_cursorIndexOfTotalHours);
            final List<String> _tmpJobTypes;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfJobTypes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfJobTypes);
            }
            _tmpJobTypes = __listStringConverter.fromListStringJson(_tmp_6);
            final int _tmpJobId;
            _tmpJobId = _cursor.getInt(_cursorIndexOfJobId);
            _result = new DBUserJobInProgress(_tmpUserJobId,_tmpActionRequired,_tmpActionLabel,_tmpCity,_tmpCustomerName,_tmpJobDate,_tmpDateBegin,_tmpDateEnd,_tmpLogo,_tmpDisabled,_tmpStatus,_tmpStatusLabel,_tmpStatusColor,_tmpAmount,_tmpDisplayHours,_tmpTotalHours,_tmpJobTypes,_tmpJobId);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
        }
      }

      @Override
      protected void finalize() {
        // As with the count queries, the pooled query is returned only when the callable is
        // collected, so repeat subscriptions can still use it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllUserJobsInProgressByIds(final List<Integer> ids) {
    io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao") : null;
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_jobs_in_progress WHERE user_job_id_in_progress NOT IN (");
    // For an empty list the clause becomes NOT IN (), which SQLite accepts and which matches every
    // row, so every row is deleted.
    final int _inputSize = ids.size();
    // One ? is appended per id, so the SQL and the compiled statement are built anew on each call;
    // ids [4, 7] give NOT IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each Integer is unboxed while binding, so a null element throws NullPointerException here,
    // before the transaction begins.
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Only the execution runs inside the transaction; building the SQL and binding the ids happen
    // before it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(io.sentry.SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
    }
  }

  // Room uses this list for converters that must be supplied from outside; it is empty because
  // both converters used here are created as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

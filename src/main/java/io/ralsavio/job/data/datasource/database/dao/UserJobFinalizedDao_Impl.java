/*
 * Persists finalized user-job rows in the SQLite table user_jobs_finalized through a Room
 * database, and exposes them for counting and paged reading. Writes go through three statement
 * adapters built once in the constructor: insert-or-ignore, delete by key, and update-or-replace
 * by key. Each write runs in its own database transaction, while the two upsert methods instead
 * wrap the parent class's own logic in a transaction. Every write and count query opens a Sentry
 * child span under the current span when one exists, marks it OK only on success, and always
 * finishes it.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.converter.DateConverter;
import io.ralsavio.job.data.datasource.database.converter.ListStringConverter;
import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of UserJobFinalizedDao, tied to the single RoomDatabase passed to its
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserJobFinalizedDao_Impl extends UserJobFinalizedDao {
  // Database that owns the transactions, runs the queries and tracks table changes for every
  // method below.
  private final RoomDatabase __db;

  // Converts between Date and the Long stored in job_date, date_begin and date_end. A null result
  // is written as SQL NULL, and a NULL column reaches it as a null Long on read.
  private final DateConverter __dateConverter = new DateConverter();

  // Converts the job-type list to and from the single text value stored in job_types, with the
  // same null handling as the dates.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Used by both insertOrIgnore overloads; rows whose key already exists are skipped instead of
  // failing.
  private final EntityInsertionAdapter<DBUserJobFinalized> __insertionAdapterOfDBUserJobFinalized;

  // Used by delete; it matches rows only on user_job_id_finalized, so the entity's other field
  // values play no part.
  private final EntityDeletionOrUpdateAdapter<DBUserJobFinalized> __deletionAdapterOfDBUserJobFinalized;

  // Used by both update overloads; it rewrites every column of the row whose key equals the
  // entity's user job id.
  private final EntityDeletionOrUpdateAdapter<DBUserJobFinalized> __updateAdapterOfDBUserJobFinalized;

  // Builds the three adapters against the given database. Each adapter prepares the SQL from its
  // createQuery and fills the placeholders through bind for every entity it handles.
  public UserJobFinalizedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUserJobFinalized = new EntityInsertionAdapter<DBUserJobFinalized>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The positional order of these eighteen columns must match bind indexes 1 to 18 below.
        // With OR IGNORE, a row whose key is already present is left untouched and no exception is
        // raised.
        return "INSERT OR IGNORE INTO `user_jobs_finalized` (`user_job_id_finalized`,`action_required`,`action_label`,`city`,`customer_name`,`job_date`,`date_begin`,`date_end`,`logo`,`disabled`,`user_status`,`user_status_label`,`user_status_color`,`amount`,`display_hours`,`total_hours`,`job_types`,`job_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBUserJobFinalized entity) {
        // Strings are bound directly with no null branch. Dates and job types instead go through
        // converters that may yield null, which is then bound as NULL.
        statement.bindLong(1, entity.getUserJobId());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the read path turns any
        // non-zero value back into true.
        _tmp = entity.getActionRequired() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getActionLabel());
        statement.bindString(4, entity.getCity());
        statement.bindString(5, entity.getCustomerName());
        // Example: if the converter returns null for the job date, placeholder 6 becomes NULL;
        // otherwise the Long it returns is stored.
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
        // This last placeholder fills job_id, the column that isUserJobInFinalizedTableWithJobId
        // counts on.
        statement.bindLong(18, entity.getJobId());
      }
    };
    this.__deletionAdapterOfDBUserJobFinalized = new EntityDeletionOrUpdateAdapter<DBUserJobFinalized>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary key column is matched, so placeholder 1 is the sole value bound.
        return "DELETE FROM `user_jobs_finalized` WHERE `user_job_id_finalized` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBUserJobFinalized entity) {
        statement.bindLong(1, entity.getUserJobId());
      }
    };
    this.__updateAdapterOfDBUserJobFinalized = new EntityDeletionOrUpdateAdapter<DBUserJobFinalized>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 18 carry the new values and placeholder 19 is the key in the WHERE
        // clause. OR REPLACE lets a row that conflicts on a unique constraint be replaced instead
        // of aborting the update.
        return "UPDATE OR REPLACE `user_jobs_finalized` SET `user_job_id_finalized` = ?,`action_required` = ?,`action_label` = ?,`city` = ?,`customer_name` = ?,`job_date` = ?,`date_begin` = ?,`date_end` = ?,`logo` = ?,`disabled` = ?,`user_status` = ?,`user_status_label` = ?,`user_status_color` = ?,`amount` = ?,`display_hours` = ?,`total_hours` = ?,`job_types` = ?,`job_id` = ? WHERE `user_job_id_finalized` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBUserJobFinalized entity) {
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
        // Binds the same user job id as placeholder 1 to select the row, so the key is rewritten
        // with its own value and never changes through this adapter.
        statement.bindLong(19, entity.getUserJobId());
      }
    };
  }

  // Inserts one row in its own transaction and returns the new row id. When the key already exists
  // the insert is ignored, and -1 is returned instead of an id.
  @Override
  public long insertOrIgnore(@NonNull final DBUserJobFinalized item) {
    // Sentry.getSpan returns the span active for the caller, or null when there is none; in that
    // case no tracing is done for this call.
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_room_child;
    if (span != null) {
      String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
      String _sentry_operation = "db.sql.room";
      _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
    } else {
      _sentry_room_child = null;
    }
    // Rejects this blocking call when it is made from inside a Room suspending transaction on a
    // thread that does not own it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDBUserJobFinalized.insertAndReturnId(item);
      // This must come before the finally block, because endTransaction commits only a transaction
      // marked successful. An exception from the insert skips this line, so the insert is rolled
      // back.
      __db.setTransactionSuccessful();
      if (_sentry_room_child != null) {
        _sentry_room_child.setStatus(SpanStatus.OK);
      }
      return _result;
    } finally {
      // Runs on success and failure alike, so the span is always finished; when the call failed,
      // the span was never marked OK and its status stays unset.
      __db.endTransaction();
      if (_sentry_room_child != null) {
        _sentry_room_child.finish();
      }
    }
  }

  // Inserts all items in one transaction and returns ids in input order, with -1 at each position
  // whose key already existed; an empty list yields an empty result.
  @Override
  @NonNull
  public List<Long> insertOrIgnore(@NonNull final List<? extends DBUserJobFinalized> items) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_room_child;
    if (span != null) {
      String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
      String _sentry_operation = "db.sql.room";
      _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
    } else {
      _sentry_room_child = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any single insert throws, none of the list's rows are kept, because the transaction is
      // then never marked successful.
      final List<Long> _result = __insertionAdapterOfDBUserJobFinalized.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      if (_sentry_room_child != null) {
        _sentry_room_child.setStatus(SpanStatus.OK);
      }
      return _result;
    } finally {
      __db.endTransaction();
      if (_sentry_room_child != null) {
        _sentry_room_child.finish();
      }
    }
  }

  // Deletes the row whose user_job_id_finalized equals the item's user job id; finding no matching
  // row is not an error.
  @Override
  public void delete(@NonNull final DBUserJobFinalized item) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_room_child;
    if (span != null) {
      String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
      String _sentry_operation = "db.sql.room";
      _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
    } else {
      _sentry_room_child = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBUserJobFinalized.handle(item);
      __db.setTransactionSuccessful();
      if (_sentry_room_child != null) {
        _sentry_room_child.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_room_child != null) {
        _sentry_room_child.finish();
      }
    }
  }

  // Writes every field of the item over the row with the same user job id. If no such row exists,
  // nothing changes and nothing is inserted.
  @Override
  public void update(@NonNull final DBUserJobFinalized item) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_room_child;
    if (span != null) {
      String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
      String _sentry_operation = "db.sql.room";
      _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
    } else {
      _sentry_room_child = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter returns the number of rows changed, which this method discards.
      __updateAdapterOfDBUserJobFinalized.handle(item);
      __db.setTransactionSuccessful();
      if (_sentry_room_child != null) {
        _sentry_room_child.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_room_child != null) {
        _sentry_room_child.finish();
      }
    }
  }

  // Updates each item within a single transaction, so either all updates are committed or, if one
  // throws, none are.
  @Override
  public void update(@NonNull final List<? extends DBUserJobFinalized> items) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_room_child;
    if (span != null) {
      String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
      String _sentry_operation = "db.sql.room";
      _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
    } else {
      _sentry_room_child = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBUserJobFinalized.handleMultiple(items);
      __db.setTransactionSuccessful();
      if (_sentry_room_child != null) {
        _sentry_room_child.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_room_child != null) {
        _sentry_room_child.finish();
      }
    }
  }

  // Runs the parent class's upsert logic inside one transaction, so all of its steps commit or
  // roll back together.
  @Override
  public void upsert(@NonNull final DBUserJobFinalized item) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_room_child;
    if (span != null) {
      String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
      String _sentry_operation = "db.sql.room";
      _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
    } else {
      _sentry_room_child = null;
    }
    __db.beginTransaction();
    try {
      // Calls the inherited implementation rather than an adapter; whatever it reads or writes
      // runs inside the transaction opened above.
      super.upsert(item);
      __db.setTransactionSuccessful();
      if (_sentry_room_child != null) {
        _sentry_room_child.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_room_child != null) {
        _sentry_room_child.finish();
      }
    }
  }

  // Applies the same transactional wrapper as upsert to the parent's list variant, so the whole
  // batch commits together or not at all.
  @Override
  public void upsertAllUserJobs(@NonNull final List<DBUserJobFinalized> items) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_room_child;
    if (span != null) {
      String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
      String _sentry_operation = "db.sql.room";
      _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
    } else {
      _sentry_room_child = null;
    }
    __db.beginTransaction();
    try {
      super.upsertAllUserJobs(items);
      __db.setTransactionSuccessful();
      if (_sentry_room_child != null) {
        _sentry_room_child.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_room_child != null) {
        _sentry_room_child.finish();
      }
    }
  }

  // Returns a Single that counts rows with the given user job id each time it is subscribed; the
  // query runs on subscription, not when this method is called.
  @Override
  @NonNull
  public Single<Integer> isUserJobInFinalizedTable(final int userJobId) {
    // COUNT(*) without GROUP BY always returns exactly one non-null row. So for an absent id the
    // Single emits 0 rather than failing; for example, an id stored once gives 1.
    final String _sql = "SELECT COUNT(*) FROM user_jobs_finalized WHERE user_job_id_finalized = ? ";
    // The statement is acquired and bound once here and reused by every subscription to the
    // returned Single. It goes back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userJobId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_room_child;
        if (span != null) {
          String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
          String _sentry_operation = "db.sql.room";
          _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
        } else {
          _sentry_room_child = null;
        }
        // The false argument requests a plain cursor rather than a copied one. The cursor is
        // closed in finally whether or not reading it throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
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
          // Turns a missing row or a NULL first value into EmptyResultSetException, which reaches
          // the subscriber as an error. For this COUNT query that branch is not reached.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_room_child != null) {
            _sentry_room_child.finish();
          }
        }
      }

      // Releases the pooled statement only when the callable is garbage-collected, because it must
      // stay bound for as long as the Single can be resubscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same counting pattern as isUserJobInFinalizedTable but matches job_id. Since job_id
  // is not the key, the count can exceed 1 when several user jobs share one job.
  @Override
  @NonNull
  public Single<Integer> isUserJobInFinalizedTableWithJobId(final int jobId) {
    // Example: two stored rows with job_id 12 and different user job ids make this query emit 2.
    final String _sql = "SELECT COUNT(*) FROM user_jobs_finalized WHERE job_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_room_child;
        if (span != null) {
          String _sentry_description = "io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao";
          String _sentry_operation = "db.sql.room";
          _sentry_room_child = span.startChild(_sentry_operation, _sentry_description);
        } else {
          _sentry_room_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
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
          if (_sentry_room_child != null) {
            _sentry_room_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a factory of paged data sources over all rows, latest date_begin first. Each create
  // call yields a fresh source that shares the one statement acquired here.
  @Override
  @NonNull
  public DataSource.Factory<Integer, DBUserJobFinalized> getAllUserJobsFinalizedPager() {
    // SQLite sorts NULL below every value, so with DESC any row whose date_begin is NULL comes
    // after all dated rows; for example, stored values 300, NULL and 100 read back as 300, 100,
    // NULL.
    final String _sql = "SELECT * FROM user_jobs_finalized ORDER BY date_begin DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, DBUserJobFinalized>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<DBUserJobFinalized> create() {
        // The source pages by adding LIMIT and OFFSET to the query. False means pages are not read
        // inside a transaction, and true registers the table observer at once. Any change to the
        // listed table user_jobs_finalized then invalidates the source.
        return new LimitOffsetDataSource<DBUserJobFinalized>(__db, _statement, false, true,
            new String[]{"user_jobs_finalized"}) {
          @Override
          @NonNull
          protected List<DBUserJobFinalized> convertRows(@NonNull final Cursor cursor) {
            // Column indexes are looked up by name once per page rather than once per row;
            // getColumnIndexOrThrow throws if a column is missing from the result.
            final int _cursorIndexOfUserJobId = CursorUtil.getColumnIndexOrThrow(cursor, "user_job_id_finalized");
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
            // Capacity is sized to the page's row count, and the loop starts with moveToNext
            // because the cursor begins before the first row.
            final List<DBUserJobFinalized> _result = new ArrayList<DBUserJobFinalized>(cursor.getCount());
            while (cursor.moveToNext()) {
              final DBUserJobFinalized _item;
              final int _tmpUserJobId;
              _tmpUserJobId = cursor.getInt(_cursorIndexOfUserJobId);
              final boolean _tmpActionRequired;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfActionRequired);
              // Any non-zero stored value reads as true, matching the 1 written for true on insert
              // and update.
              _tmpActionRequired = _tmp != 0;
              final String _tmpActionLabel;
              _tmpActionLabel = cursor.getString(_cursorIndexOfActionLabel);
              final String _tmpCity;
              _tmpCity = cursor.getString(_cursorIndexOfCity);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              final Date _tmpJobDate;
              final Long _tmp_1;
              // Checks for NULL explicitly so the converter receives a null Long for a NULL
              // column, instead of a number.
              if (cursor.isNull(_cursorIndexOfJobDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfJobDate);
              }
              _tmpJobDate = __dateConverter.fromTimestampJson(_tmp_1);
              final Date _tmpDateBegin;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfDateBegin)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfDateBegin);
              }
              _tmpDateBegin = __dateConverter.fromTimestampJson(_tmp_2);
              final Date _tmpDateEnd;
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
              // Amount is read back as a float, so a value written with bindDouble comes back at
              // float precision.
              _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
              final boolean _tmpDisplayHours;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfDisplayHours);
              _tmpDisplayHours = _tmp_5 != 0;
              final int _tmpTotalHours;
              _tmpTotalHours = cursor.getInt(_cursorIndexOfTotalHours);
              final List<String> _tmpJobTypes;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfJobTypes)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfJobTypes);
              }
              // A NULL in job_types is passed to the converter as null; whatever that yields is
              // decided by the converter.
              _tmpJobTypes = __listStringConverter.fromListStringJson(_tmp_6);
              final int _tmpJobId;
              _tmpJobId = cursor.getInt(_cursorIndexOfJobId);
              // Arguments are passed positionally, in the same column order the insert statement
              // binds them.
              _item = new DBUserJobFinalized(_tmpUserJobId,_tmpActionRequired,_tmpActionLabel,_tmpCity,_tmpCustomerName,_tmpJobDate,_tmpDateBegin,_tmpDateEnd,_tmpLogo,_tmpDisabled,_tmpStatus,_tmpStatusLabel,_tmpStatusColor,_tmpAmount,_tmpDisplayHours,_tmpTotalHours,_tmpJobTypes,_tmpJobId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Reports no converters to be supplied from outside, because both converters used here are
  // created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

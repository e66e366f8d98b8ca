/*
 * Reads and writes user_address rows for DBUserAddress. Each write method opens its own
 * transaction, runs one prepared statement through an insertion or deletion adapter, and marks it
 * successful only if the statement did not throw. observeAllAddresses returns a Flowable that
 * reruns SELECT * whenever Room reports a change to user_address, so writes made here reach
 * observers without further calls. Every call is wrapped in a Sentry child span when a parent span
 * is active.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;
import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.model.DBUserAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the user_address table, keyed by the address id.
 */
@SuppressWarnings("unchecked")
public final class AddressDao_Impl implements AddressDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter: its query replaces an existing row with the same id.
   */
  private final EntityInsertionAdapter<DBUserAddress> __insertionAdapterOfDBUserAddress;

  private final EntityDeletionOrUpdateAdapter<DBUserAddress> __deletionAdapterOfDBUserAddress;

  public AddressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind fills the nine placeholders, 1-based, in the column order of the INSERT.
    this.__insertionAdapterOfDBUserAddress = new EntityInsertionAdapter<DBUserAddress>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_address` (`id`,`user_id`,`street`,`city`,`zip_code`,`country`,`country_code`,`type`,`active`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBUserAddress value) {
        statement.bindString(1, value.getId());
        statement.bindLong(2, value.getUserId());
        statement.bindString(3, value.getStreet());
        statement.bindString(4, value.getCity());
        statement.bindString(5, value.getZipCode());
        statement.bindString(6, value.getCountry());
        statement.bindString(7, value.getCountryCode());
        statement.bindString(8, value.getType());
        // SQLite has no boolean type: active is stored as 1 or 0 and read back with non-zero
        // meaning true.
        final int _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    // Delete adapter: only the id is bound, so the other fields of the passed object play no part
    // in which row goes.
    this.__deletionAdapterOfDBUserAddress = new EntityDeletionOrUpdateAdapter<DBUserAddress>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "DELETE FROM `user_address` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBUserAddress value) {
        statement.bindString(1, value.getId());
      }
    };
  }

  @Override
  public void insertOrUpdateAddress(final DBUserAddress dbUserAddresses) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    // The span is created only when a Sentry span is already current; otherwise it stays null and
    // every span call below is skipped.
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.AddressDao");
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBUserAddress.insert(dbUserAddresses);
      // Marks the transaction for commit; endTransaction in finally commits it, or rolls back if
      // insert threw before this line, and the span then finishes without an OK status.
      __db.setTransactionSuccessful();
      if(_sentry_span!=null){
      	_sentry_span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if(_sentry_span!=null){
      	_sentry_span.finish();
      }
    }
  }

  @Override
  public void insertOrUpdateAllAddresses(final List<DBUserAddress> dbUserAddresses) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.AddressDao");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every address is written or, if one
      // insert throws, none is; an empty list commits nothing.
      __insertionAdapterOfDBUserAddress.insert(dbUserAddresses);
      __db.setTransactionSuccessful();
      if(_sentry_span!=null){
      	_sentry_span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if(_sentry_span!=null){
      	_sentry_span.finish();
      }
    }
  }

  @Override
  public void deleteAddress(final DBUserAddress dbUserAddresses) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.AddressDao");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row with the address's id; an id not in the table deletes nothing and
      // does not throw.
      __deletionAdapterOfDBUserAddress.handle(dbUserAddresses);
      __db.setTransactionSuccessful();
      if(_sentry_span!=null){
      	_sentry_span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if(_sentry_span!=null){
      	_sentry_span.finish();
      }
    }
  }

  @Override
  public Flowable<List<DBUserAddress>> observeAllAddresses() {
    final String _sql = "SELECT * FROM user_address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run in a transaction; the table array is what Room watches to
    // rerun call().
    return RxRoom.createFlowable(__db, false, new String[] {"user_address"}, new Callable<List<DBUserAddress>>() {
      @Override
      @NonNull
      public List<DBUserAddress> call() throws Exception {
        final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.AddressDao");
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run; a missing column throws instead of
          // reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // Sized from the row count so the list does not grow while filling; an empty table
          // returns an empty list, not null.
          final List<DBUserAddress> _result = new ArrayList<DBUserAddress>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBUserAddress _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new DBUserAddress(_tmpId,_tmpUserId,_tmpStreet,_tmpCity,_tmpZipCode,_tmpCountry,_tmpCountryCode,_tmpType,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even when building a row throws.
          _cursor.close();
          if(_sentry_span!=null){
          	_sentry_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused on every rerun of call(), so it is released only when the
        // callable itself is collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // DBUserAddress needs no type converters: every column maps to a String, int or boolean.
    return Collections.emptyList();
  }
}

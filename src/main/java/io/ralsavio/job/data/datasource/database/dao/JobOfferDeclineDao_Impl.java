/*
 * Keeps the ids of declined job offers in the job_offer_decline table, one id column per row.
 * Inserting goes through a Single that writes only when subscribed, and removing is a call that
 * deletes by id on the caller's thread. observeAllJobOfferDecline emits the full list again
 * whenever the table changes. Each write runs in its own transaction and, when a Sentry span is
 * active, is recorded as a child span.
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
import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.model.DBJobOfferDecline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class JobOfferDeclineDao_Impl implements JobOfferDeclineDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE, so an id that conflicts with a stored row replaces that row instead of
   * raising an error.
   */
  private final EntityInsertionAdapter<DBJobOfferDecline> __insertionAdapterOfDBJobOfferDecline;

  /**
   * Matches rows on job_offer_decline_id alone, bound from the entity's job offer id.
   */
  private final EntityDeletionOrUpdateAdapter<DBJobOfferDecline> __deletionAdapterOfDBJobOfferDecline;

  public JobOfferDeclineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBJobOfferDecline = new EntityInsertionAdapter<DBJobOfferDecline>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `job_offer_decline` (`job_offer_decline_id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBJobOfferDecline value) {
        statement.bindLong(1, value.getJobOfferId());
      }
    };
    this.__deletionAdapterOfDBJobOfferDecline = new EntityDeletionOrUpdateAdapter<DBJobOfferDecline>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "DELETE FROM `job_offer_decline` WHERE `job_offer_decline_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBJobOfferDecline value) {
        statement.bindLong(1, value.getJobOfferId());
      }
    };
  }

  /**
   * Nothing runs until subscription. Each subscription performs a fresh insert in its own
   * transaction and emits the row id SQLite reports for it.
   */
  @Override
  public Single<Long> insertJobOfferDecline(final DBJobOfferDecline jobOfferDecline) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.JobOfferDeclineDao");
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back,
          // and the Single signals the error.
          final Long _result = __insertionAdapterOfDBJobOfferDecline.insertAndReturnId(jobOfferDecline);
          __db.setTransactionSuccessful();
          if(_sentry_span!=null){
          	_sentry_span.setStatus(SpanStatus.OK);
          }
          return _result;
        } finally {
          __db.endTransaction();
          if(_sentry_span!=null){
          	_sentry_span.finish();
          }
        }
      }
    });
  }

  /**
   * Runs on the calling thread. Removing an id that is not stored deletes no rows and throws
   * nothing, because handle's affected-row count is ignored.
   */
  @Override
  public void remove(final DBJobOfferDecline jobOfferDecline) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.JobOfferDeclineDao");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBJobOfferDecline.handle(jobOfferDecline);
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

  /**
   * Emits the whole table when subscribed and after each committed change to job_offer_decline,
   * for example after insertJobOfferDecline or remove.
   */
  @Override
  public Flowable<List<DBJobOfferDecline>> observeAllJobOfferDecline() {
    final String _sql = "SELECT * FROM job_offer_decline";
    // No query arguments, so 0. The query object is reused for every re-run until finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"job_offer_decline"}, new Callable<List<DBJobOfferDecline>>() {
      @Override
      @NonNull
      public List<DBJobOfferDecline> call() throws Exception {
        final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.JobOfferDeclineDao");
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJobOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_offer_decline_id");
          // Sized from the row count, so an empty table emits an empty list.
          final List<DBJobOfferDecline> _result = new ArrayList<DBJobOfferDecline>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBJobOfferDecline _item;
            final int _tmpJobOfferId;
            _tmpJobOfferId = _cursor.getInt(_cursorIndexOfJobOfferId);
            _item = new DBJobOfferDecline(_tmpJobOfferId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if(_sentry_span!=null){
          	_sentry_span.finish();
          }
        }
      }

      // Releases the pooled query only when the callable is garbage-collected, since it must stay
      // valid for every re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no external type converters are needed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores hard-skill requirements in the hard_skills table and reads them back as an Rx stream.
 * Each skill category is a list of DBHardSkill. On write, HardSkillsConverter turns that list into
 * a JSON string, and on read it turns the string back into a list; each category's minimum-select
 * count sits beside it as a plain integer column. The constructor builds the insert adapter and
 * the per-column update and delete statements once, and the write methods reuse them, each inside
 * its own transaction. When a Sentry span is active, each call is also recorded as a child span,
 * and observeHardSkills re-runs its SELECT whenever Room reports the table as changed.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;
import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.converter.HardSkillsConverter;
import io.ralsavio.job.data.datasource.database.model.DBHardSkill;
import io.ralsavio.job.data.datasource.database.model.DBHardSkills;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and the statements bound to it. Every public method except
 * observeHardSkills does its SQL work on the calling thread before returning.
 */
@SuppressWarnings("unchecked")
public final class HardSkillsDao_Impl implements HardSkillsDao {
  /**
   * Database that every statement and transaction runs against; it is also the source of the
   * invalidation events that make observeHardSkills re-query.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole DBHardSkills rows with INSERT OR REPLACE, so a row that conflicts on an existing
   * key is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<DBHardSkills> __insertionAdapterOfDBHardSkills;

  /**
   * One converter shared by the insert binding, the six update methods and the read loop, so every
   * JSON column is written and read through the same instance.
   */
  private final HardSkillsConverter hardSkillsConverter = new HardSkillsConverter();

  /**
   * Reusable statement that replaces only the school JSON column. SharedSQLiteStatement hands the
   * compiled statement out through acquire and takes it back through release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSchool;

  /**
   * Same kind of single-column statement as the school one, for the language column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLanguage;

  /**
   * Single-column statement for the degree column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDegree;

  /**
   * Single-column statement for the software column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSoftware;

  /**
   * Single-column statement for the transport column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTransport;

  /**
   * Single-column statement for the material column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMaterial;

  /**
   * Statement with no WHERE clause: it removes every row of hard_skills, not only row 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHardSkills;

  /**
   * Only builds the adapters and statement holders. The SQL strings are handed to SQLite later,
   * when a statement is first acquired or an insert runs.
   */
  public HardSkillsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBHardSkills = new EntityInsertionAdapter<DBHardSkills>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 15 below. Experience and its count
        // take the last two slots, under the column names exactly as spelled here and in
        // observeHardSkills.
        return "INSERT OR REPLACE INTO `hard_skills` (`id`,`school`,`school_minimum_select`,`language`,`language_minimum_select`,`degree`,`degree_minimum_select`,`software`,`software_minimum_select`,`transport`,`transport_minimum_select`,`material`,`material_minimum_select`,`experience`,`experienceminimum_select`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each category as a JSON string followed by its count. For example, school goes to
      // index 2 and its count to 3, language to 4 and 5, and so on in pairs up to experience at 14
      // and 15.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBHardSkills value) {
        // The id goes first. Whether it conflicts with a stored row decides between a plain insert
        // and a replace.
        statement.bindLong(1, value.getId());
        final String _tmp = HardSkillsDao_Impl.this.hardSkillsConverter.toHardSkillsJson(value.getSchool());
        statement.bindString(2, _tmp);
        statement.bindLong(3, value.getSchoolMinimumSelect());
        final String _tmp_1 = HardSkillsDao_Impl.this.hardSkillsConverter.toHardSkillsJson(value.getLanguage());
        statement.bindString(4, _tmp_1);
        statement.bindLong(5, value.getLanguageMinimumSelect());
        final String _tmp_2 = HardSkillsDao_Impl.this.hardSkillsConverter.toHardSkillsJson(value.getDegree());
        statement.bindString(6, _tmp_2);
        statement.bindLong(7, value.getDegreeMinimumSelect());
        final String _tmp_3 = HardSkillsDao_Impl.this.hardSkillsConverter.toHardSkillsJson(value.getSoftware());
        statement.bindString(8, _tmp_3);
        statement.bindLong(9, value.getSoftwareMinimumSelect());
        final String _tmp_4 = HardSkillsDao_Impl.this.hardSkillsConverter.toHardSkillsJson(value.getTransport());
        statement.bindString(10, _tmp_4);
        statement.bindLong(11, value.getTransportMinimumSelect());
        final String _tmp_5 = HardSkillsDao_Impl.this.hardSkillsConverter.toHardSkillsJson(value.getMaterial());
        statement.bindString(12, _tmp_5);
        statement.bindLong(13, value.getMaterialMinimumSelect());
        final String _tmp_6 = HardSkillsDao_Impl.this.hardSkillsConverter.toHardSkillsJson(value.getExperience());
        statement.bindString(14, _tmp_6);
        statement.bindLong(15, value.getExperienceMinimumSelect());
      }
    };
    // Each update statement below follows the same pattern and differs only in the column it sets.
    this.__preparedStmtOfUpdateSchool = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // WHERE id = 0 means these updates only ever touch the row whose id is 0. If no such row
        // exists, the UPDATE changes nothing and raises no error.
        final String _query = "UPDATE hard_skills SET school = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanguage = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE hard_skills SET language = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDegree = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE hard_skills SET degree = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSoftware = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE hard_skills SET software = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransport = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE hard_skills SET transport = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMaterial = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE hard_skills SET material = ? WHERE id = 0";
        return _query;
      }
    };
    // Delete statement used by deleteAllHardSkills.
    this.__preparedStmtOfDeleteAllHardSkills = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hard_skills";
        return _query;
      }
    };
  }

  /**
   * Writes the whole row, including the experience column that no single-column update method
   * touches. assertNotSuspendingTransaction guards against running inside a suspending Room
   * transaction on this thread.
   */
  @Override
  public void insertOrUpdateHardSkills(final DBHardSkills hardSkills) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBHardSkills.insert(hardSkills);
      // Marking success before endTransaction is what commits. If insert throws, endTransaction in
      // finally rolls back, and the span finishes without an OK status.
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
   * Serializes the list to JSON and writes it into the school column of row 0 only. The
   * minimum-select counts and every other category stay as they were.
   */
  @Override
  public void updateSchool(final List<DBHardSkill> school) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally gives it back, so the next update
    // call can reuse it even after a failed execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSchool.acquire();
    // The query has a single placeholder, so the JSON always binds at index 1.
    int _argIndex = 1;
    final String _tmp = hardSkillsConverter.toHardSkillsJson(school);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        // The changed-row count returned here is discarded, so a missing row 0 looks the same to
        // the caller as a successful update.
        _stmt.executeUpdateDelete();
        // Commits only if executeUpdateDelete returned normally. An exception skips this line, and
        // endTransaction then rolls back.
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
    } finally {
      __preparedStmtOfUpdateSchool.release(_stmt);
    }
  }

  /**
   * Same flow as updateSchool, writing the JSON of the given list into the language column of row
   * 0.
   */
  @Override
  public void updateLanguage(final List<DBHardSkill> language) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguage.acquire();
    int _argIndex = 1;
    final String _tmp = hardSkillsConverter.toHardSkillsJson(language);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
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
    } finally {
      __preparedStmtOfUpdateLanguage.release(_stmt);
    }
  }

  /**
   * Same flow as updateSchool, against the degree column of row 0.
   */
  @Override
  public void updateDegree(final List<DBHardSkill> degree) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDegree.acquire();
    int _argIndex = 1;
    final String _tmp = hardSkillsConverter.toHardSkillsJson(degree);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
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
    } finally {
      __preparedStmtOfUpdateDegree.release(_stmt);
    }
  }

  /**
   * Same flow as updateSchool, against the software column of row 0.
   */
  @Override
  public void updateSoftware(final List<DBHardSkill> software) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSoftware.acquire();
    int _argIndex = 1;
    final String _tmp = hardSkillsConverter.toHardSkillsJson(software);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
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
    } finally {
      __preparedStmtOfUpdateSoftware.release(_stmt);
    }
  }

  /**
   * Same flow as updateSchool, against the transport column of row 0.
   */
  @Override
  public void updateTransport(final List<DBHardSkill> transport) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransport.acquire();
    int _argIndex = 1;
    final String _tmp = hardSkillsConverter.toHardSkillsJson(transport);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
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
    } finally {
      __preparedStmtOfUpdateTransport.release(_stmt);
    }
  }

  /**
   * Same flow as updateSchool, against the material column of row 0.
   */
  @Override
  public void updateMaterial(final List<DBHardSkill> material) {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMaterial.acquire();
    int _argIndex = 1;
    final String _tmp = hardSkillsConverter.toHardSkillsJson(material);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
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
    } finally {
      __preparedStmtOfUpdateMaterial.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction. Once it commits, observers of observeHardSkills receive
   * an empty list on their next emission.
   */
  @Override
  public void deleteAllHardSkills() {
    final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHardSkills.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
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
    } finally {
      __preparedStmtOfDeleteAllHardSkills.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that runs the SELECT when subscribed and again each time Room reports
   * hard_skills as changed, emitting the whole table as a fresh list each time.
   */
  @Override
  public Flowable<List<DBHardSkills>> observeHardSkills() {
    final String _sql = "SELECT * FROM hard_skills";
    // The query takes no arguments, hence 0. The same RoomSQLiteQuery object is reused for every
    // re-run of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The table array names the only table
    // whose changes trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[] {"hard_skills"}, new Callable<List<DBHardSkills>>() {
      @Override
      @NonNull
      public List<DBHardSkills> call() throws Exception {
        final ISpan _sentry_tracer = io.sentry.Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer == null ? null : _sentry_tracer.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.HardSkillsDao");
        // Runs the shared query. The finally block closes the cursor and finishes the span whether
        // mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow fails the
          // whole emission if any name, such as experienceminimum_select, is missing from the
          // table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfSchoolMinimumSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "school_minimum_select");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLanguageMinimumSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "language_minimum_select");
          final int _cursorIndexOfDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "degree");
          final int _cursorIndexOfDegreeMinimumSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "degree_minimum_select");
          final int _cursorIndexOfSoftware = CursorUtil.getColumnIndexOrThrow(_cursor, "software");
          final int _cursorIndexOfSoftwareMinimumSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "software_minimum_select");
          final int _cursorIndexOfTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "transport");
          final int _cursorIndexOfTransportMinimumSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_minimum_select");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfMaterialMinimumSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "material_minimum_select");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfExperienceMinimumSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceminimum_select");
          // Sized from the row count, so an empty table yields an empty list rather than null.
          final List<DBHardSkills> _result = new ArrayList<DBHardSkills>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBHardSkills _item;
            final int _tmpId;
            // Each row is rebuilt in the constructor's order: id first, then each category list
            // followed by its minimum-select count.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<DBHardSkill> _tmpSchool;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSchool);
            // fromHardSkillsJson is the read-side counterpart of the toHardSkillsJson call used
            // when writing. The same pattern repeats for the other six categories below.
            _tmpSchool = hardSkillsConverter.fromHardSkillsJson(_tmp);
            final int _tmpSchoolMinimumSelect;
            _tmpSchoolMinimumSelect = _cursor.getInt(_cursorIndexOfSchoolMinimumSelect);
            final List<DBHardSkill> _tmpLanguage;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = hardSkillsConverter.fromHardSkillsJson(_tmp_1);
            final int _tmpLanguageMinimumSelect;
            _tmpLanguageMinimumSelect = _cursor.getInt(_cursorIndexOfLanguageMinimumSelect);
            final List<DBHardSkill> _tmpDegree;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDegree);
            _tmpDegree = hardSkillsConverter.fromHardSkillsJson(_tmp_2);
            final int _tmpDegreeMinimumSelect;
            _tmpDegreeMinimumSelect = _cursor.getInt(_cursorIndexOfDegreeMinimumSelect);
            final List<DBHardSkill> _tmpSoftware;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSoftware);
            _tmpSoftware = hardSkillsConverter.fromHardSkillsJson(_tmp_3);
            final int _tmpSoftwareMinimumSelect;
            _tmpSoftwareMinimumSelect = _cursor.getInt(_cursorIndexOfSoftwareMinimumSelect);
            final List<DBHardSkill> _tmpTransport;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTransport);
            _tmpTransport = hardSkillsConverter.fromHardSkillsJson(_tmp_4);
            final int _tmpTransportMinimumSelect;
            _tmpTransportMinimumSelect = _cursor.getInt(_cursorIndexOfTransportMinimumSelect);
            final List<DBHardSkill> _tmpMaterial;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfMaterial);
            _tmpMaterial = hardSkillsConverter.fromHardSkillsJson(_tmp_5);
            final int _tmpMaterialMinimumSelect;
            _tmpMaterialMinimumSelect = _cursor.getInt(_cursorIndexOfMaterialMinimumSelect);
            final List<DBHardSkill> _tmpExperience;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfExperience);
            _tmpExperience = hardSkillsConverter.fromHardSkillsJson(_tmp_6);
            final int _tmpExperienceMinimumSelect;
            _tmpExperienceMinimumSelect = _cursor.getInt(_cursorIndexOfExperienceMinimumSelect);
            // Arguments are passed in the same pairs as the insert binding: list, then count, for
            // school through experience.
            _item = new DBHardSkills(_tmpId,_tmpSchool,_tmpSchoolMinimumSelect,_tmpLanguage,_tmpLanguageMinimumSelect,_tmpDegree,_tmpDegreeMinimumSelect,_tmpSoftware,_tmpSoftwareMinimumSelect,_tmpTransport,_tmpTransportMinimumSelect,_tmpMaterial,_tmpMaterialMinimumSelect,_tmpExperience,_tmpExperienceMinimumSelect);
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

      // Releases the pooled RoomSQLiteQuery only when this callable is garbage-collected, because
      // every re-run of call() needs the query for as long as the Flowable lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no converters supplied from outside, since HardSkillsConverter is
   * created directly in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

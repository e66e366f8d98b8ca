/*
 * Stores one user record and five kinds of child rows in a Room SQLite database and reads them
 * back as RxJava streams. insertOrUpdateUser writes the user row and each child list through its
 * own INSERT OR REPLACE adapter, all inside one transaction. The reads select from `user` and make
 * a first cursor pass to collect user ids. They then fill per-id lists with one IN query per child
 * table through the private relationship fetchers, rewind, and build a DBUser from the first row
 * only. The two converters are shared by writers and readers, and insertOrUpdateUser and the three
 * query callables each open a Sentry child span when a parent span is active.
 */
package io.ralsavio.job.data.datasource.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.converter.FlowStepConverter;
import io.ralsavio.job.data.datasource.database.converter.JsonConverter;
import io.ralsavio.job.data.datasource.database.model.DBFlowStepInterstitialContent;
import io.ralsavio.job.data.datasource.database.model.DBFlowStepOnboardingStep;
import io.ralsavio.job.data.datasource.database.model.DBUser;
import io.ralsavio.job.data.datasource.database.model.DBUserAddress;
import io.ralsavio.job.data.datasource.database.model.DBUserEditionLink;
import io.ralsavio.job.data.datasource.database.model.DBUserEmbedded;
import io.ralsavio.job.data.datasource.database.model.DBUserFlowStep;
import io.ralsavio.job.data.datasource.database.model.DBUserQuitReason;
import io.ralsavio.job.data.datasource.database.model.DBUserSettingsLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Room implementation of UserDao that keeps one database handle, six insertion adapters and two
 * converter instances for its whole lifetime. Write paths bind entity getters to positional SQL
 * parameters. Read paths map cursor columns back into constructor arguments in the exact order the
 * model constructors expect, so adding or reordering a column means editing the SQL, the bind code
 * and the constructor call together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database handle that every adapter, transaction and cursor query in this class goes through;
  // it is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes a DBUserEmbedded as one row of `user`, binding 36 parameters in the order of the column
  // list in its SQL.
  private final EntityInsertionAdapter<DBUserEmbedded> __insertionAdapterOfDBUserEmbedded;

  // Writes DBUserQuitReason rows into `user_quit_reason`; insertOrUpdateUser hands it a whole list
  // at once.
  private final EntityInsertionAdapter<DBUserQuitReason> __insertionAdapterOfDBUserQuitReason;

  // Writes DBUserSettingsLink rows into `user_settings_link` with the same seven-column layout the
  // edition-link adapter uses.
  private final EntityInsertionAdapter<DBUserSettingsLink> __insertionAdapterOfDBUserSettingsLink;

  // Writes DBUserEditionLink rows into `user_edition_link`; its bind order matches the
  // settings-link adapter column for column.
  private final EntityInsertionAdapter<DBUserEditionLink> __insertionAdapterOfDBUserEditionLink;

  // Writes DBUserFlowStep rows, turning the two structured fields into text through
  // __flowStepConverter before binding.
  private final EntityInsertionAdapter<DBUserFlowStep> __insertionAdapterOfDBUserFlowStep;

  // Writes DBUserAddress rows into `user_address`, storing the active flag as 1 or 0.
  private final EntityInsertionAdapter<DBUserAddress> __insertionAdapterOfDBUserAddress;

  // Single converter instance used in both directions for the `tracking` column: fromJson turns
  // the JSONObject into stored text, and toJson parses the text back when reading.
  private final JsonConverter __jsonConverter = new JsonConverter();

  // Single converter instance for the `onboarding_steps` and `interstitial_content` columns of
  // `user_flow_step`, used by the flow-step adapter on write and by the flow-step fetcher on read.
  private final FlowStepConverter __flowStepConverter = new FlowStepConverter();

  // Builds every insertion adapter up front against the same database so that each call to
  // insertOrUpdateUser reuses them. Each adapter supplies its SQL through createQuery and fills
  // the placeholders through bind, where parameter numbers start at 1 and must match the column
  // list position.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUserEmbedded = new EntityInsertionAdapter<DBUserEmbedded>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a second write with the same key delete the old row and insert
        // the new one, so repeated syncs of the same user overwrite the row instead of failing on
        // a conflict. The 36 placeholders must stay equal in number to the listed columns.
        return "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`gender`,`email`,`phone`,`picture`,`pending_picture`,`stream_chat_token`,`intercom_hmac`,`job_count`,`turnover`,`seniority`,`evaluation_count`,`evaluation_average`,`available`,`newsletter_subscribed`,`stats_subscribed`,`administrative_id`,`siret`,`is_siret_definitive`,`iban`,`automatic_bank_transfer`,`balance`,`minimum_amount`,`can_switch_pause`,`subscribe_insurance_url`,`help_find_siret_url`,`help_micro_url`,`contact_email`,`contact_phone_number`,`motivation_score`,`tracking`,`country_code`,`status`,`sub_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBUserEmbedded value) {
        // Parameter numbers follow the column list above: 1 is `id`, 2 is `first_name`, and so on
        // up to 36 for `sub_status`. A shifted number would silently write a value into the wrong
        // column.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFirstName());
        stmt.bindString(3, value.getLastName());
        stmt.bindString(4, value.getGender());
        stmt.bindString(5, value.getEmail());
        stmt.bindString(6, value.getPhone());
        stmt.bindString(7, value.getPicture());
        stmt.bindString(8, value.getPendingPicture());
        stmt.bindString(9, value.getStreamChatToken());
        stmt.bindString(10, value.getIntercomHmac());
        stmt.bindLong(11, value.getJobCount());
        stmt.bindDouble(12, value.getTurnover());
        stmt.bindLong(13, value.getSeniority());
        stmt.bindLong(14, value.getEvaluationCount());
        stmt.bindDouble(15, value.getEvaluationAverage());
        // Booleans are stored as integers, true as 1 and false as 0, because SQLite has no boolean
        // type; the readers turn any non-zero value back into true.
        final int _tmp = value.getAvailable() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1 = value.getNewsletterSubscribed() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // The column written at position 18 is `stats_subscribed`, and it takes its value from
        // getTrackingEnabled; the readers map `stats_subscribed` back into the same constructor
        // slot.
        final int _tmp_2 = value.getTrackingEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        stmt.bindString(19, value.getAdministrativeId());
        stmt.bindString(20, value.getSiret());
        // is_siret_definitive has three states: null is written as SQL NULL, true as 1 and false
        // as 0. The Integer detour keeps null distinct from false, so a user whose status is
        // unknown does not read back as false.
        final Integer _tmp_3;
        if (value.isSiretDefinitive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isSiretDefinitive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        stmt.bindString(22, value.getIban());
        final int _tmp_4 = value.getAutomaticBankTransfer() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        // A null balance is stored as NULL rather than 0, so readers can tell an unknown balance
        // from a zero one. A non-null balance is bound as a double.
        if (value.getBalance() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getBalance());
        }
        stmt.bindLong(25, value.getMinimumAmount());
        final int _tmp_5 = value.getCanSwitchPause() ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        stmt.bindString(27, value.getSubscribeInsuranceUrl());
        stmt.bindString(28, value.getHelpSiretUrl());
        stmt.bindString(29, value.getHelpMicroUrl());
        stmt.bindString(30, value.getContactEmail());
        stmt.bindString(31, value.getContactPhoneNumber());
        stmt.bindLong(32, value.getMotivationScore());
        // The tracking JSONObject is turned into text by the converter before binding, since
        // SQLite stores it as a string in the `tracking` column.
        final String _tmp_6 = __jsonConverter.fromJson(value.getTracking());
        stmt.bindString(33, _tmp_6);
        stmt.bindString(34, value.getCountryCode());
        stmt.bindString(35, value.getStatus());
        // sub_status is nullable and becomes SQL NULL when absent; it is the last of the 36
        // parameters.
        if (value.getSubStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSubStatus());
        }
      }
    };
    this.__insertionAdapterOfDBUserQuitReason = new EntityInsertionAdapter<DBUserQuitReason>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are replaced when they conflict on the table's key; rows already stored for the
        // user that are not in the new list are not removed by this statement.
        return "INSERT OR REPLACE INTO `user_quit_reason` (`user_id`,`reason`,`label`,`icon`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBUserQuitReason value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindString(2, value.getReason());
        stmt.bindString(3, value.getLabel());
        stmt.bindString(4, value.getIcon());
      }
    };
    this.__insertionAdapterOfDBUserSettingsLink = new EntityInsertionAdapter<DBUserSettingsLink>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders in the order user_id, title, type, link, background_color,
        // text_color, icon; the bind method below numbers them 1 to 7 in that order.
        return "INSERT OR REPLACE INTO `user_settings_link` (`user_id`,`title`,`type`,`link`,`background_color`,`text_color`,`icon`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBUserSettingsLink value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getLink());
        stmt.bindString(5, value.getBackgroundColor());
        stmt.bindString(6, value.getTextColor());
        stmt.bindString(7, value.getIcon());
      }
    };
    this.__insertionAdapterOfDBUserEditionLink = new EntityInsertionAdapter<DBUserEditionLink>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column layout as the settings-link table, but rows go into `user_edition_link`, so
        // the two kinds of link are stored and read separately.
        return "INSERT OR REPLACE INTO `user_edition_link` (`user_id`,`title`,`type`,`link`,`background_color`,`text_color`,`icon`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBUserEditionLink value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getLink());
        stmt.bindString(5, value.getBackgroundColor());
        stmt.bindString(6, value.getTextColor());
        stmt.bindString(7, value.getIcon());
      }
    };
    this.__insertionAdapterOfDBUserFlowStep = new EntityInsertionAdapter<DBUserFlowStep>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Flow steps carry their own string id in addition to user_id; the fetcher reads `user_id`
        // to attach each step to its user.
        return "INSERT OR REPLACE INTO `user_flow_step` (`id`,`user_id`,`type`,`completed`,`url`,`onboarding_steps`,`interstitial_content`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBUserFlowStep value) {
        // The flow-step id is bound as text, unlike the numeric user id in parameter 2.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindString(3, value.getType());
        final int _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getUrl());
        // The onboarding-step list is stored as converter-produced text; when the converter
        // returns null the column gets SQL NULL, which the fetcher passes back to the converter as
        // null.
        final String _tmp_1 = __flowStepConverter.fromOnboardingStepsJson(value.getOnboardingSteps());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Interstitial content follows the same rule as the onboarding steps: text from the
        // converter, or SQL NULL when the converter returns null.
        final String _tmp_2 = __flowStepConverter.fromInterstitialContentJson(value.getInterstitialContent());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfDBUserAddress = new EntityInsertionAdapter<DBUserAddress>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Addresses have a string id plus the owning user_id; nine placeholders match the nine
        // listed columns.
        return "INSERT OR REPLACE INTO `user_address` (`id`,`user_id`,`street`,`city`,`zip_code`,`country`,`country_code`,`type`,`active`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBUserAddress value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindString(3, value.getStreet());
        stmt.bindString(4, value.getCity());
        stmt.bindString(5, value.getZipCode());
        stmt.bindString(6, value.getCountry());
        stmt.bindString(7, value.getCountryCode());
        stmt.bindString(8, value.getType());
        // The active flag is stored as 1 or 0, and the address fetcher reads any non-zero value as
        // true.
        final int _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  // Writes the user row and all five child lists as one atomic unit. If any insert throws,
  // setTransactionSuccessful is never reached and endTransaction rolls every write back, so the
  // tables never hold a new user row with stale or half-written children. Each write is INSERT OR
  // REPLACE, so existing rows with the same keys are overwritten, while child rows absent from the
  // new lists stay in place.
  @Override
  public void insertOrUpdateUser(final DBUserEmbedded dbUserEmbedded,
      final List<DBUserQuitReason> dbUserQuitReasons,
      final List<DBUserSettingsLink> dbUserSettingsLinks,
      final List<DBUserEditionLink> dbUserUserEditionLinks,
      final List<DBUserFlowStep> dbUserFlowSteps, final List<DBUserAddress> dbUserAddresses) {
    // Tracing is optional: a child span is opened only when Sentry reports an active span, and
    // every later span call checks _sentry_child for null.
    ISpan _sentry_span = Sentry.getSpan();
    ISpan _sentry_child = _sentry_span!=null? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserDao") : null;
    // Blocking transactions must not be started while a suspending transaction is in progress on
    // the same database, and this call enforces that before beginTransaction.
    this.__db.assertNotSuspendingTransaction();
    // Everything between here and endTransaction commits together or not at all.
    __db.beginTransaction();
    try {
      // The user row is written first, then quit reasons, settings links, edition links, flow
      // steps and addresses; since all run in one transaction, the order matters only for the
      // order of statements, not for what readers observe.
      __insertionAdapterOfDBUserEmbedded.insert(dbUserEmbedded);
      __insertionAdapterOfDBUserQuitReason.insert(dbUserQuitReasons);
      __insertionAdapterOfDBUserSettingsLink.insert(dbUserSettingsLinks);
      __insertionAdapterOfDBUserEditionLink.insert(dbUserUserEditionLinks);
      __insertionAdapterOfDBUserFlowStep.insert(dbUserFlowSteps);
      __insertionAdapterOfDBUserAddress.insert(dbUserAddresses);
      // Marks the transaction for commit; the span gets status OK only on this success path, so a
      // failed write finishes its span with no status set.
      __db.setTransactionSuccessful();
      { if (_sentry_child != null) {
        _sentry_child.setStatus(SpanStatus.OK);
      } }
    } finally {
      // Commits when setTransactionSuccessful was reached and rolls back otherwise. It runs in
      // finally so the transaction is closed even when an insert throws, and the span is finished
      // after it either way.
      __db.endTransaction();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
    }
  }

  // Returns a Flowable that re-runs the query whenever any of the six listed tables changes and
  // emits the DBUser built from the first row of `user`. When the table is empty the callable
  // returns null; RxRoom wraps the callable in a Maybe, so a null result produces no emission
  // instead of an error.
  @Override
  public Flowable<DBUser> observeUser() {
    final String _sql = "SELECT * FROM user";
    // The statement is acquired once per observeUser call and reused on every re-run of the
    // callable; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The first argument true makes RxRoom run the callable inside a transaction. The table list
    // covers `user` and its five child tables, so a change to any child row also re-emits the
    // user.
    return RxRoom.createFlowable(__db, true, new String[]{"user_quit_reason","user_settings_link","user_edition_link","user_flow_step","user_address","user"}, new Callable<DBUser>() {
      @Override
      public DBUser call() throws Exception {
          // Each re-run opens its own child span, so every emission of the Flowable is traced
          // separately.
          ISpan _sentry_span = Sentry.getSpan();
          ISpan _sentry_child = _sentry_span!=null? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserDao") : null;
        // The user query and the five child queries run inside one transaction, so the user and
        // its children are read from the same database state.
        __db.beginTransaction();
        try {
          // The third argument true lets DBUtil copy the rows into memory when needed, which
          // matters because this cursor is walked twice: once to collect ids and again to build
          // the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name because the query is SELECT *;
            // getColumnIndexOrThrow fails immediately when a column named here is missing from the
            // table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            final int _cursorIndexOfPendingPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_picture");
            final int _cursorIndexOfStreamChatToken = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_chat_token");
            final int _cursorIndexOfIntercomHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom_hmac");
            final int _cursorIndexOfJobCount = CursorUtil.getColumnIndexOrThrow(_cursor, "job_count");
            final int _cursorIndexOfTurnover = CursorUtil.getColumnIndexOrThrow(_cursor, "turnover");
            final int _cursorIndexOfSeniority = CursorUtil.getColumnIndexOrThrow(_cursor, "seniority");
            final int _cursorIndexOfEvaluationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_count");
            final int _cursorIndexOfEvaluationAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_average");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
            final int _cursorIndexOfNewsletterSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter_subscribed");
            // The `stats_subscribed` column feeds the value named trackingEnabled, matching the
            // write side, where getTrackingEnabled is bound into that column.
            final int _cursorIndexOfTrackingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_subscribed");
            final int _cursorIndexOfAdministrativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_id");
            final int _cursorIndexOfSiret = CursorUtil.getColumnIndexOrThrow(_cursor, "siret");
            final int _cursorIndexOfIsSiretDefinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_siret_definitive");
            final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
            final int _cursorIndexOfAutomaticBankTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_bank_transfer");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfMinimumAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_amount");
            final int _cursorIndexOfCanSwitchPause = CursorUtil.getColumnIndexOrThrow(_cursor, "can_switch_pause");
            final int _cursorIndexOfSubscribeInsuranceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_insurance_url");
            final int _cursorIndexOfHelpSiretUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "help_find_siret_url");
            final int _cursorIndexOfHelpMicroUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "help_micro_url");
            final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
            final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_number");
            final int _cursorIndexOfMotivationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation_score");
            final int _cursorIndexOfTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_status");
            // One map per child table, keyed by user id. Each starts with an empty list for every
            // user seen, so a user without child rows still gets an empty list rather than null.
            final LongSparseArray<ArrayList<DBUserQuitReason>> _collectionQuitReason = new LongSparseArray<ArrayList<DBUserQuitReason>>();
            final LongSparseArray<ArrayList<DBUserSettingsLink>> _collectionSettingsLinks = new LongSparseArray<ArrayList<DBUserSettingsLink>>();
            final LongSparseArray<ArrayList<DBUserEditionLink>> _collectionEditionLinks = new LongSparseArray<ArrayList<DBUserEditionLink>>();
            final LongSparseArray<ArrayList<DBUserFlowStep>> _collectionUserFlowSteps = new LongSparseArray<ArrayList<DBUserFlowStep>>();
            final LongSparseArray<ArrayList<DBUserAddress>> _collectionAdresses = new LongSparseArray<ArrayList<DBUserAddress>>();
            // First pass: registers every user id from the result in all five maps. The id is read
            // again for each map, but all five reads come from the same row and give the same key;
            // containsKey keeps duplicates from replacing an existing list.
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionQuitReason.containsKey(_key)) {
                _collectionQuitReason.put(_key, new ArrayList<DBUserQuitReason>());
              }
              final long _key_1 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionSettingsLinks.containsKey(_key_1)) {
                _collectionSettingsLinks.put(_key_1, new ArrayList<DBUserSettingsLink>());
              }
              final long _key_2 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionEditionLinks.containsKey(_key_2)) {
                _collectionEditionLinks.put(_key_2, new ArrayList<DBUserEditionLink>());
              }
              final long _key_3 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUserFlowSteps.containsKey(_key_3)) {
                _collectionUserFlowSteps.put(_key_3, new ArrayList<DBUserFlowStep>());
              }
              final long _key_4 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionAdresses.containsKey(_key_4)) {
                _collectionAdresses.put(_key_4, new ArrayList<DBUserAddress>());
              }
            }
            // Rewinds the cursor to before the first row so it can be read again after the child
            // queries have filled the maps.
            _cursor.moveToPosition(-1);
            // Runs one IN query per child table and appends each child row to the list of its user
            // id. This has to happen before the DBUser is built, because the lists are passed into
            // its constructor as they are.
            __fetchRelationshipuserQuitReasonAsioRalsavioJobDataDatasourceDatabaseModelDBUserQuitReason(_collectionQuitReason);
            __fetchRelationshipuserSettingsLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserSettingsLink(_collectionSettingsLinks);
            __fetchRelationshipuserEditionLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserEditionLink(_collectionEditionLinks);
            __fetchRelationshipuserFlowStepAsioRalsavioJobDataDatasourceDatabaseModelDBUserFlowStep(_collectionUserFlowSteps);
            __fetchRelationshipuserAddressAsioRalsavioJobDataDatasourceDatabaseModelDBUserAddress(_collectionAdresses);
            final DBUser _result;
            // Only the first row becomes the result. Any further rows in `user` still had their
            // children fetched in the first pass but are not returned.
            if (_cursor.moveToFirst()) {
              final DBUserEmbedded _tmpDBUserEmbedded;
              final int _tmpId;
              // The id is read as an int for the DBUserEmbedded constructor, but as a long further
              // down for the map lookups, matching the long keys used in the first pass.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpPicture;
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
              final String _tmpPendingPicture;
              _tmpPendingPicture = _cursor.getString(_cursorIndexOfPendingPicture);
              final String _tmpStreamChatToken;
              _tmpStreamChatToken = _cursor.getString(_cursorIndexOfStreamChatToken);
              final String _tmpIntercomHmac;
              _tmpIntercomHmac = _cursor.getString(_cursorIndexOfIntercomHmac);
              final int _tmpJobCount;
              _tmpJobCount = _cursor.getInt(_cursorIndexOfJobCount);
              final float _tmpTurnover;
              // Turnover and evaluation average are read as float even though the write side binds
              // them with bindDouble.
              _tmpTurnover = _cursor.getFloat(_cursorIndexOfTurnover);
              final int _tmpSeniority;
              _tmpSeniority = _cursor.getInt(_cursorIndexOfSeniority);
              final int _tmpEvaluationCount;
              _tmpEvaluationCount = _cursor.getInt(_cursorIndexOfEvaluationCount);
              final float _tmpEvaluationAverage;
              _tmpEvaluationAverage = _cursor.getFloat(_cursorIndexOfEvaluationAverage);
              final boolean _tmpAvailable;
              // Stored booleans come back as integers; any non-zero value counts as true, so a
              // stored 2 also reads as true.
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAvailable);
              _tmpAvailable = _tmp != 0;
              final boolean _tmpNewsletterSubscribed;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfNewsletterSubscribed);
              _tmpNewsletterSubscribed = _tmp_1 != 0;
              final boolean _tmpTrackingEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTrackingEnabled);
              _tmpTrackingEnabled = _tmp_2 != 0;
              final String _tmpAdministrativeId;
              _tmpAdministrativeId = _cursor.getString(_cursorIndexOfAdministrativeId);
              final String _tmpSiret;
              _tmpSiret = _cursor.getString(_cursorIndexOfSiret);
              final Boolean _tmpIsSiretDefinitive;
              final Integer _tmp_3;
              // NULL becomes a null Boolean, 0 becomes false and any other integer becomes true;
              // this keeps the three states that the write side produces.
              if (_cursor.isNull(_cursorIndexOfIsSiretDefinitive)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSiretDefinitive);
              }
              if (_tmp_3 == null) {
                _tmpIsSiretDefinitive = null;
              } else {
                _tmpIsSiretDefinitive = _tmp_3 != 0;
              }
              final String _tmpIban;
              _tmpIban = _cursor.getString(_cursorIndexOfIban);
              final boolean _tmpAutomaticBankTransfer;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfAutomaticBankTransfer);
              _tmpAutomaticBankTransfer = _tmp_4 != 0;
              final Float _tmpBalance;
              // A NULL balance stays null instead of reading as 0.0, matching the write side,
              // where null is bound as NULL.
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
              }
              final int _tmpMinimumAmount;
              _tmpMinimumAmount = _cursor.getInt(_cursorIndexOfMinimumAmount);
              final boolean _tmpCanSwitchPause;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanSwitchPause);
              _tmpCanSwitchPause = _tmp_5 != 0;
              final String _tmpSubscribeInsuranceUrl;
              _tmpSubscribeInsuranceUrl = _cursor.getString(_cursorIndexOfSubscribeInsuranceUrl);
              final String _tmpHelpSiretUrl;
              _tmpHelpSiretUrl = _cursor.getString(_cursorIndexOfHelpSiretUrl);
              final String _tmpHelpMicroUrl;
              _tmpHelpMicroUrl = _cursor.getString(_cursorIndexOfHelpMicroUrl);
              final String _tmpContactEmail;
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
              final String _tmpContactPhoneNumber;
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
              final int _tmpMotivationScore;
              _tmpMotivationScore = _cursor.getInt(_cursorIndexOfMotivationScore);
              final JSONObject _tmpTracking;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfTracking);
              // The stored text is parsed back into a JSONObject by the same converter instance
              // that produced it on write.
              _tmpTracking = __jsonConverter.toJson(_tmp_6);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpSubStatus;
              // sub_status is checked for NULL first so that an absent sub-status stays null.
              if (_cursor.isNull(_cursorIndexOfSubStatus)) {
                _tmpSubStatus = null;
              } else {
                _tmpSubStatus = _cursor.getString(_cursorIndexOfSubStatus);
              }
              // Arguments follow the DBUserEmbedded constructor order, which is also the order of
              // the INSERT column list; a reordered argument would put a value into the wrong
              // field.
              _tmpDBUserEmbedded = new DBUserEmbedded(_tmpId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpEmail,_tmpPhone,_tmpPicture,_tmpPendingPicture,_tmpStreamChatToken,_tmpIntercomHmac,_tmpJobCount,_tmpTurnover,_tmpSeniority,_tmpEvaluationCount,_tmpEvaluationAverage,_tmpAvailable,_tmpNewsletterSubscribed,_tmpTrackingEnabled,_tmpAdministrativeId,_tmpSiret,_tmpIsSiretDefinitive,_tmpIban,_tmpAutomaticBankTransfer,_tmpBalance,_tmpMinimumAmount,_tmpCanSwitchPause,_tmpSubscribeInsuranceUrl,_tmpHelpSiretUrl,_tmpHelpMicroUrl,_tmpContactEmail,_tmpContactPhoneNumber,_tmpMotivationScore,_tmpTracking,_tmpCountryCode,_tmpStatus,_tmpSubStatus);
              final ArrayList<DBUserQuitReason> _tmpQuitReasonsCollection;
              // Looks up the list filled by the relationship fetchers for this user id. The first
              // pass registered every id, so this lookup finds a list, which may be empty.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpQuitReasonsCollection = _collectionQuitReason.get(_tmpKey);
              final ArrayList<DBUserSettingsLink> _tmpSettingsLinksCollection;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSettingsLinksCollection = _collectionSettingsLinks.get(_tmpKey_1);
              final ArrayList<DBUserEditionLink> _tmpEditionLinksCollection;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpEditionLinksCollection = _collectionEditionLinks.get(_tmpKey_2);
              final ArrayList<DBUserFlowStep> _tmpUserFlowStepsCollection;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpUserFlowStepsCollection = _collectionUserFlowSteps.get(_tmpKey_3);
              final ArrayList<DBUserAddress> _tmpAddressesCollection;
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpAddressesCollection = _collectionAdresses.get(_tmpKey_4);
              // The DBUser gets the same list objects that the fetchers filled; nothing is copied
              // here.
              _result = new DBUser(_tmpDBUserEmbedded,_tmpQuitReasonsCollection,_tmpSettingsLinksCollection,_tmpEditionLinksCollection,_tmpUserFlowStepsCollection,_tmpAddressesCollection);
            } else {
              // An empty `user` table yields null, which the Flowable drops instead of emitting.
              _result = null;
            }
            // The read-only transaction is marked successful only after the result has been fully
            // built, and the span is marked OK on the same path.
            __db.setTransactionSuccessful();
            { if (_sentry_child != null) {
              _sentry_child.setStatus(SpanStatus.OK);
            } }
            return _result;
          } finally {
            // The cursor is closed before the outer finally ends the transaction, because it is
            // nested inside it.
            _cursor.close();
          }
        } finally {
          // Runs whether the read succeeded or threw, so the transaction never stays open; the
          // span is finished after it.
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }

      // Hands the shared statement back to the RoomSQLiteQuery pool once the callable itself is
      // garbage collected. The callable lives as long as the Flowable, which is why the statement
      // is not released after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the user once per subscription, using the same mapping and child-fetching steps as
  // observeUser. Unlike observeUser, an empty table makes the Single fail with
  // EmptyResultSetException instead of emitting nothing, and it does not re-run when tables
  // change.
  @Override
  public Single<DBUser> getCurrentUser() {
    // LIMIT 1 keeps the cursor to at most one row, so the first pass fetches children for a single
    // user id.
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<DBUser>() {
      @Override
      public DBUser call() throws Exception {
          ISpan _sentry_span = Sentry.getSpan();
          ISpan _sentry_child = _sentry_span!=null? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // The query runs inside the transaction opened just above, so the user row and the child
          // rows below come from one database state.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            final int _cursorIndexOfPendingPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_picture");
            final int _cursorIndexOfStreamChatToken = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_chat_token");
            final int _cursorIndexOfIntercomHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom_hmac");
            final int _cursorIndexOfJobCount = CursorUtil.getColumnIndexOrThrow(_cursor, "job_count");
            final int _cursorIndexOfTurnover = CursorUtil.getColumnIndexOrThrow(_cursor, "turnover");
            final int _cursorIndexOfSeniority = CursorUtil.getColumnIndexOrThrow(_cursor, "seniority");
            final int _cursorIndexOfEvaluationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_count");
            final int _cursorIndexOfEvaluationAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_average");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
            final int _cursorIndexOfNewsletterSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter_subscribed");
            final int _cursorIndexOfTrackingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_subscribed");
            final int _cursorIndexOfAdministrativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_id");
            final int _cursorIndexOfSiret = CursorUtil.getColumnIndexOrThrow(_cursor, "siret");
            final int _cursorIndexOfIsSiretDefinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_siret_definitive");
            final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
            final int _cursorIndexOfAutomaticBankTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_bank_transfer");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfMinimumAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_amount");
            final int _cursorIndexOfCanSwitchPause = CursorUtil.getColumnIndexOrThrow(_cursor, "can_switch_pause");
            final int _cursorIndexOfSubscribeInsuranceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_insurance_url");
            final int _cursorIndexOfHelpSiretUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "help_find_siret_url");
            final int _cursorIndexOfHelpMicroUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "help_micro_url");
            final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
            final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_number");
            final int _cursorIndexOfMotivationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation_score");
            final int _cursorIndexOfTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_status");
            final LongSparseArray<ArrayList<DBUserQuitReason>> _collectionQuitReason = new LongSparseArray<ArrayList<DBUserQuitReason>>();
            final LongSparseArray<ArrayList<DBUserSettingsLink>> _collectionSettingsLinks = new LongSparseArray<ArrayList<DBUserSettingsLink>>();
            final LongSparseArray<ArrayList<DBUserEditionLink>> _collectionEditionLinks = new LongSparseArray<ArrayList<DBUserEditionLink>>();
            final LongSparseArray<ArrayList<DBUserFlowStep>> _collectionUserFlowSteps = new LongSparseArray<ArrayList<DBUserFlowStep>>();
            final LongSparseArray<ArrayList<DBUserAddress>> _collectionAdresses = new LongSparseArray<ArrayList<DBUserAddress>>();
            // At most one row exists here because of LIMIT 1, so each map ends up with either zero
            // or one key.
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionQuitReason.containsKey(_key)) {
                _collectionQuitReason.put(_key, new ArrayList<DBUserQuitReason>());
              }
              final long _key_1 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionSettingsLinks.containsKey(_key_1)) {
                _collectionSettingsLinks.put(_key_1, new ArrayList<DBUserSettingsLink>());
              }
              final long _key_2 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionEditionLinks.containsKey(_key_2)) {
                _collectionEditionLinks.put(_key_2, new ArrayList<DBUserEditionLink>());
              }
              final long _key_3 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionUserFlowSteps.containsKey(_key_3)) {
                _collectionUserFlowSteps.put(_key_3, new ArrayList<DBUserFlowStep>());
              }
              final long _key_4 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionAdresses.containsKey(_key_4)) {
                _collectionAdresses.put(_key_4, new ArrayList<DBUserAddress>());
              }
            }
            // Rewinds after the key pass so that moveToFirst below reads the same row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipuserQuitReasonAsioRalsavioJobDataDatasourceDatabaseModelDBUserQuitReason(_collectionQuitReason);
            __fetchRelationshipuserSettingsLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserSettingsLink(_collectionSettingsLinks);
            __fetchRelationshipuserEditionLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserEditionLink(_collectionEditionLinks);
            __fetchRelationshipuserFlowStepAsioRalsavioJobDataDatasourceDatabaseModelDBUserFlowStep(_collectionUserFlowSteps);
            __fetchRelationshipuserAddressAsioRalsavioJobDataDatasourceDatabaseModelDBUserAddress(_collectionAdresses);
            final DBUser _result;
            // With no row, moveToFirst returns false and _result becomes null, which the check
            // below turns into an error.
            if (_cursor.moveToFirst()) {
              final DBUserEmbedded _tmpDBUserEmbedded;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpGender;
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpPicture;
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
              final String _tmpPendingPicture;
              _tmpPendingPicture = _cursor.getString(_cursorIndexOfPendingPicture);
              final String _tmpStreamChatToken;
              _tmpStreamChatToken = _cursor.getString(_cursorIndexOfStreamChatToken);
              final String _tmpIntercomHmac;
              _tmpIntercomHmac = _cursor.getString(_cursorIndexOfIntercomHmac);
              final int _tmpJobCount;
              _tmpJobCount = _cursor.getInt(_cursorIndexOfJobCount);
              final float _tmpTurnover;
              _tmpTurnover = _cursor.getFloat(_cursorIndexOfTurnover);
              final int _tmpSeniority;
              _tmpSeniority = _cursor.getInt(_cursorIndexOfSeniority);
              final int _tmpEvaluationCount;
              _tmpEvaluationCount = _cursor.getInt(_cursorIndexOfEvaluationCount);
              final float _tmpEvaluationAverage;
              _tmpEvaluationAverage = _cursor.getFloat(_cursorIndexOfEvaluationAverage);
              final boolean _tmpAvailable;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAvailable);
              _tmpAvailable = _tmp != 0;
              final boolean _tmpNewsletterSubscribed;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfNewsletterSubscribed);
              _tmpNewsletterSubscribed = _tmp_1 != 0;
              final boolean _tmpTrackingEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTrackingEnabled);
              _tmpTrackingEnabled = _tmp_2 != 0;
              final String _tmpAdministrativeId;
              _tmpAdministrativeId = _cursor.getString(_cursorIndexOfAdministrativeId);
              final String _tmpSiret;
              _tmpSiret = _cursor.getString(_cursorIndexOfSiret);
              final Boolean _tmpIsSiretDefinitive;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsSiretDefinitive)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSiretDefinitive);
              }
              if (_tmp_3 == null) {
                _tmpIsSiretDefinitive = null;
              } else {
                _tmpIsSiretDefinitive = _tmp_3 != 0;
              }
              final String _tmpIban;
              _tmpIban = _cursor.getString(_cursorIndexOfIban);
              final boolean _tmpAutomaticBankTransfer;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfAutomaticBankTransfer);
              _tmpAutomaticBankTransfer = _tmp_4 != 0;
              final Float _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
              }
              final int _tmpMinimumAmount;
              _tmpMinimumAmount = _cursor.getInt(_cursorIndexOfMinimumAmount);
              final boolean _tmpCanSwitchPause;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanSwitchPause);
              _tmpCanSwitchPause = _tmp_5 != 0;
              final String _tmpSubscribeInsuranceUrl;
              _tmpSubscribeInsuranceUrl = _cursor.getString(_cursorIndexOfSubscribeInsuranceUrl);
              final String _tmpHelpSiretUrl;
              _tmpHelpSiretUrl = _cursor.getString(_cursorIndexOfHelpSiretUrl);
              final String _tmpHelpMicroUrl;
              _tmpHelpMicroUrl = _cursor.getString(_cursorIndexOfHelpMicroUrl);
              final String _tmpContactEmail;
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
              final String _tmpContactPhoneNumber;
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
              final int _tmpMotivationScore;
              _tmpMotivationScore = _cursor.getInt(_cursorIndexOfMotivationScore);
              final JSONObject _tmpTracking;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfTracking);
              _tmpTracking = __jsonConverter.toJson(_tmp_6);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpSubStatus;
              if (_cursor.isNull(_cursorIndexOfSubStatus)) {
                _tmpSubStatus = null;
              } else {
                _tmpSubStatus = _cursor.getString(_cursorIndexOfSubStatus);
              }
              _tmpDBUserEmbedded = new DBUserEmbedded(_tmpId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpEmail,_tmpPhone,_tmpPicture,_tmpPendingPicture,_tmpStreamChatToken,_tmpIntercomHmac,_tmpJobCount,_tmpTurnover,_tmpSeniority,_tmpEvaluationCount,_tmpEvaluationAverage,_tmpAvailable,_tmpNewsletterSubscribed,_tmpTrackingEnabled,_tmpAdministrativeId,_tmpSiret,_tmpIsSiretDefinitive,_tmpIban,_tmpAutomaticBankTransfer,_tmpBalance,_tmpMinimumAmount,_tmpCanSwitchPause,_tmpSubscribeInsuranceUrl,_tmpHelpSiretUrl,_tmpHelpMicroUrl,_tmpContactEmail,_tmpContactPhoneNumber,_tmpMotivationScore,_tmpTracking,_tmpCountryCode,_tmpStatus,_tmpSubStatus);
              final ArrayList<DBUserQuitReason> _tmpQuitReasonsCollection;
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _tmpQuitReasonsCollection = _collectionQuitReason.get(_tmpKey);
              final ArrayList<DBUserSettingsLink> _tmpSettingsLinksCollection;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSettingsLinksCollection = _collectionSettingsLinks.get(_tmpKey_1);
              final ArrayList<DBUserEditionLink> _tmpEditionLinksCollection;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpEditionLinksCollection = _collectionEditionLinks.get(_tmpKey_2);
              final ArrayList<DBUserFlowStep> _tmpUserFlowStepsCollection;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpUserFlowStepsCollection = _collectionUserFlowSteps.get(_tmpKey_3);
              final ArrayList<DBUserAddress> _tmpAddressesCollection;
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpAddressesCollection = _collectionAdresses.get(_tmpKey_4);
              _result = new DBUser(_tmpDBUserEmbedded,_tmpQuitReasonsCollection,_tmpSettingsLinksCollection,_tmpEditionLinksCollection,_tmpUserFlowStepsCollection,_tmpAddressesCollection);
            } else {
              _result = null;
            }
            // A Single cannot emit null, so an empty table becomes EmptyResultSetException, whose
            // message holds the SQL text. The exception is thrown before setTransactionSuccessful,
            // so the read transaction ends unmarked and the span gets no OK status.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Reached only with a non-null result.
            __db.setTransactionSuccessful();
            { if (_sentry_child != null) {
              _sentry_child.setStatus(SpanStatus.OK);
            } }
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }

      // Releases the statement when the callable is collected; each getCurrentUser call acquires
      // its own statement, so a Single that is never subscribed still gives its statement back
      // this way.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts users through a one-column query and returns the values as a list. COUNT without GROUP
  // BY always yields exactly one row, so the list holds a single element: 0 for an empty table, 1
  // after one user has been stored.
  @Override
  public Single<List<Integer>> userCount() {
    // COUNT(id) counts only rows whose id is not NULL.
    final String _sql = "SELECT COUNT(id) FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
          ISpan _sentry_span = Sentry.getSpan();
          ISpan _sentry_child = _sentry_span!=null? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserDao") : null;
        // No transaction is opened here because only one table is read, and false tells DBUtil not
        // to copy the cursor, since it is walked once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count, which for this query is always 1.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Column 0 is the only column the COUNT query returns.
            _item = _cursor.getInt(0);
            _result.add(_item);
          }
          // Returns without setting a span status; the span is still finished in the finally block
          // below.
          return _result;
        } finally {
          // The cursor is closed and the span finished on both the success and the error path.
          _cursor.close();
          { if (_sentry_child != null) {
            _sentry_child.finish();
          } }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the two converters are created directly as fields of this class
  // instead of being supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the pre-seeded lists in _map with the `user_quit_reason` rows whose user_id is one of
  // the map's keys. Callers must put an empty list under every key beforehand, since rows are only
  // added to existing lists and never create new entries.
  private void __fetchRelationshipuserQuitReasonAsioRalsavioJobDataDatasourceDatabaseModelDBUserQuitReason(
      @NonNull final LongSparseArray<ArrayList<DBUserQuitReason>> _map) {
    // With no keys there is nothing to query, and an IN clause with zero placeholders would not be
    // valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind, so larger maps are cut into chunks
    // and this method is called again on each one. Passing true makes each chunk hold the same
    // list objects as _map, so rows land directly in the caller's lists. For example, with a limit
    // of 999, 2000 keys run as chunks of 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipuserQuitReasonAsioRalsavioJobDataDatasourceDatabaseModelDBUserQuitReason(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the IN list with one placeholder per key, for example three keys give `IN (?,?,?)`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`reason`,`label`,`icon` FROM `user_quit_reason` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is sized to exactly _inputSize arguments, matching the placeholders appended
    // above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // SQLite arguments start at index 1 while keyAt starts at 0, so _argIndex runs one ahead of i.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here: the caller's read transaction already covers this query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If the result has no `user_id` column there is no way to attach rows to users, so the
      // method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are safe because the SELECT lists its columns explicitly, in this order.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfReason = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfIcon = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose user_id has no list in the map is skipped; with the WHERE IN filter every
        // returned key should be present.
        final ArrayList<DBUserQuitReason> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DBUserQuitReason _item_1;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpReason;
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          // The child keeps its own user_id read as an int, while the map lookup above used the
          // long form of the same value.
          _item_1 = new DBUserQuitReason(_tmpUserId,_tmpReason,_tmpLabel,_tmpIcon);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same steps as the quit-reason fetcher, applied to `user_settings_link`: skip an empty map,
  // split a map above the bind-parameter limit, then run one IN query and append each row to its
  // user's list.
  private void __fetchRelationshipuserSettingsLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserSettingsLink(
      @NonNull final LongSparseArray<ArrayList<DBUserSettingsLink>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks share list objects with _map because true is passed, so the recursive calls fill the
    // caller's lists directly.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipuserSettingsLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserSettingsLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order in this SELECT fixes the hard-coded indexes 0 to 6 used below.
    _stringBuilder.append("SELECT `user_id`,`title`,`type`,`link`,`background_color`,`text_color`,`icon` FROM `user_settings_link` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 6 follow the SELECT above; changing that column list requires changing
      // these numbers too.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfLink = 3;
      final int _cursorIndexOfBackgroundColor = 4;
      final int _cursorIndexOfTextColor = 5;
      final int _cursorIndexOfIcon = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DBUserSettingsLink> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DBUserSettingsLink _item_1;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpLink;
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
          final String _tmpBackgroundColor;
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          final String _tmpTextColor;
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item_1 = new DBUserSettingsLink(_tmpUserId,_tmpTitle,_tmpType,_tmpLink,_tmpBackgroundColor,_tmpTextColor,_tmpIcon);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same steps as the settings-link fetcher but reads `user_edition_link`, so edition links and
  // settings links end up in separate lists even though the rows have the same shape.
  private void __fetchRelationshipuserEditionLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserEditionLink(
      @NonNull final LongSparseArray<ArrayList<DBUserEditionLink>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the map is processed in chunks that share its lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipuserEditionLinkAsioRalsavioJobDataDatasourceDatabaseModelDBUserEditionLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`title`,`type`,`link`,`background_color`,`text_color`,`icon` FROM `user_edition_link` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfLink = 3;
      final int _cursorIndexOfBackgroundColor = 4;
      final int _cursorIndexOfTextColor = 5;
      final int _cursorIndexOfIcon = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DBUserEditionLink> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DBUserEditionLink _item_1;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpLink;
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
          final String _tmpBackgroundColor;
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          final String _tmpTextColor;
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item_1 = new DBUserEditionLink(_tmpUserId,_tmpTitle,_tmpType,_tmpLink,_tmpBackgroundColor,_tmpTextColor,_tmpIcon);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each user's flow-step list from `user_flow_step`. It follows the same empty check,
  // chunking and IN query as the other fetchers, and in addition passes two text columns through
  // __flowStepConverter.
  private void __fetchRelationshipuserFlowStepAsioRalsavioJobDataDatasourceDatabaseModelDBUserFlowStep(
      @NonNull final LongSparseArray<ArrayList<DBUserFlowStep>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunking keeps each IN query under the bind-parameter limit; results go straight into the
    // shared lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipuserFlowStepAsioRalsavioJobDataDatasourceDatabaseModelDBUserFlowStep(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`user_id`,`type`,`completed`,`url`,`onboarding_steps`,`interstitial_content` FROM `user_flow_step` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Here `id` is column 0 and `user_id` column 1, unlike the quit-reason and link tables,
      // where `user_id` comes first; _itemKeyIndex is looked up by name above, so the key read
      // does not depend on this layout.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCompleted = 3;
      final int _cursorIndexOfUrl = 4;
      final int _cursorIndexOfOnboardingSteps = 5;
      final int _cursorIndexOfInterstitialContent = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DBUserFlowStep> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DBUserFlowStep _item_1;
          final String _tmpId;
          // The flow-step id is text, so it is read with getString, not as a number.
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final boolean _tmpCompleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCompleted);
          _tmpCompleted = _tmp != 0;
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final List<DBFlowStepOnboardingStep> _tmpOnboardingSteps;
          final String _tmp_1;
          // A NULL column is passed to the converter as null rather than read with getString,
          // mirroring the write side, where a null converter result was stored as NULL.
          if (_cursor.isNull(_cursorIndexOfOnboardingSteps)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfOnboardingSteps);
          }
          // The converter rebuilds the onboarding-step list from the stored text; what it returns
          // for null input is up to the converter.
          _tmpOnboardingSteps = __flowStepConverter.toOnboardingStepsJson(_tmp_1);
          final DBFlowStepInterstitialContent _tmpInterstitialContent;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfInterstitialContent)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfInterstitialContent);
          }
          // Interstitial content is rebuilt the same way, from nullable text through the
          // converter.
          _tmpInterstitialContent = __flowStepConverter.toInterstitialContentJson(_tmp_2);
          _item_1 = new DBUserFlowStep(_tmpId,_tmpUserId,_tmpType,_tmpCompleted,_tmpUrl,_tmpOnboardingSteps,_tmpInterstitialContent);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each user's address list from `user_address`, using the same empty check, chunking and
  // IN query as the other fetchers.
  private void __fetchRelationshipuserAddressAsioRalsavioJobDataDatasourceDatabaseModelDBUserAddress(
      @NonNull final LongSparseArray<ArrayList<DBUserAddress>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Maps larger than the bind-parameter limit are processed in chunks that write into the same
    // lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipuserAddressAsioRalsavioJobDataDatasourceDatabaseModelDBUserAddress(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`user_id`,`street`,`city`,`zip_code`,`country`,`country_code`,`type`,`active` FROM `user_address` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 8 follow the nine columns listed in the SELECT, with `id` first and
      // `user_id` second.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfStreet = 2;
      final int _cursorIndexOfCity = 3;
      final int _cursorIndexOfZipCode = 4;
      final int _cursorIndexOfCountry = 5;
      final int _cursorIndexOfCountryCode = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfActive = 8;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DBUserAddress> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DBUserAddress _item_1;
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
          // Any non-zero stored value means active, which covers the 1 the address adapter writes
          // for true.
          _tmpActive = _tmp != 0;
          _item_1 = new DBUserAddress(_tmpId,_tmpUserId,_tmpStreet,_tmpCity,_tmpZipCode,_tmpCountry,_tmpCountryCode,_tmpType,_tmpActive);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is released even when reading a row throws, or when the
      // early return above is taken.
      _cursor.close();
    }
  }
}

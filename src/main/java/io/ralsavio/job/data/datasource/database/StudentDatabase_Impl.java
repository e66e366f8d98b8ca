/*
 * Provides the Room implementation of StudentDatabase. It declares a fourteen-table SQLite schema
 * at version 22, creates, opens and validates that schema through a RoomOpenHelper, and hands out
 * one lazily built DAO per data access interface. createOpenHelper wires in a delegate, and Room
 * calls that delegate's callbacks when the database file is created, opened, migrated or dropped.
 * The same fourteen table names appear in createAllTables, dropAllTables, onValidateSchema, the
 * invalidation tracker and clearAllTables, so a table change has to be made in every one of those
 * lists. The DAO getters share this object's monitor for their double-checked initialisation.
 */
package io.ralsavio.job.data.datasource.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.ralsavio.job.data.datasource.database.dao.AddressDao;
import io.ralsavio.job.data.datasource.database.dao.AddressDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.HardSkillsDao;
import io.ralsavio.job.data.datasource.database.dao.HardSkillsDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.JobOfferDeclineDao;
import io.ralsavio.job.data.datasource.database.dao.JobOfferDeclineDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.MotivationLevelDao;
import io.ralsavio.job.data.datasource.database.dao.MotivationLevelDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.UserDao;
import io.ralsavio.job.data.datasource.database.dao.UserDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao;
import io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao;
import io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao;
import io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.WalletOperationDao;
import io.ralsavio.job.data.datasource.database.dao.WalletOperationDao_Impl;
import io.ralsavio.job.data.datasource.database.dao.WalletOperationRemoteKeyDao;
import io.ralsavio.job.data.datasource.database.dao.WalletOperationRemoteKeyDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The StudentDatabase builder instantiates this subclass and calls createOpenHelper and
 * createInvalidationTracker while it initialises. Apart from the state RoomDatabase already holds,
 * such as mDatabase and mCallbacks, the class's own state is the ten cached DAO fields below. Each
 * field starts null and is filled at most once by its getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentDatabase_Impl extends StudentDatabase {
  // The field is volatile because the getter reads it without a lock on its fast path. Without
  // volatile, a thread could see a non-null reference before the UserDao_Impl constructor's writes
  // were visible to it. The remaining nine DAO fields follow the same rule for the same reason.
  private volatile UserDao _userDao;

  private volatile AddressDao _addressDao;

  private volatile MotivationLevelDao _motivationLevelDao;

  private volatile UserJobInProgressDao _userJobInProgressDao;

  private volatile UserJobFinalizedDao _userJobFinalizedDao;

  private volatile UserJobDetailDao _userJobDetailDao;

  private volatile JobOfferDeclineDao _jobOfferDeclineDao;

  private volatile WalletOperationRemoteKeyDao _walletOperationRemoteKeyDao;

  private volatile WalletOperationDao _walletOperationDao;

  private volatile HardSkillsDao _hardSkillsDao;

  // Builds the SupportSQLiteOpenHelper that Room opens the database through. All schema logic sits
  // in the anonymous RoomOpenHelper.Delegate. The RoomOpenHelper wraps that delegate together with
  // two hash strings: the first is the expected identity hash and the second is the legacy hash.
  // RoomOpenHelper compares them with the value stored in room_master_table on open. If the stored
  // value matches neither, opening fails, which stops a file written by a different schema from
  // being read as this one.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 22 passed to the Delegate is the schema version. RoomOpenHelper uses it to decide
    // whether the file needs creating, upgrading through migrations or downgrading. It is also the
    // version the three auto migrations returned by getAutoMigrations end at.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
      // Runs when a new file is created, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so running it against tables that already
      // exist is harmless. The last two statements record the schema identity that later opens
      // check.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // user is the root table of the schema, and five tables point at its id through foreign
        // keys. The id is a plain INTEGER primary key without AUTOINCREMENT, so the inserting code
        // supplies it. Three TEXT columns carry DEFAULT clauses so rows that omit them still
        // satisfy NOT NULL. is_siret_definitive, balance and sub_status are the only nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `gender` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `picture` TEXT NOT NULL, `pending_picture` TEXT NOT NULL, `stream_chat_token` TEXT NOT NULL, `intercom_hmac` TEXT NOT NULL DEFAULT '', `job_count` INTEGER NOT NULL, `turnover` REAL NOT NULL, `seniority` INTEGER NOT NULL, `evaluation_count` INTEGER NOT NULL, `evaluation_average` REAL NOT NULL, `available` INTEGER NOT NULL, `newsletter_subscribed` INTEGER NOT NULL, `stats_subscribed` INTEGER NOT NULL, `administrative_id` TEXT NOT NULL, `siret` TEXT NOT NULL, `is_siret_definitive` INTEGER, `iban` TEXT NOT NULL, `automatic_bank_transfer` INTEGER NOT NULL, `balance` REAL, `minimum_amount` INTEGER NOT NULL, `can_switch_pause` INTEGER NOT NULL, `subscribe_insurance_url` TEXT NOT NULL, `help_find_siret_url` TEXT NOT NULL, `help_micro_url` TEXT NOT NULL, `contact_email` TEXT NOT NULL, `contact_phone_number` TEXT NOT NULL, `motivation_score` INTEGER NOT NULL, `tracking` TEXT NOT NULL, `country_code` TEXT NOT NULL DEFAULT '', `status` TEXT NOT NULL DEFAULT '', `sub_status` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_quit_reason` (`user_id` INTEGER NOT NULL, `reason` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`reason`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the child column of the foreign key. This lets the cascade on a user delete or
        // id change find the matching rows without scanning the whole table. The same pattern
        // repeats for each table that references user.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_quit_reason_user_id` ON `user_quit_reason` (`user_id`)");
        // title is the primary key, so link titles must be unique across all users. Rows cascade
        // with their user in the same way as user_quit_reason.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_edition_link` (`user_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `link` TEXT NOT NULL, `background_color` TEXT NOT NULL, `text_color` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`title`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_edition_link_user_id` ON `user_edition_link` (`user_id`)");
        // Same layout and rules as user_edition_link, but stored in a separate table. Its titles
        // are unique only within this table, so the same title may appear in both link tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_settings_link` (`user_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `link` TEXT NOT NULL, `background_color` TEXT NOT NULL, `text_color` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`title`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_settings_link_user_id` ON `user_settings_link` (`user_id`)");
        // The primary key is a TEXT id rather than an integer. onboarding_steps and
        // interstitial_content are nullable TEXT, so a step can exist without either of them. Rows
        // cascade when their user row is deleted or re-keyed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_flow_step` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `completed` INTEGER NOT NULL, `url` TEXT NOT NULL, `onboarding_steps` TEXT, `interstitial_content` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_flow_step_user_id` ON `user_flow_step` (`user_id`)");
        // Addresses use a TEXT primary key, and active is stored as an INTEGER, as SQLite stores
        // booleans. A user may have any number of address rows, and all of them go away with the
        // user through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_address` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `street` TEXT NOT NULL, `city` TEXT NOT NULL, `zip_code` TEXT NOT NULL, `country` TEXT NOT NULL, `country_code` TEXT NOT NULL, `type` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_address_user_id` ON `user_address` (`user_id`)");
        // This table has no foreign keys, so its rows are independent of user. job_id defaults to
        // -1, so an insert that omits it stores -1 instead of failing NOT NULL. job_date,
        // date_begin and date_end are the nullable INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_jobs_in_progress` (`user_job_id_in_progress` INTEGER NOT NULL, `action_required` INTEGER NOT NULL, `action_label` TEXT NOT NULL, `city` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `job_date` INTEGER, `date_begin` INTEGER, `date_end` INTEGER, `logo` TEXT NOT NULL, `disabled` INTEGER NOT NULL, `user_status` TEXT NOT NULL, `user_status_label` TEXT NOT NULL, `user_status_color` TEXT NOT NULL, `amount` REAL NOT NULL, `display_hours` INTEGER NOT NULL, `total_hours` INTEGER NOT NULL, `job_types` TEXT, `job_id` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`user_job_id_in_progress`))");
        // Column for column the same as user_jobs_in_progress except for the primary key name. The
        // two tables must stay in step, because user_jobs_detail references each of them by its
        // own key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_jobs_finalized` (`user_job_id_finalized` INTEGER NOT NULL, `action_required` INTEGER NOT NULL, `action_label` TEXT NOT NULL, `city` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `job_date` INTEGER, `date_begin` INTEGER, `date_end` INTEGER, `logo` TEXT NOT NULL, `disabled` INTEGER NOT NULL, `user_status` TEXT NOT NULL, `user_status_label` TEXT NOT NULL, `user_status_color` TEXT NOT NULL, `amount` REAL NOT NULL, `display_hours` INTEGER NOT NULL, `total_hours` INTEGER NOT NULL, `job_types` TEXT, `job_id` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`user_job_id_finalized`))");
        // Each detail row may reference an in-progress job, a finalized job, both or neither,
        // because both reference columns are nullable and SQLite does not check a foreign key
        // whose column is NULL. Deleting a parent job deletes its detail rows. With ON UPDATE NO
        // ACTION, changing a parent key that a detail row still references violates the constraint
        // instead of propagating.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_jobs_detail` (`user_job_id_in_progress` INTEGER, `user_job_id_finalized` INTEGER, `user_job_id` INTEGER NOT NULL, `action_required` INTEGER NOT NULL, `action_label` TEXT NOT NULL, `operations` TEXT, `banner_background_color` TEXT, `banner_description` TEXT, `banner_help_url` TEXT, `banner_text` TEXT, `banner_text_color` TEXT, `category_color` TEXT, `category_description` TEXT, `category_help_url` TEXT, `category_media` TEXT, `category_name` TEXT, `customer_name` TEXT, `job_date` INTEGER, `date_begin` INTEGER, `date_end` INTEGER, `job_id` INTEGER NOT NULL, `additional_description` TEXT, `additional_job_info` TEXT, `logo` TEXT, `coordinate` TEXT, `place` TEXT, `stream_chat_channel_id` INTEGER, `disabled` INTEGER NOT NULL, `status` TEXT NOT NULL, `status_label` TEXT, `status_color` TEXT, `team` TEXT, `total_amount` REAL, `address_type` TEXT, `place_detail` TEXT, `tracking` TEXT NOT NULL, `count_total_students_staffed` INTEGER NOT NULL, `count_total_students_asked` INTEGER NOT NULL, `display_hours` INTEGER NOT NULL, `display_pin` INTEGER NOT NULL, `student_feedback` TEXT, `description_banner` TEXT, `tags` TEXT, `quiz` TEXT, `hour_picking` TEXT, `total_hours` INTEGER NOT NULL, `job_types` TEXT, `duration` REAL NOT NULL, `billing_infos` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_job_id`), FOREIGN KEY(`user_job_id_in_progress`) REFERENCES `user_jobs_in_progress`(`user_job_id_in_progress`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_job_id_finalized`) REFERENCES `user_jobs_finalized`(`user_job_id_finalized`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These two indices cover the two foreign-key columns. They keep the ON DELETE CASCADE
        // lookups from either job table from scanning user_jobs_detail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_jobs_detail_user_job_id_in_progress` ON `user_jobs_detail` (`user_job_id_in_progress`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_jobs_detail_user_job_id_finalized` ON `user_jobs_detail` (`user_job_id_finalized`)");
        // A single-column table whose primary key is the whole row. Inserting an id that is
        // already present therefore conflicts instead of adding a duplicate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `job_offer_decline` (`job_offer_decline_id` INTEGER NOT NULL, PRIMARY KEY(`job_offer_decline_id`))");
        // motivation_level_level is the key, and motivation_level_min and motivation_level_max
        // hold the bounds for that level. The schema does not enforce that min is at most max or
        // that ranges do not overlap.
        db.execSQL("CREATE TABLE IF NOT EXISTS `motivation_level` (`motivation_level_level` INTEGER NOT NULL, `motivation_level_min` INTEGER NOT NULL, `motivation_level_max` INTEGER NOT NULL, PRIMARY KEY(`motivation_level_level`))");
        // id uses AUTOINCREMENT, so SQLite assigns ids that keep increasing and does not reuse the
        // id of a deleted row. operationId is a separate NOT NULL column with no uniqueness rule,
        // so the same operationId can appear in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userjob_id` INTEGER NOT NULL, `operationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` INTEGER NOT NULL, `amount` REAL NOT NULL, `amount_color` TEXT NOT NULL, `logo` TEXT)");
        // id is supplied by the caller. prev_key and next_key are nullable, so NULL can stand
        // where no neighbouring key exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_operation_remote_key` (`id` INTEGER NOT NULL, `prev_key` INTEGER, `next_key` INTEGER, PRIMARY KEY(`id`))");
        // Each skill category has a TEXT column and an INTEGER minimum-selection column, all NOT
        // NULL. The last column is named experienceminimum_select. onValidateSchema must use
        // exactly that spelling, or every open would fail validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hard_skills` (`id` INTEGER NOT NULL, `school` TEXT NOT NULL, `school_minimum_select` INTEGER NOT NULL, `language` TEXT NOT NULL, `language_minimum_select` INTEGER NOT NULL, `degree` TEXT NOT NULL, `degree_minimum_select` INTEGER NOT NULL, `software` TEXT NOT NULL, `software_minimum_select` INTEGER NOT NULL, `transport` TEXT NOT NULL, `transport_minimum_select` INTEGER NOT NULL, `material` TEXT NOT NULL, `material_minimum_select` INTEGER NOT NULL, `experience` TEXT NOT NULL, `experienceminimum_select` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table sits outside the entity tables. dropAllTables and clearAllTables never
        // touch it, so the recorded identity survives a destructive drop and a data wipe.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed key, so re-running creation
        // overwrites the hash instead of adding rows. The stored value must equal the identity
        // hash passed to RoomOpenHelper in this method, or the next open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93001ba3c40fc39fa149035db5652cd9')");
      }

      // RoomOpenHelper calls this when destructive migration is allowed and no migration path
      // reaches version 22; createAllTables runs afterwards. It drops exactly the fourteen entity
      // tables, and every row in them is lost before the callbacks are told.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS makes each drop succeed even when a table was never created or was already
        // removed, such as an older file missing a newer table.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `user_quit_reason`");
        db.execSQL("DROP TABLE IF EXISTS `user_edition_link`");
        db.execSQL("DROP TABLE IF EXISTS `user_settings_link`");
        db.execSQL("DROP TABLE IF EXISTS `user_flow_step`");
        db.execSQL("DROP TABLE IF EXISTS `user_address`");
        db.execSQL("DROP TABLE IF EXISTS `user_jobs_in_progress`");
        db.execSQL("DROP TABLE IF EXISTS `user_jobs_finalized`");
        db.execSQL("DROP TABLE IF EXISTS `user_jobs_detail`");
        db.execSQL("DROP TABLE IF EXISTS `job_offer_decline`");
        db.execSQL("DROP TABLE IF EXISTS `motivation_level`");
        db.execSQL("DROP TABLE IF EXISTS `wallet_operation`");
        db.execSQL("DROP TABLE IF EXISTS `wallet_operation_remote_key`");
        db.execSQL("DROP TABLE IF EXISTS `hard_skills`");
        // mCallbacks is read once into a local so the null check and the loop see the same list.
        // When no callbacks were registered it is null and the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called by RoomOpenHelper after the tables have been created for a new file. It only
      // forwards to each registered callback's onCreate, so those callbacks run against the
      // freshly built schema.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished. The order matters: the
      // database reference and foreign-key enforcement are set before the invalidation tracker is
      // initialised and before user callbacks run, so callback code sees the fully configured
      // connection.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection in the RoomDatabase field that other RoomDatabase operations
        // use to reach the database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the InvalidationTracker built by createInvalidationTracker on this connection,
        // so changes to the fourteen tracked tables can be reported to observers.
        internalInitInvalidationTracker(db);
        // Registered callbacks run last and receive the same connection.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // RoomOpenHelper runs this before applying migrations. DBUtil.dropFtsSyncTriggers removes
      // any FTS content-sync triggers so that tables rewritten during migration do not fire them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing extra is done once migrations have run. The migrated schema is still checked by
      // onValidateSchema before the open completes.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each of the fourteen tables and compares it with the
      // schema SQLite actually reports. RoomOpenHelper calls this after creation or migration. The
      // checks run in a fixed order and return at the first mismatch, so one failure hides any
      // later ones. Only when all fourteen match does the method return a valid result.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The initial capacity 36 equals the number of puts that follow, one for each column in
        // the user DDL. Adding a column to the CREATE TABLE without a matching put here makes
        // validation fail on the next open.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(36);
        // The Column arguments are name, type affinity, not-null flag, primary-key position and
        // default value. Position 1 marks id as the first and only key column, and every non-key
        // column uses 0.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pending_picture", new TableInfo.Column("pending_picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stream_chat_token", new TableInfo.Column("stream_chat_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the quoted SQL literal exactly as written in the DDL DEFAULT clause.
        // Writing it any other way would not match the default that TableInfo.read reports for
        // this column.
        _columnsUser.put("intercom_hmac", new TableInfo.Column("intercom_hmac", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("job_count", new TableInfo.Column("job_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("turnover", new TableInfo.Column("turnover", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("seniority", new TableInfo.Column("seniority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("evaluation_count", new TableInfo.Column("evaluation_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("evaluation_average", new TableInfo.Column("evaluation_average", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("newsletter_subscribed", new TableInfo.Column("newsletter_subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stats_subscribed", new TableInfo.Column("stats_subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("administrative_id", new TableInfo.Column("administrative_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("siret", new TableInfo.Column("siret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false here matches the missing NOT NULL in the DDL. If a migration made this column
        // NOT NULL, the flag would have to become true here as well.
        _columnsUser.put("is_siret_definitive", new TableInfo.Column("is_siret_definitive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("iban", new TableInfo.Column("iban", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("automatic_bank_transfer", new TableInfo.Column("automatic_bank_transfer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("minimum_amount", new TableInfo.Column("minimum_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("can_switch_pause", new TableInfo.Column("can_switch_pause", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscribe_insurance_url", new TableInfo.Column("subscribe_insurance_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("help_find_siret_url", new TableInfo.Column("help_find_siret_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("help_micro_url", new TableInfo.Column("help_micro_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("contact_email", new TableInfo.Column("contact_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("contact_phone_number", new TableInfo.Column("contact_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("motivation_score", new TableInfo.Column("motivation_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tracking", new TableInfo.Column("tracking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sub_status", new TableInfo.Column("sub_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user has no foreign keys and no indices, so both sets are empty. An index or key added
        // to the DDL would have to appear here too, or equals would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read loads the live table's columns, foreign keys and indices from SQLite. A
        // table that does not exist reads back with no columns, so it also fails the comparison
        // below.
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // TableInfo.equals compares the table name, the columns, the foreign keys and the indices.
        // Any difference in a column's type, nullability, key position or default counts as a
        // mismatch.
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table, then the mapped model class, then dumps both the expected
          // and the found TableInfo. RoomOpenHelper turns an invalid result into an exception, so
          // the open is aborted rather than running queries against a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "user(io.ralsavio.job.data.datasource.database.model.DBUserEmbedded).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Four columns are expected, with reason, not user_id, as the key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsUserQuitReason = new HashMap<String, TableInfo.Column>(4);
        _columnsUserQuitReason.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 on reason mirrors PRIMARY KEY(`reason`) in the DDL. Moving the key to a
        // composite of user_id and reason would need positions 1 and 2 here.
        _columnsUserQuitReason.put("reason", new TableInfo.Column("reason", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQuitReason.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQuitReason.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserQuitReason = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the parent table, then the ON DELETE action, then the ON
        // UPDATE action, then the child columns and the parent columns. Here both actions are
        // CASCADE, the same as in the DDL.
        _foreignKeysUserQuitReason.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserQuitReason = new HashSet<TableInfo.Index>(1);
        // The index is non-unique, and its single column is ordered ASC. These must match the
        // CREATE INDEX statement, including the index name.
        _indicesUserQuitReason.add(new TableInfo.Index("index_user_quit_reason_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserQuitReason = new TableInfo("user_quit_reason", _columnsUserQuitReason, _foreignKeysUserQuitReason, _indicesUserQuitReason);
        final TableInfo _existingUserQuitReason = TableInfo.read(db, "user_quit_reason");
        if (!_infoUserQuitReason.equals(_existingUserQuitReason)) {
          return new RoomOpenHelper.ValidationResult(false, "user_quit_reason(io.ralsavio.job.data.datasource.database.model.DBUserQuitReason).\n"
                  + " Expected:\n" + _infoUserQuitReason + "\n"
                  + " Found:\n" + _existingUserQuitReason);
        }
        // Seven columns, with title as the only key column. There is one cascading foreign key to
        // user and one index on user_id.
        final HashMap<String, TableInfo.Column> _columnsUserEditionLink = new HashMap<String, TableInfo.Column>(7);
        _columnsUserEditionLink.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEditionLink.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEditionLink.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEditionLink.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEditionLink.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEditionLink.put("text_color", new TableInfo.Column("text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEditionLink.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEditionLink = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserEditionLink.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserEditionLink = new HashSet<TableInfo.Index>(1);
        _indicesUserEditionLink.add(new TableInfo.Index("index_user_edition_link_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserEditionLink = new TableInfo("user_edition_link", _columnsUserEditionLink, _foreignKeysUserEditionLink, _indicesUserEditionLink);
        final TableInfo _existingUserEditionLink = TableInfo.read(db, "user_edition_link");
        if (!_infoUserEditionLink.equals(_existingUserEditionLink)) {
          return new RoomOpenHelper.ValidationResult(false, "user_edition_link(io.ralsavio.job.data.datasource.database.model.DBUserEditionLink).\n"
                  + " Expected:\n" + _infoUserEditionLink + "\n"
                  + " Found:\n" + _existingUserEditionLink);
        }
        // Identical in shape to the edition-link check, but it targets user_settings_link and its
        // own index name.
        final HashMap<String, TableInfo.Column> _columnsUserSettingsLink = new HashMap<String, TableInfo.Column>(7);
        _columnsUserSettingsLink.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsLink.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsLink.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsLink.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsLink.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsLink.put("text_color", new TableInfo.Column("text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsLink.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSettingsLink = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserSettingsLink.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserSettingsLink = new HashSet<TableInfo.Index>(1);
        _indicesUserSettingsLink.add(new TableInfo.Index("index_user_settings_link_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserSettingsLink = new TableInfo("user_settings_link", _columnsUserSettingsLink, _foreignKeysUserSettingsLink, _indicesUserSettingsLink);
        final TableInfo _existingUserSettingsLink = TableInfo.read(db, "user_settings_link");
        if (!_infoUserSettingsLink.equals(_existingUserSettingsLink)) {
          return new RoomOpenHelper.ValidationResult(false, "user_settings_link(io.ralsavio.job.data.datasource.database.model.DBUserSettingsLink).\n"
                  + " Expected:\n" + _infoUserSettingsLink + "\n"
                  + " Found:\n" + _existingUserSettingsLink);
        }
        // The key column is the TEXT id. onboarding_steps and interstitial_content are the only
        // two columns expected to allow NULL.
        final HashMap<String, TableInfo.Column> _columnsUserFlowStep = new HashMap<String, TableInfo.Column>(7);
        _columnsUserFlowStep.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFlowStep.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFlowStep.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFlowStep.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFlowStep.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFlowStep.put("onboarding_steps", new TableInfo.Column("onboarding_steps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFlowStep.put("interstitial_content", new TableInfo.Column("interstitial_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFlowStep = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserFlowStep.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserFlowStep = new HashSet<TableInfo.Index>(1);
        _indicesUserFlowStep.add(new TableInfo.Index("index_user_flow_step_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserFlowStep = new TableInfo("user_flow_step", _columnsUserFlowStep, _foreignKeysUserFlowStep, _indicesUserFlowStep);
        final TableInfo _existingUserFlowStep = TableInfo.read(db, "user_flow_step");
        if (!_infoUserFlowStep.equals(_existingUserFlowStep)) {
          return new RoomOpenHelper.ValidationResult(false, "user_flow_step(io.ralsavio.job.data.datasource.database.model.DBUserFlowStep).\n"
                  + " Expected:\n" + _infoUserFlowStep + "\n"
                  + " Found:\n" + _existingUserFlowStep);
        }
        // Nine columns, every one NOT NULL. There is one cascading foreign key to user and one
        // index on user_id.
        final HashMap<String, TableInfo.Column> _columnsUserAddress = new HashMap<String, TableInfo.Column>(9);
        _columnsUserAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("zip_code", new TableInfo.Column("zip_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAddress.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAddress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserAddress.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserAddress = new HashSet<TableInfo.Index>(1);
        _indicesUserAddress.add(new TableInfo.Index("index_user_address_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserAddress = new TableInfo("user_address", _columnsUserAddress, _foreignKeysUserAddress, _indicesUserAddress);
        final TableInfo _existingUserAddress = TableInfo.read(db, "user_address");
        if (!_infoUserAddress.equals(_existingUserAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_address(io.ralsavio.job.data.datasource.database.model.DBUserAddress).\n"
                  + " Expected:\n" + _infoUserAddress + "\n"
                  + " Found:\n" + _existingUserAddress);
        }
        // Eighteen columns and no foreign keys or indices. This list has to stay in step with the
        // user_jobs_finalized check, which differs only in its key column.
        final HashMap<String, TableInfo.Column> _columnsUserJobsInProgress = new HashMap<String, TableInfo.Column>(18);
        _columnsUserJobsInProgress.put("user_job_id_in_progress", new TableInfo.Column("user_job_id_in_progress", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("action_required", new TableInfo.Column("action_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("action_label", new TableInfo.Column("action_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("job_date", new TableInfo.Column("job_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("date_begin", new TableInfo.Column("date_begin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("date_end", new TableInfo.Column("date_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("user_status", new TableInfo.Column("user_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("user_status_label", new TableInfo.Column("user_status_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("user_status_color", new TableInfo.Column("user_status_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("display_hours", new TableInfo.Column("display_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("total_hours", new TableInfo.Column("total_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsInProgress.put("job_types", new TableInfo.Column("job_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the text -1, matching DEFAULT -1 in the DDL. Any row inserted
        // without job_id therefore stores -1.
        _columnsUserJobsInProgress.put("job_id", new TableInfo.Column("job_id", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserJobsInProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserJobsInProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserJobsInProgress = new TableInfo("user_jobs_in_progress", _columnsUserJobsInProgress, _foreignKeysUserJobsInProgress, _indicesUserJobsInProgress);
        final TableInfo _existingUserJobsInProgress = TableInfo.read(db, "user_jobs_in_progress");
        if (!_infoUserJobsInProgress.equals(_existingUserJobsInProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_jobs_in_progress(io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress).\n"
                  + " Expected:\n" + _infoUserJobsInProgress + "\n"
                  + " Found:\n" + _existingUserJobsInProgress);
        }
        // Same column set as user_jobs_in_progress, except that user_job_id_finalized is the key
        // column at position 1.
        final HashMap<String, TableInfo.Column> _columnsUserJobsFinalized = new HashMap<String, TableInfo.Column>(18);
        _columnsUserJobsFinalized.put("user_job_id_finalized", new TableInfo.Column("user_job_id_finalized", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("action_required", new TableInfo.Column("action_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("action_label", new TableInfo.Column("action_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("job_date", new TableInfo.Column("job_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("date_begin", new TableInfo.Column("date_begin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("date_end", new TableInfo.Column("date_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("user_status", new TableInfo.Column("user_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("user_status_label", new TableInfo.Column("user_status_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("user_status_color", new TableInfo.Column("user_status_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("display_hours", new TableInfo.Column("display_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("total_hours", new TableInfo.Column("total_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("job_types", new TableInfo.Column("job_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsFinalized.put("job_id", new TableInfo.Column("job_id", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserJobsFinalized = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserJobsFinalized = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserJobsFinalized = new TableInfo("user_jobs_finalized", _columnsUserJobsFinalized, _foreignKeysUserJobsFinalized, _indicesUserJobsFinalized);
        final TableInfo _existingUserJobsFinalized = TableInfo.read(db, "user_jobs_finalized");
        if (!_infoUserJobsFinalized.equals(_existingUserJobsFinalized)) {
          return new RoomOpenHelper.ValidationResult(false, "user_jobs_finalized(io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized).\n"
                  + " Expected:\n" + _infoUserJobsFinalized + "\n"
                  + " Found:\n" + _existingUserJobsFinalized);
        }
        // Fifty columns. user_job_id is the only key column, and the two parent job ids are
        // optional references rather than part of the key.
        final HashMap<String, TableInfo.Column> _columnsUserJobsDetail = new HashMap<String, TableInfo.Column>(50);
        // The not-null flag is false for both parent reference columns. This is what lets a detail
        // row belong to neither parent table while still passing the foreign-key checks.
        _columnsUserJobsDetail.put("user_job_id_in_progress", new TableInfo.Column("user_job_id_in_progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("user_job_id_finalized", new TableInfo.Column("user_job_id_finalized", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("user_job_id", new TableInfo.Column("user_job_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("action_required", new TableInfo.Column("action_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("action_label", new TableInfo.Column("action_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("operations", new TableInfo.Column("operations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("banner_background_color", new TableInfo.Column("banner_background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("banner_description", new TableInfo.Column("banner_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("banner_help_url", new TableInfo.Column("banner_help_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("banner_text", new TableInfo.Column("banner_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("banner_text_color", new TableInfo.Column("banner_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("category_color", new TableInfo.Column("category_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("category_description", new TableInfo.Column("category_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("category_help_url", new TableInfo.Column("category_help_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("category_media", new TableInfo.Column("category_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("job_date", new TableInfo.Column("job_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("date_begin", new TableInfo.Column("date_begin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("date_end", new TableInfo.Column("date_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("job_id", new TableInfo.Column("job_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("additional_description", new TableInfo.Column("additional_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("additional_job_info", new TableInfo.Column("additional_job_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("coordinate", new TableInfo.Column("coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("stream_chat_channel_id", new TableInfo.Column("stream_chat_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("status_label", new TableInfo.Column("status_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("status_color", new TableInfo.Column("status_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("team", new TableInfo.Column("team", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("total_amount", new TableInfo.Column("total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("address_type", new TableInfo.Column("address_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("place_detail", new TableInfo.Column("place_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("tracking", new TableInfo.Column("tracking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("count_total_students_staffed", new TableInfo.Column("count_total_students_staffed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("count_total_students_asked", new TableInfo.Column("count_total_students_asked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("display_hours", new TableInfo.Column("display_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("display_pin", new TableInfo.Column("display_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("student_feedback", new TableInfo.Column("student_feedback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("description_banner", new TableInfo.Column("description_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("quiz", new TableInfo.Column("quiz", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("hour_picking", new TableInfo.Column("hour_picking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("total_hours", new TableInfo.Column("total_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("job_types", new TableInfo.Column("job_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("billing_infos", new TableInfo.Column("billing_infos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserJobsDetail.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserJobsDetail = new HashSet<TableInfo.ForeignKey>(2);
        // Here the arguments are CASCADE for delete and NO ACTION for update, the reverse of their
        // order in the DDL text. The constructor takes ON DELETE before ON UPDATE.
        _foreignKeysUserJobsDetail.add(new TableInfo.ForeignKey("user_jobs_in_progress", "CASCADE", "NO ACTION", Arrays.asList("user_job_id_in_progress"), Arrays.asList("user_job_id_in_progress")));
        _foreignKeysUserJobsDetail.add(new TableInfo.ForeignKey("user_jobs_finalized", "CASCADE", "NO ACTION", Arrays.asList("user_job_id_finalized"), Arrays.asList("user_job_id_finalized")));
        final HashSet<TableInfo.Index> _indicesUserJobsDetail = new HashSet<TableInfo.Index>(2);
        // Both indices are expected and the set size is 2. Dropping either CREATE INDEX from the
        // DDL would fail this check.
        _indicesUserJobsDetail.add(new TableInfo.Index("index_user_jobs_detail_user_job_id_in_progress", false, Arrays.asList("user_job_id_in_progress"), Arrays.asList("ASC")));
        _indicesUserJobsDetail.add(new TableInfo.Index("index_user_jobs_detail_user_job_id_finalized", false, Arrays.asList("user_job_id_finalized"), Arrays.asList("ASC")));
        final TableInfo _infoUserJobsDetail = new TableInfo("user_jobs_detail", _columnsUserJobsDetail, _foreignKeysUserJobsDetail, _indicesUserJobsDetail);
        final TableInfo _existingUserJobsDetail = TableInfo.read(db, "user_jobs_detail");
        if (!_infoUserJobsDetail.equals(_existingUserJobsDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "user_jobs_detail(io.ralsavio.job.data.datasource.database.model.DBUserJobDetail).\n"
                  + " Expected:\n" + _infoUserJobsDetail + "\n"
                  + " Found:\n" + _existingUserJobsDetail);
        }
        // The single key column is the only column in the table, so the check has no other
        // columns, foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsJobOfferDecline = new HashMap<String, TableInfo.Column>(1);
        _columnsJobOfferDecline.put("job_offer_decline_id", new TableInfo.Column("job_offer_decline_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobOfferDecline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobOfferDecline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobOfferDecline = new TableInfo("job_offer_decline", _columnsJobOfferDecline, _foreignKeysJobOfferDecline, _indicesJobOfferDecline);
        final TableInfo _existingJobOfferDecline = TableInfo.read(db, "job_offer_decline");
        if (!_infoJobOfferDecline.equals(_existingJobOfferDecline)) {
          return new RoomOpenHelper.ValidationResult(false, "job_offer_decline(io.ralsavio.job.data.datasource.database.model.DBJobOfferDecline).\n"
                  + " Expected:\n" + _infoJobOfferDecline + "\n"
                  + " Found:\n" + _existingJobOfferDecline);
        }
        // Three NOT NULL INTEGER columns, with motivation_level_level as the key column.
        final HashMap<String, TableInfo.Column> _columnsMotivationLevel = new HashMap<String, TableInfo.Column>(3);
        _columnsMotivationLevel.put("motivation_level_level", new TableInfo.Column("motivation_level_level", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotivationLevel.put("motivation_level_min", new TableInfo.Column("motivation_level_min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotivationLevel.put("motivation_level_max", new TableInfo.Column("motivation_level_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotivationLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMotivationLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMotivationLevel = new TableInfo("motivation_level", _columnsMotivationLevel, _foreignKeysMotivationLevel, _indicesMotivationLevel);
        final TableInfo _existingMotivationLevel = TableInfo.read(db, "motivation_level");
        if (!_infoMotivationLevel.equals(_existingMotivationLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "motivation_level(io.ralsavio.job.data.datasource.database.model.DBMotivationLevel).\n"
                  + " Expected:\n" + _infoMotivationLevel + "\n"
                  + " Found:\n" + _existingMotivationLevel);
        }
        // Nine columns, with logo as the only nullable one. The AUTOINCREMENT on id is not part of
        // the TableInfo columns, so only the id's type, nullability and key position are compared
        // here.
        final HashMap<String, TableInfo.Column> _columnsWalletOperation = new HashMap<String, TableInfo.Column>(9);
        // Position 1 corresponds to the inline INTEGER PRIMARY KEY on id in the DDL.
        _columnsWalletOperation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("userjob_id", new TableInfo.Column("userjob_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("operationId", new TableInfo.Column("operationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("amount_color", new TableInfo.Column("amount_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperation.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletOperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletOperation = new TableInfo("wallet_operation", _columnsWalletOperation, _foreignKeysWalletOperation, _indicesWalletOperation);
        final TableInfo _existingWalletOperation = TableInfo.read(db, "wallet_operation");
        if (!_infoWalletOperation.equals(_existingWalletOperation)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_operation(io.ralsavio.job.data.datasource.database.model.DBWalletOperation).\n"
                  + " Expected:\n" + _infoWalletOperation + "\n"
                  + " Found:\n" + _existingWalletOperation);
        }
        // Three columns. The keys on either side, prev_key and next_key, are nullable, and only id
        // is required.
        final HashMap<String, TableInfo.Column> _columnsWalletOperationRemoteKey = new HashMap<String, TableInfo.Column>(3);
        _columnsWalletOperationRemoteKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperationRemoteKey.put("prev_key", new TableInfo.Column("prev_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletOperationRemoteKey.put("next_key", new TableInfo.Column("next_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletOperationRemoteKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletOperationRemoteKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletOperationRemoteKey = new TableInfo("wallet_operation_remote_key", _columnsWalletOperationRemoteKey, _foreignKeysWalletOperationRemoteKey, _indicesWalletOperationRemoteKey);
        final TableInfo _existingWalletOperationRemoteKey = TableInfo.read(db, "wallet_operation_remote_key");
        if (!_infoWalletOperationRemoteKey.equals(_existingWalletOperationRemoteKey)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_operation_remote_key(io.ralsavio.job.data.datasource.database.model.DBWalletOperationRemoteKey).\n"
                  + " Expected:\n" + _infoWalletOperationRemoteKey + "\n"
                  + " Found:\n" + _existingWalletOperationRemoteKey);
        }
        // Fifteen columns, one id plus seven pairs of a TEXT column and a minimum-selection count.
        // Every one of them is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHardSkills = new HashMap<String, TableInfo.Column>(15);
        _columnsHardSkills.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("school", new TableInfo.Column("school", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("school_minimum_select", new TableInfo.Column("school_minimum_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("language_minimum_select", new TableInfo.Column("language_minimum_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("degree", new TableInfo.Column("degree", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("degree_minimum_select", new TableInfo.Column("degree_minimum_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("software", new TableInfo.Column("software", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("software_minimum_select", new TableInfo.Column("software_minimum_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("transport", new TableInfo.Column("transport", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("transport_minimum_select", new TableInfo.Column("transport_minimum_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("material", new TableInfo.Column("material", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("material_minimum_select", new TableInfo.Column("material_minimum_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("experience", new TableInfo.Column("experience", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardSkills.put("experienceminimum_select", new TableInfo.Column("experienceminimum_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHardSkills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHardSkills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHardSkills = new TableInfo("hard_skills", _columnsHardSkills, _foreignKeysHardSkills, _indicesHardSkills);
        final TableInfo _existingHardSkills = TableInfo.read(db, "hard_skills");
        if (!_infoHardSkills.equals(_existingHardSkills)) {
          return new RoomOpenHelper.ValidationResult(false, "hard_skills(io.ralsavio.job.data.datasource.database.model.DBHardSkills).\n"
                  + " Expected:\n" + _infoHardSkills + "\n"
                  + " Found:\n" + _existingHardSkills);
        }
        // Reached only after all fourteen tables have matched. A null message means there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93001ba3c40fc39fa149035db5652cd9", "7fab825f244b9274508c2fb7c4d8dd1e");
    // The helper configuration takes the context, the file name and the open callback from the
    // Room configuration. A null name asks SupportSQLiteOpenHelper for an in-memory database
    // instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen in the Room configuration builds the actual helper. The RoomOpenHelper
    // above only supplies its callback, so the helper's create, upgrade and open events reach the
    // delegate through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the InvalidationTracker watches, so queries that observe them
  // can be re-run after a change. The list must name the same fourteen tables that createAllTables
  // creates. A table missing from it would change without notifying observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Each tracked
    // name therefore stands for itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names are passed in the same order as in createAllTables. room_master_table is not
    // included, so writes to it notify no one.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","user_quit_reason","user_edition_link","user_settings_link","user_flow_step","user_address","user_jobs_in_progress","user_jobs_finalized","user_jobs_detail","job_offer_decline","motivation_level","wallet_operation","wallet_operation_remote_key","hard_skills");
  }

  // Empties every entity table in one transaction and then compacts the file. The schema, the
  // identity row and the user version stay in place, so the next open needs no creation or
  // migration.
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, because the deletes and the VACUUM below can
    // block for a long time.
    super.assertNotMainThread();
    // getWritableDatabase opens the database if it is not already open, which can run creation or
    // migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.beginTransaction is used so the transaction goes through RoomDatabase. If the caller
      // already holds a transaction, this one nests inside it and commits only with the caller's.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting user first cascades through foreign keys into its five child tables. The explicit
      // deletes for those tables that follow then find nothing left to remove.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `user_quit_reason`");
      _db.execSQL("DELETE FROM `user_edition_link`");
      _db.execSQL("DELETE FROM `user_settings_link`");
      _db.execSQL("DELETE FROM `user_flow_step`");
      _db.execSQL("DELETE FROM `user_address`");
      _db.execSQL("DELETE FROM `user_jobs_in_progress`");
      _db.execSQL("DELETE FROM `user_jobs_finalized`");
      _db.execSQL("DELETE FROM `user_jobs_detail`");
      _db.execSQL("DELETE FROM `job_offer_decline`");
      _db.execSQL("DELETE FROM `motivation_level`");
      _db.execSQL("DELETE FROM `wallet_operation`");
      _db.execSQL("DELETE FROM `wallet_operation_remote_key`");
      _db.execSQL("DELETE FROM `hard_skills`");
      // Only reached after all fourteen deletes have succeeded. If any statement throws, this is
      // skipped and endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs after both success and failure. On failure the rollback happens
      // here, and the exception from the deletes is rethrown after the cleanup below.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file before VACUUM. The
      // query's cursor is closed at once because its result rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller held an outer transaction,
      // endTransaction has only closed the nested level, so the compaction is skipped and the rows
      // are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Room uses
  // this map during initialisation to match the converter instances supplied to the builder
  // against the DAOs that require them.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // There are ten entries, one per DAO getter in this class. A new DAO would need an entry here
    // as well as its own getter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MotivationLevelDao.class, MotivationLevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserJobInProgressDao.class, UserJobInProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserJobFinalizedDao.class, UserJobFinalizedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserJobDetailDao.class, UserJobDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JobOfferDeclineDao.class, JobOfferDeclineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletOperationRemoteKeyDao.class, WalletOperationRemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletOperationDao.class, WalletOperationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HardSkillsDao.class, HardSkillsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new, empty set on every call. None of the auto migrations listed below needs an
  // AutoMigrationSpec instance.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The three steps chain 19 to 20, 20 to 21 and 21 to 22, so a file at 19, 20 or 21 can reach the
  // version 22 declared in createOpenHelper. The spec map is never read because no step needs a
  // spec, consistent with the empty set above.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each call creates new migration objects, so no state is shared between two lists returned by
    // this method.
    _autoMigrations.add(new StudentDatabase_AutoMigration_19_20_Impl());
    _autoMigrations.add(new StudentDatabase_AutoMigration_20_21_Impl());
    _autoMigrations.add(new StudentDatabase_AutoMigration_21_22_Impl());
    return _autoMigrations;
  }

  // Returns the single UserDao for this database and creates it on first use.
  @Override
  public UserDao userDao() {
    // Fast path: once the field is set, callers return without taking the lock.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is this database object, and all ten getters share it. Two threads creating
      // different DAOs at the same time therefore wait for each other.
      synchronized(this) {
        // Checked a second time inside the lock because another thread may have created the DAO
        // between the first check and acquiring the lock. Without this check two instances could
        // be built, and one caller would hold a DAO that is never cached.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same double-checked creation as userDao, applied to _addressDao. The AddressDao_Impl is built
  // over this database and is reused for as long as this object lives.
  @Override
  public AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  // Creates MotivationLevelDao_Impl once under the shared lock. Later calls return the cached
  // instance without locking.
  @Override
  public MotivationLevelDao motivationLevelDao() {
    if (_motivationLevelDao != null) {
      return _motivationLevelDao;
    } else {
      synchronized(this) {
        if(_motivationLevelDao == null) {
          _motivationLevelDao = new MotivationLevelDao_Impl(this);
        }
        return _motivationLevelDao;
      }
    }
  }

  // The in-progress jobs DAO is built once, and every caller shares the same instance.
  @Override
  public UserJobInProgressDao userJobInProgressDao() {
    if (_userJobInProgressDao != null) {
      return _userJobInProgressDao;
    } else {
      synchronized(this) {
        if(_userJobInProgressDao == null) {
          _userJobInProgressDao = new UserJobInProgressDao_Impl(this);
        }
        return _userJobInProgressDao;
      }
    }
  }

  // The finalized jobs DAO follows the same lazy, locked creation as the in-progress one.
  @Override
  public UserJobFinalizedDao userJobFinalizedDao() {
    if (_userJobFinalizedDao != null) {
      return _userJobFinalizedDao;
    } else {
      synchronized(this) {
        if(_userJobFinalizedDao == null) {
          _userJobFinalizedDao = new UserJobFinalizedDao_Impl(this);
        }
        return _userJobFinalizedDao;
      }
    }
  }

  // The job detail DAO is created on first call and cached in the volatile _userJobDetailDao
  // field.
  @Override
  public UserJobDetailDao userJobDetailDao() {
    if (_userJobDetailDao != null) {
      return _userJobDetailDao;
    } else {
      synchronized(this) {
        if(_userJobDetailDao == null) {
          _userJobDetailDao = new UserJobDetailDao_Impl(this);
        }
        return _userJobDetailDao;
      }
    }
  }

  // The JobOfferDeclineDao_Impl is built once over this database and returned to every caller
  // afterwards.
  @Override
  public JobOfferDeclineDao jobOfferDeclineDao() {
    if (_jobOfferDeclineDao != null) {
      return _jobOfferDeclineDao;
    } else {
      synchronized(this) {
        if(_jobOfferDeclineDao == null) {
          _jobOfferDeclineDao = new JobOfferDeclineDao_Impl(this);
        }
        return _jobOfferDeclineDao;
      }
    }
  }

  // The DAO for wallet_operation_remote_key is cached in _walletOperationRemoteKeyDao after its
  // first creation.
  @Override
  public WalletOperationRemoteKeyDao walletOperationRemoteKeyDao() {
    if (_walletOperationRemoteKeyDao != null) {
      return _walletOperationRemoteKeyDao;
    } else {
      synchronized(this) {
        if(_walletOperationRemoteKeyDao == null) {
          _walletOperationRemoteKeyDao = new WalletOperationRemoteKeyDao_Impl(this);
        }
        return _walletOperationRemoteKeyDao;
      }
    }
  }

  // The wallet operation DAO is created once under the shared monitor, so concurrent first calls
  // still yield a single instance.
  @Override
  public WalletOperationDao walletOperationDao() {
    if (_walletOperationDao != null) {
      return _walletOperationDao;
    } else {
      synchronized(this) {
        if(_walletOperationDao == null) {
          _walletOperationDao = new WalletOperationDao_Impl(this);
        }
        return _walletOperationDao;
      }
    }
  }

  // Last of the ten getters. It builds HardSkillsDao_Impl on first use and caches it in the same
  // way as the others.
  @Override
  public HardSkillsDao hardSkillsDao() {
    if (_hardSkillsDao != null) {
      return _hardSkillsDao;
    } else {
      synchronized(this) {
        if(_hardSkillsDao == null) {
          _hardSkillsDao = new HardSkillsDao_Impl(this);
        }
        return _hardSkillsDao;
      }
    }
  }
}

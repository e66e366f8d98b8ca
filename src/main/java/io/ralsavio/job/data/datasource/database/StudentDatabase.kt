/*
 * Defines the Room database that holds the user, job list, job detail, address, wallet, motivation
 * and hard-skill tables, and the schema history that brings an older on-device file up to version
 * 22. The @Database annotation fixes the entity list, the current version and three automatic
 * steps from 19 to 22. The companion object holds a hand-written Migration for every single step
 * from 1 to 19. When an older file is opened, Room chains these steps in version order: a file at
 * version 5 runs 5_6 through 18_19 and then the automatic 19_20, 20_21 and 21_22. Afterwards it
 * checks the resulting schema against the entities before any DAO can use it.
 */
package io.ralsavio.job.data.datasource.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import io.ralsavio.job.data.datasource.database.dao.AddressDao
import io.ralsavio.job.data.datasource.database.dao.HardSkillsDao
import io.ralsavio.job.data.datasource.database.dao.JobOfferDeclineDao
import io.ralsavio.job.data.datasource.database.dao.MotivationLevelDao
import io.ralsavio.job.data.datasource.database.dao.UserDao
import io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao
import io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao
import io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao
import io.ralsavio.job.data.datasource.database.dao.WalletOperationDao
import io.ralsavio.job.data.datasource.database.dao.WalletOperationRemoteKeyDao
import io.ralsavio.job.data.datasource.database.model.DBHardSkills
import io.ralsavio.job.data.datasource.database.model.DBJobOfferDecline
import io.ralsavio.job.data.datasource.database.model.DBMotivationLevel
import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.data.datasource.database.model.DBUserEditionLink
import io.ralsavio.job.data.datasource.database.model.DBUserEmbedded
import io.ralsavio.job.data.datasource.database.model.DBUserFlowStep
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetail
import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized
import io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress
import io.ralsavio.job.data.datasource.database.model.DBUserQuitReason
import io.ralsavio.job.data.datasource.database.model.DBUserSettingsLink
import io.ralsavio.job.data.datasource.database.model.DBWalletOperation
import io.ralsavio.job.data.datasource.database.model.DBWalletOperationRemoteKey

/**
 * The version must be a compile-time constant, which is why it names a const val from the
 * companion. After migrating, Room compares the schema against these 14 entities and throws if a
 * table, column, type, nullability or index differs. The AutoMigration entries need the exported
 * schema files of both versions in each pair at build time. They cover only 19 to 22, so every
 * earlier step relies on the manual Migration objects below. Raising the version without a path
 * from each older version makes Room fail to open such a file unless the builder allows a
 * destructive fallback.
 */
@Database(
    entities = [
        DBUserEmbedded::class,
        DBUserQuitReason::class,
        DBUserEditionLink::class,
        DBUserSettingsLink::class,
        DBUserFlowStep::class,
        DBUserAddress::class,
        DBUserJobInProgress::class,
        DBUserJobFinalized::class,
        DBUserJobDetail::class,
        DBJobOfferDecline::class,
        DBMotivationLevel::class,
        DBWalletOperation::class,
        DBWalletOperationRemoteKey::class,
        DBHardSkills::class
    ],
    version = StudentDatabase.DATABASE_VERSION_22,
    autoMigrations = [
        AutoMigration(from = StudentDatabase.DATABASE_VERSION_19, to = StudentDatabase.DATABASE_VERSION_20),
        AutoMigration(from = StudentDatabase.DATABASE_VERSION_20, to = StudentDatabase.DATABASE_VERSION_21),
        AutoMigration(from = StudentDatabase.DATABASE_VERSION_21, to = StudentDatabase.DATABASE_VERSION_22)
    ]
)
/**
 * Abstract because Room generates the concrete subclass, which opens the SQLite file, runs the
 * migrations and implements each DAO getter below.
 */
abstract class StudentDatabase : RoomDatabase() {

    /**
     * Room implements each of these abstract getters. All DAOs share this database's connection,
     * so work spread over two DAOs can run inside one runInTransaction call on this object.
     */
    abstract fun userDao(): UserDao
    abstract fun userJobInProgressDao(): UserJobInProgressDao
    abstract fun userJobFinalizedDao(): UserJobFinalizedDao
    abstract fun userJobDetailDao(): UserJobDetailDao
    abstract fun jobOfferDeclineDao(): JobOfferDeclineDao
    abstract fun addressDao(): AddressDao
    abstract fun hardSkillsDao(): HardSkillsDao
    abstract fun motivationLevelDao(): MotivationLevelDao
    abstract fun walletOperationDao(): WalletOperationDao
    abstract fun walletOperationRemoteKeyDao(): WalletOperationRemoteKeyDao

    /**
     * Keeping the versions and migrations in the companion makes them static. Both the annotation
     * above and the code that builds the database can reach them without an instance.
     */
    companion object {
        /**
         * Each constant equals the number in its name. Annotation arguments such as version and
         * the AutoMigration bounds accept only compile-time constants, and each Migration below is
         * built from two adjacent ones.
         */
        const val DATABASE_VERSION_1 = 1
        const val DATABASE_VERSION_2 = 2
        const val DATABASE_VERSION_3 = 3
        const val DATABASE_VERSION_4 = 4
        const val DATABASE_VERSION_5 = 5
        const val DATABASE_VERSION_6 = 6
        const val DATABASE_VERSION_7 = 7
        const val DATABASE_VERSION_8 = 8
        const val DATABASE_VERSION_9 = 9
        const val DATABASE_VERSION_10 = 10
        const val DATABASE_VERSION_11 = 11
        const val DATABASE_VERSION_12 = 12
        const val DATABASE_VERSION_13 = 13
        const val DATABASE_VERSION_14 = 14
        const val DATABASE_VERSION_15 = 15
        const val DATABASE_VERSION_16 = 16
        const val DATABASE_VERSION_17 = 17
        const val DATABASE_VERSION_18 = 18
        const val DATABASE_VERSION_19 = 19
        const val DATABASE_VERSION_20 = 20
        const val DATABASE_VERSION_21 = 21
        /**
         * This is the current schema version. Moving to 23 needs a new constant, the version
         * argument above pointing at it, and either an AutoMigration entry from 22 or a Migration
         * object from 22.
         */
        const val DATABASE_VERSION_22 = 22


        @JvmField
        val MIGRATION_1_2 = object : Migration(DATABASE_VERSION_1, DATABASE_VERSION_2) {
            // The framework open helper calls the upgrade inside a transaction. If any statement
            // here throws, the whole step rolls back and opening the database fails.
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given.
                // For that reason every existing user row receives the default as its
                // pending_picture value.
                db.execSQL("ALTER TABLE user ADD COLUMN pending_picture TEXT default \"\" NOT NULL")

                // UserEditionLink
                db.execSQL("""CREATE TABLE IF NOT EXISTS user_edition_link (user_id INTEGER NOT NULL,
                                    title TEXT PRIMARY KEY NOT NULL,
                                    type TEXT NOT NULL,
                                    link TEXT NOT NULL,
                                    background_color TEXT NOT NULL,
                                    text_color TEXT NOT NULL,
                                    icon TEXT NOT NULL,
                                    FOREIGN KEY (user_id) REFERENCES user(id) ON UPDATE CASCADE ON DELETE CASCADE)""")
                // user_edition_link uses title alone as its primary key, so two rows with the same
                // title cannot coexist, even for different users. The index on user_id backs the
                // foreign key, and its name follows Room's index_<table>_<column> pattern so the
                // schema check finds it.
                db.execSQL(" CREATE INDEX IF NOT EXISTS index_user_edition_link_user_id ON user_edition_link(user_id)")
            }
        }

        /**
         * Version 2 to 3 adds five tables in one step. The detail table is created last, after the
         * two job list tables that its foreign keys name.
         */
        @JvmField
        val MIGRATION_2_3 = object : Migration(DATABASE_VERSION_2, DATABASE_VERSION_3) {
            // user_address is keyed by a text id and tied to user by a cascading foreign key. When
            // SQLite foreign-key enforcement is on, deleting a user also deletes that user's
            // addresses.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Address
                db.execSQL("""CREATE TABLE IF NOT EXISTS user_address (user_id INTEGER NOT NULL,
                                    id TEXT PRIMARY KEY NOT NULL,
                                    street TEXT NOT NULL,
                                    city TEXT NOT NULL,
                                    zip_code TEXT NOT NULL,
                                    type TEXT NOT NULL,
                                    active INTEGER NOT NULL,
                                    FOREIGN KEY (user_id) REFERENCES user(id) ON UPDATE CASCADE ON DELETE CASCADE)""")
                // Without this index, each cascade from user would scan user_address to find child
                // rows. The name must match the one Room derives for the entity.
                db.execSQL(" CREATE INDEX IF NOT EXISTS index_user_address_user_id ON user_address(user_id)")

                // User job in progress
                db.execSQL("""CREATE TABLE IF NOT EXISTS user_jobs_in_progress (user_job_id_in_progress INTEGER NOT NULL,
                             action_required INTEGER NOT NULL,
                             action_label TEXT NOT NULL,
                             city TEXT NOT NULL,
                             customer_name TEXT NOT NULL,
                             date_begin INTEGER,
                             date_end INTEGER,
                             logo TEXT NOT NULL,
                             disabled INTEGER NOT NULL,
                             user_status TEXT NOT NULL,
                             user_status_label TEXT NOT NULL,
                             user_status_color TEXT NOT NULL,
                             amount REAL NOT NULL,
                             PRIMARY KEY(user_job_id_in_progress))""")

                // User job finalized
                db.execSQL("""CREATE TABLE IF NOT EXISTS user_jobs_finalized (user_job_id_finalized INTEGER NOT NULL,
                             action_required INTEGER NOT NULL,
                             action_label TEXT NOT NULL,
                             city TEXT NOT NULL,
                             customer_name TEXT NOT NULL,
                             date_begin INTEGER,
                             date_end INTEGER,
                             logo TEXT NOT NULL,
                             disabled INTEGER NOT NULL,
                             user_status TEXT NOT NULL,
                             user_status_label TEXT NOT NULL,
                             user_status_color TEXT NOT NULL,
                             amount REAL NOT NULL,
                             PRIMARY KEY(user_job_id_finalized))""")

                // User job detail
                db.execSQL("""CREATE TABLE IF NOT EXISTS user_jobs_detail (user_job_id_in_progress INTEGER,
                             user_job_id_finalized INTEGER,
                             user_job_id INTEGER NOT NULL,
                             action_required INTEGER NOT NULL,
                             action_label TEXT NOT NULL,
                             operations TEXT,
                             banner_background_color TEXT,
                             banner_description TEXT,
                             banner_help_url TEXT,
                             banner_text TEXT,
                             banner_text_color TEXT,
                             category_color TEXT,
                             category_description TEXT,
                             category_help_url TEXT,
                             category_media TEXT,
                             category_name TEXT,
                             customer_name TEXT,
                             date_begin INTEGER,
                             date_end INTEGER,
                             job_id INTEGER NOT NULL,
                             additional_description TEXT,
                             additional_job_info TEXT,
                             logo TEXT,
                             coordinate TEXT,
                             place TEXT,
                             stream_chat_channel_id INTEGER,
                             disabled INTEGER NOT NULL,
                             status TEXT NOT NULL,
                             status_color TEXT,
                             team TEXT,
                             total_amount REAL,
                             address_type TEXT,
                             place_detail TEXT,
                             job_list_updated TEXT,
                             tracking TEXT NOT NULL,
                             count_total_students_staffed INTEGER NOT NULL,
                             count_total_students_asked INTEGER NOT NULL,
                             PRIMARY KEY(user_job_id),
                             FOREIGN KEY(user_job_id_in_progress) REFERENCES user_jobs_in_progress(user_job_id_in_progress) ON UPDATE NO ACTION ON DELETE CASCADE ,
                             FOREIGN KEY(user_job_id_finalized) REFERENCES user_jobs_finalized(user_job_id_finalized) ON UPDATE NO ACTION ON DELETE CASCADE )""")
                // Both job references in user_jobs_detail are nullable, and SQLite skips the
                // foreign-key check for a null value. A detail row can therefore point at an
                // in-progress job, a finalized job or neither. With enforcement on, deleting row 7
                // from user_jobs_in_progress also deletes each detail row whose
                // user_job_id_in_progress is 7.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_user_jobs_detail_user_job_id_in_progress ON user_jobs_detail (user_job_id_in_progress)")
                // This second index covers the finalized reference. It lets a delete in
                // user_jobs_finalized find its dependent detail rows without a full scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_user_jobs_detail_user_job_id_finalized ON user_jobs_detail (user_job_id_finalized)")
            }
        }

        /**
         * Version 3 to 4 only adds columns to existing tables and moves no data.
         */
        @JvmField
        val MIGRATION_3_4 = object : Migration(DATABASE_VERSION_3, DATABASE_VERSION_4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // updated_at is NOT NULL with default 0, so every detail row that existed before
                // version 4 reads 0 until it is written again.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN updated_at INTEGER default 0 NOT NULL")
                // iban is added to user as required text. Existing users take the column's default
                // instead of null, which keeps the NOT NULL rule satisfiable for old rows.
                db.execSQL("ALTER TABLE user ADD COLUMN iban TEXT default \"\" NOT NULL")
                // minimum_amount starts at 0 for every user already stored. Later rows get
                // whatever the app writes.
                db.execSQL("ALTER TABLE user ADD COLUMN minimum_amount INTEGER default 0 NOT NULL")
            }
        }

        /**
         * Version 4 to 5 adds status_label and the job_offer_decline table. It then rebuilds
         * user_jobs_detail and user by copying. Any column left out of the explicit lists is
         * dropped by the copy. For the detail table that is job_list_updated; for user, only the
         * 27 listed columns survive.
         */
        @JvmField
        val MIGRATION_4_5 = object : Migration(DATABASE_VERSION_4, DATABASE_VERSION_5) {
            // Order matters here. status_label is added to the old detail table first because the
            // copy below selects it from that table. Running the ALTER after the copy would make
            // the SELECT fail on a missing column.
            override fun migrate(db: SupportSQLiteDatabase) {
                // The ALTER gives each existing detail row the default value. That value is then
                // carried through both copies below.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN status_label TEXT default \"\" NOT NULL")
                // job_offer_decline holds nothing but an integer key. Each id can therefore be
                // stored once, and a second insert of the same id conflicts on the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS job_offer_decline (job_offer_decline_id INTEGER PRIMARY KEY NOT NULL)")

                // Remove old column "job_list_updated" in user_jobs_detail
                db.execSQL("""CREATE TABLE IF NOT EXISTS user_jobs_detail_new (user_job_id_in_progress INTEGER,
                             user_job_id_finalized INTEGER,
                             user_job_id INTEGER NOT NULL,
                             action_required INTEGER NOT NULL,
                             action_label TEXT NOT NULL,
                             operations TEXT,
                             banner_background_color TEXT,
                             banner_description TEXT,
                             banner_help_url TEXT,
                             banner_text TEXT,
                             banner_text_color TEXT,
                             category_color TEXT,
                             category_description TEXT,
                             category_help_url TEXT,
                             category_media TEXT,
                             category_name TEXT,
                             customer_name TEXT,
                             date_begin INTEGER,
                             date_end INTEGER,
                             job_id INTEGER NOT NULL,
                             additional_description TEXT,
                             additional_job_info TEXT,
                             logo TEXT,
                             coordinate TEXT,
                             place TEXT,
                             stream_chat_channel_id INTEGER,
                             disabled INTEGER NOT NULL,
                             status TEXT NOT NULL,
                             status_label TEXT,
                             status_color TEXT,
                             team TEXT,
                             total_amount REAL,
                             address_type TEXT,
                             place_detail TEXT,
                             tracking TEXT NOT NULL,
                             count_total_students_staffed INTEGER NOT NULL,
                             count_total_students_asked INTEGER NOT NULL,
                             updated_at INTEGER NOT NULL,
                             PRIMARY KEY(user_job_id),
                             FOREIGN KEY(user_job_id_in_progress) REFERENCES user_jobs_in_progress(user_job_id_in_progress) ON UPDATE NO ACTION ON DELETE CASCADE ,
                             FOREIGN KEY(user_job_id_finalized) REFERENCES user_jobs_finalized(user_job_id_finalized) ON UPDATE NO ACTION ON DELETE CASCADE )""")

                // Copy the data
                db.execSQL(
                    """INSERT INTO user_jobs_detail_new (user_job_id_in_progress,
                             user_job_id_finalized,
                             user_job_id,
                             action_required,
                             action_label,
                             operations,
                             banner_background_color,
                             banner_description,
                             banner_help_url,
                             banner_text,
                             banner_text_color,
                             category_color,
                             category_description,
                             category_help_url,
                             category_media,
                             category_name,
                             customer_name,
                             date_begin,
                             date_end,
                             job_id,
                             additional_description,
                             additional_job_info,
                             logo,
                             coordinate,
                             place,
                             stream_chat_channel_id,
                             disabled,
                             status,
                             status_label,
                             status_color,
                             team,
                             total_amount,
                             address_type,
                             place_detail,
                             tracking,
                             count_total_students_staffed,
                             count_total_students_asked,
                             updated_at)

                            SELECT user_job_id_in_progress,
                             user_job_id_finalized,
                             user_job_id,
                             action_required,
                             action_label,
                             operations,
                             banner_background_color,
                             banner_description,
                             banner_help_url,
                             banner_text,
                             banner_text_color,
                             category_color,
                             category_description,
                             category_help_url,
                             category_media,
                             category_name,
                             customer_name,
                             date_begin,
                             date_end,
                             job_id,
                             additional_description,
                             additional_job_info,
                             logo,
                             coordinate,
                             place,
                             stream_chat_channel_id,
                             disabled,
                             status,
                             status_label,
                             status_color,
                             team,
                             total_amount,
                             address_type,
                             place_detail,
                             tracking,
                             count_total_students_staffed,
                             count_total_students_asked,
                             updated_at FROM user_jobs_detail"""
                )

                // Indexes
                db.execSQL("CREATE INDEX IF NOT EXISTS index_user_jobs_detail_user_job_id_in_progress ON user_jobs_detail_new (user_job_id_in_progress)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_user_jobs_detail_user_job_id_finalized ON user_jobs_detail_new (user_job_id_finalized)")

                // Remove old tables
                db.execSQL("DROP TABLE user_jobs_detail")

                // Recreate the table and copy the data back
                db.execSQL("""CREATE TABLE IF NOT EXISTS user_jobs_detail (user_job_id_in_progress INTEGER,
                             user_job_id_finalized INTEGER,
                             user_job_id INTEGER NOT NULL,
                             action_required INTEGER NOT NULL,
                             action_label TEXT NOT NULL,
                             operations TEXT,
                             banner_background_color TEXT,
                             banner_description TEXT,
                             banner_help_url TEXT,
                             banner_text TEXT,
                             banner_text_color TEXT,
                             category_color TEXT,
                             category_description TEXT,
                             category_help_url TEXT,
                             category_media TEXT,
                             category_name TEXT,
                             customer_name TEXT,
                             date_begin INTEGER,
                             date_end INTEGER,
                             job_id INTEGER NOT NULL,
                             additional_description TEXT,
                             additional_job_info TEXT,
                             logo TEXT,
                             coordinate TEXT,
                             place TEXT,
                             stream_chat_channel_id INTEGER,
                             disabled INTEGER NOT NULL,
                             status TEXT NOT NULL,
                             status_label TEXT,
                             status_color TEXT,
                             team TEXT,
                             total_amount REAL,
                             address_type TEXT,
                             place_detail TEXT,
                             tracking TEXT NOT NULL,
                             count_total_students_staffed INTEGER NOT NULL,
                             count_total_students_asked INTEGER NOT NULL,
                             updated_at INTEGER NOT NULL,
                             PRIMARY KEY(user_job_id),
                             FOREIGN KEY(user_job_id_in_progress) REFERENCES user_jobs_in_progress(user_job_id_in_progress) ON UPDATE NO ACTION ON DELETE CASCADE ,
                             FOREIGN KEY(user_job_id_finalized) REFERENCES user_jobs_finalized(user_job_id_finalized) ON UPDATE NO ACTION ON DELETE CASCADE )""")
                // The INSERT and SELECT lists match position by position. Reordering or dropping a
                // name in only one of them would put values into the wrong columns, or make the
                // insert fail on a NOT NULL column.
                db.execSQL(
                    """INSERT INTO user_jobs_detail (user_job_id_in_progress,
                             user_job_id_finalized,
                             user_job_id,
                             action_required,
                             action_label,
                             operations,
                             banner_background_color,
                             banner_description,
                             banner_help_url,
                             banner_text,
                             banner_text_color,
                             category_color,
                             category_description,
                             category_help_url,
                             category_media,
                             category_name,
                             customer_name,
                             date_begin,
                             date_end,
                             job_id,
                             additional_description,
                             additional_job_info,
                             logo,
                             coordinate,
                             place,
                             stream_chat_channel_id,
                             disabled,
                             status,
                             status_label,
                             status_color,
                             team,
                             total_amount,
                             address_type,
                             place_detail,
                             tracking,
                             count_total_students_staffed,
                             count_total_students_asked,
                             updated_at)

                             SELECT user_job_id_in_progress,
                             user_job_id_finalized,
                             user_job_id,
                             action_required,
                             action_label,
                             operations,
                             banner_background_color,
                             banner_description,
                             banner_help_url,
                             banner_text,
                             banner_text_color,
                             category_color,
                             category_description,
                             category_help_url,
                             category_media,
                             category_name,
                             customer_name,
                             date_begin,
                             date_end,
                             job_id,
                             additional_description,
                             additional_job_info,
                             logo,
                             coordinate,
                             place,
                             stream_chat_channel_id,
                             disabled,
                             status,
                             status_label,
                             status_color,
                             team,
                             total_amount,
                             address_type,
                             place_detail,
                             tracking,
                             count_total_students_staffed,
                             count_total_students_asked,
                             updated_at FROM user_jobs_detail_new"""
                )

                // Indexes
                db.execSQL("CREATE INDEX IF NOT EXISTS index_user_jobs_detail_user_job_id_in_progress ON user_jobs_detail (user_job_id_in_progress)")
                // These indexes must be created again because DROP TABLE removed the ones that
                // belonged to the old user_jobs_detail. Room's check after migration expects both
                // names on the recreated table.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_user_jobs_detail_user_job_id_finalized ON user_jobs_detail (user_job_id_finalized)")

                // Drop the temporary table
                db.execSQL("DROP TABLE user_jobs_detail_new")

                // Rebuild the user table
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS user_new (id INTEGER NOT NULL,
                             first_name TEXT NOT NULL,
                             last_name TEXT NOT NULL,
                             gender TEXT NOT NULL,
                             email TEXT NOT NULL,
                             phone TEXT NOT NULL,
                             picture TEXT NOT NULL,
                             pending_picture TEXT NOT NULL,
                             stream_chat_token TEXT NOT NULL,
                             job_count INTEGER NOT NULL,
                             turnover REAL NOT NULL,
                             seniority INTEGER NOT NULL,
                             evaluation_count INTEGER NOT NULL,
                             evaluation_average REAL NOT NULL,
                             available INTEGER NOT NULL,
                             newsletter_subscribed INTEGER NOT NULL,
                             siret TEXT NOT NULL,
                             iban TEXT NOT NULL,
                             minimum_amount INTEGER NOT NULL,
                             can_switch_pause INTEGER NOT NULL,
                             subscribe_insurance_url TEXT NOT NULL,
                             help_find_siret_url TEXT NOT NULL,
                             help_micro_url TEXT NOT NULL,
                             contact_email TEXT NOT NULL,
                             contact_phone_number TEXT NOT NULL,
                             stats_subscribed INTEGER NOT NULL,
                             tracking TEXT NOT NULL,
                             PRIMARY KEY (id))"""
                )

                // Copy the data
                db.execSQL(
                    """INSERT INTO user_new (id,
                            first_name,
                            last_name,
                            gender,
                            email,
                            phone,
                            picture,
                            pending_picture,
                            stream_chat_token,
                            job_count,
                            turnover,
                            seniority,
                            evaluation_count,
                            evaluation_average,
                            available,
                            newsletter_subscribed,
                            siret,
                            iban,
                            minimum_amount,
                            can_switch_pause,
                            subscribe_insurance_url,
                            help_find_siret_url,
                            help_micro_url,
                            contact_email,
                            contact_phone_number,
                            stats_subscribed,
                            tracking)

                            SELECT id,
                            first_name,
                            last_name,
                            gender,
                            email,
                            phone,
                            picture,
                            pending_picture,
                            stream_chat_token,
                            job_count,
                            turnover,
                            seniority,
                            evaluation_count,
                            evaluation_average,
                            available,
                            newsletter_subscribed,
                            siret,
                            iban,
                            minimum_amount,
                            can_switch_pause,
                            subscribe_insurance_url,
                            help_find_siret_url,
                            help_micro_url,
                            contact_email,
                            contact_phone_number,
                            stats_subscribed,
                            tracking FROM user"""
                )

                // Remove the old table
                db.execSQL("DROP TABLE user")

                // Recreate the table and copy the data back
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS user (id INTEGER NOT NULL,
                             first_name TEXT NOT NULL,
                             last_name TEXT NOT NULL,
                             gender TEXT NOT NULL,
                             email TEXT NOT NULL,
                             phone TEXT NOT NULL,
                             picture TEXT NOT NULL,
                             pending_picture TEXT NOT NULL,
                             stream_chat_token TEXT NOT NULL,
                             job_count INTEGER NOT NULL,
                             turnover REAL NOT NULL,
                             seniority INTEGER NOT NULL,
                             evaluation_count INTEGER NOT NULL,
                             evaluation_average REAL NOT NULL,
                             available INTEGER NOT NULL,
                             newsletter_subscribed INTEGER NOT NULL,
                             siret TEXT NOT NULL,
                             iban TEXT NOT NULL,
                             minimum_amount INTEGER NOT NULL,
                             can_switch_pause INTEGER NOT NULL,
                             subscribe_insurance_url TEXT NOT NULL,
                             help_find_siret_url TEXT NOT NULL,
                             help_micro_url TEXT NOT NULL,
                             contact_email TEXT NOT NULL,
                             contact_phone_number TEXT NOT NULL,
                             stats_subscribed INTEGER NOT NULL,
                             tracking TEXT NOT NULL,
                             PRIMARY KEY (id))"""
                )
                // This copies every user back from user_new by explicit column names, so a user
                // with id 5 keeps id 5. The temporary table is dropped right after, so no second
                // copy of the data stays in the file.
                db.execSQL(
                    """INSERT INTO user (id,
                            first_name,
                            last_name,
                            gender,
                            email,
                            phone,
                            picture,
                            pending_picture,
                            stream_chat_token,
                            job_count,
                            turnover,
                            seniority,
                            evaluation_count,
                            evaluation_average,
                            available,
                            newsletter_subscribed,
                            siret,
                            iban,
                            minimum_amount,
                            can_switch_pause,
                            subscribe_insurance_url,
                            help_find_siret_url,
                            help_micro_url,
                            contact_email,
                            contact_phone_number,
                            stats_subscribed,
                            tracking)

                            SELECT id,
                            first_name,
                            last_name,
                            gender,
                            email,
                            phone,
                            picture,
                            pending_picture,
                            stream_chat_token,
                            job_count,
                            turnover,
                            seniority,
                            evaluation_count,
                            evaluation_average,
                            available,
                            newsletter_subscribed,
                            siret,
                            iban,
                            minimum_amount,
                            can_switch_pause,
                            subscribe_insurance_url,
                            help_find_siret_url,
                            help_micro_url,
                            contact_email,
                            contact_phone_number,
                            stats_subscribed,
                            tracking FROM user_new"""
                )

                // Drop the temporary table
                db.execSQL("DROP TABLE user_new")
            }
        }

        /**
         * Version 5 to 6 adds display_hours to all three job tables and display_pin to the detail
         * table.
         */
        @JvmField
        val MIGRATION_5_6 = object : Migration(DATABASE_VERSION_5, DATABASE_VERSION_6) {
            // The four ALTERs touch separate columns and do not depend on each other. Every
            // existing row starts at 0 in each new column.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE user_jobs_in_progress ADD COLUMN display_hours INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE user_jobs_finalized ADD COLUMN display_hours INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN display_hours INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN display_pin INTEGER default 0 NOT NULL")
            }
        }

        /**
         * Version 6 to 7 adds motivation_score to user and creates the motivation_level table.
         * Users already stored get a score of 0.
         */
        @JvmField
        val MIGRATION_6_7 = object : Migration(DATABASE_VERSION_6, DATABASE_VERSION_7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE user ADD COLUMN motivation_score INTEGER default 0 NOT NULL")
                // The level number is the primary key, so each level appears at most once, with
                // its min and max integers stored beside it.
                db.execSQL("""CREATE TABLE IF NOT EXISTS motivation_level (motivation_level_level INTEGER PRIMARY KEY NOT NULL,
                                    motivation_level_min INTEGER NOT NULL,
                                    motivation_level_max INTEGER NOT NULL)""")
            }
        }

        /**
         * Version 7 to 8 adds one detail column.
         */
        @JvmField
        val MIGRATION_7_8 = object : Migration(DATABASE_VERSION_7, DATABASE_VERSION_8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is nullable and has no default, so SQLite needs no default value.
                // Existing detail rows hold null for student_feedback.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN student_feedback TEXT")
            }
        }


        /**
         * Version 8 to 9 adds one user column.
         */
        @JvmField
        val MIGRATION_8_9 = object : Migration(DATABASE_VERSION_8, DATABASE_VERSION_9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The default here is written as a single-quoted SQL string literal. Each existing
                // user receives it, which lets the column be NOT NULL.
                db.execSQL("ALTER TABLE user ADD COLUMN country_code TEXT default '' NOT NULL")
            }
        }

        /**
         * Version 9 to 10 adds one detail column.
         */
        @JvmField
        val MIGRATION_9_10 = object : Migration(DATABASE_VERSION_9, DATABASE_VERSION_10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // description_banner is nullable, so existing detail rows read null until new data
                // is written.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN description_banner TEXT")
            }
        }

        /**
         * Version 10 to 11 adds three user columns.
         */
        @JvmField
        val MIGRATION_10_11 = object : Migration(DATABASE_VERSION_10, DATABASE_VERSION_11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // is_siret_definitive starts at 0 for every existing user.
                db.execSQL("ALTER TABLE user ADD COLUMN is_siret_definitive INTEGER default 0 NOT NULL")
                // balance is the only one of the three without NOT NULL. Existing users therefore
                // hold null rather than 0 until a value is written.
                db.execSQL("ALTER TABLE user ADD COLUMN balance REAL")
                // automatic_bank_transfer starts at 0 for existing rows. Both INTEGER columns need
                // defaults because they are NOT NULL.
                db.execSQL("ALTER TABLE user ADD COLUMN automatic_bank_transfer INTEGER default 0 NOT NULL")
            }
        }

        /**
         * Version 11 to 12 creates the two wallet tables.
         */
        @JvmField
        val MIGRATION_11_12 = object : Migration(DATABASE_VERSION_11, DATABASE_VERSION_12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // wallet_operation uses an explicit id as its primary key. title, description,
                // date and amount have defaults. operationId and amount_color are NOT NULL with no
                // default, so every insert must supply both. logo is the only nullable column.
                // FLOAT has REAL affinity in SQLite.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS wallet_operation (id INTEGER PRIMARY KEY NOT NULL,
                                    operationId INTEGER  NOT NULL,
                                    title TEXT default '' NOT NULL,
                                    description TEXT default '' NOT NULL,
                                    date  INTEGER default 0 NOT NULL,
                                    amount  FLOAT default 0 NOT NULL,
                                    amount_color  TEXT NOT NULL,
                                    logo  TEXT)"""
                )

                // The key table stores one row per id with two nullable integer keys. Only id must
                // be present.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS wallet_operation_remote_key (id INTEGER PRIMARY KEY NOT NULL,
                                    prev_key  INTEGER ,
                                    next_key  INTEGER )"""
                )
            }
        }

        /**
         * Version 12 to 13 adds one detail column.
         */
        @JvmField
        val MIGRATION_12_13 = object : Migration(DATABASE_VERSION_12, DATABASE_VERSION_13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // tags is nullable, so existing detail rows read null.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN tags TEXT")
            }
        }

        /**
         * Version 13 to 14 adds two address columns.
         */
        @JvmField
        val MIGRATION_13_14 = object : Migration(DATABASE_VERSION_13, DATABASE_VERSION_14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // country and country_code are NOT NULL, so each needs a default. Every stored
                // address gets that default in both columns.
                db.execSQL("ALTER TABLE user_address ADD COLUMN country TEXT default \"\" NOT NULL")
                db.execSQL("ALTER TABLE user_address ADD COLUMN country_code TEXT default \"\" NOT NULL")
            }
        }

        /**
         * Version 14 to 15 creates hard_skills.
         */
        @JvmField
        val MIGRATION_14_15 = object : Migration(DATABASE_VERSION_14, DATABASE_VERSION_15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // All six text columns are NOT NULL with no default, so every insert must supply
                // each of them along with id.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS hard_skills (
                                    id INTEGER PRIMARY KEY NOT NULL,
                                    school TEXT NOT NULL,
                                    language TEXT NOT NULL,
                                    degree TEXT NOT NULL,
                                    software TEXT NOT NULL,
                                    transport TEXT NOT NULL,
                                    material TEXT NOT NULL)"""
                )
            }
        }

        /**
         * Version 15 to 16 adds one detail column.
         */
        @JvmField
        val MIGRATION_15_16 = object : Migration(DATABASE_VERSION_15, DATABASE_VERSION_16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // quiz is nullable, so rows stored before version 16 read null.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN quiz TEXT")
            }
        }

        /**
         * Version 16 to 17 adds hour and job-type columns to the three job tables and adds
         * userjob_id to wallet_operation.
         */
        @JvmField
        val MIGRATION_16_17 = object : Migration(DATABASE_VERSION_16, DATABASE_VERSION_17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN hour_picking TEXT")
                // total_hours starts at 0 for every detail row already present.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN total_hours INTEGER default 0 NOT NULL")
                // SQLite type names are case-insensitive, so Text gives this nullable column the
                // same TEXT affinity as the others.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN job_types Text")
                // duration is FLOAT with default 0, stored with REAL affinity. Existing rows read
                // 0.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN duration FLOAT default 0 NOT NULL")
                // job_date is a nullable INTEGER, so existing detail rows hold null.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN job_date INTEGER")
                // The finalized and in-progress tables get total_hours, job_types and job_date.
                // Only the detail table receives hour_picking and duration.
                db.execSQL("ALTER TABLE user_jobs_finalized ADD COLUMN total_hours INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE user_jobs_finalized ADD COLUMN job_types TEXT")
                db.execSQL("ALTER TABLE user_jobs_finalized ADD COLUMN job_date INTEGER")
                // These mirror the finalized table's new columns, with the same defaults and
                // nullability.
                db.execSQL("ALTER TABLE user_jobs_in_progress ADD COLUMN total_hours INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE user_jobs_in_progress ADD COLUMN job_types TEXT")
                db.execSQL("ALTER TABLE user_jobs_in_progress ADD COLUMN job_date INTEGER")
                // userjob_id defaults to 0, so wallet operations stored earlier read 0. No foreign
                // key is declared on it.
                db.execSQL("ALTER TABLE wallet_operation ADD COLUMN userjob_id INTEGER default 0 NOT NULL")
            }
        }


        /**
         * Version 17 to 18 adds hard-skill columns and rebuilds the user table.
         */
        @JvmField
        val MIGRATION_17_18 = object : Migration(DATABASE_VERSION_17, DATABASE_VERSION_18) {
            // The hard-skill columns and the user rebuild touch different tables, so running them
            // in either order gives the same result.
            override fun migrate(db: SupportSQLiteDatabase) {
                // add column for hard skills
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN experience TEXT default \"[]\" NOT NULL")
                // Each minimum_select column starts at 0 for rows already stored.
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN school_minimum_select INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN language_minimum_select INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN degree_minimum_select INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN software_minimum_select INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN transport_minimum_select INTEGER default 0 NOT NULL")
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN material_minimum_select INTEGER default 0 NOT NULL")
                // The column name experienceminimum_select must match the entity's column name
                // exactly for Room's schema check to pass.
                db.execSQL("ALTER TABLE hard_skills ADD COLUMN experienceminimum_select INTEGER default 0 NOT NULL")

                // Rebuild the user table with administrative_id, status and sub_status
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS user_new (
                             id INTEGER PRIMARY KEY NOT NULL,
                             first_name TEXT NOT NULL,
                             last_name TEXT NOT NULL,
                             gender TEXT NOT NULL,
                             email TEXT NOT NULL,
                             phone TEXT NOT NULL,
                             picture TEXT NOT NULL,
                             pending_picture TEXT NOT NULL,
                             stream_chat_token TEXT NOT NULL,
                             job_count INTEGER NOT NULL,
                             turnover REAL NOT NULL,
                             seniority INTEGER NOT NULL,
                             evaluation_count INTEGER NOT NULL,
                             evaluation_average REAL NOT NULL,
                             available INTEGER NOT NULL,
                             newsletter_subscribed INTEGER NOT NULL,
                             stats_subscribed INTEGER NOT NULL,
                             administrative_id TEXT default '' NOT NULL,
                             siret TEXT NOT NULL,
                             is_siret_definitive INTEGER,
                             iban TEXT NOT NULL,
                             automatic_bank_transfer  INTEGER default 0 NOT NULL,
                             balance REAL,
                             minimum_amount INTEGER default 0 NOT NULL,
                             can_switch_pause INTEGER NOT NULL,
                             subscribe_insurance_url TEXT NOT NULL,
                             help_find_siret_url TEXT NOT NULL,
                             help_micro_url TEXT NOT NULL,
                             contact_email TEXT NOT NULL,
                             contact_phone_number TEXT NOT NULL,
                             motivation_score INTEGER default 0 NOT NULL,
                             tracking TEXT NOT NULL,
                             country_code TEXT default '' NOT NULL,
                             status TEXT default '' NOT NULL,
                             sub_status TEXT)"""
                )

                // Copy the data
                db.execSQL(
                    """INSERT INTO user_new (id,
                             first_name,
                             last_name,
                             gender,
                             email,
                             phone,
                             picture,
                             pending_picture,
                             stream_chat_token,
                             job_count,
                             turnover,
                             seniority,
                             evaluation_count,
                             evaluation_average,
                             available,
                             newsletter_subscribed,
                             stats_subscribed,
                             siret,
                             is_siret_definitive,
                             iban,
                             automatic_bank_transfer,
                             balance,
                             minimum_amount,
                             can_switch_pause,
                             subscribe_insurance_url,
                             help_find_siret_url,
                             help_micro_url,
                             contact_email,
                             contact_phone_number,
                             motivation_score,
                             tracking,
                             country_code)

                             SELECT id,
                             first_name,
                             last_name,
                             gender,
                             email,
                             phone,
                             picture,
                             pending_picture,
                             stream_chat_token,
                             job_count,
                             turnover,
                             seniority,
                             evaluation_count,
                             evaluation_average,
                             available,
                             newsletter_subscribed,
                             stats_subscribed,
                             siret,
                             is_siret_definitive,
                             iban,
                             automatic_bank_transfer,
                             balance,
                             minimum_amount,
                             can_switch_pause,
                             subscribe_insurance_url,
                             help_find_siret_url,
                             help_micro_url,
                             contact_email,
                             contact_phone_number,
                             motivation_score,
                             tracking,
                             country_code  FROM user"""
                )

                // Remove the old table and rename the new
                db.execSQL("DROP TABLE user")
                // Dropping user first frees the name for the rename. Unlike 4_5, the data is
                // copied only once. The INSERT above leaves out administrative_id, status and
                // sub_status. Each copied user therefore takes administrative_id and status from
                // their defaults and holds null in sub_status. Unlike before, is_siret_definitive
                // is declared without NOT NULL here.
                db.execSQL("ALTER TABLE user_new RENAME TO user")
            }
        }


        /**
         * Version 18 to 19 is the last manual step. From 19 on, the AutoMigration entries in the
         * annotation take over.
         */
        @JvmField
        val MIGRATION_18_19 = object : Migration(DATABASE_VERSION_18, DATABASE_VERSION_19) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // billing_infos is nullable, so existing detail rows read null.
                db.execSQL("ALTER TABLE user_jobs_detail ADD COLUMN billing_infos TEXT")
            }
        }
    }
}

/*
 * Maps DBUserJobDetail objects to and from rows of the user_jobs_detail table through Room and
 * SQLite. One insertion adapter and two deletion-or-update adapters, built once in the
 * constructor, hold the SQL text and bind each entity field to a numbered placeholder. Fields that
 * are nested objects or lists go through converter instances and are stored as text, and dates are
 * stored as Long values. Each write method opens a transaction and times itself with a Sentry
 * child span. The two observe methods return RxJava Flowables that re-run a one-row SELECT
 * whenever the table changes and rebuild entities column by column.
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
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.ralsavio.job.data.datasource.database.converter.AdditionalDescriptionConverter;
import io.ralsavio.job.data.datasource.database.converter.AdditionalJobInfoConverter;
import io.ralsavio.job.data.datasource.database.converter.BillingInfosConverter;
import io.ralsavio.job.data.datasource.database.converter.CoordinateConverter;
import io.ralsavio.job.data.datasource.database.converter.DateConverter;
import io.ralsavio.job.data.datasource.database.converter.HourPickingConverter;
import io.ralsavio.job.data.datasource.database.converter.ListStringConverter;
import io.ralsavio.job.data.datasource.database.converter.OperationConverter;
import io.ralsavio.job.data.datasource.database.converter.QuizConverter;
import io.ralsavio.job.data.datasource.database.converter.ReminderBannerConverter;
import io.ralsavio.job.data.datasource.database.converter.StudentFeedbackConverter;
import io.ralsavio.job.data.datasource.database.converter.TagConverter;
import io.ralsavio.job.data.datasource.database.converter.TeamConverter;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetail;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalDescription;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalJobInfo;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailBillingInfos;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailCoordinate;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailHourPicking;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailOperation;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailQuiz;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailReminderBanner;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailStudentFeedback;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailTag;
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailTeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract UserJobDetailDao against a single RoomDatabase. Every write goes through
 * one of three adapters built in the constructor, so the column order in their SQL and the
 * placeholder indexes in their bind methods must stay in step with each other and with the table.
 * The two read methods repeat one row-mapping block, so a column added or renamed must be changed
 * in the insert SQL, the insert binding, the update SQL, the update binding and both cursor
 * readers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserJobDetailDao_Impl extends UserJobDetailDao {
    // The database every adapter, transaction and query in this class runs against. The
    // constructor receives it, and the adapters are created from it.
    private final RoomDatabase __db;

    // Builds and binds the INSERT OR IGNORE statement that both insertOrIgnore overloads use. It
    // holds the only copy of the insert column list and its 50 bindings.
    private final EntityInsertionAdapter<DBUserJobDetail> __insertionAdapterOfDBUserJobDetail;

    // Converts the operations list to JSON text for column 6 when writing, and from that text back
    // to a list when reading. Callers check for null on both sides before calling it.
    private final OperationConverter __operationConverter = new OperationConverter();

    // Shared by the four date columns job_date, date_begin, date_end and updated_at. It turns a
    // Date into a Long for binding and a Long back into a Date for reading.
    private final DateConverter __dateConverter = new DateConverter();

    // Handles the additional_description column. It is called with the raw value in both
    // directions, with no null guard in this class.
    private final AdditionalDescriptionConverter __additionalDescriptionConverter = new AdditionalDescriptionConverter();

    // Handles the additional_job_info column. Writes call it only when the object is non-null, but
    // reads pass a null string straight through to it.
    private final AdditionalJobInfoConverter __additionalJobInfoConverter = new AdditionalJobInfoConverter();

    // Handles the coordinate column. The write path guards against a null coordinate before
    // calling it.
    private final CoordinateConverter __coordinateConverter = new CoordinateConverter();

    // Turns the team list into text and back for the team column, with no null guard in this
    // class.
    private final TeamConverter __teamConverter = new TeamConverter();

    // Handles the student_feedback column. Writes skip it when the feedback object is null.
    private final StudentFeedbackConverter __studentFeedbackConverter = new StudentFeedbackConverter();

    // Converts the reminder banner to and from the description_banner column. The entity field and
    // the column have different names.
    private final ReminderBannerConverter __reminderBannerConverter = new ReminderBannerConverter();

    // Turns the tags list into text and back for the tags column.
    private final TagConverter __tagConverter = new TagConverter();

    // Turns the quiz object into text and back for the quiz column.
    private final QuizConverter __quizConverter = new QuizConverter();

    // Converts the entity's picking-hour list to and from the hour_picking column.
    private final HourPickingConverter __hourPickingConverter = new HourPickingConverter();

    // Stores the job types list of strings as one text value in job_types and splits it back into
    // a list on read.
    private final ListStringConverter __listStringConverter = new ListStringConverter();

    // Turns billing infos into text and back for the billing_infos column.
    private final BillingInfosConverter __billingInfosConverter = new BillingInfosConverter();

    // Deletes by user_job_id alone. Only that one field of the passed entity affects which row is
    // removed.
    private final EntityDeletionOrUpdateAdapter<DBUserJobDetail> __deletionAdapterOfDBUserJobDetail;

    // Rewrites every column of the row that matches the entity's user_job_id. Both update
    // overloads use it.
    private final EntityDeletionOrUpdateAdapter<DBUserJobDetail> __updateAdapterOfDBUserJobDetail;

    // Stores the database and builds the three adapters once, so their SQL text is fixed for the
    // DAO's lifetime. The converter fields are already set by their initializers before this body
    // runs.
    public UserJobDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies the SQL text and a bind routine. Room's
        // EntityInsertionAdapter compiles the statement, calls bind for each entity and executes
        // it.
        this.__insertionAdapterOfDBUserJobDetail = new EntityInsertionAdapter<DBUserJobDetail>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // INSERT OR IGNORE makes SQLite skip a row that would violate a constraint instead
                // of raising an error. It lists 50 columns with 50 placeholders, and placeholder n
                // receives the value bound at index n in bind below.
                return "INSERT OR IGNORE INTO `user_jobs_detail` (`user_job_id_in_progress`,`user_job_id_finalized`,`user_job_id`,`action_required`,`action_label`,`operations`,`banner_background_color`,`banner_description`,`banner_help_url`,`banner_text`,`banner_text_color`,`category_color`,`category_description`,`category_help_url`,`category_media`,`category_name`,`customer_name`,`job_date`,`date_begin`,`date_end`,`job_id`,`additional_description`,`additional_job_info`,`logo`,`coordinate`,`place`,`stream_chat_channel_id`,`disabled`,`status`,`status_label`,`status_color`,`team`,`total_amount`,`address_type`,`place_detail`,`tracking`,`count_total_students_staffed`,`count_total_students_asked`,`display_hours`,`display_pin`,`student_feedback`,`description_banner`,`tags`,`quiz`,`hour_picking`,`total_hours`,`job_types`,`duration`,`billing_infos`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, DBUserJobDetail value) {
                // The in-progress id is a boxed Integer, so a missing id is stored as NULL rather
                // than unboxed, which would throw.
                if (value.getUserJobIdInProgress() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserJobIdInProgress());
                }
                if (value.getUserJobIdFinalized() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUserJobIdFinalized());
                }
                // user_job_id comes from a primitive getter and is always bound. The delete and
                // update adapters use this same value to find the row.
                stmt.bindLong(3, value.getUserJobId());
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // turn any non-zero value back into true.
                _tmp = value.getActionRequired() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                // action_label is bound with no null check. A null label would be rejected by
                // bindString, so the entity must supply a string.
                stmt.bindString(5, value.getActionLabel());
                final String _tmp_1;
                // The list is read once to test for null. A null list skips the converter and is
                // stored as NULL, while an empty list is passed to the converter.
                final List<DBUserJobDetailOperation> _tmpOperations = value.getOperations();
                if (_tmpOperations == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __operationConverter.toUserJobDetailOperationJson(value.getOperations());
                }
                // The converter's output is checked again, so a converter that returns null also
                // stores NULL rather than failing in bindString.
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                // Columns 7 to 17 are optional text values. Each one that is null is bound as
                // NULL, so a reader gets null back, not an empty string.
                if (value.getBannerBackgroundColor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBannerBackgroundColor());
                }
                if (value.getBannerDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBannerDescription());
                }
                if (value.getBannerHelpUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBannerHelpUrl());
                }
                if (value.getBannerText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBannerText());
                }
                if (value.getBannerTextColor() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBannerTextColor());
                }
                if (value.getCategoryColor() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategoryColor());
                }
                if (value.getCategoryDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCategoryDescription());
                }
                if (value.getCategoryHelpUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCategoryHelpUrl());
                }
                if (value.getCategoryMedia() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCategoryMedia());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCategoryName());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCustomerName());
                }
                // Each date becomes the Long the converter returns. A null Long, for example from
                // a missing date if the converter maps it that way, is stored as NULL in job_date
                // (18), date_begin (19) or date_end (20).
                final Long _tmp_2;
                _tmp_2 = __dateConverter.dateToTimestampJson(value.getJobDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_2);
                }
                final Long _tmp_3;
                _tmp_3 = __dateConverter.dateToTimestampJson(value.getDateBegin());
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = __dateConverter.dateToTimestampJson(value.getDateEnd());
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_4);
                }
                // job_id is a primitive and always present. It is the key used by
                // observeUserJobDetailWithJobId.
                stmt.bindLong(21, value.getJobId());
                final String _tmp_5;
                // The descriptions go straight to the converter with no null guard in this class.
                // Only a null converter result is turned into NULL.
                _tmp_5 = __additionalDescriptionConverter.fromAdditionalDescriptionJson(value.getAdditionalDescriptions());
                if (_tmp_5 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_5);
                }
                final String _tmp_6;
                // Like operations, the job info object is tested for null before conversion, so
                // the converter only sees non-null input on writes.
                final DBUserJobDetailAdditionalJobInfo _tmpAdditionalJobInfo = value.getAdditionalJobInfo();
                if (_tmpAdditionalJobInfo == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = __additionalJobInfoConverter.fromAdditionalJobInfoJson(value.getAdditionalJobInfo());
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_6);
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLogo());
                }
                final String _tmp_7;
                // A null coordinate skips the converter and is stored as NULL in column 25.
                final DBUserJobDetailCoordinate _tmpCoordinate = value.getCoordinate();
                if (_tmpCoordinate == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = __coordinateConverter.fromCoordinateJson(value.getCoordinate());
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_7);
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPlace());
                }
                // The chat channel id is a nullable Long, bound as an integer or NULL in column
                // 27.
                if (value.getStreamChatChannelId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getStreamChatChannelId());
                }
                // disabled uses the same 0 or 1 encoding as action_required, in column 28.
                final int _tmp_8;
                _tmp_8 = value.getDisabled() ? 1 : 0;
                stmt.bindLong(28, _tmp_8);
                // status is bound without a null check, so it must be non-null, just like
                // action_label.
                stmt.bindString(29, value.getStatus());
                if (value.getStatusLabel() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getStatusLabel());
                }
                if (value.getStatusColor() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getStatusColor());
                }
                final String _tmp_9;
                // The team list is handed to the converter as is. Whatever it returns, text or
                // null, decides the value of column 32.
                _tmp_9 = __teamConverter.fromTeamJson(value.getTeam());
                if (_tmp_9 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_9);
                }
                // total_amount is a nullable Double stored as REAL. A null amount stays NULL
                // instead of becoming 0.0.
                if (value.getTotalAmount() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindDouble(33, value.getTotalAmount());
                }
                if (value.getAddressType() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getAddressType());
                }
                if (value.getPlaceDetail() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getPlaceDetail());
                }
                // tracking is also bound with bindString and no null check, so a null value is
                // rejected by the bind call.
                stmt.bindString(36, value.getTracking());
                // Both student counts are primitives and are always bound as integers in columns
                // 37 and 38.
                stmt.bindLong(37, value.getCountTotalStudentsStaffed());
                stmt.bindLong(38, value.getCountTotalStudentsAsked());
                final int _tmp_10;
                // display_hours and display_pin in the next step both use 1 for true and 0 for
                // false.
                _tmp_10 = value.getDisplayHours() ? 1 : 0;
                stmt.bindLong(39, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.getDisplayPin() ? 1 : 0;
                stmt.bindLong(40, _tmp_11);
                final String _tmp_12;
                // A null feedback object skips conversion and leaves column 41 NULL.
                final DBUserJobDetailStudentFeedback _tmpStudentFeedback = value.getStudentFeedback();
                if (_tmpStudentFeedback == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = __studentFeedbackConverter.fromStudentFeedbackJson(value.getStudentFeedback());
                }
                if (_tmp_12 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, _tmp_12);
                }
                final String _tmp_13;
                // The reminder banner is written to the description_banner column at index 42,
                // matching where it sits in the column list above.
                _tmp_13 = __reminderBannerConverter.fromReminderBannerJson(value.getReminderBanner());
                if (_tmp_13 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_13);
                }
                final String _tmp_14;
                // Tags, quiz, picking hours, job types and billing infos (columns 43, 44, 45, 47,
                // 49) all go to their converters with no null guard. A null converter result
                // becomes NULL.
                _tmp_14 = __tagConverter.fromTagsJson(value.getTags());
                if (_tmp_14 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, _tmp_14);
                }
                final String _tmp_15;
                _tmp_15 = __quizConverter.toQuizJson(value.getQuiz());
                if (_tmp_15 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_15);
                }
                final String _tmp_16;
                // The entity's picking-hour list goes to the hour_picking column.
                _tmp_16 = __hourPickingConverter.toHourPickingJson(value.getPickingHour());
                if (_tmp_16 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, _tmp_16);
                }
                // total_hours is a primitive int and is always bound, in column 46.
                stmt.bindLong(46, value.getTotalHours());
                final String _tmp_17;
                _tmp_17 = __listStringConverter.toListStringJson(value.getJobTypes());
                if (_tmp_17 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, _tmp_17);
                }
                // duration is a float widened to double for bindDouble. The readers narrow it back
                // with getFloat, so a value such as 2.5f round-trips unchanged.
                stmt.bindDouble(48, value.getDuration());
                final String _tmp_18;
                _tmp_18 = __billingInfosConverter.toBillingInfosJson(value.getBillingInfos());
                if (_tmp_18 == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, _tmp_18);
                }
                final Long _tmp_19;
                // updated_at is bound like the other dates, but the readers throw if it comes back
                // as null. A null stored here would therefore break later observation of the row.
                _tmp_19 = __dateConverter.dateToTimestampJson(value.getUpdatedAt());
                if (_tmp_19 == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindLong(50, _tmp_19);
                }
            }
        };
        // Room's EntityDeletionOrUpdateAdapter runs this DELETE once per entity handed to it.
        this.__deletionAdapterOfDBUserJobDetail = new EntityDeletionOrUpdateAdapter<DBUserJobDetail>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Matching on user_job_id alone means an entity whose other fields are stale still
                // deletes the row. When no row matches, the statement changes nothing.
                return "DELETE FROM `user_jobs_detail` WHERE `user_job_id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, DBUserJobDetail value) {
                // The single placeholder receives the entity's user_job_id. No other field is
                // read.
                stmt.bindLong(1, value.getUserJobId());
            }
        };
        // Same adapter type as the delete adapter, but this one binds the full row.
        this.__updateAdapterOfDBUserJobDetail = new EntityDeletionOrUpdateAdapter<DBUserJobDetail>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The update sets all 50 columns, then matches the row by user_job_id through a
                // 51st placeholder. OR REPLACE makes SQLite resolve a constraint conflict caused
                // by the new values by replacing the conflicting row instead of aborting.
                return "UPDATE OR REPLACE `user_jobs_detail` SET `user_job_id_in_progress` = ?,`user_job_id_finalized` = ?,`user_job_id` = ?,`action_required` = ?,`action_label` = ?,`operations` = ?,`banner_background_color` = ?,`banner_description` = ?,`banner_help_url` = ?,`banner_text` = ?,`banner_text_color` = ?,`category_color` = ?,`category_description` = ?,`category_help_url` = ?,`category_media` = ?,`category_name` = ?,`customer_name` = ?,`job_date` = ?,`date_begin` = ?,`date_end` = ?,`job_id` = ?,`additional_description` = ?,`additional_job_info` = ?,`logo` = ?,`coordinate` = ?,`place` = ?,`stream_chat_channel_id` = ?,`disabled` = ?,`status` = ?,`status_label` = ?,`status_color` = ?,`team` = ?,`total_amount` = ?,`address_type` = ?,`place_detail` = ?,`tracking` = ?,`count_total_students_staffed` = ?,`count_total_students_asked` = ?,`display_hours` = ?,`display_pin` = ?,`student_feedback` = ?,`description_banner` = ?,`tags` = ?,`quiz` = ?,`hour_picking` = ?,`total_hours` = ?,`job_types` = ?,`duration` = ?,`billing_infos` = ?,`updated_at` = ? WHERE `user_job_id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, DBUserJobDetail value) {
                if (value.getUserJobIdInProgress() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserJobIdInProgress());
                }
                if (value.getUserJobIdFinalized() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUserJobIdFinalized());
                }
                // user_job_id is written into its own column here and used again as the WHERE key
                // at index 51. For an entity with id 42, index 3 and index 51 both receive 42, so
                // the key of the updated row stays 42.
                stmt.bindLong(3, value.getUserJobId());
                final int _tmp;
                _tmp = value.getActionRequired() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindString(5, value.getActionLabel());
                final String _tmp_1;
                final List<DBUserJobDetailOperation> _tmpOperations = value.getOperations();
                if (_tmpOperations == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __operationConverter.toUserJobDetailOperationJson(value.getOperations());
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                if (value.getBannerBackgroundColor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBannerBackgroundColor());
                }
                if (value.getBannerDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBannerDescription());
                }
                if (value.getBannerHelpUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBannerHelpUrl());
                }
                if (value.getBannerText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBannerText());
                }
                if (value.getBannerTextColor() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBannerTextColor());
                }
                if (value.getCategoryColor() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategoryColor());
                }
                if (value.getCategoryDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCategoryDescription());
                }
                if (value.getCategoryHelpUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCategoryHelpUrl());
                }
                if (value.getCategoryMedia() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCategoryMedia());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCategoryName());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCustomerName());
                }
                final Long _tmp_2;
                _tmp_2 = __dateConverter.dateToTimestampJson(value.getJobDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_2);
                }
                final Long _tmp_3;
                _tmp_3 = __dateConverter.dateToTimestampJson(value.getDateBegin());
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = __dateConverter.dateToTimestampJson(value.getDateEnd());
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_4);
                }
                stmt.bindLong(21, value.getJobId());
                final String _tmp_5;
                _tmp_5 = __additionalDescriptionConverter.fromAdditionalDescriptionJson(value.getAdditionalDescriptions());
                if (_tmp_5 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_5);
                }
                final String _tmp_6;
                final DBUserJobDetailAdditionalJobInfo _tmpAdditionalJobInfo = value.getAdditionalJobInfo();
                if (_tmpAdditionalJobInfo == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = __additionalJobInfoConverter.fromAdditionalJobInfoJson(value.getAdditionalJobInfo());
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_6);
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLogo());
                }
                final String _tmp_7;
                final DBUserJobDetailCoordinate _tmpCoordinate = value.getCoordinate();
                if (_tmpCoordinate == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = __coordinateConverter.fromCoordinateJson(value.getCoordinate());
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_7);
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPlace());
                }
                if (value.getStreamChatChannelId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getStreamChatChannelId());
                }
                final int _tmp_8;
                _tmp_8 = value.getDisabled() ? 1 : 0;
                stmt.bindLong(28, _tmp_8);
                stmt.bindString(29, value.getStatus());
                if (value.getStatusLabel() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getStatusLabel());
                }
                if (value.getStatusColor() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getStatusColor());
                }
                final String _tmp_9;
                _tmp_9 = __teamConverter.fromTeamJson(value.getTeam());
                if (_tmp_9 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_9);
                }
                if (value.getTotalAmount() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindDouble(33, value.getTotalAmount());
                }
                if (value.getAddressType() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getAddressType());
                }
                if (value.getPlaceDetail() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getPlaceDetail());
                }
                stmt.bindString(36, value.getTracking());
                stmt.bindLong(37, value.getCountTotalStudentsStaffed());
                stmt.bindLong(38, value.getCountTotalStudentsAsked());
                final int _tmp_10;
                _tmp_10 = value.getDisplayHours() ? 1 : 0;
                stmt.bindLong(39, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.getDisplayPin() ? 1 : 0;
                stmt.bindLong(40, _tmp_11);
                final String _tmp_12;
                final DBUserJobDetailStudentFeedback _tmpStudentFeedback = value.getStudentFeedback();
                if (_tmpStudentFeedback == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = __studentFeedbackConverter.fromStudentFeedbackJson(value.getStudentFeedback());
                }
                if (_tmp_12 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, _tmp_12);
                }
                final String _tmp_13;
                // As in the insert, the reminder banner lands in description_banner.
                _tmp_13 = __reminderBannerConverter.fromReminderBannerJson(value.getReminderBanner());
                if (_tmp_13 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_13);
                }
                final String _tmp_14;
                _tmp_14 = __tagConverter.fromTagsJson(value.getTags());
                if (_tmp_14 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, _tmp_14);
                }
                final String _tmp_15;
                _tmp_15 = __quizConverter.toQuizJson(value.getQuiz());
                if (_tmp_15 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_15);
                }
                final String _tmp_16;
                _tmp_16 = __hourPickingConverter.toHourPickingJson(value.getPickingHour());
                if (_tmp_16 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, _tmp_16);
                }
                stmt.bindLong(46, value.getTotalHours());
                final String _tmp_17;
                _tmp_17 = __listStringConverter.toListStringJson(value.getJobTypes());
                if (_tmp_17 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, _tmp_17);
                }
                stmt.bindDouble(48, value.getDuration());
                final String _tmp_18;
                _tmp_18 = __billingInfosConverter.toBillingInfosJson(value.getBillingInfos());
                if (_tmp_18 == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, _tmp_18);
                }
                final Long _tmp_19;
                _tmp_19 = __dateConverter.dateToTimestampJson(value.getUpdatedAt());
                if (_tmp_19 == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindLong(50, _tmp_19);
                }
                // Placeholder 51 is the WHERE user_job_id value. Without it the update would have
                // an unbound parameter and match no row.
                stmt.bindLong(51, value.getUserJobId());
            }
        };
    }

    // Inserts one entity in its own transaction and returns the row id that the insert call
    // reports. An ignored insert, one that hit a constraint under INSERT OR IGNORE, comes back as
    // -1 instead of throwing.
    @Override
    public long insertOrIgnore(final DBUserJobDetail item) {
        // A child span is started only when Sentry has an active span on this thread. Otherwise
        // tracing is skipped, and every later span call is guarded by the null check.
        final ISpan _sentry_span =  Sentry.getSpan();
        final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
        // Room's check against running this blocking call while a suspending transaction is in
        // progress. It throws in that case.
        __db.assertNotSuspendingTransaction();
        // The transaction is begun outside the try block, so endTransaction in finally only runs
        // once a transaction really exists.
        __db.beginTransaction();
        try {
            // insertAndReturnId binds the entity through the insertion adapter's bind method and
            // runs the INSERT OR IGNORE.
            long _result = __insertionAdapterOfDBUserJobDetail.insertAndReturnId(item);
            // Marking success before endTransaction is what commits the work. If an exception
            // skips this line, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            if (_sentry_tx_span != null) {
                // The span is marked OK only on the success path. A failed call still finishes the
                // span in finally, just without this status.
                _sentry_tx_span.setStatus(SpanStatus.OK);
            }
            return _result;
        } finally {
            // This runs on both success and failure, so the transaction is always closed and the
            // span always finished, in that order.
            __db.endTransaction();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.finish();
            }
        }
    }

    // Inserts every item in one transaction and returns their ids in input order. Each ignored
    // item gets -1 in its slot. An exception rolls back all of them, so the caller never sees a
    // partial batch committed.
    @Override
    public List<Long> insertOrIgnore(final List<? extends DBUserJobDetail> items) {
        final ISpan _sentry_span =  Sentry.getSpan();
        final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnIdsList reuses the one compiled statement for each item and collects
            // the results.
            List<Long> _result = __insertionAdapterOfDBUserJobDetail.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.setStatus(SpanStatus.OK);
            }
            return _result;
        } finally {
            __db.endTransaction();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.finish();
            }
        }
    }

    // Deletes the row whose user_job_id matches the item, inside a transaction. Nothing is
    // returned, so a call for a row that does not exist looks the same as one that removed a row.
    @Override
    public void delete(final DBUserJobDetail item) {
        final ISpan _sentry_span =  Sentry.getSpan();
        final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the item's user_job_id into the DELETE and runs it once.
            __deletionAdapterOfDBUserJobDetail.handle(item);
            __db.setTransactionSuccessful();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.finish();
            }
        }
    }

    // Overwrites every column of the row matching the item's user_job_id. When no row matches,
    // nothing changes and no error is raised; this method does not insert.
    @Override
    public void update(final DBUserJobDetail item) {
        final ISpan _sentry_span =  Sentry.getSpan();
        final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE OR REPLACE once with the item's 51 bound values.
            __updateAdapterOfDBUserJobDetail.handle(item);
            __db.setTransactionSuccessful();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.finish();
            }
        }
    }

    // Updates each item by its user_job_id in one shared transaction, so either all updates commit
    // or, if one throws, none do.
    @Override
    public void update(final List<? extends DBUserJobDetail> items) {
        final ISpan _sentry_span =  Sentry.getSpan();
        final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the same compiled UPDATE once per item, in list order.
            __updateAdapterOfDBUserJobDetail.handleMultiple(items);
            __db.setTransactionSuccessful();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.finish();
            }
        }
    }

    // Runs the superclass's upsert inside a transaction opened here, so whatever database work it
    // does commits together or rolls back together. A nested transaction begun by a DAO method it
    // calls joins this outer one.
    @Override
    public void upsert(final DBUserJobDetail item) {
        final ISpan _sentry_span =  Sentry.getSpan();
        final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
        // Unlike the other write methods, this one has no suspending-transaction check before the
        // transaction begins.
        __db.beginTransaction();
        try {
            // Delegates to the abstract class's own upsert, whose body is in UserJobDetailDao.
            super.upsert(item);
            __db.setTransactionSuccessful();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentry_tx_span != null) {
                _sentry_tx_span.finish();
            }
        }
    }

    // Returns a Flowable of a list holding at most one entity, the row with this user_job_id, or
    // an empty list when none exists. A new list is emitted each time the user_jobs_detail table
    // is invalidated.
    @Override
    public Flowable<List<DBUserJobDetail>> observeUserJobDetail(final int userJobId) {
        // LIMIT 1 caps the result at one row. Callers receive a list and should read its first
        // element only when the list is not empty.
        final String _sql = "SELECT * FROM user_jobs_detail WHERE user_job_id = ? LIMIT 1";
        // Takes a pooled query object sized for one argument. The object is kept for the
        // Flowable's lifetime and returned to the pool in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is bound as a long at index 1. The value is fixed once here and reused on
        // every re-query.
        _statement.bindLong(_argIndex, userJobId);
        // The table array tells Room which table changes should re-run the Callable. The false
        // flag means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"user_jobs_detail"}, new Callable<List<DBUserJobDetail>>() {
            @Override
            @NonNull
            @SuppressWarnings("try")
            public List<DBUserJobDetail> call() throws Exception {
                // Each re-run of the query gets its own child span, when a parent span is active
                // on the thread running it.
                final ISpan _sentry_span =  Sentry.getSpan();
                final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
                // Runs the bound statement and returns a cursor over the matched rows. The false
                // and null arguments ask for no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All column positions are looked up once per run, before the row loop.
                    // getColumnIndexOrThrow throws if a column is missing from the result, which
                    // fails this emission.
                    final int _cursorIndexOfUserJobIdInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_job_id_in_progress");
                    final int _cursorIndexOfUserJobIdFinalized = CursorUtil.getColumnIndexOrThrow(_cursor, "user_job_id_finalized");
                    final int _cursorIndexOfUserJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_job_id");
                    final int _cursorIndexOfActionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "action_required");
                    final int _cursorIndexOfActionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "action_label");
                    final int _cursorIndexOfOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "operations");
                    final int _cursorIndexOfBannerBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_background_color");
                    final int _cursorIndexOfBannerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_description");
                    final int _cursorIndexOfBannerHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_help_url");
                    final int _cursorIndexOfBannerText = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_text");
                    final int _cursorIndexOfBannerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_text_color");
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
                    final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "category_description");
                    final int _cursorIndexOfCategoryHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_help_url");
                    final int _cursorIndexOfCategoryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "category_media");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
                    final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "job_date");
                    final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "date_begin");
                    final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "date_end");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfAdditionalDescriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_description");
                    final int _cursorIndexOfAdditionalJobInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_job_info");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
                    final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                    final int _cursorIndexOfStreamChatChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_chat_channel_id");
                    final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
                    final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_color");
                    final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
                    final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "address_type");
                    final int _cursorIndexOfPlaceDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_detail");
                    final int _cursorIndexOfTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking");
                    final int _cursorIndexOfCountTotalStudentsStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_students_staffed");
                    final int _cursorIndexOfCountTotalStudentsAsked = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_students_asked");
                    final int _cursorIndexOfDisplayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "display_hours");
                    final int _cursorIndexOfDisplayPin = CursorUtil.getColumnIndexOrThrow(_cursor, "display_pin");
                    final int _cursorIndexOfStudentFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "student_feedback");
                    final int _cursorIndexOfReminderBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "description_banner");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz");
                    final int _cursorIndexOfPickingHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour_picking");
                    final int _cursorIndexOfTotalHours = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hours");
                    final int _cursorIndexOfJobTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "job_types");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfBillingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_infos");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // The list is presized to the cursor's row count, which LIMIT 1 keeps at zero
                    // or one.
                    final List<DBUserJobDetail> _result = new ArrayList<DBUserJobDetail>(_cursor.getCount());
                    // moveToNext starts before the first row, so an empty result skips the loop
                    // and returns an empty list.
                    while (_cursor.moveToNext()) {
                        final DBUserJobDetail _item;
                        final Integer _tmpUserJobIdInProgress;
                        // Nullable integer columns are read only after an isNull check. Otherwise
                        // a SQL NULL could not become a Java null Integer.
                        if (_cursor.isNull(_cursorIndexOfUserJobIdInProgress)) {
                            _tmpUserJobIdInProgress = null;
                        } else {
                            _tmpUserJobIdInProgress = _cursor.getInt(_cursorIndexOfUserJobIdInProgress);
                        }
                        final Integer _tmpUserJobIdFinalized;
                        if (_cursor.isNull(_cursorIndexOfUserJobIdFinalized)) {
                            _tmpUserJobIdFinalized = null;
                        } else {
                            _tmpUserJobIdFinalized = _cursor.getInt(_cursorIndexOfUserJobIdFinalized);
                        }
                        final int _tmpUserJobId;
                        _tmpUserJobId = _cursor.getInt(_cursorIndexOfUserJobId);
                        final boolean _tmpActionRequired;
                        final int _tmp;
                        // Reverses the 0 or 1 encoding: any non-zero value, such as 1, gives true,
                        // and 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfActionRequired);
                        _tmpActionRequired = _tmp != 0;
                        final String _tmpActionLabel;
                        // The label is read without an isNull check, matching the write side,
                        // which never stores NULL here.
                        _tmpActionLabel = _cursor.getString(_cursorIndexOfActionLabel);
                        final List<DBUserJobDetailOperation> _tmpOperations;
                        final String _tmp_1;
                        // The operations text is read with an isNull check, and the converter is
                        // called only for non-null text, so a NULL column becomes a null list.
                        if (_cursor.isNull(_cursorIndexOfOperations)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfOperations);
                        }
                        if (_tmp_1 == null) {
                            _tmpOperations = null;
                        } else {
                            _tmpOperations = __operationConverter.fromUserJobDetailOperationJson(_tmp_1);
                        }
                        // Each optional text column is guarded by isNull so that SQL NULL becomes
                        // Java null.
                        final String _tmpBannerBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfBannerBackgroundColor)) {
                            _tmpBannerBackgroundColor = null;
                        } else {
                            _tmpBannerBackgroundColor = _cursor.getString(_cursorIndexOfBannerBackgroundColor);
                        }
                        final String _tmpBannerDescription;
                        if (_cursor.isNull(_cursorIndexOfBannerDescription)) {
                            _tmpBannerDescription = null;
                        } else {
                            _tmpBannerDescription = _cursor.getString(_cursorIndexOfBannerDescription);
                        }
                        final String _tmpBannerHelpUrl;
                        if (_cursor.isNull(_cursorIndexOfBannerHelpUrl)) {
                            _tmpBannerHelpUrl = null;
                        } else {
                            _tmpBannerHelpUrl = _cursor.getString(_cursorIndexOfBannerHelpUrl);
                        }
                        final String _tmpBannerText;
                        if (_cursor.isNull(_cursorIndexOfBannerText)) {
                            _tmpBannerText = null;
                        } else {
                            _tmpBannerText = _cursor.getString(_cursorIndexOfBannerText);
                        }
                        final String _tmpBannerTextColor;
                        if (_cursor.isNull(_cursorIndexOfBannerTextColor)) {
                            _tmpBannerTextColor = null;
                        } else {
                            _tmpBannerTextColor = _cursor.getString(_cursorIndexOfBannerTextColor);
                        }
                        final String _tmpCategoryColor;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmpCategoryColor = null;
                        } else {
                            _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
                        }
                        final String _tmpCategoryDescription;
                        if (_cursor.isNull(_cursorIndexOfCategoryDescription)) {
                            _tmpCategoryDescription = null;
                        } else {
                            _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
                        }
                        final String _tmpCategoryHelpUrl;
                        if (_cursor.isNull(_cursorIndexOfCategoryHelpUrl)) {
                            _tmpCategoryHelpUrl = null;
                        } else {
                            _tmpCategoryHelpUrl = _cursor.getString(_cursorIndexOfCategoryHelpUrl);
                        }
                        final String _tmpCategoryMedia;
                        if (_cursor.isNull(_cursorIndexOfCategoryMedia)) {
                            _tmpCategoryMedia = null;
                        } else {
                            _tmpCategoryMedia = _cursor.getString(_cursorIndexOfCategoryMedia);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final Date _tmpJobDate;
                        final Long _tmp_2;
                        // A NULL date column becomes a null Long. That null is still passed to the
                        // converter, so the converter decides what Date, if any, it becomes.
                        if (_cursor.isNull(_cursorIndexOfJobDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfJobDate);
                        }
                        _tmpJobDate = __dateConverter.fromTimestampJson(_tmp_2);
                        final Date _tmpDateBegin;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDateBegin)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfDateBegin);
                        }
                        _tmpDateBegin = __dateConverter.fromTimestampJson(_tmp_3);
                        final Date _tmpDateEnd;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfDateEnd);
                        }
                        _tmpDateEnd = __dateConverter.fromTimestampJson(_tmp_4);
                        final int _tmpJobId;
                        // job_id is read as a primitive int, matching the primitive bound on
                        // write.
                        _tmpJobId = _cursor.getInt(_cursorIndexOfJobId);
                        final List<DBUserJobDetailAdditionalDescription> _tmpAdditionalDescriptions;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAdditionalDescriptions)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAdditionalDescriptions);
                        }
                        // Unlike operations, the descriptions converter is called even when the
                        // column is NULL, receiving a null string.
                        _tmpAdditionalDescriptions = __additionalDescriptionConverter.toAdditionalDescription(_tmp_5);
                        final DBUserJobDetailAdditionalJobInfo _tmpAdditionalJobInfo;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfAdditionalJobInfo)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfAdditionalJobInfo);
                        }
                        _tmpAdditionalJobInfo = __additionalJobInfoConverter.toAdditionalJobInfo(_tmp_6);
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final DBUserJobDetailCoordinate _tmpCoordinate;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCoordinate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfCoordinate);
                        }
                        // The coordinate is rebuilt from its text by the converter. A NULL column
                        // reaches the converter as null.
                        _tmpCoordinate = __coordinateConverter.toCoordinateJson(_tmp_7);
                        final String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }
                        final Long _tmpStreamChatChannelId;
                        if (_cursor.isNull(_cursorIndexOfStreamChatChannelId)) {
                            _tmpStreamChatChannelId = null;
                        } else {
                            // The chat channel id is read as a long and boxed, or stays null when
                            // the column is NULL.
                            _tmpStreamChatChannelId = _cursor.getLong(_cursorIndexOfStreamChatChannelId);
                        }
                        final boolean _tmpDisabled;
                        final int _tmp_8;
                        // disabled is decoded the same way as action_required: non-zero means
                        // true.
                        _tmp_8 = _cursor.getInt(_cursorIndexOfDisabled);
                        _tmpDisabled = _tmp_8 != 0;
                        final String _tmpStatus;
                        // status, like action_label and tracking, is read without a null check
                        // because the writers always bind a string.
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpStatusLabel;
                        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
                            _tmpStatusLabel = null;
                        } else {
                            _tmpStatusLabel = _cursor.getString(_cursorIndexOfStatusLabel);
                        }
                        final String _tmpStatusColor;
                        if (_cursor.isNull(_cursorIndexOfStatusColor)) {
                            _tmpStatusColor = null;
                        } else {
                            _tmpStatusColor = _cursor.getString(_cursorIndexOfStatusColor);
                        }
                        final List<DBUserJobDetailTeam> _tmpTeam;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfTeam)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfTeam);
                        }
                        // The team list is rebuilt from its stored text. Null text is handed to
                        // the converter as is.
                        _tmpTeam = __teamConverter.toTeamJson(_tmp_9);
                        final Double _tmpTotalAmount;
                        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
                            _tmpTotalAmount = null;
                        } else {
                            // The amount is read as a double only when present, so a NULL total
                            // stays null rather than becoming 0.0.
                            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
                        }
                        final String _tmpAddressType;
                        if (_cursor.isNull(_cursorIndexOfAddressType)) {
                            _tmpAddressType = null;
                        } else {
                            _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
                        }
                        final String _tmpPlaceDetail;
                        if (_cursor.isNull(_cursorIndexOfPlaceDetail)) {
                            _tmpPlaceDetail = null;
                        } else {
                            _tmpPlaceDetail = _cursor.getString(_cursorIndexOfPlaceDetail);
                        }
                        final String _tmpTracking;
                        _tmpTracking = _cursor.getString(_cursorIndexOfTracking);
                        final int _tmpCountTotalStudentsStaffed;
                        _tmpCountTotalStudentsStaffed = _cursor.getInt(_cursorIndexOfCountTotalStudentsStaffed);
                        final int _tmpCountTotalStudentsAsked;
                        _tmpCountTotalStudentsAsked = _cursor.getInt(_cursorIndexOfCountTotalStudentsAsked);
                        final boolean _tmpDisplayHours;
                        final int _tmp_10;
                        // display_hours and display_pin use the same non-zero test as the other
                        // flags.
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayHours);
                        _tmpDisplayHours = _tmp_10 != 0;
                        final boolean _tmpDisplayPin;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayPin);
                        _tmpDisplayPin = _tmp_11 != 0;
                        final DBUserJobDetailStudentFeedback _tmpStudentFeedback;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfStudentFeedback)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfStudentFeedback);
                        }
                        // Feedback text goes through the converter even when null. On write, a
                        // null object was stored as NULL.
                        _tmpStudentFeedback = __studentFeedbackConverter.toStudentFeedbackJson(_tmp_12);
                        final DBUserJobDetailReminderBanner _tmpReminderBanner;
                        final String _tmp_13;
                        // The reminder banner is read from description_banner, the same column the
                        // writers fill from getReminderBanner.
                        if (_cursor.isNull(_cursorIndexOfReminderBanner)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfReminderBanner);
                        }
                        _tmpReminderBanner = __reminderBannerConverter.toReminderBannerJson(_tmp_13);
                        final List<DBUserJobDetailTag> _tmpTags;
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _tmpTags = __tagConverter.toTagsJson(_tmp_14);
                        final DBUserJobDetailQuiz _tmpQuiz;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfQuiz)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfQuiz);
                        }
                        // Tags just above and the quiz here are each read with an isNull check,
                        // then passed to their converters in every case.
                        _tmpQuiz = __quizConverter.fromQuizJson(_tmp_15);
                        final List<DBUserJobDetailHourPicking> _tmpPickingHour;
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPickingHour)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPickingHour);
                        }
                        // hour_picking text becomes the entity's picking-hour list.
                        _tmpPickingHour = __hourPickingConverter.fromHourPickingJson(_tmp_16);
                        final int _tmpTotalHours;
                        _tmpTotalHours = _cursor.getInt(_cursorIndexOfTotalHours);
                        final List<String> _tmpJobTypes;
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfJobTypes)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfJobTypes);
                        }
                        // Turns the stored job_types text back into a list of strings.
                        _tmpJobTypes = __listStringConverter.fromListStringJson(_tmp_17);
                        final float _tmpDuration;
                        // duration was stored with bindDouble and is narrowed back to float here.
                        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
                        final DBUserJobDetailBillingInfos _tmpBillingInfos;
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfBillingInfos)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfBillingInfos);
                        }
                        // The billing infos object is rebuilt from its text, with null text passed
                        // to the converter.
                        _tmpBillingInfos = __billingInfosConverter.fromBillingInfosJson(_tmp_18);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        // updated_at is converted like the other dates, but it is the only value
                        // checked after conversion.
                        _tmpUpdatedAt = __dateConverter.fromTimestampJson(_tmp_19);
                        // A null updatedAt, from a NULL column or from the converter, throws here
                        // and aborts the whole emission. The Flowable then delivers an error
                        // instead of a list, because the entity requires a non-null Date.
                        if (_tmpUpdatedAt == null) {
                          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // The constructor takes the 50 values positionally, in the same order as
                        // the table's columns, so reordering either side silently mixes up fields
                        // of the same type.
                        _item = new DBUserJobDetail(_tmpUserJobIdInProgress,_tmpUserJobIdFinalized,_tmpUserJobId,_tmpActionRequired,_tmpActionLabel,_tmpOperations,_tmpBannerBackgroundColor,_tmpBannerDescription,_tmpBannerHelpUrl,_tmpBannerText,_tmpBannerTextColor,_tmpCategoryColor,_tmpCategoryDescription,_tmpCategoryHelpUrl,_tmpCategoryMedia,_tmpCategoryName,_tmpCustomerName,_tmpJobDate,_tmpDateBegin,_tmpDateEnd,_tmpJobId,_tmpAdditionalDescriptions,_tmpAdditionalJobInfo,_tmpLogo,_tmpCoordinate,_tmpPlace,_tmpStreamChatChannelId,_tmpDisabled,_tmpStatus,_tmpStatusLabel,_tmpStatusColor,_tmpTeam,_tmpTotalAmount,_tmpAddressType,_tmpPlaceDetail,_tmpTracking,_tmpCountTotalStudentsStaffed,_tmpCountTotalStudentsAsked,_tmpDisplayHours,_tmpDisplayPin,_tmpStudentFeedback,_tmpReminderBanner,_tmpTags,_tmpQuiz,_tmpPickingHour,_tmpTotalHours,_tmpJobTypes,_tmpDuration,_tmpBillingInfos,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the span finished whether mapping succeeded or
                    // threw. The span is finished without being given a status.
                    _cursor.close();
                    if (_sentry_tx_span != null) {
                        _sentry_tx_span.finish();
                    }
                }
            }

            // The pooled statement is reused on every re-query, so it cannot be released after
            // each call. It is returned to the pool only when this Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same observation as observeUserJobDetail, but it selects by job_id. Only the WHERE column
    // and the bound argument differ; the mapping of each column to an entity field is identical.
    @Override
    public Flowable<List<DBUserJobDetail>> observeUserJobDetailWithJobId(final int jobId) {
        // LIMIT 1 with no ORDER BY means that if several rows share a job_id, the query does not
        // fix which one is emitted.
        final String _sql = "SELECT * FROM user_jobs_detail WHERE job_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The job id is bound once at index 1 and stays fixed for every emission of this Flowable.
        _statement.bindLong(_argIndex, jobId);
        // This also watches user_jobs_detail, so a change to any row, not only the matched one,
        // re-runs the query and emits again.
        return RxRoom.createFlowable(__db, false, new String[]{"user_jobs_detail"}, new Callable<List<DBUserJobDetail>>() {
            @Override
            @NonNull
            @SuppressWarnings("try")
            public List<DBUserJobDetail> call() throws Exception {
                // Every re-run gets its own optional child span, as in the user_job_id reader.
                final ISpan _sentry_span =  Sentry.getSpan();
                final ISpan _sentry_tx_span =  (_sentry_span != null) ? _sentry_span.startChild("db.sql.room", "io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao") : null;
                // Runs the job_id query with no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The column positions are looked up again for each run. Any column missing
                    // from the schema throws before any row is read.
                    final int _cursorIndexOfUserJobIdInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_job_id_in_progress");
                    final int _cursorIndexOfUserJobIdFinalized = CursorUtil.getColumnIndexOrThrow(_cursor, "user_job_id_finalized");
                    final int _cursorIndexOfUserJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_job_id");
                    final int _cursorIndexOfActionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "action_required");
                    final int _cursorIndexOfActionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "action_label");
                    final int _cursorIndexOfOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "operations");
                    final int _cursorIndexOfBannerBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_background_color");
                    final int _cursorIndexOfBannerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_description");
                    final int _cursorIndexOfBannerHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_help_url");
                    final int _cursorIndexOfBannerText = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_text");
                    final int _cursorIndexOfBannerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_text_color");
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
                    final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "category_description");
                    final int _cursorIndexOfCategoryHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_help_url");
                    final int _cursorIndexOfCategoryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "category_media");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
                    final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "job_date");
                    final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "date_begin");
                    final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "date_end");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfAdditionalDescriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_description");
                    final int _cursorIndexOfAdditionalJobInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_job_info");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
                    final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                    final int _cursorIndexOfStreamChatChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_chat_channel_id");
                    final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
                    final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_color");
                    final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
                    final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "address_type");
                    final int _cursorIndexOfPlaceDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_detail");
                    final int _cursorIndexOfTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking");
                    final int _cursorIndexOfCountTotalStudentsStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_students_staffed");
                    final int _cursorIndexOfCountTotalStudentsAsked = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_students_asked");
                    final int _cursorIndexOfDisplayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "display_hours");
                    final int _cursorIndexOfDisplayPin = CursorUtil.getColumnIndexOrThrow(_cursor, "display_pin");
                    final int _cursorIndexOfStudentFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "student_feedback");
                    final int _cursorIndexOfReminderBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "description_banner");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz");
                    final int _cursorIndexOfPickingHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour_picking");
                    final int _cursorIndexOfTotalHours = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hours");
                    final int _cursorIndexOfJobTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "job_types");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfBillingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_infos");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // The capacity is the matched row count, at most one here.
                    final List<DBUserJobDetail> _result = new ArrayList<DBUserJobDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DBUserJobDetail _item;
                        final Integer _tmpUserJobIdInProgress;
                        // The two optional user job ids are unboxed only when the column is
                        // non-null.
                        if (_cursor.isNull(_cursorIndexOfUserJobIdInProgress)) {
                            _tmpUserJobIdInProgress = null;
                        } else {
                            _tmpUserJobIdInProgress = _cursor.getInt(_cursorIndexOfUserJobIdInProgress);
                        }
                        final Integer _tmpUserJobIdFinalized;
                        if (_cursor.isNull(_cursorIndexOfUserJobIdFinalized)) {
                            _tmpUserJobIdFinalized = null;
                        } else {
                            _tmpUserJobIdFinalized = _cursor.getInt(_cursorIndexOfUserJobIdFinalized);
                        }
                        final int _tmpUserJobId;
                        _tmpUserJobId = _cursor.getInt(_cursorIndexOfUserJobId);
                        final boolean _tmpActionRequired;
                        final int _tmp;
                        // Decodes action_required: non-zero is true.
                        _tmp = _cursor.getInt(_cursorIndexOfActionRequired);
                        _tmpActionRequired = _tmp != 0;
                        final String _tmpActionLabel;
                        _tmpActionLabel = _cursor.getString(_cursorIndexOfActionLabel);
                        final List<DBUserJobDetailOperation> _tmpOperations;
                        final String _tmp_1;
                        // As in the other reader, operations are converted only when the column
                        // holds text.
                        if (_cursor.isNull(_cursorIndexOfOperations)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfOperations);
                        }
                        if (_tmp_1 == null) {
                            _tmpOperations = null;
                        } else {
                            _tmpOperations = __operationConverter.fromUserJobDetailOperationJson(_tmp_1);
                        }
                        final String _tmpBannerBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfBannerBackgroundColor)) {
                            _tmpBannerBackgroundColor = null;
                        } else {
                            _tmpBannerBackgroundColor = _cursor.getString(_cursorIndexOfBannerBackgroundColor);
                        }
                        final String _tmpBannerDescription;
                        if (_cursor.isNull(_cursorIndexOfBannerDescription)) {
                            _tmpBannerDescription = null;
                        } else {
                            _tmpBannerDescription = _cursor.getString(_cursorIndexOfBannerDescription);
                        }
                        final String _tmpBannerHelpUrl;
                        if (_cursor.isNull(_cursorIndexOfBannerHelpUrl)) {
                            _tmpBannerHelpUrl = null;
                        } else {
                            _tmpBannerHelpUrl = _cursor.getString(_cursorIndexOfBannerHelpUrl);
                        }
                        final String _tmpBannerText;
                        if (_cursor.isNull(_cursorIndexOfBannerText)) {
                            _tmpBannerText = null;
                        } else {
                            _tmpBannerText = _cursor.getString(_cursorIndexOfBannerText);
                        }
                        final String _tmpBannerTextColor;
                        if (_cursor.isNull(_cursorIndexOfBannerTextColor)) {
                            _tmpBannerTextColor = null;
                        } else {
                            _tmpBannerTextColor = _cursor.getString(_cursorIndexOfBannerTextColor);
                        }
                        final String _tmpCategoryColor;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmpCategoryColor = null;
                        } else {
                            _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
                        }
                        final String _tmpCategoryDescription;
                        if (_cursor.isNull(_cursorIndexOfCategoryDescription)) {
                            _tmpCategoryDescription = null;
                        } else {
                            _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
                        }
                        final String _tmpCategoryHelpUrl;
                        if (_cursor.isNull(_cursorIndexOfCategoryHelpUrl)) {
                            _tmpCategoryHelpUrl = null;
                        } else {
                            _tmpCategoryHelpUrl = _cursor.getString(_cursorIndexOfCategoryHelpUrl);
                        }
                        final String _tmpCategoryMedia;
                        if (_cursor.isNull(_cursorIndexOfCategoryMedia)) {
                            _tmpCategoryMedia = null;
                        } else {
                            _tmpCategoryMedia = _cursor.getString(_cursorIndexOfCategoryMedia);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final Date _tmpJobDate;
                        final Long _tmp_2;
                        // Each of the three date columns yields a possibly null Long before
                        // conversion.
                        if (_cursor.isNull(_cursorIndexOfJobDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfJobDate);
                        }
                        _tmpJobDate = __dateConverter.fromTimestampJson(_tmp_2);
                        final Date _tmpDateBegin;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDateBegin)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfDateBegin);
                        }
                        _tmpDateBegin = __dateConverter.fromTimestampJson(_tmp_3);
                        final Date _tmpDateEnd;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfDateEnd);
                        }
                        _tmpDateEnd = __dateConverter.fromTimestampJson(_tmp_4);
                        final int _tmpJobId;
                        _tmpJobId = _cursor.getInt(_cursorIndexOfJobId);
                        final List<DBUserJobDetailAdditionalDescription> _tmpAdditionalDescriptions;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAdditionalDescriptions)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAdditionalDescriptions);
                        }
                        // The additional descriptions converter receives null text directly when
                        // the column is NULL.
                        _tmpAdditionalDescriptions = __additionalDescriptionConverter.toAdditionalDescription(_tmp_5);
                        final DBUserJobDetailAdditionalJobInfo _tmpAdditionalJobInfo;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfAdditionalJobInfo)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfAdditionalJobInfo);
                        }
                        _tmpAdditionalJobInfo = __additionalJobInfoConverter.toAdditionalJobInfo(_tmp_6);
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final DBUserJobDetailCoordinate _tmpCoordinate;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCoordinate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfCoordinate);
                        }
                        // Coordinate text goes through the converter without a preceding null
                        // check.
                        _tmpCoordinate = __coordinateConverter.toCoordinateJson(_tmp_7);
                        final String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }
                        final Long _tmpStreamChatChannelId;
                        if (_cursor.isNull(_cursorIndexOfStreamChatChannelId)) {
                            _tmpStreamChatChannelId = null;
                        } else {
                            _tmpStreamChatChannelId = _cursor.getLong(_cursorIndexOfStreamChatChannelId);
                        }
                        final boolean _tmpDisabled;
                        final int _tmp_8;
                        // disabled, display_hours and display_pin are all decoded with the
                        // non-zero test.
                        _tmp_8 = _cursor.getInt(_cursorIndexOfDisabled);
                        _tmpDisabled = _tmp_8 != 0;
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpStatusLabel;
                        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
                            _tmpStatusLabel = null;
                        } else {
                            _tmpStatusLabel = _cursor.getString(_cursorIndexOfStatusLabel);
                        }
                        final String _tmpStatusColor;
                        if (_cursor.isNull(_cursorIndexOfStatusColor)) {
                            _tmpStatusColor = null;
                        } else {
                            _tmpStatusColor = _cursor.getString(_cursorIndexOfStatusColor);
                        }
                        final List<DBUserJobDetailTeam> _tmpTeam;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfTeam)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfTeam);
                        }
                        // Team text is converted back into a list of team entries.
                        _tmpTeam = __teamConverter.toTeamJson(_tmp_9);
                        final Double _tmpTotalAmount;
                        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
                            _tmpTotalAmount = null;
                        } else {
                            // A present total_amount is read as a double. NULL stays null.
                            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
                        }
                        final String _tmpAddressType;
                        if (_cursor.isNull(_cursorIndexOfAddressType)) {
                            _tmpAddressType = null;
                        } else {
                            _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
                        }
                        final String _tmpPlaceDetail;
                        if (_cursor.isNull(_cursorIndexOfPlaceDetail)) {
                            _tmpPlaceDetail = null;
                        } else {
                            _tmpPlaceDetail = _cursor.getString(_cursorIndexOfPlaceDetail);
                        }
                        final String _tmpTracking;
                        _tmpTracking = _cursor.getString(_cursorIndexOfTracking);
                        final int _tmpCountTotalStudentsStaffed;
                        _tmpCountTotalStudentsStaffed = _cursor.getInt(_cursorIndexOfCountTotalStudentsStaffed);
                        final int _tmpCountTotalStudentsAsked;
                        _tmpCountTotalStudentsAsked = _cursor.getInt(_cursorIndexOfCountTotalStudentsAsked);
                        final boolean _tmpDisplayHours;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayHours);
                        _tmpDisplayHours = _tmp_10 != 0;
                        final boolean _tmpDisplayPin;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayPin);
                        _tmpDisplayPin = _tmp_11 != 0;
                        final DBUserJobDetailStudentFeedback _tmpStudentFeedback;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfStudentFeedback)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfStudentFeedback);
                        }
                        _tmpStudentFeedback = __studentFeedbackConverter.toStudentFeedbackJson(_tmp_12);
                        final DBUserJobDetailReminderBanner _tmpReminderBanner;
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfReminderBanner)) {
                            _tmp_13 = null;
                        } else {
                            // description_banner feeds the reminder banner field here as well.
                            _tmp_13 = _cursor.getString(_cursorIndexOfReminderBanner);
                        }
                        _tmpReminderBanner = __reminderBannerConverter.toReminderBannerJson(_tmp_13);
                        final List<DBUserJobDetailTag> _tmpTags;
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _tmpTags = __tagConverter.toTagsJson(_tmp_14);
                        final DBUserJobDetailQuiz _tmpQuiz;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfQuiz)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfQuiz);
                        }
                        _tmpQuiz = __quizConverter.fromQuizJson(_tmp_15);
                        final List<DBUserJobDetailHourPicking> _tmpPickingHour;
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPickingHour)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPickingHour);
                        }
                        _tmpPickingHour = __hourPickingConverter.fromHourPickingJson(_tmp_16);
                        final int _tmpTotalHours;
                        _tmpTotalHours = _cursor.getInt(_cursorIndexOfTotalHours);
                        final List<String> _tmpJobTypes;
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfJobTypes)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfJobTypes);
                        }
                        _tmpJobTypes = __listStringConverter.fromListStringJson(_tmp_17);
                        final float _tmpDuration;
                        // Duration is read with getFloat, the reverse of the bindDouble used on
                        // write.
                        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
                        final DBUserJobDetailBillingInfos _tmpBillingInfos;
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfBillingInfos)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfBillingInfos);
                        }
                        _tmpBillingInfos = __billingInfosConverter.fromBillingInfosJson(_tmp_18);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        // The job_id reader applies the same non-null rule to updated_at as the
                        // user_job_id reader.
                        _tmpUpdatedAt = __dateConverter.fromTimestampJson(_tmp_19);
                        // Throwing here turns a row with no update date into an error emission on
                        // this Flowable.
                        if (_tmpUpdatedAt == null) {
                          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // Same positional constructor call as in the other reader. Its argument
                        // order must match the entity's constructor.
                        _item = new DBUserJobDetail(_tmpUserJobIdInProgress,_tmpUserJobIdFinalized,_tmpUserJobId,_tmpActionRequired,_tmpActionLabel,_tmpOperations,_tmpBannerBackgroundColor,_tmpBannerDescription,_tmpBannerHelpUrl,_tmpBannerText,_tmpBannerTextColor,_tmpCategoryColor,_tmpCategoryDescription,_tmpCategoryHelpUrl,_tmpCategoryMedia,_tmpCategoryName,_tmpCustomerName,_tmpJobDate,_tmpDateBegin,_tmpDateEnd,_tmpJobId,_tmpAdditionalDescriptions,_tmpAdditionalJobInfo,_tmpLogo,_tmpCoordinate,_tmpPlace,_tmpStreamChatChannelId,_tmpDisabled,_tmpStatus,_tmpStatusLabel,_tmpStatusColor,_tmpTeam,_tmpTotalAmount,_tmpAddressType,_tmpPlaceDetail,_tmpTracking,_tmpCountTotalStudentsStaffed,_tmpCountTotalStudentsAsked,_tmpDisplayHours,_tmpDisplayPin,_tmpStudentFeedback,_tmpReminderBanner,_tmpTags,_tmpQuiz,_tmpPickingHour,_tmpTotalHours,_tmpJobTypes,_tmpDuration,_tmpBillingInfos,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and span are closed even if a converter or the updated_at check
                    // throws.
                    _cursor.close();
                    if (_sentry_tx_span != null) {
                        _sentry_tx_span.finish();
                    }
                }
            }

            // Releases the pooled statement only when the Callable is garbage collected, since
            // every emission re-runs the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // The list is empty because every converter this DAO uses is created directly as a field, so
    // none has to be supplied from outside.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

package io.ralsavio.job.data.datasource.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration from version 21 to 22: the job id of the in-progress and finalized
 * missions (-1, NO_JOB_ID, for existing rows).
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class StudentDatabase_AutoMigration_21_22_Impl extends Migration {
  public StudentDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user_jobs_in_progress` ADD COLUMN `job_id` INTEGER NOT NULL DEFAULT -1");
    db.execSQL("ALTER TABLE `user_jobs_finalized` ADD COLUMN `job_id` INTEGER NOT NULL DEFAULT -1");
  }
}

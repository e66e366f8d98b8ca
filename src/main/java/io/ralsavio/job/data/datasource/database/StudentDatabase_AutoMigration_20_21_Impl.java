package io.ralsavio.job.data.datasource.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration from version 20 to 21: the user's Intercom identity hash (empty for
 * existing users).
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class StudentDatabase_AutoMigration_20_21_Impl extends Migration {
  public StudentDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user` ADD COLUMN `intercom_hmac` TEXT NOT NULL DEFAULT ''");
  }
}

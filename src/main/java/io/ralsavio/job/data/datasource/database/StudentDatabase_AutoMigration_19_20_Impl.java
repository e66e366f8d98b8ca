/*
 * Moves a version 19 database to 20 by running three CREATE TABLE IF NOT EXISTS statements, each
 * followed by an index on user_id, so running it on a file that already holds the tables changes
 * nothing. Every table points at user(id) with cascades: deleting a user removes their rows, and
 * changing the id rewrites user_id.
 */
package io.ralsavio.job.data.datasource.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration from version 19 to 20: the user's quit reasons, settings links and flow
 * steps tables (each created only where the file does not hold it yet), with their user_id
 * indexes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class StudentDatabase_AutoMigration_19_20_Impl extends Migration {
  public StudentDatabase_AutoMigration_19_20_Impl() {
    // Room picks this migration when the file's version is 19 and the target is 20.
    super(19, 20);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The primary key is reason alone, not (user_id, reason), so a given reason can be stored for
    // only one user at a time; the same holds for title in user_settings_link.
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_quit_reason` (`user_id` INTEGER NOT NULL, `reason` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`reason`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_quit_reason_user_id` ON `user_quit_reason` (`user_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_settings_link` (`user_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `link` TEXT NOT NULL, `background_color` TEXT NOT NULL, `text_color` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`title`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_settings_link_user_id` ON `user_settings_link` (`user_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_flow_step` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `completed` INTEGER NOT NULL, `url` TEXT NOT NULL, `onboarding_steps` TEXT, `interstitial_content` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_flow_step_user_id` ON `user_flow_step` (`user_id`)");
  }
}

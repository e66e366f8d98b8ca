/*
 * Checks that the app database opens correctly: a fresh open must reach DATABASE_VERSION_22 with
 * no user, and a hand-written version-1 student.db must be migrated to that version with its user
 * kept. The second test builds the old file with a raw SQLite helper and closes it. Only then does
 * it open the app database, which finds version 1 on disk and runs its migrations.
 */
package io.ralsavio.job.data

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.database.StudentDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's database (StudentApplication.appDatabase, "student.db") opens on a fresh install and
 * brings a file of an early version up to the current one, keeping its user.
 */
@RunWith(RobolectricTestRunner::class)
class StudentDatabaseTest {

    /**
     * The test application, so appDatabase is the app's own database instance.
     */
    private val app: StudentApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun freshInstallOpensAtCurrentVersion() {
        val db = app.appDatabase.openHelper.writableDatabase

        assertEquals(StudentDatabase.DATABASE_VERSION_22, db.version)
        // The count query runs on the io scheduler; blockingGet waits for it, and its first value
        // must be zero.
        assertEquals(0, app.appDatabase.userDao().userCount().subscribeOn(Schedulers.io()).blockingGet().first())
    }

    @Test
    fun fileOfVersionOneIsMigratedToCurrentVersion() {
        // student.db as version 1 wrote it: the user table only, with one user.
        val config = SupportSQLiteOpenHelper.Configuration.builder(app)
            .name("student.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(StudentDatabase.DATABASE_VERSION_1) {
                // Runs because the file is new: writes the 24-column version-1 user table and one
                // row.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE user (id INTEGER NOT NULL, first_name TEXT NOT NULL, last_name TEXT NOT NULL, " +
                            "gender TEXT NOT NULL, email TEXT NOT NULL, phone TEXT NOT NULL, picture TEXT NOT NULL, " +
                            "stream_chat_token TEXT NOT NULL, job_count INTEGER NOT NULL, turnover REAL NOT NULL, " +
                            "seniority INTEGER NOT NULL, evaluation_count INTEGER NOT NULL, evaluation_average REAL NOT NULL, " +
                            "available INTEGER NOT NULL, newsletter_subscribed INTEGER NOT NULL, siret TEXT NOT NULL, " +
                            "can_switch_pause INTEGER NOT NULL, subscribe_insurance_url TEXT NOT NULL, " +
                            "help_find_siret_url TEXT NOT NULL, help_micro_url TEXT NOT NULL, contact_email TEXT NOT NULL, " +
                            "contact_phone_number TEXT NOT NULL, stats_subscribed INTEGER NOT NULL, tracking TEXT NOT NULL, " +
                            "PRIMARY KEY(id))"
                    )
                    // The values follow the column order; id 42 and the first name are what the
                    // migrated row is checked against.
                    db.execSQL(
                        "INSERT INTO user VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        arrayOf<Any>(42, "Lea", "Martin", "female", "lea@example.com", "0600000000", "", "", 3, 120.0,
                            1, 2, 4.5, 1, 0, "", 1, "", "", "", "", "", 1, "{}")
                    )
                }

                // The hand-made file is only ever created at version 1, so no upgrade is needed
                // here.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        // Reading writableDatabase creates the file; closing it frees student.db for the app
        // database to open.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }

        val db = app.appDatabase.openHelper.writableDatabase

        assertEquals(StudentDatabase.DATABASE_VERSION_22, db.version)
        // Reading the user through getCurrentUser shows the migrated row fits the current schema.
        val user = app.appDatabase.userDao().getCurrentUser().subscribeOn(Schedulers.io()).blockingGet().user
        assertEquals(42, user.id)
        assertEquals("Lea", user.firstName)
        // intercomHmac has no column at version 1, and the test expects the migration to leave it
        // empty.
        assertTrue(user.intercomHmac.isEmpty())
    }
}

/*
 * Caches localization data in a local SQLite database named "lokalise.db" with three tables: one
 * global config row keyed by user UUID, a locale table, and translations linked to locales. Each
 * read runs a query extension on readableDatabase and hands the cursor to Mapper inside use, so
 * the cursor is closed after parsing. Writes go through writableDatabase. saveAppVersion and
 * saveNewBundle both read the global config first and write nothing when it is missing. Both
 * translation lookups are synchronized on the instance.
 */
package com.lokalise.sdk.storage.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.lokalise.sdk.api.poko.LanguageTranslations
import com.lokalise.sdk.storage.sqlite.model.SdkGlobalConfig
import com.lokalise.sdk.storage.sqlite.model.SdkTranslation
import com.lokalise.sdk.storage.sqlite.query.getAvailableLocales
import com.lokalise.sdk.storage.sqlite.query.getDefaultTranslation
import com.lokalise.sdk.storage.sqlite.query.getGlobalConfig
import com.lokalise.sdk.storage.sqlite.query.getTranslations
import com.lokalise.sdk.storage.sqlite.query.insertNewData
import com.lokalise.sdk.storage.sqlite.query.insertUserUUID
import com.lokalise.sdk.storage.sqlite.query.updateGlobalConfig
import com.lokalise.sdk.utils.LogType.LOKALISE_SQLITE
import com.lokalise.sdk.utils.LogType.SDK
import com.lokalise.sdk.utils.Logger
import com.lokalise.sdk.utils.Mapper

/**
 * The schema version is 1. Raising it makes SQLiteOpenHelper call onUpgrade, which deletes every
 * stored table.
 */
internal class SdkDbDaoImpl(context: Context) : SQLiteOpenHelper(
    context,
    "lokalise.db",
    null,
    1
), SdkDbDao {
    private val mapper: Mapper = Mapper()

    override fun onOpen(sqLiteDatabase: SQLiteDatabase?) {
        // Disable Write-Ahead Logging
        sqLiteDatabase?.disableWriteAheadLogging()
        // Write-ahead logging is turned off before the base class finishes opening the database.
        super.onOpen(sqLiteDatabase)
    }

    override fun onCreate(sqLiteDatabase: SQLiteDatabase?) {
        sqLiteDatabase?.apply {
            // user_uuid is the primary key, so the table holds at most one row per UUID.
            execSQL("CREATE TABLE global_config (user_uuid TEXT PRIMARY KEY,bundle_id INTEGER,last_known_app_version TEXT)")
            execSQL("CREATE TABLE locale_config (lang_id TEXT PRIMARY KEY,is_default INTEGER)")
            // Each translation row points to a locale through lang_id_fk, and its _id is assigned
            // by AUTOINCREMENT.
            execSQL("CREATE TABLE translation (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT,value TEXT,type INTEGER,lang_id_fk TEXT,FOREIGN KEY(lang_id_fk) REFERENCES locale_config(lang_id))")
            // The index covers key, type and lang_id_fk, which are the same values the lookup
            // methods take as arguments.
            execSQL("CREATE INDEX IF NOT EXISTS index_translation ON translation (key, type, lang_id_fk)")
        }
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase?, oldValue: Int, newValue: Int) {
        sqLiteDatabase?.run {
            // translation is dropped first because it references locale_config.
            execSQL("DROP TABLE IF EXISTS translation")
            execSQL("DROP TABLE IF EXISTS locale_config")
            execSQL("DROP TABLE IF EXISTS global_config")
        }
        // Every upgrade, whatever oldValue and newValue are, rebuilds an empty schema, so the
        // cached data must be fetched again.
        onCreate(sqLiteDatabase)
    }

    override fun getGlobalConfig() : SdkGlobalConfig? {
        // use closes the cursor even if parsing throws.
        return readableDatabase.getGlobalConfig().use {
            mapper.parseToGlobalConfigDataModel(it)
        }.also {
            Logger.printDebug(LOKALISE_SQLITE, "Global config --> $it")
        }
    }

    override fun getAvailableLocales(): Array<String> {
        return readableDatabase.getAvailableLocales().use {
            mapper.parseToAvailableLocales(it)
        }.also {
            Logger.printDebug(LOKALISE_SQLITE, "Available locales --> ${it.contentToString()}")
        }
    }

    override fun saveUserUUID(uuid: String) {
        Logger.printDebug(LOKALISE_SQLITE, "Save user UUID")
        writableDatabase.insertUserUUID(uuid)
    }

    override fun saveAppVersion(version: String) {
        Logger.printDebug(LOKALISE_SQLITE, "Save app version")
        // The stored user UUID is reused, so the update keeps the existing identity and changes
        // only the version.
        val globalConfig = getGlobalConfig()
        if (globalConfig != null) {
            writableDatabase.updateGlobalConfig(globalConfig.userUUID, version)
        } else {
            Logger.printDebug(LOKALISE_SQLITE, "Failed saving last known app version")
        }
    }

    override fun saveNewBundle(bundleId: Long, bundle: List<LanguageTranslations>): Boolean {
        Logger.printDebug(LOKALISE_SQLITE, "Save new bundle")

        val globalConfig = getGlobalConfig()
        globalConfig?.let {
            // Each generated statement runs in its own transaction. The first failure returns
            // false, and any statements already executed stay committed.
            insertNewData(it.userUUID, bundleId, bundle).forEach {
                if (!executeQuery(it)) {
                    return false
                }
            }
        } ?: run {
            // When no config exists, nothing is written, but execution still reaches the success
            // log and returns true.
            Logger.printDebug(LOKALISE_SQLITE, "User UUID couldn't be read")
        }

        Logger.printDebug(LOKALISE_SQLITE, "New data was successfully saved")
        return true
    }

    /**
     * Returns false when execSQL throws. setTransactionSuccessful is then skipped, so
     * endTransaction rolls that statement back.
     */
    private fun executeQuery(query: String) : Boolean {
        val database = writableDatabase
        database.beginTransaction()

        try {
            Logger.printDebug(LOKALISE_SQLITE, "Execute query: $query")
            database.execSQL(query)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            database.endTransaction()
        }

        return true
    }

    /**
     * Synchronized on this instance, so concurrent translation lookups run one at a time.
     */
    @Synchronized
    override fun getTranslationsContainsLang(
        key: String,
        type: Int,
        langId: String
    ): Array<SdkTranslation> {
        Logger.printDebug(
            SDK,
            "Getting translations for: language='${langId}', key='${key}', type='${type}'",
        )
        return readableDatabase.getTranslations(key, type, langId).use {
            mapper.parseToTranslations(it)
        }.also {
            Logger.printDebug(LOKALISE_SQLITE, "Translations --> ${it.contentToString()}")
        }
    }

    @Synchronized
    override fun getDefaultTranslation(key: String, type: Int): SdkTranslation? {
        Logger.printDebug(LOKALISE_SQLITE, "Get default translation(key='${key}', type='${type}')")
        // This lookup takes only key and type, with no language argument.
        return readableDatabase.getDefaultTranslation(key, type).use {
            mapper.parseToTranslation(it)
        }.also {
            Logger.printDebug(LOKALISE_SQLITE, "Default translation --> $it")
        }
    }
}

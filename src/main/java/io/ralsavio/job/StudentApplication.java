/*
 * Builds the app-wide objects once, when the process starts, and keeps them in public fields that
 * other code reads through the static instance. onCreate runs in a fixed order: logging, Firebase,
 * the Room database, then the interactor and the managers, and last the three SDK and cache set-up
 * calls. Nothing here is lazy: every field is filled before onCreate returns.
 */
package io.ralsavio.job;

import android.app.Application;

import androidx.room.Room;

import com.google.firebase.FirebaseApp;

import io.ralsavio.job.data.datasource.database.StudentDatabase;
import io.ralsavio.job.data.helper.CacheHelper;
import io.ralsavio.job.domain.interactor.Interactor;
import io.ralsavio.job.helper.IntercomHelper;
import io.ralsavio.job.manager.FirebaseManager;
import io.ralsavio.job.manager.KochavaManager;
import io.ralsavio.job.manager.MixpanelManager;
import io.ralsavio.job.manager.RemoteConfigManager;
import io.ralsavio.job.manager.StreamChatManager;
import io.ralsavio.job.utils.debug.CrashReportingTree;
import timber.log.Timber;

/**
 * The application: builds the app-wide singletons that the screens, presenters and the session
 * read through {@link #instance} / {@link #getInstance()}, and runs the SDK set-up calls.
 */
public class StudentApplication extends Application {

    /**
     * Null until onCreate assigns it; Android creates the Application before any activity, so
     * screens normally find it set.
     */
    public static StudentApplication instance;

    public Interactor mInteractor;
    public StudentDatabase appDatabase;
    public RemoteConfigManager remoteConfigManager;
    public MixpanelManager mixpanelManager;
    public FirebaseManager firebaseManager;
    public StreamChatManager streamChatManager;
    /**
     * Turns true only after build() returns, so it stays false if building the database throws.
     */
    public boolean isDatabaseInitialized;

    public static StudentApplication getInstance() {
        return instance;
    }

    public MixpanelManager getMixpanelManager() {
        return mixpanelManager;
    }

    public StudentDatabase getAppDatabase() {
        return appDatabase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other set-up so that anything started below already finds instance
        // non-null.
        instance = this;
        Timber.plant(new CrashReportingTree());
        FirebaseApp.initializeApp(this);

        // Room runs the listed steps in sequence to bring an older file up to the current version,
        // e.g. a file at version 3 goes through 3_4, 4_5 and onward; with no destructive fallback
        // set, a version with no path through them makes Room throw when the database is first
        // opened.
        appDatabase = Room.databaseBuilder(this, StudentDatabase.class, "student.db")
                .addMigrations(StudentDatabase.MIGRATION_1_2, StudentDatabase.MIGRATION_2_3,
                        StudentDatabase.MIGRATION_3_4, StudentDatabase.MIGRATION_4_5,
                        StudentDatabase.MIGRATION_5_6, StudentDatabase.MIGRATION_6_7,
                        StudentDatabase.MIGRATION_7_8, StudentDatabase.MIGRATION_8_9,
                        StudentDatabase.MIGRATION_9_10, StudentDatabase.MIGRATION_10_11,
                        StudentDatabase.MIGRATION_11_12, StudentDatabase.MIGRATION_12_13,
                        StudentDatabase.MIGRATION_13_14, StudentDatabase.MIGRATION_14_15,
                        StudentDatabase.MIGRATION_15_16, StudentDatabase.MIGRATION_16_17,
                        StudentDatabase.MIGRATION_17_18, StudentDatabase.MIGRATION_18_19)
                .build();
        isDatabaseInitialized = true;

        mInteractor = new Interactor();
        remoteConfigManager = new RemoteConfigManager(this);
        remoteConfigManager.init();
        remoteConfigManager.fetch();
        mixpanelManager = MixpanelManager.Companion.getInstance(this);
        firebaseManager = FirebaseManager.Companion.getInstance(this);
        streamChatManager = new StreamChatManager(this);

        KochavaManager.INSTANCE.init(this);
        IntercomHelper.INSTANCE.installation(this);
        CacheHelper.INSTANCE.openCache(this);
    }
}

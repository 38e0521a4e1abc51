package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import notes.sync.SupportOpenHelper;
import migrations.MigrationSpec;

/**
 * Holds the settings passed to the constructor; inMemory is always false, and callbacks and
 * migrationSpecs are always empty.
 */
public final class DatabaseConfiguration {
    public final SupportOpenHelper.Factory openHelperFactory;
    public final Context context;
    public final String name;
    public final MediaType.JournalMode journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final List<MediaType.Migration> migrations;

    public final boolean requireMigration;
    public final List<MigrationSpec> migrationSpecs;
    public final List<Object> callbacks;
    public final boolean allowMainThreadQueries;
    public final boolean multiInstanceInvalidation;
    public final boolean inMemory;
    public final int version;

    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(
            Context context,
            String name,
            SupportOpenHelper.Factory sqliteOpenHelperFactory,
            MediaType.JournalMode journalMode,
            ArrayList migrations,
            boolean allowMainThreadQueries,
            int version,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean multiInstanceInvalidation,
            boolean requireMigration
    ) {
        this.openHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.journalMode = journalMode;
        // The list is stored as given, so later changes to it show through this field.
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.inMemory = false;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.requireMigration = requireMigration;
        this.callbacks = Collections.emptyList();
        this.migrationSpecs = Collections.emptyList();
    }

    /**
     * Returns true if an explicit migration is required, or false otherwise.
     *
     * @param currentVersion The current database version.
     * @param newVersion     The new database version.
     * @return True if an explicit migration is required, false otherwise.
     */
    public final boolean isMigrationRequired(int currentVersion, int newVersion) {
        // Only a downgrade with requireMigration set returns false directly; every other case
        // returns requireMigration. E.g. 3 to 2 with requireMigration gives false, and 2
        // to 3 gives requireMigration.
        boolean isDowngrade = currentVersion > newVersion;
        if (isDowngrade && requireMigration) {
            return false;
        }
        return requireMigration;
    }
}

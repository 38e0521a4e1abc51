/*
 * Placeholder helper and database types: getOpenHelper returns null, and each of the five other
 * methods shown throws NullPointerException through throw null, so none may be called.
 */
package app.callbacks;

import java.io.IOException;

import notes.sync.SupportDatabase;
import notes.sync.SupportOpenHelper;
import notes.sync.SupportStatement;

public final class StubDatabase implements SupportOpenHelper, OpenHelperProvider {
    @Override
    public final SupportOpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public final SupportDatabase openDatabase() {
        // Throwing a null reference raises NullPointerException.
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    /**
     * Declares no members of its own.
     */
    public static final class StubStatement implements SupportStatement {
    }

    public static final class StubConnection implements SupportDatabase {

        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}

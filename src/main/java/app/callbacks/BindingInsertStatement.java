/*
 * Base for insert statements whose subclasses write the fields of a T into a statement through
 * bind. Each insert takes a statement from acquire, binds it and executes it, and the finally
 * block hands that same statement to release even when bind or executeInsert throws.
 */
package app.callbacks;

import notes.sync.SupportStatement;

public abstract class BindingInsertStatement<T> extends ConflictItem {
    public BindingInsertStatement(MediaType database) {
        super(database);
    }

    public abstract void bind(SupportStatement statement, T source);

    public final void insert(T source) {
        SupportStatement statement = acquire();
        try {
            bind(statement, source);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final long insertAndReturnId(T source) {
        SupportStatement statement = acquire();
        try {
            bind(statement, source);
            // Returns the row id that executeInsert reports for the new row, and release still
            // runs before the value reaches the caller.
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}

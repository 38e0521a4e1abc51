/*
 * Base for update statements whose subclasses bind a T; executeUpdate acquires a statement, binds
 * it, executes it and always releases it in finally.
 */
package app.callbacks;

import notes.sync.SupportStatement;

public abstract class BindingStatement<T> extends ConflictItem {
    public BindingStatement(MediaType database) {
        super(database);
    }

    public abstract void bind(SupportStatement statement, T source);

    public final void executeUpdate(Object source) {
        SupportStatement statement = acquire();
        try {
            // The cast to T is unchecked because of erasure, so a wrongly typed source first fails
            // inside bind.
            bind(statement, (T) source);
            statement.executeUpdate();
        } finally {
            release(statement);
        }
    }
}

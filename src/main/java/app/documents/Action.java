/*
 * Pairs an Operation with a start or a stop phase. Start and Stop each keep the operation given to
 * their constructor in the public operation field, and each throws when that argument is null.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action of an operation.
 */
public abstract class Action {

    public final Operation operation;

    public Action(final Operation operation) {
        this.operation = operation;
    }

    public static final class Start extends Action {
        public Start(final Operation operation) {
            super(operation);
            Intrinsics.checkNotNullParameter(operation, "operation");
        }
    }

    public static final class Stop extends Action {
        public Stop(final Operation operation) {
            super(operation);
            Intrinsics.checkNotNullParameter(operation, "operation");
        }
    }
}

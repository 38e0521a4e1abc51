/*
 * Defines four operation kinds, Add, Delete, Rename and Move, each with one shared INSTANCE.
 * Operation does not override equals, so two values match only when they are the same object, such
 * as Add.INSTANCE.
 */
package app.documents;

/**
 * Kinds of operation, each a single shared instance.
 */
public abstract class Operation {

    public static final class Add extends Operation {
        public static final Add INSTANCE = new Add();
    }

    public static final class Delete extends Operation {
        public static final Delete INSTANCE = new Delete();
    }

    public static final class Rename extends Operation {
        public static final Rename INSTANCE = new Rename();
    }

    public static final class Move extends Operation {
        public static final Move INSTANCE = new Move();
    }
}

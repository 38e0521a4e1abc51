/*
 * Holds one shared no-op Runnable in instance. The static block builds an EmptyAction and keeps no
 * reference to it. Each type's toString returns its own class name.
 */
package empty;

public final class Empty {
    public static final EmptyRunnable instance = new EmptyRunnable();

    public static final class EmptyAction {
        @Override
        public String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyRunnable implements Runnable {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }

    static {
        new EmptyAction();
    }
}

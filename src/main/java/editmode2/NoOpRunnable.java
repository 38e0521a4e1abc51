/*
 * Runnable whose run does nothing; the int constructor argument is ignored.
 */
package editmode2;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(int i) {}

    @Override
    public final void run() {}
}

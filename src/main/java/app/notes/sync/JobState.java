/*
 * Lists the states a job can be in: queued, running, paused, stopped, finished or unknown. Each
 * state is a singleton with no data, so callers compare by identity or type, and nothing here
 * orders or checks transitions between them.
 */
package app.notes.sync;

public abstract class JobState {

    public static final class Finished extends JobState {
        public static final Finished INSTANCE = new Finished();
    }

    public static final class Paused extends JobState {
        public static final Paused INSTANCE = new Paused();
    }

    public static final class Queued extends JobState {
        public static final Queued INSTANCE = new Queued();
    }

    public static final class Running extends JobState {
        public static final Running INSTANCE = new Running();
    }

    public static final class Stopped extends JobState {
        public static final Stopped INSTANCE = new Stopped();
    }

    public static final class Unknown extends JobState {
        public static final Unknown INSTANCE = new Unknown();
    }
}

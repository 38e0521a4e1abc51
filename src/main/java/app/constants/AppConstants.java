package app.constants;

public final class AppConstants {
    /**
     * Created once when the class loads; being static final, it is never replaced.
     */
    public static final h1.a_2 defaults = new h1.a_2();
}

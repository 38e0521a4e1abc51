package rx;

/**
 * A callback that receives an emitter and may throw.
 */
public interface ThrowingAction<T> {

    /**
     * @param emitter the emitter to pass values to.
     * @throws Exception on error.
     */
    void run(we.a_2.a_3 emitter) throws Exception;
}

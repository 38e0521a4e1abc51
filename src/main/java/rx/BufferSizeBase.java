package rx;

/**
 * The static block raises values below 1 to 1, so -5 gives 1, and an unset property gives 128.
 */
public abstract class BufferSizeBase<T> {

    static {
        // Reads the buffer size property when the class loads; the value is not kept.
        Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());
    }
}

/*
 * Abstract sink that writes bytes from an array and may throw IOException.
 */
package measurement;

import java.io.IOException;

public abstract class ByteWriter
{
	public abstract void write(int len, int i, byte[] value) throws IOException;
}

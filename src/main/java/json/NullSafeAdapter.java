/*
 * Wraps another TypeAdapter: a null value is written as a JSON null, and a JSON null token is
 * consumed and read back as null. Every other value is passed to the delegate.
 */
package json;

import stream.JsonReader;
import stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends TypeAdapter<Object> {

  public final TypeAdapter delegate;

  public NullSafeAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      delegate.write(out, value);
    }
  }

  @Override public Object read(JsonReader in) throws IOException {
    // 9 is the token kind for a null value
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }
    return delegate.read(in);
  }
}

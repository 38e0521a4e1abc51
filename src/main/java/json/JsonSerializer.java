package json;

import adapters.Encoder;

import java.lang.reflect.Type;

/** Converts an object of a given type into a serialized element. */
public interface JsonSerializer<T> {
  /**
   * Converts src, declared as typeOfSrc, into a SerializedElement.
   */
  SerializedElement serialize(Object src, Type typeOfSrc, Encoder.Context context);
}

package json;

import errors.UnexpectedType;

/** This exception is raised if there is a problem in parsing JSON in the format specified. */
public final class JsonParseException extends UnexpectedType {

  public JsonParseException(String message) {
    super(message);
  }

  public JsonParseException(String message, Exception cause) {
    super(message, cause);
  }

  /**
   * Wraps a lower-level cause; JsonParser uses it for malformed JSON and bad numbers.
   */
  public JsonParseException(Exception cause) {
    super(cause);
  }

}

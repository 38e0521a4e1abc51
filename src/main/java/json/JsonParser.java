/*
 * Builds a JsonElement tree from a JsonReader by handing it to JsonElementAdapter.read, with
 * leniency switched on for that read. parseString wraps parseReader, rejects input that has tokens
 * left after the value, and turns malformed-input, IO and number errors into JsonParseException or
 * JsonIOException.
 */
package json;

import app.ink.JsonElementAdapter;
import errors.UnexpectedType;
import stream.JsonReader;
import stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

/** A parser to parse JSON into a parse tree of {@link JsonElement}s */
public final class JsonParser {

  public static JsonElement parseReader(JsonReader reader) throws JsonIOException, JsonParseException {
    // The caller's setting is saved here so that the finally block can restore it even when
    // reading throws.
    boolean lenient = reader.lenient;
    reader.lenient = true;
    try {
      return JsonElementAdapter.read(reader);
    } catch (StackOverflowError e) {
      throw new UnexpectedType("Failed parsing JSON source: " + reader + " to Json", e);
    } catch (OutOfMemoryError e) {
      throw new UnexpectedType("Failed parsing JSON source: " + reader + " to Json", e);
    } finally {
      reader.lenient = lenient;
    }
  }

  public static JsonElement parseString(String json) throws JsonParseException {
    StringReader reader = new StringReader(json);
    try {
      JsonReader jsonReader = new JsonReader(reader);
      JsonElement element = parseReader(jsonReader);
      // 10 is the token kind for the end of the document
      if (!(element instanceof JsonNull) && jsonReader.peek() != 10) {
        // This is reached when a non-null value is followed by more input, for example "1 2",
        // which reads 1 and leaves a token behind.
        throw new JsonParseException("Did not consume the entire document.");
      }
      return element;
    } catch (MalformedJsonException e) {
      throw new JsonParseException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonParseException(e);
    }
  }

}

/*
 * Declares how a number is read from a JsonReader; implementations choose the Number type.
 */
package json;

import stream.JsonReader;

import java.io.IOException;

public interface NumberPolicy {

  Number readNumber(JsonReader in) throws IOException;

}

/*
 * A Gson type token that captures String[], so JSON arrays can be read as string arrays.
 */
package app.settings.model;

import com.google.gson.reflect.TypeToken;

public final class StringArrayResult extends TypeToken<String[]> {
}

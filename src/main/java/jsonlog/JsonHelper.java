/*
 * Static helpers that read optional fields and lists of JsonEntity objects from an org.json
 * JSONObject and write them back through a JSONStringer. A missing key reads as null and a null
 * value is skipped on write, so a field absent on input stays absent on output.
 */
package jsonlog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import model.JsonEntity;

public final class JsonHelper {

  public static <M extends JsonEntity> List<M> parseList(JSONObject object, String key, ItemFactory<M> factory)
      throws JSONException {
    JSONArray array = object.optJSONArray(key);
    if (array == null) {
      // A missing key, or a value that is not an array, gives null rather than an empty list.
      return null;
    }
    List<M> list = factory.newList(array.length());
    for (int i = 0; i < array.length(); i++) {
      // Every element must be an object; otherwise getJSONObject throws JSONException and the
      // whole list fails.
      JSONObject elem = array.getJSONObject(i);
      M item = factory.newItem();
      item.readJson(elem);
      list.add(item);
    }
    return list;
  }

  public static Integer optInteger(JSONObject object, String key) throws JSONException {
    // has() is checked first because getInt throws on a missing key; a present value that cannot
    // be read as a number still throws.
    return object.has(key) ? object.getInt(key) : null;
  }

  public static Long optLong(JSONObject object, String key) throws JSONException {
    return object.has(key) ? object.getLong(key) : null;
  }

  public static ArrayList<String> optStringList(JSONObject object, String key) throws JSONException {
    // This follows the same null rule as parseList, and each element is read with getString.
    JSONArray array = object.optJSONArray(key);
    if (array == null) {
      return null;
    }
    ArrayList<String> list = new ArrayList<String>(array.length());
    for (int i = 0; i < array.length(); i++) {
      list.add(array.getString(i));
    }
    return list;
  }

  public static void putOptional(JSONStringer out, String key, Object value) throws JSONException {
    if (value != null) {
      out.key(key).value(value);
    }
  }

  public static void putList(JSONStringer out, String key, List<? extends JsonEntity> list) throws JSONException {
    if (list != null) {
      out.key(key).array();
      for (JsonEntity item : list) {
        // Each entity writes only its own members, so the object brackets around it are opened and
        // closed here.
        out.object();
        item.writeJson(out);
        out.endObject();
      }
      out.endArray();
    }
  }

  public static void putStringList(JSONStringer out, String key, List<String> list) throws JSONException {
    if (list != null) {
      out.key(key).array();
      for (String item : list) {
        out.value(item);
      }
      out.endArray();
    }
  }

}

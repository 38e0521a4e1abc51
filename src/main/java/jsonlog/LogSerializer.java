/*
 * Writes a Tool to a JSON string and reads one back, picking the concrete Tool from the types map
 * by type name. Callers must fill that map before calling parseLog.
 */
package jsonlog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import model.Tool;

public final class LogSerializer {

  public final HashMap<String, LogType> types = new HashMap<String, LogType>();

  public static String serialize(Tool tool) throws JSONException {
    JSONStringer out = new JSONStringer();
    out.object();
    tool.writeJson(out);
    out.endObject();
    return out.toString();
  }

  public final Tool parseLog(String log, String type) throws JSONException {
    JSONObject object = new JSONObject(log);
    // An explicit type argument overrides the document's "type" field, which must be present only
    // when the argument is null.
    type = type == null ? object.getString("type") : type;
    LogType logType = types.get(type);
    if (logType == null) {
      throw new JSONException("Unknown log type: " + type);
    }
    Tool tool = logType.create();
    tool.readJson(object);
    return tool;
  }

}

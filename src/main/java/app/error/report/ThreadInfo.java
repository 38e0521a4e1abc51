/*
 * JSON model of one thread in an error report: a numeric id, an optional name and a list of stack
 * frames. Frames are parsed with BundleUtils.FRAME_FACTORY. equals and hashCode cover all three
 * fields.
 */
package app.error.report;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import jsonlog.JsonHelper;
import model.JsonModel;
import util.BundleUtils;

public final class ThreadInfo implements JsonModel {
    public List<StackFrame> frames;
    public long id;
    public String name;

    @Override
    public final void fromJson(JSONObject json) throws JSONException {
        // getLong throws JSONException when "id" is missing or not numeric, so id is required. A
        // missing name becomes null.
        this.id = json.getLong("id");
        this.name = json.optString("name", null);
        this.frames = JsonHelper.parseList(json, "frames", BundleUtils.FRAME_FACTORY);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && ThreadInfo.class == obj.getClass()) {
            ThreadInfo threadInfo = (ThreadInfo) obj;
            // The id is compared first, since it is a primitive and cannot be null.
            if (this.id != threadInfo.id) {
                return false;
            }
            String ownName = this.name;
            if (ownName != null ? !ownName.equals(threadInfo.name) : threadInfo.name != null) {
                return false;
            }
            List<StackFrame> list = this.frames;
            List<StackFrame> list2 = threadInfo.frames;
            if (list != null) {
                result = list.equals(list2);
            } else if (list2 != null) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long ownId = this.id;
        String ownName = this.name;
        // (int) (id ^ (id >>> 32)) folds the long into an int the same way Long.hashCode does. The
        // name hash and the frames hash follow with multiplier 31.
        int hashCode = ((int) (ownId ^ (ownId >>> 32)) * 31 + (ownName != null ? ownName.hashCode() : 0)) * 31;
        List<StackFrame> list = this.frames;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.putOptional(stringer, "id", this.id);
        JsonHelper.putOptional(stringer, "name", this.name);
        JsonHelper.putList(stringer, "frames", this.frames);
    }
}

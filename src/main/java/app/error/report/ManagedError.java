/*
 * JSON model of a managed error report. It adds an optional exception object and a list of thread
 * entries to the fields that CloudSyncManager handles. fromJson and toJson let the superclass
 * handle its part first. equals and hashCode combine the superclass result with these two fields,
 * and a null field matches only a null field.
 */
package app.error.report;

import java.util.ArrayList;
import java.util.List;

import jsonlog.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class ManagedError extends CloudSyncManager {
    public ExceptionDetails exception;
    public List<ThreadInfo> threads;

    @Override
    public final void fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);
        // Replaced only when the key is present; without it, any earlier exception value is kept.
        if (json.has("exception")) {
            JSONObject exceptionJson = json.getJSONObject("exception");
            ExceptionDetails details = new ExceptionDetails();
            details.fromJson(exceptionJson);
            this.exception = details;
        }
        // optJSONArray gives null for a missing key or a non-array value, and threads then becomes
        // null.
        JSONArray optJSONArray = json.optJSONArray("threads");
        List list;
        if (optJSONArray == null) {
            list = null;
        } else {
            ArrayList arrayList = new ArrayList(optJSONArray.length());
            for (int i = 0; i < optJSONArray.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which aborts
                // the whole parse.
                JSONObject threadJson = optJSONArray.getJSONObject(i);
                ThreadInfo threadInfo = new ThreadInfo();
                threadInfo.fromJson(threadJson);
                arrayList.add(threadInfo);
            }
            list = arrayList;
        }
        this.threads = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, then lets the superclass compare its own fields first.
        if (obj != null && ManagedError.class == obj.getClass()) {
            if (!super.equals(obj)) {
                return false;
            }
            ManagedError managedError = (ManagedError) obj;
            ExceptionDetails details = this.exception;
            if (details != null ? !details.equals(managedError.exception) : managedError.exception != null) {
                return false;
            }
            List<ThreadInfo> list = this.threads;
            List<ThreadInfo> list2 = managedError.threads;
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
    public final String getType() {
        return "managedError";
    }

    @Override
    public final int hashCode() {
        // Result is 31 * (31 * superHash + exceptionHash) + threadsHash, with 0 standing for a
        // null field.
        int hashCode = super.hashCode() * 31;
        ExceptionDetails details = this.exception;
        int threadsHash = 0;
        int hashCode2 = (hashCode + (details != null ? details.hashCode() : 0)) * 31;
        List<ThreadInfo> list = this.threads;
        if (list != null) {
            threadsHash = list.hashCode();
        }
        return hashCode2 + threadsHash;
    }

    @Override
    public final void toJson(JSONStringer stringer) throws JSONException {
        super.toJson(stringer);
        // The exception is written only when present, as a nested object under the key
        // "exception".
        if (this.exception != null) {
            stringer.key("exception").object();
            this.exception.toJson(stringer);
            stringer.endObject();
        }
        JsonHelper.putList(stringer, "threads", this.threads);
    }
}

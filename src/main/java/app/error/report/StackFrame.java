/*
 * JSON model of one stack frame with four optional fields: class name, method name, line number
 * and file name. Each field is read and written under its own key. equals and hashCode cover all
 * four fields, and a null field matches only a null field.
 */
package app.error.report;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import jsonlog.JsonHelper;
import model.JsonModel;

public final class StackFrame implements JsonModel {
    public String className;
    public String fileName;
    public Integer lineNumber;
    public String methodName;

    @Override
    public final void fromJson(JSONObject json) throws JSONException {
        // A missing key yields null because of the null fallback passed to optString.
        this.className = json.optString("className", null);
        this.methodName = json.optString("methodName", null);
        this.lineNumber = JsonHelper.optInteger(json, "lineNumber");
        this.fileName = json.optString("fileName", null);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Fields are compared in order (class name, method name, line number, file name), and the
        // first mismatch returns false.
        if (obj != null && StackFrame.class == obj.getClass()) {
            StackFrame stackFrame = (StackFrame) obj;
            String ownClassName = this.className;
            if (ownClassName != null ? !ownClassName.equals(stackFrame.className) : stackFrame.className != null) {
                return false;
            }
            String ownMethodName = this.methodName;
            if (ownMethodName != null ? !ownMethodName.equals(stackFrame.methodName) : stackFrame.methodName != null) {
                return false;
            }
            Integer ownLineNumber = this.lineNumber;
            if (ownLineNumber != null ? !ownLineNumber.equals(stackFrame.lineNumber) : stackFrame.lineNumber != null) {
                return false;
            }
            String ownFileName = this.fileName;
            String otherFileName = stackFrame.fileName;
            if (ownFileName != null) {
                result = ownFileName.equals(otherFileName);
            } else if (otherFileName != null) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String ownClassName = this.className;
        // Standard 31-multiplier chain over the four fields, with 0 for null. A frame with every
        // field null hashes to 0.
        int hashCode = (ownClassName != null ? ownClassName.hashCode() : 0) * 31;
        String ownMethodName = this.methodName;
        int hashCode2 = (hashCode + (ownMethodName != null ? ownMethodName.hashCode() : 0)) * 31;
        Integer ownLineNumber = this.lineNumber;
        int hashCode3 = (hashCode2 + (ownLineNumber != null ? ownLineNumber.hashCode() : 0)) * 31;
        String ownFileName = this.fileName;
        return hashCode3 + (ownFileName != null ? ownFileName.hashCode() : 0);
    }

    @Override
    public final void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.putOptional(stringer, "className", this.className);
        JsonHelper.putOptional(stringer, "methodName", this.methodName);
        JsonHelper.putOptional(stringer, "lineNumber", this.lineNumber);
        JsonHelper.putOptional(stringer, "fileName", this.fileName);
    }
}

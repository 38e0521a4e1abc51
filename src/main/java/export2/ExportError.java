/*
 * Holds an export error's message, locale list and error code, with value-style equality, hashing
 * and text form built over those three fields.
 */
package export2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ExportError {
    /**
     * The SerializedName annotations map each field to the JSON key named in the annotation when
     * Gson reads or writes this class.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("locale")
    private List<String> locale;
    @SerializedName("errorCode")
    private String errorCode;

    @Override
    public final boolean equals(Object obj) {
        boolean b;
        if (this == obj) {
            b = true;
        } else if (!(obj instanceof ExportError)) {
            b = false;
        } else if (!Intrinsics.areEqual(this.message, ((ExportError) obj).message)) {
            b = false;
        } else if (!Intrinsics.areEqual(this.locale, ((ExportError) obj).locale)) {
            b = false;
        } else if (!Intrinsics.areEqual(this.errorCode, ((ExportError) obj).errorCode)) {
            b = false;
        } else {
            b = true;
        }
        if (b) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<String> list = this.locale;
        return ((hashCode + (list == null ? 0 : list.hashCode())) * 31) + (this.errorCode != null ? this.errorCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all three fields, so errors that are equal print the same text.
        return "NimbusExportError(message=" + this.message + ", locale=" + this.locale + ", errorCode=" + this.errorCode + ')';
    }
}

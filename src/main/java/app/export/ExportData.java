/*
 * Value holder for one export request: the notes, the chosen export type and the scope, with
 * value-based equality and hashing.
 */
package app.export;

import com.renreria.notes.core.model.Note;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExportData {
    public List<Note> exportNotes;
    public ExportType exportType;
    public ExportScope exportTitle;

    public ExportData(List<Note> exportNotes, ExportScope exportTitle) {
        this.exportNotes = exportNotes;
        // The constructor leaves the type unset; equals and hashCode accept null here, and
        // hashCode counts it as 0.
        this.exportType = null;
        this.exportTitle = exportTitle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportData)) {
            return false;
        }
        ExportData other = (ExportData) o;
        if (!Intrinsics.areEqual(exportNotes, other.exportNotes)) {
            return false;
        }
        if (!Intrinsics.areEqual(exportType, other.exportType)) {
            return false;
        }
        // ExportScope is an enum, so identity comparison is the same as equality.
        return exportTitle == other.exportTitle;
    }

    @Override
    public final int hashCode() {
        // Fields are combined 31-fold: notes hash n, type hash t and scope hash s give (n*31 +
        // t)*31 + s. For example, n=1, t=0 and s=2 give 963.
        int result = exportNotes.hashCode() * 31;
        ExportType exportType = this.exportType;
        result = (result + (exportType == null ? 0 : exportType.hashCode())) * 31;
        return exportTitle.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ExportData(exportNotes=").append(exportNotes).append(", exportType=").append(exportType)
                .append(", exportTitle=").append(exportTitle).append(')').toString();
    }
}

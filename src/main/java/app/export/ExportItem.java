/*
 * Result for one exported file: whether it was written, its absolute path and its type.
 * ExportListener builds a Failure item with a null path for each file that was not produced, and
 * equality compares all three fields.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

public final class ExportItem {
    public final ExportStatus exportStatus;
    public final String filePath;
    public final ExportType exportType;

    public ExportItem(ExportStatus exportStatus, String filePath, ExportType exportType) {
        this.exportStatus = exportStatus;
        this.filePath = filePath;
        this.exportType = exportType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportItem)) {
            return false;
        }
        ExportItem other = (ExportItem) o;
        // ExportStatus defines no equals, so this comparison holds only for the same Success or
        // Failure singleton.
        if (!Intrinsics.areEqual(exportStatus, other.exportStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(filePath, other.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(exportType, other.exportType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // exportStatus is dereferenced directly, so it has to be set, while path and type fall
        // back to 0. For example, status hash s, a null path and type hash t give (s*31 + 0)*31 +
        // t.
        int result = exportStatus.hashCode() * 31;
        String filePath = this.filePath;
        result = (result + (filePath == null ? 0 : filePath.hashCode())) * 31;
        ExportType exportType = this.exportType;
        return result + (exportType != null ? exportType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ExportItem(exportStatus=").append(exportStatus).append(", filePath=").append(filePath)
                .append(", exportType=").append(exportType).append(')').toString();
    }
}

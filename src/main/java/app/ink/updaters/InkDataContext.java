/*
 * Collects brush URIs, render mode URIs and PointerState values in three insertion-ordered sets,
 * so duplicates are dropped and iteration follows first insertion.
 */
package app.ink.updaters;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import app.proto.InputProto;

public final class InkDataContext {
    public final LinkedHashSet<String> brushURIs;
    public final LinkedHashSet<String> renderModeURIs;
    public final LinkedHashSet<InputProto.PointerState> pathPointProperties;

    // The argument is ignored; every set starts out empty.
    public InkDataContext(Object marker) {
        this.brushURIs = new LinkedHashSet<>();
        this.renderModeURIs = new LinkedHashSet<>();
        this.pathPointProperties = new LinkedHashSet<>();
    }

    /**
     * No-argument constructor that delegates with null, the value the other constructor ignores.
     */
    public InkDataContext() {
        this(null);
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares the three sets by content only, so two contexts filled with the same
        // entries are equal even if the entries were added in another order.
        if (this == other) {
            return true;
        }
        if (!(other instanceof InkDataContext)) {
            return false;
        }
        InkDataContext inkDataContext = (InkDataContext) other;
        if (!Intrinsics.areEqual(this.brushURIs, inkDataContext.brushURIs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renderModeURIs, inkDataContext.renderModeURIs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathPointProperties, inkDataContext.pathPointProperties)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the set hashes as (brush * 31 + render) * 31 + path; with hashes 1, 2 and 3
        // this gives (31 + 2) * 31 + 3 = 1026. The result changes whenever a set gains an entry.
        return this.pathPointProperties.hashCode() + ((this.renderModeURIs.hashCode() + (this.brushURIs.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InkDataContext(brushURIs=");
        builder.append(this.brushURIs);
        builder.append(", renderModeURIs=");
        builder.append(this.renderModeURIs);
        builder.append(", pathPointProperties=");
        builder.append(this.pathPointProperties);
        builder.append(')');
        return builder.toString();
    }
}

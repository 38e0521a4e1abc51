/*
 * Keeps an ordered list of vector brushes, an ordered list of raster brushes and a map from URI
 * string to brush, and gives the collection value equality. addBrush is the way in: it files the
 * brush in the map under its uri and appends it to the brushes list. equals and hashCode walk the
 * raster list and then the vector list by position, so element order matters and the map takes no
 * part in either.
 */
package app.brush2;

import java.util.ArrayList;
import java.util.HashMap;

import app.brush.BaseUri;
import app.brush.VectorBrush;
import kotlin.jvm.internal.Intrinsics;

public final class BrushCollection {

    public final ArrayList<VectorBrush> brushes;
    public final ArrayList<RasterBrush> paths;
    /**
     * Keyed by each brush's uri; adding a second brush with the same uri replaces the map entry
     * while the list keeps both.
     */
    public final HashMap<String, BaseUri> brushesByUri;

    public BrushCollection() {
        this.brushes = new ArrayList<>();
        this.paths = new ArrayList<>();
        this.brushesByUri = new HashMap<>();
    }

    public final void addBrush(VectorBrush vectorBrush) {
        Intrinsics.checkNotNullParameter(vectorBrush, "vectorBrush");
        brushesByUri.put(vectorBrush.uri, vectorBrush);
        brushes.add(vectorBrush);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!Intrinsics.areEqual(BrushCollection.class, other.getClass())) {
            return false;
        } else {
            BrushCollection otherObj = (BrushCollection) other;
            // Differing sizes end the check early, which also keeps the index loops below from
            // reading past the end of the shorter list.
            if (this.paths.size() != otherObj.paths.size() || this.brushes.size() != otherObj.brushes.size()) {
                return false;
            }
            int nextIndex = 0;
            int lastIndex = this.paths.size() - 1;
            int index;
            if (0 <= lastIndex) {
                while (true) {
                    index = nextIndex++;
                    if (!Intrinsics.areEqual(this.paths.get(index), otherObj.paths.get(index))) {
                        return false;
                    }

                    if (index == lastIndex) {
                        break;
                    }
                }
            }

            nextIndex = 0;
            lastIndex = this.brushes.size() - 1;
            if (0 <= lastIndex) {
                while (true) {
                    index = nextIndex++;
                    if (!Intrinsics.areEqual(this.brushes.get(index), otherObj.brushes.get(index))) {
                        return false;
                    }

                    if (index == lastIndex) {
                        break;
                    }
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        int nextIndex = 0;
        int lastIndex = this.paths.size() - 1;
        int index;
        if (0 <= lastIndex) {
            while (true) {
                index = nextIndex++;
                // Folds each element's hash in list order with multiplier 17 starting from 0:
                // raster hashes a, b then vector hash c give (a*17 + b)*17 + c, and two empty
                // lists give 0.
                result = result * 17 + this.paths.get(index).hashCode();
                if (index == lastIndex) {
                    break;
                }
            }
        }

        nextIndex = 0;
        lastIndex = this.brushes.size() - 1;
        if (0 <= lastIndex) {
            while (true) {
                index = nextIndex++;
                result = result * 17 + this.brushes.get(index).hashCode();
                if (index == lastIndex) {
                    break;
                }
            }
        }

        return result;
    }
}

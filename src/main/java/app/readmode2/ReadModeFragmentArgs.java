/*
 * Navigation argument holder for the read-mode screen, carrying one required note id. fromBundle
 * reads the id from a Bundle and rejects a bundle that lacks the key. Equality, hash code and
 * string form depend only on that id.
 */
package app.readmode2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ReadModeFragmentArgs implements NavArgs {
    public final long selectedNoteId;

    public ReadModeFragmentArgs(long selectedNoteId) {
        this.selectedNoteId = selectedNoteId;
    }

    public static final ReadModeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(ReadModeFragmentArgs.class.getClassLoader());
        // The key is checked first because getLong returns 0 for a missing key, which could not be
        // told apart from a real id of 0.
        if (!bundle.containsKey("selectedNoteId")) {
            throw new IllegalArgumentException("Required argument \"selectedNoteId\" is missing and does not have an android:defaultValue");
        }
        long selectedNoteId = bundle.getLong("selectedNoteId");
        return new ReadModeFragmentArgs(selectedNoteId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReadModeFragmentArgs) {
                ReadModeFragmentArgs args = (ReadModeFragmentArgs) other;
                if (this.selectedNoteId == args.selectedNoteId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.selectedNoteId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReadModeFragmentArgs(selectedNoteId=").append(this.selectedNoteId).append(')').toString();
    }
}

/*
 * Carries the navigation arguments for the library notes screen, a topic id and a topic title. It
 * reads them from a Bundle and falls back to -1 and an empty title when a key is absent. Equality,
 * hashing and toString cover both fields, so two instances with the same id and title are
 * interchangeable.
 */
package library;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryNotesFragmentArgs implements NavArgs {
    public final long topicId;
    public final String topicTitle;

    public LibraryNotesFragmentArgs() {
        this(-1L, "");
    }

    public static final LibraryNotesFragmentArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(LibraryNotesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("topicTitle")) {
            str = bundle.getString("topicTitle");
            // A key that is present but holds null is rejected rather than replaced by the empty
            // default.
            if (str == null) {
                throw new IllegalArgumentException("Argument \"topicTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = "";
        }
        // With only topicTitle "Work" in the bundle, the result is (-1, "Work").
        long j = -1;
        if (bundle.containsKey("topicId")) {
            j = bundle.getLong("topicId");
        }
        return new LibraryNotesFragmentArgs(j, str);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryNotesFragmentArgs)) {
            return false;
        }
        LibraryNotesFragmentArgs that = (LibraryNotesFragmentArgs) other;
        if (!Intrinsics.areEqual(this.topicTitle, that.topicTitle)) {
            return false;
        }
        long l = this.topicId;
        long l2 = that.topicId;
        return l == l2;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.topicTitle.hashCode() * 31;
        long j = this.topicId;
        // Folds the 64-bit id into an int by XOR of its two halves; for id -1 this gives 0, so the
        // default arguments hash to 0.
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryNotesFragmentArgs(topicTitle=");
        sb.append(this.topicTitle);
        sb.append(", topicId=");
        sb.append(this.topicId);
        sb.append(')');
        return sb.toString();
    }

    public LibraryNotesFragmentArgs(long j10, String topicTitle) {
        Intrinsics.checkNotNullParameter(topicTitle, "topicTitle");
        this.topicTitle = topicTitle;
        this.topicId = j10;
    }
}

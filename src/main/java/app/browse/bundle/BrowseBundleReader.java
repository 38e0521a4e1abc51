/*
 * Declares reads of an index, an enabled flag and a timestamp from a Bundle, plus a setter for a
 * flag.
 */
package app.browse.bundle;

import android.os.Bundle;

import navigation2.NavigationHost;

public interface BrowseBundleReader extends NavigationHost {
    int readIndex(Bundle bundle);

    boolean readEnabled(Bundle bundle);

    long readTimestamp(Bundle bundle);

    void setFlag(boolean readEnabled);
}

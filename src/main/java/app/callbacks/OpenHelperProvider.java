/*
 * Supplies a SupportOpenHelper to whatever code needs one.
 */
package app.callbacks;

import notes.sync.SupportOpenHelper;

public interface OpenHelperProvider {
    SupportOpenHelper getOpenHelper();
}

/*
 * Reads and writes a stored sort order, so the view model can work with notes or topics storage
 * alike.
 */
package library.viewmodel;

import app.document.SortOrder;

public interface SortTypePersistence {

    SortOrder getSortType();

    void setSortType(SortOrder sortType);
}

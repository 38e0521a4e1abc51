package library;

import app.receiver.DateChangeReceiver;

/**
 * The library's date receiver: on a date change it tells the owning screen, which regroups its
 * date headers.
 */
public final class DateChangedListener extends DateChangeReceiver {

    public final LibraryBaseFragment owner;

    public DateChangedListener(LibraryBaseFragment owner) {
        this.owner = owner;
    }
}

package app.notes.sync;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.work.RequestResult;

/**
 * Pairs a request's LiveData with a list of items that starts empty.
 */
public final class NoteListHolder {
    public final LiveData<RequestResult> liveData;
    public ArrayList items;

    public NoteListHolder(LiveData<RequestResult> liveData) {
        this.liveData = liveData;
        items = new ArrayList<>();
    }
}

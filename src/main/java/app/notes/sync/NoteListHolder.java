/*
 * Pairs a WorkInfo LiveData with a list that starts empty; the list is public and raw-typed, so
 * any caller can add to it or replace it.
 */
package app.notes.sync;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import androidx.work.WorkInfo;

public final class NoteListHolder {
    public final LiveData<WorkInfo> liveData;
    public ArrayList items;

    public NoteListHolder(LiveData<WorkInfo> liveData) {
        this.liveData = liveData;
        items = new ArrayList<>();
    }
}

package app.sync2;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.PartialNoteCloudAndModified;
import com.renreria.notes.core.model.PartialNoteCloudVersion;
import com.renreria.notes.core.model.PartialNoteRecognizedText;

import java.util.ArrayList;
import java.util.List;

/**
 * Note persistence: loadNote looks up by numeric id, while findNote and findNotes look up by
 * string id.
 */
public interface NoteStore {
    long insertNote(Note n);
    void deleteNote(Note n);
    Note loadNote(long noteId);
    /**
     * The notes in use (not flagged deleted).
     */
    ArrayList<Note> listNotes();
    /**
     * The notes flagged deleted, waiting to be removed (also from the cloud).
     */
    ArrayList<Note> listPendingNotes();
    Note findNote(String id);
    ArrayList<Note> findNotes(List<Long> ids);
    void updateNote(Note n);
    /**
     * These update methods take a partial note model instead of a whole Note.
     */
    void updateRecognizedText(PartialNoteRecognizedText p);
    void updateCloudVersion(PartialNoteCloudVersion p);
    void updateCloudAndModified(PartialNoteCloudAndModified p);
}

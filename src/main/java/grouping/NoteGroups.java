/*
 * Turns a note list into a flat display list in which each section header is followed by its
 * notes. groupNotes first sorts by creation or modification date in the order's direction. It then
 * walks the sorted notes and gets a date header for each one, inserting that header the first time
 * its title appears and counting notes into it. headerFor picks either a title-letter header or a
 * date header for a single note, according to the SortOrder subtype.
 */
package grouping;

import android.content.Context;

import com.renreria.notes.core.model.Note;

import app.document.SortOrder;
import kotlin.collections.CollectionsKt;
import app.notes.list.ListItem;
import app.notes.list.ListItem.HeaderItem;
import app.notes.list.ListItem.NoteItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class NoteGroups extends DateHeaders {
    public static final int NONE = 0;

    public static final class NoteGroupBuilder {

        public static ArrayList<ListItem> groupNotes(Context context, List<Note> noteList, SortOrder sortOrder) {
            // sortDate uses the creation date for every order except SortByModified, so sorting
            // here is always by one of those two dates.
            Iterable sortedNotes = sortOrder.descending ? CollectionsKt.sortedWith(noteList, new NoteKeyReversedComparator(sortOrder)) : CollectionsKt.sortedWith(noteList, new NoteKeyComparator(sortOrder));
            ArrayList groupedNotes = new ArrayList<>();
            LinkedHashMap headerMap = new LinkedHashMap();

            int index = 0;
            Iterator iterator = sortedNotes.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after int overflow; the Kotlin helper throws at that
                // point, so the throw null after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Note note = (Note) item;
                HeaderItem header = NoteGroups.HeaderFactory.headerForDate(context, sortDate(sortOrder, note), headerMap);

                // Headers placed so far plus notes placed so far equals the list size, so both
                // inserts append. The first note puts its header at 0 and itself at 1; a second
                // note under that header goes to 1 + 1 = 2.
                int adjustedIndex = headerMap.size() + index;
                if (!headerMap.containsKey(header.title)) {
                    groupedNotes.add(adjustedIndex, header);
                    adjustedIndex++;
                    headerMap.put(header.title, header);
                }

                //update the header items count
                HeaderItem updatedHeader = header;
                // This is the instance stored in the map, so every later note with the same title
                // adds to this one count.
                updatedHeader.itemsCount++;
                groupedNotes.add(adjustedIndex, new NoteItem(note, header, 4));
                index = nextIndex;
            }

            return groupedNotes;
        }

        public static HeaderItem headerFor(Context context, Note note, SortOrder sortOrder, LinkedHashMap<String, HeaderItem> headerMap) {
            Intrinsics.checkNotNullParameter(note, "note");
            Intrinsics.checkNotNullParameter(headerMap, "headerMap");
            if (sortOrder instanceof SortOrder.SortByTitle) {
                return NoteGroups.HeaderFactory.headerForTitle(note.getTitle(), headerMap);
            } else if (sortOrder instanceof SortOrder.SortByCreated ? true : sortOrder instanceof SortOrder.SortByModified) {
                return NoteGroups.HeaderFactory.headerForDate(context, sortDate(sortOrder, note), headerMap);
            } else {
                // Any other SortOrder subtype throws.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        public static long sortDate(SortOrder sortOrder, Note note) {
            return sortOrder instanceof SortOrder.SortByModified ? note.getLastModificationDate() : note.getCreationDate();
        }

    }
}

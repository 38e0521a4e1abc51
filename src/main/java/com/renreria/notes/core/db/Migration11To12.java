/*
 * Adds an imgIds column to NOTES and fills it for every existing row with newly generated random
 * ids, one for each stored image url. Each row's imgUrs JSON is parsed into per-page lists. An id
 * list of the same shape is built and written back with a parameterized UPDATE keyed by the row
 * id. The cursor over all notes stays open while rows are updated, and the finally block closes it
 * even when parsing or writing throws.
 */
package com.renreria.notes.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.sync2.SyncJson;

public final class Migration11To12 extends Migration {

    public final RenreriaNotesDatabase.AutoMigrationSpecB callback = new RenreriaNotesDatabase.AutoMigrationSpecB();

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase db) {
        // The empty-string default lets a NOT NULL column be added to a table that already has
        // rows; the loop below then overwrites it for each note.
        String addColumn = "ALTER TABLE `NOTES` ADD COLUMN `imgIds` TEXT NOT NULL DEFAULT ''";
        db.execSQL(addColumn);

        String selectNotes = "SELECT * FROM NOTES";
        Cursor cursorNotes = db.query(selectNotes);
        try {

        int columnIndexId = cursorNotes.getColumnIndex("id");
        int columnIndexImgUrs = cursorNotes.getColumnIndex("imgUrs");

        while (cursorNotes.moveToNext()) {
            long id = cursorNotes.getLong(columnIndexId);
            String imgUrsJson = cursorNotes.getString(columnIndexImgUrs);

            LinkedList<List<String>> nestedList = SyncJson.INSTANCE.nestedListFromJson(imgUrsJson);

            LinkedList<List<String>> imgIdsNestedList = new LinkedList<>();

            // w is the index of the page being filled; it always equals the last index of
            // imgIdsNestedList, because exactly one list is appended per page.
            int w = 0;
            for (List<String> nestedList2 : nestedList) {
                imgIdsNestedList.add(new ArrayList<>());

                // one new image id per image url of the page
                for (String imgUrl : nestedList2) {
                    String id1 = UUID.randomUUID().toString();

                    // If the new id already appears on this page, one more random id is drawn and
                    // added without checking it again.
                    if (!imgIdsNestedList.get(w).contains(id1)) {
                        imgIdsNestedList.get(w).add(id1);
                    } else {
                        String id2 = UUID.randomUUID().toString();
                        imgIdsNestedList.get(w).add(id2);
                    }
                }

                w++;
            }

            // Each page's id list becomes its own JSON string, and the list of those strings is
            // serialized once more at the UPDATE, so imgIds holds a JSON list of JSON strings.
            // Example: imgUrs [[a,b],[]] gives two entries, the first a JSON list of two UUIDs,
            // the second an empty JSON list.
            List<String> imgIdsJsonList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imgIdsNestedList, 10));

            for (List<String> imgIds : imgIdsNestedList) {
                List<String> list = (List<String>) imgIds;
                String imgIds1 = SyncJson.INSTANCE.listToJsonOrNull(list);
                // A null serialization throws here, which aborts the migration instead of storing
                // a null entry.
                Intrinsics.checkNotNull(imgIds1);
                String listToJsonOrNull = imgIds1;
                imgIdsJsonList.add(listToJsonOrNull);
            }

            String updateCacheImgCount = "UPDATE NOTES SET imgIds = ? WHERE id = ? ";
            db.execSQL(updateCacheImgCount, new Object[]{SyncJson.INSTANCE.listToJsonOrNull(imgIdsJsonList), id});
        }
        } finally {
            cursorNotes.close();
        }
    }
}

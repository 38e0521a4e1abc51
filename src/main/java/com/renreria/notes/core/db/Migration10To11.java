/*
 * Upgrades the Room schema from version 10 to 11 by adding eight TEXT columns to NOTES with
 * empty-string defaults, creating NOTE_SYNC_MODELS, and then backfilling the new NOTES columns one
 * row at a time. For each note it reads the JSON list in inkModelUri and decodes each listed ink
 * file. It renders a thumbnail for every page that decodes and gives each page fresh random ids.
 * The per-page lists are serialized with SyncJson and written back by UPDATEs keyed on the note's
 * id. The ALTER statements have to run before the cursor loop because the UPDATEs target the
 * columns they add.
 */
package com.renreria.notes.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import app.document.NoteFileStorage;
import app.sync2.SyncJson;
import app.uim.decode.ViewFinder;

import com.microsoft.appcenter.crashes.Crashes;

import ink.model2.InkModel;
import ink.render.InkBitmapRenderer;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class Migration10To11 extends Migration {
    public final RenreriaNotesDatabase.AutoMigrationSpecA autoMigrationSpec;

    public Migration10To11() {
        // Room runs this migration only when the stored version is 10 and the upgrade path steps
        // through 11.
        super(10, 11);
        this.autoMigrationSpec = new RenreriaNotesDatabase.AutoMigrationSpecA();
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // SQLite needs a DEFAULT to add a NOT NULL column to a table that already has rows, so
        // every existing note starts with ''. A note whose page list is missing keeps '' in these
        // columns; only cacheImg is overwritten for it at the end of the row loop.
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `pageImageBlockIds` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `cacheImg` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `pageInkBlockIds` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `pageTemplateBlockIds` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `pageRootBlockIds` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `imgUrs` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `imgTransforms` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `NOTES` ADD COLUMN `pageIds` TEXT NOT NULL DEFAULT ''");
        // Same definition as the CREATE and the expected columns in RenreriaNotesDatabase_Impl. If
        // they drift apart, the opened database fails validation.
        database.execSQL("CREATE TABLE IF NOT EXISTS `NOTE_SYNC_MODELS` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncId` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `cloudId` TEXT, `cloudVersion` INTEGER NOT NULL, `externalId` TEXT, `title` TEXT, `isNoteRename` INTEGER NOT NULL, `width` REAL, `height` REAL, `hasBackgroundChanges` INTEGER NOT NULL, `templatePayloadId` TEXT, `templatePageIds` TEXT, `hasPageOrderChanges` INTEGER NOT NULL, `pageOrder` TEXT, `pageStates` TEXT NOT NULL, `pagesStatesBefore` TEXT NOT NULL, `pagesFilesToDelete` TEXT NOT NULL, `isSentForSync` INTEGER NOT NULL, `requestSyncModel` TEXT)");
        this.autoMigrationSpec.getClass();
        // Column positions are looked up by name once and reused for every row.
        Cursor cursor = database.query("SELECT * FROM NOTES");
        int columnIndex = cursor.getColumnIndex("width");
        int columnIndex2 = cursor.getColumnIndex("height");
        int columnIndex3 = cursor.getColumnIndex("id");
        int columnIndex4 = cursor.getColumnIndex("inkModelUri");
        Object gson = SyncJson.gsonProvider;
        // Each pass handles one note. Its per-page lists start empty, so nothing carries over from
        // the previous note.
        while (cursor.moveToNext()) {
            LinkedList cacheImgIds = new LinkedList();
            LinkedList pageRootBlockIds = new LinkedList();
            LinkedList pageInkBlockIds = new LinkedList();
            LinkedList pageImageBlockIds = new LinkedList();
            LinkedList imgUrs = new LinkedList();
            LinkedList imgTransforms = new LinkedList();
            LinkedList pageTemplateBlockIds = new LinkedList();
            // isNull is checked first because getFloat returns 0 for SQL NULL, and a missing size
            // must stay null to select the fallback thumbnail height below.
            Float width = cursor.isNull(columnIndex) ? null : Float.valueOf(cursor.getFloat(columnIndex));
            Float height = cursor.isNull(columnIndex2) ? null : Float.valueOf(cursor.getFloat(columnIndex2));
            long noteId = cursor.getLong(columnIndex3);
            // If this yields null, the page loop is skipped and the note only receives an empty
            // cacheImg list.
            Iterable inkUris = SyncJson.linkedListFromJson(cursor.getString(columnIndex4));
            LinkedList cacheImgUrls = new LinkedList();
            if (inkUris != null) {
                for (final String uri : (Iterable<String>) inkUris) {
                    InkModel inkModel = null;
                    // Decode the page's ink model, closing the stream in every case; failures are reported.
                    if (uri != null) {
                        try {
                            FileInputStream stream = new FileInputStream(uri);
                            try {
                                inkModel = ViewFinder.decodeInkModel(ByteStreamsKt.readBytes(stream));
                            } catch (Throwable throwable) {
                                CloseableKt.closeFinally(stream, throwable);
                                throw throwable;
                            }
                            CloseableKt.closeFinally(stream, null);
                        } catch (Exception exception) {
                            Crashes.trackError(exception);
                            inkModel = null;
                        }
                    }
                    if (inkModel != null) {
                        NoteFileStorage pathsHolder = RenreriaNotesDatabase.pathsHolder;
                        // A decoded page needs RenreriaNotesDatabase.pathsHolder to be set before the
                        // migration runs; otherwise the migration throws here.
                        if (pathsHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pathsHolder");
                            throw null;
                        }
                        // The path depends only on noteId. Each decoded page of one note exports
                        // to this same path, and the path is appended once per decoded page.
                        String thumbnailPath = pathsHolder.getThumbnailPath(noteId);
                        cacheImgUrls.add(thumbnailPath);
                        Integer num3 = null;
                        if (width != null) {
                            float f = width.floatValue();
                            if (height != null) {
                                // The thumbnail height keeps the page's aspect ratio at the fixed
                                // thumbnail width. For example, width 800, height 1200 and size
                                // 300 give 1200 * 300 / 800 = 450. A width of 0 makes the float
                                // division infinite, and the int cast turns that into
                                // Integer.MAX_VALUE.
                                num3 = Integer.valueOf((int) ((height.floatValue() * RenreriaNotesDatabase.Companion.getThumbnailImageSize(RenreriaNotesDatabase.Companion)) / f));
                            }
                        }
                        int width2 = width != null ? (int) width.floatValue() : 0;
                        int height2 = height != null ? (int) height.floatValue() : 0;
                        int thumbnailSize = RenreriaNotesDatabase.Companion.getThumbnailImageSize(RenreriaNotesDatabase.Companion);
                        // When width or height is null, num3 stays null and the thumbnail falls
                        // back to a square of the thumbnail size.
                        int num2 = num3 != null ? num3.intValue() : RenreriaNotesDatabase.Companion.getThumbnailImageSize(RenreriaNotesDatabase.Companion);
                        InkBitmapRenderer.exportWithOverlay$default(thumbnailPath, inkModel, width2, height2, thumbnailSize, num2, null, false, false, 384);
                    }
                    // Every page, decoded or not, appends exactly one entry to each of the seven
                    // lists, so after k pages each list holds k entries in the order of inkUris.
                    // The three image lists get an empty list per page.
                    cacheImgIds.add(UUID.randomUUID().toString());
                    pageRootBlockIds.add(UUID.randomUUID().toString());
                    pageInkBlockIds.add(UUID.randomUUID().toString());
                    pageImageBlockIds.add(new ArrayList());
                    imgUrs.add(new ArrayList());
                    imgTransforms.add(new ArrayList());
                    pageTemplateBlockIds.add(UUID.randomUUID().toString());
                    // Serialization and the UPDATEs run inside the page loop, so the row is
                    // rewritten after every page. The final values come from the last page's pass.
                    // For example, three pages cause three rounds of UPDATEs, and the last round
                    // writes three-entry lists.
                    String cacheImgJson = SyncJson.pagesToJson(cacheImgIds);
                    String rootIdsJson = SyncJson.pagesToJson(pageRootBlockIds);
                    String inkIdsJson = SyncJson.pagesToJson(pageInkBlockIds);
                    String templateIdsJson = SyncJson.pagesToJson(pageTemplateBlockIds);
                    // Each page's inner list is turned into a JSON string, and the list of those
                    // strings is serialized again at the end. The column therefore holds a JSON
                    // array of JSON strings. checkNotNull throws if a page's list serializes to
                    // null.
                    List imageBlockJsons = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageImageBlockIds, 10));
                    for (Object list : pageImageBlockIds) {
                        String jsonStr = SyncJson.listToJsonOrNull((List) list);
                        Intrinsics.checkNotNull(jsonStr);
                        imageBlockJsons.add(jsonStr);
                    }
                    List urJsons = new ArrayList(CollectionsKt.collectionSizeOrDefault(imgUrs, 10));
                    for (Object list : imgUrs) {
                        String jsonStr = SyncJson.listToJsonOrNull((List) list);
                        Intrinsics.checkNotNull(jsonStr);
                        urJsons.add(jsonStr);
                    }
                    List transformJsons = new ArrayList(CollectionsKt.collectionSizeOrDefault(imgTransforms, 10));
                    for (Object list : imgTransforms) {
                        String jsonStr = SyncJson.listToJsonOrNull((List) list);
                        Intrinsics.checkNotNull(jsonStr);
                        transformJsons.add(jsonStr);
                    }
                    String imageBlockIdsJson = SyncJson.listToJsonOrNull(imageBlockJsons);
                    String urJsonStr = SyncJson.listToJsonOrNull(urJsons);
                    String transformsJsonStr = SyncJson.listToJsonOrNull(transformJsons);
                    // This re-reads the id column of the current row, so it equals noteId.
                    long rowId = cursor.getLong(columnIndex3);
                    Object[] bindArgs = {cacheImgJson, rowId};
                    // The pageIds column is written from the cacheImgIds list.
                    database.execSQL("UPDATE NOTES SET pageIds = ? WHERE id = ? ", bindArgs);
                    bindArgs = new Object[]{rootIdsJson, rowId};
                    database.execSQL("UPDATE NOTES SET pageRootBlockIds = ? WHERE id = ? ", bindArgs);
                    bindArgs = new Object[]{inkIdsJson, rowId};
                    database.execSQL("UPDATE NOTES SET pageInkBlockIds = ? WHERE id = ? ", bindArgs);
                    bindArgs = new Object[]{templateIdsJson, rowId};
                    database.execSQL("UPDATE NOTES SET pageTemplateBlockIds = ? WHERE id = ? ", bindArgs);
                    bindArgs = new Object[]{imageBlockIdsJson, rowId};
                    database.execSQL("UPDATE NOTES SET pageImageBlockIds = ? WHERE id = ? ", bindArgs);
                    bindArgs = new Object[]{urJsonStr, rowId};
                    database.execSQL("UPDATE NOTES SET imgUrs = ? WHERE id = ? ", bindArgs);
                    bindArgs = new Object[]{transformsJsonStr, rowId};
                    database.execSQL("UPDATE NOTES SET imgTransforms = ? WHERE id = ? ", bindArgs);
                }
            }
            // This runs once per note after its pages are processed. A note with no pages or no
            // decodable pages gets the serialization of an empty list.
            String cacheImgString = SyncJson.pagesToJson(cacheImgUrls);
            Object[] bindArgs = {cacheImgString, noteId};
            database.execSQL("UPDATE NOTES SET cacheImg = ? WHERE id = ? ", bindArgs);
        }
        cursor.close();
    }
}

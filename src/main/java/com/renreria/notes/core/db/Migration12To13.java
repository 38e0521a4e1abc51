/*
 * Adds a notePages column to NOTES and fills it for each existing row by folding the row's
 * separate per-page columns into one serialized list of NotePage objects. The plain legacy columns
 * hold JSON lists indexed by page. The image columns hold nested lists indexed by page and then by
 * image. One index i for the page and one index j for the image are used to read all of them in
 * parallel. Missing entries are filled with new random UUIDs for ids and with empty strings for
 * uris and transforms, and the finally block closes the cursor whether or not a row fails.
 */
package com.renreria.notes.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import com.renreria.notes.core.model.NotePage;
import com.renreria.notes.core.model.NotePageImage;

import kotlin.collections.CollectionsKt;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import app.sync2.SyncJson;

public final class Migration12To13 extends Migration {

    public final RenreriaNotesDatabase.AutoMigrationSpecC callback = new RenreriaNotesDatabase.AutoMigrationSpecC();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase db) {
        // The empty default satisfies NOT NULL for existing rows until each row is overwritten
        // below.
        String addColumn = "ALTER TABLE `NOTES` ADD COLUMN `notePages` TEXT NOT NULL DEFAULT ''";
        db.execSQL(addColumn);

        String selectNotes = "SELECT * FROM NOTES";
        Cursor cursorNotes = db.query(selectNotes);
        try {

        // Column indexes are looked up once by name before the loop; SELECT * also returns the
        // columns added by earlier migrations, including imgIds.
        int columnIndexId = cursorNotes.getColumnIndex("id");
        int columnIndexInkModelUri = cursorNotes.getColumnIndex("inkModelUri");
        int columnIndexImgUri = cursorNotes.getColumnIndex("imgUri");
        int columnIndexCacheImg = cursorNotes.getColumnIndex("cacheImg");
        int columnIndexImgThumbnailUri = cursorNotes.getColumnIndex("imgThumbnailUri");
        int columnIndexPageIds = cursorNotes.getColumnIndex("pageIds");
        int columnIndexPageRootBlockIds = cursorNotes.getColumnIndex("pageRootBlockIds");
        int columnIndexPageInkBlockIds = cursorNotes.getColumnIndex("pageInkBlockIds");
        int columnIndexPageTemplateBlockIds = cursorNotes.getColumnIndex("pageTemplateBlockIds");
        int columnIndexTemplateUri = cursorNotes.getColumnIndex("templateUri");
        int columnIndexTemplateType = cursorNotes.getColumnIndex("templateType");
        int columnIndexImgUrs = cursorNotes.getColumnIndex("imgUrs");
        int columnIndexImgTransforms = cursorNotes.getColumnIndex("imgTransforms");
        int columnIndexImgIds = cursorNotes.getColumnIndex("imgIds");
        int columnIndexPageImageBlockIds = cursorNotes.getColumnIndex("pageImageBlockIds");

        while (cursorNotes.moveToNext()) {
            long id = cursorNotes.getLong(columnIndexId);

            // These four are plain lists with one string per page; the raw LinkedList type means
            // each element is cast to String when it is read.
            LinkedList inkModelUri = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexInkModelUri));
            LinkedList imgUri = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexImgUri));
            LinkedList cacheImg = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexCacheImg));
            LinkedList imgThumbnailUri = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexImgThumbnailUri));

            // These per-page id lists are checked for null before each lookup below.
            LinkedList<String> pageIdsNullable = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexPageIds));
            LinkedList<String> pageRootBlockIdsNullable = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexPageRootBlockIds));
            LinkedList<String> pageInkBlockIdsNullable = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexPageInkBlockIds));
            LinkedList<String> pageTemplateBlockIdsNullable = SyncJson.INSTANCE.linkedListFromJson(cursorNotes.getString(columnIndexPageTemplateBlockIds));

            // The template uri and type are stored once per note and copied into every page built
            // for that note.
            String templateUri = cursorNotes.getString(columnIndexTemplateUri);
            int templateType = cursorNotes.getInt(columnIndexTemplateType);

            // In these nested lists, the outer index is the page and the inner index is the image
            // on that page.
            LinkedList<List<String>> imgUrsNullable = SyncJson.INSTANCE.nestedListFromJson(cursorNotes.getString(columnIndexImgUrs));
            LinkedList<List<String>> imgTransformsNullable = SyncJson.INSTANCE.nestedListFromJson(cursorNotes.getString(columnIndexImgTransforms));
            LinkedList<List<String>> imgIdsNullable = SyncJson.INSTANCE.nestedListFromJson(cursorNotes.getString(columnIndexImgIds));
            LinkedList<List<String>> pageImageBlockIdsNullable = SyncJson.INSTANCE.nestedListFromJson(cursorNotes.getString(columnIndexPageImageBlockIds));

            LinkedList<NotePage> pages = new LinkedList<>();

            // The page count comes only from inkModelUri: each of its entries yields one NotePage,
            // and entries of other lists beyond that length are ignored. When inkModelUri is null,
            // pages stays empty and an empty page list is still written for the row.
            if (inkModelUri != null) {
                int i = 0;
                for (Object inkModelUriPage0Raw : inkModelUri) {
                    String inkModelUriPage = (String) inkModelUriPage0Raw;
                    LinkedList<NotePageImage> images = new LinkedList<>();

                    // The urls for page i drive the image loop; a page with no entry here gets no
                    // images.
                    List<String> imgUrsListPage = (List<String>) CollectionsKt.getOrNull(imgUrsNullable, i);
                    if (imgUrsListPage != null) {
                        int j = 0;
                        for (Object imgUri0Raw : imgUrsListPage) {
                            String imgUri0 = (String) imgUri0Raw;

                            String imgId = null;
                            // Keeps the id stored by the previous migration at the same page and
                            // position, so an image keeps its id; an image past the end of the
                            // stored ids gets a new random one.
                            List<String> imgIdsPage = (List<String>) CollectionsKt.getOrNull(imgIdsNullable, i);
                            if (imgIdsPage != null) {
                                imgId = (String) CollectionsKt.getOrNull(imgIdsPage, j);
                            }
                            if (imgId == null) {
                                imgId = UUID.randomUUID().toString();
                            }

                            String imgType = null;
                            // The value passed as the image type comes from pageImageBlockIds at
                            // the same page and position, with a random UUID as the fallback.
                            List<String> pageImageBlockIdsPage = (List<String>) CollectionsKt.getOrNull(pageImageBlockIdsNullable, i);
                            if (pageImageBlockIdsPage != null) {
                                imgType = (String) CollectionsKt.getOrNull(pageImageBlockIdsPage, j);
                            }
                            if (imgType == null) {
                                imgType = UUID.randomUUID().toString();
                            }

                            // A missing transform becomes an empty string rather than null.
                            String imgTransform = "";
                            List<String> imgTransformsPage = (List<String>) CollectionsKt.getOrNull(imgTransformsNullable, i);
                            if (imgTransformsPage != null) {
                                String imgTransformPage = (String) CollectionsKt.getOrNull(imgTransformsPage, j);
                                if (imgTransformPage != null) {
                                    imgTransform = imgTransformPage;
                                }
                            }

                            // Each image records the note id of the current row.
                            NotePageImage notePageImage = new NotePageImage(id, imgId, imgType, imgUri0, imgTransform);
                            images.add(notePageImage);

                            j++;
                        }
                    }

                    // Example of the fallback: with three ink model entries and two ids in
                    // pageIds, pages 0 and 1 keep their stored ids and page 2 gets a new random
                    // UUID. The root, ink and template block ids below follow the same rule.
                    String pageId = null;
                    if (pageIdsNullable != null) {
                        pageId = (String) CollectionsKt.getOrNull(pageIdsNullable, i);
                    }
                    if (pageId == null) {
                        pageId = UUID.randomUUID().toString();
                    }

                    String pageRootBlockId = null;
                    if (pageRootBlockIdsNullable != null) {
                        pageRootBlockId = (String) CollectionsKt.getOrNull(pageRootBlockIdsNullable, i);
                    }
                    if (pageRootBlockId == null) {
                        pageRootBlockId = UUID.randomUUID().toString();
                    }

                    String pageInkBlockId = null;
                    if (pageInkBlockIdsNullable != null) {
                        pageInkBlockId = (String) CollectionsKt.getOrNull(pageInkBlockIdsNullable, i);
                    }
                    if (pageInkBlockId == null) {
                        pageInkBlockId = UUID.randomUUID().toString();
                    }

                    String pageTemplateBlock = null;
                    if (pageTemplateBlockIdsNullable != null) {
                        pageTemplateBlock = (String) CollectionsKt.getOrNull(pageTemplateBlockIdsNullable, i);
                    }
                    if (pageTemplateBlock == null) {
                        pageTemplateBlock = UUID.randomUUID().toString();
                    }

                    // The cache image, image uri and thumbnail uri of a page fall back to an empty
                    // string both when their list is null and when it has no entry at i.
                    String cacheImg0 = "";
                    if (cacheImg != null) {
                        cacheImg0 = (String) CollectionsKt.getOrNull(cacheImg, i);
                        if (cacheImg0 == null) {
                            cacheImg0 = "";
                        }
                    }

                    String imgUri1 = "";
                    if (imgUri != null) {
                        imgUri1 = (String) CollectionsKt.getOrNull(imgUri, i);
                        if (imgUri1 == null) {
                            imgUri1 = "";
                        }
                    }

                    String imgThumbnailUri0 = "";
                    if (imgThumbnailUri != null) {
                        imgThumbnailUri0 = (String) CollectionsKt.getOrNull(imgThumbnailUri, i);
                        if (imgThumbnailUri0 == null) {
                            imgThumbnailUri0 = "";
                        }
                    }

                    // Every page gets the row's note id, the shared template values and the image
                    // list built above.
                    NotePage notePage = new NotePage(id, pageId, pageRootBlockId, pageInkBlockId, pageTemplateBlock, templateUri, templateType, inkModelUriPage, cacheImg0, imgUri1, imgThumbnailUri0, images);
                    pages.add(notePage);

                    // i advances once per ink model entry, so it stays aligned with the index into
                    // every other per-page list.
                    i++;
                }
            }

            // Serializes the whole page list, empty or not, into the single JSON string stored for
            // this note.
            String notePagesJson = SyncJson.INSTANCE.requirePagesToJson(pages);

            String updateCacheImgCount = "UPDATE NOTES SET notePages = ? WHERE id = ? ";
            // The JSON is bound as a parameter rather than spliced into the SQL text, and the row
            // is matched by the id read at the top of the loop.
            db.execSQL(updateCacheImgCount, new Object[]{notePagesJson, id});
        }
        } finally {
            cursorNotes.close();
        }
    }
}

/*
 * Drives export end to end from the library and from read mode. Each test creates notes with
 * strokes, selects them, picks a format on the export sheet, then catches the ACTION_SEND_MULTIPLE
 * intent the app starts and maps its content URIs back to files in the app's external files
 * directory to check names, MIME type and contents. The formats are PNG and JPEG images, uim ink
 * files, a wadoc document that is imported back, and PDF, SVG, DOC and PPTX, which are shared
 * after signing in. The importExportWadocUim flag is switched on by the tests that use it and off
 * after every test. The last test checks that eleven selected notes bring up a limit dialog
 * instead of the sheet.
 */
package com.renreria.notes;

import static com.renreria.notes.AppSupport.destination;
import static com.renreria.notes.AppSupport.find;
import static com.renreria.notes.AppSupport.offMain;
import static com.renreria.notes.AppSupport.waitFor;
import static com.renreria.notes.CloudSupport.menu;
import static com.renreria.notes.CloudSupport.noteWithStrokes;
import static com.renreria.notes.CloudSupport.selectNotes;
import static com.renreria.notes.CloudSupport.startInLibrary;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.document.FeatureFlags;
import app.document.NoteFileStorage;
import app.document.RenreriaDocumentConverter;
import app.uim.decode.ViewFinder;
import ink.model2.InkModel;
import com.renreria.document.RenreriaDocumentCodec;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.library.fragment.LibraryNotesFragment;
import notes.repository.NotesRepository;
import ui.export.ExportDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Export (job 37) from the library, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ExportJobsTest {
    /**
     * CloudSupport runs as a JUnit rule around every test, and its static helpers are used
     * throughout.
     */
    @Rule
    public final CloudSupport cloud = new CloudSupport();

    @After
    public void tearDown() throws Exception {
        // The flag is reset after every test so that the ink tests, which turn it on, do not leave
        // it on for the tests that follow.
        FeatureFlags.setEnabled("importExportWadocUim", false);
    }

    /** Opens the export sheet for the selected notes and picks the format. */
    private static void exportAs(MainActivity activity, int item) throws IOException {
        menu(activity, R.id.export);
        ExportDialog sheet = find(activity, ExportDialog.class);
        // Only the PNG export records a screenshot of the sheet, and it does so before the format
        // is chosen.
        if (item == R.id.inkToImagePngItem) {
            AppSupport.shoot(sheet.getDialog().getWindow().getDecorView(), "export-sheet");
        }
        sheet.getDialog().findViewById(item).performClick();
        // Draining the main looper lets the click's handling run before the caller starts waiting
        // for the share intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The files the app shared with ACTION_SEND_MULTIPLE through its provider, as files. */
    private static List<File> shared(MainActivity activity, String type) throws InterruptedException {
        // A one-element array holds the intent because the lambda passed to waitFor cannot assign
        // a local variable.
        Intent[] send = new Intent[1];
        waitFor("shared", () -> {
            // Each poll consumes the next started activity and keeps it only if it is a
            // multi-send, so any other started intents are skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_SEND_MULTIPLE.equals(next.getAction())) {
                send[0] = next;
            }
            return send[0] != null;
        });
        assertEquals(type, send[0].getType());
        File external = NoteFileStorage.getInstance(activity).externalFilesDir;
        List<File> files = new ArrayList<>();
        // Each stream URI must come from the app's provider under /external_files/, and the rest
        // of its path is taken as relative to the external files directory. For example,
        // /external_files/x/Trip_1.png is read as x/Trip_1.png there.
        for (Uri uri : send[0].<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            assertEquals("com.renreria.notes.provider", uri.getAuthority());
            assertTrue(uri.getPath(), uri.getPath().startsWith("/external_files/"));
            files.add(new File(external, uri.getPath().substring("/external_files/".length())));
        }
        return files;
    }

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            // Every shared file must also be non-empty, so a correct name alone does not pass.
            assertTrue(file + " written", file.length() > 0);
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void imagesOfEachPageAreShared() throws Exception {
        noteWithStrokes("Trip", 2);
        noteWithStrokes("Recipes", 1);
        MainActivity activity = startInLibrary();
        selectNotes(activity, 2);
        exportAs(activity, R.id.inkToImagePngItem);
        List<File> pngs = shared(activity, "image/png");
        // The two-page note gets _1 and _2 suffixes, while the one-page note is named without a
        // page number.
        assertEquals(List.of("Trip_1.png", "Trip_2.png", "Recipes.png"), names(pngs));
        new File("target/exports").mkdirs();
        // The second page is copied under target/exports so it can be looked at after the run, and
        // REPLACE_EXISTING lets repeated runs overwrite it.
        Files.copy(pngs.get(1).toPath(), new File("target/exports/Trip_2.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Page size, the template's lines under the ink and the dark pen strokes on them.
        Bitmap page = BitmapFactory.decodeFile(pngs.get(1).getPath());
        assertEquals(CloudSupport.WIDTH, page.getWidth());
        assertEquals(CloudSupport.HEIGHT, page.getHeight());
        int dark = 0;
        int template = 0;
        // Every second pixel in both directions is sampled. Opaque pixels with red and blue under
        // 60 count as ink, and other opaque pixels that are bluer than red count as template
        // lines.
        for (int x = 0; x < page.getWidth(); x += 2) {
            for (int y = 0; y < page.getHeight(); y += 2) {
                int pixel = page.getPixel(x, y);
                if (Color.alpha(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60) {
                    dark++;
                } else if (Color.alpha(pixel) > 200 && Color.blue(pixel) > Color.red(pixel)) {
                    template++;
                }
            }
        }
        // The thresholds only demand that both ink and template appear in quantity, not exact
        // pixel counts.
        assertTrue("strokes drawn: " + dark, dark > 100);
        assertTrue("template drawn: " + template, template > 1000);

        selectNotes(activity, 2);
        exportAs(activity, R.id.inkToImageJpgItem);
        // The JPEG export uses the .jpeg extension and the same page numbering as the PNG export.
        assertEquals(List.of("Trip_1.jpeg", "Trip_2.jpeg", "Recipes.jpeg"), names(shared(activity, "image/jpeg")));
    }

    @Test
    public void inkFilesAreSharedAndTheDocumentImportsBack() throws Exception {
        // This test exports the uim and wadoc formats with the flag on.
        FeatureFlags.setEnabled("importExportWadocUim", true);
        Note trip = noteWithStrokes("Trip", 2);
        MainActivity activity = startInLibrary();
        selectNotes(activity, 1);
        exportAs(activity, R.id.inkToUimItem);
        List<File> inks = shared(activity, "application/uim");
        assertEquals(List.of("Trip_1.uim", "Trip_2.uim"), names(inks));
        // The exported uim file must be byte for byte the page's stored ink file; here the second
        // page's file is compared.
        assertArrayEquals(Files.readAllBytes(new File(trip.getPages().get(1).getInkModelUri()).toPath()), Files.readAllBytes(inks.get(1).toPath()));

        selectNotes(activity, 1);
        exportAs(activity, R.id.inkToWadocItem);
        List<File> documents = shared(activity, "application/wadoc");
        assertEquals(List.of("Trip.wadoc"), names(documents));

        menu(activity, R.id.importNote);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Import starts an intent that wraps ACTION_OPEN_DOCUMENT in EXTRA_INTENT, and it is
        // answered with the wadoc file just shared.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(documents.get(0))));
        Note[] imported = new Note[1];
        // The imported note is whichever note has an id other than Trip's. The wait ends only once
        // it has two pages and its second page's ink file holds bytes.
        waitFor("imported", () -> {
            for (Note note : offMain(() -> new NotesRepository(activity).getAllNotes())) {
                if (note.getId() != trip.getId()) {
                    imported[0] = note;
                }
            }
            return imported[0] != null && imported[0].getPages().size() == 2
                    && new File(imported[0].getPages().get(1).getInkModelUri()).length() > 0;
        });
        for (int page = 0; page < 2; page++) {
            byte[] ink = Files.readAllBytes(new File(imported[0].getPages().get(page).getInkModelUri()).toPath());
            // Page index p must hold p + 2 strokes, so 2 on the first page and 3 on the second,
            // matching what was drawn into Trip.
            assertEquals(page + 2, ViewFinder.decodeInkModel(ink).layers.strokes.size());
        }
    }

    @Test
    public void aPageWhoseInkFileIsGoneGoesOutEmptyAndTheNextKeepsItsInk() throws Exception {
        FeatureFlags.setEnabled("importExportWadocUim", true);
        Note trip = noteWithStrokes("Trip", 2);
        // Deleting the first page's ink file before the app starts makes the export meet a page
        // with no file.
        new File(trip.getPages().get(0).getInkModelUri()).delete();
        MainActivity activity = startInLibrary();
        selectNotes(activity, 1);
        exportAs(activity, R.id.inkToWadocItem);
        File document = shared(activity, "application/wadoc").get(0);
        // The shared wadoc is decoded and split back into one ink model per page.
        List<InkModel> models = RenreriaDocumentConverter.INSTANCE.getInkModels(new RenreriaDocumentCodec().decode(document.getPath()));
        assertEquals(2, models.size());
        // The page without a file still comes out, as an empty model, so page order holds and the
        // second page keeps its 3 strokes.
        assertEquals(0, models.get(0).layers.strokes.size());
        assertEquals(3, models.get(1).layers.strokes.size());
    }

    @Test
    public void serverFormatsAskForTheSignInThenShareTheConvertedFiles() throws Exception {
        noteWithStrokes("Trip", 2);
        noteWithStrokes("Walk", 3);
        MainActivity activity = startInLibrary();
        selectNotes(activity, 1);
        exportAs(activity, R.id.inkToVectorPdfItem);
        // The first server format sends the user to the sign-in destination. After the button, the
        // log-in and the queued work, the converted file is shared.
        assertEquals(R.id.syveriaSignInFragment, destination(activity));
        activity.findViewById(R.id.primaryButton).performClick();
        CloudSupport.logIn(activity, CloudSupport.EMAIL, CloudSupport.PASSWORD);
        CloudSupport.runQueuedWork();
        List<File> pdf = shared(activity, "application/pdf");
        assertEquals(List.of("Trip.pdf"), names(pdf));
        // Reading as ISO-8859-1 maps each byte to one char, so the PDF text operator for the
        // note's title and page count can be found as a plain string.
        assertTrue(new String(Files.readAllBytes(pdf.get(0).toPath()), StandardCharsets.ISO_8859_1).contains("(Trip 2 pages) Tj"));

        // SVG: each note's zip of one picture a page is unpacked, each shared, none overwritten.
        selectNotes(activity, 2);
        exportAs(activity, R.id.inkToVectorSvgItem);
        List<String> svgs = names(shared(activity, "image/svg+xml"));
        // Sorting removes any dependence on unpacking order. Five distinct names, two pages plus
        // three pages, show that no file overwrote another.
        svgs.sort(null);
        assertEquals(List.of("Trip-2-pages-page-1.svg", "Trip-2-pages-page-2.svg",
                "Walk-3-pages-page-1.svg", "Walk-3-pages-page-2.svg", "Walk-3-pages-page-3.svg"), svgs);

        selectNotes(activity, 1);
        exportAs(activity, R.id.inkToDocItem);
        List<File> doc = shared(activity, "application/msword");
        assertEquals(List.of("Trip.doc"), names(doc));
        // The DOC content must mention the note's language code, en_US.
        assertTrue(new String(Files.readAllBytes(doc.get(0).toPath()), StandardCharsets.UTF_8).contains("read in en_US"));

        selectNotes(activity, 1);
        exportAs(activity, R.id.btnExportPptx);
        assertEquals(List.of("Trip.pptx"), names(shared(activity, "application/vnd.openxmlformats-officedocument.presentationml.presentation")));
    }

    @Test
    public void readModeExportsItsNoteOrTheChosenPages() throws Exception {
        noteWithStrokes("Trip", 3);
        MainActivity activity = startInLibrary();
        // Opening a note in read mode needs no selection, and all three of its pages are exported.
        CloudSupport.openFirstNote(activity);
        exportAs(activity, R.id.inkToImagePngItem);
        assertEquals(List.of("Trip_1.png", "Trip_2.png", "Trip_3.png"), names(shared(activity, "image/png")));

        // The page browser's export takes only the pages selected in it.
        activity.findViewById(R.id.openBrowsePageViewButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pageMenu = activity.findViewById(R.id.menuRecyclerView);
        RecyclerView thumbnails = activity.findViewById(R.id.pageRecyclerView);
        // Menu items 0 and 2 are tapped around taps on thumbnails 0 and 2, the first and third
        // pages. The sheet that opens is then used directly.
        pageMenu.findViewHolderForAdapterPosition(0).itemView.performClick();
        thumbnails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pageImage).performClick();
        thumbnails.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.pageImage).performClick();
        pageMenu.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(activity, ExportDialog.class).getDialog().findViewById(R.id.inkToImagePngItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<File> chosen = shared(activity, "image/png");
        // The chosen pages are renumbered in the file names, so the third page arrives as
        // Trip_2.png.
        assertEquals(List.of("Trip_1.png", "Trip_2.png"), names(chosen));
        // Page k holds k + 1 strokes, so only the third page draws a fourth, at y 460 to 520.
        Bitmap last = BitmapFactory.decodeFile(chosen.get(1).getPath());
        int fourthStroke = 0;
        // This scan uses the same ink test as above over x 80 to 520 and y 450 to 530. More than
        // 20 dark samples show the fourth stroke, and so the third page, is in the second file.
        for (int x = 80; x < 520; x += 2) {
            for (int y = 450; y < 530; y++) {
                int pixel = last.getPixel(x, y);
                if (Color.alpha(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60) fourthStroke++;
            }
        }
        assertTrue("third page exported: " + fourthStroke, fourthStroke > 20);
    }

    @Test
    public void moreThanTenNotesMeetTheExportLimit() throws Exception {
        // Eleven one-page notes, all selected, go past the ten-note limit.
        for (int i = 1; i <= 11; i++) {
            noteWithStrokes("Note " + i, 1);
        }
        MainActivity activity = startInLibrary();
        menu(activity, R.id.selectAll);
        menu(activity, R.id.export);
        assertNull(find(activity, ExportDialog.class));
        LibraryNotesFragment library = find(activity, LibraryNotesFragment.class);
        // The limit dialog is looked up by its tag on the library's child manager first, then on
        // its parent manager.
        DialogFragment limit = (DialogFragment) library.getChildFragmentManager().findFragmentByTag("com.renreria.notes.dialog.exportLimit");
        if (limit == null) limit = (DialogFragment) library.getParentFragmentManager().findFragmentByTag("com.renreria.notes.dialog.exportLimit");
        assertTrue(limit.getDialog().isShowing());
    }
}

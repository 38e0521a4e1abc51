/*
 * Builds paths for a note app's files under the app's private files directory, with shared exports
 * sent to external storage when it exists. Each path getter creates its target directory first, so
 * callers can write to the returned path at once. Instances are built from a Context. The static
 * Companion hands FileStorageConstructor to AppStorageProvider, and getInstance asks the Companion
 * for an instance.
 */
package app.document;

import android.content.Context;

import com.renreria.notes.core.model.Note;

import java.io.File;
import java.util.UUID;

/**
 * Storage for notes related files
 *
 */
public final class NoteFileStorage {

    public static final Companion Companion = new Companion();

    public static NoteFileStorage getInstance(Context context) {
        return Companion.get(context);
    }

    public final File filesDir;

    /**
     * Null when the platform reports no external storage; getShareDir then falls back to filesDir.
     */
    public final File externalFilesDir;

    /**
     * Constructs a note file storage for given context
     */
    public NoteFileStorage(Context context) {
        this.filesDir = context.getFilesDir();
        this.externalFilesDir = context.getExternalFilesDir((String) null);
    }

    public final String getImagesDir() {
        return this.filesDir.getAbsolutePath() + "/images/";
    }

    public final String createWadocPath() {
        final File rootDir = new File(this.filesDir.getAbsolutePath() + "/wadoc/");
        boolean rootDirCreated = rootDir.exists();
        if (!rootDirCreated) {
            rootDir.mkdirs();
        }

        // A random UUID name gives each call a new file, such as wadoc/<uuid>.wadoc under
        // filesDir.
        return rootDir.getAbsolutePath() + '/' + UUID.randomUUID() + ".wadoc";
    }

    public final String getTemplatePath(final Note note) {
        final File templateDir = new File(this.getImagesDir(), "templates");
        boolean templateDirCreated = templateDir.exists();
        if (!templateDirCreated) {
            templateDir.mkdirs();
        }

        // The name comes from the note id, so a note always maps to the same template file, and a
        // new template overwrites the old one.
        return templateDir.getAbsolutePath() + '/' + note.getId() + ".png";
    }

    public final String getThumbnailPath(final Long dpiPixels) {
        final File thumbDir = new File(this.getImagesDir(), "pagesThumb");
        boolean thumbDirCreated = thumbDir.exists();
        if (!thumbDirCreated) {
            thumbDir.mkdirs();
        }

        // A dpi value of 320 gives a name like 320_<uuid>.png, while null leaves the prefix off.
        String prefix = dpiPixels != null ? dpiPixels + "_" : "";
        return thumbDir.getAbsolutePath() + '/' + prefix + UUID.randomUUID() + ".png";
    }

    public final String getNoteImagePath(final Note note, final String imgId) {
        final File d = new File(this.getImagesDir(), "img/" + note.getId() + '/');
        boolean dirCreated = d.exists();
        if (!dirCreated) {
            d.mkdirs();
        }

        // All images of one note share a folder named by the note id, and each file is named by
        // the given image id.
        return d.getAbsolutePath() + '/' + imgId + ".png";
    }

    /**
     * images/share under the external files dir, or under the files dir when there is none.
     */
    public final File getShareDir() {
        File root = this.externalFilesDir != null ? this.externalFilesDir : this.filesDir;
        return new File(root.getAbsolutePath() + "/images/", "share");
    }

    public final String getSharePath(String extension, String noteName, String pageNumber) {
        final File d = getShareDir();
        boolean dirCreated = d.exists();
        if (!dirCreated) {
            d.mkdirs();
        }

        // With noteName Trip, pageNumber 3 and extension pdf the result is Trip_3.pdf; an empty
        // page number adds no underscore and gives Trip.pdf.
        String name = noteName + (pageNumber.length() > 0 ? "_" + pageNumber : pageNumber);

        return d.getAbsolutePath() + '/' + name + '.' + extension;
    }

    public static final class Companion extends AppStorageProvider<NoteFileStorage, Context>
    {
        public Companion() {
            super(FileStorageConstructor.INSTANCE);
        }
    }
}

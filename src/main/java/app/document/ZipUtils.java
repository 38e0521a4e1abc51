/*
 * Holds file helpers: deleting a file by path, with failures reported rather than thrown, and
 * extracting a zip archive into a directory. unzip opens the archive, walks its entries in order
 * and writes each one under the target directory. Every stream it opens is closed, also on
 * failure. It returns every directory and file it produced, in entry order.
 */
package app.document;

import com.microsoft.appcenter.crashes.Crashes;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public final class ZipUtils {

    public static void deleteFile(String path) {
        try {
            // Null or empty paths do nothing, and a file that does not exist is skipped as well.
            boolean isEmpty = path == null || path.length() == 0;

            if (!isEmpty) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }

            }
        } catch (Exception e) {
            // Failures are reported to crash tracking and swallowed, so callers cannot tell
            // whether the file was removed.
            Crashes.trackError(e);
        }
    }

    /**
     * Throws on the first bad or unreadable entry; entries extracted before it stay on disk and no
     * list is returned.
     */
    public static ArrayList<File> unzip(File zipFile, String destDir) throws IOException, ZipException {
        ArrayList<File> fileList = new ArrayList<>();
        File destinationFolder = new File(destDir);
        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs();
        }

        ZipFile zip = new ZipFile(zipFile);

        Throwable zipError = null;
        try {
            Iterator entries = SequencesKt.asSequence(CollectionsKt.iterator(zip.entries())).iterator();

            while (entries.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) entries.next();
                InputStream stream = zip.getInputStream(zipEntry);

                Throwable streamError = null;
                try {
                    InputStream inputStream = stream;

                    try {
                        String name = zipEntry.getName();
                        // Entry names may contain '..', so the check below compares canonical
                        // paths. For example, entry ../x with target /d resolves to /x, does not
                        // start with /d/ and ends the whole extraction. The separator added to the
                        // prefix keeps a sibling such as /d2 from passing.
                        String key = destDir + File.separator + name;
                        // entries must not be written outside of the target directory
                        if (!new File(key).getCanonicalPath().startsWith(destinationFolder.getCanonicalPath() + File.separator)) {
                            throw new ZipException("Zip entry is outside of the target directory: " + name);
                        }
                        if (zipEntry.isDirectory()) {
                            (new File(key)).mkdirs();
                        } else {
                            (new File(key)).getParentFile().mkdirs();
                            FileOutputStream outputStream = new FileOutputStream(key);

                            Throwable outputError = null;
                            try {
                                FileOutputStream out = outputStream;

                                try {
                                    // Copies the entry with an 8 KB buffer.
                                    ByteStreamsKt.copyTo(inputStream, out, 8192);
                                } catch (Throwable copyError) {
                                    outputError = copyError;
                                    throw copyError;
                                }
                            } finally {
                                // closeFinally closes the stream; when an error is already being
                                // thrown, that error stays the one thrown and a close failure is
                                // attached to it as suppressed.
                                CloseableKt.closeFinally(outputStream, outputError);
                            }
                        }

                        // Directory entries are added to the list as well as files.
                        fileList.add(new File(key));
                    } catch (Throwable entryError) {
                        streamError = entryError;
                        throw entryError;
                    }
                } finally {
                    CloseableKt.closeFinally(stream, streamError);
                }
            }

            return fileList;
        } catch (Throwable error) {
            zipError = error;
            throw error;
        } finally {
            // The archive is closed the same way once the loop ends, whether it finished or
            // failed.
            CloseableKt.closeFinally(zip, zipError);
        }
    }
}

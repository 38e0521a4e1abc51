/*
 * Clears plain files from the converter's share folder, records the requested type on the
 * exporter, then branches on the export type. PNG/JPEG and UIM are produced locally page by page,
 * and one ExportItem per page of every note is collected and handed to
 * exporter.callback.onExportReady in a single call. SVG, document, PDF and PPTX exports report a
 * Pending state to the listener when the repository has no internet, and otherwise pass a
 * continuation to repo.runOrQueue. The Wadoc type goes straight to exportNotesToFiles, and Zip
 * does nothing further. ExportNotesCoroutine wraps the function as a suspend block that takes a
 * CoroutineScope, for use with launch.
 */
package app.export

import android.graphics.BitmapFactory
import app.notes.sync.ExportState
import app.nimbus.ExportDocContinuation
import app.nimbus.ExportPdfContinuation
import app.nimbus.ExportPptxContinuation
import app.nimbus.ExportSvgContinuation
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import files.FileUtils
import app.ink.spline.NoteUtils
import app.uim.decode.ViewFinder
import ink.model2.InkModel
import ink.render.InkBitmapRenderer
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Exports [notes] in the given [exportType] and reports the results through the
 * exporter's callback or listener.
 */
suspend fun exportNotesCoroutine(
    viewModel: ExportViewModel,
    notes: List<Note>,
    exportType: ExportType
) {
    //create a reference to the Exporter
    val exporter: Exporter = viewModel.exporter.value as Exporter
    //clear out previous exports from share folder
    val shareFolderPath = exporter.getConverter().shareDir.absolutePath
    // Old exports are removed first so that they don't sit beside new ones. Any failure is
    // reported to Crashes and swallowed, so the export still runs, and subdirectories are left
    // alone.
    try {
        val shareFolder = File(shareFolderPath)
        if (shareFolder.exists()) {
            val files = shareFolder.listFiles()
            // listFiles returns null when the path can't be listed, in which case nothing is
            // deleted.
            if (files != null) {
                for (file in files) {
                    if (!file.isDirectory) {
                        file.delete()
                    }
                }
            }
        }
    } catch (e: Exception) {
        Crashes.trackError(e)
    }
    // This is set before branching, so it happens even for Zip, which does nothing else.
    exporter.requestExportType = exportType
    
    when {
        exportType is ExportType.ImageType.PngType || exportType is ExportType.ImageType.JpegType -> {
            val imageType = exportType as ExportType.ImageType
            val list = ArrayList<ExportItem>()
            for (note in notes) {
                // index0 is zero-based for getPage and getPageImageData, and index is one-based
                // for file names.
                for ((index0, _) in note.pages.withIndex()) {
                    val index = index0 + 1
                    // A missing page, a null URI, or a read or decode error leaves inkModel null,
                    // which marks only this page as failed and lets the remaining pages continue.
                    val inkModel: InkModel? = note.getPage(index0)?.inkModelUri?.let { uri ->
                        try {
                            FileInputStream(uri).use { stream ->
                                ViewFinder.decodeInkModel(stream.readBytes())
                            }
                        } catch (e: Exception) {
                            Crashes.trackError(e)
                            null
                        }
                    }
                    val shareFile =
                        if (inkModel != null) {
                            val isJpg = imageType is ExportType.ImageType.JpegType
                            // The suffix is used only for multi-page notes, so a three-page note
                            // gets "1", "2" and "3", and a single page gets "".
                            val pageIndex = if (note.pages.size > 1) index.toString() else ""
                            val toFilePath = exporter.getConverter().getSharePath(imageType.extension, note.title, pageIndex)
                            // A null result, for example when the template can't be decoded,
                            // selects the non-template branch below.
                            val template = BitmapFactory.decodeFile(note.getTemplateUri())

                            val overlay = note.getPageImageData(index0)

                            // This renders the ink model with the template to toFilePath, and a
                            // null width or height becomes 0.
                            InkBitmapRenderer.`exportWithOverlay$default`(
                                toFilePath,
                                inkModel,
                                note.width?.toInt() ?: 0,
                                note.height?.toInt() ?: 0,
                                0,
                                0,
                                template,
                                isJpg,
                                template != null,
                                0
                            )

                            // With a template, the file just written is overwritten by the ink and
                            // page images composed without a background and then laid over the
                            // template. If composeBitmaps returns null, the first render stays in
                            // place.
                            if (template != null) {
                                // Draw the page images separately and lay them over the template image
                                val overlayBitmap = InkBitmapRenderer.composeBitmaps(
                                    inkModel,
                                    note.width?.toInt() ?: 0,
                                    note.height?.toInt() ?: 0,
                                    0,
                                    0,
                                    null,
                                    overlay.bitmaps,
                                    overlay.transforms,
                                    false
                                )
                                if (overlayBitmap != null) {
                                    NoteUtils.saveBitmap(InkBitmapRenderer.overlayBitmap(template, overlayBitmap, if (isJpg) -1 else 0), toFilePath)
                                }
                            } else {
                                // Without a template, the ink and page images are rendered
                                // together in one pass.
                                InkBitmapRenderer.`exportComposed$default`(
                                    toFilePath,
                                    inkModel,
                                    note.width?.toInt() ?: 0,
                                    note.height?.toInt() ?: 0,
                                    0,
                                    0,
                                    overlay.bitmaps,
                                    overlay.transforms,
                                    0
                                )
                            }

                            toFilePath
                        }
                        else {
                            null
                        }
                    // Success is judged only by a non-empty path, not by whether the file was
                    // actually written.
                    val status =
                        if (shareFile != null && shareFile.isNotEmpty()) ExportStatus.Success.INSTANCE
                        else ExportStatus.Failure.INSTANCE
                    list += ExportItem(status, shareFile, imageType)
                }
            }
            // This is called once, after every page of every note has been processed.
            exporter.callback.onExportReady(imageType, list)
        }
        exportType is ExportType.ImageType.SvgType -> {
            val repo = exporter.getNoteRepository()
            val action = PageExportAction(
                exporter
            )
            val listener = exporter.listener

            // When offline, only the Pending state is reported and no continuation is passed to
            // the repository.
            if (!repo.hasInternet()) {
                listener.onExportState(ExportState.Pending.INSTANCE)
            } else {
                repo.runOrQueue(
                    ExportSvgContinuation(repo, notes, action, listener)
                )
            }
        }
        // This follows the same connectivity pattern as SVG, but ExportDocContinuation takes the
        // listener before the notes.
        exportType is DocType -> {
            val extension = exportType.extension
            val repo = exporter.getNoteRepository()
            val action = ExtensionNoteExportAction(
                exporter,
                extension
            )
            val listener = exporter.listener

            if (!repo.hasInternet()) {
                listener.onExportState(ExportState.Pending.INSTANCE)
            } else {
                repo.runOrQueue(
                    ExportDocContinuation(repo, listener, notes, action)
                )
            }
        }
        // This follows the same connectivity pattern, with a NoteExportTriAction carrying the
        // extension.
        exportType is PdfType -> {
            val extension = exportType.extension
            val repo = exporter.getNoteRepository()
            val action = NoteExportTriAction(
                exporter,
                extension
            )
            val listener = exporter.listener

            if (!repo.hasInternet()) {
                listener.onExportState(ExportState.Pending.INSTANCE)
            } else {
                repo.runOrQueue(
                    ExportPdfContinuation(repo, notes, action, listener)
                )
            }
        }
        // Unlike the other repository-backed types, there is no connectivity check here.
        exportType is WadocType -> {
            val extension = exportType.extension
            exporter.getNoteRepository().exportNotesToFiles(
                notes,
                NoteExportAction(exporter, extension),
                exporter.listener
            )
        }
        // For UIM, each page's ink model file is copied unchanged to its share path, and pages are
        // named the same way as image exports.
        exportType is UimType -> {
            val list = ArrayList<ExportItem>()
            for (note in notes) {
                for ((index0, page) in note.pages.withIndex()) {
                    val index = index0 + 1
                    val pageIndex = if (note.pages.size > 1) index.toString() else ""
                    val toFilePath = exporter.getConverter().getSharePath(exportType.extension, note.title, pageIndex)
                    // An empty share path fails the page without trying a copy.
                    var status: ExportStatus = if (toFilePath.isNotEmpty()) ExportStatus.Success.INSTANCE else ExportStatus.Failure.INSTANCE
                    if (status is ExportStatus.Success) {
                        status = try {
                            // A copy error is tracked and marks only this page as failed.
                            FileUtils.copyFile(File(page.inkModelUri), File(toFilePath))
                            ExportStatus.Success.INSTANCE
                        } catch (ex: Exception) {
                            Crashes.trackError(ex)
                            ExportStatus.Failure.INSTANCE
                        }
                    }
                    list += ExportItem(status, toFilePath, exportType)
                }
            }
            exporter.callback.onExportReady(exportType, list)
        }
        // This follows the same connectivity pattern, and PptxExportAction takes no extension.
        exportType is PptxType -> {
            val repo = exporter.getNoteRepository()
            val action = PptxExportAction(exporter)
            val listener = exporter.listener

            if (!repo.hasInternet()) {
                listener.onExportState(ExportState.Pending.INSTANCE)
            } else {
                repo.runOrQueue(
                    ExportPptxContinuation(repo, notes, action, listener)
                )
            }
        }
        // No callback or listener event fires for Zip, so only the cleanup and requestExportType
        // take effect.
        exportType is ZipType -> {
        }

    }
}

/**
 * [exportNotesCoroutine] as a block for launch.
 */
class ExportNotesCoroutine(
    private val viewModel: ExportViewModel,
    private val notes: List<Note>,
    private val exportType: ExportType
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and the call just forwards the stored arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = exportNotesCoroutine(viewModel, notes, exportType)
}

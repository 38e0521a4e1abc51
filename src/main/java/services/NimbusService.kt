/*
 * Connects notes to the cloud document service for sync, export, and text and semantic
 * recognition. Export either asks the cloud to convert the note's uploaded document by its URL,
 * once addDocumentToCloudOnExport reports SUCCESS, or converts a locally built RenreriaDocument
 * through a caller-supplied function when the note lacks page ids for some pages. Results are
 * written to files and reported through listener callbacks as a result, a conflicting note or an
 * ExportState. Recognition goes through runOrQueue: while a TextRecognitionWorker job from
 * enqueueRecognitionWork is enqueued or running, blocks wait in pendingRequests and later run in
 * order on an IO coroutine.
 */
package services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cloud.ConflictDownloadListener
import app.cloud.DownloadProgressListener
import app.documents.Document
import app.documents.DocumentOpc
import cloud.SyncStatus
import app.document.AppStorageProvider
import app.document.RenreriaDocumentConverter
import app.ink.InkDocumentHelper
import app.ink.spline.NoteUtils
import app.nimbus.ConflictCheckCallback
import app.nimbus.NimbusSessionManager
import app.notes.sync.NoteListHolder
import app.notes.sync.NoteListener
import app.notes.sync.ResultListener
import com.renreria.notes.services.CloudSyncManager
import export2.BrushPresets
import export2.TextKind
import export2.TextProvider
import kotlin.jvm.internal.Ref
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.document.RenreriaDocument
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.SemanticEntity
import com.renreria.notes.services.workers.TextRecognitionWorker
import app.repository.DocumentRepository
import app.errors.AuthException
import app.errors.MessageException
import app.errors.UnknownException
import app.notes.sync.ExportState
import ink.model2.InkModel
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.Result
import pa.NimbusExport
import api.NimbusBaseClient
import document.exchange.AddDocumentContinuation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import notes.repository.NotesRepository
import export2.ExportFormat
import export2.ExportResult
import export2.Quality
import app.document.NoteFileStorage
import app.document.ZipUtils
import app.wikipedia.RequestWikiTitles
import app.wikipedia.WikiRepository

class NimbusService(val context: Context) {

   /**
    * The companion is an AppStorageProvider built with the constructor reference, and getInstance
    * simply hands the context to its get.
    */
   companion object : AppStorageProvider<NimbusService, Context>(::NimbusService) {
      /**
       * The brush list is passed as the tool list to every text enrichment request in
       * recognizeDocument.
       */
      private val TOOL_NAMES = BrushPresets.RenreriaBrushes.INSTANCE.brushes

      fun getInstance(context: Context): NimbusService = get(context)
   }

   /**
    * SUCCESS lets an export or sync go on, CONFLICT makes callers report the note instead of
    * files, and UNDEFINED means no decision was reached, for example when the note is not stored.
    */
   enum class RequestState {
      SUCCESS,
      CONFLICT,
      UNDEFINED
   }

   /**
    * Guards the drain loop so that only one draining coroutine is started while it stays true.
    */
   @Volatile
   private var isRunningQueue = false

   private val sessionManager by lazy { NimbusSessionManager.getInstance(context) }
   private val lazyExport = lazy { NimbusExport(sessionManager.createSyncRepository()) }
   /**
    * This is built eagerly, so sessionManager's lazy value is created as soon as the service
    * itself is.
    */
   val documentRepository = DocumentRepository(sessionManager.createSyncRepository())
   private val wikiRepository by lazy { WikiRepository(context) }
   private val notesRepository by lazy { NotesRepository(context) }
   val workManager = WorkManager.getInstance(context.applicationContext)
   /**
    * Applied to recognition work only when enqueueRecognitionWork is called with replace set, so
    * that work waits for a connected network.
    */
   val syncConstraints = Constraints.Builder().apply { setRequiredNetworkType(NetworkType.CONNECTED) }.build()
   /**
    * Blocks are taken from index 0, so they run first in, first out, and the list is synchronized
    * because runOrQueue adds from callers while the drain loop removes on an IO thread.
    */
   private val pendingRequests: MutableList<suspend () -> Unit> = Collections.synchronizedList(ArrayList())

   /**
    * An observable delegate fires on every assignment, even when the value does not change, so
    * setting false while already false also starts a drain if blocks are waiting.
    */
   var hasEnqueuedRequest: Boolean by Delegates.observable(false) { _, _, enqueued ->
      // Runs the queued requests once no recognition request is waiting anymore.
      if (!enqueued && !isRunningQueue && pendingRequests.isNotEmpty()) {
         isRunningQueue = true
         CoroutineScope(Dispatchers.IO).launch {
            // Blocks added while the loop runs are picked up by the same loop, and each block
            // finishes before the next one starts.
            while (pendingRequests.isNotEmpty()) {
               pendingRequests.removeAt(0).invoke()
            }
            isRunningQueue = false
         }
      }
   }

   private val lazySyncManager = lazy { CloudSyncManager.getInstance(context.applicationContext) }
   private val fileStore by lazy { NoteFileStorage.getInstance(context) }
   val noteSyncTag = "Note_sync_tag"
   val topicsSyncTag = "Topic_sync_tag"

   /**
    * Set while a sync chain of the workers runs, so only one runs at a time.
    */
   @Volatile
   var isSyncRunning = false

   /**
    * A full sync waits while single notes are being uploaded.
    */
   val isSyncLocked: Boolean
      get() = CloudSyncManager.syncingNoteIds.isNotEmpty()

   /**
    * A note without transitiveData counts as complete; otherwise every page needs an id, so 3
    * pages with 2 page ids give false and export falls back to local conversion.
    */
   fun hasAllPages(note: Note): Boolean = note.transitiveData == null || (note.transitiveData?.pageIds != null && note.transitiveData?.pageIds?.size == note.pages.size)

   suspend fun syncNote(note: Note, callback: DownloadProgressListener? = null, forceExport: Boolean = false, item: Document? = null) {
      getSyncManager().uploadNote(note, callback, forceExport, item)
   }

   suspend fun recognizeDocument(document: RenreriaDocument, locale: String?, listener: ResultListener<List<Note>>) {
      try {
         // A missing locale defaults to en_US; Success delivers one converted note, NetworkFailure
         // maps to Pending and ExceptionFailure maps to Cancelled.
         when (val result = getNimbusClient().enrichRenreriaDocumentWithText(document, locale ?: "en_US", list = TOOL_NAMES)) {
            is ExportResult.Success -> listener.onResult(listOf(RenreriaDocumentConverter.toNote(result.value)))
            is ExportResult.Failure -> listener.onExportState(ExportState.Failure(result.error))
            is ExportResult.NetworkFailure -> listener.onExportState(ExportState.Pending.INSTANCE)
            is ExportResult.ExceptionFailure -> listener.onExportState(ExportState.Cancelled.INSTANCE)
         }
      } catch (e: UnknownException) {
         // Only UnknownException and AuthException are caught here; any other exception reaches
         // the caller.
         Crashes.trackError(e)
         listener.onExportState(ExportState.Cancelled.INSTANCE)
      } catch (e: AuthException) {
         Crashes.trackError(e)
         listener.onExportState(ExportState.Unauthorized.INSTANCE)
      }
   }

   @Throws(MessageException::class)
   suspend fun fetchRecognizedTitle(note: Note, fileName: (String) -> String): File? {
      // Returns null without any request when the note has no cloud id, the document cannot be
      // fetched, or it has no URL.
      val cloudId = note.cloudId ?: return null
      val document = getDocument(cloudId) ?: return null
      val link = document.url ?: return null
      val languageCode = note.languageCode
      // Asks for plain text at the highest quality for the note's language, and a non-success
      // result makes writeResponseToFile return null.
      val result = getNimbusClient().renreriaDocumentsToDocByUrl(listOf(link), languageCode, TextKind.PlainText.INSTANCE, true, Quality.HighestQuality.INSTANCE)
      return writeResponseToFile(result, fileName(note.title))
   }

   /**
    * Always returns a one-element list, holding the written PDF on success and null on any missing
    * id, URL or failed conversion.
    */
   suspend fun exportPdf(note: Note, fileName: (String, String, String) -> String): ArrayList<File?> {
      val output = ArrayList<File?>()
      val cloudId = note.cloudId
      if (cloudId == null) {
         output.add(null)
         return output
      }
      val link = getDocument(cloudId)?.url
      if (link == null) {
         output.add(null)
         return output
      }
      val result = getNimbusClient().renreriaDocumentsToPdfByUrls(listOf(link), Quality.HighestQuality.INSTANCE)
      if (result is ExportResult.Success) {
         output.add(writeResponseToFile(result, fileName(note.title, "", "pdf")))
         return output
      }
      output.add(null)
      return output
   }

   /**
    * Works like exportPdf but writes the returned stream, so the single element is the PPTX file
    * or null.
    */
   suspend fun exportPptx(note: Note, fileName: (String, String, String) -> String): ArrayList<File?> {
      val output = ArrayList<File?>()
      val cloudId = note.cloudId
      if (cloudId == null) {
         output.add(null)
         return output
      }
      val link = getDocument(cloudId)?.url
      if (link == null) {
         output.add(null)
         return output
      }
      val result = getNimbusClient().renreriaDocumentsToPptxByUrls(listOf(link), Quality.HighestQuality.INSTANCE)
      if (result is ExportResult.Success) {
         output.add(writeStreamToFile(result, fileName(note.title, "", "pptx")))
         return output
      }
      output.add(null)
      return output
   }

   /**
    * Unlike the PDF and PPTX exports, the server picks the format, so the extension comes from the
    * response and a zip can yield many files.
    */
   suspend fun exportDocumentFormats(note: Note, fileName: (String, String, String) -> String): ArrayList<File?> {
      val output = ArrayList<File?>()
      val cloudId = note.cloudId
      if (cloudId == null) {
         output.add(null)
         return output
      }
      val document = getDocument(cloudId)
      if (document == null) {
         output.add(null)
         return output
      }
      val link = document.url
      if (link == null) {
         output.add(null)
         return output
      }
      val result = getNimbusClient().renreriaDocumentsToSvgByUrls(listOf(link), Quality.HighestQuality.INSTANCE)
      if (result is ExportResult.Success) {
         // The file extension follows the subtype of the returned content type.
         val subtype = result.value.contentType()?.subtype
         val extension = if (subtype != null) {
            when {
               // Each literal is split at "/" to get its subtype, so "image/svg+xml" matches
               // subtype "svg+xml" and yields "svg", while an unlisted subtype gives null and the
               // method returns a single null.
               subtype.equals("application/zip".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "zip"
               subtype.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "pptx"
               subtype.equals("image/svg+xml".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "svg"
               subtype.equals("image/png".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "png"
               subtype.equals("image/jpeg".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "jpeg"
               subtype.equals("application/msword".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "doc"
               subtype.equals("application/pdf".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "pdf"
               subtype.equals("application/wadoc".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "wadoc"
               subtype.equals("application/uim".split("/").getOrNull(1) ?: "", ignoreCase = true) -> "uim"
               else -> null
            }
         } else {
            null
         }
         if (extension != null) {
            val file = writeResponseToFile(result, fileName(note.title, "", extension))
            if (file != null) {
               try {
                  // A zip is unpacked into the share folder (NoteFileStorage.getShareDir). The archive
                  // is then deleted, and the extracted files are returned in its place.
                  if (extension.contains("zip", true)) {
                     output.addAll(ZipUtils.unzip(file, fileStore.shareDir.absolutePath))
                     // Deleting the archive only after unzip returns keeps the output limited to
                     // the extracted files.
                     ZipUtils.deleteFile(file.path)
                     return output
                  }
                  output.add(file)
                  return output
               } catch (e: Exception) {
                  // A failed unzip or delete is tracked and falls through to the single null
                  // below; a failure while writing the response is outside this try and reaches
                  // the caller.
                  Crashes.trackError(e)
               }
            }
         }
      }
      output.add(null)
      return output
   }

   /**
    * Missing uploads the stored note, Outdated syncs it with the item; UNDEFINED is returned when
    * the note is not found by the item's document id.
    */
   suspend fun resolveCloudStatus(status: SyncStatus, item: Document): RequestState {
      var state = RequestState.UNDEFINED
      if (status is SyncStatus.Missing) {
         val note = getNoteRepository().findNoteById(item.documentId)
         if (note != null) {
            state = addDocumentToCloudOnExport(note)
         }
      } else if (status is SyncStatus.Outdated) {
         val note = getNoteRepository().findNoteById(item.documentId)
         if (note != null) {
            // The callback writes its verdict into this ref during the sync call, so the state is
            // read only after syncNote returns and stays UNDEFINED unless the callback sets it.
            val result = Ref.ObjectRef<RequestState>().apply { element = state }
            syncNote(note, ConflictCheckCallback(result), item = item)
            state = result.element
         }
      } else {
         // Any other status needs no action, so it counts as success.
         state = RequestState.SUCCESS
      }
      return state
   }

   /**
    * Outdated downloads the cloud item over the local copy, Deleted uploads the stored note again,
    * and Conflict is handed back to the caller.
    */
   suspend fun resolveSyncStatus(status: SyncStatus, note: Note, item: Document): RequestState {
      var state = RequestState.UNDEFINED
      if (status is SyncStatus.Outdated) {
         applyLocalChanges(item, null)
         state = RequestState.SUCCESS
      } else if (status is SyncStatus.Deleted) {
         // The stored copy is used rather than the passed note; if it is not found, the state
         // stays UNDEFINED.
         val savedNote = getNoteRepository().getNoteById(note.id)
         if (savedNote != null) {
            // The cloud copy is gone, so the note is uploaded again as a new document.
            savedNote.cloudId = null
            notesRepository.saveNote(savedNote, false)
            state = addDocumentToCloudOnExport(savedNote)
         }
      } else if (status is SyncStatus.Conflict) {
         state = RequestState.CONFLICT
      } else {
         state = RequestState.SUCCESS
      }
      return state
   }

   /**
    * Exports each note either through the cloud by URL or locally through convert, then reports
    * exactly one outcome to the listener.
    */
   suspend fun exportNotes(
      target: List<Note>,
      fileName: (String, String, String) -> String,
      listener: NoteListener<List<File?>>,
      exportType: ExportFormat,
      convert: suspend (RenreriaDocument, String?) -> ExportResult<InputStream>
   ) {
      val output = ArrayList<File?>()
      try {
         // Only the last conflicting note is kept, because each conflict overwrites this value.
         var conflictNote: Note? = null
         for (next in target) {
            // Works on a copy; the local SVG branch below still passes the original note to
            // convertToSvg.
            val note = NoteUtils.copyNote(next)
            val allPages = hasAllPages(note)
            if (exportType is ExportFormat.SvgFormat) {
               if (allPages) {
                  requestFileExportByUrl(note, output, { exportDocumentFormats(note, fileName) }, { conflictNote = note })
               } else {
                  val document = RenreriaDocumentConverter.createDocumentFromNote(note)
                  output.addAll(convertToSvg(document, next, fileName, convert))
               }
            } else if (exportType is ExportFormat.PdfFormat) {
               if (allPages) {
                  requestFileExportByUrl(note, output, { exportPdf(note, fileName) }, { conflictNote = note })
               } else {
                  val document = RenreriaDocumentConverter.createDocumentFromNote(note)
                  output.addAll(convertToPdf(document, note, fileName, convert))
               }
            } else if (exportType is ExportFormat.PptxFormat) {
               if (allPages) {
                  requestFileExportByUrl(note, output, { exportPptx(note, fileName) }, { conflictNote = note })
               } else {
                  val document = RenreriaDocumentConverter.createDocumentFromNote(note)
                  output.addAll(convertToPptx(document, note, fileName, convert))
               }
            }
         }
         // A conflict wins over failures: the listener gets the note even when other files are
         // null.
         val conflict = conflictNote
         if (conflict != null) {
            listener.onNote(conflict)
            return
         }
         // Any null entry, from a missing id, a failed conversion or an UNDEFINED cloud state,
         // cancels the whole export; an empty target list reports an empty result.
         if (output.contains(null)) {
            listener.onExportState(ExportState.Cancelled.INSTANCE)
            return
         }
         listener.onResult(output)
      } catch (e: MessageException) {
         Crashes.trackError(e)
         listener.onExportState(ExportState.Cancelled.INSTANCE)
      } catch (e: OutOfMemoryError) {
         Crashes.trackError(e)
         listener.onExportState(ExportState.Cancelled.INSTANCE)
      }
   }

   suspend fun recognizeSemantics(note: Note, inkModel: InkModel, pageIndex: Int, listener: ResultListener<List<SemanticEntity>>) {
      try {
         val languageCode = note.languageCode
         // Baidu is chosen only when isChineseLocale holds; every other language uses TextRazor.
         val result = if (isChineseLocale(languageCode)) {
            getNimbusClient().enrichInkModelWithSemantic(inkModel, TextProvider.BaiduProvider.INSTANCE, languageCode)
         } else {
            getNimbusClient().enrichInkModelWithSemantic(inkModel, TextProvider.TextRazorProvider.INSTANCE, languageCode)
         }
         // A missing page or page URI gives a null URI, so the enriched model is not saved, though
         // entities are still extracted.
         handleSemanticResult(result, note.getPage(pageIndex)?.inkModelUri, languageCode, listener)
      } catch (e: UnknownException) {
         Crashes.trackError(e)
         listener.onExportState(ExportState.Cancelled.INSTANCE)
      } catch (e: AuthException) {
         Crashes.trackError(e)
         listener.onExportState(ExportState.Unauthorized.INSTANCE)
      }
   }

   /**
    * Copies sync fields from the stored note into the passed instance; when the note is not
    * stored, cloudId becomes null and isModified becomes true.
    */
   fun syncCloudMetadata(note: Note) {
      val loadedNote = getNoteRepository().getNoteById(note.id)
      note.cloudId = loadedNote?.cloudId
      note.isModified = loadedNote?.isModified ?: true
   }

   /**
    * Writes only on Success and returns null for every failure kind; an existing file at the path
    * is overwritten.
    */
   private fun writeStreamToFile(result: ExportResult<InputStream>, path: String): File? {
      var file: File? = null
      if (result is ExportResult.Success) {
         file = File(path)
         FileOutputStream(file).use { stream ->
            result.value.copyTo(stream)
         }
      }
      return file
   }

   /**
    * Same as writeStreamToFile, but reads the bytes from the response body's stream.
    */
   private fun writeResponseToFile(result: ExportResult<ResponseBody>, path: String): File? {
      var file: File? = null
      if (result is ExportResult.Success) {
         file = File(path)
         FileOutputStream(file).use { stream ->
            result.value.byteStream().copyTo(stream)
         }
      }
      return file
   }

   /**
    * The model is saved before the semantic entities are extracted, so the page file holds the
    * enriched model even if extraction later fails.
    */
   suspend fun handleSemanticResult(result: ExportResult<InkModel>, inkModelUri: String?, languageCode: String?, listener: ResultListener<List<SemanticEntity>>) {
      when (result) {
         is ExportResult.Success -> {
            val inkModel = result.value
            if (inkModelUri != null) {
               InkDocumentHelper.saveModel(inkModel, inkModelUri)
            }
            extractSemanticFromInkModel(result.value, languageCode, listener)
         }
         is ExportResult.Failure -> listener.onExportState(ExportState.Failure(result.error))
         is ExportResult.NetworkFailure -> listener.onExportState(ExportState.Pending.INSTANCE)
         is ExportResult.ExceptionFailure -> listener.onExportState(ExportState.Cancelled.INSTANCE)
      }
   }

   /**
    * Returns false when any step is missing: no connectivity service, no active network or no
    * capabilities.
    */
   fun hasInternet(): Boolean {
      return (context.getSystemService(Context.CONNECTIVITY_SERVICE)?.let { connectivityService ->
         (connectivityService as ConnectivityManager).activeNetwork?.let { activeNetwork ->
            connectivityService.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
               networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } ?: false
         } ?: false
      } ?: false)
   }

   /**
    * Converts notes locally, with no network call, and reports one file per note in the same
    * order.
    */
   suspend fun exportNotesToFiles(target: List<Note>, fileName: (String) -> String, listener: ResultListener<List<File?>>) {
      val output = target.map { note ->
         val document = RenreriaDocumentConverter.createDocumentFromNote(note)
         val path = fileName(note.title)
         // Wrapping the encoded bytes in Success lets the shared stream writer be reused; it
         // always writes here.
         val result: ExportResult<InputStream> = ExportResult.Success(ByteArrayInputStream(InkDocumentHelper.encodeDocument(document)))
         writeStreamToFile(result, path)
      }
      listener.onResult(output)
   }

   suspend fun recognizeNote(note: Note, locale: String?, flatten: Boolean, listener: ResultListener<List<Note>>) {
      // When offline, the request is not queued; the listener is told Pending right away.
      if (!hasInternet()) {
         listener.onExportState(ExportState.Pending.INSTANCE)
         return
      }
      // When flatten is set, images are left out of the document sent for recognition.
      val document = RenreriaDocumentConverter.createDocumentFromNote(note, skipImages = flatten)
      // A queued block runs later on the drain loop's IO coroutine, so the listener may then be
      // called from that thread.
      runOrQueue { recognizeDocument(document, locale, listener) }
   }

   /**
    * First makes sure the note's document is in the cloud, then runs export only on SUCCESS;
    * CONFLICT adds nothing, and any other state adds one null.
    */
   suspend fun requestFileExportByUrl(note: Note, files: MutableList<File?>, export: suspend () -> List<File?>, onConflict: () -> Unit) {
      // The SupervisorJob keeps this call from being tied to the caller's job, while the caller
      // still waits for its result.
      val state = withContext(Dispatchers.IO + SupervisorJob()) {
         addDocumentToCloudOnExport(note)
      }
      when (state) {
         RequestState.SUCCESS -> files.addAll(export())
         RequestState.CONFLICT -> onConflict()
         else -> files.add(null)
      }
   }

   /**
    * Both checks must hold: the cloud client's country equals "cn" ignoring case and the locale is
    * exactly "zh_CN"; a null client gives false.
    */
   fun isChineseLocale(locale: String?): Boolean = sessionManager.cloudClient?.country.equals("cn", false) && locale == "zh_CN"

   // Queues the block while a recognition request is still enqueued.
   suspend fun runOrQueue(block: suspend () -> Unit) {
      // While a recognition work is enqueued or running, the block is stored and this call returns
      // without waiting for it to run.
      if (hasEnqueuedRequest) {
         pendingRequests.add(block)
         return
      }
      block()
   }

   /**
    * Uploads the file through an AddDocumentContinuation on the repository's document exchange
    * client.
    */
   suspend fun uploadFile(file: File) = NimbusBaseClient.submitRequest(AddDocumentContinuation(file, documentRepository.documentExchangeClient))

   suspend fun uploadBytes(bytes: ByteArray) = NimbusBaseClient.submitRequest {
      val client = documentRepository.documentExchangeClient
      // Creates a document named "renreria_document" in the client's container, with the bytes
      // sent as an application/octet-stream body.
      client.storageApi.createDocument(client.containerName, "renreria_document", bytes.toRequestBody("application/octet-stream".toMediaType()))
   }

   /**
    * Adds the document storage link to the cloud once a note has been exported.
    */
   suspend fun addDocumentToCloudOnExport(note: Note): RequestState {
      // Uses the same ref pattern as resolveCloudStatus: the state is whatever
      // ConflictCheckCallback stored during addDocument, or UNDEFINED.
      var state = RequestState.UNDEFINED
      val result = Ref.ObjectRef<RequestState>().apply { element = state }
      getSyncManager().addDocument(note, ConflictCheckCallback(result))
      state = result.element
      return state
   }

   /**
    * watchId is a start time in milliseconds, and polling gives up once 180000 ms, that is 3
    * minutes, have passed since it.
    */
   suspend fun checkNoteSyncBeforeExport(note: Note, watchId: Long): Boolean {
      if (System.currentTimeMillis() - watchId >= 180000L) {
         return false
      }
      // Returns false at once when neither the note id nor its cloud id is among the ones being
      // synced.
      if (!CloudSyncManager.syncingNoteIds.contains(note.id) && !CloudSyncManager.syncingCloudIds.contains(note.cloudId)) {
         return false
      }
      // The note is still syncing, so wait and check again.
      delay(300L)
      // Each recursive call polls again every 300 ms, so up to about 600 checks fit in the window,
      // and the outer call returns true whatever the inner result is.
      checkNoteSyncBeforeExport(note, watchId)
      return true
   }

   /**
    * Downloads the cloud item into local storage through the sync manager; options are passed
    * through unchanged and may be null.
    */
   suspend fun applyLocalChanges(item: Document, options: Set<ConflictDownloadListener>?) {
      getSyncManager().downloadDocument(item, documentRepository, context, options)
   }

   /**
    * Schedules a text recognition job that starts after a 10-second delay and tracks its state
    * through hasEnqueuedRequest.
    */
   fun enqueueRecognitionWork(inputData: Data, replace: Boolean): NoteListHolder {
      val builder = OneTimeWorkRequest.Builder(TextRecognitionWorker::class.java)
         .setInputData(inputData)
         .setInitialDelay(10000L, TimeUnit.MILLISECONDS)
      if (replace) {
         builder.setConstraints(syncConstraints)
      }
      val request = builder.build()
      workManager.enqueue(request)
      // observeForever must be called on the main thread, so this method has to be called from it.
      val data = workManager.getWorkInfoByIdLiveData(request.id)
      // ENQUEUED and RUNNING set the flag, since another recognition work that ends meanwhile
      // clears it, and a block queued while this work runs must wait for its result. Only
      // SUCCEEDED, FAILED or CANCELLED clear it and remove the observer. Blocked leaves it unchanged.
      data.observeForever(object : Observer<WorkInfo> { override fun onChanged(workInfo: WorkInfo) {
         val state = workInfo.state
         if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
            hasEnqueuedRequest = true
         } else if (state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED) {
            hasEnqueuedRequest = false
            // Removing the observer on a final state ensures the work's LiveData is not observed
            // forever.
            data.removeObserver(this)
         }
      } })
      return NoteListHolder(data)
   }

   /**
    * Converts page by page, so each page gets its own SVG file.
    */
   suspend fun convertToSvg(
      document: RenreriaDocument,
      note: Note,
      fileName: (String, String, String) -> String,
      convert: suspend (RenreriaDocument, String?) -> ExportResult<InputStream>
   ): ArrayList<File?> {
      val output = ArrayList<File?>()
      var failed = false
      document.pages.forEachIndexed { index, page ->
         // Stops converting further pages after the first failure.
         if (!failed) {
            // Page numbers start at 1 and are used only for notes with more than one page; a
            // 3-page note gives suffixes "1", "2" and "3", while a single page gives "".
            val suffix = if (note.pages.size > 1) (index + 1).toString() else ""
            val pageDocument = RenreriaDocumentConverter.createDocumentFromNote(note, listOf(page.id))
            val result = convert(pageDocument, page.id)
            // A failed page adds null and later pages are skipped, so a failure on page 2 of 3
            // gives [file, null].
            output.add(writeStreamToFile(result, fileName(note.title, suffix, "svg")))
            if (result !is ExportResult.Success) {
               failed = true
            }
         }
      }
      return output
   }

   /**
    * Converts the whole document in one call, passing a null page id, and returns a single file or
    * null.
    */
   suspend fun convertToPdf(
      document: RenreriaDocument,
      note: Note,
      fileName: (String, String, String) -> String,
      convert: suspend (RenreriaDocument, String?) -> ExportResult<InputStream>
   ): ArrayList<File?> {
      val output = ArrayList<File?>()
      val result = convert(document, null)
      output.add(writeStreamToFile(result, fileName(note.title, "", "pdf")))
      return output
   }

   /**
    * Same as convertToPdf, but named with the pptx extension.
    */
   suspend fun convertToPptx(
      document: RenreriaDocument,
      note: Note,
      fileName: (String, String, String) -> String,
      convert: suspend (RenreriaDocument, String?) -> ExportResult<InputStream>
   ): ArrayList<File?> {
      val output = ArrayList<File?>()
      val result = convert(document, null)
      output.add(writeStreamToFile(result, fileName(note.title, "", "pptx")))
      return output
   }

   /**
    * Turns the enriched model into entities; the Chinese path keeps server entities with an
    * abstract, and the other path looks up Wikipedia titles.
    */
   suspend fun extractSemanticFromInkModel(inkModel: InkModel, locale: String?, listener: ResultListener<List<SemanticEntity>>) {
      try {
         var entities: List<SemanticEntity>? = null
         val allEntities = InkDocumentHelper.buildSemanticEntities(inkModel)
         if (isChineseLocale(locale)) {
            if (allEntities != null) {
               // Entities without an abstract are dropped, and the rest are marked as coming from
               // Baidu.
               val withAbstract = allEntities.filter { it.abstract != null }
               for (entity in withAbstract) {
                  entity.isFromBaidu = true
               }
               entities = withAbstract
            }
         } else if (allEntities != null) {
            // A missing locale defaults to en_US for the title lookup.
            entities = RequestWikiTitles(wikiRepository, locale ?: "en_US", allEntities).requestWikiTitles()
         }
         // When no entities were built, the listener gets an empty list instead of null.
         listener.onResult(entities ?: emptyList())
      } catch (e: Throwable) {
         // Every throwable, errors included, is tracked and reported as Pending instead of
         // reaching the caller.
         Crashes.trackError(e)
         listener.onExportState(ExportState.Pending.INSTANCE)
      }
   }

   fun getSyncManager(): CloudSyncManager = lazySyncManager.value

   /**
    * Requests the session for the cloud id and returns its value only on Result.Success, so every
    * other result gives null.
    */
   suspend fun getDocument(cloudId: String): DocumentOpc? {
      val result = documentRepository.requestSession(cloudId, false)
      return if (result is Result.Success) result.value else null
   }

   fun getNimbusClient(): NimbusExport = lazyExport.value

   fun getNoteRepository(): NotesRepository = notesRepository
}

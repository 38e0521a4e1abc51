package document.exchange

import api.ApiService
import api.FileApi
import app.documents.Action
import app.documents.Document
import app.documents.DocumentInfo
import app.documents.Operation
import app.result.Result
import document.model.SyncDownloadModel
import http.TextSourcePair
import java.util.concurrent.TimeUnit
import api.ApiClient
import api.NimbusBaseClient
import auth2.ClientHolder
import okhttp3.OkHttpClient

/**
 * Client for exchanging documents with the storage service.
 *
 * @param httpClient passed on when creating the storage service
 */
class DocumentExchangeClient internal constructor(httpClient: TextSourcePair) : NimbusBaseClient(null) {

    private val lazyState = lazy(ConverterFactory.INSTANCE)
    val containerName = "renreria_notes"
    val storageApi = request("storage/", ApiService::class.java, httpClient)
    /**
     * Built on its own OkHttpClient, not the httpClient above. callTimeout bounds the whole call,
     * connect included, so 10 s is the effective limit.
     */
    val cloudApi = ApiClient.createService(
        "https://cloud.vendor.example/",
        "storage/",
        OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(10, TimeUnit.SECONDS)
            .let { ClientHolder.withServerSetting(it) }
            .build(),
        FileApi::class.java
    )
    /**
     * Matches on operation and documentId only, so Start and Stop actions with the same pair count
     * as duplicates.
     */
    private fun isDuplicateConflict(conflict: Pair<Action, Document>, allConflicts: ArrayList<Pair<Action, Document>>): Boolean {
        return allConflicts.any { it.first.operation == conflict.first.operation && it.second.documentId == conflict.second.documentId }
    }

    private fun createConflict(operation: Operation, document: Document): Pair<Action, Document> {
        // Every conflict built here is a Start action; Stop entries are built inline.
        return Pair(Action.Start(operation), document)
    }

    suspend fun getDocumentPagesUpdates(document: DocumentInfo, versionNumber: Int?, includeAssets: Boolean = false) : Result<SyncDownloadModel>{
        // A null version is sent as an empty string; 7 is sent as "7".
        val versionNumberStr = if (versionNumber == null) "" else "$versionNumber"
        val response = submitRequest { storageApi.getDocumentChanges(document.documentId, versionNumberStr) }
        return when {
            includeAssets && response is Result.Success -> {
                // Without assets the page response is returned as is, with assetsBinaries left
                // unset.
                val assets = response.value.assets ?: return response
                // download binaries
                val assetsContent = HashMap<String, ByteArray>()
                assets.forEach { (s, url) ->
                    if (!assetsContent.containsKey(s)) {
                        // Downloads run one by one outside submitRequest, so a failed one throws
                        // instead of becoming a Result; use closes each response.
                        cloudApi.downloadFile(url).use {
                            val content = it.bytes()
                            assetsContent[s] = content
                        }
                    }
                }
                // Binaries are attached to the same Success value that is returned.
                response.value.assetsBinaries = assetsContent
                response
            }
            else -> response
        }
    }

    /**
     * Method is responsible in comparing the given documents with what's available on the server.
     * 1. For every server document we look for the client document with the same id
     *    1.1 if there is none, the server document has to be added
     *    1.2 if the versions differ, the document is marked as renamed when the client
     *        document was modified, otherwise as deleted
     * 2. For every client document we look for the server document with the same id
     *    2.1 documents without an id have to be added
     *    2.2 documents missing on the server are marked as moved
     *    2.3 modified documents are marked as renamed when the versions differ
     * @param documents the list we created on the client
     * @return The action to be done in our list of documents, paired with the document
     */
    suspend fun synchronize(documents: List<Document>): Result<List<Pair<Action, Document>>> {
        // retrieve data from server

        return when (val response = submitRequest { storageApi.getDocuments(containerName, false) }) {
            is Result.Success -> {
                // delete ends up holding the server-side pass first and the client-side pass after
                // it, and callers receive that order.
                val delete = ArrayList<Pair<Action, Document>>()
                val add = ArrayList<Pair<Action, Document>>()
                val serverDocuments = response.value
                serverDocuments.forEach { serverDocument ->
                    val clientDocument = documents.firstOrNull { it.documentId == serverDocument.documentId }
                    // do client and server documents have the same version?
                    val equalVersions = serverDocument.versionNumber == clientDocument?.versionNumber
                    if (!equalVersions) {
                        when {
                            clientDocument == null -> {
                                val conflict = createConflict(Operation.Add.INSTANCE, serverDocument)
                                add.add(conflict)
                            }
                            // modified is a string, so only the exact text "true" counts as
                            // modified.
                            clientDocument.modified == true.toString() -> {
                                val conflict = createConflict(Operation.Rename.INSTANCE, serverDocument)
                                // At this point add holds only server-pass entries, so duplicates
                                // are checked among those.
                                if (!isDuplicateConflict(conflict, add)) {
                                    add.add(conflict)
                                }
                            }
                            else -> {
                                val conflict = createConflict(Operation.Delete.INSTANCE, serverDocument)
                                add.add(conflict)
                            }
                        }
                    }
                }
                // Moving the server-pass results out and clearing add makes the later duplicate
                // check see client-pass entries only.
                delete.addAll(add)
                add.clear()

                // go through local documents comparing with the server
                // if it finds one item not available on the server then it is marked as moved
                // if it finds it on the two sides, only locally modified documents are compared
                documents.forEach { clientDocument ->
                    when {
                        // Documents with no id yet get Stop(Add) and are never looked up on the
                        // server.
                        clientDocument.documentId.isEmpty() -> add.add(Pair(Action.Stop(Operation.Add.INSTANCE), clientDocument))
                        else -> {
                            val serverDocument = serverDocuments.firstOrNull { serverDocument -> clientDocument.documentId == serverDocument.documentId }
                            when {
                                serverDocument == null -> {
                                    when {
                                        clientDocument.documentId.isNotEmpty() -> {
                                            val conflict = createConflict(Operation.Move.INSTANCE, clientDocument)
                                            add.add(conflict)
                                        }
                                        else -> {
                                            add.add(Pair(Action.Stop(Operation.Add.INSTANCE), clientDocument))
                                        }

                                    }
                                }
                                // Unmodified documents found on the server produce no entry.
                                clientDocument.modified == true.toString() -> {
                                    // This writes into the caller's Document object.
                                    clientDocument.canSyncByPages = serverDocument.canSyncByPages
                                    // Same version while modified yields Stop(Delete); differing
                                    // versions yield a Rename conflict.
                                    if (clientDocument.versionNumber == serverDocument.versionNumber) {
                                        add.add(Pair(Action.Stop(Operation.Delete.INSTANCE), clientDocument))
                                    } else {
                                        val conflict = createConflict(Operation.Rename.INSTANCE, clientDocument)
                                        if (!isDuplicateConflict(conflict, add)) {
                                            add.add(conflict)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // add remaining operations
                delete.addAll(add)
                // return newly created list
                Result.Success(delete)
            }
            is Result.LibraryError -> Result.LibraryError(response.exception)
            is Result.UnknownHostError -> Result.UnknownHostError(response.exception)
            is Result.ExceptionError -> Result.ExceptionError(response.exception)
        }
    }
}

/*
 * Offers Continuation-based calls for documents and directories over two exchange clients built
 * from the same TextSourcePair. Six calls wrap their arguments in a request object and pass it,
 * with the caller's continuation, to the inherited submitRequest, returning what it returns.
 * updateItem instead calls the document client's getDocumentPagesUpdates directly. createDocument
 * talks to directoryExchangeClient; every other call goes to documentExchangeClient.
 */
package app.repository;

import api.NimbusBaseClient;

import session.SessionApi;

import http.TextSourcePair;

import document.exchange.DirectoryExchangeClient;
import document.exchange.DocumentExchangeClient;
import document.exchange.GetAllDocumentsContinuation;
import document.exchange.GetDocumentContinuation;
import document.exchange.GetDocumentFileContinuation;
import document.exchange.UpdateDirectoryCoroutine;
import document.exchange.UpdateDocumentContinuation;
import document.exchange.UpdateDocumentFileContinuation;

import app.documents.Directory;
import app.documents.Document;
import app.documents.DirectoryInfo;
import app.documents.DocumentInfo;
import app.documents.DocumentOpc;

import app.result.Result;

import app.response.DocumentUploadResponse;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import document.model.SyncDownloadModel;

public final class DocumentRepository extends NimbusBaseClient implements SessionApi {
    public final DocumentExchangeClient documentExchangeClient;
    public final DirectoryExchangeClient directoryExchangeClient;

    public DocumentRepository(TextSourcePair textSourcePair) {
        super(null);
        DocumentExchangeClient documentExchangeClient = new DocumentExchangeClient(textSourcePair);
        this.documentExchangeClient = documentExchangeClient;
        DirectoryExchangeClient directoryExchangeClient = new DirectoryExchangeClient(textSourcePair);
        this.directoryExchangeClient = directoryExchangeClient;
    }

    @Override // session.SessionApi
    public final Object requestSession(String str, boolean z, Continuation<? super Result<DocumentOpc>> continuation) {
        return submitRequest(new GetDocumentContinuation(documentExchangeClient, str, z), continuation);
    }

    public final Object listDocuments(boolean z, Continuation<? super Result<? extends List<? extends Document>>> continuation) {
        return submitRequest(new GetAllDocumentsContinuation(documentExchangeClient, z), continuation);
    }

    public final Object openStream(String str, Continuation<? super Result<? extends InputStream>> continuation) {
        return submitRequest(new GetDocumentFileContinuation(documentExchangeClient, str), continuation);
    }

    /**
     * Bypasses submitRequest: the document client's own result is returned as is.
     */
    public final Object updateItem(DocumentInfo documentItem, Integer num, boolean z, Continuation<? super Result<SyncDownloadModel>> continuationImpl) {
        return this.documentExchangeClient.getDocumentPagesUpdates(documentItem, num, z, continuationImpl);
    }

    /**
     * Sends the directory's id, its label (an empty string when null), its favourite flag (may be
     * null) and its document ids to directoryExchangeClient through UpdateDirectoryCoroutine.
     */
    public final Object createDocument(Directory directory, Continuation<? super Result<DirectoryInfo>> continuationImpl) {
        String id = directory.getId();
        String label = directory.getLabel();
        if (label == null) {
            label = "";
        }
        Boolean favourite = directory.getFavourite();
        Iterable<Document> documents = directory.getDocuments();
        List list = null;
        // Only document ids are sent, in iteration order. When documents is null, EmptyList.INSTANCE
        // is sent instead.
        if (documents != null) {
            // Preallocates to the collection's size, or to 10 when documents is not a Collection.
            List<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
            for (Document documentId : documents) {
                arrayList.add(documentId.getDocumentId());
            }
            list = arrayList;
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return submitRequest(new UpdateDirectoryCoroutine(label, favourite, list, directoryExchangeClient, id), continuationImpl);
    }

    /**
     * Same request shape as uploadBytes, with the payload given as a File instead of a byte array.
     */
    public final Object uploadFile(String str, int i, File file, boolean z, Continuation<? super Result<DocumentUploadResponse>> continuation) {
        return submitRequest(new UpdateDocumentFileContinuation(file, documentExchangeClient, str, i, z), continuation);
    }

    public final Object uploadBytes(String str, int i, byte[] bArr, boolean z, Continuation<? super Result<DocumentUploadResponse>> continuation) {
        return submitRequest(new UpdateDocumentContinuation(bArr, documentExchangeClient, str, i, z), continuation);
    }
}

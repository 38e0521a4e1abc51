/*
 * Declares the document and directory endpoints for Retrofit, which builds each request from the
 * annotations relative to its base URL. Each method ends with a Continuation and returns Object,
 * the form Kotlin suspend functions take, so a caller suspends until the reply is converted into
 * the type the Continuation names. The delete calls resolve to Unit, and page updates go out as
 * multipart.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.documents.Directory;
import app.documents.Document;
import app.documents.DocumentOpc;
import app.response.CommonDirectoryResponse;
import app.response.DocumentUploadResponse;
import data.directory.AddDirectoryRequest;
import data.directory.UpdateDirectoryRequest;
import document.model.PageUpdateResponseModel;
import document.model.SyncDownloadModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

public interface ApiService {
    /**
     * The caller builds and encodes the body itself; applicationName and format travel only as
     * query parameters.
     */
    @POST("document")
    Object createDocument(
            @Query("applicationName") String applicationName,
            @Query("format") String format,
            @Body RequestBody documentRequest,
            Continuation<? super DocumentUploadResponse> continuation);

    @GET("document")
    Object getDocuments(
            @Query("applicationName") String applicationName,
            @Query("deleted") Boolean deleted,
            Continuation<? super List<Document>> continuation);

    @GET("directory/{directoryId}")
    Object getDirectory(
            @Path("directoryId") String directoryId,
            @Query("applicationName") String applicationName,
            Continuation<? super Directory> continuation);

    /**
     * Creation uses PUT on the collection path, with legacyId sent as a query parameter beside the
     * request object.
     */
    @PUT("directory")
    Object createDirectory(
            @Query("applicationName") String applicationName,
            @Query("legacyId") String legacyId,
            @Body AddDirectoryRequest directoryRequest,
            Continuation<? super CommonDirectoryResponse> continuation);

    @PATCH("directory/{directoryId}")
    Object updateDirectory(
            @Path("directoryId") String directoryId,
            @Query("applicationName") String applicationName,
            @Body UpdateDirectoryRequest directoryRequest,
            Continuation<? super CommonDirectoryResponse> continuation);

    @DELETE("directory/{directoryId}")
    Object deleteDirectory(
            @Path("directoryId") String directoryId,
            @Query("applicationName") String applicationName,
            Continuation<? super Unit> continuation);

    @GET("document/{documentId}/opc")
    Object getDocumentOpc(
            @Path("documentId") String documentId,
            @Query("deleted") Boolean deleted,
            Continuation<? super DocumentOpc> continuation);

    @DELETE("document/{documentId}")
    Object deleteDocument(
            @Path("documentId") String documentId,
            Continuation<? super Unit> continuation);

    /**
     * versionNumber is a primitive int, so it is always sent, while a null force is dropped from
     * the URL.
     */
    @PUT("document/{documentId}/opc")
    Object updateDocumentOpc(
            @Path("documentId") String documentId,
            @Query("versionNumber") int version,
            @Query("force") Boolean force,
            @Body RequestBody documentBody,
            Continuation<? super DocumentUploadResponse> continuation);

    @Multipart
    @PATCH("page-update/update")
    Object updatePages(
            @Part MultipartBody.Part pageUpdateParts,
            @Part List<MultipartBody.Part> pageUpdateBinaries,
            Continuation<? super PageUpdateResponseModel> continuation);

    /**
     * afterDocVersion is a String path segment, so callers must format the version number
     * themselves.
     */
    @GET("page-update/document/{documentId}/changes/{afterDocVersion}")
    Object getDocumentChanges(
            @Path("documentId") String documentId,
            @Path("afterDocVersion") String afterDocVersion,
            Continuation<? super SyncDownloadModel> continuation
    );
}

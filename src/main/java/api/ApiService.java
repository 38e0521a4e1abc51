package api;

import kotlin.coroutines.d_2;

import pj.f_2;
import pj.l_2;
import pj.n_2;
import pj.o_2;
import pj.p_2;
import pj.q_2;
import pj.s_2;
import pj.t_2;

import app.documents.Directory;
import app.documents.Document;
import app.documents.DocumentOpc;
import app.response.CommonDirectoryResponse;
import app.response.DocumentUploadResponse;
import data.directory.AddDirectoryRequest;
import data.directory.UpdateDirectoryRequest;
import document.model.PageUpdateResponseModel;
import document.model.SyncDownloadModel;

import ff.k_2;

import app.net.tls2.b0_2;
import app.net.tls2.u_2;

import java.util.List;

/**
 * Path placeholders such as {directoryId} and the name on the matching parameter annotation are
 * the same string; rename both together.
 */
public interface ApiService {
    @o_2("document")
    Object createDocument(
            @t_2("applicationName") String applicationName,
            @t_2("format") String format,
            @pj.a_2 b0_2 documentRequest,
            d_2<? super DocumentUploadResponse> continuation);

    /**
     * deleted is a boxed Boolean, so callers may pass null; the same holds for force and deleted
     * further down.
     */
    @f_2("document")
    Object getDocuments(
            @t_2("applicationName") String applicationName,
            @t_2("deleted") Boolean deleted,
            d_2<? super List<Document>> continuation);

    @f_2("directory/{directoryId}")
    Object getDirectory(
            @s_2("directoryId") String directoryId,
            @t_2("applicationName") String applicationName,
            d_2<? super Directory> continuation);

    @p_2("directory")
    Object createDirectory(
            @t_2("applicationName") String applicationName,
            @t_2("legacyId") String legacyId,
            @pj.a_2 AddDirectoryRequest directoryRequest,
            d_2<? super CommonDirectoryResponse> continuation);

    @n_2("directory/{directoryId}")
    Object updateDirectory(
            @s_2("directoryId") String directoryId,
            @t_2("applicationName") String applicationName,
            @pj.a_2 UpdateDirectoryRequest directoryRequest,
            d_2<? super CommonDirectoryResponse> continuation);

    @pj.b_2("directory/{directoryId}")
    Object deleteDirectory(
            @s_2("directoryId") String directoryId,
            @t_2("applicationName") String applicationName,
            d_2<? super k_2> continuation);

    @f_2("document/{documentId}/opc")
    Object getDocumentOpc(
            @s_2("documentId") String documentId,
            @t_2("deleted") Boolean deleted,
            d_2<? super DocumentOpc> continuation);

    /**
     * Unlike the directory calls, deleting a document takes no applicationName.
     */
    @pj.b_2("document/{documentId}")
    Object deleteDocument(
            @s_2("documentId") String documentId,
            d_2<? super k_2> continuation);

    /**
     * Here the version is an int, whereas getDocumentChanges takes afterDocVersion as a String.
     */
    @p_2("document/{documentId}/opc")
    Object updateDocumentOpc(
            @s_2("documentId") String documentId,
            @t_2("versionNumber") int version,
            @t_2("force") Boolean force,
            @pj.a_2 b0_2 documentBody,
            d_2<? super DocumentUploadResponse> continuation);

    /**
     * Takes one part plus a list of binary parts; the list may hold any number of entries.
     */
    @l_2
    @n_2("page-update/update")
    Object updatePages(
            @q_2 u_2.c pageUpdateParts,
            @q_2 List<u_2.c> pageUpdateBinaries,
            d_2<? super PageUpdateResponseModel> continuation);

    @f_2("page-update/document/{documentId}/changes/{afterDocVersion}")
    Object getDocumentChanges(
            @s_2("documentId") String documentId,
            @s_2("afterDocVersion") String afterDocVersion,
            d_2<? super SyncDownloadModel> continuation
    );
}

/*
 * Wraps remote export and enrichment requests in suspend functions. Each one builds a request
 * object, sends it through NimbusBaseClient.submitRequest and maps the Result into an
 * ExportResult. All calls share three service handles built from the same TextSourcePair.
 * Documents are encoded with InkDocumentHelper and ink models are serialized with ViewFinder
 * before sending. A reply comes back as a raw ResponseBody, a byte stream or a decoded model.
 * Every method uses the same failure mapping: HTTP errors go through toExportError, an unknown
 * host becomes NetworkFailure and other exceptions become ExceptionFailure.
 */
package pa

import api.NimbusBaseClient
import app.ink.InkDocumentHelper
import com.google.gson.Gson
import com.renreria.document.RenreriaDocument
import com.renreria.document.RenreriaDocumentCodec
import com.renreria.document.models.InkBlock
import app.conversion.ExportConversionService
import app.conversion.ExportPdfByUrl
import app.conversion.ExportPdfBytes
import app.conversion.ExportPptxByUrl
import app.conversion.ExportPptxFile
import app.conversion.ExportSvgByUrl
import app.conversion.ExportSvgBytes
import app.conversion.ExportRenreriaDocumentBytes
import app.errors.AuthException
import app.errors.UnknownException
import export.EnrichRenreriaDocumentWithText
import export.ExportServiceHolder
import export.RenreriaDocumentToText
import export.RenreriaDocumentsToTextByUrl
import http.TextSourcePair
import ink.model2.InkModel
import export2.BrushPresets
import export2.ExportError
import export2.ExportFormat
import export2.ExportResult
import export2.Quality
import export2.SegmentKind
import export2.TextKind
import export2.TextProvider
import okhttp3.ResponseBody
import app.result.Result
import retrofit2.HttpException
import app.semantic.EnrichUimCoroutine
import app.semantic.EnrichmentApiFactory
import app.uim.decode.ViewFinder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

class NimbusExport(config: TextSourcePair) {

    /**
     * Conversion service used by the PDF, SVG, PPTX and image exports. The by-URL methods refer to
     * it as this.pages because their URL list parameter is also named pages.
     */
    private val pages = ExportConversionService(config)

    /**
     * Text service passed to the text-enrichment and DOC requests. In enrichInkModelWithSemantic a
     * String parameter of the same name hides it, so that method's request gets the String.
     */
    private val text = ExportServiceHolder(config)

    /**
     * Service handle passed to EnrichUimCoroutine; only enrichInkModelWithSemantic uses it.
     */
    private val ink = EnrichmentApiFactory(config)

    /**
     * Leaves the body unread and returns it as-is, so the caller chooses how to consume it. The
     * by-URL DOC, PDF and SVG exports use this mapping.
     */
    private fun Result<ResponseBody>.toExportResultNoDecode(): ExportResult<ResponseBody> = when (this) {
        is Result.Success -> ExportResult.Success(value)
        is Result.LibraryError -> exception.toExportError()
        is Result.UnknownHostError -> ExportResult.NetworkFailure(exception)
        is Result.ExceptionError -> ExportResult.ExceptionFailure(exception)
    }

    /**
     * On success the caller gets the body's byte stream rather than the body itself. The failure
     * branches match toExportResultNoDecode.
     */
    private fun Result<ResponseBody>.toExportResult(): ExportResult<InputStream> = when (this) {
        is Result.Success -> ExportResult.Success(value.byteStream())
        is Result.LibraryError -> exception.toExportError()
        is Result.UnknownHostError -> ExportResult.NetworkFailure(exception)
        is Result.ExceptionError -> ExportResult.ExceptionFailure(exception)
    }

    // A 400 response carries a JSON error body; 401 is an authorisation failure.
    private fun <T> HttpException.toExportError(): ExportResult.Failure<T> = when (code()) {
        // For a 400, Gson parses the error body into ExportError and wraps it in Failure. If there
        // is no response or no error body, the let chain yields null and the elvis below throws
        // UnknownException.
        400 -> response()?.errorBody()?.charStream()?.let {
            val nimbusExportError = Gson().fromJson(it, ExportError::class.java)
            ExportResult.Failure(nimbusExportError)
        }
        // A 401 never becomes a result: AuthException is thrown out of whichever suspend export
        // called this.
        401 -> throw AuthException()
        else -> null
    } ?: throw UnknownException()

    /**
     * Writes the InkModel to an in-memory byte array with ViewFinder, then sends it with the
     * provider name and the given text string. On success it reads the whole reply into memory and
     * parses it back into a new InkModel.
     */
    suspend fun enrichInkModelWithSemantic(
        inkModel: InkModel,
        provider: TextProvider,
        text: String,
    ): ExportResult<InkModel> = NimbusBaseClient.submitRequest(
        EnrichUimCoroutine(
            viewFinder = ByteArrayOutputStream().also { byteOutputStream ->
                ViewFinder.writeInkModel(inkModel, byteOutputStream)
            }.toByteArray(),
            service = ink,
            provider = provider.name,
            text = text
        )
    ).run {
        // Same failure mapping as toExportResult, but the success body is decoded into a model
        // instead of streamed.
        when (this) {
            is Result.Success -> ExportResult.Success(ViewFinder.readInkModel(value.byteStream().readBytes()))
            is Result.LibraryError -> exception.toExportError()
            is Result.UnknownHostError -> ExportResult.NetworkFailure(exception)
            is Result.ExceptionError -> ExportResult.ExceptionFailure(exception)
        }
    }

    /**
     * Here `text` is the ExportServiceHolder property, not a parameter. With no list given, the
     * brush preset names come from BrushPresets.RenreriaBrushes.
     */
    suspend fun enrichRenreriaDocumentWithText(
        document: RenreriaDocument,
        language: String = "en_US",
        textKind: TextKind = TextKind.PlainText.INSTANCE,
        quality: Quality = Quality.NormalQuality.INSTANCE,
        kind: SegmentKind = SegmentKind.Segment03.INSTANCE,
        list: List<String> = BrushPresets.RenreriaBrushes.INSTANCE.brushes
    ): ExportResult<RenreriaDocument> = NimbusBaseClient.submitRequest(
        EnrichRenreriaDocumentWithText(
            InkDocumentHelper.encodeDocument(document), text, language, textKind.name, quality.name, kind, list
        )
    ).run {
        // Decodes the reply stream into a new RenreriaDocument; the one passed in is not changed.
        when (this) {
            is Result.Success -> ExportResult.Success(RenreriaDocumentCodec().decode(value.byteStream()))
            is Result.LibraryError -> exception.toExportError()
            is Result.UnknownHostError -> ExportResult.NetworkFailure(exception)
            is Result.ExceptionError -> ExportResult.ExceptionFailure(exception)
        }
    }

    /**
     * Uploads the file unchanged to the conversion service and returns the PPTX reply as a stream.
     */
    @Suppress("Unused")
    suspend fun exportToPptx(file: File): ExportResult<InputStream> =
        NimbusBaseClient.submitRequest(ExportPptxFile(file, pages))
            .toExportResult()

    /**
     * PDF and SVG send the whole encoded document and ignore pageId; every other format takes the
     * single-page image path. Only the PDF request gets format.variant and only the SVG request
     * gets prettyPrint, so an SVG export with the default sends null.
     */
    suspend fun exportRenreriaDocument(
        document: RenreriaDocument,
        pageId: String?,
        format: ExportFormat,
        prettyPrint: Boolean? = null
    ): ExportResult<InputStream> = when (format) {
        is ExportFormat.PdfFormat ->
            NimbusBaseClient.submitRequest(
                ExportPdfBytes(InkDocumentHelper.encodeDocument(document), pages, format.variant)
            )
        is ExportFormat.SvgFormat ->
            NimbusBaseClient.submitRequest(
                ExportSvgBytes(InkDocumentHelper.encodeDocument(document), pages, prettyPrint)
            )
        else -> exportRenreriaDocumentToImageFormat(document, pageId, format)
    }.toExportResult()

    // Sends the ink model of the first block of the matching page, or no bytes if there is none.
    private suspend fun exportRenreriaDocumentToImageFormat(
        document: RenreriaDocument,
        pageId: String?,
        format: ExportFormat
    ): Result<ResponseBody> =
        NimbusBaseClient.submitRequest(
            ExportRenreriaDocumentBytes(
                pageId?.let {
                    (document.pages.firstOrNull { page -> page.id == pageId }
                        ?.group?.children?.firstOrNull() as? InkBlock)
                        ?.inkModel
                        ?.let { inkModel ->
                            ByteArrayOutputStream().also { byteOutputStream ->
                                ViewFinder.writeInkModel(inkModel, byteOutputStream)
                            }.toByteArray()
                        }
                } ?: byteArrayOf(), pages, format.label
            )
        )

    /**
     * Encodes the whole document and asks the text service for "DOC" output. onlySelectedPage is
     * forwarded for the service to apply; nothing is filtered here.
     */
    suspend fun renreriaDocumentToDoc(
        document: RenreriaDocument,
        language: String,
        textKind: TextKind,
        onlySelectedPage: Boolean
    ): ExportResult<InputStream> =
        NimbusBaseClient.submitRequest(
            RenreriaDocumentToText(
                InkDocumentHelper.encodeDocument(document), text, language,
                textKind.name, "DOC", onlySelectedPage
            )
        ).toExportResult()

    /**
     * Sends page URLs instead of document bytes, so nothing is encoded locally, and the reply body
     * comes back undecoded.
     */
    suspend fun renreriaDocumentsToDocByUrl(
        pages: List<String>,
        language: String,
        textKind: TextKind,
        onlySelectedPage: Boolean,
        textQuality: Quality
    ): ExportResult<ResponseBody> =
        NimbusBaseClient.submitRequest(
            RenreriaDocumentsToTextByUrl(
                text, pages, language,
                textKind.name, "DOC",
                onlySelectedPage, textQuality
            )
        ).toExportResultNoDecode()

    /**
     * Here this.pages is the conversion service and pages is the list of URLs.
     */
    suspend fun renreriaDocumentsToPdfByUrls(
        pages: List<String>,
        textQuality: Quality
    ): ExportResult<ResponseBody> =
        NimbusBaseClient.submitRequest(
            ExportPdfByUrl(this.pages, pages, textQuality)
        ).toExportResultNoDecode()

    /**
     * Unlike the PDF and SVG by-URL exports, this one returns the reply as a byte stream.
     */
    suspend fun renreriaDocumentsToPptxByUrls(
        pages: List<String>,
        textQuality: Quality
    ): ExportResult<InputStream> =
        NimbusBaseClient.submitRequest(
            ExportPptxByUrl(this.pages, pages, textQuality)
        ).toExportResult()

    /**
     * Returns the raw body, like the PDF by-URL export.
     */
    suspend fun renreriaDocumentsToSvgByUrls(
        pages: List<String>,
        textQuality: Quality
    ): ExportResult<ResponseBody> =
        NimbusBaseClient.submitRequest(
            ExportSvgByUrl(this.pages, pages, textQuality)
        ).toExportResultNoDecode()

}

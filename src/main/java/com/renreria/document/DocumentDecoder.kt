/*
 * Reads an OPC package into a RenreriaDocument. Package-level parts come first: extended and core
 * properties through the injected converters, the knowledge-graph and media-constraints parts as
 * raw text, and the package relationships. Each page relationship is then followed to its part,
 * parsed with a Simple XML Persister into PageXml, and turned into a Page whose relations wrap the
 * assets that the page part links to. Pages are finally reordered to follow the order of the page
 * relationships in documentRelations, and the package is closed when decoding ends.
 */
package com.renreria.document

import com.renreria.document.callbacks.DocumentDecoderListener
import com.renreria.document.converters.CorePropertiesConverter
import com.renreria.document.converters.ExtendedPropertiesConverter
import com.renreria.document.converters.GroupBlockConverter
import com.renreria.document.models.CoreProperties
import com.renreria.document.models.ExtendedProperties
import com.renreria.document.models.Page
import com.renreria.document.models.Relationship
import com.renreria.document.models.assets.BinaryAsset
import com.renreria.document.models.assets.ImageAsset
import com.renreria.document.models.assets.InkAsset
import com.renreria.document.modelsxml.PageXml
import com.renreria.document.modelsxml.RelationshipsParent

import java.io.File
import java.io.InputStream
import java.net.URI
import java.util.Locale
import java.util.UUID

import org.apache.poi.openxml4j.exceptions.InvalidOperationException
import org.apache.poi.openxml4j.opc.OPCPackage
import org.apache.poi.openxml4j.opc.PackageAccess
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.openxml4j.opc.PackageRelationship
import org.apache.poi.openxml4j.opc.PackagingURIHelper

import org.simpleframework.xml.core.Persister

/**
 * Holds no state besides the three converters, so one instance can decode several packages in
 * turn.
 */
class DocumentDecoder(
    private val corePropertiesConverter: CorePropertiesConverter,
    private val extendedPropertiesConverter: ExtendedPropertiesConverter,
    private val groupBlockConverter: GroupBlockConverter
) {

    /**
     * OPCPackage.open reads the parts at once; on an InvalidFormatException or runtime failure it
     * closes the package quietly before the exception is rethrown unchanged.
     */
    fun decode(stream: InputStream): RenreriaDocument {
        val mediaPackage = OPCPackage.open(stream)
        return decode(mediaPackage)
    }

    /**
     * Reports the result through the listener instead of returning it. An
     * InvalidOperationException whose message names an existing '/props/core.xml' part is
     * swallowed without any callback, so in that case the listener hears neither success nor
     * failure.
     */
    fun decode(file: File, documentDecoderListener: DocumentDecoderListener) {
        try {
            // The file is opened read-only, and the private decode closes the package.
            decode(OPCPackage.open(file, PackageAccess.READ), documentDecoderListener)
        } catch (ex: Exception) {
            // A duplicate core properties part is not reported as a failure
            if (ex !is InvalidOperationException || ex.message?.contains("A part with the name '/props/core.xml' already exists") != true)
                documentDecoderListener.onDecodeFailure(ex)
        }
    }

    /**
     * The null default lets the stream overload share this path without callbacks.
     * documentRelations must be assigned before sortPages, which reads it to order the pages.
     * Returning from inside use closes the package, and any exception also closes it before
     * propagating.
     */
    private fun decode(arch: OPCPackage, documentDecoderListener: DocumentDecoderListener? = null): RenreriaDocument {
        val document = RenreriaDocument()
        arch.use { mediaPackage ->
            document.extendedProperties = mediaPackage.getExtendedProperties()
            document.coreProperties = mediaPackage.getCoreProperties()
            document.knowledgeGraph = mediaPackage.getKnowledgeGraph()
            document.mediaConstraints = mediaPackage.getMediaConstraints()
            document.documentRelations = mediaPackage.getDocumentRelations()
            mediaPackage.getAllPages(document)
            document.sortPages()
            // The success callback runs while the package is still open.
            documentDecoderListener?.onDecodeSuccess(document)
            return document
        }
    }

    private fun OPCPackage.getAllPages(document: RenreriaDocument) {
        // Only package-level relationships of the page type are followed. One page with a
        // malformed id or a mismatched XML id throws and aborts the whole decode.
        getRelationshipsByType("http://schemas.willdocformat.org/2020/relationships/page").forEach {
            getPageNodeFromPackage(it, document, this)
        }
    }

    private fun OPCPackage.getCoreProperties(): CoreProperties {
        return corePropertiesConverter.decode(this)
    }

    private fun OPCPackage.getDocumentRelations(): List<Relationship> {
        val relationship = RelationshipsParent()
        return relationship.getRelation(this)
    }

    private fun OPCPackage.getExtendedProperties(): ExtendedProperties {
        return extendedPropertiesConverter.decode(this)
    }

    private fun OPCPackage.getKnowledgeGraph(): String {
        val knowledgePartUri = PackagingURIHelper.createPartName(URI("/metadata/knowledge-graph.xml"))
        if (containPart(knowledgePartUri)) {
            val contentPart = getPart(knowledgePartUri)
            return contentPart.inputStream.bufferedReader().use {
                it.readText()
            }
        }
        // A missing part yields an empty string, which matches the default of
        // RenreriaDocument.knowledgeGraph.
        return ""
    }

    private fun OPCPackage.getMediaConstraints(): String {
        val constraintsPartUri = PackagingURIHelper.createPartName(URI("/props/media-constraints.xml"))
        if (containPart(constraintsPartUri)) {
            val contentPart = getPart(constraintsPartUri)
            return contentPart.inputStream.bufferedReader().use {
                it.readText()
            }
        }
        return ""
    }

    private fun getPageNodeFromPackage(relationship: PackageRelationship, document: RenreriaDocument, mediaPackage: OPCPackage) {
        // The prefix check is case-insensitive, so both 'PAGE_ab12' and 'page_ab12' are accepted.
        val lowerCaseId = relationship.id.lowercase(Locale.getDefault())

        if (!lowerCaseId.startsWith("page_")) {
            throw IllegalArgumentException("Invalid page id = ${relationship.id}")
        }

        // Drops the five-character prefix, so 'page_ab12' becomes 'ab12'.
        val id = lowerCaseId.substring(5)
        val xmlData = PageXml()
        val serializer = Persister()

        val pagePart = mediaPackage.getPart(PackagingURIHelper.createPartName(relationship.targetURI))

        pagePart.inputStream.use { serializer.read(xmlData, it) }
        // The id inside the page XML must match the relationship id, ignoring case. The Page keeps
        // the XML's own spelling of the id.
        if (xmlData.id.lowercase(Locale.getDefault()) != id.lowercase(Locale.getDefault())) {
            throw IllegalArgumentException("Cannot find a page with id = $id")
        }

        // Relations are loaded before the group converter runs so it can use them. Null entries,
        // which stand for targets absent from the package, are passed to the converter but skipped
        // when relations are attached to the page.
        val pageRelations = getPageRelations(pagePart)
        val page = Page(document, xmlData.id).apply {
            this.group = groupBlockConverter.decode(xmlData.group, pageRelations)
        }
        pageRelations.forEach { s ->
            s?.let {
                page.addRelation(it)
            }
        }
        // addPage throws if a page with the same id was already added.
        document.addPage(page)
    }

    private fun getPageRelations(pagePart: PackagePart): List<Relation?> {
        val relations = pagePart.relationships
        return relations.map {
            loadRelationData(it)
        }
    }

    /**
     * Unlike page ids, the 'rel_' prefix check here is case-sensitive. A suffix that is not a UUID
     * is printed to stdout and replaced by a random UUID, so such a relation gets a different id
     * on each decode.
     */
    private fun loadRelationData(relationship: PackageRelationship): Relation? {
        if (!relationship.id.startsWith("rel_")) {
            throw IllegalArgumentException("Invalid relation id: ${relationship.id}")
        }

        val uuid = relationship.id.substring(4).let {
            try {
                UUID.fromString(it)
            } catch (e: IllegalArgumentException) {
                println("Invalid relation id: $it")

                UUID.randomUUID()
            }
        }

        val uri = relationship.targetURI
        val assetPartUri = PackagingURIHelper.createPartName(uri)

        // A target missing from the package makes the relation null instead of raising an error.
        val binaryAsset = if (relationship.`package`.containPart(assetPartUri)) {
            val assetPart = relationship.`package`.getPart(assetPartUri)
            val mediaType = assetPart.contentType
            val fileName = File(uri.path).name
            // The part's stream is passed to the asset without being read or closed here.
            val assetStream = assetPart.inputStream
            // The content type is tested before the relationship type, so an ink-typed part
            // becomes an InkAsset even when it is linked as an image. Anything else becomes a
            // plain BinaryAsset.
            when {
                mediaType == "application/vnd.renreria.will.universal-ink-model+riff" -> {
                    InkAsset(assetStream, fileName, mediaType)
                }
                relationship.relationshipType == "http://schemas.willdocformat.org/2020/relationships/image" -> {
                    ImageAsset(assetStream, fileName, mediaType)
                }
                else -> {
                    BinaryAsset(assetStream, fileName, mediaType)
                }
            }
        } else null
        return binaryAsset?.let {
            Relation(it, uuid.toString(), relationship.relationshipType)
        }
    }

    private fun RenreriaDocument.sortPages() {
        // Maps each page relationship's target file name, without '.xml', to its position among
        // page relationships. For example, a target 'pages/ab12.xml' at position 0 gives 'ab12' to
        // 0. If two targets share a name, toMap keeps the later index.
        val relationMap =
            documentRelations?.filter {
                it.type == "http://schemas.willdocformat.org/2020/relationships/page"
            }?.mapIndexed { index, relationship ->
                relationship.target?.split("/")?.lastOrNull()?.removeSuffix(".xml") to index
            }?.toMap()

        // A page whose id has no key compares as null, and compareValues puts null first. The sort
        // is stable, so unmatched pages keep their relative order at the front.
        if (pages.size > 1) {
            pages.sortWith { firstPage, secondPage ->
                compareValues(
                    relationMap?.get(firstPage.id),
                    relationMap?.get(secondPage.id),
                )
            }
        }
    }
}

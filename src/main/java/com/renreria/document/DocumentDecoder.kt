package com.renreria.document

import bh.b_2

import ch.a_2
import ch.f_2
import ch.h_2
import ch.l_2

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

import org.simpleframework.xml.core.Persister

import th.e_2

class DocumentDecoder(
    private val corePropertiesConverter: CorePropertiesConverter,
    private val extendedPropertiesConverter: ExtendedPropertiesConverter,
    private val groupBlockConverter: GroupBlockConverter
) {

    /**
     * On a bh.a_2 or runtime failure the package is handed to e_2.a before the exception is
     * rethrown unchanged. Other exceptions skip that step.
     */
    internal fun decode(stream: InputStream): RenreriaDocument {
        val mediaPackage = l_2(stream)
        try {
            if (mediaPackage.b == null)
                mediaPackage.r()
        } catch (ex: bh.a_2) {
            e_2.a(mediaPackage)
            throw ex
        } catch (ex: RuntimeException) {
            e_2.a(mediaPackage)
            throw ex
        }
        return decode(mediaPackage)
    }

    /**
     * Failures are reported to the listener, not thrown. When the duplicate core-properties
     * exception is swallowed, neither onDecodeSuccess nor onDecodeFailure is called.
     */
    internal fun decode(file: File, documentDecoderListener: DocumentDecoderListener) {
        try {
            decode(a_2.C(file), documentDecoderListener)
        } catch (ex: Exception) {
            // A duplicate core properties part is not reported as a failure
            if (ex !is b_2 || ex.message?.contains("A part with the name '/props/core.xml' already exists") != true)
                documentDecoderListener.onDecodeFailure(ex)
        }
    }

    /**
     * The success callback runs inside use, so it fires before the package is closed. A failure in
     * any step closes the package and propagates without a callback here.
     */
    private fun decode(arch: a_2, documentDecoderListener: DocumentDecoderListener? = null): RenreriaDocument {
        val document = RenreriaDocument()
        arch.use { mediaPackage ->
            document.extendedProperties = mediaPackage.getExtendedProperties()
            document.coreProperties = mediaPackage.getCoreProperties()
            document.knowledgeGraph = mediaPackage.getKnowledgeGraph()
            document.mediaConstraints = mediaPackage.getMediaConstraints()
            // Document relations must be read before sortPages, which orders pages by them.
            document.documentRelations = mediaPackage.getDocumentRelations()
            // Pages are added in the package's relationship order. sortPages then reorders them.
            mediaPackage.getAllPages(document)
            document.sortPages()
            documentDecoderListener?.onDecodeSuccess(document)
            return document
        }
    }

    private fun a_2.getAllPages(document: RenreriaDocument) {
        y("http://schemas.willdocformat.org/2020/relationships/page").forEach {
            getPageNodeFromPackage(it, document, this)
        }
    }

    private fun a_2.getCoreProperties(): CoreProperties {
        return corePropertiesConverter.decode(this)
    }

    private fun a_2.getDocumentRelations(): List<Relationship> {
        val relationship = RelationshipsParent()
        return relationship.getRelation(this)
    }

    private fun a_2.getExtendedProperties(): ExtendedProperties {
        return extendedPropertiesConverter.decode(this)
    }

    /**
     * An absent part yields an empty string, not null.
     */
    private fun a_2.getKnowledgeGraph(): String {
        val knowledgePartUri = h_2.c(URI("${File.separator}metadata/knowledge-graph.xml"))
        if (h(knowledgePartUri)) {
            val contentPart = p(knowledgePartUri)
            return contentPart.h().bufferedReader().use {
                it.readText()
            }
        }
        return ""
    }

    private fun a_2.getMediaConstraints(): String {
        val constraintsPartUri = h_2.c(URI("${File.separator}props/media-constraints.xml"))
        if (h(constraintsPartUri)) {
            val contentPart = p(constraintsPartUri)
            return contentPart.h().bufferedReader().use {
                it.readText()
            }
        }
        return ""
    }

    /**
     * The relationship id must start with "page_" in any case. The rest must match the page XML
     * id, ignoring case. For example, "Page_ABC" and an XML id "abc" are accepted. The page keeps
     * the XML id's own casing.
     */
    private fun getPageNodeFromPackage(relationship: f_2, document: RenreriaDocument, mediaPackage: a_2) {
        val lowerCaseId = relationship.a.lowercase(Locale.getDefault())

        if (!lowerCaseId.startsWith("page_")) {
            throw IllegalArgumentException("Invalid page id = ${relationship.a}")
        }

        val id = lowerCaseId.substring(5)
        val xmlData = PageXml()
        val serializer = Persister()

        val pagePart = mediaPackage.p(h_2.c(relationship.a()))

        serializer.read(xmlData, pagePart.h())
        if (xmlData.id.lowercase(Locale.getDefault()) != id.lowercase(Locale.getDefault())) {
            throw IllegalArgumentException("Cannot find a page with id = $id")
        }

        // Relations are loaded before the group is decoded so the converter can resolve them. Null
        // entries, whose asset part is missing, reach the converter but are not added to the page.
        val pageRelations = getPageRelations(pagePart)
        val page = Page(document, xmlData.id).apply {
            this.group = groupBlockConverter.decode(xmlData.group, pageRelations)
        }
        pageRelations.forEach { s ->
            s?.let {
                page.addRelation(it)
            }
        }
        document.addPage(page)
    }

    private fun getPageRelations(pagePart: ch.b_2): List<Relation?> {
        val relations = pagePart.j()
        return relations.map {
            loadRelationData(it)
        }
    }

    private fun loadRelationData(relationship: f_2): Relation? {
        // Unlike "page_", this prefix check is case-sensitive.
        if (!relationship.a.startsWith("rel_")) {
            throw IllegalArgumentException("Invalid relation id: ${relationship.a}")
        }

        val uuid = relationship.a.substring(4).let {
            try {
                UUID.fromString(it)
            } catch (e: IllegalArgumentException) {
                println("Invalid relation id: $it")

                // A malformed UUID does not abort decoding. The substitute id differs on every
                // decode.
                UUID.randomUUID()
            }
        }

        val uri = relationship.a()
        val assetPartUri = h_2.c(uri)

        val binaryAsset = if (relationship.b.h(assetPartUri)) {
            val assetPart = relationship.b.p(assetPartUri)
            val mediaType = assetPart.c.toString()
            val fileName = File(uri.path).name
            val assetStream = assetPart.h()
            // Ink is detected by media type before the relationship type is checked. An ink part
            // under an image relationship therefore still becomes an InkAsset.
            when {
                mediaType == "application/vnd.renreria.will.universal-ink-model+riff" -> {
                    InkAsset(assetStream, fileName, mediaType)
                }
                relationship.c == "http://schemas.willdocformat.org/2020/relationships/image" -> {
                    ImageAsset(assetStream, fileName, mediaType)
                }
                else -> {
                    BinaryAsset(assetStream, fileName, mediaType)
                }
            }
        } else null
        return binaryAsset?.let {
            Relation(it, uuid.toString(), relationship.c)
        }
    }

    /**
     * This maps each page target's file name without ".xml" to its position among page
     * relationships. For example, "pages/p1.xml" at position 0 gives "p1" to 0. Pages whose id is
     * not a key compare as null and sort first. Equal keys keep their order. For duplicate names,
     * toMap keeps the last index.
     */
    private fun RenreriaDocument.sortPages() {
        val relationMap =
            documentRelations?.filter {
                it.type == "http://schemas.willdocformat.org/2020/relationships/page"
            }?.mapIndexed { index, relationship ->
                relationship.target?.split("/")?.lastOrNull()?.removeSuffix(".xml") to index
            }?.toMap()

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

/*
 * Turns handwriting-recognition data in an InkModel into plain text and semantic entities. The
 * node tree named "hwr" in model.views is walked, and each node's type, content or entity links
 * are looked up as triples in model.styles. hasRootSegment picks one of two triple layouts: one
 * where a "will:seg/0.3/Root" value appears, with short predicate names, and one with rdf:type and
 * KnowledgePredicates names. extractText and buildSemanticEntities both branch on that result, and
 * both return null when it is null. The other helpers save models and documents to files, build a
 * store intent, re-enable window touches, copy collections into arrays, cast a Glide request
 * manager and create concurrent maps.
 */
package app.ink

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.document.NoteFileStorage
import app.image.ImageRequestManager
import app.uim.decode.ViewFinder
import com.bumptech.glide.Glide
import com.renreria.document.RenreriaDocument
import com.renreria.document.RenreriaDocumentCodec
import com.renreria.notes.core.model.SemanticCategory
import com.renreria.notes.core.model.SemanticEntity
import ink.model.InkTree
import ink.model2.InkModel
import ink.node.TreeNode
import knowledge.KnowledgeGraph
import knowledge.KnowledgePredicates
import knowledge.RdfTypes
import model.builder.NodeContainer
import model.builder.NodeGroup
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

object InkDocumentHelper : InstanceFactory {

    /**
     * Shared zero-length result of toArray for empty input; with no slots it can be handed to
     * every caller.
     */
    @JvmField
    val EMPTY: Array<Any?> = arrayOf()

    /**
     * Extracts the raw text from all word nodes of the recognition tree,
     * separated by text line markers.
     */
    @JvmStatic
    fun extractText(model: InkModel): String? {
        // check whether the recognition graph contains a root segment
        val hasRootSegment = hasRootSegment(model)

        // hasRootSegment has three outcomes: true and false pick a triple layout, and null (no
        // "hwr" tree) falls through to the final return null.
        if (hasRootSegment == true) {
            // extract the words of strokes, use the graph to create the string to display

            val keyedTree = model.views.firstOrNull { keyedTree ->
                keyedTree.tree.treeName == "hwr"
            }?.tree ?: return null

            // Each word is appended with a trailing space; a newline is added only for a TextLine
            // that follows earlier content, so the text never starts with one.
            val textBuilder = StringBuilder()
            // Text order follows the tree's iteration order, and each TextLine's newline lands
            // before whatever words come next in that order.
            for (node in keyedTree) {
                // The node type is the "@" triple of the subject "uim:node/hwr/<id>"; nodes
                // without it get null and match no branch.
                val type = KnowledgeGraph.findTriple(
                    model.styles,
                    "uim:node/hwr/" + node.id.asString(),
                    "@"
                )?.value

                when {
                    type == "will:seg/0.3/TextLine" && textBuilder.isNotEmpty() -> {
                        textBuilder.append('\n')
                    }
                    type == "will:seg/0.3/WordOfStrokes" -> {
                        // false selects the "hasContent" predicate used by this layout.
                        appendWordContent(textBuilder, model.styles, node, false)
                    }
                }
            }
            // trim only strips the ends, so for TextLine, "hi", TextLine, "you" the built "hi
            // \nyou " becomes "hi \nyou", keeping the space before the newline.
            return textBuilder.toString().trim()
        } else if (hasRootSegment == false) {
            // without a root segment the word types are read from the rdf:type triples
            val keyedTree = model.views.firstOrNull { keyedTree ->
                keyedTree.tree.treeName == "hwr"
            }?.tree ?: return null

            val textBuilder = StringBuilder()
            for (node in keyedTree) {
                // Same lookup, but the type comes from the full rdf:type predicate and is compared
                // with RdfTypes constants.
                val type = KnowledgeGraph.findTriple(
                    model.styles,
                    "uim:node/hwr/" + node.id.asString(),
                    "http://www.w3.org/1999/02/22-rdf-syntax-ns#type"
                )?.value

                when {
                    type == RdfTypes.TEXT_LINE -> {
                        if (textBuilder.isNotEmpty()) {
                            textBuilder.append('\n')
                        }
                    }
                    type == RdfTypes.WORD_OF_STROKES -> {
                        // true selects KnowledgePredicates.CONTENT as the content predicate.
                        appendWordContent(textBuilder, model.styles, node, true)
                    }
                }
            }
            return textBuilder.toString().trim()
        }
        // Reached only when hasRootSegment returned null, meaning the model has no "hwr" tree.
        return null
    }

    /**
     * Joins multiple ink models text into a single string.
     */
    @JvmStatic
    fun joinTexts(models: List<InkModel?>): String {
        // Null models and models whose text is null or empty are skipped; each kept text gets a
        // newline, so texts "a", null, "b" give "a\nb\n".
        val builder = StringBuilder()
        for (model in models) {
            if (model != null) {
                val txt = extractText(model)
                if (!txt.isNullOrEmpty()) {
                    builder.append(txt).append("\n")
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun appendWordContent(
        builder: StringBuilder,
        graph: KnowledgeGraph,
        node: TreeNode,
        isLegacy: Boolean
    ) {
        // The flag only picks which predicate names the word's content triple.
        val predicate = when {
            isLegacy -> KnowledgePredicates.CONTENT
            else -> "hasContent"
        }

        val triple = KnowledgeGraph.findTriple(
            graph,
            "uim:node/hwr/" + node.id.asString(),
            predicate
        )

        // A word without a content triple adds nothing, not even its separating space.
        if (triple != null) {
            builder.append(triple.value).append(" ")
        }
    }

    /**
     * Whether the graph contains a root segment; null if the model has no recognition tree.
     */
    @JvmStatic
    fun hasRootSegment(model: InkModel): Boolean? =
        model.views.firstOrNull { kt -> kt.tree.treeName == "hwr" }?.tree
            ?.let {
                // Every triple of the graph is scanned for the Root value, whatever its subject or
                // predicate; the tree is only checked for existence.
                model.styles.triples.filter { it.value == "will:seg/0.3/Root" }.isNotEmpty()
            }

    /**
     * Builds the named entities found in the recognition data of the model.
     *
     * @return ArrayList<SemanticEntity>, or null if no recognition info
     */
    @JvmStatic
    fun buildSemanticEntities(model: InkModel): ArrayList<SemanticEntity>? {
        // Same three-way split as extractText: true reads descriptors linked from "hwr" group
        // nodes, false reads the separate "ner" tree, null returns null.
        val usesRootSegment = hasRootSegment(model)
        if (usesRootSegment == true) {
            val tree = model.views.firstOrNull { kt -> kt.tree.treeName == "hwr" }?.tree
                ?: return null
            val entities = ArrayList<SemanticEntity>()
            for (node in tree) {
                // Only NodeGroup nodes are looked up for entity links; other nodes are skipped.
                if (node !is NodeGroup) continue
                val subject = "uim:node/hwr/" + node.id.asString()
                // Every named-entity triple of this group node describes one entity
                val nerTriples = model.styles.triples.filter { triple ->
                    triple.subject == subject && triple.predicate == "hasNamedEntity"
                }
                // Each hasNamedEntity value is the subject of a descriptor, so a group with
                // several links yields several entities, with no merging of duplicates.
                for (nerTriple in nerTriples) {
                    entities.add(buildEntityFromDescriptor(nerTriple.value, tree, model.styles))
                }
            }
            return entities
        } else if (usesRootSegment == false) {
            // hasRootSegment checks only for "hwr", so a model with that tree but no "ner" tree
            // returns null here.
            val tree = model.views.firstOrNull { kt -> kt.tree.treeName == "ner" }?.tree
                ?: return null
            val entities = ArrayList<SemanticEntity>()
            for (node in tree) {
                if (node !is NodeGroup) continue
                val entity = buildEntityFromGroupNode(node, model.styles)
                if (entity != null) {
                    entities.add(entity)
                }
            }
            return entities
        }
        return null
    }

    /**
     * Width of the main layer root's parent; 0 when the root or its parent is missing.
     */
    @JvmStatic
    fun getBoundingWidth(model: InkModel): Float =
        model.mainLayer.root?.parent?.width ?: 0f

    @JvmStatic
    fun getBoundingHeight(model: InkModel): Float =
        model.mainLayer.root?.parent?.height ?: 0f

    /**
     * Entity described by a named-entity descriptor of the recognition graph.
     */
    private fun buildEntityFromDescriptor(
        descriptorId: String?,
        tree: InkTree,
        graph: KnowledgeGraph
    ): SemanticEntity {
        // All triples whose subject is the descriptor id. Single-valued fields keep the last value
        // seen, every ontology type is added to the list, and unknown predicates are ignored.
        val descriptorTriples = graph.getTriplesOf(descriptorId)
        val entity = SemanticEntity()

        // Map knowledge graph triples to entity fields
        descriptorTriples.forEach { triple ->
            when (triple.predicate) {
                "hasProvidedOntologyType" -> entity.type.add(triple.value)
                "hasUri" -> entity.uri = triple.value
                "hasLabel" -> entity.label = triple.value
                "hasAbstractText" -> entity.abstract = triple.value
                "hasSource" -> entity.source = triple.value
                "hasThumbnailUrl" -> entity.thumbUri = triple.value
                "hasWikiEntityTitle" -> entity.wikiEntityTitle = triple.value
                "hasArticleUrl" -> entity.articleUrl = triple.value
                "hasConfidence" -> entity.confidence = triple.value
                "hasContent" -> entity.textContent = triple.value
            }
        }

        // Determine category from ontology type
        var chosenCategory: SemanticCategory? = null
        // The first type, in list order, that createCategoryFromUrl maps decides the category;
        // with no mappable type, Term is used.
        for (type in entity.type) {
            val cat = SemanticCategory.createCategoryFromUrl(type)
            if (cat != null) {
                chosenCategory = cat
                break
            }
        }

        // Use a sensible default if category not found
        if (chosenCategory == null) {
            chosenCategory = SemanticCategory.Term.INSTANCE
        }
        entity.category = chosenCategory

        // Calculate bounding box from the numbered part references
        val rectf = RectF()
        // Parts are read as hasPart-0, hasPart-1, … and the scan stops at the first missing index,
        // so with hasPart-0 and hasPart-2 only part 0 is used.
        var idx = 0
        while (true) {
            val partKey = "hasPart-$idx"
            val part = descriptorTriples.firstOrNull { triple ->
                triple.predicate == partKey
            } ?: break

            // Find the group node whose id occurs in this part's value
            var childNode: NodeContainer? = null
            // Matching is by substring: the first group node in tree order whose id text occurs
            // anywhere in the part value is taken.
            for (node in tree) {
                if (node is NodeGroup && part.value?.contains(node.id.asString()) == true) {
                    childNode = node
                    break
                }
            }

            if (childNode != null) {
                // The box comes from the matched node's parent's x, y, width and height; a node
                // without a parent adds nothing.
                childNode.parent?.let {
                    val left = it.x
                    val top = it.y
                    val right = it.x + it.width
                    val bottom = it.y + it.height
                    // RectF.union copies the first non-empty rect into the empty start box and
                    // expands it afterwards, e.g. (0,0,10,5) and (20,0,30,5) give (0,0,30,5);
                    // zero-width or zero-height rects are ignored.
                    rectf.union(RectF(left, top, right, bottom))
                }
            }
            idx++
        }

        // With no usable parts the box stays an empty RectF at the origin rather than null.
        entity.boundingBox = rectf
        return entity
    }

    /**
     * Entity referenced by the named-entity triple of a group node.
     */
    private fun buildEntityFromGroupNode(
        groupNode: NodeGroup,
        graph: KnowledgeGraph
    ): SemanticEntity? {
        // Find the named-entity reference of the group node
        val nerEntityTriple = KnowledgeGraph.findTriple(
            graph,
            "uim:node/ner/" + groupNode.id.asString(),
            KnowledgePredicates.NAMED_ENTITY
        ) ?: return null

        // The node's entity triple value names the subject whose triples describe the entity.
        val entityTriples = graph.getTriplesOf(nerEntityTriple.value)
        val entity = SemanticEntity()

        // Map the entity triples to a flat SemanticEntity
        entityTriples.forEach { triple ->
            when (triple.predicate) {
                KnowledgePredicates.CONFIDENCE -> entity.confidence = triple.value
                KnowledgePredicates.ARTICLE_URL -> entity.articleUrl = triple.value
                KnowledgePredicates.LABEL -> entity.label = triple.value
                KnowledgePredicates.PROVIDED_ONTOLOGY_TYPE -> entity.type.add(triple.value)
                KnowledgePredicates.SOURCE -> entity.source = triple.value
                KnowledgePredicates.ABSTRACT_TEXT -> entity.abstract = triple.value
                KnowledgePredicates.URI -> entity.uri = triple.value
                KnowledgePredicates.THUMBNAIL_URL -> entity.thumbUri = triple.value
                KnowledgePredicates.CONTENT -> entity.textContent = triple.value
                // DESCRIPTION fills abstract only while it is still null, and a later
                // ABSTRACT_TEXT overwrites it, so ABSTRACT_TEXT takes precedence in either order.
                KnowledgePredicates.DESCRIPTION ->
                    if (entity.abstract == null) entity.abstract = triple.value
                "will://semantic/3.0/hasWikiEntityTitle" -> entity.wikiEntityTitle = triple.value
            }
        }

        // Determine category from ontology type
        var chosenCategory: SemanticCategory? = null
        for (type in entity.type) {
            // The first type that maps to a category stops the loop; otherwise chosenCategory
            // stays null and Term is used below.
            chosenCategory = SemanticCategory.createCategoryFromUrl(type)
            if (chosenCategory != null) break
        }
        val category = chosenCategory ?: SemanticCategory.Term.INSTANCE
        entity.category = category

        // Bounding box from the group node's rect, none if it has no rect
        entity.boundingBox = groupNode.parent?.let {
            // Right and bottom are origin plus size, e.g. x=5, y=10, width=20, height=8 gives (5,
            // 10, 25, 18).
            RectF(it.x, it.y, it.x + it.width, it.y + it.height)
        }
        return entity
    }

    /**
     * Writes the model to the file at [inkModelUri].
     */
    @JvmStatic
    fun saveModel(model: InkModel, inkModelUri: String) {
        // The string is used as a plain file path; the file is created or truncated, and use
        // closes the stream even if writing throws.
        FileOutputStream(File(inkModelUri)).use { stream ->
            ViewFinder.writeInkModel(model, stream)
        }
    }

    /**
     * Intent that shows the store page of [packageName], in the Play Store app if [openInPlayStore].
     */
    @JvmStatic
    fun playStoreIntent(packageName: String, openInPlayStore: Boolean): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // format puts packageName in place of %s in the store URL.
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=%s".format(packageName))
        if (openInPlayStore) {
            // Limits the intent to that package; without it any app that handles the https link
            // may open it.
            intent.setPackage("com.android.vending")
        }
        return intent
    }

    /**
     * Lets the fragment's window receive touches again.
     */
    @JvmStatic
    fun enableTouch(fragment: Fragment) {
        // Does nothing when the fragment has no activity or the activity has no window.
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Copies the collection into a new array; the array grows if the collection gains elements meanwhile.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        // size only sets the first array length; the iterator decides how many elements are
        // copied, so a collection that shrinks or grows meanwhile is still copied as iterated.
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            // A nonzero size with an empty iterator also returns EMPTY.
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any>(size)
                var i = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // grow by half, capped below Int.MAX_VALUE
                        var newSize = (i * 3 + 1) ushr 1
                        // For large i the product wraps past 32 bits and the halved value falls to
                        // i or below, so the length is pinned at 2147483645; once i reaches it,
                        // OutOfMemoryError is thrown.
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // Iteration ended before the array filled, so the copy is trimmed to the i
                        // elements written.
                        return Arrays.copyOf(result, i)
                    }
                }
            }
        }
        return EMPTY
    }

    /**
     * Copies the collection into [array] if it fits, else into a new array of the same component type.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        // An empty collection returns the given array unchanged apart from a null in its first
        // slot, if it has one.
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        @Suppress("UNCHECKED_CAST")
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            // A new array of the argument's component type, so the caller gets an array of the
            // runtime type they passed.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            // Once the caller's array is full and elements remain, growing copies into a new
            // array, and the caller's array is no longer returned.
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // grow by half, capped below Int.MAX_VALUE
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // When elements fit with room left, the slot after the last one is nulled and the
                // caller's array is returned, e.g. length 5 with 3 elements sets array[3] to null.
                if (result === array) {
                    array[i] = null
                    return array
                }
                // Grown or newly created arrays are trimmed to the elements written.
                return Arrays.copyOf(result, i)
            }
        }
    }

    @JvmStatic
    fun encodeDocument(document: RenreriaDocument): ByteArray {
        // The whole encoded document is held in memory before being copied out as a byte array.
        val byteOutputStream = ByteArrayOutputStream()
        RenreriaDocumentCodec().encode(document, byteOutputStream)
        return byteOutputStream.toByteArray()
    }

    /**
     * Encodes the document into a new file of the note storage.
     */
    @JvmStatic
    fun writeToFile(document: RenreriaDocument, context: Context): File {
        val storage = NoteFileStorage.getInstance(context)
        // The path comes from the note storage; FileOutputStream creates or truncates that file.
        val file = File(storage.createWadocPath())
        FileOutputStream(file).use { stream ->
            RenreriaDocumentCodec().encode(document, stream)
        }
        return file
    }

    /**
     * The cast succeeds only when the manager returned by Glide is an ImageRequestManager;
     * otherwise a ClassCastException is thrown.
     */
    @JvmStatic
    fun requestManagerFor(view: View): ImageRequestManager =
        Glide.with(view) as ImageRequestManager

    /**
     * Each call returns a new, empty ConcurrentHashMap for the InstanceFactory contract.
     */
    override fun create(): Any = ConcurrentHashMap<Any, Any>()
}

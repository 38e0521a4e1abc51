/*
 * Keeps a document in memory: its properties, ordered page list, package relationships, raw
 * metadata text and an asset map keyed by file name. Pages are added with unique ids, either
 * appended or inserted at a position. Removing a page drops from the map only those of its assets
 * that no remaining page still references by file name.
 */
package com.renreria.document

import com.renreria.document.models.CoreProperties
import com.renreria.document.models.ExtendedProperties
import com.renreria.document.models.Page
import com.renreria.document.models.Relationship
import com.renreria.document.models.assets.BinaryAsset

class RenreriaDocument {
    var coreProperties: CoreProperties? = null
    var extendedProperties: ExtendedProperties? = null
    val pages: MutableList<Page> = mutableListOf()
    var documentRelations: List<Relationship>? = null
    var mediaConstraints = ""
    var knowledgeGraph = ""
    /**
     * Keyed by file name, and addAsset keeps the first asset registered under a given name.
     */
    var assets: HashMap<String, BinaryAsset> = hashMapOf()

    /**
     * Goes through the internal overload, so the same duplicate-id and index checks apply. A null
     * index appends the page.
     */
    fun addPage(index: Int? = null, pageId: String? = null): Page {
        val page = Page(this, pageId)
        addPage(page, index)
        return page
    }

    internal fun addPage(page: Page, index: Int? = null) {
        // Ids are compared with ==, so the check is case-sensitive.
        if (pages.any { it.id == page.id }) {
            throw IllegalArgumentException("Page with id ${page.id} already exists")
        }
        index?.let {
            // An index equal to pages.size is allowed and appends. With 3 pages, for example, 0 to
            // 3 are valid.
            if (index < 0 || index > pages.size) {
                throw IllegalArgumentException("Index $index is not in the bounds of the array")
            }
            pages.add(index, page)
        } ?: run { pages.add(page) }
    }

    /**
     * Drops the asset only if no page's relation refers to an asset with the same file name.
     */
    fun cleanUpAsset(asset: BinaryAsset) {
        val allRelations = mutableListOf<Relation>()
        pages.forEach { page ->
            allRelations.addAll(page.relations)
        }
        removeAsset(asset, allRelations.toList())
    }

    internal fun cleanUpAssets(assets: List<BinaryAsset>) {
        val allRelations = mutableListOf<Relation>()
        pages.forEach { page ->
            allRelations.addAll(page.relations)
        }
        assets.forEach { asset ->
            removeAsset(asset, allRelations)
        }
    }

    fun addAsset(asset: BinaryAsset) {
        if (!assets.contains(asset.fileName))
            assets[asset.fileName] = asset
    }

    /**
     * References are matched by file name, not by object identity.
     */
    private fun removeAsset(asset: BinaryAsset, relations: List<Relation>) {
        val isAssetContained = relations.any { relation: Relation ->
            relation.asset.fileName == asset.fileName
        }
        if (!isAssetContained) {
            assets.remove(asset.fileName)
        }
    }

    fun getPageById(id: String): Page {
        // A blank id fails through require with IllegalArgumentException, the same exception type
        // as a missing page.
        require(id.isNotBlank()) { "Parameter $id can not be null or empty" }

        return pages.firstOrNull { it.id == id }
            ?: throw IllegalArgumentException("The document does not contain page with id $id")
    }

    fun removePage(page: Page) {
        if (this.pages.contains(page)) {
            // The page is removed before cleanup, so its own relations no longer count as
            // references. Its assets are therefore dropped unless another page shares them.
            this.pages.remove(page)
            cleanUpAssets(page.relations.map { it.asset })
        } else {
            throw IllegalArgumentException("The document does not contain page with id ${page.id}")
        }
    }

    fun removePageById(id: String) {
        require(id.isNotBlank()) { "Parameter $id can not be null or empty" }

        pages.firstOrNull { it.id == id }?.let {
            this.pages.remove(it)
            cleanUpAssets(it.relations.map { it.asset })
        } ?: throw IllegalArgumentException("The document does not contain page with id $id")
    }
}

/*
 * Mutable data class grouping string ids, with a list for image blocks.
 */
package com.renreria.notes.core.model

data class PageDataHolder(
    var id: String,
    var rootBlockId: String,
    var inkBlockId: String,
    var templateBlockId: String,
    var imageBlockId: List<String>,
)

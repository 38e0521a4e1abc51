/*
 * One page's id, optional width and height, and optional block-state list.
 */
package com.renreria.notes.core.model

data class PageState(
    var pageId: String,
    var width: Float?,
    var height: Float?,
    var afterState: List<BlockState>?
)

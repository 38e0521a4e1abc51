/*
 * Maps page keys to lists of block states for one database id.
 */
package com.renreria.notes.core.model

data class PartialSyncModelBeforeState(
    val dbId: Long,
    var pagesStatesBefore: HashMap<String, List<BlockState>>
)

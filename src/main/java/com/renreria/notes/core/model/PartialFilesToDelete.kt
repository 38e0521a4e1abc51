/*
 * Pairs a database id with the page file names listed for deletion.
 */
package com.renreria.notes.core.model

data class PartialFilesToDelete(
    val dbId: Long,
    var pagesFilesToDelete: ArrayList<String>
)

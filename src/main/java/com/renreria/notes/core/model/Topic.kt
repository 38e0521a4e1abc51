/*
 * Holds one topic's mutable data, including note IDs, flags and timestamps in epoch milliseconds.
 */
package com.renreria.notes.core.model

/**
 * Each date default calls System.currentTimeMillis separately, so the two dates can differ
 * slightly when both are omitted.
 */
data class Topic(var id: Long = 0L, var title: String, var creationDate: Long = System.currentTimeMillis(), var lastModificationDate: Long = System.currentTimeMillis(),  var cloudLastModificationDate: Long? = null, var noteIds: Set<Long> = emptySet(), var isFavourite: Boolean = false, var cloudId: String? = null, var isModified: Boolean = false, var isDeleted: Boolean = false)

/*
 * Mutable record of a note's sync data: required note id and cloud version, optional metadata and
 * size, page order and template maps, per-page states before and after, and page file strings.
 */
package com.renreria.notes.core.model

import java.util.UUID

/**
 * Without an explicit syncId, each construction draws a new random UUID string. copy() keeps the
 * existing syncId, and its collections stay shared with the original. equals and hashCode cover
 * every mutable field, including the nested requestSyncModel.
 */
data class NoteSyncModel(
    //Identification + business related
    val dbId: Long = 0,
    val syncId: String = UUID.randomUUID().toString(),
    var noteId: Long,
    var cloudId: String? = null,
    var cloudVersion: Int,
    //Meta data
    var externalId: String? = null,
    var title: String? = null,
    var isNoteRename: Boolean = false,
    var width: Float? = null,
    var height: Float? = null,
    //Detailed changes
    var hasBackgroundChanges: Boolean = false,
    var templatePayloadId: String? = null,
    var templatePageIds: Map<String, String>? = null,
    var hasPageOrderChanges: Boolean = false,
    var pageOrder: List<String>? = null,
    var pageStates: Map<String, PageState> = HashMap(),
    var pagesStatesBefore: HashMap<String, List<BlockState>> = HashMap(),
    var pagesFilesToDelete: ArrayList<String> = ArrayList(),
    //Logic related
    var isSentForSync: Boolean = false,
    var requestSyncModel: NoteSyncModel? = null,
)

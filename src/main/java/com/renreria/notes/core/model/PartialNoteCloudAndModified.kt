/*
 * Holds a note's id, cloud id and version, and modified flag together.
 */
package com.renreria.notes.core.model

data class PartialNoteCloudAndModified(var id: Long, var cloudId: String?, var cloudVersion: Int, var isModified: Boolean)

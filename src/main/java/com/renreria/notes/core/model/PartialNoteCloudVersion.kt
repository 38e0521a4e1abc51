/*
 * Carries only a note's id and its cloud version number.
 */
package com.renreria.notes.core.model

data class PartialNoteCloudVersion(var id: Long, var cloudVersion : Int)

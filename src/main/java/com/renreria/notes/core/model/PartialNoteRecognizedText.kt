/*
 * Pairs a note id with its recognized text, which may be null.
 */
package com.renreria.notes.core.model

data class PartialNoteRecognizedText (var id: Long, var recognizedText: String?)

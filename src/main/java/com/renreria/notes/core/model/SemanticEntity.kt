/*
 * Holds one entity's text, labels, links, confidence and bounding rectangle; every field has a
 * default, so instances can start empty.
 */
package com.renreria.notes.core.model

import android.graphics.RectF

import java.util.UUID

/**
 * Default ids are fresh random UUID strings, so two default-built instances are not equal.
 */
data class SemanticEntity(
    var id: String = UUID.randomUUID().toString(),
    var type: MutableList<String> = ArrayList(),
    var category: SemanticCategory? = null,
    var textContent: String? = null,
    var label: String? = null,
    var `abstract`: String? = null,
    var source: String? = null,
    var uri: String? = null,
    var thumbUri: String? = null,
    var articleUrl: String? = null,
    var confidence: String? = null,
    var wikiEntityTitle: String? = null,
    var boundingBox: RectF? = null,
    var isFromBaidu: Boolean = false
)

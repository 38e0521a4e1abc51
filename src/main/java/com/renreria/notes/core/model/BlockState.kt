/*
 * Holds a block's type, ids, position and size as strings, with its root's optional size and
 * position, plus optional payload, scale, transform and extra data.
 */
package com.renreria.notes.core.model

/**
 * copy() is shallow, so copies share the same data map, and changing any var field changes equals
 * and hashCode.
 */
data class BlockState(
    var type: String,
    var id: String,
    var rootId: String,
    var rootWidth: String?,
    var rootHeight: String?,
    var rootX: String?,
    var rootY: String?,
    var payloadId: String? = null,
    var x: String,
    var y: String,
    var width: String,
    var height: String,
    var scale: String? = null,
    var transform: String? = null,
    var data: MutableMap<String, String>? = null
)

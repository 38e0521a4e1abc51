package com.renreria.document.models

/**
 * Defines the relationship between a part and another part, or between a part and an external
 * location.
 *
 * ## Notes
 * All fields are optional.
 * Each field is stored as a [String] and not validated.
 *
 * @property id The relationship identifier
 * @property target The target path or URL
 * @property type The type of the target being referenced
 */
data class Relationship(
    var id: String? = null,
    var target: String? = null,
    var type: String? = null,
)

package com.renreria.document.models

/**
 * Describes document metadata.
 *
 * ## Notes
 * All fields are optional.
 * Each field is stored as a [String] and not validated for content or length.
 */
data class CoreProperties(
    var title: String? = null,
    var subject: String? = null,
    var creator: String? = null,
    var keywords: String? = null,
    var description: String? = null,
    var lastModifiedBy: String? = null,
    var revision: String? = null,
    var category: String? = null,
    var contentStatus: String? = null,
    var created: String ? = null,
    var modified: String? = null,
)

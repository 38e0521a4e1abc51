package com.renreria.document.models

/**
 * Describes details about the application that has written the document,
 *  and other optional document related information.
 *
 *  ## Notes
 * The app version is the version of the application which has created the document.
 * Each field is stored as a [String] and not validated for content or length.
 *
 * @property appId The identifier of the application which has created the document
 * @property appVersion The version name of the application which has created the document
 * @property documentLocale The document locale
 * @property documentFormatSpecificationVersion The document format specification version
 */
data class ExtendedProperties (
    var appId: String = "",
    var appVersion : String = "",
    var documentLocale : String = "",
    var documentFormatSpecificationVersion : String = "",
)

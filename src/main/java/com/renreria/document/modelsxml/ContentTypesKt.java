/*
 * Holds the content-types namespace URI as a private string constant.
 */
package com.renreria.document.modelsxml;

public final class ContentTypesKt {
    private static final String CONTENT_TYPES = "http://schemas.openxmlformats.org/package/2006/content-types";
}

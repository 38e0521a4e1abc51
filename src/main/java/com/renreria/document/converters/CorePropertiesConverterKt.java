/*
 * Private constants repeating the date pattern and W3CDTF label from CorePropertiesConverter.
 */
package com.renreria.document.converters;

public final class CorePropertiesConverterKt {

    private static final String DATE_PATTERN_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
    private static final String W3CDTF_FORMAT = "dcterms:W3CDTF";
}

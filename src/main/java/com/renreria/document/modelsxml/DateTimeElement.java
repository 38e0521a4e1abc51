/*
 * Holds an element's text content plus an optional type attribute qualified by the XML Schema
 * instance namespace.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Text;

@Namespace(
   reference = "http://www.w3.org/2001/XMLSchema-instance"
)
public final class DateTimeElement {
    /**
     * Both members are optional on read and stay null when absent; the setters also accept null.
     */
    @Attribute(required = false)
    @Namespace(
      reference = "http://www.w3.org/2001/XMLSchema-instance"
   )
    private String type;
    @Text(required = false)
    private String value;

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}

/*
 * Adds an optional transform attribute to the block attributes. It starts null, may be absent on
 * read, and its setter accepts null.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;

public abstract class ContentBlockXml extends BlockXml {
    @Attribute(required = false)
    private String transform;

    public final String getTransform() {
        return this.transform;
    }

    public final void setTransform(String transform) {
        this.transform = transform;
    }
}

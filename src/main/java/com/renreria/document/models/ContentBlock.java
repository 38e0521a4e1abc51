/*
 * Extends Block with one unchecked transform string, null until set, shared by content blocks.
 */
package com.renreria.document.models;

public abstract class ContentBlock extends Block{
    private String transform;

    public ContentBlock() {
    }

    public final String getTransform() {
        return this.transform;
    }

    public final void setTransform(String str) {
        this.transform = str;
    }
}

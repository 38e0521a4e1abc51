/*
 * A mutable holder of an image's width and height, both kept as strings rather than numbers. The
 * constructor takes width first, then height.
 */
package com.renreria.notes.core.model;

import org.jetbrains.annotations.NotNull;

public final class ImageResolution {

    private String height;
    private String width;

    public ImageResolution(@NotNull String width, @NotNull String height) {
        this.width = width;
        this.height = height;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getWidth() {
        return this.width;
    }

    public final void setHeight(@NotNull String height) {
        this.height = height;
    }

    public final void setWidth(@NotNull String width) {
        this.width = width;
    }
}

/*
 * Two-way conversion between a value type and its string form.
 */
package com.renreria.document.converters;

public interface ValueObjectConverter<T> {
    String encode(T value);

    T decode(String value);
}

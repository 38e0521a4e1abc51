package app.settings.model;

import reflect.TypeToken;

/**
 * Subclassing keeps the String[] type argument available at runtime.
 */
public final class StringArrayResult extends TypeToken<String[]> {
}

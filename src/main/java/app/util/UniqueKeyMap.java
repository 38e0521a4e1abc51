/*
 * A LinkedHashMap that keeps insertion order and throws IllegalArgumentException on a put for an
 * existing key instead of replacing its value.
 */
package app.util;

import java.util.LinkedHashMap;

public final class UniqueKeyMap extends LinkedHashMap {
    @Override
    public final Object put(Object name, Object value) {
        // Keys that are not Strings fail this cast.
        Object key = ((String) name);
        boolean containsKey = containsKey(key);
        if (!containsKey) {
            return super.put(key, value);
        } else {
            StringBuilder sb = new StringBuilder("An entry for '");
            sb.append(key);
            sb.append("' already exists. Names must be unique.");
            String message = sb.toString();
            throw new IllegalArgumentException(message);
        }
    }
}

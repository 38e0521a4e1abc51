/*
 * Keeps a URI string and rejects, with IllegalArgumentException, any string that is null, fails to
 * parse, or has no scheme, such as a relative path.
 */
package app.brush;

import java.net.URI;

public abstract class BaseUri {
    public final String uri;

    public BaseUri(String uri) {
        this.uri = uri;
        boolean absolute = false;
        try {
            if (URI.create(uri).isAbsolute()) {
                absolute = true;
            }
        } catch (Exception ignored) {
            // a malformed or missing URI leaves absolute false
        }
        if (!absolute) {
            throw new IllegalArgumentException("The string " + uri + " is not a well formed URI.");
        }
    }
}

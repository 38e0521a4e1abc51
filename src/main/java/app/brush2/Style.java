/*
 * Bundles a brush URI, a render-mode URI, an int seed and optional PathPointProperties into an
 * immutable value, rejecting null URIs and passing both to a blank check on construction.
 */
package app.brush2;

import kotlin.jvm.internal.Intrinsics;
import app.checks.StringChecks;

public final class Style {

    public final String brushUri;

    public final int particlesRandomSeed;

    public final PathPointProperties props;

    public final String renderModeUri;

    public Style(String brushUri, int particlesRandomSeed, PathPointProperties props, String renderModeUri) {
        // Both URIs are checked for null before anything is stored; a null throws from the Kotlin
        // runtime with a message naming brushURI or renderModeUri.
        Intrinsics.checkNotNullParameter(brushUri, "brushURI");
        Intrinsics.checkNotNullParameter(renderModeUri, "renderModeUri");
        this.brushUri = brushUri;
        this.particlesRandomSeed = particlesRandomSeed;
        this.props = props;
        this.renderModeUri = renderModeUri;

        // These run after the fields are set but still inside the constructor, so a failing check
        // leaves the caller no Style; the null checks above mean they never see null.
        StringChecks.checkNotBlank(brushUri);
        StringChecks.checkNotBlank(renderModeUri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Style)) {
            return false;
        } else {
            Style otherStyle = (Style) other;
            if (!Intrinsics.areEqual(this.brushUri, otherStyle.brushUri)) {
                return false;
            } else if (this.particlesRandomSeed != otherStyle.particlesRandomSeed) {
                return false;
            } else if (!Intrinsics.areEqual(this.props, otherStyle.props)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.renderModeUri, otherStyle.renderModeUri);
            }
        }
    }

    @Override
    public int hashCode() {
        // The two URIs are hashed without a null guard since the constructor forbids null there,
        // while props, which may be null, counts as 0.
        int result = this.brushUri.hashCode();
        result = result * 31 + Integer.hashCode(this.particlesRandomSeed);
        result = result * 31 + (this.props == null ? 0 : this.props.hashCode());
        result = result * 31 + this.renderModeUri.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Style(brushURI=" + this.brushUri + ", particlesRandomSeed=" + this.particlesRandomSeed + ", props=" + this.props + ", renderModeUri=" + this.renderModeUri + ')';
    }
}

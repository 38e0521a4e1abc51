/*
 * Describes an environment as a string-to-string property map. Its id is built from those
 * properties through a builder shared by every instance.
 */
package app.ink.input;

import androidx.navigation.m;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EnvironmentContext extends IdentifiedEntity {
    public static final m builder = new m(0);
    public HashMap<String, String> properties = new HashMap<>();

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Any non-null argument of another class throws ClassCastException at this cast.
        EnvironmentContext environmentContext = (EnvironmentContext) other;
        return Intrinsics.areEqual(getId(), environmentContext.getId()) && Intrinsics.areEqual(this.properties, environmentContext.properties);
    }

    @Override
    public final EntityId createId() {
        m idBuilder = builder;
        idBuilder.e("Environment");
        idBuilder.c(this.properties);
        return idBuilder.f();
    }

    @Override
    public int hashCode() {
        // For example, properties hash 5 and id hash 2 give 5 + 2 × 17 = 39.
        return this.properties.hashCode() + (getId().hashCode() * 17);
    }
}

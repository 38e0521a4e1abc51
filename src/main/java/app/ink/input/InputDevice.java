/*
 * Describes an input device by a string-to-string property map. Its id is built from the string
 * "InputDevice" and those properties through a builder shared by every instance, and equality
 * compares id and properties.
 */
package app.ink.input;

import androidx.navigation.m;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class InputDevice extends IdentifiedEntity {
    public static final m builder = new m(0);
    public HashMap<String, String> properties = new HashMap<>();

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Any non-null argument of another class throws ClassCastException here.
        InputDevice inputDevice = (InputDevice) other;
        return Intrinsics.areEqual(getId(), inputDevice.getId()) && Intrinsics.areEqual(this.properties, inputDevice.properties);
    }

    @Override
    public final EntityId createId() {
        m idBuilder = builder;
        idBuilder.e("InputDevice");
        idBuilder.c(this.properties);
        return idBuilder.f();
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode() + (getId().hashCode() * 17);
    }
}

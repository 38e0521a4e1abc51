package com.renreria.document.models.units;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueObject {
    // Two value objects are equal when they have the same runtime class
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!Intrinsics.areEqual((Object)this.getClass(), (Object)(o != null ? o.getClass() : null))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Consistent with equals: objects of the same class always get the same hash.
     */
    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}

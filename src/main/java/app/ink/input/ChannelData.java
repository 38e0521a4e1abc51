/*
 * Pairs a sensor channel id with an IntList cache. Equality, hashing and the text form use the id
 * alone, so two instances with different cache contents are equal and hash alike.
 */
package app.ink.input;

import app.identity.EntityId;
import app.ink.spline.IntList;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelData {
    public IntList cache;
    public final EntityId sensorChannelId;

    public ChannelData(EntityId sensorChannelIdArgValue) {
        this.sensorChannelId = sensorChannelIdArgValue;
        // The cache is created here and, being non-final, can be replaced later.
        this.cache = new IntList(0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ChannelData) {
            return Intrinsics.areEqual(this.sensorChannelId, ((ChannelData) other).sensorChannelId);
        }
        return false;
    }

    public int hashCode() {
        return this.sensorChannelId.hashCode();
    }

    public String toString() {
        return "ChannelData(sensorChannelId=" + this.sensorChannelId + ')';
    }
}

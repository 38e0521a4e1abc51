/*
 * Ties one environment id to one sensor context id as an identified entity; equality compares its
 * own id and both linked ids.
 */
package app.ink.input;

import androidx.navigation.m;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import kotlin.jvm.internal.Intrinsics;

public final class InputContext extends IdentifiedEntity {
    public static final m builder = new m(0);
    public final EntityId environmentId;
    public final EntityId sensorContextId;

    public InputContext(EntityId environmentIdArgValue, EntityId sensorContextIdArgValue) {
        this.environmentId = environmentIdArgValue;
        this.sensorContextId = sensorContextIdArgValue;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Non-null arguments of another class throw ClassCastException at this cast.
        InputContext inputContext = (InputContext) other;
        return Intrinsics.areEqual(getId(), inputContext.getId()) && Intrinsics.areEqual(this.environmentId, inputContext.environmentId) && Intrinsics.areEqual(this.sensorContextId, inputContext.sensorContextId);
    }

    @Override
    public final EntityId createId() {
        m idBuilder = builder;
        idBuilder.e("InputContext");
        // The environment id is passed before the sensor context id, so swapping the two gives the
        // builder different input.
        idBuilder.d(this.environmentId);
        idBuilder.d(this.sensorContextId);
        return idBuilder.f();
    }

    @Override
    public int hashCode() {
        // Folds the id, environment id and sensor context id with factor 17: id hash 1,
        // environment 2 and sensor 3 give (2 + 1 × 17) × 17 + 3 = 326.
        return this.sensorContextId.hashCode() + ((this.environmentId.hashCode() + (getId().hashCode() * 17)) * 17);
    }

    public String toString() {
        return "InputContext(environmentId=" + this.environmentId + ", sensorContextId=" + this.sensorContextId + ')';
    }
}

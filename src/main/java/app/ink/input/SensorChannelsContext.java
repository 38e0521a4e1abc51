/*
 * Holds a list of sensor channels tied to a context id and an input device id, and gives each
 * channel its id. The constructor copies the list and writes an id into every channel from both
 * ids and the channel's own fields, using SensorChannel's shared builder. createId builds the
 * group's own id from those channel ids in list order, plus the index bounds and both ids.
 * findSensorChannel looks channels up by type URI.
 */
package app.ink.input;

import androidx.navigation.m;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class SensorChannelsContext extends IdentifiedEntity {
    public static final m builder = new m(0);
    public final EntityId contextId;
    public final EntityId inputDeviceId;
    public Integer maxIndex;
    public Integer minIndex;
    public final ArrayList<SensorChannel> sensorChannels;

    public SensorChannelsContext(EntityId contextIdArgValue, EntityId inputDeviceIdArgValue, ArrayList<SensorChannel> sensorChannelsArgValue) {
        this.contextId = contextIdArgValue;
        this.inputDeviceId = inputDeviceIdArgValue;
        this.minIndex = null;
        this.maxIndex = null;
        ArrayList<SensorChannel> arrayList = new ArrayList<>();
        this.sensorChannels = arrayList;
        // addAll copies only references, so later changes to the argument list do not reach
        // sensorChannels, but the channel objects are shared and receive their ids below.
        arrayList.addAll(sensorChannelsArgValue);
        // Each channel's id depends on this context and its input device
        Iterator<SensorChannel> it = sensorChannelsArgValue.iterator();
        while (it.hasNext()) {
            SensorChannel next = it.next();
            EntityId contextIdValue = this.contextId;
            EntityId inputDeviceId = this.inputDeviceId;
            // A null element throws NullPointerException here, and checkNotNullParameter throws
            // for a null device id; a null context id is allowed and is fed as "".
            next.getClass();
            Intrinsics.checkNotNullParameter(inputDeviceId, "inputDeviceId");
            m channelBuilder = SensorChannel.builder;
            channelBuilder.e("SensorChannel");
            channelBuilder.b(contextIdValue == null ? "" : contextIdValue.toString());
            channelBuilder.d(inputDeviceId);
            channelBuilder.b(next.typeUri);
            channelBuilder.b(next.metric.name());
            Double resolution = next.resolution;
            if (resolution != null) {
                StringBuilder text = (StringBuilder) channelBuilder.b;
                // Resolution is written to four decimals in the builder's locale, for example 0.1
                // as "0.1000" with a point separator, so values differing only after the fourth
                // decimal give the same text.
                String formatted = String.format((Locale) channelBuilder.d, "%.4f", Arrays.copyOf(new Object[]{resolution}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, format, *args)");
                text.append(formatted);
            }
            ((StringBuilder) channelBuilder.b).append((String) channelBuilder.c_3);
            channelBuilder.a(next.minValue);
            channelBuilder.a(next.maxValue);
            Integer precision = next.precision;
            if (precision != null) {
                ((StringBuilder) channelBuilder.b).append(precision.intValue());
            }
            ((StringBuilder) channelBuilder.b).append((String) channelBuilder.c_3);
            // The id is set directly on the channel; a channel placed in two contexts keeps the id
            // from whichever constructor ran last.
            next.entityId = channelBuilder.f();
            next.idAssigned = true;
        }
    }

    public SensorChannelsContext() {
        // throw null raises NullPointerException, so this constructor never yields an instance.
        throw null;
    }

    /**
     * A linear scan that returns the first channel whose type URI equals the argument, or null
     * when none does, including for an empty list.
     */
    public final SensorChannel findSensorChannel(String sensorChannelUri) {
        Object obj;
        Iterator<SensorChannel> it = this.sensorChannels.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((SensorChannel) obj).typeUri, sensorChannelUri)) {
                break;
            }
        }
        return (SensorChannel) obj;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        SensorChannelsContext sensorChannelsContext = (SensorChannelsContext) other;
        return Intrinsics.areEqual(getId(), sensorChannelsContext.getId()) && Intrinsics.areEqual(this.contextId, sensorChannelsContext.contextId) && Intrinsics.areEqual(this.inputDeviceId, sensorChannelsContext.inputDeviceId) && Intrinsics.areEqual(this.sensorChannels, sensorChannelsContext.sensorChannels) && Intrinsics.areEqual(this.minIndex, sensorChannelsContext.minIndex) && Intrinsics.areEqual(this.maxIndex, sensorChannelsContext.maxIndex);
    }

    @Override
    public final EntityId createId() {
        builder.e("SensorChannelsContext");
        Iterator<SensorChannel> it = this.sensorChannels.iterator();
        while (it.hasNext()) {
            builder.d(it.next().getId());
        }
        m idBuilder = builder;
        // A null bound is fed as "", so minIndex 0 and maxIndex null give "0" then "".
        idBuilder.b((this.minIndex == null ? "" : this.minIndex).toString());
        Integer num = this.maxIndex;
        idBuilder.b((num == null ? "" : num).toString());
        idBuilder.d(this.contextId);
        idBuilder.d(this.inputDeviceId);
        return idBuilder.f();
    }

    @Override
    public int hashCode() {
        int result = getId().hashCode() * 17;
        result = (result + (this.contextId != null ? this.contextId.hashCode() : 0)) * 17;
        result = (this.inputDeviceId.hashCode() + result) * 17;
        // A null bound counts as 0 here, so null and 0 hash alike while equals still tells them
        // apart.
        result = (result + (this.minIndex == null ? 0 : this.minIndex.intValue())) * 17;
        result = (result + (this.maxIndex != null ? this.maxIndex.intValue() : 0)) * 17;
        return this.sensorChannels.hashCode() + result;
    }
}

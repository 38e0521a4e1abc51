/*
 * Collects sensor channel groups and indexes their channels by id. addChannelsContext validates a
 * group, appends it, adds its channels to channelsById and clears idAssigned. At most one group
 * becomes the default: the first one that carries both the X and Y channels. createId derives the
 * context id from the group ids in insertion order, and getSensorChannel finds a channel across
 * all groups. Document.registerSensorContext refuses an instance with no groups, so groups must be
 * added first.
 */
package app.ink.input;

import androidx.navigation.m;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SensorContext extends IdentifiedEntity {
    public static final m builder = new m(0);
    /**
     * addChannelsContext checks only the first entry, so a group without a Timestamp channel is
     * rejected.
     */
    public static final List<String> mandatoryChannelIds = CollectionsKt.listOf("will://input/3.0/channel/Timestamp");
    // Channels a context needs to become the default one
    public static final List<String> requiredChannelIds = CollectionsKt.listOf(new String[]{"will://input/3.0/channel/X", "will://input/3.0/channel/Y"});
    public SensorChannelsContext defaultChannelsContext;
    public final ArrayList<SensorChannelsContext> channelsContexts = new ArrayList<>();
    public final HashMap<EntityId, SensorChannel> channelsById = new HashMap<>();

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        SensorContext sensorContext = (SensorContext) other;
        return Intrinsics.areEqual(getId(), sensorContext.getId()) && Intrinsics.areEqual(this.channelsContexts, sensorContext.channelsContexts);
    }

    public final void addChannelsContext(SensorChannelsContext sensorChannelsContext) throws Exception {
        boolean hasMandatoryChannel = false;
        for (SensorChannel sensorChannel : sensorChannelsContext.sensorChannels) {
            if (Intrinsics.areEqual(sensorChannel.typeUri, mandatoryChannelIds.get(0))) {
                hasMandatoryChannel = true;
                break;
            }
        }
        if (!hasMandatoryChannel) {
            throw new Exception("Sensor channels context is missing mandatory sensor channels!");
        }
        // newChannelIds catches an id repeated inside the new group, and channelsById catches one
        // already held by an earlier group; either case throws before anything is changed.
        HashSet<EntityId> newChannelIds = new HashSet<>();
        for (SensorChannel sensorChannel : sensorChannelsContext.sensorChannels) {
            if (this.channelsById.containsKey(sensorChannel.getId()) || !newChannelIds.add(sensorChannel.getId())) {
                throw new Exception("Sensor channel id " + sensorChannel.getId() + " already exists!");
            }
        }
        Iterable channels = CollectionsKt.toList(sensorChannelsContext.sensorChannels);
        ArrayList<SensorChannel> requiredChannels = new ArrayList<>();
        for (Object item : channels) {
            SensorChannel sensorChannel = (SensorChannel) item;
            if (Intrinsics.areEqual(sensorChannel.typeUri, requiredChannelIds.get(0)) || Intrinsics.areEqual(sensorChannel.typeUri, requiredChannelIds.get(1))) {
                requiredChannels.add(sensorChannel);
            }
        }
        // size counts the channels whose type URI is X or Y. With no default yet, size 2 makes
        // this group the default, size 1 throws and size 0 is accepted as a non-default group.
        // Once a default exists, size 2 throws and 0 or 1 is accepted.
        int size = requiredChannels.size();
        if (this.defaultChannelsContext == null && size == requiredChannelIds.size()) {
            this.defaultChannelsContext = sensorChannelsContext;
        } else {
            if (this.defaultChannelsContext == null && size > 0 && size < requiredChannelIds.size()) {
                throw new Exception("The sensor channels context has insufficient channels to become the default context!");
            }
            if (this.defaultChannelsContext != null && size == requiredChannelIds.size()) {
                throw new Exception("Default sensor channels context is already set!");
            }
        }
        // Every validation has passed by this point, so a rejected group leaves channelsContexts,
        // channelsById and the default untouched.
        this.channelsContexts.add(sensorChannelsContext);
        Iterator<SensorChannel> it = sensorChannelsContext.sensorChannels.iterator();
        while (it.hasNext()) {
            SensorChannel sensorChannel = it.next();
            if (this.channelsById.containsKey(sensorChannel.getId())) {
                throw new Exception("Sensor channel id " + sensorChannel.getId() + " already exists!");
            }
            this.channelsById.put(sensorChannel.getId(), sensorChannel);
        }
        // the id has to be computed again
        idAssigned = false;
    }

    @Override
    public final EntityId createId() {
        // Group ids are passed in list order, so the same groups added in another order give the
        // builder different input.
        builder.e("SensorContext");
        Iterator<SensorChannelsContext> it = this.channelsContexts.iterator();
        while (it.hasNext()) {
            builder.d(it.next().getId());
        }
        return builder.f();
    }

    /**
     * A missing id throws a checked Exception naming that id instead of returning null.
     */
    public final SensorChannel getSensorChannel(EntityId sensorChannelId) throws Exception {
        SensorChannel sensorChannel = this.channelsById.get(sensorChannelId);
        if (sensorChannel != null) {
            return sensorChannel;
        }
        throw new Exception("The input context does not contain a sensor channel with Id " + sensorChannelId + "!");
    }

    @Override
    public int hashCode() {
        return this.channelsContexts.hashCode() + (getId().hashCode() * 17);
    }
}

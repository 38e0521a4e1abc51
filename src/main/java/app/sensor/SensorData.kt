package app.sensor

import app.identity.EntityId
import app.identity.IdentifiedEntity
import app.ink.types.SensorContextRepo
import app.ink.input.ChannelData
import app.ink.input.Document
import app.ink.input.SensorChannelsContext

/**
 * Sensor data collected during recording
 *
 * @property id sensor data identifier
 * @property inputContextId input context identifier
 * @property sensorContextRepo sensor context repository
 */
class SensorData(id: EntityId, inputContextId: EntityId, sensorContextRepo: SensorContextRepo) : IdentifiedEntity(id) {

    val inputContextId: EntityId = inputContextId

    val sensorContextRepo: SensorContextRepo = sensorContextRepo

    @JvmField
    var offset: Long = 0

    @JvmField
    val channelData = HashMap<EntityId, ChannelData>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SensorData

        if (inputContextId != other.inputContextId) return false
        // The repository is compared by reference, so two equal-looking repositories still make
        // the objects unequal.
        if (this.sensorContextRepo !== other.sensorContextRepo) return false
        if (channelData != other.channelData) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Every channel of ctx must have data, and each channel's cache must hold exactly as many
     * entries as the timestamp cache, so 120 timestamps require 120 entries per channel. A failure
     * throws IllegalStateException.
     */
    fun checkAlignment(ctx: SensorChannelsContext, timestampDataTmp: ChannelData) {
        for (channel in ctx.sensorChannels) {
            val data = channelData[channel.id]
            check(data != null) { """Sensor Data [$id] contains no data for channel [${channel.typeUri}, ${channel.id}]""" }
            check(data.cache.size == timestampDataTmp.cache.size) {
                "Sensor Data [$id], channel [${channel.typeUri}, ${channel.id}] data size (${data.cache.size}) not aligned with timestamp data size (${timestampDataTmp.cache.size})"
            }
        }
    }

    /**
     * Throws IllegalStateException at the first violation. Every channel group must define a
     * Timestamp channel, and X and Y channels must appear together or not at all.
     */
    fun validate(inputContextRepo: Document) {
        val inputContext = inputContextRepo.inputContexts[inputContextId]
        check(inputContext != null) { "Sensor Data [$id] refers to a non-existent input context [$inputContextId]" }

        val sensorContext = inputContextRepo.sensorContexts[inputContext.sensorContextId]
        check(sensorContext != null) { "Input Context [$id] refers to a non-existent sensor context [${inputContext.sensorContextId}]" }

        for (ctx in sensorContext.channelsContexts) {
            // check that each channel context contains timestamps
            val tmp = ctx.findSensorChannel("will://input/3.0/channel/Timestamp")
            check(tmp != null) { "Sensor Channel Context ${ctx.id} contains no data timestamp channel definition" }

            // check the groups with two-dimensional data
            val dataChannelX = ctx.findSensorChannel("will://input/3.0/channel/X")
            val dataChannelY = ctx.findSensorChannel("will://input/3.0/channel/Y")

            // A group with exactly one of X or Y is rejected before any data is looked at.
            if ((dataChannelX != null) && (dataChannelY == null)) {
                throw IllegalStateException("A sensor channel group of sensor data [$id] contains a X channel, but no Y channel")
            } else if ((dataChannelX == null) && (dataChannelY != null)) {
                throw IllegalStateException("A sensor channel group of sensor data [$id] contains a Y channel, but no X channel")
            } else if ((dataChannelX != null) && (dataChannelY != null)) {
                // if this group contains x and y channels, then it is primary sensor channel group
                val timestampDataTmp = channelData[tmp.id]
                // The group with X and Y must have timestamp data, and that data must be
                // non-empty.
                checkNotNull(timestampDataTmp) { "The main sensor channel group for sensor data [$id] does not contain timestamp data" }
                check(timestampDataTmp.cache.isNotEmpty()) { "The main sensor channel group for sensor data [$id] has empty timestamp data" }
                // check timestamp and dimensions alignment
                checkAlignment(ctx, timestampDataTmp)
            } else {
                // else this is an auxiliary channel group, its timestamp channel can be empty

                // check associated timestamp data if timestamp data is defined
                val timestampDataTmp = channelData[tmp.id]
                // Auxiliary groups may omit data entirely. If timestamps are present, all their
                // channels must align with them.
                if (timestampDataTmp != null) {
                    checkAlignment(ctx, timestampDataTmp)
                } else {
                    // if there isn't any timestamp channel, then sensor channels shouldn't contain data as well
                    for (channel in ctx.sensorChannels) {
                        // With no timestamp data, any data on a channel of this group is an error.
                        check(channelData[channel.id] == null) {
                            """Sensor Data [$id] should not contain data for channel [${channel.typeUri}, ${channel.id}]"""
                        }
                    }
                }
            }
        }
    }
}

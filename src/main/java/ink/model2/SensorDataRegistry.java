package ink.model2;

import java.util.HashMap;

import app.identity.EntityId;
import app.sensor.SensorData;

/**
 * The sensor data recorded with a model's strokes, keyed by sensor data id. A later entry with the
 * same id replaces the earlier one.
 */
public final class SensorDataRegistry {
    public final HashMap<EntityId, SensorData> entries = new HashMap<>();

    public final HashMap<EntityId, SensorData> getSensorData() {
        return this.entries;
    }
}

/*
 * Keeps five HashMaps from EntityId to environments, input providers, input devices, input
 * contexts and sensor contexts. Each register method looks up the object's id and throws
 * IllegalStateException when that id is already present, so ids stay unique per map and a repeated
 * id is never stored silently. Sensor contexts get extra structural checks before insertion. No
 * method checks that ids referenced across maps, such as an input context's environment id, are
 * registered, so registration order is not enforced here.
 */
package app.ink.input;

import app.identity.EntityId;

import java.util.HashMap;

public final class Document {
    public final HashMap<EntityId, InputContext> inputContexts = new HashMap<>();
    public final HashMap<EntityId, InkInputProvider> inputProviders = new HashMap<>();
    public final HashMap<EntityId, InputDevice> inputDevices = new HashMap<>();
    public final HashMap<EntityId, EnvironmentContext> environments = new HashMap<>();
    public final HashMap<EntityId, SensorContext> sensorContexts = new HashMap<>();

    public final void registerEnvironment(EnvironmentContext environmentContext) {
        // The duplicate check runs before the put, so a rejected call leaves the map unchanged.
        if (this.environments.containsKey(environmentContext.getId())) {
            StringBuilder message = new StringBuilder("Environment with id ");
            message.append(environmentContext.getId());
            message.append(" already registered in the document.");
            throw new IllegalStateException(message.toString());
        }
        this.environments.put(environmentContext.getId(), environmentContext);
    }

    public final void registerInputProvider(InkInputProvider inputProvider) {
        if (this.inputProviders.containsKey(inputProvider.getId())) {
            StringBuilder message = new StringBuilder("InputProvider with id ");
            message.append(inputProvider.getId());
            message.append(" already registered in the document.");
            throw new IllegalStateException(message.toString());
        }
        this.inputProviders.put(inputProvider.getId(), inputProvider);
    }

    public final void registerInputContext(InputContext inputContext) {
        if (this.inputContexts.containsKey(inputContext.getId())) {
            StringBuilder message = new StringBuilder("InputContext with id ");
            message.append(inputContext.getId());
            message.append(" already registered in the document.");
            throw new IllegalStateException(message.toString());
        }
        this.inputContexts.put(inputContext.getId(), inputContext);
    }

    public final void registerInputDevice(InputDevice inputDevice) {
        if (this.inputDevices.containsKey(inputDevice.getId())) {
            StringBuilder message = new StringBuilder("InputDevice with id ");
            message.append(inputDevice.getId());
            message.append(" already registered in the document.");
            throw new IllegalStateException(message.toString());
        }
        this.inputDevices.put(inputDevice.getId(), inputDevice);
    }

    /**
     * Checks run in order: duplicate id, then an empty list of channel groups, then any group with
     * no channels. The first failure throws and nothing is stored; for example, a new id whose
     * second group has no channels fails in the loop.
     */
    public final void registerSensorContext(SensorContext sensorContext) {
        if (this.sensorContexts.containsKey(sensorContext.getId())) {
            StringBuilder message = new StringBuilder("SensorContext with id ");
            message.append(sensorContext.getId());
            message.append(" already registered in the document.");
            throw new IllegalStateException(message.toString());
        }
        // SensorContext.addChannelsContext must have been called at least once before this,
        // because channelsContexts starts empty.
        if (sensorContext.channelsContexts.size() == 0) {
            throw new IllegalStateException("SensorContext without sensor groups cannot be registered.");
        }
        for (SensorChannelsContext sensorChannelsContext : sensorContext.channelsContexts) {
            if (sensorChannelsContext.sensorChannels.isEmpty()) {
                throw new IllegalStateException("SensorChannelContext without sensor channels is invalid.");
            }
        }
        this.sensorContexts.put(sensorContext.getId(), sensorContext);
    }
}

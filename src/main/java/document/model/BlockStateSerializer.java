/*
 * Writes a BlockState2 as a JSON object with ten fixed keys, each value produced by the
 * serialization context; the payload bytes are never written.
 */
package document.model;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class BlockStateSerializer implements JsonSerializer<BlockState2> {
    @Override
    public final JsonElement serialize(BlockState2 obj, Type typeOfSrc, JsonSerializationContext context) {
        BlockState2 src = (BlockState2) obj;
        // Each null argument throws here before any output is built.
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");

        JsonObject jsonStateObj = new JsonObject();
        // Keys match the SerializedName names on BlockState2, so the object written here lines up
        // with the fields Gson fills when reading one back.
        jsonStateObj.add("type", context.serialize(src.getType()));
        jsonStateObj.add("id", context.serialize(src.getId()));
        jsonStateObj.add("payloadId", context.serialize(src.getPayloadId()));
        jsonStateObj.add("x", context.serialize(src.getX()));
        jsonStateObj.add("y", context.serialize(src.getY()));
        jsonStateObj.add("width", context.serialize(src.getWidth()));
        jsonStateObj.add("height", context.serialize(src.getHeight()));
        jsonStateObj.add("scale", context.serialize(src.getScale()));
        jsonStateObj.add("transform", context.serialize(src.getTransform()));
        // The map goes through the context, so Gson's own map handling and any registered adapters
        // apply to it.
        jsonStateObj.add("data", context.serialize(src.getData()));

        return jsonStateObj;
    }
}

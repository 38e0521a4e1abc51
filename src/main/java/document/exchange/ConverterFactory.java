/*
 * A shared no-argument function that builds a new Gson on each call. The Gson uses
 * BlockStateSerializer for BlockState2 values and writes null fields instead of leaving them out.
 */
package document.exchange;

import document.model.BlockState2;
import document.model.BlockStateSerializer;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConverterFactory
extends Lambda
implements Function0 {
    public static final ConverterFactory INSTANCE = new ConverterFactory();

    public ConverterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        BlockStateSerializer serializer = new BlockStateSerializer();
        gsonBuilder.registerTypeAdapter(BlockState2.class, serializer);
        // Without serializeNulls, Gson would leave null fields out of the JSON.
        gsonBuilder.serializeNulls();
        return gsonBuilder.create();
    }
}

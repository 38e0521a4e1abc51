package document.exchange;

import document.model.BlockState2;
import document.model.BlockStateSerializer;
import json.GsonBuilder;
import json.InstanceCreator;
import json.TypeAdapter;
import jsonbind.DefaultTypeAdapter;
import jsonbind.SingleTypeAdapterFactory;
import jsonbind.TreeTypeAdapter;
import jsonbind.TypeAdapters;
import functions.Function0;
import internal.Lambda;
import reflect.TypeToken;

import java.util.ArrayList;

/**
 * Each invoke builds a new converter with BlockStateSerializer registered for BlockState2, so
 * INSTANCE can be shared.
 */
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
        if ((Object) serializer instanceof InstanceCreator) {
            gsonBuilder.instanceCreators.put(BlockState2.class, (InstanceCreator) (Object) serializer);
        }
        TypeToken typeToken = new TypeToken<>(BlockState2.class);
        ArrayList factories = gsonBuilder.factories;
        // This is true for this plain class token, since it has no type arguments.
        boolean bl = typeToken.type == typeToken.rawType;
        factories.add(new TreeTypeAdapter.SingleTypeFactory(serializer, typeToken, bl));
        // The serializer is added a second time only if it is also a TypeAdapter.
        if ((Object) serializer instanceof TypeAdapter) {
            TypeToken typeToken2 = new TypeToken<>(BlockState2.class);
            TypeAdapter typeAdapter2 = (TypeAdapter) (Object) serializer;
            DefaultTypeAdapter defaultAdapter = TypeAdapters.DEFAULT;
            SingleTypeAdapterFactory adapterFactory = new SingleTypeAdapterFactory(typeToken2, typeAdapter2);
            gsonBuilder.factories.add(adapterFactory);
        }
        // Null fields are written out instead of omitted.
        gsonBuilder.serializeNulls = true;
        return gsonBuilder.create();
    }
}

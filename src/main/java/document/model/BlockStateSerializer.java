package document.model;

import b6.p_2;

import java.lang.reflect.Type;

import qf.i_2;

import json.q_2;

import json.t_2;

/**
 * Writes a block under the same keys the fields are annotated with, in a fixed order. The
 * transient payload bytes are left out, and only payloadId is written.
 */
public final class BlockStateSerializer implements t_2<BlockState2> {
    @Override
    public final q_2 a(Object obj, Type typeOfSrc, p_2.a_2 context) {
        BlockState2 src = (BlockState2) obj;
        i_2.h(src, "src");
        i_2.h(typeOfSrc, "typeOfSrc");
        i_2.h(context, "context");

        q_2 jsonStateObj = new q_2();
        jsonStateObj.k("type", context.a(src.getType()));
        jsonStateObj.k("id", context.a(src.getId()));
        jsonStateObj.k("payloadId", context.a(src.getPayloadId()));
        jsonStateObj.k("x", context.a(src.getX()));
        jsonStateObj.k("y", context.a(src.getY()));
        jsonStateObj.k("width", context.a(src.getWidth()));
        jsonStateObj.k("height", context.a(src.getHeight()));
        jsonStateObj.k("scale", context.a(src.getScale()));
        jsonStateObj.k("transform", context.a(src.getTransform()));
        // The data map is handed to the context as a whole, so its entries are written by whatever
        // the context does for maps.
        jsonStateObj.k("data", context.a(src.getData()));

        return jsonStateObj;
    }
}

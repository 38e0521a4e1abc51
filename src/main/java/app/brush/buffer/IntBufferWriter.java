/*
 * Acts as a one-argument function that appends each number it receives, converted with intValue,
 * to the IntList cache of its ChannelData and returns Unit.
 */
package app.brush.buffer;

import app.ink.input.ChannelData;

import app.ink.spline.IntList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntBufferWriter extends Lambda implements Function1 {
    public final ChannelData channelData;

    public IntBufferWriter(ChannelData channelData) {
        super(1);
        this.channelData = channelData;
    }

    @Override
    public final Object invoke(Object obj) {
        int value = ((Number) obj).intValue();
        IntList intList = this.channelData.cache;
        // Capacity is grown first and elements is read only afterwards, so the write at index size
        // uses the array left by that call.
        intList.ensureCapacity(intList.size + 1);
        int[] elements = intList.elements;
        int size = intList.size;
        elements[size] = value;
        intList.size = size + 1;
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin one-argument function object that takes a Number, truncates it with intValue and appends
 * the result to the IntList in the given ChannelData's cache field, returning Unit.
 */
package app.buffer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ink.input.ChannelData;

import app.ink.spline.IntList;

import kotlin.jvm.internal.Lambda;

public final class IntBufferAppender extends Lambda implements Function1 {
    public final ChannelData holder;

    public IntBufferAppender(ChannelData channelData) {
        super(1);
        this.holder = channelData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        // Append the value to the holder's int list, growing it if needed
        IntList intList = this.holder.cache;
        int size = intList.size;
        intList.ensureCapacity(size + 1);
        // The array is read only after ensureCapacity(size + 1), so the write goes to whatever
        // array that call leaves in elements; size was read before the increment, so with size 3
        // the value lands in elements[3] and size becomes 4.
        int[] iArr = intList.elements;
        intList.size++;
        iArr[size] = i;
        return Unit.INSTANCE;
    }
}

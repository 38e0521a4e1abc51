package app.brush.buffer;

import app.ink.input.ChannelData;

import app.ink.spline.IntList;

import ff.k_2;

import pf.l_2;

import qf.j_2;

public final class IntBufferWriter extends j_2 implements l_2 {
    public final ChannelData channelData;

    public IntBufferWriter(ChannelData channelData) {
        super(1);
        this.channelData = channelData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Appends the value to the channel cache, growing it first so writing at index size stays
        // in bounds.
        int value = ((Number) obj).intValue();
        IntList intList = this.channelData.cache;
        intList.ensureCapacity(intList.size + 1);
        int[] elements = intList.elements;
        int size = intList.size;
        elements[size] = value;
        intList.size = size + 1;
        return k_2.a;
    }
}

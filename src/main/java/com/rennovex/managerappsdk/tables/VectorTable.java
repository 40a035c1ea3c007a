/*
 * Reads and builds a table with one slot that holds a vector of PreferenceItem entries, each 4
 * bytes wide. createValuesVector or startValuesVector lays out the vector, and its offset is then
 * passed to addValues between startVectorTable and endVectorTable.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class VectorTable extends a.b.a.d {
    public static VectorTable getRootAsVectorTable(ByteBuffer _bb) {
        return getRootAsVectorTable(_bb, new VectorTable());
    }
    public static VectorTable getRootAsVectorTable(ByteBuffer _bb, VectorTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public VectorTable assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public PreferenceItem getValues(int index) { return getValues(new PreferenceItem(), index); }
    /**
     * The index should lie in 0 to getValuesLength() - 1. With a stride of 4, index 2 reads 8
     * bytes past d(o). When b(4) gives zero, the method returns null and obj is left untouched.
     */
    public PreferenceItem getValues(PreferenceItem obj, int index) { int o = b(4); return o != 0 ? obj.wrap(a(d(o) + index * 4), b) : null; }
    /**
     * When b(4) gives zero, the method returns 0. A loop that runs while i < getValuesLength()
     * therefore never calls getValues when the slot reads zero.
     */
    public int getValuesLength() { int o = b(4); return o != 0 ? e(o) : 0; }

    public static void startVectorTable(a.b.a.b builder) { builder.h(1); }
    public static void addValues(a.b.a.b builder, int valuesOffset) { builder.b(0, valuesOffset, 0); }
    // Elements are written back to front, so the vector reads in the original order.
    public static int createValuesVector(a.b.a.b builder, int[] data) { builder.d(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.c(data[i]); return builder.c(); }
    /**
     * This passes the same arguments that createValuesVector passes before its loop. A caller that
     * fills the elements itself starts here with the element count.
     */
    public static void startValuesVector(a.b.a.b builder, int numElems) { builder.d(4, numElems, 4); }
    public static int endVectorTable(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createVectorTable(a.b.a.b builder, int valuesOffset) {
        startVectorTable(builder);
        addValues(builder, valuesOffset);
        return endVectorTable(builder);
    }
}

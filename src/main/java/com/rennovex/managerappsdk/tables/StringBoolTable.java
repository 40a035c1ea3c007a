/*
 * Reads and builds a table that pairs a string title with a boolean in a little-endian ByteBuffer.
 * The title is added as an int offset and the flag as a value. createStringBoolTable adds them in
 * slot order between start and end.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringBoolTable extends a.b.a.d {
    public static StringBoolTable getRootAsStringBoolTable(ByteBuffer _bb) {
        return getRootAsStringBoolTable(_bb, new StringBoolTable());
    }
    public static StringBoolTable getRootAsStringBoolTable(ByteBuffer _bb, StringBoolTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public StringBoolTable assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * When b(4) gives zero, the method returns null, and getTitleBuffer uses that same offset, 4.
     */
    public String getTitle() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer getTitleBuffer() { return a(4, 1); }
    /**
     * Offset 6 pairs with builder slot 1 (4 + 2 × 1). Any nonzero byte reads as true, and a zero
     * from b(6) gives false.
     */
    public boolean isEnabled() { int o = b(6); return o != 0 ? 0 != b.get(o + a_3) : false; }

    /**
     * The 2 passed to h matches the two slots, 0 and 1, used by addTitle and addEnabled.
     */
    public static void startStringBoolTable(a.b.a.b builder) { builder.h(2); }
    public static void addTitle(a.b.a.b builder, int titleOffset) { builder.b(0, titleOffset, 0); }
    /**
     * The default false passed here is the same value that isEnabled returns when b(6) gives zero.
     */
    public static void addEnabled(a.b.a.b builder, boolean enabled) { builder.a(1, enabled, false); }
    public static int endStringBoolTable(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createStringBoolTable(a.b.a.b builder, int titleOffset, boolean enabled) {
        startStringBoolTable(builder);
        addTitle(builder, titleOffset);
        addEnabled(builder, enabled);
        return endStringBoolTable(builder);
    }
}

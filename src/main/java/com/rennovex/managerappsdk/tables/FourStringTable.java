/*
 * Reads and builds a table with four string slots in a little-endian ByteBuffer. Each string
 * getter has a Buffer variant that uses the same offset. The builder side takes int offsets for
 * the strings, not their text, and createFourStringTable adds all four between start and end.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FourStringTable extends a.b.a.d {
    public static FourStringTable getRootAsFourStringTable(ByteBuffer _bb) {
        return getRootAsFourStringTable(_bb, new FourStringTable());
    }
    public static FourStringTable getRootAsFourStringTable(ByteBuffer _bb, FourStringTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public FourStringTable assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * When b(4) gives zero, the method returns null instead of calling c. This keeps a missing
     * alpha apart from any text that c returns.
     */
    public String getAlpha() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
    /**
     * The reader offsets 4, 6, 8 and 10 pair with builder slots 0, 1, 2 and 3, that is, 4 + 2 ×
     * slot. Any new field must keep that pairing on both sides.
     */
    public ByteBuffer getAlphaBuffer() { return a(4, 1); }
    public String getBeta() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer getBetaBuffer() { return a(6, 1); }
    public String getGamma() { int o = b(8); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer getGammaBuffer() { return a(8, 1); }
    public String getDelta() { int o = b(10); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer getDeltaBuffer() { return a(10, 1); }

    /**
     * The 4 passed to h matches the four slots, 0 to 3, that the add methods use.
     */
    public static void startFourStringTable(a.b.a.b builder) { builder.h(4); }
    public static void addAlpha(a.b.a.b builder, int alphaOffset) { builder.b(0, alphaOffset, 0); }
    public static void addBeta(a.b.a.b builder, int betaOffset) { builder.b(1, betaOffset, 0); }
    public static void addGamma(a.b.a.b builder, int gammaOffset) { builder.b(2, gammaOffset, 0); }
    public static void addDelta(a.b.a.b builder, int deltaOffset) { builder.b(3, deltaOffset, 0); }
    public static int endFourStringTable(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createFourStringTable(a.b.a.b builder,
            int alphaOffset,
            int betaOffset,
            int gammaOffset,
            int deltaOffset) {
        startFourStringTable(builder);
        // Fields are added from delta (slot 3) down to alpha (slot 0). Each call passes its own
        // slot number, and that number is what ties it to its getter.
        addDelta(builder, deltaOffset);
        addGamma(builder, gammaOffset);
        addBeta(builder, betaOffset);
        addAlpha(builder, alphaOffset);
        return endFourStringTable(builder);
    }
}

// Stand-in for the flatbuffers runtime's root reader under the obfuscated name that the parse-style
// tables call: sets the buffer's byte order and reads the root table's offset at its position.
package a.a.a.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class a_2 {

    public static int a(ByteBuffer bb, ByteOrder order) {
        bb.order(order);
        return bb.getInt(bb.position());
    }
}

/*
 * Frames each outgoing ByteBuffer with its length so the peer can split the byte stream back into
 * messages.
 */
package com.rennovex.managerappsdk;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.nio.ByteBuffer;

public class LengthPrefixEncoder extends MessageToByteEncoder<ByteBuffer> {

	@Override
	protected void encode(ChannelHandlerContext ctx, ByteBuffer msg, ByteBuf out) {
		// The remaining byte count is written as a 4-byte big-endian int, matching the decoder's
		// length field; writeBytes then consumes the buffer.
		out.writeInt(msg.limit() - msg.position());
		out.writeBytes(msg);
	}

}

/*
 * Sends one authorize request through ManagerConnectionHandler on an EmbeddedChannel and decodes
 * the outbound frame. The frame is a 4-byte length matching the bytes that follow, then a Message
 * with message type 1 and content type 3. Its header carries no token name yet, and its Session
 * holds the host as name, the tag as token and the port as timeout.
 */
package com.rennovex.managerappsdk;

import static org.junit.Assert.assertEquals;

import com.rennovex.managerappsdk.tables.Message;
import com.rennovex.managerappsdk.tables.Session;
import com.rennovex.managerappsdk.tables.TokenHeader;

import org.junit.Test;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;

public class WireFormatTest {

	@Test
	public void authorizeRequestReadsBackFieldForField() {
		ManagerConnectionHandler handler = new ManagerConnectionHandler();
		EmbeddedChannel channel = new EmbeddedChannel(new LengthPrefixEncoder(), handler);
		handler.sendAuthorizeRequest("host-a", "pad-7", 9000);

		ByteBuf frame = channel.readOutbound();
		int length = frame.readInt();
		assertEquals(frame.readableBytes(), length);
		Message message = Message.getRootAsMessage(frame.nioBuffer());
		assertEquals(1, message.messageType());
		assertEquals(3, message.contentType());
		TokenHeader header = new TokenHeader();
		message.header(header);
		assertEquals(null, header.getName());
		Session request = new Session();
		message.content(request);
		assertEquals("host-a", request.getName());
		assertEquals("pad-7", request.getToken());
		assertEquals(9000, request.getTimeout());
		// The test owns the outbound ByteBuf read from the channel, so it releases it.
		frame.release();
	}
}

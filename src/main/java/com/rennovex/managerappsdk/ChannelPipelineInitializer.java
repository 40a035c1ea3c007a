/*
 * Sets up each new socket's pipeline: idle-time events, inbound frames cut on a 4-byte length
 * prefix, outbound ByteBuffers given that prefix, then the shared connection handler.
 */
package com.rennovex.managerappsdk;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class ChannelPipelineInitializer extends ChannelInitializer<SocketChannel> {
	private ManagerConnectionHandler handler;

	ChannelPipelineInitializer(ManagerConnectionHandler handler) {
		this.handler = handler;
	}

	@Override
	protected void initChannel(SocketChannel ch) {
		ChannelPipeline pipeline = ch.pipeline();
		pipeline.addLast("ping", new IdleStateHandler(4, 3, 0, TimeUnit.SECONDS));
		// Frames up to 665600 bytes are accepted; the 4-byte length at offset 0 is stripped, so
		// the handler sees only the payload.
		pipeline.addLast(new LengthFieldBasedFrameDecoder(655360 + 10240, 0, 4, 0, 4));
		pipeline.addLast(new LengthPrefixEncoder());
		pipeline.addLast(handler);
	}

}

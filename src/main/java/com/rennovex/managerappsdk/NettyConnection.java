/*
 * Runs one TCP connection through Netty. Each connect call starts a thread that builds a fresh
 * Bootstrap and NioEventLoopGroup around the shared pipeline initializer, connects with a 6-second
 * timeout and Nagle's algorithm disabled, waits for the result and keeps the channel; disconnect
 * closes that channel and shuts the group down. The channel and group fields are written by the
 * connect thread and read by disconnect on the caller's thread.
 */
package com.rennovex.managerappsdk;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

class NettyConnection {
	private Channel channel;
	private EventLoopGroup group;
	private ChannelPipelineInitializer initializer;

	NettyConnection(ChannelPipelineInitializer initializer) {
		this.initializer = initializer;
	}

	void connect(String host, int port, IConnectListener listener) {
		new ConnectThread(host, port, listener).start();
	}

	/**
	 * Both fields are nulled, so a repeated call does nothing.
	 */
	void disconnect() {
		if (channel != null) {
			channel.close();
			channel = null;
		}
		if (group != null) {
			group.shutdownGracefully();
			group = null;
		}
	}

	private class ConnectThread extends Thread {
		private String host;
		private int port;
		private IConnectListener listener;

		ConnectThread(String host, int port, IConnectListener listener) {
			this.host = host;
			this.port = port;
			this.listener = listener;
		}

		private void notifyStarted() {
			if (listener != null) listener.onConnectStarted();
		}

		private void notifySuccess() {
			if (listener != null) listener.onConnectSuccess();
		}

		private void notifyFailed(int code) {
			if (listener != null) listener.onConnectFailed(code);
		}

		@Override
		public void run() {
			super.run();
			notifyStarted();
			Bootstrap bootstrap = new Bootstrap();
			group = new NioEventLoopGroup();
			bootstrap.group(group)
					.channel(NioSocketChannel.class)
					.handler(initializer)
					.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 6 * 1000)
					.option(ChannelOption.TCP_NODELAY, true);
			ChannelFutureListener connectionListener = new ChannelFutureListener() {
				@Override
				public void operationComplete(ChannelFuture future) {
					if (future.isSuccess()) {
						future.channel().eventLoop().execute(() -> notifySuccess()); // after channelActive, so requests can be sent
					} else {
						// -1 covers a refused connection as well as the 6-second timeout.
						notifyFailed(-1);
					}
				}
			};
			ChannelFuture future = bootstrap.connect(host, port);
			future.addListener(connectionListener);
			try {
				future = future.await(); // a failed connect is reported by the listener alone
				// Kept even when the connect failed, since await returns either way.
				channel = future.channel();
			} catch (InterruptedException e) {
				e.printStackTrace();
				// -2 and -3 mean that the wait itself was interrupted or threw, not that the
				// connect failed.
				notifyFailed(-2);
			} catch (Exception e) {
				e.printStackTrace();
				notifyFailed(-3);
			}
		}
	}

}

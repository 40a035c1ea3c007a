/*
 * Finds servers on the local network over UDP. start launches a setup thread that picks a
 * broadcast address and opens one DatagramSocket, shared by a thread sending a request to port
 * 11105 every second and a thread reading replies. Each well-formed reply becomes a ServerDevice
 * with the sender's IP, name and version, passed to the listener on the receive thread.
 */
package com.rennovex.managerappsdk;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.rennovex.managerappsdk.models.ServerDevice;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class DeviceFinder {

	private static final int REQUEST_CODE = 11;
	private static final int RESPONSE_CODE = 12;
	private static final int SERVER_PORT = 11105;

	private BroadcastThread broadcastThread;
	private ReceiveThread receiveThread;
	private SetupThread setupThread;
	private Context context;
	private InetAddress broadcastAddress;
	private InetAddress configuredBroadcastAddress;
	private IDeviceFinderListener listener;

	public DeviceFinder(Context context) {
		this.context = context;
	}

	private void notifyDevice(ServerDevice device) {
		if (listener != null) {
			listener.onFindDevice(device);
		}
	}

	public static InetAddress getBroadcastAddress(Context context) throws UnknownHostException {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcp = wifi.getDhcpInfo();
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
		byte[] quads = new byte[4];
		for (int k = 0; k < 4; k++) {
			quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
		}
		return InetAddress.getByAddress(quads);
	}

	/**
	 * Bytes 01 02 00 00 give 0x0201 = 513; a fourth byte with its top bit set yields a negative
	 * int, which callers reject.
	 */
	private static int readIntLittleEndian(byte[] data, int offset) {
		return (0x000000FF & ((int) data[offset + 0])) |
				(0x000000FF & ((int) data[offset + 1])) << 8 |
				(0x000000FF & ((int) data[offset + 2])) << 16 |
				(0x000000FF & ((int) data[offset + 3])) << 24;
	}

	public void setBroadcastAddress(InetAddress address) {
		configuredBroadcastAddress = address;
	}

	public void start() {
		if (setupThread == null) {
			setupThread = new SetupThread();
			setupThread.start();
		}
	}

	/**
	 * Closing the socket first wakes the receive thread blocked in receive; the halt calls then
	 * let both loops end.
	 */
	public synchronized void stop() {
		if (setupThread != null) {
			setupThread.closeSocket();
			setupThread = null;
		}
		if (broadcastThread != null) {
			broadcastThread.halt();
			broadcastThread = null;
		}
		if (receiveThread != null) {
			receiveThread.halt();
			receiveThread = null;
		}
	}

	public void setDeviceFinderListener(IDeviceFinderListener listener) {
		this.listener = listener;
	}

	private class SetupThread extends Thread {
		private DatagramSocket socket;

		@Override
		public void run() {
			super.run();
			// Holding the lock that stop uses means stop either runs first, leaving setupThread
			// different from this thread, or runs after both worker threads are stored and can
			// halt them.
			synchronized (DeviceFinder.this) {
				if (setupThread != this) {
					return; // stopped before it ran
				}
				try {
					broadcastAddress = configuredBroadcastAddress != null ? configuredBroadcastAddress : getBroadcastAddress(context);
					socket = new DatagramSocket();
					broadcastThread = new BroadcastThread(socket);
					broadcastThread.start();
					receiveThread = new ReceiveThread(socket);
					receiveThread.start();
				} catch (SocketException e) {
					// On failure nothing starts and the listener is never told; setupThread stays
					// set, so start will not retry until stop is called.
					e.printStackTrace();
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
			}
		}

		void closeSocket() {
			if (socket != null) {
				socket.close();
			}
		}
	}

	private class BroadcastThread extends Thread {
		private volatile boolean running = false;
		private DatagramSocket socket;

		BroadcastThread(DatagramSocket socket) {
			this.socket = socket;
			running = true;
		}

		@Override
		public void run() {
			super.run();
			// A 512-byte datagram whose only set byte is the request code, resent every second
			// until halted.
			byte[] bytes = new byte[512];
			bytes[0] = REQUEST_CODE;
			DatagramPacket packet = new DatagramPacket(bytes, bytes.length, broadcastAddress, SERVER_PORT);
			while (running) {
				try {
					socket.send(packet);
					Thread.sleep(1000);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		void halt() {
			running = false;
		}
	}

	private class ReceiveThread extends Thread {
		private volatile boolean running = false;
		private DatagramSocket socket;

		ReceiveThread(DatagramSocket socket) {
			this.socket = socket;
			running = true;
		}

		@Override
		public void run() {
			super.run();
			byte[] bytes = new byte[100];
			DatagramPacket packet = new DatagramPacket(bytes, bytes.length);
			while (running) {
				try {
					socket.receive(packet);
					handlePacket(packet);
					// receive shrinks the packet length to the datagram size, so it is restored to
					// the full 100 bytes before the next read.
					packet.setLength(bytes.length);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		private void handlePacket(DatagramPacket packet) throws UnsupportedEncodingException {
			InetAddress address = packet.getAddress();
			byte[] data = packet.getData();
			StringBuilder builder = new StringBuilder();
			for (byte b : data) {
				builder.append(",").append(b);
			}
			// Reply layout: code 12, a one-byte length and that many unused bytes, a little-endian
			// int length plus UTF-8 name, then another int length plus UTF-8 version; e.g. 12, 2,
			// x, y, 3,0,0,0, "abc", 3,0,0,0, "1.0" is 18 bytes. Any length reaching past the
			// received size drops the packet silently, as do replies cut short by the 100-byte
			// buffer.
			if ((data[0] & 0xFF) == RESPONSE_CODE) {
				ServerDevice device = new ServerDevice();
				int len;
				int p; // pointer
				byte[] nameBytes;
				String name;
				byte[] versionBytes;
				String version;

				int end = packet.getLength();

				p = 1; // skip opcode
				if (end - p < 1) {
					return;
				}
				len = data[p++] & 0xFF;
				if (len > end - p) {
					return;
				}
				nameBytes = new byte[len];
				System.arraycopy(data, p, nameBytes, 0, nameBytes.length);
				p += len;

				if (end - p < 4) {
					return;
				}
				len = readIntLittleEndian(data, p);
				p += 4;
				if (len < 0 || len > end - p) {
					return;
				}
				nameBytes = new byte[len];
				System.arraycopy(data, p, nameBytes, 0, nameBytes.length);
				name = new String(nameBytes, "UTF-8");
				p += nameBytes.length;

				if (end - p < 4) {
					return;
				}
				len = readIntLittleEndian(data, p);
				p += 4;
				if (len < 0 || len > end - p) {
					return;
				}
				versionBytes = new byte[len];
				System.arraycopy(data, p, versionBytes, 0, versionBytes.length);
				version = new String(versionBytes, "UTF-8");

				device.setIpAddress(address.getHostAddress());
				device.setName(name);
				device.setVersion(version);
				notifyDevice(device);
			}
		}

		void halt() {
			running = false;
		}
	}

	public interface IDeviceFinderListener {
		void onFindDevice(ServerDevice device);
	}

}

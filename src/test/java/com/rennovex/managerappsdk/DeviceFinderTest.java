/*
 * Runs DeviceFinder under Robolectric with the shadow WifiManager's DhcpInfo set to the loopback
 * network, so discovery traffic stays on this machine. Found servers are fed into a blocking queue
 * through the listener, and the tests poll that queue with timeouts. One test finds a running
 * AnDisplayServer and checks that nothing more is found after stop. The other binds the discovery
 * port itself and answers with malformed replies followed by one valid reply.
 */
package com.rennovex.managerappsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.rennovex.managerappsdk.models.ServerDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import andisplay.AnDisplayServer;

/** Discovery on this machine's loopback network (127.0.0.1/8), as WifiManager's DhcpInfo gives it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFinderTest {
	/**
	 * Filled from whatever thread calls the listener and read by the test thread through poll with
	 * a timeout.
	 */
	private final BlockingQueue<ServerDevice> found = new LinkedBlockingQueue<>();
	private DeviceFinder finder;

	@Before
	public void pointWifiAtLoopback() {
		Context context = RuntimeEnvironment.getApplication();
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0100007f; // 127.0.0.1, in Android's byte order
		dhcp.netmask = 0x000000ff; // 255.0.0.0
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
		finder = new DeviceFinder(context);
		finder.setDeviceFinderListener(found::add);
	}

	@After
	public void stopFinder() {
		// Runs even when a test fails, so the finder does not keep running into the next test.
		finder.stop();
	}

	@Test
	public void findsTheServerUntilStopped() throws Exception {
		AnDisplayServer server = new AnDisplayServer("Room-D", Collections.emptyList(),
				new PrintStream(new ByteArrayOutputStream()));
		server.start(0);
		try {
			finder.start();
			ServerDevice device = found.poll(10, TimeUnit.SECONDS);
			assertNotNull(device);
			assertEquals("Room-D", device.getName());
			assertEquals("1.0-stand-in", device.getVersion());
			assertEquals("127.0.0.1", device.getIpAddress());

			// After stop, waits 200 ms for replies already in flight, clears the queue, and then
			// expects nothing for 2.5 seconds.
			finder.stop();
			Thread.sleep(200);
			found.clear();
			assertNull(found.poll(2500, TimeUnit.MILLISECONDS));
		} finally {
			server.stop();
		}
	}

	/**
	 * Builds a reply as a code byte, an id-length byte, the id, a little-endian int name length,
	 * the name, a little-endian int version length given separately, and the version. For example,
	 * reply(12, "id", "peer-ok", 1, "9") gives 1+1+2+4+7+4+1 = 20 bytes; flip and get copy only
	 * those written bytes out of the 64-byte buffer.
	 */
	private static byte[] reply(int code, String id, String name, int versionLength, String version) {
		byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
		byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
		ByteBuffer reply = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
		reply.put((byte) code).put((byte) idBytes.length).put(idBytes);
		reply.putInt(nameBytes.length).put(nameBytes).putInt(versionLength);
		reply.put(version.getBytes(StandardCharsets.UTF_8));
		byte[] packet = new byte[reply.position()];
		reply.flip().get(packet);
		return packet;
	}

	@Test
	public void ignoresRepliesWithAnotherCodeOrLengthsPastThePacket() throws Exception {
		// The four bad replies come first. Because the first poll must return peer-ok, none of
		// them may have been reported.
		byte[][] answers = {
				reply(13, "id", "wrong-code", 1, "1"),
				{12, 50, 'a', 'b', 'c'}, // id runs past the packet
				{12, 2, 'i', 'd', (byte) 200, 0, 0, 0, 'x'}, // name runs past the packet
				reply(12, "id", "negative-version", -1, "1"),
				reply(12, "id", "peer-ok", 1, "9"),
		};
		// Binding the discovery port directly means this test fails if an AnDisplayServer is
		// already running on this machine.
		try (DatagramSocket peer = new DatagramSocket(AnDisplayServer.DISCOVERY_PORT)) {
			finder.start();
			DatagramPacket request = new DatagramPacket(new byte[512], 512);
			peer.receive(request);
			// Blocks until the finder's request arrives; its first byte must be 11, the code that
			// AnDisplayServer also checks.
			assertEquals(11, request.getData()[0]);
			for (byte[] answer : answers) {
				// Every answer goes back to the address the request came from.
				peer.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
			}
			ServerDevice device = found.poll(10, TimeUnit.SECONDS);
			assertNotNull(device);
			assertEquals("peer-ok", device.getName());
			assertEquals("9", device.getVersion());
		}
	}
}

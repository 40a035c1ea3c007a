/*
 * Exercises ConnectionManager end to end. Each test starts an AnDisplayServer with devices pad-1
 * and pad-2 on a free loopback port and registers one Recorder as every listener. It then sends
 * requests, blocks in Recorder.await until the named callback arrives, and checks that callback's
 * arguments. Most tests begin with connectAndAuthorize, which sends the authorize request from
 * inside onConnectSuccess and returns the token. Because await takes each event only once, calling
 * it again for the same name walks through later callbacks in arrival order. After each test the
 * connection is stopped, and the server is shut down once it reports no open connections or 5
 * seconds have passed.
 */
package com.rennovex.managerappsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rennovex.managerappsdk.models.AnDisplayInfo;
import com.rennovex.managerappsdk.models.ClientDevice;
import com.rennovex.managerappsdk.models.PreferenceItemInfo;
import com.rennovex.managerappsdk.models.SettingInfo;
import com.rennovex.managerappsdk.models.SystemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import andisplay.AnDisplayServer;

/** The SDK's jobs through ConnectionManager, against the stand-in server on a free loopback port. */
public class ConnectionManagerTest {
	private static final String HOST = "127.0.0.1";

	private final ConnectionManager manager = ConnectionManager.getInstance();
	/**
	 * Collects everything the server prints; the teacher test searches it for the tool-app line.
	 */
	private final ByteArrayOutputStream serverOutput = new ByteArrayOutputStream();
	private AnDisplayServer server;
	private int port;
	private Recorder rec;

	@Before
	public void startServer() throws Exception {
		// Two devices, in this order. Later tests rely on the count of 2 and on pad-1 coming
		// first.
		server = new AnDisplayServer("Room-T", Arrays.asList("pad-1", "pad-2"), new PrintStream(serverOutput, true));
		// Port 0 lets the server take a free port, and the returned port is the one every connect
		// call uses.
		port = server.start(0);
		rec = new Recorder();
		// The remote callback is cleared, leaving the Recorder, set as the classroom callback, as
		// the receiver these tests registered for device events.
		manager.setRemoteCallback(null);
		manager.setClassRoomRemoteCallback(rec);
		manager.setAuthorizeListener(rec);
		manager.setReceiveSystemInfoListener(rec);
		manager.setReceiveSettingListener(rec);
		manager.setMainActivityEvenListener(rec);
	}

	@After
	public void stopAll() throws Exception {
		manager.stopConnection();
		// Polls at most 100 times at 50 ms, about 5 seconds, until the server has counted the
		// client's close, then waits another 50 ms before stopping the server.
		for (int i = 0; i < 100 && server.connections() > 0; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(50);
		server.stop();
	}

	private String connectAndAuthorize() throws InterruptedException {
		// Runs on the callback's thread as soon as onConnectSuccess is recorded, so authorization
		// goes out without the test thread stepping in.
		rec.whenConnected = () -> manager.requestAuthorize(HOST, "teacher-pad", port);
		manager.connect(HOST, port, rec);
		// The event array holds the name and then the arguments, so index 1 is the token.
		return (String) rec.await("onAuthorizeSuccess")[1];
	}

	private List<ClientDevice> deviceList() throws InterruptedException {
		manager.requestAnDisplayInfo();
		// Index 1 of the event is the AnDisplayInfo; its mDevices holds the list.
		return ((AnDisplayInfo) rec.await("onReceiveAnDisplayInfo")[1]).mDevices;
	}

	private ClientDevice deviceUpdate() throws InterruptedException {
		// Takes the oldest device update not yet taken, so consecutive calls line up with
		// consecutive requests.
		return (ClientDevice) rec.await("onReceiveDeviceInfoUpdated")[1];
	}

	@SuppressWarnings("unchecked")
	private static List<PreferenceItemInfo> settings(Object[] event) {
		return (List<PreferenceItemInfo>) event[1];
	}

	@Test
	public void connectStartsThenSucceeds() throws Exception {
		manager.connect(HOST, port, rec);
		rec.await("onConnectSuccess");
		// Only the first two log entries are checked, in order; anything logged later is ignored.
		assertEquals(Arrays.asList("onConnectStarted", "onConnectSuccess"), rec.log.subList(0, 2));
	}

	@Test
	public void connectToAPortNobodyListensOnFails() throws Exception {
		int closedPort;
		// Binding port 0 and closing the socket at once yields a port with no listener on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		manager.connect(HOST, closedPort, rec);
		// A connection refused at the socket level is expected to report code -1.
		assertEquals(-1, rec.await("onConnectFailed")[1]);
		// Waits 300 ms to catch a repeated failure callback, so a second onConnectFailed would
		// make the count check fail.
		Thread.sleep(300);
		assertEquals(1, Collections.frequency(rec.log, "onConnectFailed"));
		assertFalse(rec.seen("onConnectSuccess"));
	}

	@Test
	public void authorizeGivesTheToken() throws Exception {
		String token = connectAndAuthorize();
		assertNotNull(token);
		assertFalse(token.isEmpty());
		// the token is what later requests carry: the server answers them
		assertEquals(2, deviceList().size());
	}

	@Test
	public void authorizeWithAnEmptyTagIsRefusedAndCloses() throws Exception {
		manager.connect(HOST, port, rec);
		rec.await("onConnectSuccess");
		manager.requestAuthorize(HOST, "", port);
		// An empty tag gives failure code 2, and the channel then closes with onChannelInactive
		// code -1.
		assertEquals(2, rec.await("onAuthorizeFailed")[1]);
		assertEquals(-1, rec.await("onChannelInactive")[1]);
		assertFalse(rec.seen("onAuthorizeSuccess"));
	}

	@Test
	public void cancelAuthorizeClosesWithoutChannelInactive() throws Exception {
		connectAndAuthorize();
		manager.cancelAuthorize();
		// Polls up to 5 seconds for the server to see the close, then waits 300 ms more to confirm
		// that no onChannelInactive follows a cancel.
		for (int i = 0; i < 100 && server.connections() > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, server.connections());
		Thread.sleep(300);
		assertFalse(rec.seen("onChannelInactive"));
	}

	@Test
	public void deviceListThenRefreshFinish() throws Exception {
		connectAndAuthorize();
		List<ClientDevice> devices = deviceList();
		assertEquals(2, devices.size());
		// The server names each device after its id, so mStrIp and mName are both pad-1.
		assertEquals("pad-1", devices.get(0).mStrIp);
		assertEquals("pad-1", devices.get(0).mName);
		assertEquals("pad-2", devices.get(1).mStrIp);
		assertEquals(ClientDevice.STATUS_READY, devices.get(1).mDisplayStatus);
		assertEquals(ClientDevice.UNLOCKED, devices.get(1).mLockStatus);
		rec.await("refreshFinish");
		// indexOf compares first occurrences: the list must be delivered before refreshFinish.
		assertTrue(rec.log.indexOf("onReceiveAnDisplayInfo") < rec.log.indexOf("refreshFinish"));
	}

	@Test
	public void systemInfoHasItsFourFields() throws Exception {
		connectAndAuthorize();
		manager.requestSystemInfo();
		SystemInfo info = (SystemInfo) rec.await("onReceiverSystemInfo")[1];
		// The server runs in this JVM, so it reports this JVM's os.version and os.name. The
		// configuration version is "0" because no setting change has been made yet.
		assertEquals(System.getProperty("os.version"), info.mSystemVersion);
		assertEquals("1.0-stand-in", info.mAnDisplayVersion);
		assertEquals("0", info.mConfigureVersion);
		assertEquals(System.getProperty("os.name"), info.mSystemPlatform);
	}

	@Test
	public void settingsAreReadChangedAndReadAgain() throws Exception {
		connectAndAuthorize();
		manager.requestAnDisplaySettingInfo();
		List<PreferenceItemInfo> items = settings(rec.await("onReceiverSettingInfo"));
		assertEquals(3, items.size());
		// Index 2 is the resolution setting, a list preference with three string entries.
		PreferenceItemInfo list = items.get(2);
		assertEquals(PreferenceItemInfo.PREFERENCE_TYPE_LIST, list.mPreferenceType);
		assertEquals(PreferenceItemInfo.VALUE_TYPE_STRING, list.mValueType);
		assertEquals(Arrays.asList("720p", "1080p", "2160p"), list.mEntriesList);

		// The received item is edited and sent back as the whole change. A change result and then
		// an update carrying all settings are expected.
		list.mValue = "720p";
		SettingInfo change = new SettingInfo();
		change.mPreferenceItemInfoList.add(list);
		manager.requestAnDisplaySettingInfoChange(change);
		rec.await("onReceiverSettingInfoChangeResult");
		assertEquals("720p", settings(rec.await("onReceiverSettingInfoUpdate")).get(2).mValue);

		manager.requestAnDisplaySettingInfo();
		items = settings(rec.await("onReceiverSettingInfo"));
		assertEquals("720p", items.get(2).mValue);
		// Item 0 keeps its value, so a change touches only the key it names.
		assertEquals("Room-T", items.get(0).mValue);
	}

	@Test
	public void oneDeviceIsSwitchedPermittedLockedWorkedOutAndKicked() throws Exception {
		connectAndAuthorize();
		// Each request on pad-1 produces its own reply callback and then a device update.
		// deviceUpdate takes the updates in order, so each check sees the effect of the request
		// just made.
		manager.requestSwitchDeviceState("pad-1", true);
		rec.await("onReceiveDirectMirrorResponse");
		assertEquals(ClientDevice.STATUS_SHARING, deviceUpdate().mDisplayStatus);

		manager.requestUpdatePermitStatus("pad-1", ClientDevice.ACCEPTED);
		rec.await("onUpdatePermitStatus");
		assertEquals(ClientDevice.ACCEPTED, deviceUpdate().mPermitStatus);

		manager.requestUpdateLockStatus("pad-1", ClientDevice.LOCKED);
		Object[] lock = rec.await("onUpdateLockStatus");
		assertEquals("pad-1", lock[1]);
		assertEquals(ClientDevice.LOCKED, lock[2]);
		assertEquals(ClientDevice.LOCKED, deviceUpdate().mLockStatus);

		manager.requestUpdateClassRoomWorkOutStatus("pad-1", ClientDevice.WORK_ON);
		rec.await("onUpdateWorkOutStatus");
		assertEquals(ClientDevice.WORK_ON, deviceUpdate().mWorkOutStatus);

		// No reply callback is awaited here, only the update. Lock status still reads LOCKED
		// because the update carries the whole device.
		manager.requestClassroomStudentDeviceWorkOnOffData("pad-1", ClientDevice.WORK_OUT);
		ClientDevice update = deviceUpdate();
		assertEquals("pad-1", update.mStrIp);
		assertEquals(ClientDevice.WORK_OUT, update.mWorkOutStatus);
		assertEquals(ClientDevice.LOCKED, update.mLockStatus);

		manager.requestClassroomKickClient("pad-1");
		rec.await("processClassRoomKickClientResult");
		assertEquals("pad-1", rec.await("onReceiveDeviceDisConnected")[1]);
		// List.equals compares elements with ClientDevice.equals, so only a device built from
		// pad-2 may remain.
		assertEquals(Arrays.asList(new ClientDevice("pad-2")), deviceList());
	}

	@Test
	public void wholeClassroomRequestsChangeEveryDevice() throws Exception {
		connectAndAuthorize();
		// Each whole-class request is awaited through its own result callback before the next is
		// sent. All devices must then show WORK_ON, STATUS_UNKNOWN for screens off, and LOCKED.
		manager.requestClassRoomAllClientsWorkOnOut(ClientDevice.ALL_CLIENTS_WORK_ON);
		rec.await("onClassRoomAllClientsWorkOnOutResult");
		manager.requestClassroomAllClientsOnOffScreen(ClientDevice.ALL_CLIENTS_OFF_SCREEN);
		rec.await("onClassroomAllClientsOnOffScreenResult");
		manager.requestAllClientsLock(ClientDevice.ALL_CLIENTS_LOCKED);
		rec.await("onClassRoomAllClientLockedResult");
		for (ClientDevice device : deviceList()) {
			assertEquals(ClientDevice.WORK_ON, device.mWorkOutStatus);
			assertEquals(ClientDevice.STATUS_UNKNOWN, device.mDisplayStatus);
			assertEquals(ClientDevice.LOCKED, device.mLockStatus);
		}

		manager.requestClassroomKickAllClients();
		rec.await("onClassRoomKickAllClientsResult");
		// Kicking everyone gives one disconnect per device, pad-1 then pad-2, in the server's
		// device order.
		assertEquals("pad-1", rec.await("onReceiveDeviceDisConnected")[1]);
		assertEquals("pad-2", rec.await("onReceiveDeviceDisConnected")[1]);
		assertTrue(deviceList().isEmpty());
	}

	@Test
	public void teacherStateSharingRootLockVolumeAndToolApp() throws Exception {
		connectAndAuthorize();
		manager.requestClassroomUpdateTeacherDeviceStateData(ClientDevice.TEACHER_DEVICE_SHARING);
		ClientDevice teacher = (ClientDevice) rec.await("onReceiveTeacherDeviceStateChange")[1];
		// The teacher device is reported under the manager's own address, HOST, with the requested
		// state in mWorkOutStatus.
		assertEquals(HOST, teacher.mStrIp);
		assertEquals(ClientDevice.TEACHER_DEVICE_SHARING, teacher.mWorkOutStatus);

		manager.requestClassroomUpdateSharingModeData(true);
		assertEquals(true, rec.await("onReceiveSharingModeChange")[1]);
		manager.requestLockRootDevice(true);
		assertEquals(true, rec.await("onReceiveRootDeviceLockStateChange")[1]);

		// The tool-app and set-volume requests have no reply callbacks. The volume read that
		// follows must return 30, and the server output is checked only after that answer has
		// arrived.
		manager.requestOpenToolAppData(ClientDevice.APP_MARK);
		manager.requestUpdateVolumeData(30);
		manager.requestGetCurrentVolumeData();
		assertEquals(30, rec.await("onReceiveDeviceVolume")[1]);
		assertTrue(serverOutput.toString().contains("tool app: MARK"));
	}

	@Test
	public void studentsJoinSendThumbnailsAndLeave() throws Exception {
		connectAndAuthorize();
		// server.command plays a student asking to join. ACCEPT_ONCE must yield
		// onReceiveDeviceConnected and put pad-9 on the list.
		server.command("join pad-9");
		assertEquals("pad-9", rec.await("onReceiveDeviceRequestConnected")[1]);
		manager.respondRequestConnectResult("pad-9", ClientDevice.ACCEPT_ONCE);
		assertEquals("pad-9", ((ClientDevice) rec.await("onReceiveDeviceConnected")[1]).mStrIp);
		assertTrue(deviceList().contains(new ClientDevice("pad-9")));

		server.command("join pad-8");
		assertEquals("pad-8", rec.await("onReceiveDeviceRequestConnected")[1]);
		// REFUSE_ONCE must leave pad-8 off the list, so exactly one connected event is logged.
		manager.respondRequestConnectResult("pad-8", ClientDevice.REFUSE_ONCE);
		assertFalse(deviceList().contains(new ClientDevice("pad-8")));
		assertEquals(1, Collections.frequency(rec.log, "onReceiveDeviceConnected"));

		Path thumbnail = Files.createTempFile("thumb", ".bin");
		// The bytes include 0 and -1 so that a change in any byte value would show. The file is
		// not an image, so the server sends width and height 0 because ImageIO.read gives null.
		byte[] bytes = {1, 2, 3, 0, -1, 42};
		Files.write(thumbnail, bytes);
		server.command("thumb pad-9 " + thumbnail);
		Object[] thumb = rec.await("onReceiveClientDeviceThumbnailUpdated");
		assertEquals("pad-9", thumb[1]);
		assertArrayEquals(bytes, (byte[]) thumb[2]);
		Files.delete(thumbnail);

		server.command("leave pad-9");
		assertEquals("pad-9", rec.await("onReceiveDeviceDisConnected")[1]);
	}

	@Test
	public void theServersHeartbeatIsAnswered() throws Exception {
		connectAndAuthorize();
		// Polls up to 5 seconds; the server sends its first heartbeat 2 seconds after start and
		// repeats every 2 seconds.
		for (int i = 0; i < 100 && server.heartbeatsAnswered() == 0; i++) {
			Thread.sleep(50);
		}
		assertTrue(server.heartbeatsAnswered() > 0);
		assertFalse(rec.seen("onChannelInactive"));
	}

	@Test
	public void aPeerThatNeverAnswersIsDropped() throws Exception {
		try (ServerSocket silent = new ServerSocket(0)) {
			// The socket accepts the connection but never sends anything. The test expects
			// onConnectSuccess and then, within await's 20 seconds, onChannelInactive with code
			// -1.
			manager.connect(HOST, silent.getLocalPort(), rec);
			try (Socket accepted = silent.accept()) {
				rec.await("onConnectSuccess");
				assertEquals(-1, rec.await("onChannelInactive")[1]);
			}
		}
	}

	@Test
	public void aReplyThatIsNotOkClosesTheChannel() throws Exception {
		connectAndAuthorize();
		// Unlike cancelAuthorize, stopConnection is expected to produce onChannelInactive, which
		// is awaited before the server goes down.
		manager.stopConnection();
		rec.await("onChannelInactive");
		server.stop();
		// a restarted server never issued the token that the SDK still holds
		server = new AnDisplayServer("Room-T", Arrays.asList("pad-1"), new PrintStream(serverOutput, true));
		port = server.start(0);
		// The device-list request is sent on connect with no authorize step. Its refusal must
		// close the channel with code -1 and deliver no list.
		rec.whenConnected = manager::requestAnDisplayInfo;
		manager.connect(HOST, port, rec);
		assertEquals(-1, rec.await("onChannelInactive")[1]);
		assertFalse(rec.seen("onReceiveAnDisplayInfo"));
	}
}

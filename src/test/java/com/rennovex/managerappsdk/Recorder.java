/*
 * Serves as one object for every listener the SDK calls, recording each callback as its name
 * followed by its arguments. add runs under the object's monitor and wakes any thread blocked in
 * await. await removes the first matching event, so the same name can be awaited again for the
 * next occurrence. log keeps every name and is never trimmed, which lets seen and order checks
 * also cover events already taken. whenConnected lets a test chain a request into
 * onConnectSuccess.
 */
package com.rennovex.managerappsdk;

import static org.junit.Assert.fail;

import com.rennovex.managerappsdk.models.AnDisplayInfo;
import com.rennovex.managerappsdk.models.ClientDevice;
import com.rennovex.managerappsdk.models.PreferenceItemInfo;
import com.rennovex.managerappsdk.models.SystemInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Records every callback of the SDK's listeners, in the order they come: name, then arguments. */
class Recorder implements IConnectListener, IAuthorizeListener, IClassRoomRemoteCallback,
		IReceiveSettingListener, IReceiveSystemInfoListener, IMainActivityEvenListener {
	/**
	 * Only ever appended to, so it keeps the full order of callbacks even after await has taken
	 * their events.
	 */
	final List<String> log = new ArrayList<>();
	/** Run inside onConnectSuccess, as an app that goes on at once would. */
	Runnable whenConnected = () -> { };
	/**
	 * Holds events not yet taken; await removes each one it returns.
	 */
	private final List<Object[]> events = new ArrayList<>();

	private synchronized void add(Object... event) {
		// The name must be the first element, because await matches on event[0].
		log.add((String) event[0]);
		events.add(event);
		notifyAll();
	}

	/** Takes the first event of that name not taken yet, waiting for it up to 20 s. */
	synchronized Object[] await(String name) throws InterruptedException {
		// The deadline is fixed when the call starts, so time spent in earlier wakeups counts
		// against the 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Scans again after every wakeup, since notifyAll wakes waiters for any event and wait
			// can also return spuriously.
			for (Iterator<Object[]> it = events.iterator(); it.hasNext(); ) {
				Object[] event = it.next();
				if (event[0].equals(name)) {
					it.remove();
					return event;
				}
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				// fail throws AssertionError, so the loop ends here. The message lists every
				// callback seen so far.
				fail("no " + name + "; seen " + log);
			}
			// left is always above 0 here, so wait never receives 0, which would mean waiting with
			// no limit. Waiting releases the monitor so callback threads can add events.
			wait(left);
		}
	}

	synchronized boolean seen(String name) {
		return log.contains(name);
	}

	public void onConnectStarted() { add("onConnectStarted"); }
	/**
	 * The event is recorded before whenConnected runs, so onConnectSuccess precedes anything the
	 * hook causes.
	 */
	public void onConnectSuccess() { add("onConnectSuccess"); whenConnected.run(); }
	public void onConnectFailed(int code) { add("onConnectFailed", code); }
	public void onAuthorizeSuccess(String token) { add("onAuthorizeSuccess", token); }
	public void onAuthorizeFailed(int code) { add("onAuthorizeFailed", code); }
	public void refreshFinish() { add("refreshFinish"); }
	public void onChannelInactive(int code) { add("onChannelInactive", code); }
	public void onReceiverSystemInfo(SystemInfo systemInfo) { add("onReceiverSystemInfo", systemInfo); }
	public void onReceiverSettingInfo(List<PreferenceItemInfo> it) { add("onReceiverSettingInfo", it); }
	public void onReceiverSettingInfoUpdate(List<PreferenceItemInfo> it) { add("onReceiverSettingInfoUpdate", it); }
	public void onReceiverSettingInfoChangeResult() { add("onReceiverSettingInfoChangeResult"); }
	public void onReceiveAnDisplayInfo(AnDisplayInfo info) { add("onReceiveAnDisplayInfo", info); }
	public void onReceiveClientDeviceThumbnailUpdated(String did, byte[] thumbnail) { add("onReceiveClientDeviceThumbnailUpdated", did, thumbnail); }
	public void onReceiveDeviceConnected(ClientDevice data) { add("onReceiveDeviceConnected", data); }
	public void onReceiveDeviceInfoUpdated(ClientDevice data) { add("onReceiveDeviceInfoUpdated", data); }
	public void onReceiveDeviceDisConnected(String did) { add("onReceiveDeviceDisConnected", did); }
	public void onReceiveDeviceRequestConnected(String did) { add("onReceiveDeviceRequestConnected", did); }
	public void onReceiveDirectMirrorResponse() { add("onReceiveDirectMirrorResponse"); }
	public void onReceiveTeacherDeviceStateChange(ClientDevice device) { add("onReceiveTeacherDeviceStateChange", device); }
	public void onUpdatePermitStatus() { add("onUpdatePermitStatus"); }
	public void onReceiveSharingModeChange(boolean enable) { add("onReceiveSharingModeChange", enable); }
	public void onReceiveDeviceVolume(int volume) { add("onReceiveDeviceVolume", volume); }
	public void onReceiveRootDeviceLockStateChange(boolean isLocked) { add("onReceiveRootDeviceLockStateChange", isLocked); }
	public void onClassRoomAllClientsWorkOnOutResult() { add("onClassRoomAllClientsWorkOnOutResult"); }
	public void onUpdateWorkOutStatus() { add("onUpdateWorkOutStatus"); }
	public void onClassRoomAllClientLockedResult() { add("onClassRoomAllClientLockedResult"); }
	public void onUpdateLockStatus(String did, byte state) { add("onUpdateLockStatus", did, state); }
	public void onClassroomAllClientsOnOffScreenResult() { add("onClassroomAllClientsOnOffScreenResult"); }
	public void onClassRoomKickAllClientsResult() { add("onClassRoomKickAllClientsResult"); }
	public void processClassRoomKickClientResult() { add("processClassRoomKickClientResult"); }
}

/*
 * Runs a one-shot command-line client that registers a listener for each answer it wants,
 * connects, asks for authorization once the connection is up, and after authorization requests
 * system info, the device list and the settings. A CountDownLatch of three is shared by all
 * listeners, and each of the three answer listeners counts it down once per call. The
 * connect-failure and authorize-failure listeners count it down to zero so that main stops waiting
 * at once. main blocks on the latch for at most 20 seconds and then stops the connection in every
 * case.
 */
package example;

import com.rennovex.managerappsdk.ConnectionManager;
import com.rennovex.managerappsdk.IAuthorizeListener;
import com.rennovex.managerappsdk.IConnectListener;
import com.rennovex.managerappsdk.IReceiveSettingListener;
import com.rennovex.managerappsdk.IRemoteCallback;
import com.rennovex.managerappsdk.models.AnDisplayInfo;
import com.rennovex.managerappsdk.models.ClientDevice;
import com.rennovex.managerappsdk.models.PreferenceItemInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Connects to an AnDisplay server, authorizes with a device tag, prints its system info, its devices
 * and its settings as the listeners receive them, then stops the connection.
 * Usage: ManagerExample HOST PORT TAG (an empty TAG is refused by the server).
 */
public class ManagerExample {

	public static void main(String[] args) throws InterruptedException {
		String host = args[0];
		int port = Integer.parseInt(args[1]);
		// HOST and PORT are required: with fewer than two arguments args[1] throws, and a
		// non-numeric port makes parseInt throw NumberFormatException. A missing TAG becomes the
		// empty string.
		String tag = args.length > 2 ? args[2] : "";
		ConnectionManager manager = ConnectionManager.getInstance();
		// One count for each awaited answer: system info, the device list and the settings.
		CountDownLatch done = new CountDownLatch(3);

		manager.setReceiveSystemInfoListener(info -> {
			System.out.println("system info: platform " + info.mSystemPlatform + " " + info.mSystemVersion
					+ ", AnDisplay " + info.mAnDisplayVersion + ", configuration " + info.mConfigureVersion);
			done.countDown();
		});
		// DeviceListPrinter counts down only when the device list arrives; its other callbacks do
		// nothing.
		manager.setRemoteCallback(new DeviceListPrinter(done));
		manager.setReceiveSettingListener(new IReceiveSettingListener() {
			@Override
			public void onReceiverSettingInfo(List<PreferenceItemInfo> it) {
				System.out.println("settings:");
				// Each PreferenceItemInfo is printed through its toString.
				it.forEach(item -> System.out.println("  " + item));
				done.countDown();
			}

			// Updates and change results are not among the three awaited answers, so they leave
			// the latch alone.
			@Override
			public void onReceiverSettingInfoUpdate(List<PreferenceItemInfo> it) {
			}

			@Override
			public void onReceiverSettingInfoChangeResult() {
			}
		});
		manager.setAuthorizeListener(new IAuthorizeListener() {
			@Override
			public void onAuthorizeSuccess(String token) {
				System.out.println("authorized, token " + token);
				// These requests are sent only after the server has accepted the tag, and each
				// answer counts the latch down by one.
				manager.requestSystemInfo();
				manager.requestAnDisplayInfo();
				manager.requestAnDisplaySettingInfo();
			}

			@Override
			public void onAuthorizeFailed(int code) {
				// The latch is then drained to zero with repeated countDown calls, because
				// CountDownLatch has no method that sets it to zero directly; main's await then
				// returns without waiting out the 20 seconds.
				System.out.println("authorize refused, code " + code);
				while (done.getCount() > 0) done.countDown();
			}
		});
		manager.connect(host, port, new IConnectListener() {
			@Override
			public void onConnectStarted() {
				System.out.println("connecting to " + host + ":" + port);
			}

			@Override
			public void onConnectSuccess() {
				// Authorization is sent from inside the connect callback, so it goes out only once
				// the connection has succeeded.
				manager.requestAuthorize(host, tag, port);
			}

			@Override
			public void onConnectFailed(int code) {
				System.out.println("connect failed, code " + code);
				while (done.getCount() > 0) done.countDown();
			}
		});
		// await returns false if any count is left after 20 seconds; the program then prints a
		// notice and still goes on to stop the connection.
		if (!done.await(20, TimeUnit.SECONDS)) {
			System.out.println("no answer");
		}
		manager.stopConnection();
	}

	private static class DeviceListPrinter implements IRemoteCallback {
		private final CountDownLatch done;

		DeviceListPrinter(CountDownLatch done) {
			this.done = done;
		}

		@Override
		public void onReceiveAnDisplayInfo(AnDisplayInfo info) {
			System.out.println("devices:");
			// Each device in mDevices is printed through its toString.
			info.mDevices.forEach(device -> System.out.println("  " + device));
			done.countDown();
		}

		@Override
		public void onReceiveClientDeviceThumbnailUpdated(String did, byte[] thumbnail) {
		}

		@Override
		public void onReceiveDeviceConnected(ClientDevice data) {
		}

		@Override
		public void onReceiveDeviceInfoUpdated(ClientDevice data) {
		}

		@Override
		public void onReceiveDeviceDisConnected(String did) {
		}

		@Override
		public void onReceiveDeviceRequestConnected(String did) {
		}

		@Override
		public void onReceiveDirectMirrorResponse() {
		}

		@Override
		public void onReceiveTeacherDeviceStateChange(ClientDevice device) {
		}

		@Override
		public void onUpdatePermitStatus() {
		}

		@Override
		public void onReceiveSharingModeChange(boolean enable) {
		}

		@Override
		public void onReceiveDeviceVolume(int volume) {
		}

		@Override
		public void onReceiveRootDeviceLockStateChange(boolean isLocked) {
		}
	}
}

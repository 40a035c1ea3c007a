/*
 * Callbacks for device-status traffic: display info, client devices connecting, updating,
 * disconnecting or asking to connect, per-device thumbnails, and changes in sharing mode, volume,
 * teacher device state and root-device lock. Client devices are identified by a did string.
 */
package com.rennovex.managerappsdk;

import com.rennovex.managerappsdk.models.AnDisplayInfo;
import com.rennovex.managerappsdk.models.ClientDevice;

public interface IRemoteCallback {

	void onReceiveAnDisplayInfo(AnDisplayInfo info);

	void onReceiveClientDeviceThumbnailUpdated(String did, byte[] thumbnail);

	void onReceiveDeviceConnected(ClientDevice data);

	void onReceiveDeviceInfoUpdated(ClientDevice data);

	void onReceiveDeviceDisConnected(String did);

	void onReceiveDeviceRequestConnected(String did);

	void onReceiveDirectMirrorResponse();

	void onReceiveTeacherDeviceStateChange(ClientDevice device);

	void onUpdatePermitStatus();

	void onReceiveSharingModeChange(boolean enable);

	void onReceiveDeviceVolume(int volume);

	void onReceiveRootDeviceLockStateChange(boolean isLocked);
}

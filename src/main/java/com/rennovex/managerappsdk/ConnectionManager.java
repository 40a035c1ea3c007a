/*
 * Single entry point for the SDK: one eagerly created instance wires a ManagerConnectionHandler
 * into the pipeline initializer used by NettyConnection, so the same handler object both sends
 * requests and receives replies on every connection. Connecting and disconnecting go to
 * NettyConnection, every request method forwards its arguments unchanged to exactly one handler
 * method, and every set method registers a listener on that handler.
 */
package com.rennovex.managerappsdk;

import com.rennovex.managerappsdk.models.SettingInfo;

public class ConnectionManager {
	private ManagerConnectionHandler remote;
	private NettyConnection connection;

	private ConnectionManager() {
		remote = new ManagerConnectionHandler();
		connection = new NettyConnection(new ChannelPipelineInitializer(remote));
	}

	/**
	 * Created when the class loads, so the handler and connection already exist before any caller
	 * reaches getInstance.
	 */
	private static ConnectionManager instance = new ConnectionManager();

	public static ConnectionManager getInstance() {
		return instance;
	}

	/**
	 * Returns at once; the attempt runs on its own thread and its outcome arrives only through the
	 * listener.
	 */
	public void connect(String host, int port, IConnectListener listener) {
		connection.connect(host, port, listener);
	}

	/**
	 * Closes the socket and shuts down its event loops; the handler object is kept for the next
	 * connect.
	 */
	public void stopConnection() {
		connection.disconnect();
	}

	public void requestAnDisplayInfo() {
		remote.queryDeviceStatus();
	}

	// 请求获取系统设置信息
	public void requestSystemInfo() {
		remote.querySystemInfo();
	}

	// 请求获取展台设置信息
	public void requestAnDisplaySettingInfo() {
		remote.querySettingInfo();
	}

	public void requestAuthorize(String serverIp, String deviceTag, int port) {
		remote.sendAuthorizeRequest(serverIp, deviceTag, port);
	}

	/**
	 * Unlike stopConnection, this goes to the handler rather than to NettyConnection.
	 */
	public void cancelAuthorize() {
		remote.disconnect();
	}

	public void requestAnDisplaySettingInfoChange(SettingInfo settingInfo) {
		remote.sendPreferenceList(settingInfo);
	}

	public void requestSwitchDeviceState(String deviceId, boolean enable) {
		remote.sendFlagSetting(deviceId, enable);
	}

	/**
	 * Handler method names do not mirror these request names; each request maps to the one call
	 * written in its body, so check the pair before renaming either side.
	 */
	public void requestClassRoomAllClientsWorkOnOut(byte state) {
		remote.sendByteSetting(state);
	}

	public void requestClassroomAllClientsOnOffScreen(int message_what) {
		remote.sendModeSetting(message_what);
	}

	public void requestClassroomKickClient(String did) {
		remote.sendStringCommand(did);
	}

	public void requestClassroomKickAllClients() {
		remote.sendKickAllClients();
	}

	public void requestUpdatePermitStatus(String did, byte status) {
		remote.sendStringByteCommand(did, status);
	}

	public void requestUpdateLockStatus(String did, byte status) {
		remote.sendStringByteOption(did, status);
	}

	public void requestUpdateClassRoomWorkOutStatus(String did, byte status) {
		remote.sendStringByteFlag(did, status);
	}

	public void requestAllClientsLock(byte status) {
		remote.sendByteCommand(status);
	}

	public void requestClassroomUpdateTeacherDeviceStateData(byte state) {
		remote.sendTeacherAction(state);
	}

	public void requestOpenToolAppData(byte action) {
		remote.sendLockAction(action);
	}

	public void requestUpdateVolumeData(int value) {
		remote.sendPermitAction(value);
	}

	public void requestGetCurrentVolumeData() {
		remote.sendSimpleAction();
	}

	public void requestClassroomStudentDeviceWorkOnOffData(String did, byte state) {
		remote.sendDeviceAction(did, state);
	}

	public void requestClassroomUpdateSharingModeData(boolean enable) {
		remote.sendSharingAction(enable);
	}

	public void requestLockRootDevice(boolean enable) {
		remote.sendDisplayAction(enable);
	}

	/**
	 * This and the other set methods pass their argument straight to the handler; the handler
	 * object is never replaced, not even by stopConnection.
	 */
	public void setRemoteCallback(IRemoteCallback remoteCallback) {
		remote.setRemoteCallback(remoteCallback);
	}

	public void setClassRoomRemoteCallback(IClassRoomRemoteCallback classRoomRemoteCallback) {
		remote.setClassRoomRemoteCallback(classRoomRemoteCallback);
	}

	public void setReceiveSystemInfoListener(IReceiveSystemInfoListener systemInfoListener) {
		remote.setSystemInfoListener(systemInfoListener);
	}

	public void setAuthorizeListener(IAuthorizeListener authorizeListener) {
		remote.setAuthorizeListener(authorizeListener);
	}

	public void respondRequestConnectResult(String did, int status) {
		remote.sendNamedValue(did, status);
	}

	public void setMainActivityEvenListener(IMainActivityEvenListener mainActivityEvenListener) {
		remote.setMainActivityListener(mainActivityEvenListener);
	}

	public void setReceiveSettingListener(IReceiveSettingListener receiveSettingListener) {
		remote.setSettingListener(receiveSettingListener);
	}

}

/*
 * Adds classroom results to the remote callback: mostly argument-free acknowledgements of bulk and
 * per-client commands, plus one client's lock state.
 */
package com.rennovex.managerappsdk;

public interface IClassRoomRemoteCallback extends IRemoteCallback {

	void onClassRoomAllClientsWorkOnOutResult();

	void onUpdateWorkOutStatus();

	void onClassRoomAllClientLockedResult();

	void onUpdateLockStatus(String did, byte state);

	void onClassroomAllClientsOnOffScreenResult();

	void onClassRoomKickAllClientsResult();

	void processClassRoomKickClientResult();

}

/*
 * Delivers lists of preference items: the initial settings, later updates, and an acknowledgement
 * of a requested change.
 */
package com.rennovex.managerappsdk;

import com.rennovex.managerappsdk.models.PreferenceItemInfo;

import java.util.List;

public interface IReceiveSettingListener {

	void onReceiverSettingInfo(List<PreferenceItemInfo> it);

	void onReceiverSettingInfoUpdate(List<PreferenceItemInfo> it);

	void onReceiverSettingInfoChangeResult();
}

/*
 * Single callback delivering a SystemInfo object when system information arrives.
 */
package com.rennovex.managerappsdk;

import com.rennovex.managerappsdk.models.SystemInfo;

public interface IReceiveSystemInfoListener {

	void onReceiverSystemInfo(SystemInfo systemInfo);

}

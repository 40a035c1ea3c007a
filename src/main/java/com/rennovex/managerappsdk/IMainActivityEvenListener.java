/*
 * Callbacks for a refresh finishing and for the channel going inactive with a code.
 */
package com.rennovex.managerappsdk;

public interface IMainActivityEvenListener {

	void refreshFinish();

	void onChannelInactive(int code);

}

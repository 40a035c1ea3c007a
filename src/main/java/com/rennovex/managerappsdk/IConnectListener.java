/*
 * Progress of one connect attempt; NettyConnection reports failures with codes -1, -2 and -3.
 */
package com.rennovex.managerappsdk;

public interface IConnectListener {
    void onConnectStarted();

    void onConnectSuccess();

    void onConnectFailed(int code);

}

/*
 * Holds the list of client devices handed to the constructor, keeping the caller's list as given.
 */
package com.rennovex.managerappsdk.models;

import java.util.List;

public class AnDisplayInfo {

    public List<ClientDevice> mDevices;

    public AnDisplayInfo(List<ClientDevice> devices) {
        mDevices = devices;
    }
}

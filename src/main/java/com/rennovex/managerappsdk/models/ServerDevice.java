/*
 * Holds a server's name, IP address and version through getters and setters, with equality and
 * hashing based only on the IP address.
 */
package com.rennovex.managerappsdk.models;

public class ServerDevice {

    private String mName;
    private String mIpAddress;
    private String mVersion;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public void setIpAddress(String ipAddress) {
        mIpAddress = ipAddress;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    @Override
    public int hashCode() {
        // The address must be set before hashing or comparing, because both call methods on it
        // directly; name and version affect neither.
        return mIpAddress.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ServerDevice) {
            ServerDevice other = (ServerDevice) object;
            return mIpAddress.equals(other.getIpAddress());
        }
        return false;
    }

    @Override
    public String toString() {
        // Joins the three fields with hyphens, so name a, address b and version c print as a-b-c,
        // and any unset field prints as null.
        return mName + "-" + mIpAddress + "-" + mVersion;
    }
}

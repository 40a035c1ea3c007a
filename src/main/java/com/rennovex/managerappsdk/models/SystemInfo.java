/*
 * Groups four platform and version strings, each null until a caller assigns it.
 */
package com.rennovex.managerappsdk.models;

public class SystemInfo {

    public String mSystemPlatform;
    public String mSystemVersion;
    public String mAnDisplayVersion;
    public String mConfigureVersion;

}

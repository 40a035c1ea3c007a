/*
 * Wraps a list of preference items that starts empty, so callers can add to it at once.
 */
package com.rennovex.managerappsdk.models;

import java.util.ArrayList;
import java.util.List;

public class SettingInfo {
    public List<PreferenceItemInfo> mPreferenceItemInfoList = new ArrayList<>();
}

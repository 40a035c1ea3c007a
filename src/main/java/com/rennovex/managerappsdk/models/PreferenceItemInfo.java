/*
 * Describes one editable setting: its key, its value kept as a string, a code for how that value
 * is typed, a code for the kind of control, and the entries offered for list-type settings.
 */
package com.rennovex.managerappsdk.models;

import java.util.ArrayList;

public class PreferenceItemInfo {

    public static final int VALUE_TYPE_INT = 1;
    public static final int VALUE_TYPE_BOOLEAN = 2;
    public static final int VALUE_TYPE_STRING = 3;

    public static final int PREFERENCE_TYPE_EDIT_TEXT = 1;// 输入框
    public static final int PREFERENCE_TYPE_SWITCH = 2;// 开关
    public static final int PREFERENCE_TYPE_LIST = 3;// 列表

    public String mKey;
    /**
     * Stored as text whatever mValueType says, so an int or boolean value has to be parsed by
     * whoever reads it.
     */
    public String mValue;
    public int mValueType;
    public int mPreferenceType;
    /**
     * Starts as an empty list rather than null, so toString and callers can read it even for
     * settings that are not lists.
     */
    public ArrayList<String> mEntriesList = new ArrayList<>();

    @Override
    public String toString() {
        return "PreferenceItemInfo{" +
                "mKey='" + mKey + '\'' +
                ", mValue='" + mValue + '\'' +
                ", mValueType=" + mValueType +
                ", mPreferenceType=" + mPreferenceType +
                ", mEntriesList=" + mEntriesList +
                '}';
    }
}

/*
 * Models one client device as a mutable record of address, name, status bytes, thumbnail bytes and
 * a selection flag, alongside constant groups for the values those bytes and related settings can
 * take. Identity for equals and hashCode rests on the address string alone, so two records with
 * the same address match in hash-based collections whatever else they hold. equalsAll covers the
 * other side: it compares name and status bytes while ignoring address, thumbnail and selection.
 */
package com.rennovex.managerappsdk.models;

import androidx.annotation.Nullable;

import java.util.Objects;

@SuppressWarnings("unused")
public class ClientDevice {

    /**
     * Several groups below reuse the same small numbers, so a value only has meaning together with
     * the group it belongs to.
     */
    public static final byte STATUS_UNKNOWN = 0;
    public static final byte STATUS_READY = 1;
    public static final byte STATUS_SHARING = 2;

    // permit type
    public static final int ACCEPT_ONCE = 1;
    public static final int ALWAYS_ACCEPT = 2;
    public static final int REFUSE_ONCE = 3;
    public static final int ALWAYS_REFUSE = 4;

    // permit status
    public static final byte ASK = 0;
    public static final byte ACCEPTED = 1;
    public static final byte REJECTED = 2;

    // lock status
    public static final byte UNLOCKED = 0;
    public static final byte LOCKED = 1;

    // work out
    public static final byte WORK_OUT = 0;
    public static final byte WORK_ON = 1;

    // all clients
    public static final byte ALL_CLIENTS_UNLOCKED = 0;
    public static final byte ALL_CLIENTS_LOCKED = 1;

    public static final byte ALL_CLIENTS_WORK_OUT = 0;
    public static final byte ALL_CLIENTS_WORK_ON = 1;

    public static final int ALL_CLIENTS_ON_SCREEN = 1;
    public static final int ALL_CLIENTS_OFF_SCREEN = 2;

    public static final byte TEACHER_DEVICE_NONE = 0;
    public static final byte TEACHER_DEVICE_CONNECTED = 1;
    public static final byte TEACHER_DEVICE_SHARING = 2;

    // apps
    public static final byte APP_WHITEBOARD = 0;
    public static final byte APP_MARK = 1;
    public static final byte APP_FILE_FINDER = 2;

    /**
     * Both strings start empty, and equals and equalsAll call equals on them directly, so they are
     * expected to stay non-null.
     */
    public String mStrIp = "";
    public String mName = "";
    public byte mDisplayStatus;
    public byte mClientType;
    public byte mPermitStatus;
    public byte mLockStatus;
    public byte mWorkOutStatus;
    /**
     * Not compared by equals or equalsAll and not printed by toString.
     */
    public byte[] mThumbnailBytes;
    public boolean mIsSelect = false;

    public ClientDevice() {
    }

    /**
     * Leaves the name empty, every status byte at 0 and the thumbnail null.
     */
    public ClientDevice(String strIp) {
        mStrIp = strIp;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setSelect(boolean isSelect) {
        mIsSelect = isSelect;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument fails instanceof and returns false, and only the address takes part in
        // the comparison.
        if (obj instanceof ClientDevice) {
            ClientDevice clientDevice = (ClientDevice) obj;
            return this.mStrIp.equals(clientDevice.mStrIp);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null address, and hashing only the address keeps this
        // consistent with equals.
        return Objects.hashCode(mStrIp);
    }

    /**
     * Compares the name and five byte fields but not address, thumbnail or selection, so it can
     * show whether a device already matched by equals has changed state; two records with the same
     * address whose lock byte differs are equal but not equalsAll.
     */
    public boolean equalsAll(@Nullable Object obj) {
        if (obj instanceof ClientDevice) {
            ClientDevice clientDevice = (ClientDevice) obj;
            return this.mName.equals(clientDevice.mName)
                    && this.mDisplayStatus == clientDevice.mDisplayStatus
                    && this.mClientType == clientDevice.mClientType
                    && this.mPermitStatus == clientDevice.mPermitStatus
                    && this.mLockStatus == clientDevice.mLockStatus
                    && this.mWorkOutStatus == clientDevice.mWorkOutStatus;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ClientDevice{" +
                "mStrIp='" + mStrIp + '\'' +
                ", mName='" + mName + '\'' +
                ", mDisplayStatus=" + mDisplayStatus +
                ", mClientType=" + mClientType +
                ", mPermitStatus=" + mPermitStatus +
                ", mLockStatus=" + mLockStatus +
                ", mWorkOutStatus=" + mWorkOutStatus +
                '}';
    }
}

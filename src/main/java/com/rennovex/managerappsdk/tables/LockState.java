/*
 * Byte codes for lock state, 0 unlocked and 1 locked.
 */
package com.rennovex.managerappsdk.tables;

public final class LockState  {
  private LockState() { }
  public static final byte UNLOCKED = 0;
  public static final byte LOCKED = 1;

  public static final String[] NAMES = { "UNLOCKED", "LOCKED"};

  /**
   * Codes other than 0 or 1 throw ArrayIndexOutOfBoundsException.
   */
  public static String nameOf(int e) { return NAMES[e]; }
}

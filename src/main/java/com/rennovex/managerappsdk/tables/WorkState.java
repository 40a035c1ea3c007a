/*
 * Byte codes for work state, 0 none and 1 work on.
 */
package com.rennovex.managerappsdk.tables;

public final class WorkState  {
  private WorkState() { }
  public static final byte NONE = 0;
  public static final byte WORK_ON = 1;

  public static final String[] NAMES = { "NONE", "WORK_ON"};

  /**
   * Any other code throws ArrayIndexOutOfBoundsException.
   */
  public static String nameOf(int e) { return NAMES[e]; }
}

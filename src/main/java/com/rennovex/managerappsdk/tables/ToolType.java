/*
 * Byte codes for tool types, with NAMES holding each label at the index equal to its code.
 */
package com.rennovex.managerappsdk.tables;

public final class ToolType  {
  private ToolType() { }
  public static final byte WHITEBOARD = 0;
  public static final byte MARK = 1;
  public static final byte FILE_FINDER = 2;

  public static final String[] NAMES = { "WHITEBOARD", "MARK", "FILE_FINDER"};

  /**
   * nameOf(2) gives "FILE_FINDER"; codes above 2 or below 0 throw.
   */
  public static String nameOf(int e) { return NAMES[e]; }
}

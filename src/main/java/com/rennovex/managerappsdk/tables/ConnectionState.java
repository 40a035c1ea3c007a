/*
 * Byte codes for connection state. NAMES holds each code's label at the index equal to that code.
 */
package com.rennovex.managerappsdk.tables;

public final class ConnectionState  {
  private ConnectionState() { }
  public static final byte NONE = 0;
  public static final byte CONNECTED = 1;
  public static final byte SHARING = 2;

  public static final String[] NAMES = { "NONE", "CONNECTED", "SHARING"};

  /**
   * nameOf(2) returns "SHARING", and any code outside 0 to 2 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String nameOf(int e) { return NAMES[e]; }
}

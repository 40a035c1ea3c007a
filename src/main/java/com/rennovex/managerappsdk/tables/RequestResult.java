/*
 * Byte codes for a request's outcome, ask, accepted or rejected, with NAMES indexed by code.
 */
package com.rennovex.managerappsdk.tables;

public final class RequestResult  {
  private RequestResult() { }
  public static final byte ASK = 0;
  public static final byte ACCEPTED = 1;
  public static final byte REJECTED = 2;

  public static final String[] NAMES = { "ASK", "ACCEPTED", "REJECTED"};

  /**
   * nameOf(1) returns "ACCEPTED"; codes outside 0 to 2 throw ArrayIndexOutOfBoundsException.
   */
  public static String nameOf(int e) { return NAMES[e]; }
}

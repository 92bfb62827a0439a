/*
 * Holds the identifier of the single array resource, whose type byte is 0x03.
 */
package com.tellatec.UpdateService;

public final class R$array {
  public static final int entries_private_sms = 0x7f030000;

  private R$array() {}
}

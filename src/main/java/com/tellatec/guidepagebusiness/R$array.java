/*
 * Holds the single array resource id entries_private_sms as an inlined int constant.
 */
package com.tellatec.guidepagebusiness;

public final class R$array {
    public static final int entries_private_sms   = 0x7f030000;

    private R$array() {
    }
}

/*
 * Plain holder with a single public string, key; extends nothing.
 */
package com.tellatec.minebusiness.data.model;

public class PhoneReplaceVerifyBean {
    public String key;
}

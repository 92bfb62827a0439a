/*
 * Plain holder of one int, identity_type, which defaults to zero.
 */
package com.tellatec.minebusiness.data.model;

public class UserAuthModel {
    public int identity_type;
}

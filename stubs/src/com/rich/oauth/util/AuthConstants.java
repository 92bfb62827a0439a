// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.util;

public class AuthConstants {
    public static final String AUTHUNCHECKWAY_TOAST = "toast";
    public static final String AUTHUNCHECKWAY_SHAKE = "shake";
    public static final String AUTHUNCHECKWAY_SECONDAUTHDIALOG = "secondAuthDialog";
}

package com.tellatec.homebusiness.data.model;

/**
 * One home tile from the "cyaxz_android_home_config" config; only isShowing tiles are kept.
 */
public class HomeConfigModel {
    public String title;
    public String subTitle;
    public String tag;
    public String router;
    public String iconUrl;
    public String type;
    public String toastStr;
    public boolean isShowing;
}

/*
 * Describes one row of a list with a display type, a login flag, text, an icon as resource id or
 * URL, and a click callback. The constructors each fill a different subset; skipped fields keep
 * Java defaults, and type falls back to TYPE_NORMAL through its field initializer. The callback is
 * a no-argument functional interface, so a lambda or method reference can be passed.
 */
package com.tellatec.minebusiness.data.model;

public class MineItemModel {
    /**
     * imgResId stays 0, and tips and iconUrl stay null.
     */
    public MineItemModel(int currentType,boolean needLogin, String text, String subtitle, ItemClickAction action) {
        type = currentType;
        this.needLogin = needLogin;
        this.text = text;
        this.subtitle = subtitle;
        this.action = action;
    }

    private boolean needLogin;  // 是否需要登录
    private int imgResId;
    private String iconUrl;
    private String text;
    private String tips;
    private ItemClickAction action;
    public boolean isSelected = false;
    private String subtitle;

    // 数据类型  1 普通展示，2 是开关
    public static int TYPE_NORMAL = 1;
    public static int TYPE_SWITCH = 2;

    public static int TYPE_HELP_SWITCH = 4;


    public static int TYPE_CLEAN_CACHE = 3;
    public static int TYPE_HELP_NORMAL = 5;
    public static int TYPE_NORMAL_NEW = 6;

    public ItemClickAction getAction() {
        return action;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setAction(ItemClickAction action) {
        this.action = action;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Although written after the first constructors, this initializer runs before every
     * constructor body, so a constructor that does not assign type leaves the value TYPE_NORMAL
     * holds at that moment, which is 1 unless reassigned.
     */
    private int type = TYPE_NORMAL;

    public MineItemModel(int type,boolean needLogin, int imgResId, String text, String tips, ItemClickAction action) {
        this.type = type;
        this.needLogin = needLogin;
        this.imgResId = imgResId;
        this.text = text;
        this.tips = tips;
        this.action = action;
    }

    /**
     * type stays TYPE_NORMAL and iconUrl stays null.
     */
    public MineItemModel(boolean needLogin, int imgResId, String text, String tips, ItemClickAction action) {
        this.needLogin = needLogin;
        this.imgResId = imgResId;
        this.text = text;
        this.tips = tips;
        this.action = action;
    }

    /**
     * Same fields as the leading-type overload, with the type passed just before the action.
     */
    public MineItemModel(boolean needLogin, int imgResId, String text, String tips, int currentType, ItemClickAction action) {
        this.needLogin = needLogin;
        this.imgResId = imgResId;
        this.text = text;
        this.tips = tips;
        this.action = action;
        type  = currentType;
    }

    /**
     * The fifth argument here is a String where the overload above takes an int, so passing null
     * there selects this constructor, since null cannot be an int; type stays TYPE_NORMAL.
     */
    public MineItemModel(boolean needLogin, int imgResId, String text, String tips,String iconUrl, ItemClickAction action) {
        this.needLogin = needLogin;
        this.imgResId = imgResId;
        this.text = text;
        this.tips = tips;
        this.action = action;
        this.iconUrl = iconUrl;
    }


    /**
     * The annotation makes the compiler reject a second abstract method in this interface.
     */
    @FunctionalInterface
    public interface ItemClickAction {
        void apply();
    }
}

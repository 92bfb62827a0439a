package com.sysarex.ciyuan.leftview.data.model;

/**
 * A side drawer entry. Java, so that fastjson builds it through the no-argument constructor: a Kotlin
 * class with more than one constructor needs kotlin-reflect there.
 */
public class LeftViewBean {
    public String id = "";
    public String title = "";
    public String subTitle = "";
    public boolean isSelect;

    public LeftViewBean() {
    }

    public LeftViewBean(String id, String title, String subTitle, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.isSelect = isSelect;
    }
}

/*
 * Mutable pair of a public int view type and a public boolean isShow flag, both set once by the
 * constructor.
 */
package com.tellatec.guidepagebusiness.data.model;

public class GuidePageBean {
    public int viewType;
    public boolean isShow;

    public GuidePageBean(int viewType, boolean isShow) {
        this.viewType = viewType;
        this.isShow = isShow;
    }

}

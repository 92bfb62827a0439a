package com.tellatec.passservice.user.data.model;

import java.util.List;

/**
 * One province, city or district, with the level below it in child.
 */
public class AreaItemBean {
    public String id;
    public String name;
    public List<AreaItemBean> child;
}

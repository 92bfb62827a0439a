package com.tellatec.pay.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A province, city or district with its children.
 */
public class AreaItemBean {
    public String id;
    public String name;
    public List<AreaItemBean> child = new ArrayList<>();
}

/*
 * One product entry: four strings plus isChecked, false by default.
 */
package com.tellatec.minebusiness.data.model;

public class ProductListBean {
    public String value;
    public String price;
    public String tag;
    public String sku_id;
    public boolean isChecked;
}

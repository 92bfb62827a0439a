/*
 * Self-typed BaseModel with a ProductListBean list that stays null until assigned.
 */
package com.tellatec.minebusiness.data.model;

import java.util.List;
import com.tellatec.archservice.data.ov.BaseModel;

public class ProductListResponse extends BaseModel<ProductListResponse> {
    public List<ProductListBean> list;
}

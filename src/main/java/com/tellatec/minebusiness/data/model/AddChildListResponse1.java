/*
 * BaseModel typed with nested AddChildInner, which holds an AddChildListBean list that starts
 * empty, not null, plus an int roleTotal.
 */
package com.tellatec.minebusiness.data.model;

import java.util.ArrayList;
import java.util.List;
import com.tellatec.archservice.data.ov.BaseModel;

public class AddChildListResponse1 extends BaseModel<AddChildListResponse1.AddChildInner> {

    public static class AddChildInner {
        public List<AddChildListBean> data = new ArrayList<>();
        public int roleTotal;
    }
}

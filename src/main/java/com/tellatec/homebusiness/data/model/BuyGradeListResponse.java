/*
 * Response listing the purchasable grades, read from gradeList, together with the current grade.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class BuyGradeListResponse extends BaseModel<BuyGradeListResponse> {

    @JSONField(name = "currentGrade")
    public int currentGrade;

    @JSONField(name = "gradeList")
    public List<GradeListModel> list;

    /**
     * Shown only when there are at least two grades to choose from; a null or single-item list
     * hides it.
     */
    public boolean isShowGradeView() {
        return list != null && list.size() > 1;
    }
}

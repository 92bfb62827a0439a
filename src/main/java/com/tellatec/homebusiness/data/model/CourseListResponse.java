/*
 * Response carrying a series name and its course list, read from the seriesName and courseList
 * keys.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class CourseListResponse extends BaseModel<CourseListResponse> {
    @JSONField(name = "courseList")
    public List<CourseListModel> list;

    @JSONField(name = "seriesName")
    public String seriesName;
}

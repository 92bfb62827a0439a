/*
 * Response carrying a theme's lessons from the list key.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class ThemeLessonListResponse extends BaseModel<ThemeLessonListResponse> {
    @JSONField(name = "list")
    public List<ThemeLessonListModel> list;
}

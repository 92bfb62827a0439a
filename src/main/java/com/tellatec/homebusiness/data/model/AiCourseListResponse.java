/*
 * Response type whose list holds the AI course entries.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class AiCourseListResponse extends BaseModel<AiCourseListResponse> {
    public List<AiCourseListModel> list;
}

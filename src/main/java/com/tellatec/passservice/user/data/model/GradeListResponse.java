/*
 * Splits grades into three lists, primary, junior and senior, each entry pairing a grade id with
 * its display name.
 */
package com.tellatec.passservice.user.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * Grades of passport/v1/config/grade, by school stage.
 */
public class GradeListResponse extends BaseModel<GradeListResponse> {
    public List<Grade> primary;
    public List<Grade> junior;
    public List<Grade> senior;

    public static class Grade {
        public String id;
        public String name;
    }
}

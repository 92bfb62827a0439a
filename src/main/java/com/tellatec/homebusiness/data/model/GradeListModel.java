/*
 * Holds one grade entry: its number from grade, its display name from nameDes, and a selection
 * flag.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GradeListModel {
    @JSONField(name = "grade")
    public int grade;
    @JSONField(name = "nameDes")
    public String nameDes;

    public boolean isSelected;
}

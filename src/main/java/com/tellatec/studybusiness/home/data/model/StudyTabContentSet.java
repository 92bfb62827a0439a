package com.tellatec.studybusiness.home.data.model;

/**
 * type is "example" or "practice".
 */
public class StudyTabContentSet {
    public String type;
    public String sub_title;
    public String name;
    public String content;
    public String name_desc;
}

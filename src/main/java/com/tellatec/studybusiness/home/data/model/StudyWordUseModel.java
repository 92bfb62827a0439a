package com.tellatec.studybusiness.home.data.model;

/**
 * A piece of a rich text: type 3 is a placeholder image, 4 red text, others plain text.
 */
public class StudyWordUseModel {
    public int type;
    public String content;
}

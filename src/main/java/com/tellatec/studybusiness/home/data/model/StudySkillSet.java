/*
 * A named skill with its content held as a list of strings.
 */
package com.tellatec.studybusiness.home.data.model;

import java.util.List;

public class StudySkillSet {
    public String name;
    public List<String> content_set;
}

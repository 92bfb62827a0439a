/*
 * A named example with its content and a list of StudySkillSet.
 */
package com.tellatec.studybusiness.home.data.model;

import java.util.List;

public class StudyOriginExample {
    public String name;
    public String content;
    public List<StudySkillSet> skill_set;
}

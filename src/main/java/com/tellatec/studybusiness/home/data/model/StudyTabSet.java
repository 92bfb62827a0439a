/*
 * One tab tied to a step_id, with its titles, a selection flag and StudyTabContentSet entries.
 */
package com.tellatec.studybusiness.home.data.model;

import java.util.List;

public class StudyTabSet {
    public String step_id;
    public String tab_name;
    public String title;
    public String sub_title;
    public boolean isSelected;
    public List<StudyTabContentSet> tab_content_set;
}

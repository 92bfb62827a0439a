package com.tellatec.passservice.user.data.model

/**
 * A cell of the grade dialog: a section label or a grade.
 */
data class GradeItem(
    val type: Int,
    val name: String,
    var isSelected: Boolean,
    val gradeId: String
) {
    companion object {
        const val TYPE_GRADE = 1
        const val TYPE_LABEL = 2
    }
}

/*
 * One selectable choice: an id, a shown name and a mutable selection flag.
 */
package com.tellatec.passservice.user.data.model

data class SelectItemModel(
    val id: String,
    val name: String,
    var isSelect: Boolean
)

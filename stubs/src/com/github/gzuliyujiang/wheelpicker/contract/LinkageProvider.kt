// Stand-in for the AndroidPicker WheelPicker library: the data of a three-level linked wheel, each
// level's list depending on the items chosen above it.
package com.github.gzuliyujiang.wheelpicker.contract

interface LinkageProvider {
    val isFirstLevelLinked: Boolean
    val isSecondLevelLinked: Boolean
    val firstLevelList: List<*>?

    fun getFirstLevelIndex(firstObject: Any?): Int

    fun getSecondLevelList(firstIndex: Int): List<*>?

    fun getSecondLevelIndex(firstIndex: Int, secondObject: Any?): Int

    fun getThirdLevelList(firstIndex: Int, secondIndex: Int): List<*>?

    fun getThirdLevelIndex(firstIndex: Int, secondIndex: Int, thirdObject: Any?): Int
}

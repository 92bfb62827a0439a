/*
 * Finishes a ProgressTask's repository entry at a fixed value, 0.0f with a callback on reset and
 * 1.0f on completion, then releases the entry.
 */
package com.bytedance.speech

import fetch.ProgressTask
import fetch.TaskCallback

class ResetProgressAction(
    @JvmField
    var owner: ProgressTask,
    @JvmField
    val callback: TaskCallback
) : Function0<Unit> {

    override fun invoke() {
        val repository = ProgressTask.storeOf(owner).repository()
        val taskId = ProgressTask.taskIdOf(owner)
        repository.find(taskId)?.complete(0.0f, callback)
        // Release runs whether or not an entry was found for the id.
        ProgressTask.storeOf(owner).repository().release(ProgressTask.taskIdOf(owner))
    }
}

class CompleteProgressAction(
    @JvmField
    var owner: ProgressTask
) : Function0<Unit> {

    override fun invoke() {
        val repository = ProgressTask.storeOf(owner).repository()
        val taskId = ProgressTask.taskIdOf(owner)
        repository.find(taskId)?.complete(1.0f)
        ProgressTask.storeOf(owner).repository().release(ProgressTask.taskIdOf(owner))
    }
}

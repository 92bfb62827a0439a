/*
 * Offers three ways to end a TaskOwner's repository entry: complete it with null and a callback,
 * complete it with a string-keyed payload, or just release it. The first two look the entry up
 * before releasing, since release comes last.
 */
package com.bytedance.speech

import fetch.TaskCallback
import fetch.TaskOwner

class FinishTaskAction(
    @JvmField
    var owner: TaskOwner,
    @JvmField
    val finishCallback: TaskCallback
) : Function0<Unit> {

    override fun invoke() {
        val repository = TaskOwner.storeOf(owner).repository()
        val taskId = TaskOwner.taskIdOf(owner)
        repository.find(taskId)?.complete(null, finishCallback)
        TaskOwner.storeOf(owner).repository().release(TaskOwner.taskIdOf(owner))
    }
}

class NotifyTaskAction(
    @JvmField
    var owner: TaskOwner,
    @JvmField
    val payload: HashMap<String, Any?>
) : Function0<Unit> {

    override fun invoke() {
        val repository = TaskOwner.storeOf(owner).repository()
        val taskId = TaskOwner.taskIdOf(owner)
        repository.find(taskId)?.complete(payload)
        TaskOwner.storeOf(owner).repository().release(TaskOwner.taskIdOf(owner))
    }
}

class ReleaseTaskAction(
    @JvmField
    var owner: TaskOwner
) : Function0<Unit> {

    override fun invoke() {
        // No completion is sent, so anything waiting on the entry is not notified here.
        TaskOwner.storeOf(owner).repository().release(TaskOwner.taskIdOf(owner))
    }
}

/*
 * Function objects that each run one step of an effect task against TaskStore: forwarding
 * progress, or finishing the task with a callback or a ProviderEffect. The state they share is the
 * store's repository entry, found and released by task id, and a listener map keyed by the task's
 * getId, touched only under TaskStore.lock(). Finishing actions take the listeners out, complete
 * the entry, release it, then notify the listeners.
 */
package com.bytedance.speech

import fetch.EffectTask
import fetch.FetchRequest
import fetch.TaskCallback
import fetch.TaskListener
import fetch.TaskStore
import com.ss.ugc.effectplatform.model.ProviderEffect

class ProgressListener(
    @JvmField
    val task: EffectTask,
    @JvmField
    val request: FetchRequest,
    @JvmField
    var store: TaskStore,
    @JvmField
    val taskId: String,
    @JvmField
    val taskType: String,
    @JvmField
    val taskName: String
) : Function2<Int, Long, Unit> {

    override fun invoke(progress: Int, total: Long) {
        updateProgress(progress, total)
    }

    fun updateProgress(progress: Int, total: Long) {
        TaskStore.notifyProgress(store, progress, total)
    }
}

class ClearCacheAction(
    @JvmField
    var owner: TaskStore
) : Function0<Unit> {

    override fun invoke() {
        // Releases the repository entry without completing it or notifying any registered
        // listener.
        TaskStore.storeOf(owner).repository().release(TaskStore.taskIdOf(owner))
    }
}

class RemoveTaskAction(
    @JvmField
    var owner: TaskStore,
    @JvmField
    val callback: TaskCallback
) : Function0<Unit> {

    override fun invoke() {
        // Listeners registered for the task are taken out under the shared lock.
        val lock = TaskStore.lock()
        lock.lock()
        val listeners = try {
            // The list is removed rather than read, so a later action for the same id gets null
            // back and notifies nobody.
            TaskStore.listeners().remove(TaskStore.taskOf(owner).getId())
        } finally {
            lock.unlock()
        }
        TaskStore.storeOf(owner).repository().find(TaskStore.taskIdOf(owner))
            ?.complete(TaskStore.taskOf(owner), callback)
        TaskStore.storeOf(owner).repository().release(TaskStore.taskIdOf(owner))
        // Listeners are completed after the repository entry is released and after the lock is
        // given up, so their callbacks run without the lock held.
        listeners?.forEach { listener ->
            listener.complete(TaskStore.taskOf(owner), callback)
        }
    }
}

class ProgressUpdateAction(
    @JvmField
    var owner: TaskStore,
    @JvmField
    val progress: Int,
    @JvmField
    val total: Long
) : Function0<Unit> {

    override fun invoke() {
        // An entry that is not a TaskListener<EffectTask> makes the safe cast null, so only the
        // registered listeners receive this progress.
        val repository = TaskStore.storeOf(owner).repository()
        val taskId = TaskStore.taskIdOf(owner)
        (repository.find(taskId) as? TaskListener<EffectTask>)
            ?.onProgress(TaskStore.taskOf(owner), progress, total)

        // A copy of the listeners is made under the shared lock.
        val lock = TaskStore.lock()
        lock.lock()
        val listeners = try {
            // Listeners are copied, not removed, so they stay registered for later progress and
            // for the finishing actions.
            TaskStore.listeners()[TaskStore.taskOf(owner).getId()]?.toList()
        } finally {
            lock.unlock()
        }
        listeners?.forEach { listener ->
            listener.onProgress(TaskStore.taskOf(owner), progress, total)
        }
    }
}

class EffectResultAction(
    @JvmField
    var owner: TaskStore,
    @JvmField
    val effect: ProviderEffect
) : Function0<Unit> {

    override fun invoke() {
        val lock = TaskStore.lock()
        lock.lock()
        val listeners = try {
            TaskStore.listeners().remove(TaskStore.taskOf(owner).getId())
        } finally {
            lock.unlock()
        }
        TaskStore.storeOf(owner).repository().find(TaskStore.taskIdOf(owner))
            ?.complete(effect)
        TaskStore.storeOf(owner).repository().release(TaskStore.taskIdOf(owner))
        listeners?.forEach { listener ->
            listener.complete(effect)
        }
    }
}

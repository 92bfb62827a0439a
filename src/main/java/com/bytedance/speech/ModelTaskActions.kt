/*
 * Mirrors the effect-task actions for a ModelTask, but works only with the store's repository
 * entry for the task id and uses no listener map or lock. Finishing actions complete that entry
 * and then release it, while the progress action leaves it in place.
 */
package com.bytedance.speech

import fetch.ModelTask
import fetch.TaskCallback
import fetch.TaskListener
import com.ss.ugc.effectplatform.model.ProviderEffect

class ModelProgressListener(
    @JvmField
    var task: ModelTask
) : Function2<Int, Long, Unit> {

    override fun invoke(progress: Int, total: Long) {
        updateProgress(progress, total)
    }

    fun updateProgress(progress: Int, total: Long) {
        // Progress goes through ModelTask itself, unlike ModelProgressUpdateAction, which calls
        // the repository entry.
        ModelTask.notifyProgress(task, progress, total)
    }
}

class ModelClearCacheAction(
    @JvmField
    var owner: ModelTask
) : Function0<Unit> {

    override fun invoke() {
        ModelTask.storeOf(owner).repository().release(ModelTask.taskIdOf(owner))
    }
}

class ModelRemoveTaskAction(
    @JvmField
    var owner: ModelTask,
    @JvmField
    val callback: TaskCallback
) : Function0<Unit> {

    override fun invoke() {
        ModelTask.storeOf(owner).repository().find(ModelTask.taskIdOf(owner))
            ?.complete(ModelTask.taskOf(owner), callback)
        // Release is called even when find returns null for this id.
        ModelTask.storeOf(owner).repository().release(ModelTask.taskIdOf(owner))
    }
}

class ModelProgressUpdateAction(
    @JvmField
    var owner: ModelTask,
    @JvmField
    val progress: Int,
    @JvmField
    val total: Long
) : Function0<Unit> {

    override fun invoke() {
        // An entry that is not a TaskListener<ModelTask> makes the safe cast null, so the progress
        // is dropped.
        val repository = ModelTask.storeOf(owner).repository()
        val taskId = ModelTask.taskIdOf(owner)
        (repository.find(taskId) as? TaskListener<ModelTask>)
            ?.onProgress(ModelTask.taskOf(owner), progress, total)
    }
}

class ModelEffectResultAction(
    @JvmField
    var owner: ModelTask,
    @JvmField
    val effect: ProviderEffect
) : Function0<Unit> {

    override fun invoke() {
        ModelTask.storeOf(owner).repository().find(ModelTask.taskIdOf(owner))
            ?.complete(effect)
        ModelTask.storeOf(owner).repository().release(ModelTask.taskIdOf(owner))
    }
}

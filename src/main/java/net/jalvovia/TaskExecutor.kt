/*
 * Names an Executor type for running tasks without adding any members.
 */
package net.jalvovia

import java.util.concurrent.Executor

interface TaskExecutor : Executor{

}

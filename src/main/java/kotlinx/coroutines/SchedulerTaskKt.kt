/*
 * Gives i and j task names; a() calls B(), and taskContext returns b.
 */
package kotlinx.coroutines

import fg.i
import fg.j

internal typealias SchedulerTask = i

internal typealias SchedulerTaskContext = j

internal fun SchedulerTaskContext.a() {
    B()
}

internal inline val SchedulerTask.taskContext: SchedulerTaskContext
    get() = b

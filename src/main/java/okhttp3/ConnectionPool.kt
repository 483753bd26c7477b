/*
 * Public front for a RealConnectionPool that forwards each call to it. The no-argument constructor
 * uses the shared TaskRunner and passes 5 as maxIdleConnections and 5 minutes as the keep-alive
 * duration.
 */
package okhttp3

import java.util.concurrent.TimeUnit
import concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

class ConnectionPool internal constructor(
    internal val delegate: RealConnectionPool
) {
    constructor() : this(RealConnectionPool(TaskRunner.INSTANCE, 5, 5, TimeUnit.MINUTES))
    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit): this(RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit))

    fun idleConnectionCount() = delegate.d()

    /** 驱逐此池管理的所有连接。*/
    fun evictAll() {
        delegate.e()
    }

    fun connectionCount() = delegate.f()
}

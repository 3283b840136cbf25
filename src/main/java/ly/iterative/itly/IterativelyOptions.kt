/*
 * Subclasses the library's options type so that every construction path, the copy method and the
 * builder all yield this subclass. The Builder-taking constructor and the copy constructor both
 * delegate to the primary constructor. copy goes through the copy constructor to keep the return
 * type.
 */
package ly.iterative.itly

import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory

import ly.iterative.itly.iteratively.IterativelyOptions.Builder
import ly.iterative.itly.iteratively.IterativelyOptions.IBuild
import ly.iterative.itly.iteratively.RetryOptions

open class IterativelyOptions : ly.iterative.itly.iteratively.IterativelyOptions {
    @JvmOverloads
    constructor(
        url: String? = null,
        branch: String? = null,
        version: String? = null,
        omitValues: Boolean? = null,
        batchSize: Int? = null,
        flushQueueSize: Long? = null,
        flushIntervalMs: Long? = null,
        disabled: Boolean? = null,
        retryOptions: RetryOptions? = null,
        threadFactory: ThreadFactory? = null,
        networkExecutor: ExecutorService? = null,
    ) : super(
            url,
            branch,
            version,
            omitValues,
            batchSize,
            flushQueueSize,
            flushIntervalMs,
            disabled,
            retryOptions,
            threadFactory,
            networkExecutor,
        )

    constructor(builder: Builder<IterativelyOptions>) : this(
        builder.url,
        builder.branch,
        builder.version,
        builder.omitValues,
        builder.batchSize,
        builder.flushQueueSize,
        builder.flushIntervalMs,
        builder.disabled,
        builder.retryOptions,
        builder.threadFactory,
        builder.networkExecutor,
    )

    /**
     * Starts with all fields null, then applies other's settings through applyOverrides.
     */
    constructor(other: ly.iterative.itly.iteratively.IterativelyOptions) : this() {
        applyOverrides(other)
    }

    /**
     * applyOverrides runs on a fresh copy and never on this. Its result is wrapped once more so
     * that the declared subclass type is returned.
     */
    override fun copy(overrides: ly.iterative.itly.iteratively.IterativelyOptions): IterativelyOptions = IterativelyOptions(IterativelyOptions(this).applyOverrides(overrides))

    companion object {
        @JvmStatic
        fun builder(): IBuild<IterativelyOptions> = Builder({ IterativelyOptions(it) })
    }
}

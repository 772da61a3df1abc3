package app.list

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Configuration object holding the executors and the item callback used to diff lists.
 *
 * @param <T> Type of the lists that will be diffed.
 */
class AsyncDifferConfig<T>(
    @field:RestrictTo(RestrictTo.Scope.LIBRARY) val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Builder class for [AsyncDifferConfig].
     *
     * @param <T> Type of the lists that will be diffed.
     */
    class Builder<T>
    /**
     * Create a Builder with required arguments.
     *
     * @param diffCallback The `DiffUtil.ItemCallback` instance to
     * compare items in the list.
     */
    constructor(
        private val diffCallback: DiffUtil.ItemCallback<T>
    ) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        /**
         * Creates a [AsyncDifferConfig] with the given parameters.
         *
         * @return A new AsyncDifferConfig.
         */
        fun build(): AsyncDifferConfig<T> {
            // Without a background executor, a shared pool of two threads is used
            if (backgroundThreadExecutor == null) {
                synchronized(lock) {
                    if (fixedExecutor == null) {
                        fixedExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = fixedExecutor
            }
            return AsyncDifferConfig(mainThreadExecutor, backgroundThreadExecutor!!, diffCallback)
        }

        companion object {
            private val lock = Any()

            private var fixedExecutor: Executor? = null
        }
    }
}

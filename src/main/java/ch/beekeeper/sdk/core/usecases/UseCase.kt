/*
 * Base for use cases that take no argument; invoke just returns what buildUseCase returns.
 */
package ch.beekeeper.sdk.core.usecases

abstract class UseCase<T> {

    operator fun invoke(): T {
        return buildUseCase()
    }

    protected abstract fun buildUseCase(): T
}

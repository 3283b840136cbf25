/*
 * Base for use cases that take one argument; invoke just returns what buildUseCase returns.
 */
package ch.beekeeper.sdk.core.usecases

abstract class ParamsUseCase<in Params, T> {

    operator fun invoke(params: Params): T {
        return buildUseCase(params)
    }

    protected abstract fun buildUseCase(params: Params): T
}

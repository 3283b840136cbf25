/*
 * Base for use cases that take parameters and return an RxJava Completable.
 */
package ch.beekeeper.sdk.core.usecases

import io.reactivex.Completable

abstract class CompletableParamsUseCase<T> : ParamsUseCase<T, Completable>()

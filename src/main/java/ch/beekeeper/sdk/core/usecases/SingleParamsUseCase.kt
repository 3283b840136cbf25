/*
 * Base for use cases that take parameters and return an RxJava Single.
 */
package ch.beekeeper.sdk.core.usecases

import io.reactivex.Single

abstract class SingleParamsUseCase<in T, U> : ParamsUseCase<T, Single<U>>()

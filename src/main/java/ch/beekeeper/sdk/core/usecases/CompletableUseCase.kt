/*
 * Base for use cases that take no parameters and return an RxJava Completable.
 */
package ch.beekeeper.sdk.core.usecases

import io.reactivex.Completable

abstract class CompletableUseCase : UseCase<Completable>()

package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable

object RepositoryUtil {
    /*
      Applies the new state before running the operation (only if an old state exists)
      and restores the old state if the operation fails.
     */
    fun <State> changeStateImmediatelyOrRevert(
        operation: Completable,
        getNewState: (State?) -> State,
        getOldState: () -> State?,
        setState: (State) -> Completable,
    ): Completable {
        val oldState = getOldState()
        val newState = getNewState(oldState)
        // With no old state nothing is applied up front, so a failure has nothing to revert and
        // just propagates.
        return (if (oldState != null) setState(newState) else Completable.complete())
            .andThen(operation)
            .onErrorResumeNext { error ->
                if (oldState != null) {
                    // Restores the old state, then still reports the original error.
                    return@onErrorResumeNext setState(oldState)
                        .andThen(Completable.error(error))
                } else {
                    return@onErrorResumeNext Completable.error(error)
                }
            }
    }
}

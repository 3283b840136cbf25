/*
 * Contract for a suspending use case that is run by calling invoke().
 */
package ch.beekeeper.sdk.ui.usecases.dialog

interface OfflineSyncDialogObserverUseCaseType {
    suspend operator fun invoke()
}

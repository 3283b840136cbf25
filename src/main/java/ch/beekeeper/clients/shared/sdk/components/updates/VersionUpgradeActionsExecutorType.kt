/*
 * Contract for running pending version upgrade actions as a suspend call.
 */
package ch.beekeeper.clients.shared.sdk.components.updates

public interface VersionUpgradeActionsExecutorType {
    public suspend fun execute()
}

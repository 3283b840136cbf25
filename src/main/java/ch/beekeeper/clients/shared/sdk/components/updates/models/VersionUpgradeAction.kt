/*
 * One upgrade step with optional version bounds, an ordinal and a suspending execute.
 */
package ch.beekeeper.clients.shared.sdk.components.updates.models

public interface VersionUpgradeAction {
    public val targetVersion: AppVersion?
    public val previousVersion: AppVersion?
    public val ordinal: Int
    public suspend fun execute()
}

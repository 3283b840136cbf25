/*
 * Contract for a streams sync service that can be started, stopped and have its timestamps reset
 * for all users.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.service

interface StreamsSyncServiceType {
    fun start()
    fun stop()
    fun resetTimestampForAllUsers()
}

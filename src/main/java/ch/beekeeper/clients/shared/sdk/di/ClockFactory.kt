/*
 * Supplies Clock.DefaultClock whenever Koin resolves a Clock through this definition.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.utils.clock.Clock

import org.koin.core.definition.Definition

internal val ClockFactory: Definition<Clock> = {
    Clock.DefaultClock
}

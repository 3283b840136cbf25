/*
 * Koin-aware factory contract that builds an instance of Class from Params.
 */
package ch.beekeeper.clients.shared.sdk.di

import org.koin.core.component.KoinComponent

interface CompanionInitializer<Class, Params> : KoinComponent {
    fun getInstanceOf(params: Params): Class
}

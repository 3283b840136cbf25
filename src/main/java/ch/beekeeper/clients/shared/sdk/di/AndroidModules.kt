/*
 * Supplies the platform-specific Koin modules, currently only the network module.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.network.networkModule

import org.koin.core.module.Module

fun platformModule(): List<Module> = listOf(
    networkModule,
)

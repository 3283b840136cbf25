/*
 * Koin scope shortcuts that resolve the registered DispatcherProviderType and return its io, main
 * or default dispatcher. Each call needs that provider defined in the scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.scope.Scope

fun Scope.ioDispatcher(): CoroutineDispatcher = get<DispatcherProviderType>().io

fun Scope.mainDispatcher(): CoroutineDispatcher = get<DispatcherProviderType>().main

fun Scope.defaultDispatcher(): CoroutineDispatcher = get<DispatcherProviderType>().default

/*
 * Reach the shared CoreComponent, and its service, worker and broadcast receiver subcomponents,
 * from any Context by looking the component up through the Application.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.app.Application
import android.content.Context
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreServiceSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreWorkerSubcomponent

/**
 * The application context is cast to Application, so a context whose application context is not an
 * Application throws ClassCastException.
 */
fun Context.provideCoreComponent(): CoreComponent =
    CoreComponentProvider[applicationContext as Application]

/**
 * Each call repeats the component lookup. Nothing is cached here.
 */
fun Context.provideCoreServiceSubcomponent(): CoreServiceSubcomponent =
    provideCoreComponent().coreServiceSubcomponent

fun Context.provideCoreWorkerSubcomponent(): CoreWorkerSubcomponent =
    provideCoreComponent().coreWorkerSubcomponent

fun Context.provideCoreBroadcastReceiverSubcomponent(): CoreBroadcastReceiverSubcomponent =
    provideCoreComponent().coreBroadcastReceiverSubcomponent

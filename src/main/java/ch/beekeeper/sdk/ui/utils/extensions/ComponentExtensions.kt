/*
 * Finds the UI dependency component for any Context and hands out its subcomponents for
 * activities, fragments, services, workers and broadcast receivers. Every path goes through
 * provideUIComponent, which looks up UIComponentProvider by the application context. Any Context
 * of one application is therefore looked up under the same Application key.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Application
import android.content.Context

import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIWorkerSubcomponent

/**
 * The cast needs applicationContext to be an Application; any other value fails with
 * ClassCastException.
 */
fun provideUIComponent(context: Context): UIComponent =
    UIComponentProvider[context.applicationContext as Application]

/**
 * JvmName is needed because this extension and the top-level function of the same name would
 * otherwise share one JVM signature: a static method taking a Context.
 */
@JvmName("provideUIComponentOfContext")
fun Context.provideUIComponent(): UIComponent = provideUIComponent(this)

fun provideUIActivitySubcomponent(context: Context): UIActivitySubcomponent =
    provideUIComponent(context).getUiActivitySubcomponent()

@JvmName("provideUIActivitySubcomponentOfContext")
fun Context.provideUIActivitySubcomponent(): UIActivitySubcomponent = provideUIActivitySubcomponent(this)

fun provideUIFragmentSubcomponent(context: Context): UIFragmentSubcomponent =
    provideUIComponent(context).getUiFragmentSubcomponent()

@JvmName("provideUIFragmentSubcomponentOfContext")
fun Context.provideUIFragmentSubcomponent(): UIFragmentSubcomponent = provideUIFragmentSubcomponent(this)

/**
 * Service, worker and broadcast-receiver subcomponents exist only as extensions, so Java calls
 * them as static methods with the Context as first argument.
 */
fun Context.provideUIServiceSubcomponent(): UIServiceSubcomponent =
    provideUIComponent(this).getUiServiceSubcomponent()

fun Context.provideUIWorkerSubcomponent(): UIWorkerSubcomponent =
    provideUIComponent(this).getUiWorkerSubcomponent()

fun Context.provideUIBroadcastReceiverSubcomponent(): UIBroadcastReceiverSubcomponent =
    provideUIComponent(this).getUiBroadcastReceiverSubcomponent()

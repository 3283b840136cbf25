/*
 * Defines a runtime-retained javax.inject scope annotation that bindings and components can share.
 */
package ch.beekeeper.sdk.ui.dagger.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class UIWorkerScope

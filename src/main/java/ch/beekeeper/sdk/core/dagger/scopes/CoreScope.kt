/*
 * Dagger scope giving a marked binding one instance per component annotated with it.
 */
package ch.beekeeper.sdk.core.dagger.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class CoreScope

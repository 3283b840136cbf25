/*
 * Exposes the form options as a list in the map's value iteration order, and the annotation fixes
 * the JVM class name.
 */
@file:JvmName("SupportViewStateKt")

package ch.beekeeper.clients.shared.sdk.components.support.view

import ch.beekeeper.clients.shared.sdk.components.support.models.SupportFormOption

val PartialSupportViewState.Options.formOptions: List<SupportFormOption> get() = data.values.toList()

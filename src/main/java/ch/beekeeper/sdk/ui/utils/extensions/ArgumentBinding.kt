/*
 * Builds read-only property delegates that read a value by key from an Activity's intent extras or
 * a Fragment's arguments. Each public binder only picks the bundle source and passes it to
 * required or optional. Those wrap the lookup in a LazyWithTarget whose lambda receives the owning
 * Activity or Fragment. Required bindings throw when neither the bundle nor the fallback gives a
 * value, while optional ones yield null.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import ch.beekeeper.sdk.ui.utils.LazyWithTarget

import kotlin.properties.ReadOnlyProperty

fun <FieldType> Activity.bindExtra(
    name: String,
    fallback: FieldType? = null,
): ReadOnlyProperty<Activity, FieldType> {
    return required<Activity, FieldType, FieldType>(name, { it.intent.extras ?: Bundle() }, fallback)
}

fun <FieldType> Fragment.bindArgument(
    name: String,
    fallback: FieldType? = null,
): ReadOnlyProperty<Fragment, FieldType> {
    return required<Fragment, FieldType, FieldType>(name, { it.args }, fallback)
}

fun <FieldType> Activity.bindOptionalExtra(
    name: String,
): ReadOnlyProperty<Activity, FieldType?> {
    return optional<Activity, FieldType, FieldType>(name, { it.intent.extras ?: Bundle() })
}

fun <FieldType : Any, ExtraType> Activity.bindOptionalExtraWithTransformation(
    name: String,
    transformation: (ExtraType) -> FieldType?,
): ReadOnlyProperty<Activity, FieldType?> {
    return optional<Activity, ExtraType, FieldType>(name, { it.intent.extras ?: Bundle() }, transformation)
}

fun <FieldType> Fragment.bindOptionalArgument(
    name: String,
): ReadOnlyProperty<Fragment, FieldType?> {
    return optional<Fragment, FieldType, FieldType>(name, { it.args })
}

fun <FieldType : Any, ArgumentType> Fragment.bindOptionalArgumentWithTransformation(
    name: String,
    transformation: (ArgumentType) -> FieldType?,
): ReadOnlyProperty<Fragment, FieldType?> {
    return optional<Fragment, ArgumentType, FieldType>(name, { it.args }, transformation)
}

private fun <Source, ArgumentType, FieldType> required(
    name: String,
    bundleLookup: (Source) -> Bundle,
    fallback: ArgumentType?,
    transformation: ((ArgumentType) -> FieldType)? = null,
): LazyWithTarget<Source, FieldType> =
    LazyWithTarget { source: Source, _ ->
        val value = bundleLookup(source).get(name) ?: fallback
        // The value is null only when the key is absent and no fallback was given, and the
        // transformation runs only on a non-null value. A null result throws
        // RequiredArgumentMissingException with the owner's simple class name and the key, so a
        // screen opened without an "id" extra and with no fallback fails on the first read.
        val result = value?.let { if (transformation != null) transformation(it as ArgumentType) else it }
        (result ?: throw RequiredArgumentMissingException(source!!::class.java.simpleName, name)) as FieldType
    }

private fun <Source, ArgumentType, FieldType> optional(
    name: String,
    bundleLookup: (Source) -> Bundle,
    transformation: ((ArgumentType) -> FieldType?)? = null,
): LazyWithTarget<Source, FieldType?> =
    LazyWithTarget { source: Source, _ ->
        bundleLookup(source).get(name)?.let {
            // A missing key gives null before any transformation runs, and the transformation may
            // itself return null.
            if (transformation != null) transformation(it as ArgumentType) else it as FieldType
        }
    }

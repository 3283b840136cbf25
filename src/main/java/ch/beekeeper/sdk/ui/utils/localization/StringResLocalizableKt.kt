/*
 * Fixes the JVM facade class name and offers two shorthands that build a StringResLocalizable from
 * a resource id and arguments.
 */
@file:JvmName("StringResLocalizableKt")

package ch.beekeeper.sdk.ui.utils.localization

fun localizable(stringRes: Int, vararg args: Any): Localizable = StringResLocalizable(stringRes, *args)

@JvmName("localizableOf")
fun Int.localizable(vararg args: Any): Localizable = StringResLocalizable(this, *args)

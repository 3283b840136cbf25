/*
 * Entry points for reaching the chat Dagger graph from any Context. Each one goes through the
 * application context to ChatComponentProvider, and the subcomponent getters read the matching
 * property of that ChatComponent. The extension forms call the plain functions and need their
 * JvmName, because both forms would otherwise compile to the same static method taking a Context.
 */
package ch.beekeeper.features.chat.dagger

import android.app.Application
import android.content.Context
import ch.beekeeper.features.chat.dagger.components.ChatComponent
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent

/**
 * The cast assumes the application context is an Application; an Activity or a Service context
 * resolves to the same component.
 */
fun provideChatComponent(context: Context): ChatComponent =
    ChatComponentProvider[context.applicationContext as Application]

@JvmName("provideChatComponentOfContext")
fun Context.provideChatComponent(): ChatComponent = provideChatComponent(this)

fun provideChatActivitySubcomponent(context: Context): ChatActivitySubcomponent =
    provideChatComponent(context).chatActivitySubcomponent

@JvmName("provideChatActivitySubcomponentOfContext")
fun Context.provideChatActivitySubcomponent(): ChatActivitySubcomponent = provideChatActivitySubcomponent(this)

fun provideChatFragmentSubcomponent(context: Context): ChatFragmentSubcomponent =
    provideChatComponent(context).chatFragmentSubcomponent

fun provideChatServiceSubcomponent(context: Context): ChatServiceSubcomponent =
    provideChatComponent(context).chatServiceSubcomponent

@JvmName("provideChatServiceSubcomponentOfContext")
fun Context.provideChatServiceSubcomponent(): ChatServiceSubcomponent = provideChatServiceSubcomponent(this)

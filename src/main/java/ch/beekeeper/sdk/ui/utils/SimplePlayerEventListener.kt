/*
 * Abstract player listener that subclasses extend, overriding only the callbacks they need.
 */
package ch.beekeeper.sdk.ui.utils

import com.google.android.exoplayer2.Player

abstract class SimplePlayerEventListener : Player.Listener

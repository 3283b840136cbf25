/*
 * Seek bar listener whose three callbacks all do nothing, so subclasses override only the ones
 * they need.
 */
package ch.beekeeper.sdk.ui.utils

import android.widget.SeekBar

abstract class SimpleOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}

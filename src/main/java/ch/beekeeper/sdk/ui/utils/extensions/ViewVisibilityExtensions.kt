/*
 * Boolean view of visibility: only VISIBLE reads true, and writing false sets GONE.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.view.View

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

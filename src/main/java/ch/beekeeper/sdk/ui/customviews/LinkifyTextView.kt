/*
 * A text view that adds clickable link spans to its text before display, plus a movement method
 * that handles taps on those spans itself. setText runs linkify only while linkifyEnabled is true,
 * and shows the raw text if linkify throws. NoLongClickLinkMovementMethod records whether the
 * current touch began on a link. setOnClickListener reads that flag so a tap on a link does not
 * also fire the view's click listener, which works only when this movement method is installed on
 * the view.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.spans.LinkSpan
import ch.beekeeper.sdk.ui.utils.LinkHandler

open class LinkifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EmojiTextView(context, attrs) {

    /**
     * Read on each setText call, so changing it does not re-process text that is already shown.
     */
    var linkifyEnabled = true

    override fun setText(text: CharSequence?, type: BufferType) {
        // Any Throwable from linkify is logged and the unmodified text is shown instead, so
        // setText still completes.
        val textSafe = try {
            // Null text skips linkify and is passed on as null.
            if (linkifyEnabled) text?.let {
                // Each URL found becomes a LinkSpan that sends taps to
                // LinkHandler.handleUrlAction.
                LinkUtils.linkify(it) { url ->
                    LinkSpan(url, LinkHandler.handleUrlAction)
                }
            } else text
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
            text
        }

        super.setText(textSafe, type)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The given listener is wrapped rather than installed directly, so the link check runs on
        // every click; passing null still installs a wrapper that does nothing.
        super.setOnClickListener {
            val movementMethod = movementMethod

            // The flag still holds its value from the last touch event, so a tap that began on a
            // link suppresses the listener.
            if (movementMethod is NoLongClickLinkMovementMethod && movementMethod.userClickedOnLink) {
                // do not propagate link click
            } else {
                l?.onClick(it)
            }
        }
    }

    /**
     * Very similar to [LinkMovementMethod], but does not support long-press clicks.
     * Allows us to use long-press handling on parent views.
     */
    class NoLongClickLinkMovementMethod : LinkMovementMethod() {
        /**
         * Readable outside so the click wrapper can see whether the last handled touch began on a
         * link; only this class changes it.
         */
        internal var userClickedOnLink: Boolean = false
            private set

        /**
         * Span under the finger at ACTION_DOWN; later events compare against it so that a click
         * fires only if the touch ends on the same span.
         */
        private var clickableSpanUnderTouchOnActionDown: ClickableSpan? = null
        /**
         * Set once the long-press timeout passes while a link is pressed; while set, ACTION_UP
         * does not open the link.
         */
        private var touchTimedOut = false
        private var touchTimer: Runnable? = null

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // Touch point converted to layout coordinates by removing padding and adding scroll,
            // e.g. x=50, padding-left 10, scrollX 0 gives x=40.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-width range returns the spans covering that offset; only the first one is
            // used.
            val links = buffer.getSpans(offset, offset, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                val link = links[0]
                if (event.action == MotionEvent.ACTION_DOWN) {
                    clickableSpanUnderTouchOnActionDown = link
                }
                userClickedOnLink = clickableSpanUnderTouchOnActionDown != null
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Any timer from an earlier press is cancelled before a new one is armed.
                        touchTimer?.let { widget.removeCallbacks(it) }
                        touchTimedOut = false
                        if (userClickedOnLink) {
                            touchTimer = Runnable {
                                touchTimedOut = true
                                widget.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            }
                            // After the system long-press timeout the touch is marked timed out
                            // and haptic feedback is given, so holding a link does not open it on
                            // release.
                            widget.postDelayed(touchTimer, ViewConfiguration.getLongPressTimeout().toLong())
                        }
                        // The span's text stays selected, which highlights it while pressed.
                        Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link))
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Moving onto a different span drops the timer, so no long-press feedback
                        // fires; moving within the same span keeps it.
                        if (link != clickableSpanUnderTouchOnActionDown) {
                            touchTimer?.let {
                                widget.removeCallbacks(it)
                                touchTimer = null
                            }
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        cleanUp(widget)
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        // Opens the link only for a short tap that ends on the span where it
                        // began.
                        if (!touchTimedOut && link == clickableSpanUnderTouchOnActionDown) {
                            link.onClick(widget)
                        }
                        cleanUp(widget)
                    }

                    else -> return true
                }
                // Consumed only when the press began on a link, leaving other gestures to the view
                // and its parents.
                return userClickedOnLink
            }

            // Touch is off any link: the flag and selection are cleared and LinkMovementMethod
            // handles the event.
            userClickedOnLink = false
            Selection.removeSelection(buffer)
            return super.onTouchEvent(widget, buffer, event)
        }

        /**
         * Clears per-gesture state but keeps userClickedOnLink, so the click wrapper can still
         * read it after ACTION_UP.
         */
        private fun cleanUp(widget: TextView) {
            touchTimedOut = false
            clickableSpanUnderTouchOnActionDown = null
            touchTimer?.let {
                widget.removeCallbacks(it)
                touchTimer = null
            }
        }
    }
}

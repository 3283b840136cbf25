package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A Circular FrameLayout without the ability to set it specific width or height.
 */
open class CircularLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val paint: Paint

    private val maskPaint: Paint

    private var maskBitmap: Bitmap? = null

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)

        maskPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // ViewGroups skip drawing by default; this allows draw() to run so the mask can be
        // applied.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        // Draw the rectangle onto an offscreen buffer.
        val offscreenBuffer = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888,
        )
        val c2 = Canvas(offscreenBuffer)

        super.draw(c2)
        // The mask is rebuilt whenever the view size differs from the current mask size.
        if (maskBitmap?.width != width || maskBitmap?.height != height) maskBitmap =
            createMask(width, height)

        // Draw the mask onto the offscreen buffer.
        // Use the xfermode to set the transparency of the shape. The shape is set transparent.
        c2.drawBitmap(maskBitmap!!, 0f, 0f, maskPaint)

        // Draw the offscreen buffer onto the original canvas.
        canvas.drawBitmap(offscreenBuffer, 0f, 0f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Both sides take the larger spec size, capped by any bounded spec, e.g. 40 by 60 exactly
        // becomes 40 by 40.
        if (width <= height) width = height else height = width
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = minOf(width, MeasureSpec.getSize(widthMeasureSpec))
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = minOf(width, MeasureSpec.getSize(heightMeasureSpec))
        }
        height = width
        val squareSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(squareSpec, squareSpec) // equal width & height

    }

    companion object {
        private fun createMask(width: Int, height: Int): Bitmap {
            val mask = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ALPHA_8,
            )
            val canvas = Canvas(mask)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Fills the mask fully opaque, then clears the inscribed circle, leaving only the
            // corners opaque.
            canvas.drawRect(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                paint,
            )

            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
            // Radii of half the width and height make the rounded rectangle an ellipse, a circle
            // when the view is square.
            canvas.drawRoundRect(
                RectF(0F, 0F, width.toFloat(), height.toFloat()),
                width / 2f,
                height / 2f,
                paint,
            )

            return mask
        }
    }
}

/*
 * Draws a bar filled to a fraction. A stroked outline, a faint background in the same colour, and
 * a solid inner shape are drawn, with the inner shape's width set to ratio times the outline's
 * width. Changing cornerRadius, strokeWidth or color restyles all three drawables, while changing
 * ratio only resizes the inner one. onSizeChanged sets the bounds inside the padding, and onDraw
 * paints stroke, background, then inner shape on top.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import ch.beekeeper.sdk.ui.R

import kotlin.properties.Delegates

internal class RatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var cornerRadius: Int by Delegates.observable(0) { _, _, _ -> updateView() }

    var strokeWidth: Int by Delegates.observable(0) { _, _, _ -> updateView() }

    /**
     * Worked example: outline bounds left 10 and width 200 with ratio 0.25 give an inner right
     * edge of 10 + 50 = 60.
     */
    var ratio: Float by Delegates.observable(0f) { _, _, _ -> updateInnerShape().also { invalidate() } }

    var color: Int by Delegates.observable(0) { _, _, _ -> updateView() }

    private val backAlpha = 0.1f

    private var outerShapeStroke: GradientDrawable = GradientDrawable()
    private var outerShapeBack: GradientDrawable = GradientDrawable()
    private var innerShape: GradientDrawable = GradientDrawable()

    init {
        // Assigning the delegated properties here already fires their observers, but bounds are
        // empty until onSizeChanged, so the inner width is recomputed there.
        extractAttributes(context, attrs)
        updateView()
    }

    fun updateView() {
        with(outerShapeStroke) {
            setStroke(strokeWidth, this@RatioView.color)
            cornerRadius = this@RatioView.cornerRadius.toFloat()
        }

        with(outerShapeBack) {
            cornerRadius = this@RatioView.cornerRadius.toFloat()
            setColor(this@RatioView.color)
            // 255 * 0.1 truncates to an alpha of 25.
            alpha = (255 * backAlpha).toInt()
        }

        with(innerShape) {
            cornerRadius = this@RatioView.cornerRadius.toFloat()
            setColor(this@RatioView.color)
        }
        invalidate()
    }

    private fun extractAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RatioView,
            0, 0
        ).apply {
            try {
                // Missing attributes fall back to 0; color is not read from XML and stays 0 until
                // assigned.
                cornerRadius = getDimensionPixelSize(R.styleable.RatioView_radius, 0)
                ratio = getFloat(R.styleable.RatioView_ratio, 0f)
                strokeWidth = getDimensionPixelSize(R.styleable.RatioView_strokeWidth, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = paddingLeft
        val top = paddingTop
        val right = w - paddingRight
        val bottom = h - paddingBottom
        outerShapeStroke.setBounds(left, top, right, bottom)
        outerShapeBack.setBounds(left, top, right, bottom)
        // Must follow the outer setBounds calls, because the inner width is derived from
        // outerShapeStroke.bounds.
        updateInnerShape()
    }

    fun updateInnerShape() {
        val pb = outerShapeStroke.bounds
        val right = (pb.width() * ratio + pb.left).toInt()
        innerShape.setBounds(pb.left, pb.top, right, pb.bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        outerShapeStroke.draw(canvas)
        outerShapeBack.draw(canvas)
        innerShape.draw(canvas)
    }
}

// Stands in for VectorChildFinder's VectorDrawableCompat (com.devs.vectorchildfinder, not served): a vector drawable
// read from its XML resource whose named paths can be looked up and recoloured.
package com.devs.vectorchildfinder

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Xml
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser

class VectorDrawableCompat private constructor() : Drawable() {

    open class VObject(val name: String?)

    class VGroup(name: String?, val matrix: Matrix) : VObject(name) {
        val children = mutableListOf<VObject>()
    }

    class VFullPath(name: String?, val path: Path) : VObject(name) {
        var fillColor: Int = Color.TRANSPARENT
        var strokeColor: Int = Color.TRANSPARENT
        var strokeWidth: Float = 0f
        var fillAlpha: Float = 1f
        var strokeAlpha: Float = 1f
    }

    private val root = VGroup(null, Matrix())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var intrinsicWidth = -1
    private var intrinsicHeight = -1
    private var viewportWidth = 1f
    private var viewportHeight = 1f
    private var alphaValue = 255
    private var allowCaching = true

    /**
     * This is only stored: draw never reads it and always paints the paths straight onto the
     * canvas, whereas the library can cache the rendering in a bitmap when caching is allowed.
     */
    fun setAllowCaching(allowCaching: Boolean) {
        this.allowCaching = allowCaching
    }

    fun getTargetByName(name: String): Any? = find(root, name)

    private fun find(group: VGroup, name: String): VObject? {
        group.children.forEach { child ->
            if (child.name == name) return child
            if (child is VGroup) find(child, name)?.let { return it }
        }
        return null
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight)
        drawGroup(canvas, root)
        canvas.restore()
    }

    private fun drawGroup(canvas: Canvas, group: VGroup) {
        canvas.save()
        canvas.concat(group.matrix)
        group.children.forEach { child ->
            when (child) {
                is VGroup -> drawGroup(canvas, child)
                is VFullPath -> drawPath(canvas, child)
            }
        }
        canvas.restore()
    }

    private fun drawPath(canvas: Canvas, path: VFullPath) {
        if (path.fillColor != Color.TRANSPARENT) {
            paint.style = Paint.Style.FILL
            paint.color = path.fillColor
            paint.alpha = (Color.alpha(path.fillColor) * path.fillAlpha * alphaValue / 255).toInt()
            canvas.drawPath(path.path, paint)
        }
        if (path.strokeColor != Color.TRANSPARENT && path.strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = path.strokeWidth
            paint.color = path.strokeColor
            paint.alpha = (Color.alpha(path.strokeColor) * path.strokeAlpha * alphaValue / 255).toInt()
            canvas.drawPath(path.path, paint)
        }
    }

    override fun getIntrinsicWidth(): Int = intrinsicWidth

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = alphaValue

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun inflateVector(resources: Resources, parser: XmlPullParser, attrs: AttributeSet) {
        val groups = ArrayDeque<VGroup>().apply { addLast(root) }
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                // clip-path elements fall through here, so no clipping is applied, unlike the
                // library, which clips the following paths of the group.
                when (parser.name) {
                    "vector" -> resources.obtainAttributes(attrs, VECTOR_ATTRS).run {
                        // Only size and viewport are read; the vector's tint, alpha and
                        // auto-mirroring attributes are ignored, all of which the library applies.
                        intrinsicWidth = getDimensionPixelSize(VECTOR_ATTRS.indexOf(android.R.attr.width), -1)
                        intrinsicHeight = getDimensionPixelSize(VECTOR_ATTRS.indexOf(android.R.attr.height), -1)
                        viewportWidth = getFloat(VECTOR_ATTRS.indexOf(android.R.attr.viewportWidth), intrinsicWidth.toFloat()).coerceAtLeast(1f)
                        viewportHeight = getFloat(VECTOR_ATTRS.indexOf(android.R.attr.viewportHeight), intrinsicHeight.toFloat()).coerceAtLeast(1f)
                        recycle()
                    }
                    "group" -> resources.obtainAttributes(attrs, GROUP_ATTRS).run {
                        fun float(attr: Int, default: Float) = getFloat(GROUP_ATTRS.indexOf(attr), default)
                        val pivotX = float(android.R.attr.pivotX, 0f)
                        val pivotY = float(android.R.attr.pivotY, 0f)
                        val matrix = Matrix().apply {
                            postTranslate(-pivotX, -pivotY)
                            postScale(float(android.R.attr.scaleX, 1f), float(android.R.attr.scaleY, 1f))
                            postRotate(float(android.R.attr.rotation, 0f))
                            postTranslate(float(android.R.attr.translateX, 0f) + pivotX, float(android.R.attr.translateY, 0f) + pivotY)
                        }
                        val group = VGroup(getString(GROUP_ATTRS.indexOf(android.R.attr.name)), matrix)
                        groups.last().children.add(group)
                        groups.addLast(group)
                        recycle()
                    }
                    "path" -> resources.obtainAttributes(attrs, PATH_ATTRS).run {
                        fun index(attr: Int) = PATH_ATTRS.indexOf(attr)
                        val pathData = getString(index(android.R.attr.pathData))
                        val path = VFullPath(getString(index(android.R.attr.name)), pathData?.let { PathParser.createPathFromPathData(it) } ?: Path())
                        path.fillColor = getColor(index(android.R.attr.fillColor), Color.TRANSPARENT)
                        path.strokeColor = getColor(index(android.R.attr.strokeColor), Color.TRANSPARENT)
                        path.strokeWidth = getFloat(index(android.R.attr.strokeWidth), 0f)
                        path.strokeAlpha = getFloat(index(android.R.attr.strokeAlpha), 1f)
                        path.fillAlpha = getFloat(index(android.R.attr.fillAlpha), 1f)
                        groups.last().children.add(path)
                        recycle()
                    }
                }
            } else if (event == XmlPullParser.END_TAG && parser.name == "group") {
                groups.removeLast()
            }
            event = parser.next()
        }
    }

    companion object {
        private val VECTOR_ATTRS = intArrayOf(android.R.attr.width, android.R.attr.height, android.R.attr.viewportWidth, android.R.attr.viewportHeight).sortedArray()
        private val GROUP_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.rotation, android.R.attr.scaleX, android.R.attr.scaleY,
            android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.translateX, android.R.attr.translateY,
        ).sortedArray()
        private val PATH_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.strokeAlpha, android.R.attr.fillAlpha,
        ).sortedArray()

        /**
         * The theme argument is ignored and attributes are obtained without a theme, so values
         * that refer to theme attributes are not resolved as they are in the library.
         */
        @JvmStatic
        fun create(resources: Resources, resId: Int, theme: Resources.Theme?): VectorDrawableCompat? = try {
            val parser = resources.getXml(resId)
            val attrs = Xml.asAttributeSet(parser)
            VectorDrawableCompat().apply { inflateVector(resources, parser, attrs) }
        } catch (e: Exception) {
            null
        }
    }
}

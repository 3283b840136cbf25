/*
 * Resolve colors, dimensions, drawables and integers from resource ids. The overloads for
 * Activity, Fragment, View and Context all forward to a single top-level function per resource
 * kind. Fragment overloads use context!!, so they throw NullPointerException when the fragment has
 * no context. drawable also throws when ContextCompat returns null.
 */
@file:JvmName("ResourceExtensionsKt")

package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Activity.color(@ColorRes colorRes: Int): Int {
    return color(this, colorRes)
}

fun Fragment.color(@ColorRes colorRes: Int): Int {
    // Throws NullPointerException when the fragment is not attached to a context.
    return color(context!!, colorRes)
}

fun View.color(@ColorRes colorRes: Int): Int {
    return color(context, colorRes)
}

/**
 * JvmName is required because this extension compiles to the same JVM signature, color(Context,
 * int), as the top-level function below; the other Context overloads use it for the same reason.
 */
@JvmName("colorOfContext")
fun Context.color(@ColorRes colorRes: Int): Int = color(this, colorRes)

fun color(context: Context, @ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun Activity.dimen(@DimenRes dimenRes: Int): Int {
    return dimen(this, dimenRes)
}

fun Fragment.dimen(@DimenRes dimenRes: Int): Int {
    return dimen(context!!, dimenRes)
}

fun View.dimen(@DimenRes dimenRes: Int): Int {
    return dimen(context, dimenRes)
}

@JvmName("dimenOfContext")
fun Context.dimen(@DimenRes dimenRes: Int): Int = dimen(this, dimenRes)

fun dimen(context: Context, @DimenRes dimenRes: Int): Int {
    // getDimensionPixelSize rounds to whole pixels, and a nonzero size becomes at least 1 px.
    return context.resources.getDimensionPixelSize(dimenRes)
}

fun Fragment.drawable(@DrawableRes drawableRes: Int): Drawable {
    return drawable(context!!, drawableRes)
}

fun View.drawable(@DrawableRes drawableRes: Int): Drawable {
    return drawable(context, drawableRes)
}

@JvmName("drawableOfContext")
fun Context.drawable(@DrawableRes drawableRes: Int): Drawable = drawable(this, drawableRes)

fun drawable(context: Context, @DrawableRes drawableRes: Int): Drawable {
    // The !! turns a null drawable into a NullPointerException.
    return ContextCompat.getDrawable(context, drawableRes)!!
}

fun Activity.integer(@IntegerRes integerRes: Int): Int {
    return integer(this, integerRes)
}

fun Fragment.integer(@IntegerRes integerRes: Int): Int {
    return integer(context!!, integerRes)
}

fun View.integer(@IntegerRes integerRes: Int): Int {
    return integer(context, integerRes)
}

@JvmName("integerOfContext")
fun Context.integer(@IntegerRes integerRes: Int): Int = integer(this, integerRes)

fun integer(context: Context, @IntegerRes integerRes: Int): Int {
    return context.resources.getInteger(integerRes)
}

/**
 * Builds a single-color state list, with the same color in every state.
 */
fun tint(@ColorInt color: Int): ColorStateList {
    return ColorStateList.valueOf(color)
}

/*
 * Property delegates that find a view by id on first read and cache it, finding it again when the
 * root object changes; the Activity, Dialog and View variants use the receiver itself as root, so
 * they look up once.
 */
package kotterknife

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = ViewBinding(id, { it }) { view, viewId -> view.findViewById(viewId) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = ViewBinding(id, { it }) { activity, viewId -> activity.findViewById(viewId) }

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = ViewBinding(id, { it }) { dialog, viewId -> dialog.findViewById(viewId) }

/**
 * The root is the fragment's current view, so a new view after recreation triggers a fresh lookup.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = ViewBinding(id, { it.view }, ViewFinder)

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    ViewBinding(id, { it.itemView }) { holder, viewId -> holder.itemView.findViewById(viewId) }

private class ViewBinding<T, V : View>(
    private val id: Int,
    private val root: (T) -> Any?,
    private val find: (T, Int) -> View?,
) : ReadOnlyProperty<T, V> {

    private var boundRoot: Any? = null
    private var view: View? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val currentRoot = root(thisRef)
        // Identity compare: an equal but distinct root still rebinds; a failed lookup throws
        // naming the id and property.
        if (view == null || currentRoot !== boundRoot) {
            view = find(thisRef, id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            boundRoot = currentRoot
        }
        @Suppress("UNCHECKED_CAST")
        return view as V
    }
}

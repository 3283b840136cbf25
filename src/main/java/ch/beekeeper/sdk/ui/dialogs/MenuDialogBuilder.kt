/*
 * Builds an AlertDialog listing menu entries, each optionally tied to an action. Chained addEntry
 * calls collect entries; create inflates the menu layout as the dialog view and fills its list
 * through an inner adapter that keeps the created dialog, so a tap closes it before running the
 * entry's action. Without entries, create returns the base builder's dialog unchanged.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R

class MenuDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    /**
     * Kept in insertion order, which is the order the rows appear in; the adapter built in create
     * reads this same list.
     */
    private val entries = mutableListOf<Entry>()

    fun addEntry(label: CharSequence, itemStyle: ItemStyle = ItemStyle.DEFAULT, action: (() -> Unit)? = null): MenuDialogBuilder {
        entries.add(Entry(label, itemStyle, action))
        return this
    }

    fun addEntry(@StringRes labelResource: Int, itemStyle: ItemStyle = ItemStyle.DEFAULT, action: (() -> Unit)? = null): MenuDialogBuilder {
        entries.add(Entry(context.getString(labelResource), itemStyle, action))
        return this
    }

    private fun hasEntries(): Boolean {
        return entries.isNotEmpty()
    }

    /**
     * setView has to run before super.create so the inflated view becomes the dialog's content,
     * while the adapter is attached afterwards because it needs the created dialog to dismiss it
     * on click.
     */
    override fun create(): AlertDialog {
        return if (entries.isNotEmpty()) {
            val view = LayoutInflater.from(context).inflate(R.layout.menu_dialog, null, false)
            setView(view)
            val dialog = super.create()
            val listView = view.findViewById<ListView>(R.id.beekeeper_menu_dialog_list)
            listView.adapter = MenuListAdapter(context, entries, dialog)
            dialog
        } else {
            super.create()
        }
    }

    @UiThread
    fun showIfHasEntries() {
        // Skips showing entirely when nothing was added, instead of presenting an empty dialog.
        if (!hasEntries()) return
        showIfPossible()
    }

    private inner class MenuListAdapter(context: Context, objects: List<Entry>, private val dialog: Dialog) : ArrayAdapter<Entry>(context, 0, objects) {

        private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         * Zero means not yet captured; it is filled from the text color of the first row inflated
         * from the item layout, so DEFAULT rows keep the layout's own color even after a recycled
         * row was tinted.
         */
        private var defaultColor: Int = 0

        @SuppressLint("ResourceAsColor")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val textView = convertView as TextView? ?: (layoutInflater.inflate(R.layout.menu_dialog_item, parent, false) as TextView).apply {
                if (defaultColor == 0) {
                    defaultColor = textColors.defaultColor
                }
            }

            val entry = getItem(position)!!

            textView.text = entry.label
            textView.setTextColor(when (entry.itemStyle) {
                ItemStyle.DEFAULT -> defaultColor
                ItemStyle.DESTRUCTIVE -> context.getColor(R.color.action_warning)
            })

            // Entries without an action render dimmed and unclickable; clearing the listener
            // matters because a recycled row may still carry the listener of an earlier entry.
            if (entry.action == null) {
                textView.alpha = ALPHA_DISABLED
                textView.setOnClickListener(null)
            } else {
                textView.alpha = ALPHA_ENABLED
                textView.setOnClickListener {
                    dialog.dismiss()
                    entry.action.invoke()
                }
            }

            return textView
        }
    }

    private inner class Entry(val label: CharSequence, val itemStyle: ItemStyle, val action: (() -> Unit)?)

    enum class ItemStyle {
        DEFAULT, DESTRUCTIVE
    }

    companion object {
        private const val ALPHA_DISABLED = 0.5f
        private const val ALPHA_ENABLED = 1.0f
    }
}

/*
 * Abstract FrameLayout base for attachment views: subclasses show one Realm object of type T and
 * clear it through reset.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import io.realm.RealmObject

abstract class AttachmentView<T : RealmObject>(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setAttachment(attachment: T)
    abstract fun reset()

}

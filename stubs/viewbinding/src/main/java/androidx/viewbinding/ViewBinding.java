// Stands in for androidx.databinding:viewbinding (not served): the binding interface and lookup that Balloon's generated bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding of a layout: its root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}

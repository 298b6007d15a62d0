// Stand-in for AndroidX ViewBinding (androidx.viewbinding.ViewBinding; androidx.databinding:viewbinding is not served).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: typed references to the views of one layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}

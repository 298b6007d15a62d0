/*
 * Binds the views of the filepicker_item_checkable layout. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind finds the check
 * box, thumbnail, overlay and badge by id and stores them with the root. Any absent child aborts
 * binding with a NullPointerException naming that child's resource id.
 */
package filepicker.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import droidninja.filepicker.views.SmoothCheckBox;
import droidninja.filepicker.views.SquareRelativeLayout;

import com.solravio.jtg.bgt.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {

    @NonNull
    private final SquareRelativeLayout root;

    @NonNull
    public final SmoothCheckBox checkBox;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final View overlay;

    private CheckableItemBinding(
        @NonNull SquareRelativeLayout root, @NonNull SmoothCheckBox checkBox, @NonNull ImageView thumbnail, @NonNull View overlay, @NonNull ImageView badge) {
        this.root = root;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.badge = badge;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Attaching is done by
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.filepicker_item_checkable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so after a failed lookup it names the
        // missing view.
        int id;
missingId: {
            id = R.id.fp_check_box;
            SmoothCheckBox checkBox = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = R.id.fp_thumbnail;
                ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    id = R.id.fp_overlay;
                    View overlay = ViewBindings.findChildViewById(rootView, id);
                    if (overlay != null) {
                        id = R.id.fp_badge;
                        ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            // The root itself is cast to SquareRelativeLayout, so a layout with
                            // another root type throws ClassCastException.
                            return new CheckableItemBinding((SquareRelativeLayout) rootView, checkBox,
                                thumbnail, overlay, badge);
                        }
                        // Only the badge check needs an explicit break; an earlier null falls out
                        // of the nested ifs to the same throw.
                        break missingId;
                    }
                }
            }
        }
        // getResourceName returns the full name; for example, a missing thumbnail yields a message
        // ending in the package name followed by :id/fp_thumbnail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

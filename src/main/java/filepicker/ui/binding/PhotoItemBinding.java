/*
 * Binds the filepicker_item_photo layout, whose root is a SquareRelativeLayout holding a check
 * overlay, title and subtitle texts, a thumbnail and a selection overlay. inflate creates the view
 * tree unattached, adds it to the parent on request, then passes it to bind. bind looks up the
 * five children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The constructor runs only after every lookup succeeds, so a binding object always has all
 * fields non-null.
 */
package filepicker.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import droidninja.filepicker.views.SquareRelativeLayout;

import com.solravio.jtg.bgt.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoItemBinding implements ViewBinding {

    @NonNull
    private final SquareRelativeLayout root;

    @NonNull
    public final View checkOverlay;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View selectionOverlay;

    private PhotoItemBinding(
        @NonNull SquareRelativeLayout root, @NonNull View checkOverlay, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull ImageView thumbnail, @NonNull View selectionOverlay) {
        this.root = root;
        this.checkOverlay = checkOverlay;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.selectionOverlay = selectionOverlay;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build root layout params
        // from it without attaching. attachToParent then attaches by hand, so passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.filepicker_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View rootView) {
        int id;
missingId: {
            // Lookups run in this order and id is updated before each one, so on failure it holds
            // the id that was not found. fp_thumbnail and fp_overlay are the same ids the
            // checkable item binding looks up.
            id = R.id.fp_check_overlay;
            View checkOverlay = ViewBindings.findChildViewById(rootView, id);
            if (checkOverlay != null) {
                id = R.id.fp_subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.fp_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.fp_thumbnail;
                        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (thumbnail != null) {
                            id = R.id.fp_overlay;
                            View selectionOverlay = ViewBindings.findChildViewById(rootView, id);
                            if (selectionOverlay != null) {
                                return new PhotoItemBinding((SquareRelativeLayout) rootView, checkOverlay,
                                    subtitleText, titleText, thumbnail, selectionOverlay);
                            }
                            // Reached only when the selection overlay is absent; any earlier null
                            // skips the remaining ifs and reaches the same throw.
                            break missingId;
                        }
                    }
                }
            }
        }
        // The message carries the full resource name; for example, it ends in :id/fp_subtitle when
        // the subtitle view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

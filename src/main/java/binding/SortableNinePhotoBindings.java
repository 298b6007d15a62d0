/*
 * Connects three custom XML attributes to a sortable nine-photo layout through data binding, so
 * layout XML can set its photo list, editable flag and delegate. Each static adapter forwards its
 * value to one setter.
 */
package binding;

import androidx.databinding.BindingAdapter;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;

public class SortableNinePhotoBindings {
    /**
     * These attribute names use a bga_snpl_ prefix, which keeps them apart from the bga_npl_ names
     * for the plain layout.
     */
    @BindingAdapter("bga_snpl_data")
    public static void bindData(BGASortableNinePhotoLayout layout, ArrayList<String> data) {
        layout.setData(data);
    }

    @BindingAdapter("bga_snpl_editable")
    public static void bindEditable(BGASortableNinePhotoLayout layout, boolean editable) {
        layout.setEditable(editable);
    }

    @BindingAdapter("bga_snpl_delegate")
    public static void bindDelegate(BGASortableNinePhotoLayout layout, BGASortableNinePhotoLayout.Delegate delegate) {
        layout.setDelegate(delegate);
    }
}

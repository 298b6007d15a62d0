/*
 * Connects two custom XML attributes to a nine-photo layout through data binding. Each static
 * adapter passes the bound value straight to the layout's matching setter.
 */
package binding;

import androidx.databinding.BindingAdapter;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import java.util.ArrayList;

public class NinePhotoBindings {
    /**
     * Data binding runs this adapter each time the expression bound to this attribute changes.
     */
    @BindingAdapter("bga_npl_data")
    public static void bindData(BGANinePhotoLayout layout, ArrayList<String> data) {
        layout.setData(data);
    }

    @BindingAdapter("bga_npl_delegate")
    public static void bindDelegate(BGANinePhotoLayout layout, BGANinePhotoLayout.Delegate delegate) {
        layout.setDelegate(delegate);
    }
}

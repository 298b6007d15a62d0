// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Read-only photo grid (three a row); a click on a photo goes to the Delegate. */
public class BGANinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                  java.util.List<String> models);
    }

    private static final String[] ATTRS = {"bga_npl_itemSpanCount", "bga_npl_itemWhiteSpacing",
            "bga_npl_placeholderDrawable"};

    private final ArrayList<String> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;
    private int itemSpacing;
    private int placeholderRes;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int spanCount = 3;
        itemSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
        int[] index = new int[ATTRS.length];
        TypedArray a = PhotoGridHelper.obtain(context, attrs, ATTRS, index);
        if (a != null) {
            spanCount = index[0] >= 0 ? a.getInt(index[0], spanCount) : spanCount;
            itemSpacing = index[1] >= 0 ? a.getDimensionPixelSize(index[1], itemSpacing) : itemSpacing;
            placeholderRes = index[2] >= 0 ? a.getResourceId(index[2], 0) : 0;
            a.recycle();
        }
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        setLayoutManager(new GridLayoutManager(context, spanCount));
        setAdapter(adapter);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    private static final class Holder extends ViewHolder {
        final PhotoGridHelper.SquareCell cell;

        Holder(PhotoGridHelper.SquareCell cell) {
            super(cell);
            this.cell = cell;
        }
    }

    private final class PhotoAdapter extends Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final Holder holder = new Holder(new PhotoGridHelper.SquareCell(parent.getContext(), itemSpacing));
            holder.cell.badge.setVisibility(GONE);
            holder.cell.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (delegate != null && position >= 0 && position < data.size()) {
                    delegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, data.get(position), data);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.cell.showPhoto(data.get(position), placeholderRes);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}

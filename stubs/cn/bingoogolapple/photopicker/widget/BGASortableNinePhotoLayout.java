// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Editable photo grid: shows the photos, a "+" cell while fewer than maxItemCount photos are held,
 * a delete badge on each photo, and lets the photos be reordered by dragging. Clicks and moves go
 * to the Delegate; adding and deleting is left to it (addMoreData, removeItem).
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                      int toPosition, ArrayList<String> models);
    }

    private static final String[] ATTRS = {"bga_snpl_maxItemCount", "bga_snpl_itemSpanCount", "bga_snpl_editable",
            "bga_snpl_plusEnable", "bga_snpl_sortable", "bga_snpl_itemWhiteSpacing", "bga_snpl_plusDrawable"};

    private final ArrayList<String> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;
    private int maxItemCount = 9;
    private boolean editable = true;
    private boolean plusEnable = true;
    private boolean sortable = true;
    private int itemSpacing;
    private int plusDrawableRes;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int spanCount = 3;
        itemSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
        int[] index = new int[ATTRS.length];
        TypedArray a = PhotoGridHelper.obtain(context, attrs, ATTRS, index);
        if (a != null) {
            maxItemCount = index[0] >= 0 ? a.getInt(index[0], maxItemCount) : maxItemCount;
            spanCount = index[1] >= 0 ? a.getInt(index[1], spanCount) : spanCount;
            editable = index[2] < 0 || a.getBoolean(index[2], true);
            plusEnable = index[3] < 0 || a.getBoolean(index[3], true);
            sortable = index[4] < 0 || a.getBoolean(index[4], true);
            itemSpacing = index[5] >= 0 ? a.getDimensionPixelSize(index[5], itemSpacing) : itemSpacing;
            plusDrawableRes = index[6] >= 0 ? a.getResourceId(index[6], 0) : 0;
            a.recycle();
        }
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        setLayoutManager(new GridLayoutManager(context, spanCount));
        setAdapter(adapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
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

    /** Appends photos (paths or URLs). */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    public void addLastItem(String photo) {
        if (photo != null) {
            data.add(photo);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return data.size();
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        adapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        adapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    private boolean showsPlus() {
        return editable && plusEnable && data.size() < maxItemCount;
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
            holder.cell.setOnClickListener(v -> onCellClicked(holder, v));
            holder.cell.badge.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (delegate != null && position >= 0 && position < data.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position,
                            data.get(position), data);
                }
            });
            return holder;
        }

        private void onCellClicked(Holder holder, View v) {
            int position = holder.getAdapterPosition();
            if (delegate == null || position == NO_POSITION) {
                return;
            }
            if (position >= data.size()) {
                delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data);
            } else {
                delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (position >= data.size()) {
                holder.cell.showPlus(plusDrawableRes);
            } else {
                holder.cell.showPhoto(data.get(position), 0);
                holder.cell.badge.setVisibility(editable ? VISIBLE : GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size() + (showsPlus() ? 1 : 0);
        }
    }

    private final class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            return editable && sortable && data.size() > 1;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            if (viewHolder.getAdapterPosition() >= data.size()) {
                return makeMovementFlags(0, 0);
            }
            int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(drag, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from >= data.size() || to >= data.size() || from < 0 || to < 0) {
                return false;
            }
            Collections.swap(data, from, to);
            adapter.notifyItemMoved(from, to);
            if (delegate != null) {
                delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, to, data);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }
    }
}

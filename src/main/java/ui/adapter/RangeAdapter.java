/*
 * Presents the integers from start to end inclusive as wheel items, computing each item from its
 * position.
 */
package ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class RangeAdapter implements WheelAdapter {
    private int start;
    private int end;
    public RangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }
    @Override
    public int getItemsCount() {
        // The range is inclusive: start 1 and end 12 give 12 items.
        return end - start + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < getItemsCount()) {
            return position + start;
        }
        return 0;
    }

    @Override
    public int indexOf(Object item) {
        try {
            // A non-Integer or null item gives -1, but integers outside the range are not
            // rejected.
            return (Integer) item - start;
        }catch (Exception ex){
            return -1;
        }
    }
}

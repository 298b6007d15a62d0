/*
 * Exposes a list to a wheel picker, with count and index lookup going straight to the list.
 */
package ui.adapter;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class ListWrapperAdapter<T> implements WheelAdapter {

    private List<T> items;

    public ListWrapperAdapter(List<T> items)
    {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions yield an empty string instead of throwing.
        if(position >=0 && position < items.size()) {
            return items.get(position);
        }
        return "";
    }

    @Override
    public int indexOf(Object item) {
        return items.indexOf(item);
    }
}

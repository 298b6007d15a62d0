package ui.adapter;

import o3.a_2;

public class RangeAdapter implements a_2 {
    private int start;
    private int end;
    public RangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }
    @Override
    public int a() {
        // The count includes both ends: start 3 and end 7 give 5.
        return end - start + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < a()) {
            return position + start;
        }
        return 0;
    }

    @Override
    public int indexOf(Object item) {
        try {
            // A null or non-Integer item returns -1. Integers are not range-checked: with start 3,
            // item 10 gives 7.
            return (Integer) item - start;
        }catch (Exception ex){
            return -1;
        }
    }
}

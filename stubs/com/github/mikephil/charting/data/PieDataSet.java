// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.PieDataSet).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** Pie slices, coloured per entry from the colour list. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices in dp. */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    @Override
    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far (dp) a selected slice moves out. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    @Override
    public float getSelectionShift() {
        return selectionShift;
    }
}

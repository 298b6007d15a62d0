// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/** Up to three linked option wheels; the second and third lists depend on the choices left of them. */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options.context, options);
        initViews("optionspicker");
        wheel1 = addWheel(1f);
        wheel2 = addWheel(1f);
        wheel3 = addWheel(1f);
        wheel1.setCyclic(options.cyclic1);
        wheel2.setCyclic(options.cyclic2);
        wheel3.setCyclic(options.cyclic3);
        wheel1.setOnItemSelectedListener(index -> refreshSecond(0, 0));
        wheel2.setOnItemSelectedListener(index -> refreshThird(0));
        String[] labels = options.optionLabels;
        wheel1.setLabel(labels[0]);
        wheel2.setLabel(labels[1]);
        wheel3.setLabel(labels[2]);
        onViewsReady();
        setTitle(options.textContentTitle);
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        independent = false;
        hasSecond = options2Items != null;
        hasThird = options3Items != null;
        wheel1.setAdapter(new ArrayWheelAdapter<>(this.options1Items));
        wheel2.setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        applySelection(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    /** Up to three independent wheels (the lists do not depend on each other). */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = null;
        this.options3Items = null;
        independent = true;
        wheel1.setAdapter(new ArrayWheelAdapter<>(this.options1Items));
        wheel2.setAdapter(new ArrayWheelAdapter<>(options2Items == null ? Collections.<T>emptyList() : options2Items));
        wheel3.setAdapter(new ArrayWheelAdapter<>(options3Items == null ? Collections.<T>emptyList() : options3Items));
        wheel2.setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        hasSecond = options2Items != null;
        hasThird = options3Items != null;
        applySelection(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    private boolean independent;
    private boolean hasSecond;
    private boolean hasThird;

    private void refreshSecond(int second, int third) {
        if (independent) {
            wheel2.setCurrentItem(second);
            wheel3.setCurrentItem(third);
            return;
        }
        if (options2Items == null) {
            return;
        }
        int first = wheel1.getCurrentItem();
        wheel2.setAdapter(new ArrayWheelAdapter<>(first < options2Items.size() ? options2Items.get(first) : Collections.<T>emptyList()));
        wheel2.setCurrentItem(second);
        refreshThird(third);
    }

    private void refreshThird(int third) {
        if (independent || options3Items == null) {
            return;
        }
        int first = wheel1.getCurrentItem();
        int second = wheel2.getCurrentItem();
        List<T> items = Collections.emptyList();
        if (first < options3Items.size() && options3Items.get(first) != null && second < options3Items.get(first).size()) {
            items = options3Items.get(first).get(second);
        }
        wheel3.setAdapter(new ArrayWheelAdapter<>(items));
        wheel3.setCurrentItem(third);
    }

    private void applySelection(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        wheel1.setCurrentItem(option1);
        refreshSecond(option2, option3);
    }

    public void setSelectOptions(int option1) {
        applySelection(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        applySelection(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        applySelection(option1, option2, option3);
    }

    /** Hands the wheels' current positions to the OnOptionsSelectListener (when there is a choice). */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null || options1Items.isEmpty()) {
            return;
        }
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                hasSecond ? wheel2.getCurrentItem() : 0,
                hasThird ? wheel3.getCurrentItem() : 0, clickView);
    }

    @Override
    protected void returnSelection() {
        returnData();
    }
}

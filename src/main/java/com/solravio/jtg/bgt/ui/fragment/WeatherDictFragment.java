/*
 * Shows weather dictionary entries in a three-column grid with single selection, loaded in one
 * request with no load-more. lazyLoad calls getWeatherDict(1) and sets the list when the code is
 * 0; any other code sends the server message to onError. selectedPosition tracks the one selected
 * item. A tap clears the old item's flag, sets the new one and rebinds every row, and convertItem
 * colors each cell from its flag. getSelectedItem returns the chosen entry, or null when nothing
 * has been tapped.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WeatherDictResponse;
import com.solravio.jtg.bgt.helper.GridSpacingItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 天气字典
 */
public class WeatherDictFragment extends BaseRecyclerViewFragment<WeatherDictResponse> {
    /**
     * Used by the spacing decoration; createLayoutManager uses a literal 3, so both must stay
     * equal for the spacing to line up with the columns.
     */
    static final int SPAN_COUNT = 3;
    /**
     * -1 means no item is selected.
     */
    private int selectedPosition = -1;

    public static WeatherDictFragment newInstance() {
        Bundle bundle = new Bundle();
        WeatherDictFragment fragment = new WeatherDictFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingItemDecoration(SPAN_COUNT, 20, true);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getWeatherDict(1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<WeatherDictResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<WeatherDictResponse>> listBaseResponse) {
                        // On code 0 the list is set as it is, even when the data is null.
                        if (listBaseResponse.getCode() == 0) {
                            List<WeatherDictResponse> data = listBaseResponse.getData();
                            setData(data);
                            return;
                        }
                        onError(new Exception(listBaseResponse.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, with item 2 selected, tapping 5 clears item 2, sets item 5 and
                // stores 5. Tapping the selected item again keeps it selected, so a selection
                // cannot be turned off.
                if (selectedPosition == -1) {
                    getItem(position).setSelected(true);
                    selectedPosition = position;
                } else {
                    if (selectedPosition != position) {
                        getItem(selectedPosition).setSelected(false);
                    }
                    getItem(position).setSelected(true);
                    selectedPosition = position;
                }
                // A full rebind is used because two rows change: the previous selection and the
                // new one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WeatherDictResponse item) {
        super.convertItem(helper, item);
        helper.setText(R.id.text, item.getDictField());
        ShapeTextView textView = helper.getView(R.id.text);
        // Text and background colors both follow the item's selected flag, blue tones when
        // selected and grey tones otherwise.
        textView.getTextColorBuilder().setTextColor(Color.parseColor(item.isSelected() ? "#FF0091FF" : "#ff111111")).intoTextColor();
        textView.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.isSelected() ? "#FFDDEDFF" : "#FFF3F4F6")).intoBackground();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_weather_layout;
    }

    public WeatherDictResponse getSelectedItem() {
        // No tap has happened yet, so there is no item to return.
        if (selectedPosition == -1) {
            return null;
        }
        return getItem(selectedPosition);
    }
}

/*
 * Lets the user pick a weather entry from WeatherDictFragment and returns it to the caller. The
 * confirm button reads the fragment's selection and, when there is one, finishes with RESULT_OK
 * and the entry's dict field under the extra weather.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.WeatherDictResponse;
import com.solravio.jtg.bgt.ui.fragment.WeatherDictFragment;

public class WeatherSelectActivity extends BaseActivity {
    /**
     * Kept so the confirm handler can ask the same fragment instance for its selection.
     */
    WeatherDictFragment weatherFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_select;
    }

    @Override
    protected void initViews() {
        super.initViews();

        weatherFragment = WeatherDictFragment.newInstance();
        replaceFragment(R.id.fragment_container, weatherFragment);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        ((TextView)findViewById(R.id.title)).setText("天气情况");

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherDictResponse item = weatherFragment.getSelectedItem();
                // With nothing selected the screen stays open and only shows a toast.
                if(item == null){
                    showToast("请选择天气情况");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("weather", item.getDictField());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Requires an Activity because the result comes back to its onActivityResult under reqCode.
     */
    public static void start(Activity context, int type, int reqCode) {
        Intent starter = new Intent(context, WeatherSelectActivity.class);
        starter.putExtra("type", type);
        context.startActivityForResult(starter, reqCode);
    }
}

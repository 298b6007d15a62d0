// Stand-in for ZXingLite's com.king.zxing.BarcodeCameraScanActivity (not served): the camera-scan
// screen for zxing Results, with the layout's ViewfinderView as the scanning frame.
package com.king.zxing;

import androidx.annotation.Nullable;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.analyze.Analyzer;
import com.king.view.viewfinderview.ViewfinderView;
import com.king.zxing.analyze.MultiFormatAnalyzer;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
    protected ViewfinderView viewfinderView;

    @Override
    public void initUI() {
        viewfinderView = findView(findViewById(android.R.id.content), ViewfinderView.class);
        super.initUI();
    }

    @Nullable
    @Override
    public Analyzer<Result> createAnalyzer() {
        return new MultiFormatAnalyzer(new DecodeConfig());
    }
}

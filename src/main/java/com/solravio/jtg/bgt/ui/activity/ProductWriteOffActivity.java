/*
 * Shows one redeemable goods order, looked up by the dataId Intent extra, and lets the user redeem
 * it. initData fetches the order and fills in the picture, name, order time, validity and action
 * button. writeOff sends the redemption and, on success, calls initData again so the button shows
 * the new state. Both requests run through RxSchedulers, register their Disposable with
 * addDisposable2, show a loading indicator first and dismiss it in onComplete. Tapping the picture
 * opens it full screen once its URL is known.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ScoreGoodsResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProductWriteOffActivity extends BaseActivity {

  /**
   * Full-size picture URL from the last successful load; it stays null until then, so a tap on the
   * picture does nothing.
   */
  private String windowUrl;

  private ImageView backButton;
  private TextView titleView;
  private ShapeImageView goodsPicView;
  private TextView nameView;
  private TextView timeView;
  private TextView periodTimeView;
  private ShapeTextView actionButton;
  private TextView writeOffTimeView;

  public static void start(Context context, String dataId) {
    Intent intent = new Intent(context, ProductWriteOffActivity.class);
    intent.putExtra("dataId", dataId);
    context.startActivity(intent);
  }

  @Override
  protected void initViews() {
    super.initViews();
    backButton = findViewById(R.id.back);
    backButton.setOnClickListener(view -> onBackClick(view));

    titleView = findViewById(R.id.title);
    titleView.setText("商品核销");

    goodsPicView = findViewById(R.id.goods_pic);
    goodsPicView.setOnClickListener(view -> onGoodsPicClick(view));

    nameView = findViewById(R.id.name);
    timeView = findViewById(R.id.time);
    periodTimeView = findViewById(R.id.period_time);

    actionButton = findViewById(R.id.action);
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        writeOff();
      }
    });

    writeOffTimeView = findViewById(R.id.write_off_time);
  }

  private void writeOff() {
    showLoading();
    // Redeeming calls writeOffOrder with this dataId.
    ApiRequests.writeOffOrder(getIntent().getStringExtra("dataId"))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(BaseResponse baseResponse) {
            // Code 0 means success; any other code shows the server message and leaves the screen
            // as it was.
            if (baseResponse.getCode() == 0) {
              showToast("核销成功");
              // Reloading is what moves the button into its redeemed state, since the new status
              // comes from the server.
              initData();
            } else {
              showToast(baseResponse.getMsg());
            }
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

  private void onBackClick(View view) {
    finish();
  }

  @Override
  protected void initData() {
    showLoading();
    ApiRequests.getScoreGoods(getIntent().getStringExtra("dataId"))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse<ScoreGoodsResponse>>() {

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(BaseResponse<ScoreGoodsResponse> response) {
            ScoreGoodsResponse data = response.getData();
            // A non-zero code or missing data means the order cannot be shown, so the message is
            // shown and the screen closes.
            if (response.getCode() == 0 && data != null) {
              // Stored so onGoodsPicClick can open the same full-size URL in the preview.
              windowUrl = OssImageUrl.getOriginalUrl(data.getWindowUrl());
              Glide.with(ProductWriteOffActivity.this)
                  .asBitmap()
                  .load(windowUrl)
                  .apply(new RequestOptions().placeholder(R.mipmap.placeholder_l))
                  .into(goodsPicView);
              nameView.setText(String.format("商品名称：%s", data.getProductName()));
              timeView.setText(String.format("下单时间：%s", data.getPayTime()));
              periodTimeView.setText(String.format("有效期：%s", data.getValidityTime()));

              // 0: not yet redeemed, 1: redeemed, otherwise expired
              boolean enable = true;
              String actionText;
              int colorId = R.color.theme_color;
              // Status 0 keeps the theme color and an enabled button. Status 1 shows the redeemed
              // text, uses the FFCCCC color, disables the button and fills in the redeem time. Any
              // other value, for example 2, disables the button as expired.
              switch (data.getRedeemStatus()) {
                case 0:
                  actionText = "确定核销";
                  break;
                case 1:
                  enable = false;
                  actionText = "当前商品已核销";
                  colorId = R.color.FFCCCC;
                  writeOffTimeView.setText(String.format("核销时间：%s", data.getRedeemTime()));
                  break;
                default:
                  enable = false;
                  actionText = "已过期";
                  colorId = R.color.FFCCCC;
                  break;
              }
              actionButton.setText(actionText);
              // The chosen color takes effect only when intoBackground rebuilds the button's shape
              // background.
              actionButton.getShapeDrawableBuilder()
                  .setSolidColor(ContextCompat.getColor(ProductWriteOffActivity.this, colorId))
                  .intoBackground();
              // Disabling stops writeOff from being triggered again for an order already redeemed
              // or expired.
              actionButton.setEnabled(enable);
            } else {
              showToast(response.getMsg());
              finish();
            }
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
  protected int getLayoutId() {
    return R.layout.activity_product_write_off;
  }

  private void onGoodsPicClick(View view) {
    if (!TextUtils.isEmpty(windowUrl)) {
      PreviewImageActivity.start(this, windowUrl);
    }
  }

}

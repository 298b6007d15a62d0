/*
 * Shows one or more image URLs full screen in a swipeable pager with a page indicator; tapping an
 * image closes the screen, and a long press leads, after confirmation, to saving it. The URL list
 * and start index travel in the launching Intent, initData builds an ImagePagerAdapter from them,
 * and each page is a PhotoView created on demand. Saving goes through saveImage, which may ask for
 * the storage permission first. downloadAndSave then shows a loading indicator, which onSaveResult
 * dismisses once ImageSaveHelper reports back.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.rd.PageIndicatorView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.ImageSaveHelper;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.PhotoViewPager;
import com.solravio.jtg.bgt.utils.ImageLoader;

import cn.calririo.BaseDialog;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageActivity extends BaseActivity {

  private static final String TAG = "PreviewImageActivity";

  @BindView(R.id.photo_view_pager)
  PhotoViewPager mPhotoViewPager;

  @BindView(R.id.indicator_view)
  PageIndicatorView mIndicatorView;

  /**
   * Wraps a single URL in a one-element list and opens it at index 0.
   */
  public static void start(Context context, String url) {
    ArrayList<String> images = new ArrayList<>(1);
    images.add(url);
    start(context, images, 0);
  }

  public static void start(Context context, ArrayList<String> images) {
    start(context, images, 0);
  }

  public static void start(Context context, ArrayList<String> images, int index) {
    Intent intent = new Intent(context, PreviewImageActivity.class);
    // These keys must match the ones read back in initData.
    intent.putExtra("images", images);
    intent.putExtra("index", index);
    context.startActivity(intent);
  }

  @Override
  protected void initData() {
    ArrayList<String> images = getIntent().getStringArrayListExtra("images");
    // With no images there is nothing to page through, so the screen closes at once.
    if (images == null || images.isEmpty()) {
      finish();
    } else {
      final int index = getIntent().getIntExtra("index", 0);
      mPhotoViewPager.setAdapter(new ImagePagerAdapter(images));
      // An out-of-range index, such as 3 for a two-image list, is ignored and the pager stays on
      // its first page, since the adapter was already set.
      if (index < 0 || index > images.size() - 1) {
        return;
      }
      mPhotoViewPager.setCurrentItem(index);
    }
  }

  @Override
  protected void initViews() {
    super.initViews();
    // Links the indicator to the pager so its dots track the current page.
    mIndicatorView.setViewPager(mPhotoViewPager);
  }

  @Override
  protected ImmersionBar configImmersionBar(@NonNull ImmersionBar immersionBar) {
    // Makes the system bars transparent so the photo can fill the window.
    return super.configImmersionBar(immersionBar).transparentBar();
  }

  /**
   * Pages over the URL list, building a fresh PhotoView for each position and removing it when the
   * pager drops that page; the adapter itself is every page's click listener.
   */
  public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private ArrayList<String> images;

    private ImagePagerAdapter(ArrayList<String> images) {
      this.images = images;
    }

    @Override
    public int getCount() {
      return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // Each page's key object is the PhotoView that instantiateItem returns, so an identity check
      // is enough.
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      PhotoView photoView = new PhotoView(container.getContext());
      photoView.setOnClickListener(this);
      // A long press offers to save the image to the gallery
      photoView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          // Confirming saves the image at this page's position; cancelling only closes the dialog.
          new DoubleButtonDialogs.DoubleButtonBuilder(activity)
              .setContentText("保存图片到相册")
              .setCancelText("取消")
              .setEnsureText("确定")
              .setOnClickListener(R.id.tv_cancel, (dialog, view1) -> dismissDialog(dialog, view1))
              .setOnClickListener(R.id.tv_ensure, (dialog, view1) -> saveImageAndDismiss(position, dialog, view1))
              .show();
          return true;
        }

        private void dismissDialog(BaseDialog dialog, View view) {
          dialog.dismiss();
        }

        private void saveImageAndDismiss(int position, BaseDialog dialog, View view) {
          dialog.dismiss();
          // position is the one captured when this page was built, so the saved URL is that of the
          // long-pressed image.
          saveImage(images.get(position));
        }
      });
      // Loading starts before the view is attached; the same view is then added to the container
      // and returned as the page key.
      ImageLoader.loadPlain(container.getContext(), images.get(position), photoView);
      container.addView(photoView);
      return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Removes the exact view that instantiateItem returned, so dropped pages do not pile up in
      // the container.
      container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
      // Avoids a second finish call if taps arrive while the activity is already closing.
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }

  }

  private void saveImage(String fileUrl) {
    // From API 29 on the image is saved without asking for the storage permission
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      downloadAndSave(fileUrl);
    } else {
      // Below API 29, saving proceeds only when every requested permission is granted; a denial is
      // just logged.
      PermissionHelper.requestPermissions(this,
          new PermissionRequestHelper("为了帮助您实现保存图片到相册，需要授予文件读写权限"),
          new PermissionHelper.PermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean never) {
              Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], "
                  + "never = [" + never + "]");
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
              if (all) {
                downloadAndSave(fileUrl);
              }
            }

          }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
  }

  private void downloadAndSave(String fileUrl) {
    showLoading();
    // ImageSaveHelper hands back a result string; onSaveResult treats a null or empty string as a
    // failure.
    ImageSaveHelper.saveLocalFile(this, fileUrl, "image/jpeg", result -> onSaveResult(result));
  }

  private void onSaveResult(String result) {
    if (!TextUtils.isEmpty(result)) {
      showToast("已保存到手机");
    } else {
      showToast("保存失败");
    }
    // The loading indicator shown by downloadAndSave is dismissed here on success and failure
    // alike.
    dismissLoading();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_preview_image;
  }

}

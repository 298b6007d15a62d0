/*
 * Collects a text reply, whose length is shown out of 500, and up to five attachments, which are
 * photos or one picked document at a time. It submits them as the handling result for a case named
 * by the "jid" and "projectId" extras that start puts in. Attachments are kept as local paths in
 * the adapter, with an add footer that is removed at five and restored when one is deleted. Commit
 * opens a confirm dialog; on ensure, submitWithAttachments uploads any files first and then calls
 * submitDispose, which on success sets RESULT_OK and closes the screen. Picked documents come back
 * through onActivityResult and are copied into app storage before they are listed.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.GridSpacingItemDecoration;
import com.solravio.jtg.bgt.helper.ImageSelector2;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AttachmentSelectDialogs;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RightsDisposeActivity extends BaseActivity {
  private static final String TAG = "RightsDisposeActivity";

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.content)
  EditText mContent;
  @BindView(R.id.content_len)
  TextView mContentLen;
  @BindView(R.id.attach_rv)
  RecyclerView mAttachRv;

  /**
   * Holds the attachment paths; its data size is the count checked against the limit of five in
   * every add and delete path.
   */
  private AttachmentAdapter adapter;
  /**
   * One add button instance is reused: it is removed from the adapter when the list is full and
   * added again after a delete, so the same instance must be kept.
   */
  private View footerView;

  @Override
  protected void initData() {
  }

  @Override
  protected void initViews() {
    super.initViews();
    mTitle.setText("办理反馈");
    mContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // For example, 37 typed characters show "37/500"; this watcher only updates the counter.
        mContentLen.setText(String.format("%d/500", s.length()));
      }
    });

    // Five columns with spacing 10; setting the footer as flow puts the add button in a grid cell
    // after the last attachment instead of on its own row.
    mAttachRv.setLayoutManager(new GridLayoutManager(this, 5));
    adapter = new AttachmentAdapter();
    mAttachRv.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
    adapter.bindToRecyclerView(mAttachRv);
    adapter.setFooterViewAsFlow(true);
    footerView = LayoutInflater.from(this).inflate(R.layout.footer_add_attachment_layout, (ViewGroup) mAttachRv.getParent(), false);
    // The footer's click goes to onViewClicked and is handled only by its add_container case, so
    // the footer view's id must be add_container.
    footerView.setOnClickListener(this::onViewClicked);
    adapter.addFooterView(footerView);
    // Only child views registered with addOnClickListener in convert, which is the delete icon,
    // reach this listener.
    adapter.setOnItemChildClickListener(this::onAttachmentChildClick);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_rights_dispose;
  }

  /**
   * The adapter argument is the one this listener was set on. After the removal, the footer comes
   * back when the count drops below five and no footer is present. For example, deleting one of
   * five leaves four and restores the add button; the footer-count check stops it from being added
   * twice.
   */
  private void onAttachmentChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.delete) {
      this.adapter.remove(position);
      if (adapter.getData().size() < 5 && adapter.getFooterLayoutCount() == 0) {
        this.adapter.addFooterView(footerView);
      }
    }
  }

  private class AttachmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AttachmentAdapter() {
      super(R.layout.item_attachment_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
      // PDF paths, with the extension in any letter case, show a fixed PDF icon. Every other path,
      // including Word documents, is handed to Glide as an image source, with the placeholder set
      // in the request options.
      String extension = CacheFileUtils.getFileExtension(item);
      if (extension != null && extension.equalsIgnoreCase("pdf")) {
        Glide.with(helper.itemView.getContext())
            .asBitmap().load(R.mipmap.pdf_img)
            .apply(new RequestOptions()
                .placeholder(R.mipmap.placeholder_s)).into((ImageView) helper.getView(R.id.source));
      } else {
        Glide.with(helper.itemView.getContext())
            .asBitmap()
            .load(item)
            .apply(new RequestOptions()
                .placeholder(R.mipmap.placeholder_s)).into((ImageView) helper.getView(R.id.source));
      }
      // Registering the delete icon here is what makes onAttachmentChildClick fire for it.
      helper.setText(R.id.file_name, CacheFileUtils.getFileName(item))
          .addOnClickListener(R.id.delete);
    }
  }

  /**
   * maxCount is the number of free slots left, passed to the selector as its limit.
   */
  private void requestPhotoPermission(int maxCount, BaseDialog dialog, View view) {
    PermissionHelper.requestPermissions(activity,
        new PermissionRequestHelper("为了帮助您实现拍照、从相册选取图片功能，需要开启相机和文件读写权限"),
        new PermissionHelper.PermissionCallback() {
          @Override
          public void onDenied(List<String> permissions, boolean never) {
            showToast("该功能需要开启相机、文件读写权限");
          }

          @Override
          public void onPermissionsGranted(List<String> permissions, boolean all) {
            // The choice dialog closes and the selector opens only when every requested permission
            // is granted; a partial grant does nothing further.
            if (all) {
              dialog.dismiss();
              new ImageSelector2(RightsDisposeActivity.this)
                  .selectImagesWithCamera(new ImageSelector2.SimpleSelectResultListener() {
                    @Override
                    public void onAvailablePaths(List<String> images) {
                      for (int i = 0; i < images.size(); i++) {
                        String path = images.get(i);
                        adapter.addData(path);
                      }
                      // After all picked paths are appended, the footer is removed once the list
                      // reaches five.
                      if (adapter.getData().size() >= 5) {
                        adapter.removeFooterView(footerView);
                      }
                    }
                  }, maxCount);
            }
          }
        }, "android.permission.CAMERA",
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.WRITE_EXTERNAL_STORAGE");
  }


  @OnClick({R.id.back, R.id.commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.commit:
        // Submission is blocked only when the text is empty and there are no attachments; either
        // one on its own is enough to continue.
        if (TextUtils.isEmpty(StringUtils.getText(mContent)) && adapter.getData().isEmpty()) {
          showToast("请填写处理结果");
          return;
        }
        // Only the ensure button leads to submitWithAttachments; cancel just closes the dialog.
        new DoubleButtonDialogs.DoubleButtonBuilder(RightsDisposeActivity.this)
            .setTitle("提示")
            .setContentText("若用户评价不满意，该条线索将提交至监察大队，是否继续提交？")
            .setCancelText("取消")
            .setEnsureText("确定")
            .addOnClickListener(R.id.tv_cancel, new BaseDialog.OnDialogClickListener() {
              @Override
              public void onClick(BaseDialog dialog, View v) {
                dialog.dismiss();
              }
            })
            .addOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
              @Override
              public void onClick(BaseDialog dialog, View v) {
                dialog.dismiss();
                submitWithAttachments();
              }
            })
            .show();
        break;
      case R.id.add_container:
        // Free slots: for example, three attachments leave 2, which becomes the photo limit; at
        // five or more the tap is ignored.
        int i = 5 - adapter.getData().size();
        if (i <= 0) {
          return;
        }
        new AttachmentSelectDialogs.AttachmentSelectDialog(activity)
            .addOnClickListener(R.id.select_photo, (dialog, v) -> requestPhotoPermission(i, dialog, v))
            .addOnClickListener(R.id.select_document, new BaseDialog.OnDialogClickListener() {
              @Override
              public void onClick(BaseDialog dialog, View v) {
                dialog.dismiss();
                // 选择文档
                openDocumentPicker();
              }
            }).show();
        break;
    }
  }

  private static final int REQUEST_DOCUMENT = 2001;

  private void openDocumentPicker() {
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    String[] mimeTypes = {
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    };
    intent.setType("*/*");
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
    // The picked document comes back in onActivityResult under REQUEST_DOCUMENT.
    startActivityForResult(intent, REQUEST_DOCUMENT);
  }

  /**
   * Both start overloads put in the same two extras that are read back at submit time. The caller
   * receives RESULT_OK only after a successful submission.
   */
  public static void start(Activity activity, String jid, String projectId, int requestCode) {
    Intent intent = new Intent(activity, RightsDisposeActivity.class);
    intent.putExtra("jid", jid);
    intent.putExtra("projectId", projectId);
    activity.startActivityForResult(intent, requestCode);
  }

  public static void start(Fragment fragment, String jid, String projectId, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), RightsDisposeActivity.class);
    intent.putExtra("jid", jid);
    intent.putExtra("projectId", projectId);
    fragment.startActivityForResult(intent, requestCode);
  }

  private void submitWithAttachments() {
    List<String> data = adapter.getData();
    if (ListUtil.isNotEmpty(data)) {
      List<FileUploadParam> uploadParams = new ArrayList<>();
      for (String path : data) {
        FileUploadParam param = new FileUploadParam();
        param.file = new File(path);
        // Every uploaded file, whether photo or document, gets the name "complaint.jpg" and model
        // "complaint"; only the File path differs from one entry to the next.
        param.filename = String.format("%s.jpg", "complaint");
        param.model = "complaint";
        param.projectJid = getIntent().getStringExtra("projectId");
        uploadParams.add(param);
      }
      // The uploaded-file beans reach submitDispose only through onSuccess; an upload error goes
      // to showError and no submission is made.
      new OssUploader().uploadAll(uploadParams, new OssUploader.OssBatchCallback() {
        @Override
        public void onSubscribeAll(List<Disposable> disposables) {
          for (Disposable disposable : disposables) {
            addDisposable2(disposable);
          }
        }

        @Override
        public void onError(Throwable t) {
          showError(t);
        }

        @Override
        public void onStart() {
          showLoading();
        }

        @Override
        public void onSuccess(List<OssUploadBean> files) {
          submitDispose(StringUtils.getText(mContent), files,
              getIntent().getStringExtra("jid"), getIntent().getStringExtra("projectId"));
          dismissLoading();
        }
      });
    } else {
      // With no attachments, pictures is passed as null rather than as an empty list.
      submitDispose(StringUtils.getText(mContent), null,
          getIntent().getStringExtra("jid"), getIntent().getStringExtra("projectId"));
    }
  }

  /**
   * 处理反馈
   */
  private void submitDispose(String content, List<OssUploadBean> pictures, String jid, String projectJid) {
    showLoading();
    ApiRequests.handleAlarm(content, 1, pictures, jid, projectJid)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }

          @Override
          public void onNext(BaseResponse value) {
            // Code 0 means success. The caller started with startActivityForResult receives
            // RESULT_OK.
            if (value.getCode() == 0) {
              showToast("处理成功");
              setResult(Activity.RESULT_OK);
              finish();
            } else {
              // For a non-zero code, the server's message is shown and the screen stays open.
              showToast(value.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            showError(e);
          }

          @Override
          public void onComplete() {
            // Loading is dismissed here on completion; the error path calls showError instead.
            dismissLoading();
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks, empty results and other request codes are ignored.
    if (requestCode == REQUEST_DOCUMENT && resultCode == RESULT_OK && data != null) {
      Uri documentUri = data.getData();
      File file = copyUriToCache(documentUri);
      if (file != null) {
        Log.d(TAG, "onActivityResult() called with: getAbsolutePath = [" + file.getAbsolutePath() + "]");
        adapter.addData(file.getAbsolutePath());
      }
      // This check runs whether or not the copy succeeded, and removes the footer at five.
      if (adapter.getData().size() >= 5) {
        adapter.removeFooterView(footerView);
      }
    }
  }

  private File copyUriToCache(Uri uri) {
    // 获取uri访问权限，并获取其真实文件名
    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    String fileName = queryDisplayName(uri);
    // only the last path segment, so the name cannot leave the files directory
    File targetFile = new File(getFilesDir(), new File(fileName).getName());
    // A failed copy returns null, so onActivityResult adds nothing to the list.
    if (!copyUriToFile(uri, targetFile)) {
      return null;
    }
    return targetFile;
  }

  private boolean copyUriToFile(Uri uri, File target) {
    try (InputStream in = getContentResolver().openInputStream(uri);
         FileOutputStream out = new FileOutputStream(target)) {
      // Copies in 8 KB chunks until read returns -1 at the end of the stream. Any IOException
      // prints the trace and reports false.
      byte[] buffer = new byte[8192];
      int len;
      while ((len = in.read(buffer)) > 0) out.write(buffer, 0, len);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  private String queryDisplayName(Uri uri) {
    // This fallback name is used when the query gives no cursor or no rows.
    String displayName = "temp_file";
    Cursor cursor = getContentResolver().query(uri, null, null, null,null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        // Only the first row's DISPLAY_NAME is read.
        int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        displayName = cursor.getString(index);
      }
      cursor.close();
    }
    return displayName;
  }
}

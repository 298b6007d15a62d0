/*
 * Lets the user attach up to ten photos and a remark to a project worker's offsite settlement,
 * then push them to the server. initData loads any existing detail and seeds both the photo layout
 * and uploadedFiles. Camera or gallery picks go through uploadPhotos, which uploads to OSS and
 * appends to both. The drag and delete callbacks repeat each layout change on uploadedFiles by
 * position, so the two stay index-aligned. The upload button calls submit, which sends
 * uploadedFiles together with the remark.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.SettleDetailResponse;
import com.solravio.jtg.bgt.entity.SettlePushBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OffsiteFillActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "OffsiteFillActivity";

    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bottom_container)
    ViewGroup mUpload;
    @BindView(R.id.remark)
    EditText mRemark;

    /**
     * Caps the layout (set in initData), the number of history files kept, and the initial
     * capacity of uploadedFiles.
     */
    private int maxPhotoCount = 10;
    /**
     * Upload results in the same order as the layout's URLs: entry i here belongs to tile i in
     * mPhoto. The exchange and delete callbacks rely on this alignment.
     */
    private List<OssUploadBean> uploadedFiles = new ArrayList<>(maxPhotoCount);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offsite_fill;
    }

    /**
     * Dismisses the picker dialog first, then asks for permissions and opens the camera. The
     * captured paths feed uploadPhotos just as gallery picks do.
     */
    private void takePhoto(BaseDialog dialog, View v) {
        dialog.dismiss();
        String[] permissions;
        String reason;
        // From Android Q on, only the camera permission is requested. Older versions also need
        // write storage, so both the permission list and the reason text change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
            };
            reason = "为了拍照上传离场结算单，需要授予相机权限";
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            reason = "为了拍照上传离场结算单，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(activity, new PermissionRequestHelper(reason), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                // The camera opens only when every requested permission is granted. A partial
                // grant does nothing.
                if (isAllGranted) {
                    new ImageSelector.Builder(OffsiteFillActivity.this).build().openCamera2(new ImageSelector.SimpleResultCallback() {
                        @Override
                        public void onPathsAvailable(List<String> paths) {
                            uploadPhotos(paths);
                        }

                    });
                }
            }
        }, permissions);
    }

    /**
     * Dismisses the dialog, asks for READ_MEDIA_IMAGES, and opens the gallery limited to the free
     * slots in the layout.
     */
    private void selectPhoto(BaseDialog dialog, View v) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(activity, new PermissionRequestHelper("为了从相册选取照片上传离场结算单，需要您授予文件读写权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                if (isAllGranted) {
                    // Free slots left in the layout. For example, a maximum of 10 with 7 tiles
                    // shown lets the gallery pick at most 3.
                    int selectedMaxPhoto = mPhoto.getMaxItemCount() - mPhoto.getItemCount();
                    new ImageSelector.Builder(OffsiteFillActivity.this).setSelectionMode2(2)
                            .setMaxSelectNum2(selectedMaxPhoto).build().openGallery2(new ImageSelector.SimpleResultCallback() {
                        @Override
                        public void onPathsAvailable(List<String> paths) {
                            uploadPhotos(paths);
                        }

                    });
                }
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The two extras are read back under the same keys by initData, uploadPhotos and submit.
     * Starting for a result lets the caller receive RESULT_OK after a successful submit.
     */
    public static void start(Activity activity, String projectId, String workerId, int requestCode) {
        Intent starter = new Intent(activity, OffsiteFillActivity.class);
        starter.putExtra("projectId", projectId);
        starter.putExtra("workerId", workerId);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Wraps each path in a FileUploadParam that uses the fixed name "contract.jpg" and model
     * "contract", tagged with the projectId extra, then uploads them as one batch.
     */
    private void uploadPhotos(List<String> newSelectedPhotoPaths) {
        List<FileUploadParam> paths = new ArrayList<>();
        for (String item : newSelectedPhotoPaths) {
            FileUploadParam param = new FileUploadParam();
            param.file = new File(item);
            param.filename = String.format("%s.jpg", "contract");
            param.model = "contract";
            param.projectJid = getIntent().getStringExtra("projectId");
            paths.add(param);
        }

        new OssUploader().uploadAll(paths, new OssUploader.OssBatchCallback() {

            // Hands each upload's Disposable to addDisposable2, the same helper the activity's
            // requests use.
            @Override
            public void onSubscribeAll(List<Disposable> list) {
                for (Disposable item : list) {
                    addDisposable2(item);
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<OssUploadBean> data) {
                //选取图片上传成功
                ArrayList<String> filePaths = new ArrayList<>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    // Each bean's suffix URL becomes a full URL for display, in the same order as
                    // data.
                    filePaths.add(OssImageUrl.getOriginalUrl(data.get(i).getSuffixUrl()));
                }

                // Beans and URLs are appended in the same order, so the new tiles line up with the
                // new uploadedFiles entries.
                uploadedFiles.addAll(data);
                mPhoto.addMoreData(filePaths);
                dismissLoading();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // The pushed file list holds the history files loaded in initData as well as the newly
        // uploaded ones.
        showLoading();
        // The request carries both intent ids, the current file list and the remark text.
        SettlePushBean bean = new SettlePushBean();
        bean.setProjectJid(getIntent().getStringExtra("projectId"));
        bean.setWorkerJid(getIntent().getStringExtra("workerId"));
        // The list is passed in its current order, which reflects any drag reordering and
        // deletions.
        bean.setFileList(uploadedFiles);
        bean.setNotes(StringUtils.getText(mRemark));
        ApiRequests.settlePush(bean).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Code 0 shows a toast, returns RESULT_OK to the caller that used start, and
                // closes. Any other code shows the server message and keeps the form open.
                if (response.getCode() == 0) {
                    showToast("上传成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onComplete() {
                // Loading is dismissed when the request completes. The error path goes through
                // showError instead.
                dismissLoading();
            }
        });
    }

    @Override
    protected void initData() {
        // The cap is set before any data arrives, so the layout enforces it for both history and
        // new picks.
        mPhoto.setMaxItemCount(maxPhotoCount);
        showLoading();
        // Fetches the saved detail for this project and worker to prefill the remark and photos.
        ApiRequests.getSettleDetail(getIntent().getStringExtra("projectId"), getIntent().getStringExtra("workerId"))
                .compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<SettleDetailResponse>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<SettleDetailResponse> response) {
                if (response.getCode() == 0) {
                    SettleDetailResponse data = response.getData();
                    if (data != null) {
                        mRemark.setText(data.getNotes());

                        List<OssUploadBean> historyItems = data.getFileList();
                        if (ListUtil.isNotEmpty(historyItems)) {
                            ArrayList<String> urls = new ArrayList<>();
                            // Keeps at most maxPhotoCount history files. For example, 12 files
                            // returned gives the first 10, so the layout and uploadedFiles hold
                            // the same 10.
                            historyItems = historyItems.subList(0, Math.min(historyItems.size(), maxPhotoCount));

                            for (OssUploadBean bean : historyItems) {
                                urls.add(OssImageUrl.getOriginalUrl(bean.getSuffixUrl()));
                                // Adding the bean in the same loop as its URL keeps the two lists
                                // aligned from the start.
                                uploadedFiles.add(bean);
                            }
                            // If the code is nonzero, the data is null or the list is empty,
                            // nothing is set and the form starts blank.
                            mPhoto.setData(urls);
                        }
                    }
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
    protected void initViews() {
        super.initViews();
        mTitle.setText("离场结算单");
        // Without the delegate, the add, preview, exchange and delete callbacks below would never
        // fire.
        mPhoto.setDelegate(this);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile opens a dialog with take-photo and select-photo buttons. Each handler
        // dismisses the dialog itself.
        new PictureSelectDialogs.PictureSelectDialog(OffsiteFillActivity.this).setClickListener(R.id.take_photo, (dialog, view1) -> takePhoto(dialog, view1))
                .setClickListener(R.id.select_photo, (dialog, view2) -> selectPhoto(dialog, view2)).show();
    }

    // preview the tapped photo
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the layout's full URL list and the tapped index so the preview opens on that
        // photo.
        PreviewImageActivity.start(activity, sortableNinePhotoLayout.getData(), position);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Removing then inserting mirrors the move. For example, [A,B,C] moved from 0 to 2:
        // removing A gives [B,C], and inserting at 2 gives [B,C,A].
        uploadedFiles.add(toPosition, uploadedFiles.remove(fromPosition));
    }

    // delete the photo and its uploaded file
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The tile and its bean are removed at the same index to keep the two lists aligned.
        mPhoto.removeItem(position);
        uploadedFiles.remove(position);
    }

    @OnClick({R.id.back, R.id.upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upload:
                // Submits only when at least one file is present; history files loaded in initData
                // count.
                if (ListUtil.isNotEmpty(uploadedFiles)) {
                    submit();
                } else {
                    showToast("请上传离场结算单附件");
                }
                break;
            default:
                break;
        }
    }
}

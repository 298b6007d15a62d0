/*
 * Collects a handwritten signature one character of the user's name at a time and keeps each
 * character's pad bitmap in order. After the last character, the bitmaps are stacked in an
 * inflated container, drawn into one image and saved to a file. The file is uploaded with
 * OssUploader, and the returned path is submitted with the jid and type extras. On success it
 * posts an event, sets RESULT_OK and finishes. index, signatures, signed and finished hold the
 * progress state that the button handlers share.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SignatureActivity extends BaseActivity {

    private static final String TAG = "SignatureActivity";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.signature_view)
    SignaturePad mSignatureView;
    @BindView(R.id.clear)
    RoundButton mClear;
    @BindView(R.id.next)
    RoundButton mNext;
    @BindView(R.id.cur_letter)
    TextView mCurLetter;

    /**
     * Trimmed user name; its length decides how many signatures are collected.
     */
    private String name;
    private char[] letters;
    /**
     * One pad bitmap per character, in name order; index always equals its size, since
     * addSignature and the clear branch change both together.
     */
    private List<Bitmap> signatures;
    private int index;
    /**
     * Set by the pad listener when strokes exist and reset by its onClear; Next refuses to advance
     * while false.
     */
    private boolean signed = false;
    /**
     * True while index points at the last character, so the next Next press composes and uploads.
     */
    private boolean finished;

    /**
     * Must run after every index change. For a three-character name, index 0 and 1 show "下一步" and
     * index 2 shows "完成".
     */
    private void updateNextButton() {
        if (isLastLetter()) {
            finished = true;
            mNext.setText("完成");
        } else {
            finished = false;
            mNext.setText("下一步");
        }
    }

    /**
     * The extras are read back later: name drives the letters, type picks the URL form and is sent
     * on submit, and the result is delivered under code.
     */
    public static void start(Activity activity, String projectId, String projectName, String userName, String contractName, String jid, int type, int code) {
        final Intent starter = new Intent(activity, SignatureActivity.class);
        starter.putExtra("project_name", projectName);
        starter.putExtra("projectId", projectId);
        starter.putExtra("name", userName);
        starter.putExtra("contractName", contractName);
        starter.putExtra("jid", jid);
        starter.putExtra("type", type);
        activity.startActivityForResult(starter, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initData() {
    }

    /**
     * 上传签名图片到OSS
     */
    private void uploadSignature(File file) {
        FileUploadParam param = new FileUploadParam();
        param.file = file;
        // Every upload is named "contract.jpg" under the "contract" model, scoped to the projectId
        // extra.
        param.filename = String.format("%s.jpg", "contract");
        param.model = "contract";
        param.projectJid = getIntent().getStringExtra("projectId");

        new OssUploader().upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(OssUploadBean bean) {
                String uploadedPath;
                // Type 3 submits the suffix URL given by the server; any other type submits a full
                // URL built from bucket and file name.
                if (getIntent().getIntExtra("type", 0) == 3) {
                    uploadedPath = bean.getSuffixUrl();
                } else {
                    uploadedPath = "https://storage.example/" + bean.getBucketName() + "/" + bean.getFileName();
                }
                submitSignature(uploadedPath);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        });
    }

    /**
     * 提交签名文件图片
     */
    private void submitSignature(String uploadedPath) {
        int type = getIntent().getIntExtra("type", 0);
        // The jid extra identifies the record the signature is attached to; type is forwarded
        // unchanged.
        ApiRequests.submitFileRecord(uploadedPath, getIntent().getStringExtra("jid"), type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("签名上传成功");
                                // The event is posted before finishing so subscribers receive it
                                // while the result is set.
                                EventBusHelper.post(new Event(12));
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        mSignatureView.setMinWidth(12);
        mSignatureView.setMaxWidth(16);
        // Each character of the trimmed name becomes one signing step; e.g. a three-character name
        // gives three steps.
        name = getIntent().getStringExtra("name").trim();
        letters = name.toCharArray();
        signatures = new ArrayList<>(letters.length);

        mTitle.setText(getIntent().getStringExtra("contractName"));
        mProjectName.setText(getString(R.string.project, getIntent().getStringExtra("project_name")));
        mCurLetter.setText(String.valueOf(letters[0]));
        // Sets the initial finished state; a one-character name starts ready to finish.
        updateNextButton();

        mSignatureView.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                signed = true;
            }

            @Override
            public void onClear() {
                signed = false;
            }

            @Override
            public void onStartSigning() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; confirming finishes without setResult, so the caller gets
        // RESULT_CANCELED.
        DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
        builder.setContentText("签名还未完成，请确认是否退出");
        builder.setCancelText("取消");
        builder.setCancelClickListener(v -> dismissDialog(builder, v));
        builder.setEnsureText("确定");
        builder.setEnsureClickListener(v -> {
            confirmExit(builder, v);
        });
        builder.show();
    }

    private static void dismissDialog(DoubleButtonDialogs.DoubleButtonBuilder builder, View v) {
        builder.dismiss();
    }

    private void confirmExit(DoubleButtonDialogs.DoubleButtonBuilder builder, View v) {
        builder.dismiss();
        finish();
    }

    @OnClick({R.id.back, R.id.clear, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.clear:
                // Besides wiping the pad, undoes the stored last signature when all are present,
                // e.g. after a failed upload. For a two-character name, size 2 drops to 1 and
                // index to 1, so the next press adds a fresh bitmap instead of reusing the old one
                // through the check below.
                mSignatureView.clear();
                if (!signatures.isEmpty()) {
                    if (signatures.size() == letters.length) {
                        // 最后一个字符
                        signatures.remove(signatures.size() - 1);
                        index--;
                    }
                }
                break;
            case R.id.next:
                // Ignores presses that ClickThrottle treats as too fast, so one tap cannot add two
                // signatures.
                if (ClickThrottle.isFastClick()) return;
                if (!signed) {
                    showToast("请签名");
                } else {
                    showLoading();

                    if (finished) {
                        // Adds the last character's bitmap only once, so a repeated finish after
                        // an upload error reuses the stored set.
                        if (signatures.size() < letters.length) {
                            // 最后一个签名
                            addSignature();
                        }

                        // Inflated without a parent; getViewBitmap measures it at its natural
                        // size.
                        View wrapper = LayoutInflater.from(activity).inflate(R.layout.signature_mixture_layout, null);
                        LinearLayout imageContainer = wrapper.findViewById(R.id.image_container);
                        // One ImageView per character, added in signing order.
                        for (Bitmap bitmap : signatures) {
                            ImageView image = new ImageView(activity);
                            image.setImageBitmap(bitmap);

                            imageContainer.addView(image);
                        }

                        // Only the combined image is recycled after saving; the per-character
                        // bitmaps stay in the list for a retry.
                        Bitmap wrapperBitmap = getViewBitmap(wrapper);
                        File signatureFile = CacheFileUtils.saveBitmap(createSignatureFile(), wrapperBitmap);
                        wrapperBitmap.recycle();

                        // The shift converts bytes to whole KB, e.g. 20480 bytes logs as 20KB.
                        Log.d(TAG, "onViewClicked() called with: 保存路径 = [" + signatureFile.getAbsolutePath()
                                + "，文件大小：" + (signatureFile.length() >> 10) + "KB");

                        // 上传到OSS
                        uploadSignature(signatureFile);
                    } else {
                        // Stores the current character, clears the pad and shows the next one,
                        // e.g. index 0 becomes 1 and letters[1] is displayed.
                        addSignature();
                        mSignatureView.clear();
                        String prevLetter = mCurLetter.getText().toString();
                        name.indexOf(prevLetter);
                        mCurLetter.setText(String.valueOf(letters[index]));
                        updateNextButton();
                        dismissLoading();
                    }
                }
                break;
        }
    }

    /**
     * Increments index before storing, keeping index equal to the list size.
     */
    private boolean addSignature() {
        index++;
        return signatures.add(mSignatureView.getSignatureBitmap());
    }

    /**
     * Copies the pad's transparent signature onto a new ARGB_8888 bitmap of the same size.
     */
    public Bitmap getTransparentBitmap() {
        Bitmap signatureBitmap = mSignatureView.getTransparentSignatureBitmap();
        Bitmap bitmap = Bitmap.createBitmap(signatureBitmap.getWidth(), signatureBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(signatureBitmap, 0f, 0f, null);

        return bitmap;
    }

    private boolean isLastLetter() {
        return index == letters.length - 1;
    }

    /**
     * Measures with UNSPECIFIED so the view takes its natural size, then draws its background, or
     * white when it has none, under its content.
     */
    public static Bitmap getViewBitmap(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Opening and closing a stream creates or empties signature.png, so each run overwrites the
     * same file; on any failure it falls back to a path in the files directory.
     */
    private File createSignatureFile() {
        try {
            File subdir = new File(CacheFileUtils.getFilesSubdirPath("img_signature", this));
            if (!subdir.exists()) {
                subdir.mkdirs();
            }
            File file = new File(subdir, "signature.png");
            new FileOutputStream(file).close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return new File(getFilesDir(), "signature.png");
        }
    }
}

/*
 * Shows the beds of one room and lets the user remove the room. initViews reads the project, dorm
 * and room values from the launch intent, fills the title and type labels, and embeds a
 * BedListFragment for that room. Tapping the subtitle first calls showDeleteDialog, which fetches
 * a string for the room and shows it in an AddBedDialog. Confirming the dialog calls deleteRoom,
 * which on success marks the result OK for the caller and refreshes the embedded list.
 * roomFragment is assigned in initViews, so deleteRoom relies on initViews having run first.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AddBedDialog;
import com.solravio.jtg.bgt.ui.fragment.BedListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RoomDetailActivity extends BaseActivity {
    /**
     * Set once in initViews; deleteRoom calls refresh on it after a successful delete.
     */
    BedListFragment roomFragment;

    /**
     * Sends the delete request for the given id, with a loading indicator shown until the stream
     * completes.
     */
    private void deleteRoom(String jid) {
        showLoading();
        ApiRequests.deleteByJid(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code 0 counts as success; RESULT_OK tells the fragment that
                        // launched this screen that something changed, and refresh reloads the bed
                        // list.
                        if (response.getCode() == 0) {
                            setResult(RESULT_OK);
                            roomFragment.refresh();
                        }
                        // The server message is shown on both success and failure.
                        showToast(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden here on completion; a failed request goes to showError
                        // instead.
                        dismissLoading();
                    }
                });

    }

    /**
     * Loads the text shown in the confirmation dialog, then opens that dialog; nothing is deleted
     * until the ensure button is tapped.
     */
    private void showDeleteDialog(String jid) {
        showLoading();
        ApiRequests.getStringResult(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            // The returned data becomes the dialog's bed name, and the ensure
                            // button is the only action wired to a listener here.
                            new AddBedDialog.Builder(RoomDetailActivity.this)
                                    .setBedName(response.getData())
                                    .setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                                        @Override
                                        public void onClick(BaseDialog baseDialog, View v) {
                                            baseDialog.dismiss();
                                            // Reads roomId from the intent again instead of using
                                            // jid; when called from the subtitle tap both hold the
                                            // same extra.
                                            deleteRoom(getIntent().getStringExtra("roomId"));
                                        }
                                    })
                                    .show();
                        } else {
                            // With a non-zero code no dialog opens and only the message is shown.
                            showToast(response.getMsg());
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

    /**
     * Launches for a result so the calling fragment learns of a deletion. roomCode is stored under
     * the "roomName" key and roomName under "roomType"; initViews shows those keys in the title
     * and type labels.
     */
    public static void start(Fragment fragment, String projectId, String projectName, String dormId, String roomId, String roomCode, String roomName, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), RoomDetailActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("dormId", dormId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomCode);
        intent.putExtra("roomType", roomName);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleView = findViewById(R.id.title);
        titleView.setText(getIntent().getStringExtra("roomName"));
        TextView typeView = findViewById(R.id.type);
        typeView.setText(getIntent().getStringExtra("roomType"));
        TextView addTextView = findViewById(R.id.subtitle);
        addTextView.setText("新增");
        addTextView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        addTextView.setVisibility(View.VISIBLE);
        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the confirmation flow for the room passed in at launch.
                showDeleteDialog(getIntent().getStringExtra("roomId"));
            }
        });
        // The fragment gets the project, dorm and room ids so it can list this room's beds.
        roomFragment = BedListFragment.newInstance(getIntent().getStringExtra("projectId"),
                getIntent().getStringExtra("projectName"),
                getIntent().getStringExtra("dormId"),
                getIntent().getStringExtra("roomId"));
        replaceFragment(R.id.fragment_container, roomFragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_detail;
    }
}

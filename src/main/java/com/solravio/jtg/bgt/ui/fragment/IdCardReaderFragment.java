/*
 * Collects one person's identity data in two ways. The first is a one-inch photo, taken with the
 * camera or picked from the album, which a server request must accept. The second is the card
 * fields, read over Bluetooth from a reader whose name starts with "SS" or "SR". Discovery
 * broadcasts fill scannedDevices and a picker. The chosen address is saved, and on a later lazy
 * load it is found again among bonded devices and a read starts by itself. Readers post messages
 * to the shared mHandler, whose ResultHandler fills the views, snapshots the two card layouts into
 * files and fills authenticateBean. setListener then uploads the photo, the face-side snapshot and
 * the emblem-side snapshot in that order, and reports the list once it holds three entries.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.AuthenticateBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BleDeviceBean;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.ErrorMessages;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.structure.SrCardReader;
import com.solravio.jtg.bgt.ui.structure.SsCardReader;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.FileUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.VersionUtils;

import cn.calririo.BaseDialog;
import de.hdodenhof.circleimageview.CircleImageView;

import device4.CardReader;
import device4.IdCardReader2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements CardReader, so a host can ask enableReading whether everything is present, fetch the
 * three files and the filled bean, and start the upload chain through setListener.
 */
public class IdCardReaderFragment extends BaseFragment implements CardReader {
    private static final String TAG = "IdCardReaderFragment";
    /**
     * Static, so every instance shares it, and each call to initViews replaces it. lazyLoad,
     * readCard and the readers given it in connect all depend on initViews having already run in
     * the current instance.
     */
    public static Handler mHandler;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;
    /**
     * Shows the photo only after the server has accepted it. Tapping it opens the camera or album
     * choice.
     */
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    /**
     * Shows the portrait decoded from the card. It lies inside one of the two layouts that get
     * snapshotted.
     */
    @BindView(R.id.avatar)
    ImageView mAvatar;
    /**
     * Made visible once a reader is picked, or once a saved one is found again.
     */
    @BindView(R.id.select_tag)
    ImageView mSelectTag;
    @BindView(R.id.cur_device)
    TextView mCurDevice;
    /**
     * This field and the seven after it, up to mIdcard, are the ones isPersonInfoEmpty checks, so
     * an empty text here blocks enableReading.
     */
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.year)
    TextView mYear;
    @BindView(R.id.month)
    TextView mMonth;
    @BindView(R.id.day)
    TextView mDay;
    @BindView(R.id.ethnicity)
    TextView mEthnicity;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.idcard)
    TextView mIdcard;
    /**
     * Captured as a bitmap into faceFile after each successful read. Its children must already
     * hold the new card text at that moment.
     */
    @BindView(R.id.human_face_container)
    LinearLayout mHumanFaceContainer;
    /**
     * Captured the same way into nationalFile, the emblem-side image uploaded last.
     */
    @BindView(R.id.national_container)
    LinearLayout mNationalContainer;
    /**
     * The period and authority texts are the two fields isAuthorityEmpty checks.
     */
    @BindView(R.id.period)
    TextView mPeriod;
    @BindView(R.id.authority)
    TextView mAuthority;
    /**
     * Scrolled to the bottom once every required value is present.
     */
    @BindView(R.id.container)
    ScrollView mContainer;
    /**
     * Taken from the arguments in initViews. Both upload steps read its projectId, so it must be
     * set before setListener runs.
     */
    private CertificationData certificationData;
    /**
     * 人后正面脸部头像
     */
    private File avatarFile;
    /**
     * 证件人脸头像
     */
    private File faceFile;
    /**
     * Filled by the upload chain in order, with code 0 for the photo, 1 for the face side and 2
     * for the emblem side. setListener replaces it with a new list at the start of every run.
     */
    private List<DeviceItem> serverImages;
    /**
     * 证件国徽面
     */
    private File nationalFile;
    /**
     * Created empty in initViews and overwritten field by field by fillAuthenticateBean after
     * every successful read.
     */
    private AuthenticateBean authenticateBean;
    /**
     * The reader currently connected. Any previous one is destroyed before a new one is made, and
     * this one is destroyed in onDestroy. ResultHandler asks it for its type to choose the date
     * and ethnicity formats.
     */
    private IdCardReader2 cardReader;
    /**
     * Readers found by the current scan, with no address listed twice. Picker positions index
     * straight into this list, so it must not change between showing the picker and confirming a
     * choice.
     */
    private List<BleDeviceBean> scannedDevices = new ArrayList<>();
    private OptionsPickerView<BleDeviceBean> devicePicker;
    /**
     * Null on a phone with no Bluetooth hardware. Every Bluetooth step first goes through
     * checkBluetoothEnabled or an explicit null check.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice selectedDevice;
    /**
     * Keeps the receiver from being registered twice. onDestroy also checks it, because
     * unregistering a receiver that was never registered throws.
     */
    private boolean receiverRegistered;
    /**
     * Registered only when the user taps select_ble. Until then no discovery, state or bond
     * broadcasts reach this fragment.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive() called with: action = " + action);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra gives 0, which never equals STATE_ON, so nothing happens.
                int curState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                Log.d(TAG, "onReceive() called with: 蓝牙开关状态 = [" + curState + "]");
                if (BluetoothAdapter.STATE_ON == curState) {
                    // Once the user switches Bluetooth on, the permission request runs again. That
                    // request leads to the picker or to a fresh scan.
                    requestBluetoothPermission();
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String name = device.getName();
                // Devices whose names lack the "SS" or "SR" prefix are ignored, and so are devices
                // with no name.
                if (isCardDevice(name)) {
                    Log.d(TAG, "合法设备：" + name);
                    if (isNewDevice(device)) {
                        BleDeviceBean deviceBean = new BleDeviceBean();
                        deviceBean.setDeviceAddress(device.getAddress());
                        deviceBean.setDeviceName(name);
                        deviceBean.setDevice(device);
                        scannedDevices.add(deviceBean);
                        // The picker gets the whole list each time, so rows added later show up
                        // even while it is already open.
                        devicePicker.setPicker(scannedDevices);
                        // The first reader found closes the "searching" dialog and opens the
                        // picker. Later finds only refresh the rows.
                        if (!devicePicker.isShowing()) {
                            dismissLoading();
                            devicePicker.show();
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.d(TAG, "onReceive() called with: 扫描结束");
                dismissLoading();
                // Called when discovery times out or is cancelled. The toast appears only if
                // nothing matched the name filter.
                if (scannedDevices.isEmpty()) {
                    showToast("未搜索到可用设备");
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int oldState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
            }
        }
    };

    /**
     * certificationData must be set here, because both upload paths read projectId from it. It is
     * kept in the arguments, so a page the system makes again still has it.
     */
    public static IdCardReaderFragment newInstance(CertificationData certificationData) {

        IdCardReaderFragment fragment = new IdCardReaderFragment();
        Bundle args = new Bundle();
        args.putSerializable("certificationData", certificationData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AuthenticateBean getAuthenticateBean() {
        return authenticateBean;
    }

    @Override
    public void setListener(ReaderCallback callback) {
        // A fresh list per run, so a retry starts counting from zero and the final size check of
        // three still holds.
        serverImages = new ArrayList<>();
        FileUploadParam param = new FileUploadParam();
        param.file = getFrontImageFile();
        param.filename = String.format("%s.jpg", "avatar");
        param.model = "avatar";
        param.projectJid = certificationData.projectId;
        OssUploader uploader = new OssUploader();
        uploader.upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets the base class cancel the request when the page
                // goes away.
                addDisposable2(d);
            }

            @Override
            public void onSuccess2(OssUploadBean ossUploadBean) {
                if (ossUploadBean == null) {
                    callback.onError("未知异常ossUploadBean == null");
                    return;
                }
                DeviceItem item = new DeviceItem();
                item.name = ossUploadBean.getSuffixUrl();
                // Code 0 tags the one-inch photo. The card images get 1 and 2 in
                // uploadIdCardImage.
                item.code = 0;
                serverImages.add(item);
                // getAvatarFile returns faceFile, the face-side snapshot. The true flag makes the
                // next step upload the emblem side.
                uploadIdCardImage(getAvatarFile(), true, callback);
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(ErrorMessages.getErrorMessage(t));
            }
        });
    }

    @Override
    public File getFrontImageFile() {
        return avatarFile;
    }

    @Override
    public File getBackImageFile() {
        return nationalFile;
    }

    @Override
    public File getAvatarFile() {
        return faceFile;
    }

    @Override
    protected void lazyLoad() {
        mHandler.postDelayed(() -> onDeferredInit(), 50);
    }

    @Override
    protected void initViews() {
        super.initViews();
        certificationData = (CertificationData) getArguments().getSerializable("certificationData");
        initDevicePicker();
        mHandler = new ResultHandler();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        authenticateBean = new AuthenticateBean();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing false means no toast and no enable request while the page is closing.
        cancelDiscovery(false);
        if (cardReader != null) {
            cardReader.destroy();
        }
        if (mHandler != null) {
            // Drops pending pair hints and any reader messages still queued, so none of them touch
            // views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (receiverRegistered) {
            activity.unregisterReceiver(bluetoothReceiver);
        }
    }

    @OnClick({R.id.select_ble, R.id.read, R.id.head_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_ble: {
                // The receiver is registered before permissions are requested, so the ACTION_FOUND
                // events from the scan that follows are caught.
                registerBluetoothReceiver();
                requestBluetoothPermission();
                break;
            }
            case R.id.read: {
                if (selectedDevice == null) {
                    showToast("请选择读卡器");
                    return;
                }
                readCard();
                break;
            }
            case R.id.head_img: {
                showPhotoChoiceDialog();
                break;
            }
        }
    }

    @Override
    public boolean enableReading(boolean checkSelf) {
        if (avatarFile == null) {
            if (checkSelf) {
                showToast("请上传一寸照");
            }
            return false;
        }
        if (isPersonInfoEmpty()) {
            if (checkSelf) {
                showToast("请拍摄组员身份证人像面");
            }
            return false;
        }
        if (isAuthorityEmpty()) {
            if (checkSelf) {
                showToast("请拍摄组员身份证国徽面");
            }
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_id_card_reader;
    }

    private void onDeferredInit() {
        // Runs 50 ms after lazyLoad.
        restoreDeviceSelection();
    }

    private void onDevicePicked(int position, int option2, int option3, View view) {
        // position is the picker's first column, an index into scannedDevices. The other two
        // columns are unused because the picker has a single column.
        selectedDevice = scannedDevices.get(position).getDevice();
        mCurDevice.setText(scannedDevices.get(position).getDeviceName());
        mSelectTag.setVisibility(View.VISIBLE);
        // Discovery is stopped once a device is chosen.
        cancelDiscovery(false);
        Log.d(TAG, "initDevicePicker() called：" + new Gson().toJson(selectedDevice));
        // The address is saved under "id_card_device" so restoreDeviceSelection can find this
        // reader again on a later visit.
        saveValue("id_card_device", selectedDevice.getAddress());
    }

    @SuppressLint("MissingPermission")
    @SingleClick
    private void readCard() {
        // The name prefix decides the reader class, "SR" for SrCardReader and "SS" for
        // SsCardReader. A bonded device gets a new reader connected to mHandler, and the result
        // arrives later in ResultHandler. An unbonded device is asked to pair instead, with a hint
        // a second later, and the user must tap read again after pairing.
        if (isSrDevice(selectedDevice.getName())) {
            if (isBonded(selectedDevice)) {
                showLoadingDialog("读取中...");
                if (cardReader != null) {
                    cardReader.destroy();
                }
                cardReader = new SrCardReader();
                cardReader.connect(mHandler, getContext(), selectedDevice);
                cardReader.read();
            } else {
                selectedDevice.createBond();
                mHandler.postDelayed(new PairHintRunnable(this), 1000);
            }
        } else if (isSsDevice(selectedDevice.getName())) {
            if (isBonded(selectedDevice)) {
                showLoadingDialog("读取中...");
                if (cardReader != null) {
                    cardReader.destroy();
                }
                cardReader = new SsCardReader();
                cardReader.connect(mHandler, getContext(), selectedDevice);
                cardReader.read();
            } else {
                selectedDevice.createBond();
                mHandler.postDelayed(new PairHintRetryRunnable(this), 1000);
            }
        }
    }

    private boolean isPersonInfoEmpty() {
        // True if any one of the eight face-side texts is empty, so a partly filled card still
        // counts as missing.
        return TextUtils.isEmpty(mName.getText().toString())
                || TextUtils.isEmpty(mSex.getText().toString())
                || TextUtils.isEmpty(mEthnicity.getText().toString())
                || TextUtils.isEmpty(mYear.getText().toString())
                || TextUtils.isEmpty(mMonth.getText().toString())
                || TextUtils.isEmpty(mDay.getText().toString())
                || TextUtils.isEmpty(mAddress.getText().toString())
                || TextUtils.isEmpty(mIdcard.getText().toString());
    }

    private boolean isAuthorityEmpty() {
        // True if either the issuing authority or the validity period is empty.
        return TextUtils.isEmpty(mAuthority.getText().toString())
                || TextUtils.isEmpty(mPeriod.getText().toString());
    }

    private void recognizeCardImage(String imagePath, int imageWidth, int imageHeight, int requestCode) {
        // The file is sent as one Base64 string with no line breaks, along with its pixel size.
        // Only a response with code 0 makes the picture the photo. Any other code shows the
        // server's message and keeps the previous photo.
        showLoading();
        byte[] imageByte = CacheFileUtils.readBytes(new File(imagePath));
        String imageBase64 = Base64Utils.encodeToString(imageByte, Base64.NO_WRAP);
        ApiRequests.uploadImage(imageBase64, imageWidth, imageHeight)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                // avatarFile changes only after the server accepts the image, so
                                // enableReading never counts a rejected image.
                                avatarFile = new File(imagePath);
                                // Codes 153 and 909 both show the image in mHeadImg. Any other
                                // code accepts the file without showing it.
                                switch (requestCode) {
                                    case 153: {
                                        ImageLoader.loadPlain(activity, imagePath, mHeadImg);
                                        break;
                                    }
                                    case 909: {
                                        ImageLoader.loadPlain(activity, imagePath, mHeadImg);
                                        break;
                                    }
                                }
                                // If the card fields are already filled, this prompts the user to
                                // check them and scrolls down.
                                scrollToMissingInfo();
                            } else {
                                showToast(baseResponse.getMsg());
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

    /**
     * Requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT. The device list opens from onPermissionsGranted only
     * when all is true (every permission granted). onGranted forwards the result to
     * PermissionCallbacks.
     */
    private void requestBluetoothPermission() {
        PermissionRequestHelper parameter = new PermissionRequestHelper("为了帮助您实现搜索附件蓝牙设备和连接蓝牙功能，需要授予蓝牙相关的权限");
        PermissionHelper.requestPermissions(getContext(), parameter, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    showDevicePicker();
                }
            }

            @Override
            public void onGranted(List permissionList, boolean all) {
                // Hands the raw result to the shared helper, which decides what to do with partly
                // granted permissions.
                PermissionCallbacks.notifyPermissionResult(this, permissionList, all);
            }
        }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @SuppressLint("MissingPermission")
    private BluetoothDevice findBondedDevice(String address) {
        // No saved address and no adapter both give null. The caller tells these cases apart
        // itself.
        if (TextUtils.isEmpty(address) || bluetoothAdapter == null) {
            return null;
        }
        // The match is made on address only, among devices already bonded to the phone.
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : devices) {
            if (TextUtils.equals(device.getAddress(), address)) {
                return device;
            }
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    private void restoreDeviceSelection() {
        // The default of "" means nothing was saved, and then this method does nothing visible.
        String savedAddress = (String) getValue("id_card_device", "");
        selectedDevice = findBondedDevice(savedAddress);
        if (!TextUtils.isEmpty(savedAddress)) {
            // A saved reader that cannot be found gets one toast naming the likeliest cause: no
            // Bluetooth, Bluetooth off, or the reader is no longer bonded.
            if (selectedDevice == null) {
                if (bluetoothAdapter == null) {
                    showToast("该手机不支持蓝牙");
                } else if (!bluetoothAdapter.isEnabled()) {
                    showToast("未开启蓝牙，请手动开启");
                } else {
                    showToast("未绑定设备，请手动读取");
                }
            } else {
                mCurDevice.setText(selectedDevice.getName());
                mSelectTag.setVisibility(View.VISIBLE);
                // A found reader is treated as if the user had tapped read, so the card is read
                // right after the page loads.
                onViewClicked(rootView.findViewById(R.id.read));
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void startDiscovery() {
        // If Bluetooth is off, this toasts and asks the adapter to turn on, and no scan starts.
        // The STATE_ON broadcast then restarts the flow.
        if (!checkBluetoothEnabled(true)) {
            return;
        }
        // Any scan still running is stopped first, so this call starts a fresh scan.
        cancelDiscovery(false);
        showLoadingDialog("正在查找设备...");
        bluetoothAdapter.startDiscovery();
        // The list is emptied so the picker only lists readers from this scan.
        scannedDevices.clear();
    }

    @SuppressLint("MissingPermission")
    private void cancelDiscovery(boolean showHint) {
        // Returns quietly when Bluetooth is missing or off, since there is nothing to cancel.
        if (!checkBluetoothEnabled(showHint)) {
            return;
        }
        // On Android 12 and above, cancelDiscovery needs BLUETOOTH_SCAN, so it is called only once
        // that permission is held. Older versions need no runtime check.
        if (VersionUtils.isAndroid12OrAbove()) {
            if (PermissionHelper.hasPermissions(getContext(), Manifest.permission.BLUETOOTH_SCAN)) {
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
            }
        } else {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void registerBluetoothReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Context.RECEIVER_EXPORTED : 0;
        activity.registerReceiver(bluetoothReceiver, filter, null, null, flags);
        receiverRegistered = true;
    }

    private void showDevicePicker() {
        // An empty list starts a scan. Otherwise the earlier results are shown again without
        // rescanning.
        if (scannedDevices.isEmpty()) {
            startDiscovery();
        } else {
            devicePicker.show();
        }
    }

    private boolean isNewDevice(BluetoothDevice device) {
        // Returns false for a null device, an empty address or a null list. It counts the entries
        // before the first address match, and only a device with no match counts as new. With the
        // list [A, B], device B stops the loop at 1, which is not 2, so false. Device C reaches 2,
        // so true.
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            return false;
        }
        if (scannedDevices == null) {
            return false;
        }
        if (scannedDevices.isEmpty()) {
            return true;
        }
        int total = 0;
        for (int i = 0, size = scannedDevices.size(); i < size; ++i) {
            if (device.getAddress().equals(scannedDevices.get(i).getDeviceAddress())) {
                break;
            }
            ++total;
        }
        return total == scannedDevices.size();
    }

    private boolean isCardDevice(String name) {
        // A name passes if it has either reader prefix, so the picker can hold both kinds at once.
        return isSsDevice(name) || isSrDevice(name);
    }

    private boolean isSsDevice(String name) {
        // Case-sensitive, and false for a null name.
        return name != null && name.startsWith("SS");
    }

    private boolean isSrDevice(String name) {
        return name != null && name.startsWith("SR");
    }

    @SuppressLint("MissingPermission")
    private boolean isBonded(BluetoothDevice device) {
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (bondedDevices.size() > 0) {
            for (BluetoothDevice bondedDevice : bondedDevices) {
                if (TextUtils.equals(bondedDevice.getName(), device.getName()) &&
                        TextUtils.equals(bondedDevice.getAddress(), device.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void removeBond(String address) {
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            Method removeBondMethod = device.getClass().getMethod("removeBond");
            removeBondMethod.invoke(device);
        } catch (Exception e) {

        }
    }

    private void showPhotoChoiceDialog() {
        // Each choice leads to its own permission flow, and both end in recognizeCardImage.
        new PictureSelectDialogs.PictureSelectDialog(getContext())
                .setOnClickListener(R.id.take_photo, (dialog, view) -> takePhoto(dialog, view))
                .setOnClickListener(R.id.select_photo, (dialog, view) -> selectPhotoFromAlbum(dialog, view))
                .show();
    }

    private void takePhoto(BaseDialog baseDialog, View view) {
        // The dialog closes before permissions are asked. Below Android 10, write storage access
        // is requested too, and the hint text changes to match.
        baseDialog.dismiss();
        String hint = "为了帮助您实现拍照功能，需要授予相机权限";
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            hint = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PermissionRequestHelper parameter = new PermissionRequestHelper(hint);
        PermissionHelper.requestPermissions(getContext(), parameter, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    ImageSelector.Builder builder = new ImageSelector.Builder(requireContext());
                    builder.build().openCamera2(new ImageSelector.SimpleResultCallback() {
                        @Override
                        public void onPathsAvailable(List<String> paths) {
                            // Only the first returned path is used. The cropped size replaces the
                            // original size when the image was cut, so the server gets the size of
                            // the file actually sent.
                            LocalMedia media = LocalMedia.generateLocalMedia(requireContext(), paths.get(0));
                            int width;
                            int height;

                            if (media.isCut()) {
                                width = media.getCropImageWidth();
                                height = media.getCropImageHeight();
                            } else {
                                width = media.getWidth();
                                height = media.getHeight();
                            }
                            recognizeCardImage(media.getAvailablePath(), width, height, 153);
                        }
                    });
                }
            }

            @Override
            public void onGranted(List permissionList, boolean all) {
                PermissionCallbacks.notifyPermissionResult(this, permissionList, all);
            }
        }, permissions);
    }

    private void selectPhotoFromAlbum(BaseDialog baseDialog, View view) {
        // Single selection mode, so paths.get(0) is the only picked image. It goes through the
        // same size choice and the same request code as the camera.
        baseDialog.dismiss();
        PermissionRequestHelper parameter = new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限");
        PermissionHelper.requestPermissions(getContext(), parameter, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    ImageSelector.Builder builder = new ImageSelector.Builder(requireContext());
                    builder.setSelectionMode2(SelectModeConfig.SINGLE).build().openGallery2(new ImageSelector.SimpleResultCallback() {
                        @Override
                        public void onPathsAvailable(List<String> paths) {
                            LocalMedia media = LocalMedia.generateLocalMedia(requireContext(), paths.get(0));
                            int width;
                            int height;
                            if (media.isCut()) {
                                width = media.getCropImageWidth();
                                height = media.getCropImageHeight();
                            } else {
                                width = media.getWidth();
                                height = media.getHeight();
                            }
                            recognizeCardImage(media.getAvailablePath(), width, height, 153);
                        }
                    });
                }
            }

            @Override
            public void onGranted(List permissionList, boolean all) {
                PermissionCallbacks.notifyPermissionResult(this, permissionList, all);
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @SuppressLint("MissingPermission")
    private boolean checkBluetoothEnabled(boolean showHint) {
        if (bluetoothAdapter == null) {
            if (showHint) {
                showToast("设备不支持蓝牙");
            }
            return false;
        } else if (!bluetoothAdapter.isEnabled()) {
            if (showHint) {
                showToast("请检查蓝牙是否开启");
                bluetoothAdapter.enable();
            }
            return false;
        } else {
            return true;
        }
    }

    private void uploadIdCardImage(File file, boolean front, ReaderCallback callback) {
        // Both card images are uploaded as "idcard.jpg" with model "idcard". Only the code, 1 for
        // front and 2 for back, tells them apart in serverImages. The front step calls this method
        // again for the back, and the back step ends the chain.
        FileUploadParam param = new FileUploadParam();
        param.file = file;
        param.filename = String.format("%s.jpg", "idcard");
        param.model = "idcard";
        param.projectJid = certificationData.projectId;
        OssUploader uploader = new OssUploader();
        uploader.upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onSuccess2(OssUploadBean ossUploadBean) {
                if (ossUploadBean == null) {
                    callback.onError("未知异常ossUploadBean == null");
                    return;
                }

                DeviceItem item = new DeviceItem();
                item.name = ossUploadBean.getSuffixUrl();
                if (front) {
                    item.code = 1;
                } else {
                    item.code = 2;
                }
                if (serverImages == null) {
                    callback.onError("未知异常，mServerImageList==null");
                    return;
                }
                serverImages.add(item);
                if (front) {
                    // The second step: the emblem-side snapshot, tagged with code 2.
                    uploadIdCardImage(getBackImageFile(), false, callback);
                } else {
                    // Three entries means photo plus face side plus emblem side, codes 0, 1 and 2.
                    // Any other count is reported as an error instead of a result.
                    if (serverImages.size() == 3) {
                        callback.onDevicesFound(serverImages);
                    } else {
                        callback.onError("mServerImageList.size()!=3");
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(ErrorMessages.getErrorMessage(t));
            }
        });

    }

    private void initDevicePicker() {
        // The confirm callback goes to onDevicePicked. The list starts at row 0, does not wrap
        // around, and closes when tapped outside.
        devicePicker = new OptionsPickerBuilder(activity, (option1, option2, option3, v) -> onDevicePicked(option1, option2, option3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("设备列表")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(activity, R.color.FF3333))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.white))
                .setBgColor(ContextCompat.getColor(activity, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();
    }

    private class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Log.d(TAG, "handleMessage() called with: msg = [" + msg + "]");
                    break;
                case 200:
                    IdCardReader2.IdCardInfo cardInfo = (IdCardReader2.IdCardInfo) msg.obj;
                    // The type of the reader that produced this result decides how the ethnicity
                    // and the dates are parsed below.
                    IdCardReader2.ReaderType readerType = cardReader.getType();
                    mName.setText(cardInfo.name);
                    mSex.setText(cardInfo.gender);
                    String nation = cardInfo.nation;
                    if (readerType == IdCardReader2.ReaderType.SS) {
                        // SS readers include the suffix "族", which is cut off here, so "汉族"
                        // becomes "汉". The trimmed value is written back so the bean gets it too.
                        nation = nation.substring(0, nation.lastIndexOf("族"));
                        cardInfo.nation = nation;
                    }
                    mEthnicity.setText(nation);
                    String bornDate = cardInfo.birthday;
                    if (readerType == IdCardReader2.ReaderType.SS) {
                        // SS birthdays are converted to yyyyMMdd. For example, "1990年05月07日"
                        // becomes "19900507", shown as year 1990, month 5 and day 7.
                        bornDate = DateUtil.reformatDate(bornDate, "yyyy年MM月dd日", "yyyyMMdd");
                    }

                    if (!TextUtils.isEmpty(bornDate)) {
                        // The length checks let a short or odd date fill as many parts as it has,
                        // without throwing.
                        if (bornDate.length() >= 4) {
                            mYear.setText(bornDate.substring(0, 4));
                        }
                        if (bornDate.length() >= 6) {
                            mMonth.setText(trimLeadingZero(bornDate.substring(4, 6)));
                        }
                        if (bornDate.length() >= 8) {
                            mDay.setText(trimLeadingZero(bornDate.substring(6, 8)));
                        }
                    }
                    mAddress.setText(cardInfo.address);
                    byte[] portrait = cardInfo.avatar;
                    if (portrait != null) {
                        // The raw portrait bytes are decoded straight into the image view.
                        Bitmap bmp = BitmapFactory.decodeByteArray(portrait, 0, portrait.length);
                        mAvatar.setImageBitmap(bmp);
                    }
                    mIdcard.setText(cardInfo.identityNumber);
                    String start;
                    String end = cardInfo.endDate;
                    // SS readers report dates as "yyyy年MM月dd日", other readers as "yyyyMMdd"
                    String pattern = readerType == IdCardReader2.ReaderType.SS ? "yyyy年MM月dd日" : "yyyyMMdd";
                    // "长期" marks an end date with no expiry and is kept as text. Any other end
                    // date is converted, so "20300101" becomes "2030.01.01". The values are
                    // written back into cardInfo because fillAuthenticateBean expects the dotted
                    // form.
                    if (!"长期".equals(cardInfo.endDate)) {
                        end = cardInfo.endDate = DateUtil.reformatDate(cardInfo.endDate, pattern, "yyyy.MM.dd");
                    }
                    start = cardInfo.startDate = DateUtil.reformatDate(cardInfo.startDate, pattern, "yyyy.MM.dd");

                    mPeriod.setText(start + "—" + end);
                    Log.d(TAG, "handleMessage() called with: cardInfo.issuedBy = [" + cardInfo.issuedBy.length() + "]");
                    mAuthority.setText(cardInfo.issuedBy);
                    // The snapshots are taken after every text and the portrait are set, so the
                    // saved images show the new card. These two files are what the upload chain
                    // sends after the photo.
                    faceFile = CacheFileUtils.saveBitmapToPath(FileUtil.getFigurePicFile(activity).getAbsolutePath(), captureViewBitmap(mHumanFaceContainer));
                    nationalFile = CacheFileUtils.saveBitmapToPath(FileUtil.getNationalPicFile(activity).getAbsolutePath(), captureViewBitmap(mNationalContainer));
                    fillAuthenticateBean(cardInfo);
                    // Prompts the user to check the data only if the photo is already present as
                    // well.
                    scrollToMissingInfo();
                    dismissLoading();
                    showToast("读取成功");
                    break;
                case 400:
                    Log.d(TAG, "handleMessage() called with: msg = [" + msg + "]");
                    showToast((String) msg.obj);
                    dismissLoading();
                    break;
            }
        }
    }

    private void fillAuthenticateBean(IdCardReader2.IdCardInfo cardInfo) {
        // Gender maps to the MAN type only when the card text equals MAN's value. Any other text,
        // including an empty one, becomes WOMAN.
        if (authenticateBean != null) {
            authenticateBean.setName(cardInfo.name);
            if (GenderType.MAN.getValue().equals(cardInfo.gender)) {
                authenticateBean.setSex(String.valueOf(GenderType.MAN.getType()));
            } else {
                authenticateBean.setSex(String.valueOf(GenderType.WOMAN.getType()));
            }
            authenticateBean.setNation(cardInfo.nation);
            authenticateBean.setDomicileAddress(cardInfo.address);
            authenticateBean.setIdentityCard(cardInfo.identityNumber);
            String startDate = cardInfo.startDate;
            String endDate = cardInfo.endDate;
            // An open-ended card gets valid type "2" and keeps "长期" as its end. Other cards get
            // "0", and both dates are converted from dotted to dashed. For example, the stored
            // value becomes "2020-01-01,2030-01-01" or "2020-01-01,长期".
            if ("长期".equals(endDate)) {
                authenticateBean.setIdentityValidType("2");
            } else {
                authenticateBean.setIdentityValidType("0");
                endDate = DateUtil.reformatDate(endDate, "yyyy.MM.dd", "yyyy-MM-dd");
            }
            startDate = DateUtil.reformatDate(startDate, "yyyy.MM.dd", "yyyy-MM-dd");
            authenticateBean.setIdentityExpirationDate(startDate + "," + endDate);
            authenticateBean.setIdentityAuthority(cardInfo.issuedBy);

        }
    }

    private void scrollToMissingInfo() {
        // Does nothing while anything is missing. Only a complete record gets the "please check"
        // toast and the scroll to the bottom.
        if (!enableReading(false)) {
            return;
        }
        showToast("请核对信息");
        mContainer.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private Bitmap captureViewBitmap(@androidx.annotation.NonNull View view) {
        // Measured with no size limits and laid out at its own measured size, so the container can
        // be drawn even if it is not currently on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The bitmap returned belongs to the view's drawing cache and is written straight to a
        // file by the caller.
        return view.getDrawingCache();
    }

    private String trimLeadingZero(String input) {
        // Drops a leading zero from one-digit values: "05" becomes "5" and "00" becomes "0", while
        // "12" is returned unchanged. Text that is not a number is returned as is, so the view
        // still shows something.
        try {
            int value = Integer.parseInt(input);
            if (value > 9) {
                return input;
            }
            return String.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * Posted one second after createBond on the SR path, to remind the user to read again after
     * pairing. onDestroy removes it if it is still pending.
     */
    static class PairHintRunnable implements Runnable {
        final IdCardReaderFragment fragment;

        PairHintRunnable(IdCardReaderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.showToast("请配对成功后再读取");
        }
    }

    /**
     * Same hint for the SS path, posted and removed the same way.
     */
    static class PairHintRetryRunnable implements Runnable {
        final IdCardReaderFragment fragment;

        PairHintRetryRunnable(IdCardReaderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.showToast("请配对成功后再读取");
        }
    }
}

/*
 * Drives a card reader over Bluetooth LE. init prepares the adapter and a BleGattHelper and may
 * start a scan, connectMac connects, and onServicesDiscovered picks the read and write
 * characteristics, enables notifications and starts a CommandSender and a ReceiveLoopTask thread.
 * Incoming hex chunks go to onDataReceived, which rebuilds length-prefixed frames in receiveBuffer
 * and turns them into card insert, remove and swipe events or results. onResult sends control
 * frames to dispatchResponse and everything else into lastResponse and the listeners. getCmd sends
 * through writeFrame and then polls lastResponse, blocking its caller while another thread
 * delivers the answer. The busy flag gates all sending.
 */
package ble.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import card.CardStatus;
import card.InitStatus;
import com.imagpay.emv.EMVHandler;

import util.CryptoUtil;
import util.HexCodec;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BleCardReader extends EMVHandler {
	/**
	 * Also the name of the SharedPreferences file, so the stored hasLoad flag lives under it.
	 */
	private static String logTag = "BleHandler";
	private final static String SERVICE_FFE0_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb"; 
	private final static String SERVICE_FFD0_UUID = "0000ffd0-0000-1000-8000-00805f9b34fb"; 
	private final static String CHAR_FFE1_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";    
	private final static String CHAR_FFD1_UUID = "0000ffd1-0000-1000-8000-00805f9b34fb";    
	private final static String SERVICE_AES_UUID = "11112233-4455-6677-8899-aabbccddeeff";  
	private final static String CHAR_FFE1_ALT_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";  
	private final static String CHAR_FFE2_UUID = "0000ffe2-0000-1000-8000-00805f9b34fb";     
	private final static String MAG_SUFFIX_GAE = "MAG_KEY_PLACEHOLDER";
	/**
	 * Milliseconds after which setScanning(true) schedules ScanStopTask.
	 */
	private final static long SWIPE_TERMINATOR = 10000;  
	private Context context;
	private BluetoothAdapter bluetoothAdapter;
	private BleGattHelper gattHelper;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the reader must be
	 * built on a thread that has one, such as the main thread.
	 */
	private Handler handler = new Handler();
	private boolean scanning;
	private BluetoothGattCharacteristic readCharacteristic = null;
	private BluetoothGattCharacteristic writeCharacteristic = null;
	private CommandSender commandSender = null;
	private List listeners = new ArrayList();
	private int retryCount = 1;
	private int timeoutSeconds = 3;
	/**
	 * Written by onResult and polled by getCmd on another thread, hence volatile; null means no
	 * answer has arrived yet.
	 */
	private volatile String lastResponse = null;
	/**
	 * writeFrame and getCmd act only while this is true; markBusy sets it, and clearReceiveState
	 * or a failed service setup clears it.
	 */
	private boolean busy = false;
	/**
	 * Hex characters of the frame that onDataReceived is rebuilding; empty between frames.
	 */
	private StringBuffer receiveBuffer = new StringBuffer();
	/**
	 * Frame length in hex characters taken from the header, or -1 until enough of the header has
	 * arrived.
	 */
	private int expectedLength = -1;
	private String cardNumber = "";
	private String track1 = "";
	private String track2 = "";
	private String track3 = "";
	private String shortCode = "";
	/**
	 * Hex suffixes that parseSwipeData and onDataReceived check to choose how a payload is
	 * handled.
	 */
	private String GAC_SUFFIX = "3f4d414754";  
	private String GAE_SUFFIX = "3f4d414745";  
	private String GAN_SUFFIX = "3f4d414750";  
	private String GAD_SUFFIX = "3f4d414744";  
	private String MAG_ERROR_SUFFIX = "3f4d4147455252"; 
	private boolean sendEnabled = false;  
	private String lastCardData = "";  
	private String lastMac = "";
	private boolean autoConnect = true;
	private SharedPreferences preferences = null;
	private boolean hasLoaded = false;
	/**
	 * disconnectManually, disconnect and stop set this; setBusy(true) and onServicesDiscovered
	 * clear it; other code reads it through isManualDisconnect.
	 */
	private boolean manualDisconnect = false;
	/**
	 * onResult sends a frame equal to this code, like any six-character frame that starts and ends
	 * with 23, only to dispatchResponse.
	 */
	private String HEARTBEAT_CODE = "23fe23";
	private String PIN_REQUEST_CODE = "3f50494e4b";
	private PacketHandler frameHandler;
	 
	/**
	 * These callback objects get this instance at construction, and init registers the three GATT
	 * ones on the helper.
	 */
	private GattDisconnectListener disconnectCallback = new GattDisconnectCallback(this);
	private GattConnectListener connectCallback = new GattConnectCallback(this); 
	private GattCharacteristicListener characteristicCallback = new GattCharacteristicCallback(this); 
	private BluetoothAdapter.LeScanCallback leScanCallback = new LeScanCallbackImpl(this);

	public BleCardReader(Context context) {
		super(context);
		this.context = context;

		// markLoaded writes the hasLoad flag to this file and init reads it back.
		preferences = context.getSharedPreferences(logTag, Context.MODE_PRIVATE);
		frameHandler = new PacketHandler(context, this);
	}

	/**
	 * Drops any partial frame, clears busy and calls onReset on every listener.
	 */
	public static void clearReceiveState(BleCardReader reader) {
		reader.busy = false;
		reader.receiveBuffer.setLength(0);
		reader.expectedLength = -1;
		for (Object listenerObj : reader.listeners) {
			CardReaderListener listener = (CardReaderListener) listenerObj;
			listener.onReset();
		}
	}

	public static void markBusy(BleCardReader reader, boolean value) {
		reader.setBusy(true);
	}

	/**
	 * Only a true value clears manualDisconnect and calls onBusy on every listener; false just
	 * stores the flag.
	 */
	private void setBusy(boolean busy) {
		this.busy = busy;
		if (!busy) {
			return;
		}
		manualDisconnect = false;
		for (Object listenerObj : listeners) {
			CardReaderListener listener = (CardReaderListener) listenerObj;
			listener.onBusy();
		}
	}

	/**
	 * These static accessors take the reader as an argument and give code outside the instance
	 * access to its private state.
	 */
	public static boolean isManualDisconnect(BleCardReader reader) {
		return reader.manualDisconnect;
	}

	public static List getListeners(BleCardReader reader) {
		return reader.listeners;
	}

	public static boolean isScanning(BleCardReader reader) {
		return reader.scanning;
	}

	public static BluetoothAdapter getBluetoothAdapter(BleCardReader reader) {
		return reader.bluetoothAdapter;
	}

	public static BluetoothAdapter.LeScanCallback getLeScanCallback(BleCardReader reader) {
		return reader.leScanCallback;
	}

	public static boolean isHasLoaded(BleCardReader reader) {
		return reader.hasLoaded;
	}

	public static PacketHandler getFrameHandler(BleCardReader reader) {
		return reader.frameHandler;
	}

	/**
	 * commit writes the flag synchronously before the in-memory copy is set, so init reads true on
	 * later runs.
	 */
	public static void markLoaded(BleCardReader reader) {
		SharedPreferences.Editor editor = reader.preferences.edit();
		editor.putBoolean("hasLoad", true);
		editor.commit();
		reader.hasLoaded = true;
	}

	public static String getLogTag() {
		return logTag;
	}

	public static BleGattHelper getGattHelper(BleCardReader reader) {
		return reader.gattHelper;
	}

	private void notifyCardEvent(CardStatus status) {
		for (Object listenerObj : listeners) {
			CardReaderListener listener = (CardReaderListener) listenerObj;
			listener.onCardEvent(status);
		}
	}

	/**
	 * Clears every track field first, so a payload with no matching suffix leaves them all empty.
	 * The first suffix that matches decides the format. An exception from a missing delimiter,
	 * where indexOf gives -1 to substring, is caught and logged and leaves the fields that were
	 * already set.
	 */
	private void parseSwipeData(String data) {
		if (data == null) {
			return;
		}
		try {
			track1 = "";
			track2 = "";
			track3 = "";
			cardNumber = "";
			shortCode = "";
			if (data.endsWith(GAN_SUFFIX)) {
				// Track 1 runs from 'B' to the first '?', and the card number lies between 'B' and
				// '^'; for example, 'B1234^...?' gives card number 1234.
				String decoded = HexCodec.hexToString(data);
				int track1Start = decoded.indexOf("B");
				if (track1Start >= 0) {
					int track1End = decoded.indexOf("?");
					int panEnd = decoded.indexOf("^");
					track1 = decoded.substring(track1Start, track1End);
					cardNumber = decoded.substring(track1Start + 1, panEnd);
				}

				// A ';' that begins ';99' marks track 3, not track 2. Track 2 runs from after the
				// ';' to the next '?', and when track 1 gave no card number, the number is the
				// text up to the first '='.
				int track2Start = decoded.indexOf(";");
				int fallbackIndex = decoded.indexOf(";99");
				if (track2Start >= 0 && track2Start != fallbackIndex) {
					int track2End = decoded.indexOf("?", track2Start);
					track2 = decoded.substring(track2Start + 1, track2End);

					if (cardNumber.equals("")) {
						int pan2End = decoded.indexOf("=");
						cardNumber = decoded.substring(track2Start + 1, pan2End);
					}
				}

				// Track 3 starts after the ';' of the ';99' marker and is cut at the last '?'.
				if (fallbackIndex >= 0) {
					int track3End = decoded.lastIndexOf("?");
					track3 = decoded.substring(fallbackIndex + 1, track3End - 1);
				}
				notifyCardEvent(CardStatus.SWIPED);
				return;
			}

			if (data.endsWith(GAD_SUFFIX)) {
				// The hex before the suffix is decrypted with CryptoUtil and then parsed with the
				// same delimiters as above; the decoded text is also kept in lastCardData.
				int suffixIndex = data.indexOf(GAD_SUFFIX);
				String dataFlag = data.substring(0, suffixIndex);
				String ascii = CryptoUtil.decrypt(dataFlag, MAG_SUFFIX_GAE + MAG_SUFFIX_GAE);
				String decoded = HexCodec.hexToString(ascii);
				lastCardData = decoded;
				int track1Start = decoded.indexOf("B");
				if (track1Start >= 0) {
					int track1End = decoded.indexOf("?");
					int panEnd = decoded.indexOf("^");
					track1 = decoded.substring(track1Start, track1End);
					cardNumber = decoded.substring(track1Start + 1, panEnd);
				}

				int track2Start = decoded.indexOf(";");
				int fallbackIndex = decoded.indexOf(";99");
				if (track2Start >= 0 && track2Start != fallbackIndex) {
					int track2End = decoded.indexOf("?", track2Start);
					track2 = decoded.substring(track2Start + 1, track2End);

					if (cardNumber.equals("")) {
						int pan2End = decoded.indexOf("=");
						cardNumber = decoded.substring(track2Start + 1, pan2End);
					}
				}

				if (fallbackIndex >= 0) {
					int track3End = decoded.lastIndexOf("?");
					track3 = decoded.substring(fallbackIndex + 1, track3End);
				}
				notifyCardEvent(CardStatus.SWIPED);
				return;
			}

			// These two formats are not parsed; the raw hex before the suffix is stored for
			// getLastCardData.
			if (data.endsWith(GAE_SUFFIX)) {
				int suffixIndex = data.indexOf(GAE_SUFFIX);
				lastCardData = data.substring(0, suffixIndex);
				notifyCardEvent(CardStatus.SWIPED);
				return;
			}

			if (data.endsWith(GAC_SUFFIX)) {
				int suffixIndex = data.indexOf(GAC_SUFFIX);
				lastCardData = data.substring(0, suffixIndex);
				notifyCardEvent(CardStatus.SWIPED);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(logTag, e.getMessage());
		}
	}

	public static void onDataReceived(BleCardReader reader, String data) {
		// These exact chunk patterns count as card removal, and any partial frame is discarded
		// before the inherited removal handling runs.
		if (data.endsWith("2503ff3f2503373f") || data.equals("2503373f2503ff3f")) {
			reader.notifyCardEvent(CardStatus.REMOVED);
			reader.receiveBuffer.setLength(0);
			reader.expectedLength = -1;
			if (reader.shouldHandleRemoval()) {
				reader.onCardRemoved();
			}
			return;
		}

		// A new frame must start with '25'. Once a frame is open, later chunks are appended with
		// no prefix check, and anything else is logged and dropped.
		boolean hasPrefix = data.startsWith("25");
		CardStatus status;
		if ((!hasPrefix || reader.receiveBuffer.length() != 0)
				&& (reader.receiveBuffer.length() <= 0 || !reader.receiveBuffer.toString().startsWith("25"))) {
			Log.e(logTag, "无效数据:" + data);
			return;
		}

		reader.receiveBuffer.append(data);
		// The length byte is at hex positions 2-3, and 0xFF means an extended length of 255 plus
		// the next byte. The value is doubled to count hex characters; for example, '2503363f'
		// gives 3 bytes, or 6 characters.
		if (reader.expectedLength <= 0 && reader.receiveBuffer.length() >= 4) {
			int lengthByte = Integer.parseInt(reader.receiveBuffer.substring(2, 4), 16);
			reader.expectedLength = lengthByte;
			if (lengthByte == 255) {
				reader.expectedLength = lengthByte + Integer.parseInt(reader.receiveBuffer.substring(4, 6), 16);
			}
			reader.expectedLength *= 2;
		}

		// A normal frame is complete when the buffer minus the two-character '25' header equals
		// the expected length, and the payload passed on starts after the length byte; '2503363f'
		// is 8 characters, and 8 - 2 = 6 completes it.
		if (reader.expectedLength > 0 && reader.expectedLength < 510
				&& reader.expectedLength == reader.receiveBuffer.length() - 2) {
			if (reader.receiveBuffer.toString().equals("2503363f")) {
				// Waits 500 ms on the receiving thread before announcing the insertion.
				try { Thread.sleep(500); } catch (InterruptedException e) { e.printStackTrace(); }
				status = CardStatus.INSERTED;
				reader.notifyCardEvent(status);
			} else if (reader.receiveBuffer.toString().equals("2503373f")) {
				status = CardStatus.REMOVED;
				reader.notifyCardEvent(status);
			} else if (reader.receiveBuffer.toString().endsWith(reader.MAG_ERROR_SUFFIX)) {
				status = CardStatus.MAGERR;
				reader.notifyCardEvent(status);
			} else {
				// Other payloads go to parseSwipeData and then to onResult, so a swipe yields both
				// a SWIPED event and a result.
				reader.parseSwipeData(reader.receiveBuffer.substring(4));
				reader.onResult(reader.receiveBuffer.substring(4));
			}
			reader.receiveBuffer.setLength(0);
			reader.expectedLength = -1;
		} else if (reader.expectedLength > 0 && reader.expectedLength >= 510
				&& reader.expectedLength == reader.receiveBuffer.length() - 4) {
			reader.parseSwipeData(reader.receiveBuffer.substring(6));
			reader.onResult(reader.receiveBuffer.substring(6));
			reader.receiveBuffer.setLength(0);
			reader.expectedLength = -1;
		} else if (reader.expectedLength > 0 && reader.expectedLength < 510
				&& reader.receiveBuffer.length() - 2 > reader.expectedLength) {
			reader.onResult(null);
			reader.receiveBuffer.setLength(0);
			reader.expectedLength = -1;
		} else if (reader.expectedLength > 0 && reader.expectedLength >= 510
				&& reader.receiveBuffer.length() - 4 > reader.expectedLength) {
			reader.onResult(null);
			reader.receiveBuffer.setLength(0);
			reader.expectedLength = -1;
		}
	}

	/**
	 * Prefers the service with SERVICE_AES_UUID and otherwise needs both FFE0 and FFD0.
	 * Notifications on the read characteristic are enabled by writing to its first descriptor.
	 * Only when both characteristics are found does it create the CommandSender, start
	 * ReceiveLoopTask, stop scanning and return; any other outcome falls through to
	 * setBusy(false).
	 */
	public static void onServicesDiscovered(BleCardReader reader, List gattServices, BluetoothGatt gatt) {
		reader.manualDisconnect = false;
		if (gattServices == null || gattServices.size() <= 0) {
			Log.e(logTag, "gattServices is null...");
		} else {
			BluetoothGattService ffe0 = null;
			BluetoothGattService ffd0 = null;
			BluetoothGattService aes = null;

			for (Object serviceObj : gattServices) {
				BluetoothGattService service = (BluetoothGattService) serviceObj;
				Log.d(logTag, "service UUID:" + service.getUuid().toString());
				if (service.getUuid().toString().equalsIgnoreCase(SERVICE_FFE0_UUID)) {
					ffe0 = service;
				}
				if (service.getUuid().toString().equalsIgnoreCase(SERVICE_FFD0_UUID)) {
					ffd0 = service;
				}
				if (service.getUuid().toString().equalsIgnoreCase(SERVICE_AES_UUID)) {
					aes = service;
				}
			}

			if (aes == null && (ffe0 == null || ffd0 == null)) {
				Log.d(logTag, "do not find available service...");
			} else {
				BluetoothGattService service;
				if (aes != null) {
					service = aes;
					for (Object chObj : service.getCharacteristics()) {
						BluetoothGattCharacteristic ch = (BluetoothGattCharacteristic) chObj;
						Log.d(logTag, "chars UUID:" + ch.getUuid().toString());
						if (ch.getUuid().toString().equals(CHAR_FFE2_UUID)) {
							reader.readCharacteristic = ch;
							Log.e(logTag, "find available readCharacteristic...");
							gatt.setCharacteristicNotification(reader.readCharacteristic, true);
							BluetoothGattDescriptor descriptor = reader.readCharacteristic.getDescriptors().get(0);
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							gatt.writeDescriptor(descriptor);
						} else if (ch.getUuid().toString().equals(CHAR_FFE1_ALT_UUID)) {
							reader.writeCharacteristic = ch;
							Log.e(logTag, "find available writeCharacteristic...");
						}
					}
				} else {
					service = ffe0;
					for (Object chObj : service.getCharacteristics()) {
						BluetoothGattCharacteristic ch = (BluetoothGattCharacteristic) chObj;
						Log.d(logTag, "chars UUID:" + ch.getUuid().toString());
						if (ch.getUuid().toString().equals(CHAR_FFE2_UUID)) {
							reader.readCharacteristic = ch;
							Log.e(logTag, "find available readCharacteristic...");
							gatt.setCharacteristicNotification(reader.readCharacteristic, true);
							BluetoothGattDescriptor descriptor = reader.readCharacteristic.getDescriptors().get(0);
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							gatt.writeDescriptor(descriptor);
						} else if (ch.getUuid().toString().equals(CHAR_FFE1_ALT_UUID)) {
							reader.writeCharacteristic = ch;
							Log.e(logTag, "find available writeCharacteristic...");
						}
					}
					// This loop runs second, so an FFD1 characteristic here replaces any read
					// characteristic taken from FFE0.
					for (Object chObj : ffd0.getCharacteristics()) {
						BluetoothGattCharacteristic ch = (BluetoothGattCharacteristic) chObj;
						Log.d(logTag, "chars UUID:" + ch.getUuid().toString());
						if (ch.getUuid().toString().equals(CHAR_FFD1_UUID)) {
							reader.readCharacteristic = ch;
							Log.e(logTag, "find available readCharacteristic...");
							gatt.setCharacteristicNotification(reader.readCharacteristic, true);
							BluetoothGattDescriptor descriptor = reader.readCharacteristic.getDescriptors().get(0);
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							gatt.writeDescriptor(descriptor);
						} else if (ch.getUuid().toString().equals(CHAR_FFE1_ALT_UUID)) {
							reader.writeCharacteristic = ch;
							Log.e(logTag, "find available writeCharacteristic...");
						}
					}
				}

				if (reader.readCharacteristic == null || reader.writeCharacteristic == null) {
					Log.d(logTag, "do not find available readCharacteristic or writeCharacteristic");
				} else {
					reader.commandSender = new CommandSender(reader.gattHelper, reader.writeCharacteristic);
					new Thread(new ReceiveLoopTask(reader)).start();
					if (reader.scanning) {
						reader.setScanning(false);
					}
					return;
				}
			}
		}

		reader.setBusy(false);
	}

	public static void clearScanning(BleCardReader reader, boolean value) {
		reader.scanning = false;
	}

	/**
	 * Enabling posts ScanStartTask at once, schedules ScanStopTask for SWIPE_TERMINATOR ms later
	 * and starts the LE scan. Disabling stops the scan and calls onScanStopped on every listener.
	 * Either way bluetoothAdapter must already be set by init.
	 */
	private void setScanning(boolean enable) {
		if (enable) {
			handler.post(new ScanStartTask(this));
			handler.postDelayed(new ScanStopTask(this), SWIPE_TERMINATOR);
			scanning = true;
			bluetoothAdapter.startLeScan(leScanCallback);
		} else {
			scanning = false;
			bluetoothAdapter.stopLeScan(leScanCallback);
			for (Object listenerObj : listeners) {
				CardReaderListener listener = (CardReaderListener) listenerObj;
				listener.onScanStopped();
			}
		}
	}

	@Override
	public boolean isReady() {
		return this.isBusy();
	}
	
	/**
	 * 手动关闭连接，并标记为手动断开
	 */
	public void disconnectManually(){
		
		if (scanning) {
			setScanning(false);
		}
		
		this.manualDisconnect = true;
		
		if (gattHelper != null)
			gattHelper.disconnect();
	}


	/**
	 * Each step ignores its own exceptions, so both references always end up null; afterwards
	 * connectMac does nothing until init creates a new helper.
	 */
	public synchronized void release() {
		try {
			if (commandSender != null) {
				commandSender.stop();
			}
		} catch (Exception e) {
		}

		commandSender = null;
		try {
			if (gattHelper != null)
				gattHelper.close();
		} catch (Exception e) {
		}
		gattHelper = null;
	}


	public synchronized void connect(BluetoothDevice device) {
		connectMac(device.getAddress());
	}

	/**
	 * Stops any running scan without notifying listeners, keeps the address for reconnect, then
	 * connects through the helper if init created one.
	 */
	public synchronized void connectMac(String mac) {
		if (mac == null) {
			Log.e(logTag, "mac address is null...");
			return;
		}

		if (scanning) {
			bluetoothAdapter.stopLeScan(leScanCallback);
			scanning = false;
		}

		this.lastMac = mac;
		if (gattHelper != null)
			gattHelper.connect(mac);
	}

	@Override
	public void stop() {
		
		this.manualDisconnect = true;
		// 关闭所有的资源
		release();
	}

	/**
	 * Six-character frames that start and end with '23', and the heartbeat, go only to
	 * dispatchResponse and leave lastResponse unchanged, so getCmd keeps waiting. A frame ending
	 * in the PIN request code updates lastResponse and is dispatched as a response, not passed to
	 * onResult. Null and all other results go to onResult on every listener.
	 */
	@Override
	public void onResult(String result) {
		if (result != null && ((result.startsWith("23") && result.endsWith("23") && result.length() == 6)
				|| result.equals(HEARTBEAT_CODE))) {
			dispatchResponse(new ResponseFrame(result));
			return;
		}
		this.lastResponse = result;

		if (result != null && result.endsWith(PIN_REQUEST_CODE)) {
			dispatchResponse(new ResponseFrame(result));
			return;
		}

		for (Object listenerObj : listeners) {
			CardReaderListener listener = (CardReaderListener) listenerObj;
			listener.onResult(result);
		}
	}

	public String getLastCardData() {
		return lastCardData;
	}

	/**
	 * Falls back to the four characters after '=' in track 2; for example, track 2 '1234=5678901'
	 * gives '5678'. Returns null when neither source has a value.
	 */
	public String getExpiry() {
		if (!shortCode.equals("")) {
			return shortCode;
		}

		if (!track2.equals("") && track2 != null && track2.contains("=")) {
			int startIndex = track2.indexOf("=");
			return track2.substring(startIndex + 1, startIndex + 5);
		}

		return null;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getTrack1() {
		return track1;
	}

	public String getTrack2() {
		return track2;
	}

	public String getTrack3() {
		return track3;
	}

	/**
	 * Must run before scanning or connecting, because it sets bluetoothAdapter and gattHelper. It
	 * turns Bluetooth on without waiting for it, wires the three GATT callbacks, starts a scan
	 * when autoConnect is set, and loads hasLoaded from preferences.
	 */
	public InitStatus init() {
		if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			Log.d(logTag, "BLE is not supported...");
			return InitStatus.UNSUPPORTED;
		}

		BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			Log.d(logTag, "Bluetooth not supported...");
			return InitStatus.UNSUPPORTED;
		}

		if (!bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.enable();
		}

		gattHelper = new BleGattHelper(context);
		if (!gattHelper.initialize()) {
			Log.e(logTag, "Unable to initialize Bluetooth...");
			return InitStatus.INITFAIL;
		}

		gattHelper.setDisconnectListener(disconnectCallback);
		gattHelper.setCharacteristicListener(characteristicCallback);
		gattHelper.setConnectListener(connectCallback);

		if (autoConnect) {
			setScanning(true);
		}

		hasLoaded = preferences.getBoolean("hasLoad", false);
		return InitStatus.SUCCESS;
	}

	/**
	 * Unlike disconnectManually, this calls close rather than disconnect on the helper and leaves
	 * any scan running.
	 */
	public void disconnect() {
		this.manualDisconnect = true;
		if (gattHelper != null)
			gattHelper.close();
	}

	/**
	 * Does nothing until connectMac has stored an address.
	 */
	public synchronized void reconnect() {
		if (lastMac.equals("")) {
			return;
		}

		Log.d(logTag, "call reConnect");
		gattHelper.connect(lastMac);
	}

	@Override
	public boolean isSendEnabled() {
		return sendEnabled;
	}

	public boolean isAutoConnect() {
		return autoConnect;
	}

	@Override
	public boolean isBusy() {
		return busy;
	}

	@Override
	public void setSendEnabled(boolean sendEnabled) {
		this.sendEnabled = sendEnabled;
	}

	/**
	 * onResult uses this for control frames, so listeners get them through onResponse, not
	 * onResult.
	 */
	public void dispatchResponse(ResponseFrame response) {
		for (Object listenerObj : listeners) {
			CardReaderListener listener = (CardReaderListener) listenerObj;
			listener.onResponse(response);
		}
	}

	public void addListener(CardReaderListener listener) {
		listeners.add(listener);
	}

	public void removeListener(CardReaderListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void setTimeoutSeconds(int timeoutSeconds) {
		this.timeoutSeconds = timeoutSeconds;
	}

	public void startScan() {
		setScanning(true);
	}

	public void setAutoConnect(boolean autoConnect) {
		this.autoConnect = autoConnect;
	}

	@Override
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	/**
	 * Makes up to retryCount + 1 attempts. Each attempt returns null at once if not busy, waits 50
	 * ms, clears lastResponse, sends through writeFrame and polls every 20 ms for up to
	 * timeoutSeconds seconds. A null, FAIL, ERROR or INVALID answer starts another attempt, and
	 * after the last attempt whatever lastResponse holds, possibly one of those, is returned. With
	 * the defaults 1 and 3 there are two attempts of about 3.05 s at most.
	 */
	@Override
	public String getCmd(String cmd) {
		for (int i = 0; i < retryCount + 1; i++) {
			if (!isBusy()) {
				return null;
			}

			try { Thread.sleep(50); } catch (InterruptedException e) { }
			lastResponse = null;
			writeFrame(cmd);

			int elapsed = 0;
			while (true) {
				if (lastResponse != null || elapsed >= timeoutSeconds * 1000) {
					break;
				}
				try { Thread.sleep(20); } catch (InterruptedException e) { }
				elapsed += 20;
			}

			if (lastResponse == null
					|| lastResponse.equalsIgnoreCase(ReaderConstants.FAIL_RESPONSE)
					|| lastResponse.equalsIgnoreCase(ReaderConstants.ERROR_RESPONSE)
					|| lastResponse.equalsIgnoreCase(ReaderConstants.INVALID_RESPONSE)) {
				continue;
			}

			return lastResponse;
		}

		return lastResponse;
	}

	@Override
	public void writeFrame(String cmd) {
		if (!isBusy() || commandSender == null) {
			return;
		}

		String clean = cmd.replaceAll(" ", "");
		int checksum = 0;
		for (int i = 0; i < clean.length(); i += 2) {
			if (i == 0) {
				checksum = Integer.parseInt(clean.substring(i, i + 2), 16);
			} else {
				checksum ^= Integer.parseInt(clean.substring(i, i + 2), 16);
			}
		}

		String hexChecksum = Integer.toHexString(checksum);
		if (hexChecksum.length() != 1) {
			commandSender.send("02" + clean + hexChecksum);
		} else {
			commandSender.send("02" + clean + "0" + hexChecksum);
		}
	}

	@Override
	public int getRetryCount() {
		return retryCount;
	}

	@Override
	public int getTimeoutSeconds() {
		return timeoutSeconds;
	}


}

/*
 * Callbacks for card reader events: scan stop, device discovery, connection, reset, busy, card
 * status, control responses and raw results.
 */
package ble.gatt;

import card.CardStatus;

public abstract class CardReaderListener {
	public abstract void onScanStopped();
	public abstract void onDeviceFound(android.bluetooth.BluetoothDevice device, int rssi);
	public abstract void onConnected();
	public abstract void onReset();
	public abstract void onBusy();
	public abstract void onCardEvent(CardStatus status);
	public abstract void onResponse(ResponseFrame fr);
	public abstract void onResult(String data);

}

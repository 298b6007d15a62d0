// part C stand-in for the listener interface of the imagpay Bluetooth POS SDK (renamed
// app.bluetooth by the cleanup; not served by any registry). Members are those
// com.renletro.reader.BluetoothReaderManager implements.
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import card.CardStatus;
import card.KeyType;

public interface BluetoothListener {
    void onConnected();

    void onDisconnected();

    void onStart();

    void onStop();

    void onKeyEvent(KeyType keyType);

    void onCardEvent(CardStatus cardStatus);

    boolean onDeviceSelected(BluetoothDevice device);

    void onDataReceived(String data);
}

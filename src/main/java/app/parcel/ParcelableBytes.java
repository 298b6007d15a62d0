package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.util.d0_2;
import com.google.android.gms.internal.common.h_2;

import annotation.MaybeNull;
import annotation.ResultRecorder;
import api.PublicApi;

import java.util.ArrayList;

/**
 * Static helpers that turn SafeParcelable objects into Parcel bytes and back, one at a time or as
 * lists, through Intent, Bundle or String forms.
 */
@d0_2
@PublicApi
public final class ParcelableBytes {
  /**
   * Not instantiable; every member is static.
   */
  private ParcelableBytes() {}

  @ResultRecorder
  @PublicApi
  public static <T extends SafeParcelable> T fromBytes(@ResultRecorder byte[] bytes, @ResultRecorder Creator<T> creator) {
    u_2.l(creator);

    Parcel parcel = Parcel.obtain();
    // unmarshall leaves the read position at the end of the data, so it has to be reset to 0
    // before the creator can read anything.
    parcel.unmarshall(bytes, 0, bytes.length);
    parcel.setDataPosition(0);

    SafeParcelable parcelable = creator.createFromParcel(parcel);
    parcel.recycle();

    // Unchecked cast: the caller must pass the creator that matches the type the bytes were
    // written from.
    return (T) parcelable;
  }

  @MaybeNull
  @PublicApi
  public static <T extends SafeParcelable> T fromIntent(@ResultRecorder Intent intent,
      @ResultRecorder String name, @ResultRecorder Creator<T> creator) {
    // A missing extra gives null rather than an exception.
    byte[] byteArrayExtra = intent.getByteArrayExtra(name);
    if (byteArrayExtra == null) {
      return null;
    }

    return fromBytes(byteArrayExtra, creator);
  }

  @ResultRecorder
  @PublicApi
  public static <T extends SafeParcelable> T fromBase64(@ResultRecorder String base64,
      @ResultRecorder Creator<T> creator) {
    return fromBytes(
        com.google.android.gms.common.util.c_2.b(base64), creator);
  }

  @Deprecated
  @MaybeNull
  public static <T extends SafeParcelable> ArrayList<T> fromBundleSerializableList(
      @ResultRecorder Bundle bundle, @ResultRecorder String name, @ResultRecorder Creator<T> creator) {
    // Expects the layout putListInBundleSerializable writes: a list with one marshalled byte array
    // per item.
    ArrayList<byte[]> serializable = (ArrayList<byte[]>) bundle.getSerializable(name);
    if (serializable == null) {
      return null;
    }

    ArrayList<T> list = new ArrayList<>(serializable.size());
    int itemCount = serializable.size();
    // Each element is unmarshalled in its own Parcel, and order is kept. An empty stored list
    // gives an empty result.
    for (int i = 0; i < itemCount; i++) {
      list.add(fromBytes(serializable.get(i), creator));
    }

    return list;
  }

  @MaybeNull
  @PublicApi
  public static <T extends SafeParcelable> ArrayList<T> listFromBundle(@ResultRecorder Bundle bundle,
      @ResultRecorder String name, @ResultRecorder Creator<T> creator) {
    return listFromBytes(bundle.getByteArray(name), creator);
  }

  @MaybeNull
  public static <T extends SafeParcelable> ArrayList<T> listFromBytes(@MaybeNull byte[] bytes,
      @ResultRecorder Creator<T> creator) {
    // No stored bytes gives null, which callers can tell apart from an empty list.
    if (bytes == null) {
      return null;
    }

    int length = bytes.length;
    Parcel obtain = Parcel.obtain();
    obtain.unmarshall(bytes, 0, length);
    obtain.setDataPosition(0);
    try {
      ArrayList<T> mutableParcelableStubList = new ArrayList<>();
      // Reads the count-prefixed layout that writeTypedList produces in listToBytes. Single-item
      // bytes from toBytes do not match this format.
      obtain.readTypedList(mutableParcelableStubList, creator);
      return mutableParcelableStubList;
    } finally {
      // Recycled in finally so the pooled parcel goes back even if the creator throws.
      obtain.recycle();
    }
  }

  @Deprecated
  @MaybeNull
  @PublicApi
  public static <T extends SafeParcelable> ArrayList<T> listFromIntentSerializable(
      @ResultRecorder Intent intent, @ResultRecorder String name,
      @ResultRecorder Creator<T> creator) {
    ArrayList<byte[]> serializableExtra = (ArrayList<byte[]>) intent.getSerializableExtra(name);
    if (serializableExtra == null) {
      return null;
    }

    ArrayList<T> list = new ArrayList<>(serializableExtra.size());
    int itemCount = serializableExtra.size();
    for (int i = 0; i < itemCount; i++) {
      list.add(fromBytes(serializableExtra.get(i), creator));
    }

    return list;
  }

  @MaybeNull
  @PublicApi
  public static <T extends SafeParcelable> ArrayList<T> listFromIntent(@ResultRecorder Intent intent,
      @ResultRecorder String name, @ResultRecorder Creator<T> creator) {
    return listFromBytes(intent.getByteArrayExtra(name), creator);
  }

  @Deprecated
  public static <T extends SafeParcelable> void putListInBundleSerializable(
      @ResultRecorder Iterable<T> iterable, @ResultRecorder Bundle bundle, @ResultRecorder String name) {
    ArrayList<byte[]> list = new ArrayList<>();
    for (T item : iterable) {
      list.add(ParcelableBytes.toBytes(item));
    }

    // Read back only by fromBundleSerializableList, not by listFromBundle.
    bundle.putSerializable(name, list);
  }

  public static <T extends SafeParcelable> void putListInBundle(@ResultRecorder Iterable<T> iterable,
      @ResultRecorder Bundle bundle, @ResultRecorder String name) {
    // Stored as one byte array and read back with listFromBundle.
    bundle.putByteArray(name, listToBytes(iterable));
  }

  @Deprecated
  @PublicApi
  public static <T extends SafeParcelable> void putListInIntentSerializable(
      @ResultRecorder Iterable<T> iterable, @ResultRecorder Intent intent, @ResultRecorder String name) {
    ArrayList<byte[]> list = new ArrayList<>();
    for (T item : iterable) {
      list.add(ParcelableBytes.toBytes(item));
    }

    intent.putExtra(name, list);
  }

  @PublicApi
  public static <T extends SafeParcelable> void putListInIntent(@ResultRecorder Iterable<T> iterable,
      @ResultRecorder Intent intent, @ResultRecorder String name) {
    // Stored as one byte array and read back with listFromIntent.
    intent.putExtra(name, listToBytes(iterable));
  }

  @ResultRecorder
  @PublicApi
  public static <T extends SafeParcelable> byte[] toBytes(@ResultRecorder T item) {
    Parcel obtain = Parcel.obtain();
    // No write flags are passed.
    item.writeToParcel(obtain, 0);
    byte[] marshall = obtain.marshall();
    obtain.recycle();

    return marshall;
  }

  @PublicApi
  public static <T extends SafeParcelable> void putInIntent(@ResultRecorder T item,
      @ResultRecorder Intent intent, @ResultRecorder String name) {
    intent.putExtra(name, toBytes(item));
  }

  @ResultRecorder
  @PublicApi
  public static <T extends SafeParcelable> String toBase64(@ResultRecorder T item) {
    return com.google.android.gms.common.util.c_2.e(toBytes(item));
  }

  private static byte[] listToBytes(Iterable iterable) {
    Parcel obtain = Parcel.obtain();
    try {
      obtain.writeTypedList(h_2.m(iterable));
      return obtain.marshall();
    } finally {
      obtain.recycle();
    }
  }
}

/*
 * Converts SafeParcelable objects to and from byte arrays through an Android Parcel, and wraps
 * that conversion for Intent extras, Bundle entries and URL-safe Base64 strings. Lists use one of
 * two formats: a single byte array holding a typed list (listToBytes and listFromBytes), or a
 * deprecated serializable ArrayList with one byte array per item. A reader must use the same
 * format as the writer, because the two byte layouts do not match.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.common.zzu;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayList;

@VisibleForTesting
@KeepForSdk
public final class ParcelableBytes {
  /**
   * The private constructor means the class only offers static helpers.
   */
  private ParcelableBytes() {}

  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> T fromBytes(@NonNull byte[] bytes, @NonNull Creator<T> creator) {
    Preconditions.checkNotNull(creator);

    // unmarshall leaves the read position at the end of the data. Rewinding to 0 lets
    // createFromParcel read from the first byte; without it, the creator would read past the data.
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    parcel.setDataPosition(0);

    SafeParcelable parcelable = creator.createFromParcel(parcel);
    parcel.recycle();

    // The cast is unchecked; the creator decides the actual runtime type.
    return (T) parcelable;
  }

  @Nullable
  @KeepForSdk
  public static <T extends SafeParcelable> T fromIntent(@NonNull Intent intent,
      @NonNull String name, @NonNull Creator<T> creator) {
    byte[] byteArrayExtra = intent.getByteArrayExtra(name);
    // Returns null when the extra is absent, instead of decoding an empty array.
    if (byteArrayExtra == null) {
      return null;
    }

    return fromBytes(byteArrayExtra, creator);
  }

  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> T fromBase64(@NonNull String base64,
      @NonNull Creator<T> creator) {
    // Expects the URL-safe alphabet that toBase64 produces.
    return fromBytes(
        com.google.android.gms.common.util.Base64Utils.decodeUrlSafe(base64), creator);
  }

  @Deprecated
  @Nullable
  public static <T extends SafeParcelable> ArrayList<T> fromBundleSerializableList(
      @NonNull Bundle bundle, @NonNull String name, @NonNull Creator<T> creator) {
    // Reads the deprecated format, where each item was marshalled into its own byte array by
    // putListInBundleSerializable.
    ArrayList<byte[]> serializable = (ArrayList<byte[]>) bundle.getSerializable(name);
    if (serializable == null) {
      return null;
    }

    // The list is sized ahead from the count, and each element is decoded separately with
    // fromBytes.
    ArrayList<T> list = new ArrayList<>(serializable.size());
    int itemCount = serializable.size();
    for (int i = 0; i < itemCount; i++) {
      list.add(fromBytes(serializable.get(i), creator));
    }

    return list;
  }

  @Nullable
  @KeepForSdk
  public static <T extends SafeParcelable> ArrayList<T> listFromBundle(@NonNull Bundle bundle,
      @NonNull String name, @NonNull Creator<T> creator) {
    // A missing key yields a null array, which listFromBytes turns into a null result.
    return listFromBytes(bundle.getByteArray(name), creator);
  }

  @Nullable
  public static <T extends SafeParcelable> ArrayList<T> listFromBytes(@Nullable byte[] bytes,
      @NonNull Creator<T> creator) {
    if (bytes == null) {
      return null;
    }

    int length = bytes.length;
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, length);
    parcel.setDataPosition(0);
    // The finally block returns the parcel to the pool even when the creator throws partway
    // through the list.
    try {
      ArrayList<T> list = new ArrayList<>();
      // Reads the element count and the items in the layout that writeTypedList produces in
      // listToBytes.
      parcel.readTypedList(list, creator);
      return list;
    } finally {
      parcel.recycle();
    }
  }

  @Deprecated
  @Nullable
  @KeepForSdk
  public static <T extends SafeParcelable> ArrayList<T> listFromIntentSerializable(
      @NonNull Intent intent, @NonNull String name,
      @NonNull Creator<T> creator) {
    // This is the Intent counterpart of fromBundleSerializableList and reads the same per-item
    // byte-array format.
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

  @Nullable
  @KeepForSdk
  public static <T extends SafeParcelable> ArrayList<T> listFromIntent(@NonNull Intent intent,
      @NonNull String name, @NonNull Creator<T> creator) {
    // Pairs with putListInIntent, which stores the single typed-list byte array that this method
    // decodes.
    return listFromBytes(intent.getByteArrayExtra(name), creator);
  }

  @Deprecated
  public static <T extends SafeParcelable> void putListInBundleSerializable(
      @NonNull Iterable<T> iterable, @NonNull Bundle bundle, @NonNull String name) {
    // Each item becomes a separate marshalled array, so readers must decode them one by one with
    // fromBytes.
    ArrayList<byte[]> list = new ArrayList<>();
    for (T item : iterable) {
      list.add(ParcelableBytes.toBytes(item));
    }

    bundle.putSerializable(name, list);
  }

  public static <T extends SafeParcelable> void putListInBundle(@NonNull Iterable<T> iterable,
      @NonNull Bundle bundle, @NonNull String name) {
    // Writes the whole list as one byte array, which listFromBundle reads back.
    bundle.putByteArray(name, listToBytes(iterable));
  }

  @Deprecated
  @KeepForSdk
  public static <T extends SafeParcelable> void putListInIntentSerializable(
      @NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String name) {
    ArrayList<byte[]> list = new ArrayList<>();
    for (T item : iterable) {
      list.add(ParcelableBytes.toBytes(item));
    }

    // Stored as a serializable ArrayList extra, matching listFromIntentSerializable.
    intent.putExtra(name, list);
  }

  @KeepForSdk
  public static <T extends SafeParcelable> void putListInIntent(@NonNull Iterable<T> iterable,
      @NonNull Intent intent, @NonNull String name) {
    intent.putExtra(name, listToBytes(iterable));
  }

  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> byte[] toBytes(@NonNull T item) {
    Parcel parcel = Parcel.obtain();
    // A flags value of 0 writes the object without any write-return hints; marshall then copies
    // the parcel contents out before the parcel is recycled.
    item.writeToParcel(parcel, 0);
    byte[] bytes = parcel.marshall();
    parcel.recycle();

    return bytes;
  }

  @KeepForSdk
  public static <T extends SafeParcelable> void putInIntent(@NonNull T item,
      @NonNull Intent intent, @NonNull String name) {
    // Read back with fromIntent under the same name.
    intent.putExtra(name, toBytes(item));
  }

  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> String toBase64(@NonNull T item) {
    // Uses the URL-safe Base64 alphabet, so fromBase64 must be used to decode the string.
    return com.google.android.gms.common.util.Base64Utils.encodeUrlSafe(toBytes(item));
  }

  /**
   * Writes every item into one parcel as a typed list and marshals it; the finally block recycles
   * the parcel even if writing fails.
   */
  private static byte[] listToBytes(Iterable iterable) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeTypedList(zzu.zzl(iterable));
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }
}

/*
 * Defines a read-only view of one decoded barcode: its format and value type as ints, its position
 * in the image as a bounding box and corner points, its value as raw text, display text and raw
 * bytes, and optional structured payloads such as phone, Wi-Fi, contact or calendar data.
 */
package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import com.google.android.gms.common.annotation.KeepForSdk;
import scan.BarcodeData;

@KeepForSdk
public interface BarcodeResult {
  /**
   * Format and value type are plain ints with no null case; every other getter here is marked
   * nullable, so callers must check each result before using it.
   */
  @KeepForSdk
  int getFormat();

  @Nullable
  @KeepForSdk
  Rect getBoundingBox();

  @Nullable
  @KeepForSdk
  String getRawValue();

  @Nullable
  @KeepForSdk
  String getDisplayValue();

  @KeepForSdk
  int getValueType();

  @Nullable
  @KeepForSdk
  BarcodeData.Phone getPhone();

  @Nullable
  @KeepForSdk
  BarcodeData.Sms getSms();

  @Nullable
  @KeepForSdk
  BarcodeData.Wifi getWifi();

  @Nullable
  @KeepForSdk
  BarcodeData.Url getUrl();

  @Nullable
  @KeepForSdk
  BarcodeData.Email getEmail();

  @Nullable
  @KeepForSdk
  BarcodeData.GeoPoint getGeoPoint();

  @Nullable
  @KeepForSdk
  BarcodeData.DriverLicense getDriverLicense();

  @Nullable
  @KeepForSdk
  BarcodeData.CalendarEvent getCalendarEvent();

  @Nullable
  @KeepForSdk
  BarcodeData.ContactInfo getContactInfo();

  @Nullable
  @KeepForSdk
  byte[] getRawBytes();

  @Nullable
  @KeepForSdk
  Point[] getCornerPoints();
}

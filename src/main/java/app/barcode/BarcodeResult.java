package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import annotation.MaybeNull;
import api.PublicApi;
import scan.BarcodeData;

/**
 * Read-only view of one decoded barcode. Getters marked MaybeNull can return null, so callers must
 * check them. Format and value type are plain ints.
 */
@PublicApi
public interface BarcodeResult {
  @PublicApi
  int getFormat();

  @MaybeNull
  @PublicApi
  Rect getBoundingBox();

  @MaybeNull
  @PublicApi
  String getRawValue();

  @MaybeNull
  @PublicApi
  String getDisplayValue();

  @PublicApi
  int getValueType();

  @MaybeNull
  @PublicApi
  BarcodeData.Phone getPhone();

  @MaybeNull
  @PublicApi
  BarcodeData.Sms getSms();

  @MaybeNull
  @PublicApi
  BarcodeData.Wifi getWifi();

  @MaybeNull
  @PublicApi
  BarcodeData.Url getUrl();

  @MaybeNull
  @PublicApi
  BarcodeData.Email getEmail();

  @MaybeNull
  @PublicApi
  BarcodeData.GeoPoint getGeoPoint();

  @MaybeNull
  @PublicApi
  BarcodeData.DriverLicense getDriverLicense();

  @MaybeNull
  @PublicApi
  BarcodeData.CalendarEvent getCalendarEvent();

  @MaybeNull
  @PublicApi
  BarcodeData.ContactInfo getContactInfo();

  /**
   * Can be null even when the other values are present.
   */
  @MaybeNull
  @PublicApi
  byte[] getRawBytes();

  @MaybeNull
  @PublicApi
  Point[] getCornerPoints();
}

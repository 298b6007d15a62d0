package scan;

/**
 * The structured contents a decoded barcode may carry, one type per kind of value
 * (app.barcode.BarcodeResult hands them out).
 */
public final class BarcodeData {

    private BarcodeData() {
    }

    public static final class Phone {
    }

    public static final class Sms {
    }

    public static final class Wifi {
    }

    public static final class Url {
    }

    public static final class Email {
    }

    public static final class GeoPoint {
    }

    public static final class DriverLicense {
    }

    public static final class CalendarEvent {
    }

    public static final class ContactInfo {
    }
}

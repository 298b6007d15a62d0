package device;

/**
 * Declares a receipt printer with open, close and cancel, status, paper and temperature queries,
 * and speed and density settings. Three calls return IdCardInfo: the current receipt, the last
 * receipt, and printReceipt from a CardSession. adjustSpeed and setDensity declare no exception.
 */
public interface ReceiptPrinter {

    int getPrintStatus()
            throws Exception;

    void close()
            throws Exception;

    device.IdCardInfo getCurrentReceipt()
            throws Exception;

    void open()
            throws Exception;

    int getTemperature()
            throws Exception;

    int adjustSpeed(int speed);

    void setDensity(int density);

    int getPaperState()
            throws Exception;

    void cancel()
            throws Exception;

    int getStatusCode()
            throws Exception;

    device.IdCardInfo getLastReceipt()
            throws Exception;

    device.IdCardInfo printReceipt(com.dralero.mid.bean.CardSession session)
            throws Exception;
}

package transaction;

/**
 * Outcome of an EMV transaction started through EmvManager.startTransaction.
 * (No module supports that call yet; see BlockingEmvTransfer.)
 */
public class TransactionResult {
}

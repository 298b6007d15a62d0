/*
 * Unchecked exception with a fixed message telling callers to create a new drawing data set first.
 */
package chart;

public class MissingDrawingSetException extends RuntimeException {
    private static final long SERIAL_VERSION_UID = 1L;
    private static final long serialVersionUID = SERIAL_VERSION_UID;
	public MissingDrawingSetException() {
		super("Have to create a new drawing set first. Call ChartData's createNewDrawingDataSet() method");
	}

}

package app.protocol;

import codec.TypeCodecBase;
import filecommand.FileReadStatus;

/**
 * Each row is two ASCII digit characters, in step with maxLength = 2 on the result field.
 */
public class FileResponseTable extends TypeCodecBase {

	public FileResponseTable() {
		super(FileReadStatus.class, new byte[][] {
				{ '0', '0' },
				{ '0', '2' },
				{ '0', '5' },
				{ '0', '6' },
				{ '0', '7' }
				});
	}
}

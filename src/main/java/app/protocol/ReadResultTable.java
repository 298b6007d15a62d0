package app.protocol;

import codec.TypeCodecBase;
import filecommand.WriteStatus;

/**
 * Each row is two ASCII digit characters, in step with maxLength = 2 on the result field.
 */
public class ReadResultTable extends TypeCodecBase {

	public ReadResultTable() {
		super(WriteStatus.class, new byte[][] {
				{ '0', '0' },
				{ '0', '2' },
				{ '0', '3' },
				{ '0', '4' },
				{ '0', '5' }
				});
	}
}

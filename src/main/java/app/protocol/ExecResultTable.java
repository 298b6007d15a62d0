package app.protocol;

import codec.TypeCodecBase;
import filecommand.CommandResultCode;

/**
 * Rows are single bytes 0, 1 and 2, in step with the maxLength = 1 and minLength = 1 on the fields that use this
 * table.
 */
public class ExecResultTable extends TypeCodecBase {

	public ExecResultTable() {
		super(CommandResultCode.class, new byte[][] {
				{ 0 },
				{ 1 },
				{ 2 }
				});
	}
}

package app.protocol;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;

import filecommand.CommandResultCode;

/**
 * Same single field and table as ExecResultOne; RecordWithContent names this class as its pair.
 */
@m_2
public class ExecResultTwo extends d_2 {
    @k_2(a = "执行结果", b = 0, d = 1, e = 1, h = ExecResultTable.class)
    private CommandResultCode result;

    public CommandResultCode getResult() {
        return result;
    }
}

package app.protocol;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;

import filecommand.WriteStatus;

/**
 * Paired with FileWriteRequest; its status is a WriteStatus decoded through ReadResultTable.
 */
@m_2
public class ReadResultResponse extends d_2 {
    @k_2(a = "执行结果", b = 0, d = 2, e = 2, h = ReadResultTable.class)
    private WriteStatus result;

    public WriteStatus getResult() {
        return result;
    }
}

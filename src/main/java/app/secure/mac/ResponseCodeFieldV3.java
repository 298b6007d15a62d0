package app.secure.mac;

import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import printer.PrintResult;

@m_2
public class ResponseCodeFieldV3 extends com.newland.mtypex.c.d_2 {
    /**
     * Shares DataFieldSpec with ResponseCodeField rather than having its own table.
     */
    @k_2(a = "应答码", b = 0, d = 2, e = 2, h = DataFieldSpec.class)
    private PrintResult responseCode;

    public PrintResult getResponseCode() {
        return responseCode;
    }
}

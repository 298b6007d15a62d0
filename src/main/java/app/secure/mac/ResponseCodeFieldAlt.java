package app.secure.mac;

import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import printer.PrintResult;

@m_2
public class ResponseCodeFieldAlt extends com.newland.mtypex.c.d_2 {
    /**
     * Uses DataFieldSpecAlt, whose table matches DataFieldSpec entry for entry.
     */
    @k_2(a = "应答码", b = 0, d = 2, e = 2, h = DataFieldSpecAlt.class)
    private PrintResult responseCode;

    public PrintResult getResponseCode() {
        return responseCode;
    }
}

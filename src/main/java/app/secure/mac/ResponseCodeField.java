package app.secure.mac;

import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import printer.PrintResult;

/**
 * Nothing in this class assigns responseCode, so it stays null unless it is set from outside.
 */
@m_2
public class ResponseCodeField extends com.newland.mtypex.c.d_2 {
    @k_2(a = "应答码", b = 0, d = 2, e = 2, h = DataFieldSpec.class)
    private PrintResult responseCode;

    public PrintResult getResponseCode() {
        return responseCode;
    }
}

package app.protocol2;

import com.newland.mtypex.c.c_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import serializer.FixedLengthIntegerSerializer;

/**
 * Function key response.
 */
@m_2
public class FunctionKeyResponse extends c_2 {

    @k_2(a = "\u8fd4\u56de\u7684\u529f\u80fd\u952e", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int functionKey;

    public int getFunctionKey() {
        return functionKey;
    }
}

package device.light;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.m_2;

/**
 * Empty marker type that FlashLightConfig names in its class annotation.
 */
@m_2
public class FlashLightTag extends d_2 {
}

package device.light;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.m_2;

/**
 * Empty marker type that IndicatorLightConfig names in its class annotation.
 */
@m_2
public class IndicatorLightTag extends d_2 {
}

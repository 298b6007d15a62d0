package app.protocol;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.m_2;

/**
 * Has no fields to fill; SearchFieldRecord names it as its pair.
 */
@m_2
public class ExecResultEmpty extends d_2 {
}

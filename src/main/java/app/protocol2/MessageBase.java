package app.protocol2;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.m_2;

/**
 * Empty response message.
 */
@m_2
public class MessageBase extends d_2 {

    // No fields in base message
}

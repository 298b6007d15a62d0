/*
 * Callback type that receives a single text message.
 */
package com.renletro.reader.pos;

public interface MessageListener {

    void onMessage(String msg);

}

package com.newland.mtypex.dispatch;

/**
 * The open channel of an executor; broken once a send failed on it.
 */
class Connection {

    final CardRunner owner;
    final MessageChannel channel;
    volatile boolean broken;
    volatile Exception lastError;

    Connection(CardRunner owner, MessageChannel channel) {
        this.owner = owner;
        this.channel = channel;
    }
}

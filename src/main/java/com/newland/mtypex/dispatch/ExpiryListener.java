package com.newland.mtypex.dispatch;

/**
 * Told when a request's time is up.
 */
interface ExpiryListener {
    void onExpired();
}

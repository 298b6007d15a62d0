/*
 * Single-method callback that receives a SendRequest.
 */
package com.newland.mtypex.dispatch;

interface ResultCallback {
   void onResult(SendRequest request);
}

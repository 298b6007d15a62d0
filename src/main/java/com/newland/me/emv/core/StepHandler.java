/*
 * Decides how the state machine continues after a step's kernel call.
 */
package com.newland.me.emv.core;

interface StepHandler {
    void handle();
}

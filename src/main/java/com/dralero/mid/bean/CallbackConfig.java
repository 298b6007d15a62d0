package com.dralero.mid.bean;

/**
 * What CardTerminal.apply applies.
 */
public class CallbackConfig {
}

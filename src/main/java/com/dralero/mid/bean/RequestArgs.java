package com.dralero.mid.bean;

/**
 * What CardTerminal.buildRequest builds a request from.
 */
public class RequestArgs {
}

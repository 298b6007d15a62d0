package com.dralero.mid.bean;

/**
 * What CardTerminal.build builds its bytes from.
 */
public class BuildParams {
}

package com.pos.sdk.emvcore;

/**
 * Parameter set exchanged through PosEmvCore.getTmecParam and setTmecParam; nothing reads its
 * content.
 */
public class PosEmvTmecParam {
}

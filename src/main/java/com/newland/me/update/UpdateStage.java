/*
 * Stage of a file transfer; the file requests map START, UPDATING and END to status bytes 1, 2 and
 * 3.
 */
package com.newland.me.update;

public enum UpdateStage {
    /**
     * start
     */
    START,
    /**
     * updating
     */
    UPDATING,
    /**
     * end
     */
    END
}

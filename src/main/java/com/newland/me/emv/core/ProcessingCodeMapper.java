/*
 * Maps a caller-facing processing code to the value the request carries, using one switch
 * statement.
 */
package com.newland.me.emv.core;

public class ProcessingCodeMapper {
    /**
     * Codes 0, 2 to 8, 32, 34 to 36, 48, 50 and 51 all give 1. Codes 96, 98 and 99 give 0x21, 0x22
     * and 0x23, and 9 gives 0. Any other code, such as 1 or 97, throws IllegalArgumentException,
     * so the boxed result is never null.
     */
    public static Integer mapProcessingCode(int processingCodeFront) {
        int processingCodeNow;
        switch (processingCodeFront) {
            case 0:
                processingCodeNow = 1;
                break;
            case 32:
                processingCodeNow = 1;
                break;
            case 48:
                processingCodeNow = 1;
                break;
            case 96: {
                processingCodeNow = 0x21;
            }
            break;
            case 98:
                processingCodeNow = 0x22;
                break;
            case 99:
                processingCodeNow = 0x23;
                break;
            case 34:
            case 35:
            case 36:
            case 50:
            case 51:
                processingCodeNow = 1;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                processingCodeNow = 1;
                break;
            case 9:
                processingCodeNow = 0;
                break;
            default:
                throw new IllegalArgumentException("not support this processingCode!");
        }
        return processingCodeNow;
    }
}

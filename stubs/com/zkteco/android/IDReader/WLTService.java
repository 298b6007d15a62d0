// part C stand-in for the ZKTeco ID-reader SDK class com.zkteco.android.IDReader.WLTService
// (not served by any registry): only the decoded ID photo size that photo/WltImageDecoder reads.
package com.zkteco.android.IDReader;

public class WLTService {
    /** Width of a decoded ID-card photo in pixels. */
    public static final int a = 102;
    /** Height of a decoded ID-card photo in pixels. */
    public static final int b = 126;
}

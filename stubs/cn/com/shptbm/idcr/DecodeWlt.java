// part C stand-in for the native WLT photo decoder cn.com.shptbm.idcr.DecodeWlt (a vendor .so,
// not served): the WLT format is the vendor's, so this stand-in only reports that it cannot decode.
package cn.com.shptbm.idcr;

import java.io.FileNotFoundException;

public class DecodeWlt {
    /** Decodes the WLT file into a bitmap file; returns 1 on success. Here: the input must exist, and -1 (not decoded) is returned. */
    public int Wlt2Bmp(String wltPath, String bmpPath) throws FileNotFoundException {
        if (!new java.io.File(wltPath).isFile()) {
            throw new FileNotFoundException(wltPath);
        }
        return -1;
    }
}

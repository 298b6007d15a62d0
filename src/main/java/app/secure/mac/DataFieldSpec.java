/*
 * Configures a TypeCodecBase that converts PrintResult values using a fixed table of eleven
 * two-byte codes; ResponseCodeField and ResponseCodeFieldV3 use it for their response code.
 */
package app.secure.mac;

import codec.TypeCodecBase;
import printer.PrintResult;

public class DataFieldSpec extends TypeCodecBase {

    public DataFieldSpec() {
        super(PrintResult.class, new byte[][]{
                {0x30, 0x30},//00
                {0x30, 0x31},//01
                {0x30, 0x32},//02
                {0x30, 0x34},//04
                {0x30, 0x38},//08
                {0x34, 0x30},//40
                {0x38, 0x30},//80
                {0x34, 0x31},//41
                {0x34, 0x32},//42
                {0x34, 0x33},//43
                {0x33, 0x35},//35
        });
    }
}

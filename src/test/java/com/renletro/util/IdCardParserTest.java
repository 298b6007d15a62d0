package com.renletro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

public class IdCardParserTest {

    /** A 256-byte text block with the given fields (offset in bytes, text) written in UCS-2. */
    static byte[] block(Object... offsetsAndTexts) {
        byte[] text = new String(new char[128]).replace('\0', ' ').getBytes(StandardCharsets.UTF_16LE);
        for (int i = 0; i < offsetsAndTexts.length; i += 2) {
            byte[] field = ((String) offsetsAndTexts[i + 1]).getBytes(StandardCharsets.UTF_16LE);
            System.arraycopy(field, 0, text, (Integer) offsetsAndTexts[i], field.length);
        }
        return text;
    }

    @Test
    public void residentCardFields() {
        byte[] text = block(0, "张三", 30, "1", 32, "01", 36, "19900105", 52, "北京市东城区",
                122, "110101199001051234", 158, "北京市公安局", 188, "20100101", 204, "20300101");
        assertEquals("", IdCardParser.readCardKind(text, 248, 2));
        Map<String, String> m = IdCardParser.parse(text, null);
        assertEquals("张三", m.get("ID_NAME"));
        assertEquals("男", m.get("ID_GENDER_NAME"));
        assertEquals("汉", m.get("ID_NATION_NAME"));
        assertEquals("110101199001051234", m.get("ID_NUMBER"));
        assertEquals("20300101", m.get("ID_VALID_TO"));
    }

    @Test
    public void permitKindsUseTheirOwnLayouts() {
        byte[] foreign = block(0, "SMITH JOHN", 120, "2", 122, "USA110090010101", 152, "USA",
                158, "史密斯", 220, "19800101", 248, "I");
        assertEquals("I", IdCardParser.readCardKind(foreign, 248, 2));
        Map<String, String> i = IdCardParser.parseTypeI(foreign, null);
        assertEquals("SMITH JOHN", i.get("ID_NAME"));
        assertEquals("史密斯", i.get("ID_CHINESE_NAME"));
        assertEquals("女", i.get("ID_GENDER_NAME"));
        assertEquals("19800101", i.get("ID_BIRTHDAY"));

        byte[] resident = block(0, "陈大文", 30, "1", 220, "H01234567", 238, "01", 248, "J");
        Map<String, String> j = IdCardParser.parseTypeJ(resident, null);
        assertEquals("H01234567", j.get("ID_ACESSNUM"));
        assertEquals("01", j.get("ID_SIGNNUM"));
    }

    @Test
    public void unknownCodesAndShortBlocks() {
        assertEquals("", IdCardParser.nationName("99"));
        assertEquals("", IdCardParser.nationName("x"));
        try {
            IdCardParser.parse(new byte[100], null);
            fail();
        } catch (IllegalArgumentException expected) {
            // a text block is always 256 bytes
        }
    }
}

/*
 * Declares a tag-keyed collection of TLV entries. It offers typed string, int and byte access per
 * tag, child TlvValue items, enumeration, removal, and setters for raw data and length.
 */
package tlv;

import java.util.Enumeration;

public interface TlvContainer {

    boolean hasTag(int tag);

    String getString(int tag);

    void setString(int tag, String value);

    int getInt(int tag);

    void setBytes(int tag, byte[] value);

    byte[] getBytesByTag(int tag);

    public byte[] getEntries();

    void addTlv(TlvValue tlv) ;

    TlvValue getChild() ;

    void skip(int length) ;
    TlvValue getTlv(int type) ;

    Enumeration enumerate() ;

    void setData(byte[] data) ;
    void writeBytes(byte[] buf, int offset, int type) ;

    void setLength(int len) ;

    void remove(int tag) ;

}

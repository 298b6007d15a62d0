package carddata;

/**
 * The signed record of a read card that is reported to the business system. ResultRecorder
 * turns it into the parameter map that is signed (foreign permanent residence permits, cardType
 * "I", use the left-hand group, other cards the right-hand one).
 */
public class CardRecord {
    public String appKey;
    public String appToken;
    public String cardType;
    // foreign permanent residence permit
    public String chineseName;
    public String englishName;
    public String nationality;
    public String authorityCode;
    public String idCardVersion;
    public String reservedTerm;
    public String birth;
    public String foreignCardNo;
    public String issuanceDate;
    public String expiryDate;
    public String foreignDn;
    // resident ID card and residence permit
    public String name;
    public String address;
    public String issuedAt;
    public String born;
    public String cardNo;
    public String sex;
    public String nation;
    public String effectedDate;
    public String expiredDate;
    public String dn;
    public String passNumber;
    public String issueCount;
    public String permitKind;
    public String displayName;
    // signature of the fields, photo as data URI and its signature
    public String sign;
    public String photoData;
    public String photoSign;
}

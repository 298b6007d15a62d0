/*
 * Holds the fields read from an identity card as a plain mutable bean with a getter and setter for
 * each: name, gender, birth date, ethnicity, address, ID number, issuing authority, validity start
 * and end, latest address, photo and raw bytes. toString prints the ten text fields, one labelled
 * line each, and leaves out the photo and raw bytes.
 */
package device;

import android.graphics.Bitmap;

public class IdCardInfo {

    /**
     * The trailing comments give each field's meaning. Every field stays null until its setter
     * runs.
     */
    private String name;           //姓名
    private String gender;         //性别
    private String birthDate;      //出生年月
    private String ethnicity;      //名族
    private String address;        //住址
    private String idNumber;       //证件号
    private String issuingAuthority; //签发机关
    private String validFrom;        //有效期 开始时间
    private String validTo;          //有效期 截至时间
    private String latestAddress;    //最新地址
    private Bitmap photo;            //照片
    private byte[] rawData;          //原始数据

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getName() {
        return name;
    }

    public String getLatestAddress() {
        return latestAddress;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    /**
     * Returns the same array the setter stored, not a copy, so changes a caller makes to it show
     * up in this object.
     */
    public byte[] getRawData() {
        return rawData;
    }

    public String getGender() {
        return gender;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatestAddress(String latestAddress) {
        this.latestAddress = latestAddress;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as the word null. For example, an object with
        // only name set to X yields a first line of 姓名:X, and every other line ends in :null.
        return "姓名:" + name +
                "\n性别:" + gender +
                "\n出身年月:" + birthDate +
                "\n名族:" + ethnicity +
                "\n住址:" + address +
                "\n身份证号:" + idNumber +
                "\n签发机关:" + issuingAuthority +
                "\n有效期开始:" + validFrom +
                "\n有效期截止:" + validTo +
                "\n最新住址:" + latestAddress;
    }

    /**
     * Stores the given array reference without copying it.
     */
    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }
}

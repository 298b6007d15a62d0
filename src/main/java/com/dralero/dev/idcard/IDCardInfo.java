package com.dralero.dev.idcard;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Data holder of id card info.
 */
public class IDCardInfo implements Parcelable {

	/**
	 * Text fields start as empty strings, so a new object never returns null from these getters.
	 * After unparceling they hold whatever the sender wrote, which may be null.
	 */
	private String name = "";
	private String sex = "";
	private String ethnicity = "";
	private String birth = "";
	private String address = "";
	private String idNumber = "";
	private String createOrg = "";
	private String validateBegin = "";
	private String validateEnd = "";
	private String newAddress = "";
	private byte[] pictureBytes = null;
	private Bitmap picture = null;

	public IDCardInfo() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
	 * every later field.
	 */
	protected IDCardInfo(Parcel in) {
		name = in.readString();
		sex = in.readString();
		ethnicity = in.readString();
		birth = in.readString();
		address = in.readString();
		idNumber = in.readString();
		createOrg = in.readString();
		validateBegin = in.readString();
		validateEnd = in.readString();
		newAddress = in.readString();
		pictureBytes = in.createByteArray();
		// The photo is read back as a nested Parcelable, so a null bitmap written by the sender
		// comes back as null.
		picture = in.readParcelable(Bitmap.class.getClassLoader());
	}

	public void setEthnicity(String ethnicity) {
		this.ethnicity = ethnicity;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewAddress(String newAddress) {
		this.newAddress = newAddress;
	}

	public void setPicture(Bitmap picture) {
		this.picture = picture;
	}

	public void setPictureBytes(byte[] pictureBytes) {
		this.pictureBytes = pictureBytes;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setValidateBegin(String validateBegin) {
		this.validateBegin = validateBegin;
	}

	public void setValidateEnd(String validateEnd) {
		this.validateEnd = validateEnd;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 
	 * @return The address registered in the id card.
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 
	 * @return The birth date registered in the id card.
	 */
	public String getBirth() {
		return birth;
	}

	/**
	 * 
	 * @return Certificate organization which issues the id card.
	 */
	public String getCreateOrg() {
		return createOrg;
	}

	/**
	 * 
	 * @return The id card number.
	 */
	public String getIdNumber() {
		return idNumber;
	}

	/**
	 * 
	 * @return The person's ethnicity (民族).
	 */
	public String getEthnicity() {
		return ethnicity;
	}

	/**
	 * 
	 * @return The owner's name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return The newest address.
	 */
	public String getNewAddress() {
		return newAddress;
	}

	/**
	 * 
	 * @return The decoded photograph. Use pictureBytes instead to get the raw
	 *         bytes.
	 * @see #getPictureBytes()
	 */
	public Bitmap getPicture() {
		return picture;
	}

	/**
	 * 
	 * @return The raw bytes of the photograph. Use picture instead to get
	 *         the decoded image.
	 * @see #getPicture()
	 */
	public byte[] getPictureBytes() {
		return pictureBytes;
	}

	/**
	 * 
	 * @return The sex of the owner.
	 */
	public String getSex() {
		return sex;
	}

	@Override
	public String toString() {
		// Prints every personal field and every byte of the photo, so the result can be very long.
		return "IDCardInfo{" + "name='" + name + '\'' + ", sex='" + sex + '\'' + ", mz='" + ethnicity + '\'' + ", birth='" + birth
				+ '\'' + ", address='" + address + '\'' + ", id='" + idNumber + '\'' + ", createOrg='" + createOrg + '\''
				+ ", validatebegin='" + validateBegin + '\'' + ", validateend='" + validateEnd + '\'' + ", newAdd='" + newAddress
				+ '\'' + ", pictureBytes=" + Arrays.toString(pictureBytes) + ", picture=" + picture + '}';
	}

	/**
	 * 
	 * @return The beginning date of validation.
	 */
	public String getValidateBegin() {
		return validateBegin;
	}

	/**
	 * 
	 * @return The ending date of validation.
	 */
	public String getValidateEnd() {
		return validateEnd;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The write order must mirror the Parcel constructor one field for one field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(sex);
		dest.writeString(ethnicity);
		dest.writeString(birth);
		dest.writeString(address);
		dest.writeString(idNumber);
		dest.writeString(createOrg);
		dest.writeString(validateBegin);
		dest.writeString(validateEnd);
		dest.writeString(newAddress);
		// A null array is written as length -1, and createByteArray turns that back into null.
		dest.writeByteArray(pictureBytes);
		dest.writeParcelable(picture, flags);
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setCreateOrg(String createOrg) {
		this.createOrg = createOrg;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	/**
	 * Required by Parcelable. It delegates to CardInfoCreator, which calls the Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new CardInfoCreator();

}

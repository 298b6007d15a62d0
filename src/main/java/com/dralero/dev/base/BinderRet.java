/*
 * Carries a remote call's result across Binder as an int status code plus an optional byte array
 * and an optional nested Parcelable. writeToParcel and the private Parcel constructor, which
 * CREATOR reaches, must read and write the fields in the same order.
 */
package com.dralero.dev.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 封装了 Binder 返回值, 创建表示对象通常被用来描述一个Bundler的返回结果
 */
public class BinderRet implements Parcelable {
    private int code;

    private byte[] data;

    private Parcelable parcelable;

    public static final Parcelable.Creator<BinderRet> CREATOR = new Creator<BinderRet>() {
        public BinderRet createFromParcel(Parcel source) {
            return new BinderRet(source);
        }

        public BinderRet[] newArray(int size) {
            return new BinderRet[size];
        }
    };

    public BinderRet(int code) {
        this.code = code;
    }

    public BinderRet(int code, byte[] data, Parcelable parcelable) {
        this.code = code;
        this.data = data;
        this.parcelable = parcelable;
    }

    public BinderRet(int code, Parcelable parcelable) {
        this.code = code;
        this.data = null;
        this.parcelable = parcelable;
    }

    /**
     * Reads the code, then the nested Parcelable, then the length-prefixed bytes, mirroring
     * writeToParcel; changing the order on one side alone misaligns every later read. The class's
     * own loader is passed so that Parcelable classes it can see can be rebuilt.
     */
    private BinderRet(Parcel source) {
        this.code = source.readInt();
        this.parcelable = source.readParcelable(BinderRet.class.getClassLoader());
        // A length of -1 means the sender had no array, so data stays null instead of becoming an
        // empty array.
        int len = source.readInt();
        if (len >= 0) {
            data = new byte[len];
            if (len > 0) {
                source.readByteArray(data);
            }
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public Parcelable getParcelable() {
        return this.parcelable;
    }

    public int getCode() {
        return this.code;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int describeContents() {
        return 0;
    }

    public void setParcelable(Parcelable parcelable) {
        this.parcelable = parcelable;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this.code);
        dest.writeParcelable(this.parcelable, flag);
        if (this.data == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.data.length);
            dest.writeByteArray(this.data);
        }
    }
}

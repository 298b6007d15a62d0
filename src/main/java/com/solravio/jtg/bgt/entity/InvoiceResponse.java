/*
 * Holds one invoice request with its title details, amount, status and a history of handling
 * steps, and is Parcelable so it can be passed through a Parcel between Android components.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 * HandlerRecordBean follows the same pattern and travels as a typed list inside the parent.
 * createTime, invoiceNum, invoiceUrl, payAmount and remark are not written to the parcel, so after
 * unparceling they are null or 0.
 */
package com.solravio.jtg.bgt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceResponse implements Parcelable {
    /**
     * bankCardNumber : 银行卡号
     * companyAddress : 公司地址
     * createTime : 2022-02-16T10:56:22
     * email : 邮箱
     * handlerRecord : [{"handlerDateTime":"2022-02-16T10:56:23","handlerMsg":"提交申请","handlerStatus":1}]
     * id : 发票id
     * invoiceNum : 0
     * invoiceStatus : 3
     * invoiceType : 3
     * invoiceUrl :
     * name : 抬头名称
     * openBankName : 开户行
     * payAmount : 666.66
     * phone : 电话
     * remark : 购买增值服务
     * taxNum : 税号
     */
    private String bankCardNumber;
    private String companyAddress;
    private String createTime;
    private String email;
    private String id;
    /**
     * invoiceNum, invoiceStatus and invoiceType are int codes with no mapping in this class. The
     * doc sample shows 0, 3 and 3.
     */
    private int invoiceNum;
    private int invoiceStatus;
    private int invoiceType;
    private String invoiceUrl;
    private String name;
    private String openBankName;
    /**
     * Kept as the decimal string that was sent, e.g. 666.66, so no rounding happens in this class.
     */
    private String payAmount;
    private String phone;
    private String remark;
    private String taxNum;
    /**
     * Ordered handling history. For example, the doc sample has one entry with handlerStatus 1 and
     * the message for a submitted application.
     */
    private List<HandlerRecordBean> handlerRecord;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public List<HandlerRecordBean> getHandlerRecord() {
        return handlerRecord;
    }

    public String getId() {
        return id;
    }

    public int getInvoiceNum() {
        return invoiceNum;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getName() {
        return name;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHandlerRecord(List<HandlerRecordBean> handlerRecord) {
        this.handlerRecord = handlerRecord;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceNum(int invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    /**
     * Static nested and Parcelable in its own right, so the parent can write the list with
     * writeTypedList and rebuild it through this class's CREATOR.
     */
    public static class HandlerRecordBean implements Parcelable {
        /**
         * handlerDateTime : 2022-02-16T10:56:23
         * handlerMsg : 提交申请
         * handlerStatus : 1
         */
        private String handlerDateTime;
        private String handlerMsg;
        private int handlerStatus;

        public String getHandlerDateTime() {
            return handlerDateTime;
        }

        public String getHandlerMsg() {
            return handlerMsg;
        }

        public int getHandlerStatus() {
            return handlerStatus;
        }

        public void setHandlerDateTime(String handlerDateTime) {
            this.handlerDateTime = handlerDateTime;
        }

        public void setHandlerMsg(String handlerMsg) {
            this.handlerMsg = handlerMsg;
        }

        public void setHandlerStatus(int handlerStatus) {
            this.handlerStatus = handlerStatus;
        }

        @Override
        public int describeContents() {
            // 0 declares that the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This is the wire order. The Parcel constructor reads the same three values in the
            // same order, so the two must change together.
            dest.writeString(this.handlerDateTime);
            dest.writeString(this.handlerMsg);
            dest.writeInt(this.handlerStatus);
        }

        public HandlerRecordBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. A mismatch would shift every later value
         * into the wrong field.
         */
        protected HandlerRecordBean(Parcel in) {
            this.handlerDateTime = in.readString();
            this.handlerMsg = in.readString();
            this.handlerStatus = in.readInt();
        }

        /**
         * Android finds this public static field by name to rebuild instances, as
         * createTypedArrayList in the parent does.
         */
        public static final Creator<HandlerRecordBean> CREATOR = new Creator<HandlerRecordBean>() {
            @Override
            public HandlerRecordBean createFromParcel(Parcel source) {
                return new HandlerRecordBean(source);
            }

            @Override
            public HandlerRecordBean[] newArray(int size) {
                // Allocates an array of the requested size whose elements all start as null.
                return new HandlerRecordBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine string and int fields, then the list, then id. This sequence must match the
        // Parcel constructor exactly.
        dest.writeString(this.bankCardNumber);
        dest.writeString(this.companyAddress);
        dest.writeString(this.email);
        dest.writeInt(this.invoiceStatus);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.name);
        dest.writeString(this.openBankName);
        dest.writeString(this.phone);
        dest.writeString(this.taxNum);
        // writeTypedList writes a count and then each element through its own writeToParcel. A
        // null list is written as a count of -1, so it reads back as null.
        dest.writeTypedList(this.handlerRecord);
        dest.writeString(this.id);
    }

    /**
     * Leaves every field null or 0.
     */
    public InvoiceResponse() {
    }

    /**
     * Mirrors writeToParcel, so id is read last because it is written last, after the list.
     */
    protected InvoiceResponse(Parcel in) {
        this.bankCardNumber = in.readString();
        this.companyAddress = in.readString();
        this.email = in.readString();
        this.invoiceStatus = in.readInt();
        this.invoiceType = in.readInt();
        this.name = in.readString();
        this.openBankName = in.readString();
        this.phone = in.readString();
        this.taxNum = in.readString();
        // Rebuilds the list through HandlerRecordBean.CREATOR and returns null if a null list was
        // written.
        this.handlerRecord = in.createTypedArrayList(HandlerRecordBean.CREATOR);
        this.id = in.readString();
    }

    /**
     * Android looks up this field by name when restoring an InvoiceResponse from a Parcel.
     */
    public static final Parcelable.Creator<InvoiceResponse> CREATOR = new Parcelable.Creator<InvoiceResponse>() {
        @Override
        public InvoiceResponse createFromParcel(Parcel source) {
            return new InvoiceResponse(source);
        }

        @Override
        public InvoiceResponse[] newArray(int size) {
            return new InvoiceResponse[size];
        }
    };
}

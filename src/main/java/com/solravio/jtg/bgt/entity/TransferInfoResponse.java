/*
 * Holds one result as the DataBean type argument of BaseResponse, with five string fields read and
 * written directly and no checks.
 */
package com.solravio.jtg.bgt.entity;

public class TransferInfoResponse extends BaseResponse<TransferInfoResponse.DataBean> {
    public static class DataBean {

        /**
         * accountNo stays text, so leading zeros are preserved.
         */
        private String accountNo;
        /**
         * amount is a string and keeps its exact text form; any arithmetic needs parsing first,
         * for example with new BigDecimal(amount), which throws NumberFormatException on
         * non-numeric text.
         */
        private String amount;
        private String bankBranch;
        private String bankName;
        private String productInfo;

        public String getAccountNo() {
            return accountNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankName() {
            return bankName;
        }

        public String getProductInfo() {
            return productInfo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setProductInfo(String productInfo) {
            this.productInfo = productInfo;
        }
    }
}

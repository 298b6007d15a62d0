/*
 * Models a reply that carries a flat list of worker jobs alongside code, msg and result. Each
 * DataBean supplies its workerJob text as the picker label and holds a checked flag that starts
 * false.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class WorkTypeListResponse {

    private int code;
    private String msg;
    private boolean result;
    /**
     * A plain List of DataBean rather than a paged object, so there are no total or page counters
     * here; it is null until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        private String jid;
        private int orderNumber;
        private String workerJob;

        /**
         * Starts false and changes only through setChecked.
         */
        private boolean checked;

        public String getJid() {
            return jid;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public String getWorkerJob() {
            return workerJob;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setWorkerJob(String workerJob) {
            this.workerJob = workerJob;
        }

        /**
         * Returns workerJob, so a null job name shows as a null label.
         */
        @Override
        public String getPickerViewText() {
            return workerJob;
        }
    }
}

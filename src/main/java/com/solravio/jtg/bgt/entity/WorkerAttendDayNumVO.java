package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class WorkerAttendDayNumVO implements Serializable {

    private boolean checked;
    private String attendDate;
    private String attendNumber;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public String getAttendNumber() {
        return attendNumber;
    }

    public void setAttendNumber(String attendNumber) {
        this.attendNumber = attendNumber;
    }
}

/*
 * Groups four counts (received, handled, handled-complete and supervision) in a plain holder with
 * getters and setters.
 */
package com.solravio.jtg.bgt.entity;

public class WkWorkerSafeguardRightCountVO {

    /**
     * The counts are Integer, not int, so each may be null, and unboxing a null one, as in int n =
     * getHandleNum(), throws NullPointerException.
     */
    private Integer handleCompleteNum;
    private Integer handleNum;
    private Integer receivedNum;
    private Integer supervisionNum;

    public Integer getHandleCompleteNum() {
        return handleCompleteNum;
    }

    public Integer getHandleNum() {
        return handleNum;
    }

    public Integer getReceivedNum() {
        return receivedNum;
    }

    public Integer getSupervisionNum() {
        return supervisionNum;
    }

    public void setHandleCompleteNum(Integer handleCompleteNum) {
        this.handleCompleteNum = handleCompleteNum;
    }

    public void setHandleNum(Integer handleNum) {
        this.handleNum = handleNum;
    }

    public void setReceivedNum(Integer receivedNum) {
        this.receivedNum = receivedNum;
    }

    public void setSupervisionNum(Integer supervisionNum) {
        this.supervisionNum = supervisionNum;
    }
}

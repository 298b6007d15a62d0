/*
 * Carries fence status flags, two int codes and a message as a plain bean that does not extend
 * BaseResponse. industry and status are stored as raw ints and no values are interpreted in this
 * class.
 */
package com.solravio.jtg.bgt.entity;

public class EleFenceStatusResponse {
    private int industry;
    private int status;
    private boolean hasMakeRail;
    private boolean hasJoint;

    public boolean isAttendSpot() {
        return attendSpot;
    }

    public void setAttendSpot(boolean attendSpot) {
        this.attendSpot = attendSpot;
    }

    /**
     * attendSpot is declared after its accessors, which Java allows since field order does not
     * affect use; like the other booleans it reads false when never set.
     */
    private boolean attendSpot;
    private String message;

    public int getIndustry() {
        return industry;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasJoint() {
        return hasJoint;
    }

    public boolean isHasMakeRail() {
        return hasMakeRail;
    }

    public void setHasJoint(boolean hasJoint) {
        this.hasJoint = hasJoint;
    }

    public void setHasMakeRail(boolean hasMakeRail) {
        this.hasMakeRail = hasMakeRail;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

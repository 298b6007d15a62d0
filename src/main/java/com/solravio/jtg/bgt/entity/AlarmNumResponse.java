/*
 * Gathers alarm counters and flags into one object, with no logic beyond plain getters and
 * setters. Eight int counters named alarmTypeCodeN each have a boolean switchTypeCodeN with the
 * same suffix N, so a count and its flag can be matched by that suffix. The other ten fields are
 * general counters and flags, of which hasAttendWarn and hasManageWarn are booleans and the rest
 * are ints. Every field is primitive, so a fresh instance reads 0 for all counts and false for all
 * flags, and no getter here ever returns null.
 */
package com.solravio.jtg.bgt.entity;

public class AlarmNumResponse {
    /**
     * These first ten fields are independent of the coded pairs below; nothing links errorNumber,
     * for example, to any alarmTypeCodeN count.
     */
    private int workerLocusWarnNum;
    private int lossLocusWarnNumber;
    private int overAgeNumber;
    private int errorNumber;
    private int similarNumber;
    /**
     * A boolean rather than a count, so it records only whether something is present, not how
     * many; hasManageWarn below works the same way.
     */
    private boolean hasAttendWarn;
    private int lowPowerWarn;
    /**
     * Its accessors keep this exact name, getPadlocakWarn and setPadlocakWarn, so any rename has
     * to cover all three.
     */
    private int padlocakWarn;
    private int operationCloseWarn;
    private boolean hasManageWarn;

    /**
     * Counts are ints, so a total above Integer.MAX_VALUE (2,147,483,647) cannot be held; a long
     * value would need an explicit narrowing cast by the caller before it can be passed to the
     * setter.
     */
    private int alarmTypeCode2;//	违章吸烟
    private int alarmTypeCode4;//	疲劳报警
    private int alarmTypeCode17;//	离岗报警
    private int alarmTypeCode20;//	过门禁
    private int alarmTypeCode95;//	吊臂出走报警
    private int alarmTypeCode97;//	进入曼区域报警
    private int alarmTypeCode255;//	雷达测温
    private int alarmTypeCode256;//	黑匣子测温
    /**
     * Flags default to false, so a switch that was never set reads the same as one turned off; the
     * count with the same suffix is stored whether or not its flag is on.
     */
    private boolean switchTypeCode2;//	违章吸烟
    private boolean switchTypeCode4;//	疲劳报警
    private boolean switchTypeCode17;//	离岗报警
    private boolean switchTypeCode20;//	过门禁
    private boolean switchTypeCode95;//	吊臂出走报警
    private boolean switchTypeCode97;//	进入曼区域报警
    private boolean switchTypeCode255;//	雷达测温
    private boolean switchTypeCode256;//	黑匣子测温

    /**
     * The accessors are ordered by the suffix compared as text (17, 2, 20, 255, 256, 4, 95, 97)
     * rather than by field order, so find a pair by name, not by position.
     */
    public int getAlarmTypeCode17() {
        return alarmTypeCode17;
    }

    public void setAlarmTypeCode17(int alarmTypeCode17) {
        this.alarmTypeCode17 = alarmTypeCode17;
    }

    public int getAlarmTypeCode2() {
        return alarmTypeCode2;
    }

    public void setAlarmTypeCode2(int alarmTypeCode2) {
        this.alarmTypeCode2 = alarmTypeCode2;
    }

    public int getAlarmTypeCode20() {
        return alarmTypeCode20;
    }

    public void setAlarmTypeCode20(int alarmTypeCode20) {
        this.alarmTypeCode20 = alarmTypeCode20;
    }

    public int getAlarmTypeCode255() {
        return alarmTypeCode255;
    }

    public void setAlarmTypeCode255(int alarmTypeCode255) {
        this.alarmTypeCode255 = alarmTypeCode255;
    }

    public int getAlarmTypeCode256() {
        return alarmTypeCode256;
    }

    public void setAlarmTypeCode256(int alarmTypeCode256) {
        this.alarmTypeCode256 = alarmTypeCode256;
    }

    public int getAlarmTypeCode4() {
        return alarmTypeCode4;
    }

    public void setAlarmTypeCode4(int alarmTypeCode4) {
        this.alarmTypeCode4 = alarmTypeCode4;
    }

    public int getAlarmTypeCode95() {
        return alarmTypeCode95;
    }

    public void setAlarmTypeCode95(int alarmTypeCode95) {
        this.alarmTypeCode95 = alarmTypeCode95;
    }

    public int getAlarmTypeCode97() {
        return alarmTypeCode97;
    }

    public void setAlarmTypeCode97(int alarmTypeCode97) {
        this.alarmTypeCode97 = alarmTypeCode97;
    }

    /**
     * The switch accessors follow the same text order of suffixes and use the is prefix, for
     * example isSwitchTypeCode4 for switchTypeCode4.
     */
    public boolean isSwitchTypeCode17() {
        return switchTypeCode17;
    }

    public void setSwitchTypeCode17(boolean switchTypeCode17) {
        this.switchTypeCode17 = switchTypeCode17;
    }

    public boolean isSwitchTypeCode2() {
        return switchTypeCode2;
    }

    public void setSwitchTypeCode2(boolean switchTypeCode2) {
        this.switchTypeCode2 = switchTypeCode2;
    }

    public boolean isSwitchTypeCode20() {
        return switchTypeCode20;
    }

    public void setSwitchTypeCode20(boolean switchTypeCode20) {
        this.switchTypeCode20 = switchTypeCode20;
    }

    public boolean isSwitchTypeCode255() {
        return switchTypeCode255;
    }

    public void setSwitchTypeCode255(boolean switchTypeCode255) {
        this.switchTypeCode255 = switchTypeCode255;
    }

    public boolean isSwitchTypeCode256() {
        return switchTypeCode256;
    }

    public void setSwitchTypeCode256(boolean switchTypeCode256) {
        this.switchTypeCode256 = switchTypeCode256;
    }

    public boolean isSwitchTypeCode4() {
        return switchTypeCode4;
    }

    public void setSwitchTypeCode4(boolean switchTypeCode4) {
        this.switchTypeCode4 = switchTypeCode4;
    }

    public boolean isSwitchTypeCode95() {
        return switchTypeCode95;
    }

    public void setSwitchTypeCode95(boolean switchTypeCode95) {
        this.switchTypeCode95 = switchTypeCode95;
    }

    public boolean isSwitchTypeCode97() {
        return switchTypeCode97;
    }

    public void setSwitchTypeCode97(boolean switchTypeCode97) {
        this.switchTypeCode97 = switchTypeCode97;
    }

    /**
     * From here on the accessors cover the ten general fields; the boolean ones use names such as
     * isHasManageWarn.
     */
    public boolean isHasManageWarn() {
        return hasManageWarn;
    }

    public void setHasManageWarn(boolean hasManageWarn) {
        this.hasManageWarn = hasManageWarn;
    }

    public int getOperationCloseWarn() {
        return operationCloseWarn;
    }

    public void setOperationCloseWarn(int operationCloseWarn) {
        this.operationCloseWarn = operationCloseWarn;
    }

    public int getWorkerLocusWarnNum() {
        return workerLocusWarnNum;
    }

    public void setWorkerLocusWarnNum(int workerLocusWarnNum) {
        this.workerLocusWarnNum = workerLocusWarnNum;
    }

    public int getLossLocusWarnNumber() {
        return lossLocusWarnNumber;
    }

    public void setLossLocusWarnNumber(int lossLocusWarnNumber) {
        this.lossLocusWarnNumber = lossLocusWarnNumber;
    }

    public int getOverAgeNumber() {
        return overAgeNumber;
    }

    public void setOverAgeNumber(int overAgeNumber) {
        this.overAgeNumber = overAgeNumber;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public int getSimilarNumber() {
        return similarNumber;
    }

    public void setSimilarNumber(int similarNumber) {
        this.similarNumber = similarNumber;
    }

    public boolean isHasAttendWarn() {
        return hasAttendWarn;
    }

    public void setHasAttendWarn(boolean hasAttendWarn) {
        this.hasAttendWarn = hasAttendWarn;
    }

    public int getLowPowerWarn() {
        return lowPowerWarn;
    }

    public void setLowPowerWarn(int lowPowerWarn) {
        this.lowPowerWarn = lowPowerWarn;
    }

    public int getPadlocakWarn() {
        return padlocakWarn;
    }

    public void setPadlocakWarn(int padlocakWarn) {
        this.padlocakWarn = padlocakWarn;
    }
}

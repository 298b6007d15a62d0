/*
 * Score audit states: waiting (1), agreed (2) and disagreed (3). The type field is package-private
 * and not final.
 */
package com.solravio.calendar.constant;

public enum ScoreAuditStatus {
    WAIT(1),//等待审核
    AGREE(2),//同意
    DISAGREE(3);//不同意

    int type;

    ScoreAuditStatus(int type) {
        this.type = type;
    }

    /**
     * Unknown values fall back to WAIT, so 0 or 4 are treated as still pending review.
     */
    public static ScoreAuditStatus getScoreAuditEnum(int value) {
        for (ScoreAuditStatus view : ScoreAuditStatus.values()) {
            if (value == view.getType()) {
                return view;
            }
        }
        return WAIT;
    }

    public int getType() {
        return type;
    }
}

/*
 * Inspection list filters, each with an int value and display text. getFilterEnum maps the text
 * shown back to its constant.
 */
package com.solravio.calendar.constant;

public enum InspectFilter {
    ALL(0, "全部"),
    NORMAL(1, "正常巡检"),
    OVER_DUE(2, "超期未巡检"),
    INSPECT_OF_MINE(3, "只看该我巡检的");


    public int enumValue;
    public String text;

    InspectFilter(int value, String text) {
        this.enumValue = value;
        this.text = text;
    }

    public static InspectFilter getFilterEnum(String text) {
        // Only an exact text match counts. Any other text, including null, returns null, not ALL.
        for (InspectFilter type : InspectFilter.values()) {
            if (type.text.equals(text)) {
                return type;
            }
        }
        return null;
    }


}

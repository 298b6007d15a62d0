/*
 * Pairs each workstation entry with a display title and a mipmap icon, and builds the fixed entry
 * lists for two groupings. The enum constants carry the title and icon. Each bean wraps exactly
 * one constant. The two static factories return a new ArrayList on every call, filled in a set
 * order, so a caller may add to or reorder its copy without affecting later calls.
 */
package com.solravio.jtg.bgt.entity;

import com.solravio.jtg.bgt.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class InspectionStationBean {

    /**
     * The declaration order here does not drive the lists below. The factories add constants by
     * name, so a new constant shows up in no list until it is added to a factory.
     */
    public enum TYPE {
        FIELD_INSPECTION("现场检查", R.mipmap.field_inspection),//现场检查
        EARLY_WARNING_MANAGEMENT("预警管理", R.mipmap.early_warning_management),  //预警管理
        ATTENDANCE_COMPARISON("考勤比对", R.mipmap.attendance_comparison), //考勤比对

        PARTICIPATING_UNITS("参建单位", R.mipmap.participating_units),//参建单位
        TEAM_MANAGEMENT("班组管理", R.mipmap.team_management),  //班组管理
        NAME_LIST("花名册", R.mipmap.name_list), //花名册

        ATTENDANCE_STATISTICS("考勤统计", R.mipmap.attendance_statistics), //考勤统计
        PAYROLL_TABLE("工资表", R.mipmap.payroll_table), //工资表
        DEPARTURE_SETTLEMENT("离场结算", R.mipmap.departure_settlement), //离场结算

        INSPECTION_REPORT("检查报告", R.mipmap.inspection_report), //检查报告
        ;

        TYPE(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }
        /**
         * Held on the enum constant itself, so every bean holding the same constant reads the same
         * title and icon.
         */
        public String title;
        public int icon;
    }


    public TYPE type;

    public InspectionStationBean(TYPE type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the enum constant's name, not its title, e.g. type=NAME_LIST.
        return "WorkStationBean{" +
                "type=" + type +
                '}';
    }

    /**
     * Returns a one-element list holding only INSPECTION_REPORT.
     */
    public static List<InspectionStationBean> getOverallControlItem(){
        List<InspectionStationBean> list = new ArrayList<>();
        list.add(new InspectionStationBean(TYPE.INSPECTION_REPORT));
        return list;
    }

    /**
     * Builds nine entries in three groups of three, matching the blank-line grouping, and callers
     * receive them in that order. INSPECTION_REPORT is not included here and appears only in
     * getOverallControlItem.
     */
    public static List<InspectionStationBean> getProjectControlItem(){
        List<InspectionStationBean> list = new ArrayList<>();
        list.add(new InspectionStationBean(TYPE.FIELD_INSPECTION));
        list.add(new InspectionStationBean(TYPE.EARLY_WARNING_MANAGEMENT));
        list.add(new InspectionStationBean(TYPE.ATTENDANCE_COMPARISON));

        list.add(new InspectionStationBean(TYPE.PARTICIPATING_UNITS));
        list.add(new InspectionStationBean(TYPE.TEAM_MANAGEMENT));
        list.add(new InspectionStationBean(TYPE.NAME_LIST));

        list.add(new InspectionStationBean(TYPE.ATTENDANCE_STATISTICS));
        list.add(new InspectionStationBean(TYPE.PAYROLL_TABLE));
        list.add(new InspectionStationBean(TYPE.DEPARTURE_SETTLEMENT));
        return list;
    }

}

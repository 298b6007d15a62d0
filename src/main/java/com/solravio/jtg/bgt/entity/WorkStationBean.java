/*
 * Describes workstation entries: each bean holds a TYPE that carries a Chinese title and an
 * Android mipmap icon id, plus a message count and a tip text. Four static methods each build a
 * fresh list of beans for a separate group (labour, living, smart site and a calendar group) in a
 * fixed order. Every bean those methods create uses the one-argument constructor, so msgCount
 * starts at 0 and tip at null, and callers set them afterwards through the public fields.
 */
package com.solravio.jtg.bgt.entity;

import com.solravio.jtg.bgt.R;

import java.util.ArrayList;
import java.util.List;

public class WorkStationBean {

    /**
     * Public and mutable like the other two fields. A bean's title and icon are read through
     * type.title and type.icon.
     */
    public TYPE type;

    /**
     * Stays 0 after the one-argument constructor; only the two-argument constructor sets it.
     */
    public int msgCount;

    /**
     * No constructor sets tip, so it stays null until it is assigned directly.
     */
    public String tip;

    public WorkStationBean(TYPE type) {
        this.type = type;
    }

    public WorkStationBean(TYPE type, int msgCount) {
        this.type = type;
        this.msgCount = msgCount;
    }

    /**
     * Prints type by its enum name, giving WorkStationBean{type=SCAN, tip='null', msgCount=0} for
     * a freshly built scan entry.
     */
    @Override
    public String toString() {
        return "WorkStationBean{" +
                "type=" + type +
                ", tip='" + tip + '\'' +
                ", msgCount=" + msgCount +
                '}';
    }

    /**
     * Each constant pairs a display title with a drawable resource id from R.mipmap. The order of
     * declaration here does not set the order of the lists built below.
     */
    public enum TYPE {
        /**
         * 实名入职
         */
        JOIN_PROJECT("实名入职", R.mipmap.gz_smrz_normal),
        /**
         * 班组管理
         */
        TEAM_GROUP("班组管理", R.mipmap.gz_xmgl_normal),
        /**
         * 项目工人
         */
        PROJECT_WORKER("项目工人", R.mipmap.gz_xmgr_normal),
        /**
         * 参建单位
         */
        UNIT_MANAGE("参建单位", R.mipmap.danwei),
        /**
         * 预警管理
         */
        ALARM_MANAGE("预警管理", R.mipmap.gz_jb_normal),
        /**
         * 出勤统计
         */
        STATICS_DATA("出勤统计", R.mipmap.meirichuqinjilu),
        /**
         * 考勤设置
         */
        SIGN_SETTING("考勤设置", R.mipmap.gz_kqsz_normal),
        /**
         * 考勤机模式
         */
        ATTENDANCE_MACHINE("考勤机模式", R.mipmap.kqj),
        /**
         * 补工处理
         */
        REPLENISH_WORK("补工处理", R.mipmap.gz_bgcl_normal),
        /**
         * 公告发布
         */
        ANNOUNCEMENT_MANAGE("公告发布", R.mipmap.icon_ghfb),
        /**
         * 设备运维
         */
        EQUIPMENT_OPERA("设备运维", R.mipmap.gz_qtsz_normal),

        /**
         * 临时工资处理
         */
        TEMPORARY_SALARY("临时工资处理", R.mipmap.temporary_salary),

        /**
         * 合同管理
         */
        CONTRACT_MANAGE("合同管理", R.mipmap.icon_htgl_normal),

        /**
         * 维权处理
         */
        RIGHTS_MANAGE("维权处理",R.mipmap.rights_enter),
        /**
         * 禁入区管理
         */
        EXCLUSION_AREA("禁入区管理", R.mipmap.exclusion_area),
        /**
         * 异常考勤
         */
        EXC_ATTEND("异常考勤",R.mipmap.exc_attend),
        /**
         * 积分管理
         */
        SCORE_AUDIT("积分管理",R.mipmap.score_audit),
        /**
         * 扫一扫
         */
        SCAN("扫一扫",R.mipmap.scan_icon),

        /**
         * 采购设备确认
         */
        PURCHASE("采购设备确认",R.mipmap.purchase_confirm_icon),
        /**
         * AI预警报告
         */
        AI_REPORT("AI预警报告",R.mipmap.ai_report_icon),

        /**
         * 宿舍管理
         */
        DORM_MANAGE("宿舍管理", R.mipmap.icon_gz_ssgl_normal),
        /**
         * Declared without a doc comment, like the later constants, so its title string is its
         * only description.
         */
        CANTEEN_CONTROL("后勤食堂管理", R.mipmap.shitang),

        /**
         * 安全管理
         */
        SAFETY_MANAGEMENT("安全管理", R.mipmap.icon_aqgl_normal),
        QUALITY_CONTROL("质量管理", R.mipmap.icon_gz_zlgl_normal),
        VIDEO_SURVEILLANCE("视频监控", R.mipmap.icon_gz_spjk_normal),
        ENVIRONMENTAL_MONITORING("环境监测", R.mipmap.icon_gz_hjjk_normal),
        YONG_CODE("甬建码", R.mipmap.yong_code),
        Q_SAFE_MANAGEMENT("质安管理", R.mipmap.qsafe_large),
        CONSTRUCTION_LOG("施工日志", R.mipmap.construction_log_icon),
        AI_TAI_MEI("AI小太妹", R.mipmap.taimei_s),

        /**
         * 日历
         */
        CALENDAR("太公黄历", R.mipmap.calendar);

        /**
         * Public, non-final fields on shared enum constants: assigning to one changes it for every
         * bean that has that type.
         */
        public String title;
        public int icon;

        TYPE(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    /**
     * Returns a new ArrayList of 18 beans in the order they are added, so callers may add, remove
     * or reorder without affecting the lists from other calls.
     */
    public static List<WorkStationBean> getLabourItem(){
        List<WorkStationBean> items = new ArrayList<>();
        items.add(new WorkStationBean(WorkStationBean.TYPE.JOIN_PROJECT));
        items.add(new WorkStationBean(WorkStationBean.TYPE.TEAM_GROUP));
        items.add(new WorkStationBean(WorkStationBean.TYPE.PROJECT_WORKER));
        items.add(new WorkStationBean(WorkStationBean.TYPE.UNIT_MANAGE));
        items.add(new WorkStationBean(WorkStationBean.TYPE.ALARM_MANAGE));
        items.add(new WorkStationBean(WorkStationBean.TYPE.STATICS_DATA));
        items.add(new WorkStationBean(WorkStationBean.TYPE.SIGN_SETTING));
        items.add(new WorkStationBean(WorkStationBean.TYPE.ATTENDANCE_MACHINE));
        items.add(new WorkStationBean(WorkStationBean.TYPE.REPLENISH_WORK));
        items.add(new WorkStationBean(WorkStationBean.TYPE.ANNOUNCEMENT_MANAGE));
        items.add(new WorkStationBean(WorkStationBean.TYPE.EQUIPMENT_OPERA));
        items.add(new WorkStationBean(WorkStationBean.TYPE.TEMPORARY_SALARY));
        items.add(new WorkStationBean(WorkStationBean.TYPE.CONTRACT_MANAGE));
        items.add(new WorkStationBean(WorkStationBean.TYPE.RIGHTS_MANAGE));
        items.add(new WorkStationBean(WorkStationBean.TYPE.EXCLUSION_AREA));
        // The short TYPE references from here on name the same nested enum as WorkStationBean.TYPE
        // above.
        items.add(new WorkStationBean(TYPE.EXC_ATTEND));
        items.add(new WorkStationBean(TYPE.SCORE_AUDIT));
        items.add(new WorkStationBean(TYPE.SCAN));
        return items;
    }

    /**
     * Two beans, dormitory first and then canteen, in a new list on each call.
     */
    public static List<WorkStationBean> getLivingItem(){
        List<WorkStationBean> items = new ArrayList<>();
        items.add(new WorkStationBean(TYPE.DORM_MANAGE));
        items.add(new WorkStationBean(TYPE.CANTEEN_CONTROL));
        return items;
    }

    /**
     * Eight beans from SAFETY_MANAGEMENT to AI_TAI_MEI, added in the same order they are declared
     * in TYPE.
     */
    public static List<WorkStationBean> getSmartSiteItem(){
        List<WorkStationBean> items = new ArrayList<>();
        items.add(new WorkStationBean(TYPE.SAFETY_MANAGEMENT));
        items.add(new WorkStationBean(TYPE.QUALITY_CONTROL));
        items.add(new WorkStationBean(TYPE.VIDEO_SURVEILLANCE));
        items.add(new WorkStationBean(TYPE.ENVIRONMENTAL_MONITORING));
        items.add(new WorkStationBean(TYPE.YONG_CODE));
        items.add(new WorkStationBean(TYPE.Q_SAFE_MANAGEMENT));
        items.add(new WorkStationBean(TYPE.CONSTRUCTION_LOG));
        items.add(new WorkStationBean(TYPE.AI_TAI_MEI));
        return items;
    }

    /**
     * A one-item list holding only the CALENDAR entry, still a new mutable ArrayList on each call.
     */
    public static List<WorkStationBean> getJTGItem(){
        List<WorkStationBean> items = new ArrayList<>();
        items.add(new WorkStationBean(TYPE.CALENDAR));
        return items;
    }

}

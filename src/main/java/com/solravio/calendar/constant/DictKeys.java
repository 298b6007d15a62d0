/*
 * String constants naming dictionary categories, each commented with the category it stands for.
 * The categories include builder companies, education level, political status, work type, several
 * occupation groups, company type, position and ethnicity.
 */
package com.solravio.calendar.constant;

public class DictKeys {

    public static final String BP_BUILDER_TYPE = "bp_builder_type"; // 施工企业（既是参建也是应用）
    public static final String GB_EDU_LEVEL_TYPE = "gb_edu_level_type"; // 文化程度
    public static final String GB_POLITICS_TYPE = "gb_politics_type"; // 政治面貌
    public static final String ZZBZ_WORKERS_TYPE = "zzbz_workers_type"; // 工种
    public static final String ZZBZ_COMMON_OCCUPY_TYPE = "zzbz_common_occupy_type"; // 职业（普工）
    public static final String ZZBZ_MGR_OCCUPY_TYPE = "zzbz_mgr_occupy_type"; // 职业（项目技术负责人）
    public static final String ZZBZ_SPECIAL_OCCUPY_TYPE = "zzbz_special_occupy_type"; // 职业（特种作业人员）
    public static final String GB_OCCUPY_TYPE = "gb_occupy_type"; // 职业（管理人员）
    public static final String COMPANY_TYPE = "company_type"; // 项目参建企业机构类型
    public static final String POSITION_TYPE = "position_type"; // 职务
    /**
     * Despite its general name, this is the key commented as the ethnicity list used in real-name
     * verification.
     */
    public static final String PROPERTIES_TYPE = "properties_type";//实名认证——民族

}

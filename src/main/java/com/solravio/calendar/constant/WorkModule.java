package com.solravio.calendar.constant;

/**
 * This enum carries no codes. Entries are told apart only by name and declaration order.
 */
public enum WorkModule {

    JOIN_PROJECT, // 加入项目
    TEAM_GROUP, // 班组
    PROJECT_WORKER, // 项目员工
    SIGN_SETTING, // 签到设置
    STATICS_DATA, // 统计数据
    BROADCAST, // 广播
    ATTENDANCE_MACHINE, // 考勤机
    ALARM, // 告警
    REPLENISH_WORK, // 补登信息
    DORM_MANAGE, // 宿舍管理
    CONTRACT_MANAGE, // 合同管理
    OTHER; // 其他

}

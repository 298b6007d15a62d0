/*
 * Gathers, as static final String values, the server request paths, full page addresses and one
 * plain name that the rest of the client builds its network calls and web pages from, so the class
 * holds nothing that changes after it is initialized. Most values are paths starting with a slash.
 * A smaller set lacks that leading slash, several contain braced placeholders to fill in, and a
 * few are complete addresses with scheme and host. Apart from the last four fields, each value is
 * a literal that reads no other field, so declaration order matters only at the end, where two
 * addresses are built with String.format and then given second names.
 */
package com.solravio.jtg.bgt.knet;

/**
 * Every member is a static final String and no constructor is declared, so Java supplies a default
 * public no-argument constructor, and an instance would carry no state of its own.
 */
public class ApiEndpoints {

    /**
     * Fields with no modifier are visible only inside com.solravio.jtg.bgt.knet. The public ones can
     * be read from other packages, so renaming or removing a public field can break code outside
     * this package.
     */
    static final String codePath = "/code";
    /**
     * Letter case is part of a URL path, and paths compare case-sensitively in general:
     * closeaccount here is all lower case, while neighbouring routes under the same
     * /admin/app/user stem, such as baseInfo and authInfo, use camel case.
     */
    static final String closeAccountPath = "/admin/app/user/closeaccount";
    /**
     * This is the first of the early-warning routes under /workmanagerapp/gg/early/warn. Later
     * entries extend the same stem with attend/day, attend/month, over/age, calendar, hasWarn and
     * more, each as its own literal, so moving the stem means editing every one of those lines.
     */
    static final String earlyWarnAttendTeamPath = "/workmanagerapp/gg/early/warn/attend/team";
    /**
     * This path is buisnessAttendTimePath, declared further down, plus one more segment, /default.
     * The two are independent literals, so a change to their shared stem has to be made in both.
     */
    static final String buisnessAttendTimeDefaultPath = "/workmanagerapp/buisnessattendtime/default";
    static final String wkProjectContractPagePath = "/workmanagerapp/app/wkprojectcontract/page";
    /**
     * A static final String initialized from a literal is a compile-time constant. Any class that
     * reads it gets the text copied into its own compiled form, so after the value changes, every
     * class that uses it, including classes in other packages, has to be recompiled to see the new
     * text.
     */
    public static final String contractDetailsNewPath = "/workmanagerapp/app/contract/contractDetails/new";
    public static final String userAppAuthUnBindPath = "/workmanagerapp/userAppAuthManage/unBind";
    public static final String hasPurchaseRolePath = "/workmanagerapp/projectPurchaseManager/hasPurchaseRole";
    /**
     * Unlike most entries, this path has no leading slash. Under standard URL resolution against a
     * base whose path is /api/v1/, it becomes /api/v1/workerAttendDay/listWorkerAttendDayNum. A
     * path that starts with a slash replaces the base path entirely, so the two forms can reach
     * different full paths from the same base.
     */
    public static final String listWorkerAttendDayNumPath = "workerAttendDay/listWorkerAttendDayNum";
    /**
     * The suffix /inspection/point/inspection/user also appears under /wk/quality and
     * /wk/quality/safety a few lines below. The three routes differ only in the module segments
     * after /wk, and each is a separate literal, so editing one leaves the others unchanged.
     */
    static final String securityInspectionPointUserPath = "/wk/security/inspection/point/inspection/user";
    /**
     * This string is also the leading part of adminMobileLegalPath, which adds /legal. Neither
     * literal is built from the other, so changing this one does not move that route.
     */
    static final String mobilePath = "/admin/mobile";
    static final String lastUserRealnameAuditPath = "/admin/userrealnameaudit/lastUserRealnameAudit";
    static final String earlyWarnOverAgePath = "/workmanagerapp/gg/early/warn/over/age";
    static final String buisnessAttendTimePath = "/workmanagerapp/buisnessattendtime";
    /**
     * contractSignPath, further down, is the parent of this route at a segment boundary: this path
     * is that one plus /status.
     */
    static final String contractSignStatusPath = "/workmanagerapp/app/contract/contractSign/status";
    public static final String contractPreviewNewPath = "/workmanagerapp/app/contract/preview/new";
    public static final String addUserAppAuthPath = "/workmanagerapp/userAppAuthManage/addUserAppAuth";
    /**
     * This route belongs to the public projectDeviceOffline group, together with listWarnType,
     * queryPage, getDetail and addOrUpdate. All of them share the
     * /workmanagerapp/projectDeviceOffline stem as literal text.
     */
    public static final String listDeviceTypeByProjectJidPath = "/workmanagerapp/projectDeviceOffline/listDeviceTypeByProjectJid";
    public static final String listWorkerAttendDayPath = "workerAttendDay/listWorkerAttendDay";
    static final String qualitySafetyInspectionPointUserPath = "/wk/quality/safety/inspection/point/inspection/user";
    static final String baseInfoPath = "/admin/app/user/baseInfo";
    static final String ossAccessAuthPath = "/admin/oss/accessAuth";
    static final String earlyWarnCalendarPath = "/workmanagerapp/gg/early/warn/calendar";
    static final String projectWorkerApplyAuditPath = "/workmanagerapp/projectworker/apply/audit";
    static final String wkProjectContractWorkerPath = "/workmanagerapp/app/wkprojectcontract/worker";
    public static final String projectEditAddressPath = "/workmanagerapp/project/app/edit/address";
    public static final String workerJidByPersonNumberPath = "/workmanagerapp/wkWorkerPointsAudit/getWorkerJidByPersonNumber";
    public static final String listWarnTypePath = "/workmanagerapp/projectDeviceOffline/listWarnType";
    public static final String listWorkerAttendPath = "workerAttendDay/listWorkerAttend";
    static final String qualityInspectionPointUserPath = "/wk/quality/inspection/point/inspection/user";
    static final String usersInfoPagePath = "/admin/user/usersinfo/page";
    static final String updatePasswordPath = "/admin/user/updatePassword";
    static final String earlyWarnPlatformListPath = "/workmanagerapp/gg/early/warn/platform/list";
    static final String workerApplyToProjectListPath = "/workmanagerapp/wkworkerapplytoproject/list";
    /**
     * The wkprojectworkerarchives routes come in four forms: page, upload, upload/continue and
     * check. upload/continue extends upload by exactly one segment, so a test on the start of the
     * text for the upload path also matches the continue route.
     */
    static final String projectWorkerArchivesPagePath = "/workmanagerapp/wkprojectworkerarchives/page";
    public static final String saveSalaryLoanApplicationPath = "/workmanagerapp/salaryloanapplication/saveSalaryLoanApplication";
    public static final String addValueServiceQueryPagePath = "/workmanagerapp/addValueService/queryPage";
    public static final String deviceOfflineQueryPagePath = "/workmanagerapp/projectDeviceOffline/queryPage";
    /**
     * This is another path without a leading slash. The same attend/month/calendar tail appears,
     * with a leading slash, under /workmanagerapp/projectworker in
     * projectWorkerAttendMonthCalendarPath, and the two are different routes.
     */
    public static final String attendMonthCalendarPath = "workerAttendDay/attend/month/calendar";
    static final String securityInspectionPointProjectPath = "/wk/security/inspection/point/project";
    static final String dictTypePath = "/admin/dict/type";
    /**
     * The short /zg paths, such as ty/zw/list, ty/fl/list, recruit/gg, resume, collectresume and
     * salaryscope, form a top-level prefix of their own, separate from /workmanagerapp and /admin.
     */
    static final String zgTyZwListPath = "/zg/ty/zw/list";
    static final String earlyWarnUpdateHasWarnPath = "/workmanagerapp/gg/early/warn/platform/updateHasWarn";
    static final String workerApplyToProjectDetailPath = "/workmanagerapp/wkworkerapplytoproject/detail";
    static final String listLaborContractPath = "/workmanagerapp/app/contract/listLaborContract";
    public static final String platformInfoPath = "/workmanagerapp/wkPlatformInfo/platform";
    public static final String addValueServiceResidueNumPath = "/workmanagerapp/addValueService/getResidueNum";
    public static final String deviceOfflineDetailPath = "/workmanagerapp/projectDeviceOffline/getDetail";
    /**
     * The warningRecord group (num, page, salaryStatistics, multiProject/page/new) is written
     * without a leading slash, so under standard resolution these paths attach below the base path
     * instead of replacing it.
     */
    public static final String warningRecordNumPath = "warningRecord/num";
    static final String qualityInspectionPointProjectPath = "/wk/quality/inspection/point/project";
    static final String userRealnameAuditPath = "/admin/userrealnameaudit";
    static final String zgTyFlListPath = "/zg/ty/fl/list";
    /**
     * The supplementAttendance routes for single items (auditorSupList, getSupAttend, back, agree)
     * are package-private. Their batch variants, agree/batch and back/batch, are public and extend
     * back and agree by one segment.
     */
    static final String supplementAuditorSupListPath = "/workmanagerapp/supplementAttendance/auditorSupList";
    static final String checkAttendPwdPath = "/workmanagerapp/workerattendance/checkAttendPwd";
    static final String projectWorkerArchivesUploadPath = "/workmanagerapp/wkprojectworkerarchives/upload";
    public static final String projectAttendSpotDelBatchPath = "/workmanagerapp/projectattendspot/del/batch";
    public static final String addValueServicePackageListPath = "/workmanagerapp/addValueServicePackage/listPackage";
    public static final String deviceOfflineAddOrUpdatePath = "/workmanagerapp/projectDeviceOffline/addOrUpdate";
    public static final String warningRecordPagePath = "warningRecord/page";
    static final String qualitySafetyInspectionPointProjectPath = "/wk/quality/safety/inspection/point/project";
    static final String autoUserRealnameAuditPath = "/entryrealname/userrealnameaudit/auto";
    static final String zgRecruitGgPath = "/zg/recruit/gg";
    static final String supplementGetSupAttendPath = "/workmanagerapp/supplementAttendance/getSupAttend";
    static final String workerAttendanceAttendMachinePath = "/workmanagerapp/workerattendance/attendMachine";
    static final String projectWorkerArchivesUploadContinuePath = "/workmanagerapp/wkprojectworkerarchives/upload/continue";
    public static final String projectWorkerFamilyRegisterPath = "/workmanagerapp/projectworker/family/register";
    public static final String addValueServiceUseDetailPagePath = "/workmanagerapp/addValueService/useDetailPage";
    public static final String atdmacCodePageCodePath = "/workmanagerapp/atdmacCode/pageCode";
    public static final String warningRecordSalaryStatisticsPath = "warningRecord/salaryStatistics";
    static final String securityRectificationBillAppRectifyPath = "/wk/security/rectification/bill/app/rectify";
    /**
     * /admin/areacity/tree is a prefix of this string as text, but not its parent path, because
     * tree2 is a single segment. A plain startsWith test on the text would therefore mix up the
     * two routes.
     */
    static final String areaCityTree2Path = "/admin/areacity/tree2";
    static final String salaryScopeListPath = "/zg/salaryscope/list";
    static final String supplementBackPath = "/workmanagerapp/supplementAttendance/back";
    static final String workerAttendanceFaceVerifyBasePath = "/workmanagerapp/workerattendance/face/verify/base";
    static final String wkContractSignaturePagePath = "/workmanagerapp/wkcontractsignature/page";
    public static final String teamLifeTeamPath = "/workmanagerapp/team/life/team";
    public static final String addValueServiceRechargeRecordPagePath = "/workmanagerapp/addValueService/rechargeRecordPage";
    public static final String projectAuthCodeApplyPageApplyPath = "/workmanagerapp/projectAuthCodeApply/pageApply";
    public static final String warningRecordMultiProjectPageNewPath = "warningRecord/multiProject/page/new";
    static final String qualitySafetyRectificationBillAppRectifyPath = "/wk/quality/safety/rectification/bill/app/rectify";
    static final String areaCityTreePath = "/admin/areacity/tree";
    static final String zgResumePagePath = "/zg/resume/page";
    static final String supplementAgreePath = "/workmanagerapp/supplementAttendance/agree";
    static final String appProjectListByUserPath = "/workmanagerapp/app/project/listProjectByUser";
    static final String wkProjectWorkerArchivesCheckPath = "/workmanagerapp/wkprojectworkerarchives/check";
    public static final String wkYongjianCodeWorkerTeamsPath = "/workmanagerapp/wkyongjiancodeworker/teams";
    public static final String addValueServiceGetBankInfoPath = "/workmanagerapp/addValueService/getBankInfo";
    public static final String projectAuthCodeApplyGetAmountPath = "/workmanagerapp/projectAuthCodeApply/getAmount";
    public static final String projectTeamListProjectTeamPath = "project/team/listProjectTeam";
    static final String qualityRectificationBillAppRectifyPath = "/wk/quality/rectification/bill/app/rectify";
    static final String userRegPath = "/admin/user/userReg";
    /**
     * {jid} is a placeholder inside the text and has to be replaced before the request is made.
     * For example, substituting 42 gives /zg/resume/gy/my/42; sent unchanged, the literal braces
     * would end up in the request path.
     */
    static final String zgResumeGyMyPath = "/zg/resume/gy/my/{jid}";
    static final String workerAttendanceHistoryPageListPath = "/workmanagerapp/workerattendance/history/pageList";
    static final String projectApplyPlatformPath = "/workmanagerapp/projectapplyplatform";
    static final String contractPagePath = "/workmanagerapp/app/contract/page";
    public static final String wkYongjianCodeWorkerUploadPath = "/workmanagerapp/wkyongjiancodeworker/upload";
    public static final String addValueServiceUploadBankInfoPath = "/workmanagerapp/addValueService/uploadBankInfo";
    public static final String projectAuthCodePackageRateReliefPath = "/workmanagerapp/projectAuthCodeApply/packageRateRelief";
    static final String projectWorkerJoinPath = "/entryrealname/projectworker/join";
    static final String securityRectificationBillAppRecheckPath = "/wk/security/rectification/bill/app/recheck";
    static final String userCorpListPath = "/admin/app/userCorp/list";
    /**
     * The placeholder here is named {resumeJid} rather than {jid}, so a caller that substitutes by
     * placeholder name must look for this exact token.
     */
    static final String zgCollectResumeCollectPath = "/zg/collectresume/collect/{resumeJid}";
    static final String projectWorkerGgUpdatePath = "/workmanagerapp/projectworker/gg/update";
    static final String teamAddWorkerListPath = "/workmanagerapp/projectworker/app/teamaddworker/list";
    static final String addContractByUserPath = "/workmanagerapp/app/contract/AddContractByUser";
    public static final String wkYongjianCodeWorkersPath = "/workmanagerapp/wkyongjiancodeworker/workers";
    public static final String addValueServiceMinusPhotoNumPath = "/workmanagerapp/addValueService/minusPhotoNum";
    public static final String projectPoolRateReliefPath = "/workmanagerapp/project/poolRateRelief";
    /**
     * /entryrealname is a top-level prefix of its own, apart from /admin and /workmanagerapp.
     * Under it sit projectworker/join, checkPhone/new, checkIdCardNum/new and applyEntry, as well
     * as the userrealnameaudit auto routes.
     */
    static final String projectWorkerCheckPhoneNewPath = "/entryrealname/projectworker/checkPhone/new";
    static final String qualityRectificationBillAppRecheckPath = "/wk/quality/rectification/bill/app/recheck";
    static final String userCorpAddSubAdminPath = "/admin/app/userCorp/addSubAdmin";
    static final String zgCollectResumePagePath = "/zg/collectresume/page";
    static final String projectWorkerWorkerNumberPath = "/workmanagerapp/projectworker/workernumber";
    static final String projectWorkerJoinTeamPath = "/workmanagerapp/projectworker/joinTeam";
    /**
     * This is the parent of contractSignStatusPath, which adds /status. The two are kept as
     * separate literals.
     */
    static final String contractSignPath = "/workmanagerapp/app/contract/contractSign";
    public static final String projectCorpAppPagePath = "/workmanagerapp/projectcorp/app/page";
    public static final String addValueServiceViewInvoiceDetailPath = "/workmanagerapp/addValueService/viewInvoiceDetail";
    public static final String projectPackageDilatationPricePath = "/workmanagerapp/project/packageDilatationPrice";
    static final String projectWorkerCheckIdCardNumNewPath = "/entryrealname/projectworker/checkIdCardNum/new";
    static final String securityBillGetAuditFlowPath = "/wk/security/bill/getAuditFlow";
    static final String userCorpDeleteSubAdminPath = "/admin/app/userCorp/deleteSubAdmin";
    static final String zgResumeGgStatePath = "/zg/resume/gg/state";
    /**
     * The projectcorp routes are the bare /workmanagerapp/projectcorp, /page and /app/page; the
     * last of these is public, while the other two are package-private.
     */
    static final String projectCorpPath = "/workmanagerapp/projectcorp";
    static final String workerAttendancePreDayPath = "/workmanagerapp/workerattendance/preDay";
    static final String wkProjectContractProjectSignPath = "/workmanagerapp/app/wkprojectcontract/projectSign";
    public static final String wkAtdmacAddPersonPath = "/workmanagerapp/wkatdmac/addPerson";
    public static final String addValueServiceGetLastDataPath = "/workmanagerapp/addValueService/getLastData";
    public static final String projectAuthCodeDetailApplyPath = "/workmanagerapp/projectAuthCodeApply/detailApply";
    static final String projectWorkerApplyEntryPath = "/entryrealname/projectworker/applyEntry";
    static final String qualityBillGetAuditFlowPath = "/wk/quality/bill/getAuditFlow";
    static final String userProBatchAddProjectPath = "/admin/app/userPro/batchAddProject";
    static final String zgResumeGgOpenPath = "/zg/resume/gg/open";
    static final String projectCorpPagePath = "/workmanagerapp/projectcorp/page";
    static final String projectLastAttendLocPath = "/workmanagerapp/project/lastAttendLoc";
    static final String wkProjectContractTeamPath = "/workmanagerapp/app/wkprojectcontract/team";
    public static final String wkAtdmacUnpermitProjectWorkerPath = "/workmanagerapp/wkatdmac/unpermitProejctWorker";
    public static final String addValueServiceOrderPayAddValueOrderPath = "/workmanagerapp/addValueServiceOrder/payAddValueOrder";
    public static final String projectAuthCodeApplyPath = "/workmanagerapp/projectAuthCodeApply/apply";
    public static final String wkSyncLogUploadWorkerPath = "/wk/wksynclog/uplaod/worker";
    static final String securityBillListDetailAuditFlowPath = "/wk/security/bill/listDetailAuditFlow";
    static final String userProDeletePath = "/admin/app/userPro/delete";
    static final String zgResumeGgPath = "/zg/resume/gg";
    /**
     * The bare /workmanagerapp/project is the leading part of many other routes, such as
     * project/app/edit, project/lastAttendLoc and project/homeProject/add. None of them is built
     * from this field; each repeats the stem as literal text.
     */
    static final String projectPath = "/workmanagerapp/project";
    public static final String projectWorkerBatchLimitationNumberPath = "/workmanagerapp/projectworker/batch/limitation/number";
    static final String projectWorkerFaceImgPath = "/workmanagerapp/projectworker/faceimg";
    static final String wkProjectNoticePath = "/workmanagerapp/wkprojectnotice";
    static final String userLogoutPath = "/workmanagerapp/user/logout";
    public static final String projectAuthCodeUpdateApplyPath = "/workmanagerapp/projectAuthCodeApply/updateApply";
    static final String securityInspectionPath = "/wk/security/inspection";
    static final String qualityBillListDetailAuditFlowPath = "/wk/quality/bill/listDetailAuditFlow";
    static final String updateRegStepPath = "/admin/user/updateRegStep";
    /**
     * This holds exactly the same text as zgResumeGgPath. Java interns equal string literals, so
     * both fields refer to the same String object and either name gives the same request path.
     */
    static final String zgResumeGgAltPath = "/zg/resume/gg";
    static final String projectHomeProjectAddPath = "/workmanagerapp/project/homeProject/add";
    /**
     * {projectJid} is replaced by a project identifier as the last segment. For example, 7 gives
     * /workmanagerapp/workerattendance/preDay/count/all/7. The preDay/workerList/all and
     * day/count/all routes below take the same placeholder in the same position.
     */
    static final String workerAttendancePreDayCountAllPath = "/workmanagerapp/workerattendance/preDay/count/all/{projectJid}";
    static final String wkProjectNoticeGgPath = "/workmanagerapp/wkprojectnotice/gg";
    public static final String appAccountClosePath = "/workmanagerapp/app/account/close";
    /**
     * Routes under /workmanagerapp/apiProjectAuthCode appear in several places in this list:
     * getAuthCodeDetailById, transmit, getManual, list, listEnableCode and bind. They are a mix of
     * public and package-private fields.
     */
    public static final String apiProjectAuthCodeDetailByIdPath = "/workmanagerapp/apiProjectAuthCode/getAuthCodeDetailById";
    public static final String payPackageInfoPageOrderPath = "/workmanagerapp/paypackageinfo/pageOrder";
    static final String qualityInspectionPath = "/wk/quality/inspection";
    static final String qualitySafetyRectificationBillAppRecheckPath = "/wk/quality/safety/rectification/bill/app/recheck";
    static final String userInfoPath = "/admin/user/info";
    static final String deviceFaceMatchCheckFace2Path = "/deviceface/faceMatch/checkFace2";
    static final String projectGetProjectDetailsPath = "/workmanagerapp/app/project/getProjectDetails";
    static final String workerAttendancePreDayWorkerListAllPath = "/workmanagerapp/workerattendance/preDay/workerList/all/{projectJid}";
    static final String wkBlacklistAppAddPath = "/workmanagerapp/wkblacklist/app/add";
    public static final String sysGroupSelectByInvitationCodePath = "/workmanagerapp/sysGroup/selectByInvitationCode";
    public static final String mallAppOrderQrCodeDetailPath = "/mallapp/appOrder/qrCodeOrderDetail";
    public static final String projectAuthCodeGetDiscountOptionsPath = "/workmanagerapp/projectAuthCodeApply/getDiscountOptions";
    static final String qualitySafetyInspectionPath = "/wk/quality/safety/inspection";
    /**
     * The {jid} placeholder closes this path. Its quality and quality/safety counterparts,
     * qualityBillDetailPath and qualitySafetyBillDetailPath, have the same shape, so filling in 5
     * gives /wk/security/bill/detail/5, /wk/quality/bill/detail/5 and
     * /wk/quality/safety/bill/detail/5 respectively.
     */
    static final String securityBillDetailPath = "/wk/security/bill/detail/{jid}";
    static final String userPasswdPath = "/admin/user/userPasswd";
    static final String snapSignNumberListPath = "snap/signnumber/list";
    static final String projectAppEditPath = "/workmanagerapp/project/app/edit";
    static final String workerAttendanceDayCountAllPath = "/workmanagerapp/workerattendance/day/count/all/{projectJid}";
    static final String wkBlacklistAppCompanyBlackListPath = "/workmanagerapp/wkblacklist/app/companyBlackList";
    public static final String sysGroupPageMyProjectPath = "/workmanagerapp/sysGroup/pageMyProject";
    public static final String mallAppOrderPointVerificationPath = "/mallapp/appOrder/pointVerification";
    public static final String headerTablePageHeaderPath = "/workmanagerapp/headerTable/pageHeader";
    static final String securityInspectionListPath = "/wk/security/inspection/list";
    static final String securityRectificationBillAddSpotCheckPath = "/wk/security/rectification/bill/addSpotCheck";
    /**
     * This has the same text as userPasswdPath. As equal string literals, the two are the same
     * interned String object, so switching between the names changes nothing in the request.
     */
    static final String userPasswdAltPath = "/admin/user/userPasswd";
    static final String snapSignNumberWorkerListPath = "snap/signnumber/worker/list";
    static final String projectAppListPath = "/workmanagerapp/app/project/list";
    static final String projectWorkerDetailProjectListPath = "/workmanagerapp/projectworker/detail/project/list";
    /**
     * The placeholder here is {id}, while most braced paths in this class use {jid}, so a caller
     * that substitutes by placeholder name needs this exact token.
     */
    static final String wkBlacklistAppDelIdPath = "/workmanagerapp/wkblacklist/app/del/{id}";
    public static final String sysGroupSaveGroupJoinApplyPath = "/workmanagerapp/sysGroup/saveGroupJoinApply";
    /**
     * This starts with mallapp and no slash, while the mallapp appOrder paths above start with
     * /mallapp. Under standard resolution against a base that has its own path, the two forms can
     * land on different full paths.
     */
    public static final String mallMmAdvertisementGetAdvertisementImgPath = "mallapp/mmAdvertisement/getAdvertisementImg";
    public static final String headerTableDelHeaderTablePath = "/workmanagerapp/headerTable/delHeaderTable";
    static final String qualityInspectionListPath = "/wk/quality/inspection/list";
    static final String qualityRectificationBillAddSpotCheckPath = "/wk/quality/rectification/bill/addSpotCheck";
    static final String userRealnameAuditGetPath = "/admin/userrealnameaudit/get";
    static final String snapSignSnapshotWorkerListPath = "snap/signsnapshot/worker/list";
    static final String projectAppAllProjectPagePath = "/workmanagerapp/project/app/allProjectPage";
    static final String projectWorkerDetailProjectJoinPath = "/workmanagerapp/projectworker/detail/project/join";
    static final String wkBlacklistAppBlackForIdPath = "/workmanagerapp/wkblacklist/app/blackForId";
    /**
     * The wkWorkerSafeguardRightGG segment, with upper-case GG, is shared by the count, list,
     * getResultByJid, updateById and receive routes. Because path segments compare by case, it is
     * a different segment from the lower-case gg used in other routes.
     */
    public static final String wkWorkerSafeguardRightCountByNoHandlerPath = "/workmanagerapp/wkWorkerSafeguardRightGG/countSafeguardRightByNoHandler";
    public static final String ossGetOssUrlPath = "/workmanagerapp/oss/getOssUrl";
    public static final String headerTableAddHeaderTablePath = "/workmanagerapp/headerTable/addHeaderTable";
    static final String qualitySafetyInspectionListPath = "/wk/quality/safety/inspection/list";
    static final String qualityBillDetailPath = "/wk/quality/bill/detail/{jid}";
    /**
     * {uid} is the placeholder in this route. Replacing it with 9 gives
     * /admin/userrealnameaudit/getbyuid/9.
     */
    static final String userRealnameAuditGetByUidPath = "/admin/userrealnameaudit/getbyuid/{uid}";
    static final String envirDeviceListDevicePath = "/device/app/envirDevice/listDevice";
    static final String projectSearchProjectNamePath = "/workmanagerapp/project/searchProjectName";
    static final String wkAtdmacAppListBandedPath = "/workmanagerapp/wkatdmac/app/listBanded";
    static final String wkBlacklistAppBlackStatePath = "/workmanagerapp/wkblacklist/app/blackState";
    public static final String wkWorkerSafeguardRightGetByHandlerTypePath = "/workmanagerapp/wkWorkerSafeguardRightGG/getSafeguardRightListByHandlerType";
    public static final String wkWorkerPointsAuditListBehaviorTypePath = "/workmanagerapp/wkWorkerPointsAudit/listBehaviorType";
    public static final String headerTableUpdateHeaderTablePath = "/workmanagerapp/headerTable/updateHeaderTable";
    static final String securityInspectionListDayPath = "/wk/security/inspection/list/day";
    static final String qualitySafetyBillDetailPath = "/wk/quality/safety/bill/detail/{jid}";
    static final String userinfoSocialImagePath = "/admin/user/userinfo/socialImage";
    static final String envirDeviceGetDevicePath = "/device/app/envirDevice/getDevice";
    /**
     * projectattendspot is the stem for page, list, history/list and the public del/batch route.
     * The bare stem here is the shortest of them.
     */
    static final String projectAttendSpotPath = "/workmanagerapp/projectattendspot";
    static final String wkAtdmacOnlineStatePath = "/workmanagerapp/wkatdmac/onlineState";
    static final String wkAtdmacAppBrandsPath = "/workmanagerapp/wkatdmac/app/brands";
    public static final String wkWorkerSafeguardRightListPath = "/workmanagerapp/wkWorkerSafeguardRightGG/listSafeguardRight";
    public static final String wkProjectSubareaPageSubareaPath = "/workmanagerapp/wkProjectSubarea/pageSubarea";
    public static final String headerTablePageWareHousePath = "/workmanagerapp/headerTable/pageWareHouse";
    static final String qualityInspectionListDayPath = "/wk/quality/inspection/list/day";
    static final String securityRectificationBillPagePath = "/wk/security/rectification/bill/page";
    static final String userRealnameAuditGetAuditPath = "/admin/userrealnameaudit/get/audit";
    static final String envirDeviceGetQuotaChatPath = "/device/app/envirDevice/getQuotaChat";
    static final String psAttendSpotElcRailPath = "/workmanagerapp/psAttendSpotElcRail";
    static final String workerLocusWorkerListPath = "/workmanagerapp/workerlocus/worker/list";
    static final String wkAtdmacAppBandingProjectPath = "/workmanagerapp/wkatdmac/app/bandingProject";
    public static final String wkWorkerSafeguardRightCountPath = "/workmanagerapp/wkWorkerSafeguardRightGG/countSafeguardRight";
    public static final String wkProjectSubareaGetSubareaDetailPath = "/workmanagerapp/wkProjectSubarea/getSubareaDetail";
    public static final String addValueServiceSubmitInvoicePath = "/workmanagerapp/addValueService/submitInvoice";
    static final String qualitySafetyInspectionListDayPath = "/wk/quality/safety/inspection/list/day";
    static final String qualityRectificationBillPagePath = "/wk/quality/rectification/bill/page";
    /**
     * The /admin/umsmsg routes (pages, clear, readAll, count/noRead, read/umsid) share this stem
     * as literal text and are package-private.
     */
    static final String umsMsgPagesPath = "/admin/umsmsg/pages";
    static final String videoGetVideoLiveAddressHikPath = "/device/video/getVideoLiveAddress/hik";
    static final String psAttendSpotElcRailGetSpotTypePath = "/workmanagerapp/psAttendSpotElcRail/getSpotType";
    /**
     * The segment here is the lower-case wkprojectsubarea, while the public subarea routes use
     * camel-case wkProjectSubarea. URL paths are case-sensitive in general, so these are different
     * stems, not two spellings of one.
     */
    static final String wkProjectSubareaPagePath = "/workmanagerapp/wkprojectsubarea/page";
    static final String wkAtdmacAppUnbandingPath = "/workmanagerapp/wkatdmac/app/unbanding";
    public static final String wkWorkerSafeguardRightGetResultByJidPath = "/workmanagerapp/wkWorkerSafeguardRightGG/getSafeguardRightResultByJid";
    public static final String wkProjectSubareaSaveSubareaPath = "/workmanagerapp/wkProjectSubarea/saveSubarea";
    public static final String payPackageInfoPaymentPath = "/workmanagerapp/paypackageinfo/payment";
    /**
     * The /app/index routes (count, currentProject, project/list) are repeated under the security,
     * quality and quality/safety modules. Each of the nine is its own literal.
     */
    static final String securityAppIndexCountPath = "/wk/security/app/index/count";
    static final String qualitySafetyRectificationBillPagePath = "/wk/quality/safety/rectification/bill/page";
    static final String umsMsgClearPath = "/admin/umsmsg/clear";
    static final String ledDeviceDetailLineAddLedPath = "/device/leddevicedetailline/app/addLed";
    static final String projectAttendSpotPagePath = "/workmanagerapp/projectattendspot/page";
    static final String wkProjectSubareaListPath = "/workmanagerapp/wkprojectsubarea/list";
    static final String wkAtdmacAppUpdatePath = "/workmanagerapp/wkatdmac/app/update";
    public static final String wkWorkerSafeguardRightUpdateByIdPath = "/workmanagerapp/wkWorkerSafeguardRightGG/updateSafeguardRightById";
    public static final String wkProjectSubareaUpdateSubareaPath = "/workmanagerapp/wkProjectSubarea/updateSubarea";
    public static final String payPackageInfoAddPayPackage2Path = "/workmanagerapp/paypackageinfo/addPayPackage2";
    static final String securityAppIndexCurrentProjectPath = "/wk/security/app/index/currentProject";
    static final String securityBillInformantUserListPath = "/wk/security/bill/informant/userlist";
    static final String umsMsgReadAllPath = "/admin/umsmsg/readAll";
    static final String deviceModelGetListBrandByTypePath = "/device/deviceModel/getListBrandByType";
    /**
     * The team routes (entry, exit, del, page, selTeam, page/entry/count) each repeat this stem.
     * page/entry/count extends page, so a check on the start of the text for the page route also
     * matches the count route.
     */
    static final String teamPath = "/workmanagerapp/team";
    static final String wkProjectSubareaPath = "/workmanagerapp/wkprojectsubarea";
    static final String apiProjectAuthCodeTransmitPath = "/workmanagerapp/apiProjectAuthCode/transmit";
    public static final String wkWorkerSafeguardRightReceivePath = "/workmanagerapp/wkWorkerSafeguardRightGG/receiveSafeguardRight";
    public static final String wkProjectSubareaPageFloorPath = "/workmanagerapp/wkProjectSubarea/pageFloor";
    public static final String apiProjectAuthCodeGetManualPath = "/workmanagerapp/apiProjectAuthCode/getManual";
    static final String securityAppIndexProjectListPath = "/wk/security/app/index/project/list";
    static final String qualityBillInformantUserListPath = "/wk/quality/bill/informant/userlist";
    /**
     * This value carries a scheme and host only and ends without a slash, so anything appended to
     * it has to start with its own slash. ossBaseUrl, below, ends with a slash instead.
     */
    public static final String ossEndpoint = "https://oss-cn-hangzhou.aliyuncs.com";
    static final String umsMsgCountNoReadPath = "/admin/umsmsg/count/noRead";
    static final String earlyWarnHasWarnPath = "/workmanagerapp/gg/early/warn/hasWarn";
    static final String teamEntryPath = "/workmanagerapp/team/entry";
    static final String wkProjectSubareaWorkerSyncAtdmacPath = "/workmanagerapp/wkprojectsubareaworker/sync/atdmac";
    static final String wkVideoMacAppProjectVideosPath = "/workmanagerapp/wkVideoMac/app/projectVideos";
    /**
     * The padlock routes (list, setHasValid, detail, save, delete, setWorker, worker/list,
     * warnData/list, warnData/delete, listAllDetail) are public. worker/list and warnData/list are
     * nested one level deeper than the rest.
     */
    public static final String padlockListPath = "/workmanagerapp/padlock/list";
    public static final String wkProjectSubareaPageDormPath = "/workmanagerapp/wkProjectSubarea/pageDorm";
    public static final String addValueServiceSendEmailPath = "/workmanagerapp/addValueService/sendEmail";
    static final String securityBillPath = "/wk/security/bill";
    static final String qualityAppIndexCountPath = "/wk/quality/app/index/count";
    /**
     * This is a plain name rather than a path or address. It contains no slash and no scheme.
     */
    public static final String webAppName = "jtg-web";
    static final String umsMsgReadUmsidPath = "/admin/umsmsg/read/umsid";
    static final String earlyWarnHomePath = "/workmanagerapp/gg/early/warn/home";
    static final String teamExitPath = "/workmanagerapp/team/exit";
    static final String wkProjectSubareaWorkerPath = "/workmanagerapp/wkprojectsubareaworker";
    static final String wkProjectWorkerTeamRightListPath = "/workmanagerapp/wkprojectworkerteamright/list";
    public static final String padlockSetHasValidPath = "/workmanagerapp/padlock/setHasValid";
    public static final String wkProjectSubareaPageDormBedPath = "/workmanagerapp/wkProjectSubarea/pageDormBed";
    public static final String wkAttendanceImportApplyQueryPagePath = "/workmanagerapp/wkattendanceimportapply/queryPage";
    static final String securityBillNewSaveSecurityBillPath = "/wk/security/bill/newSaveSecurityBill";
    static final String qualitySafetyAppIndexCountPath = "/wk/quality/safety/app/index/count";
    /**
     * The value ends with a slash, so an object key can be appended directly. For example, the key
     * photos/a.jpg gives this base followed by photos/a.jpg, while a key that starts with a slash
     * would produce a double slash.
     */
    public static final String ossBaseUrl = "https://app-bucket.oss.example/";
    static final String userChangePhoneAccountPath = "/admin/user/change/phoneAccount";
    static final String projectAlarmSwitchTypeCodePath = "/workmanagerapp/projectAlarm/switchTypeCode";
    static final String teamDelPath = "/workmanagerapp/team/del";
    static final String wkProjectSubareaWorkerPagePath = "/workmanagerapp/wkprojectsubareaworker/page";
    static final String wkProjectWorkerTeamRightUpdatePath = "/workmanagerapp/wkprojectworkerteamright/update";
    public static final String padlockDetailPath = "/workmanagerapp/padlock/detail";
    public static final String wkProjectSubareaSettingElectricityPath = "/workmanagerapp/wkProjectSubarea/settingElectricity";
    public static final String attendUploadPageAttendUploadApplyPath = "/workmanagerapp/attendUpload/pageAttendUploadApply";
    static final String qualityBillPath = "/wk/quality/bill";
    static final String qualityAppIndexCurrentProjectPath = "/wk/quality/app/index/currentProject";
    static final String articleRecommendListPath = "/api/article/recommend/list";
    static final String userRealnameAuditUpdateAuthTypePath = "/admin/userrealnameaudit/update/authType";
    static final String projectAlarmTodayAlarmTypeDetailPath = "/workmanagerapp/projectAlarm/getTodayAlarmTypeDetail";
    static final String teamPagePath = "/workmanagerapp/team/page";
    static final String wkProjectSubareaWorkerDeleteListPath = "/workmanagerapp/wkprojectsubareaworker/delete/list";
    /**
     * appversion/message and appversion/getMessage are separate last segments, not a parent and a
     * child.
     */
    static final String appVersionMessagePath = "/workmanagerapp/appversion/message";
    public static final String padlockSavePath = "/workmanagerapp/padlock/save";
    public static final String wkProjectSubareaDelSubareaDormPath = "/workmanagerapp/wkProjectSubarea/delSubareaDorm";
    public static final String wkAttendanceImportApplyAddPath = "/workmanagerapp/wkattendanceimportapply/add";
    static final String qualityBillNewSaveSecurityBillPath = "/wk/quality/bill/newSaveSecurityBill";
    static final String qualitySafetyAppIndexCurrentProjectPath = "/wk/quality/safety/app/index/currentProject";
    static final String ledDeviceDetailLineAppListPath = "/device/leddevicedetailline/app/list";
    static final String entryRealnameUserRealnameAuditUpdateAuthTypeAutoPath = "/entryrealname/userrealnameaudit/update/authType/auto";
    /**
     * The towerCraneDriverComparisonResult routes fetch today's and the three-period warning
     * details and the three-period count, next to the projectAlarm routes of the same shape.
     */
    static final String towerCraneDriverTodayWarnDetailPath = "/workmanagerapp/towerCraneDriverComparisonResult/getTodayTowerCraneDriverWarnDetail";
    static final String teamSelTeamPath = "/workmanagerapp/team/selTeam";
    static final String wkProjectSubareaWorkerValidAtdmacPath = "/workmanagerapp/wkprojectsubareaworker/valid/atdmac";
    static final String appVersionGetMessagePath = "/workmanagerapp/appversion/getMessage";
    public static final String padlockDeletePath = "/workmanagerapp/padlock/delete";
    public static final String wkProjectSubareaSaveSubareaDormPath = "/workmanagerapp/wkProjectSubarea/saveSubareaDorm";
    public static final String attendUploadSaveUploadApplyPath = "/workmanagerapp/attendUpload/saveUploadApply";
    static final String qualitySafetyBillPath = "/wk/quality/safety/bill";
    static final String qualityAppIndexProjectListPath = "/wk/quality/app/index/project/list";
    static final String ledDeviceDetailLineLinesPath = "/device/leddevicedetailline/app/lines";
    static final String adminMobileLegalPath = "/admin/mobile/legal";
    static final String atdmacOnlineRecordPageOfflineRecordPath = "/workmanagerapp/atdmacOnlineRecord/pageOfflineRecord";
    static final String teamPageEntryCountPath = "/workmanagerapp/team/page/entry/count";
    static final String wkProjectSubareaWorkerSyncPagePath = "/workmanagerapp/wkprojectsubareaworker/sync/page";
    static final String projectWorkerAttendMonthCalendarPath = "/workmanagerapp/projectworker/attend/month/calendar";
    public static final String padlockSetWorkerPath = "/workmanagerapp/padlock/setWorker";
    public static final String wkProjectSubareaUpdateSubareaDormPath = "/workmanagerapp/wkProjectSubarea/updateSubareaDorm";
    public static final String wkAttendanceImportApplyDetailPath = "/workmanagerapp/wkattendanceimportapply/detail";
    static final String qualitySafetyBillByJidPath = "/wk/quality/safety/bill/{jid}";
    static final String qualitySafetyAppIndexProjectListPath = "/wk/quality/safety/app/index/project/list";
    /**
     * The trailing slash lets a value be appended with nothing in between. For example, appending
     * 15 yields /device/leddevicedetailline/app/line/15, and adding another slash first would
     * produce a double one.
     */
    static final String ledDeviceDetailLineAppLinePath = "/device/leddevicedetailline/app/line/";
    static final String adminUserUserPath = "/admin/user/user";
    static final String projectAlarmThreeAlarmTypeDetailPath = "/workmanagerapp/projectAlarm/getThreeAlarmTypeDetail";
    /**
     * {jid} follows /workmanagerapp/projectworker directly. That is the same stem used by literal
     * segments such as faceimg and workernumber, so the filled-in value sits at the same depth as
     * those route names.
     */
    static final String projectWorkerByJidPath = "/workmanagerapp/projectworker/{jid}";
    static final String wkProjectSubareaWorkerSyncPageCountPath = "/workmanagerapp/wkprojectsubareaworker/sync/pagecount";
    static final String projectWorkerJoinTeamForListPath = "/workmanagerapp/projectworker/joinTeamForList";
    public static final String padlockWorkerListPath = "/workmanagerapp/padlock/worker/list";
    public static final String wkProjectSubareaDelSubareaDormBedPath = "/workmanagerapp/wkProjectSubarea/delSubareaDormBed";
    public static final String attendUploadDetailPath = "/workmanagerapp/attendUpload/detail";
    static final String securityInspectionScopeListPath = "/wk/security/inspection/scope/list";
    static final String qualityBillAppInspectionPagePath = "/wk/quality/bill/app/inspectionpage";
    static final String apiAdvertiseSimpleListPath = "/api/advertise/simple/list";
    /**
     * {userUid} is the placeholder name here, which differs from the {uid} used by
     * userRealnameAuditGetByUidPath.
     */
    static final String userMatchFaceByUserUidPath = "/admin/user/matchFace/{userUid}";
    static final String towerCraneDriverThreeWarnDetailPath = "/workmanagerapp/towerCraneDriverComparisonResult/getThreeTowerCraneDriverWarnDetail";
    static final String projectWorkerAppListPath = "/workmanagerapp/projectworker/app/list";
    static final String wkAtdmacWorkerCountPath = "/workmanagerapp/wkatdmac/worker/count";
    static final String projectWorkerCorpManageTypePath = "/workmanagerapp/projectworker/corp/manageType";
    public static final String padlockWarnDataListPath = "/workmanagerapp/padlock/warnData/list";
    public static final String wkProjectSubareaWorkerRemoveWorkerPath = "/workmanagerapp/wkprojectsubareaworker/removeWorker";
    public static final String wkAttendanceImportApplyGetAmountPath = "/workmanagerapp/wkattendanceimportapply/getAmount";
    static final String securityInspectionScopeListAppPath = "/wk/security/inspection/scope/listAppInspectionScope";
    static final String qualitySafetyBillAppInspectionPagePath = "/wk/quality/safety/bill/app/inspectionpage";
    static final String wkvvProjectWorkerLocaleWorkerListPath = "/wkvv/projectworker/localeWorkerList";
    static final String userCheckPhoneCanChangePath = "/admin/user/checkPhoneCanChange";
    static final String projectAlarmDisposerAddPath = "/workmanagerapp/projectAlarmDisposer/addAlarmDisposer";
    static final String projectWorkerAppList2Path = "/workmanagerapp/projectworker/app/list2";
    /**
     * {type} takes the last segment. Replacing it with 1 gives
     * /workmanagerapp/wkatdmac/worker/list/1.
     */
    static final String wkAtdmacWorkerListByTypePath = "/workmanagerapp/wkatdmac/worker/list/{type}";
    static final String salaryTemporaryChangePageGgPath = "/workmanagerapp/salarytemporarychange/page/gg";
    public static final String padlockWarnDataDeletePath = "/workmanagerapp/padlock/warnData/delete";
    public static final String wkProjectSubareaSaveSubareaDormBedPath = "/workmanagerapp/wkProjectSubarea/saveSubareaDormBed";
    public static final String attendUploadGetAmountPath = "/workmanagerapp/attendUpload/getAmount";
    static final String securityBillCheckTypeListPath = "/wk/security/bill/checkType/listCheckType";
    static final String qualitySafetyBillAppTaskInspectionPath = "/wk/quality/safety/bill/app/taskInspection";
    static final String wkvvNoticeGetPath = "/wkvv/notice/get";
    static final String adminAppCompanyListSubCompanyPath = "/admin/app/company/listSubCompanyByUser";
    static final String projectAlarmDisposerDeletePath = "/workmanagerapp/projectAlarmDisposer/deleteAlarmDisposer";
    /**
     * wkWorkerElcRail and workerElcRail, used by the list, history, getStatus and save routes
     * nearby, are different segments. wkWorkerElcRailSavePath and workerElcRailSavePath therefore
     * point to different routes even though both end in /save.
     */
    static final String wkWorkerElcRailPath = "/workmanagerapp/wkWorkerElcRail";
    static final String workerLocusAbnormalWarnPath = "/workmanagerapp/workerlocus/abnormal/warn";
    static final String salaryTemporaryChangeDetailPath = "/workmanagerapp/salarytemporarychange/detail";
    public static final String padlockListAllDetailPath = "/workmanagerapp/padlock/listAllDetail";
    public static final String wkProjectSubareaGetDormBedNamePath = "/workmanagerapp/wkProjectSubarea/getDormBedName";
    public static final String wkZkHealthVisitRecordVisitPath = "/workmanagerapp/wkZkHealthVisitRecord/visit";
    static final String qualityInspectionScopeListPath = "/wk/quality/inspection/scope/list";
    static final String wkSecurityBillNoticePath = "/wk/wksecuritybillnotice";
    /**
     * This has the same text as ossBaseUrl. As equal string literals, the two resolve to one
     * interned String, so either name gives the same base for object keys.
     */
    public static final String ossBucketUrl = "https://app-bucket.oss.example/";
    static final String adminAppUserGetAdminTypePath = "/admin/app/user/getAdminType";
    static final String projectAlarmDisposerListPath = "/workmanagerapp/projectAlarmDisposer/listProjectAlarmDisposer";
    static final String workerElcRailListPath = "/workmanagerapp/workerElcRail/list";
    static final String projectWorkerCountByOnjobPath = "/workmanagerapp/projectworker/count/by/onjob";
    static final String salaryTemporaryChangeRecordAuditPath = "/workmanagerapp/salarytemporarychangerecord/audit";
    public static final String supplementAgreeBatchPath = "/workmanagerapp/supplementAttendance/agree/batch";
    public static final String wkProjectSubareaWorkerNewAddWorkerPath = "/workmanagerapp/wkprojectsubareaworker/newAddWorker";
    public static final String wkZkHealthVisitRecordAddEmailPath = "/workmanagerapp/wkZkHealthVisitRecord/addEmail";
    static final String qualityInspectionScopeListAppPath = "/wk/quality/inspection/scope/listAppInspectionScope";
    static final String wkSecurityBillNoticePagePath = "/wk/wksecuritybillnotice/page";
    public static final String appAgreementUrl = "https://mobile.app.example/htmlFile/app-agreement.html";
    /**
     * The /auth prefix holds the token routes (token/logout, mobile/token/sms, oauth/token). It is
     * separate from the /admin user routes such as updatePassword.
     */
    static final String authTokenLogoutPath = "/auth/token/logout";
    static final String projectAlarmThreeAlarmTypeCountPath = "/workmanagerapp/projectAlarm/getThreeAlarmTypeCount";
    static final String workerElcRailHistoryListPath = "/workmanagerapp/workerElcRail/history/list";
    static final String projectWorkerBatchEntryExitPath = "/workmanagerapp/projectworker/batch/entryexit";
    static final String workerComplaintCountMessageGgPath = "/workmanagerapp/workercomplaint/countMessage/gg";
    public static final String supplementBackBatchPath = "/workmanagerapp/supplementAttendance/back/batch";
    /**
     * The psConstructionLog routes (pageLogRecord, getLogCalendar, getLogDetailByJid,
     * autoGenerateLog, addOrUpdateByJid, getWeather, listConstructionDict) are public and share
     * this stem.
     */
    public static final String psConstructionLogPageLogRecordPath = "/workmanagerapp/psConstructionLog/pageLogRecord";
    public static final String wkWorkerLocusWarnPageWarnPath = "/workmanagerapp/wkWorkerLocusWarn/pageWarn";
    static final String qualityBillCheckTypeListPath = "/wk/quality/bill/checkType/listCheckType";
    static final String wkSecurityBillNoticeDetailPath = "/wk/wksecuritybillnotice/detail";
    /**
     * Everything from the '#' onward is a URL fragment, which a browser keeps on the client and
     * does not send in the request. The server therefore only sees the part before it, and the
     * rest is handled within the loaded page.
     */
    public static final String ggIndexUrl = "https://mobile.app.example/#/ggIndex";
    static final String adminApiUserUpdateCorpInfoPath = "/admin/apiUserInfo/updateCorpInfo";
    static final String towerCraneDriverThreeWarnCountPath = "/workmanagerapp/towerCraneDriverComparisonResult/getThreeTowerCraneDriverWarnCount";
    static final String wkWorkerElcRailSavePath = "/workmanagerapp/wkWorkerElcRail/save";
    static final String projectWorkerBatchPath = "/workmanagerapp/projectworker/batch";
    static final String workerComplaintGetDetailPath = "/workmanagerapp/workercomplaint/getDetail";
    public static final String wkMapConfigMapDetailPath = "/workmanagerapp/wkmapconfig/mapDetail";
    public static final String psConstructionLogGetLogCalendarPath = "/workmanagerapp/psConstructionLog/getLogCalendar";
    public static final String wkWorkerLocusWarnCountWarnPath = "/workmanagerapp/wkWorkerLocusWarn/countWarn";
    static final String qualitySafetyInspectionScopeListPath = "/wk/quality/safety/inspection/scope/list";
    static final String wkSecurityBillNoticeSignPath = "/wk/wksecuritybillnotice/sign";
    /**
     * contractDetailsUrl and contractDetailsBySignUrl share this host and the publicShare folder,
     * and differ only in the final .html file name.
     */
    public static final String contractPreviewUrl = "https://www.app.example/publicShare/contractPreview.html";
    static final String adminAreaCityListRegionByCodePath = "/admin/areacity/listRegionByCode";
    static final String projectAlarmGetAlarmInfoPath = "/workmanagerapp/projectAlarm/getAlarmInfo";
    static final String projectAttendSpotListPath = "/workmanagerapp/projectattendspot/list";
    static final String wkProjectProbationStatePath = "/workmanagerapp/wkprojectprobation/state";
    static final String workerComplaintPageGgPath = "/workmanagerapp/workercomplaint/page/gg";
    /**
     * The wkWorkerPointsAudit routes (queryPointsAuditPage, getDetailById, audit,
     * getNoPointsAuditCount, listBehaviorType) share this stem with workerJidByPersonNumberPath,
     * which is declared near the top.
     */
    public static final String wkWorkerPointsAuditQueryPointsAuditPagePath = "/workmanagerapp/wkWorkerPointsAudit/queryPointsAuditPage";
    public static final String psConstructionLogGetLogDetailByJidPath = "/workmanagerapp/psConstructionLog/getLogDetailByJid";
    public static final String aiWarnFeedbackSavePath = "/workmanagerapp/aiWarnFeedback/save";
    static final String securityBillAppInspectionPagePath = "/wk/security/bill/app/inspectionpage";
    static final String wkSecurityBillNoticeTemplateListPath = "/wk/wksecuritybillnotice/template/list";
    public static final String contractDetailsUrl = "https://www.app.example/publicShare/contractDetails.html";
    static final String userCheckPasswordPath = "/admin/user/checkPassword";
    static final String earlyWarnSimilarPath = "/workmanagerapp/gg/early/warn/similar";
    static final String workerElcRailAppGetStatusPath = "/workmanagerapp/workerElcRail/app/getStatus";
    static final String wkProjectProbationOnePath = "/workmanagerapp/wkprojectprobation/one";
    static final String workerComplaintHandlingSaveGgPath = "/workmanagerapp/workercomplainthandling/save/gg";
    public static final String wkWorkerPointsAuditGetDetailByIdPath = "/workmanagerapp/wkWorkerPointsAudit/getDetailById";
    public static final String psConstructionLogAutoGeneratePath = "/workmanagerapp/psConstructionLog/autoGenerateLog";
    public static final String aiWarnFeedbackShareProjectLevelPath = "/workmanagerapp/aiWarnFeedback/shareProjectLevel";
    static final String securityBillRectificationUserListPath = "/wk/security/bill/rectification/userlist";
    static final String wkSecurityBillNoticeTemplateDetailUrlPath = "/wk/wksecuritybillnotice/templateDetail/url";
    public static final String contractDetailsBySignUrl = "https://www.app.example/publicShare/contractDetailsBySign.html";
    static final String userAccountNumberChangePath = "/admin/user/accountNumberChange";
    static final String earlyWarnManageWorkerDelPath = "/workmanagerapp/gg/early/warn/manage/worker/del";
    static final String projectAttendSpotHistoryListPath = "/workmanagerapp/projectattendspot/history/list";
    static final String apiProjectAuthCodeListPath = "/workmanagerapp/apiProjectAuthCode/list";
    static final String workerComplaintHandlingHasAuthorityPath = "/workmanagerapp/workercomplainthandling/hasAuthority";
    public static final String wkWorkerPointsAuditAuditPath = "/workmanagerapp/wkWorkerPointsAudit/audit";
    public static final String psConstructionLogAddOrUpdateByJidPath = "/workmanagerapp/psConstructionLog/addOrUpdateByJid";
    public static final String wkBlacklistAppBlacklistNoticePath = "/workmanagerapp/wkblacklist/app/BlacklistNotice";
    static final String securityBillRectificationListUserByAuditFlowIdPath = "/wk/security/bill/rectification/listUserByAuditFlowId";
    static final String qualitySafetyBillDeletePath = "/wk/quality/safety/bill/delete";
    /**
     * contractUrl, further down, is the leading part of this address. Both put their route after
     * '#', so the server receives the same request for the two, and they differ only in the
     * fragment handled in the browser.
     */
    public static final String unsignedContractUrl = "https://platform.app.example/#/contract/unsigned";
    /**
     * {phone} is filled with the number as the last segment. For example, 13800000000 gives
     * /admin/user/change/13800000000. userChangePhoneAccountPath is a separate literal route.
     */
    static final String userChangePhonePath = "/admin/user/change/{phone}";
    static final String earlyWarnPlatformErrorListPath = "/workmanagerapp/gg/early/warn/platform/error/list";
    static final String workerElcRailGetAttendInElcPath = "/workmanagerapp/workerElcRail/getAttendInElc";
    static final String apiProjectAuthCodeListEnablePath = "/workmanagerapp/apiProjectAuthCode/listEnableCode";
    static final String workerComplaintHandlingGetWorkerInfoPath = "/workmanagerapp/workercomplainthandling/getWorkerInfo";
    public static final String wkWorkerPointsAuditGetNoPointsAuditCountPath = "/workmanagerapp/wkWorkerPointsAudit/getNoPointsAuditCount";
    public static final String psConstructionLogGetWeatherPath = "/workmanagerapp/psConstructionLog/getWeather";
    static final String userChangePasswordPath = "/workmanagerapp/user/changePassword";
    static final String qualitySafetyProjectTaskAppPagePath = "/wk/quality/safety/project/task/app/page";
    static final String wkSecurityBillNoticeDeletePath = "/wk/wksecuritybillnotice/delete";
    public static final String contractUrl = "https://platform.app.example/#/contract";
    static final String updateProjectOwnerGetPhoneCodePath = "/admin/updateProjectOwner/getPhoneCode/{phone}";
    static final String earlyWarnPlatformErrorCountPath = "/workmanagerapp/gg/early/warn/platform/error/count";
    static final String workerElcRailSaveAttendInElcPath = "/workmanagerapp/workerElcRail/saveAttendInElc";
    static final String apiProjectAuthCodeBindPath = "/workmanagerapp/apiProjectAuthCode/bind";
    static final String appProjectListOwnerProjectPath = "/workmanagerapp/app/project/listOwnerProject";
    /**
     * The v1 segment is part of the literal text of both workerSettle routes, so it has to change
     * in each of them separately.
     */
    public static final String workerSettleGetSettleDetailPath = "/workmanagerapp/workerSettle/v1/getSettleDetail";
    public static final String psConstructionLogListConstructionDictPath = "/workmanagerapp/psConstructionLog/listConstructionDict";
    /**
     * loginGgPath is slashless like the project/user, project/team, project/worker and
     * project/check paths, and resolves below a base path rather than replacing it.
     */
    public static final String loginGgPath = "login/gg";
    static final String qualitySafetyProjectTaskDescribePath = "/wk/quality/safety/project/task/app/describe";
    static final String wkAtdmacSubsidiaryStartRtmpPlayPath = "/wk/wkAtdmacSubsidiary/startRtmpPlay";
    public static final String userAgreeUrl = "https://platform.app.example/#/userAgree";
    static final String updateProjectOwnerCheckPasswordPath = "/admin/updateProjectOwner/checkPassword";
    static final String earlyWarnManageWorkerWarnListPath = "/workmanagerapp/gg/early/warn/manage/worker/warnList";
    static final String workerElcRailSavePath = "/workmanagerapp/workerElcRail/save";
    static final String wkProjectProbationAddPath = "/workmanagerapp/wkprojectprobation/add";
    static final String projectAttendTodayListPath = "/workmanagerapp/project/attend/today/list";
    public static final String workerSettlePushSettlementFormPath = "/workmanagerapp/workerSettle/v1/pushSettlementForm";
    public static final String projectPurchaseManagerQueryPagePath = "/workmanagerapp/projectPurchaseManager/queryPage";
    public static final String projectUserSelectedPath = "project/user/selected";
    static final String qualitySafetyProjectTaskInspectDetailPath = "/wk/quality/safety/project/task/app/inspectDetail";
    static final String wkWebMemberScanCodePath = "/wkweb2/member/scanCode";
    public static final String yjmIssueUrl = "https://mobile.app.example/#/yjm/issue";
    static final String updateProjectOwnerUpdatePath = "/admin/updateProjectOwner/updateProjectOwner";
    static final String earlyWarnGetDetailPath = "/workmanagerapp/gg/early/warn/getDetail";
    static final String projectUserPath = "/workmanagerapp/projectuser";
    static final String userApplyInvoiceSavePath = "/workmanagerapp/userapplyinvoice/save";
    static final String projectWorkerPageByQueryPath = "/workmanagerapp/projectworker/pageByQuery";
    public static final String userGgSendLoginNoteCodePath = "/workmanagerapp/user/ggSendLoginNoteCode";
    public static final String projectPurchaseManagerAddPath = "/workmanagerapp/projectPurchaseManager/add";
    public static final String projectUserCurrentProjectPath = "project/user/currentProject";
    static final String qualitySafetyProjectTaskReplenishPath = "/wk/quality/safety/project/task/app/replenish";
    static final String wkProjectInfoPlatformInsertQuerySubContractorPath = "/wk/wkProjectInfoPlatform/insertQuerySubContractor/app";
    /**
     * The sys-file upload routes differ only in their last segment, bucket or oss, under
     * /admin/sys-file/upload.
     */
    static final String sysFileUploadBucketPath = "/admin/sys-file/upload/bucket";
    static final String adminAppUserAuthInfoPath = "/admin/app/user/authInfo";
    static final String earlyWarnManageWorkerWarnCountPath = "/workmanagerapp/gg/early/warn/manage/worker/warnCount";
    static final String projectUserGgCurrentProjectPath = "/workmanagerapp/projectuser/gg/currentProject";
    static final String projectPackageListPath = "/workmanagerapp/projectPackage/list";
    static final String projectPackageInfoPath = "/workmanagerapp/project/packageInfo";
    public static final String wkWieLotteryListVoucherPath = "/workmanagerapp/wkWieLottery/listVoucher";
    public static final String projectPurchaseManagerGetDetailByIdPath = "/workmanagerapp/projectPurchaseManager/getPurchaseDetailById";
    public static final String projectUserListProjectPath = "project/user/listProject";
    static final String qualitySafetyBillRectificationUserListPath = "/wk/quality/safety/bill/rectification/userlist";
    static final String wkProjectInfoPlatformInsertQueryTeamPath = "/wk/wkProjectInfoPlatform/insertQueryTeam/app";
    static final String sysFileUploadOssPath = "/admin/sys-file/upload/oss";
    /**
     * {mobile} is the placeholder in this route. The updateProjectOwner phone route uses {phone}
     * instead, so the two substitute different token names.
     */
    static final String adminAppUserGetManagerMsgCodePath = "/admin/app/user/getManagerMsgCode/{mobile}";
    static final String earlyWarnUpdatePath = "/workmanagerapp/gg/early/warn/update";
    static final String projectWorkerTeamLeaderPath = "/workmanagerapp/projectworker/teamLeader";
    static final String wkProjectChargeRegionMsgPath = "/workmanagerapp/wkprojectchargeregion/regionMsg";
    static final String projectListUpgradePackagePath = "/workmanagerapp/project/listUpgradePackage";
    public static final String wkWieLotteryCountPath = "/workmanagerapp/wkWieLottery/count";
    public static final String projectPurchaseDeviceListPurchaseDevicePath = "/workmanagerapp/projectPurchaseDevice/listPurchaseDevice";
    public static final String projectWorkerRecognizeWorkerImgPath = "project/worker/recognizeWorkerImg";
    static final String qualitySafetyBillAppWorkerPagePath = "/wk/quality/safety/bill/app/worker/page";
    static final String wkProjectInfoPlatformInsertQueryWorkerPath = "/wk/wkProjectInfoPlatform/insertQueryWorker/app";
    static final String authMobileTokenSmsPath = "/auth/mobile/token/sms";
    static final String adminAppUserUpdateManagerMobilePath = "/admin/app/user/updateManagerMobile";
    static final String earlyWarnManageWorkerListPath = "/workmanagerapp/gg/early/warn/manage/worker/list";
    static final String projectWorkerReplaceTeamLeaderPath = "/workmanagerapp/projectworker/replaceteamLeader";
    static final String workerAttendanceSdattendMonthCountListPath = "/workmanagerapp/workerattendance/sdattend/month/count/list";
    static final String projectListAllUpgradePackagePath = "/workmanagerapp/project/listAllUpgradePackage";
    public static final String attendAbnormalPageAttendAbnormalPath = "/workmanagerapp/attendAbnormal/gg/pageAttendAbnormal";
    public static final String projectPurchaseManagerPagePurchaseAffirmPath = "/workmanagerapp/projectPurchaseManager/pagePurchaseAffirm";
    public static final String projectWorkerRecognizeWorkerPath = "project/worker/recognizeWorker";
    static final String qualitySafetyBillAppAddPersonPath = "/wk/quality/safety/bill/app/add/person";
    static final String wkProjectInfoPlatformAddWorkerPersonImgPath = "/wk/wkProjectInfoPlatform/getPlatform/addWorkerPersonImg";
    static final String authOauthTokenPath = "/auth/oauth/token";
    static final String adminCorpGetPagePath = "/admin/corp/getPage";
    static final String earlyWarnManageWorkerAddPath = "/workmanagerapp/gg/early/warn/manage/worker/add";
    static final String projectWorkerExchangeTeamPath = "/workmanagerapp/projectworker/exchangeTeam";
    static final String workerAttendanceSdattendDayCountPath = "/workmanagerapp/workerattendance/sdattend/day/count";
    /**
     * paypackageinfo holds both public routes (pageOrder, payment, addPayPackage2,
     * getTransferAccounts) and package-private ones (detailPayPackage, addPayPackage). As text,
     * addPayPackage is a prefix of addPayPackage2, but the two are different last segments.
     */
    public static final String payPackageInfoGetTransferAccountsPath = "/workmanagerapp/paypackageinfo/getTransferAccounts";
    public static final String attendAbnormalDetailAttendAbnormalPath = "/workmanagerapp/attendAbnormal/gg/detailAttendAbnormal";
    public static final String projectPurchaseManagerBatchAffirmPath = "/workmanagerapp/projectPurchaseManager/batchAffirm";
    public static final String projectCheckAddUnrecognizedPath = "project/check/addUnrecognized";
    static final String qualitySafetyBillInformantUserListPath = "/wk/quality/safety/bill/informant/userlist";
    static final String ediJiaxingQueryEmpowerWorkerPath = "/edi/jiaxingquery/empowerWorker";
    static final String userRegStepPath = "/admin/user/userRegStep";
    static final String adminCorpGetInfoPath = "/admin/corp/getInfo";
    static final String earlyWarnAttendDayPath = "/workmanagerapp/gg/early/warn/attend/day";
    static final String projectWorkerEntryExitPath = "/workmanagerapp/projectworker/entryexit";
    static final String workerAttendanceSdattendWorkerListPath = "/workmanagerapp/workerattendance/sdattend/workerList";
    static final String payPackageInfoDetailPayPackagePath = "/workmanagerapp/paypackageinfo/detailPayPackage";
    public static final String attendAbnormalApprovePath = "/workmanagerapp/attendAbnormal/gg/approve";
    public static final String projectConstructionOrderQueryPagePath = "/workmanagerapp/projectConstructionOrder/queryPage";
    public static final String projectTeamAppPagePath = "project/team/app/page";
    static final String qualityBillRectificationUserListPath = "/wk/quality/bill/rectification/userlist";
    /**
     * The /wk/wkProjectInfoPlatform routes end in /app for the insertQuery forms. The resendAll
     * route instead nests joint/jiaxing before its last segment.
     */
    static final String wkProjectInfoPlatformJointJiaxingResendAllPath = "/wk/wkProjectInfoPlatform/joint/jiaxing/resendAll";
    static final String adminCorpCorpSavePath = "/admin/corp/corpSave";
    static final String adminUserDiscernPath = "/admin/user/discern";
    static final String earlyWarnAttendMonthPath = "/workmanagerapp/gg/early/warn/attend/month";
    static final String projectWorkerGetStatisticsPath = "/workmanagerapp/projectworker/getStatistics";
    static final String wkAtdmacOnlineStateReturnPath = "/workmanagerapp/wkatdmac/onlineState/return";
    static final String payPackageInfoAddPayPackagePath = "/workmanagerapp/paypackageinfo/addPayPackage";
    /**
     * The userAppAuthManage routes (unBind, addUserAppAuth, userAppAuthPage) are public and share
     * this stem as literal text.
     */
    public static final String userAppAuthPagePath = "/workmanagerapp/userAppAuthManage/userAppAuthPage";
    public static final String projectConstructionOrderGetConstructionOrderDetailPath = "/workmanagerapp/projectConstructionOrder/getConstructionOrderDetail";
    public static final String projectTeamDetailPath = "project/team/detail";
    static final String qualityBillRectificationListUserByAuditFlowIdPath = "/wk/quality/bill/rectification/listUserByAuditFlowId";
    /**
     * The /thirdchannel prefix appears only here in this class. Unlike the full addresses below,
     * it is a plain path starting with a slash.
     */
    public static final String thirdChannelAuthGetUserTokenPath = "/thirdchannel/jiangtg/auth/getusertoken";
    /**
     * String.format with "%s%s" simply joins its two arguments, so the value is the host
     * immediately followed by /business?usertoken=. A method call is not a constant expression, so
     * this field is set when the class is initialized and is not copied into other classes at
     * compile time; a change here reaches callers without recompiling them.
     */
    public static final String businessUrl = String.format("%s%s", "https://m.viptijian.com",
            "/business?usertoken=");
    /**
     * The value ends in usertoken= with nothing after it, so the token is appended directly.
     * Characters with a meaning in a query, such as & or +, change how the query splits unless
     * they are percent-encoded before they are appended.
     */
    public static final String userOrderUrl = String.format("%s%s", "https://m.viptijian.com",
            "/user/user_centre/user_order?usertoken=");
    /**
     * This line has to stay below businessUrl, because Java rejects a forward reference by simple
     * name in a static field initializer. The field holds the same reference, so HEALTH_PAGE_URL
     * == businessUrl is true.
     */
    public static final String HEALTH_PAGE_URL = businessUrl;
    /**
     * This line follows the same order rule with userOrderUrl, which is declared above it. It
     * copies that field's reference, so both names point to one String built at class
     * initialization.
     */
    public static final String HEALTH_ORDER_URL = userOrderUrl;

}

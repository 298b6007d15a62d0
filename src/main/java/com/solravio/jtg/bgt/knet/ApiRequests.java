package com.solravio.jtg.bgt.knet;

import com.solravio.jtg.bgt.entity.WorkerBean;

import com.solravio.jtg.bgt.entity.AddWorkerResponse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.*;
import com.solravio.jtg.bgt.utils.SpHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The calls the screens make: each packs its arguments into the WorkManagerApi method it stands
 * for and supplies the headers (the stored sign-in token) itself.
 */
public class ApiRequests {

    private static final Gson GSON = new Gson();

    /**
     * The stored token of the main sign-in (token3), else the one of the primary sign-in
     * (new_token2); no header before any sign-in.
     */
    static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        String token = "";
        if (MyApplication.getInstance() != null) {
            SpHelper sp = SpHelper.getInstance(MyApplication.getInstance(), "bgt_sp_file");
            token = String.valueOf(sp.getValue("token3", ""));
            if (TextUtils.isEmpty(token)) {
                token = String.valueOf(sp.getValue("new_token2", ""));
            }
        }
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    /** A full address for the calls that take one: the base address the app started with. */
    static String url(String path) {
        String base = System.getProperty("bgt.apiBaseUrl", app.config3.BuildConfig.apiBaseUrl);
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    /** The route of the safety, quality or quality-safety set that the mode names. */
    static String modePath(ManagementMode mode, String securityPath, String qualityPath, String qualitySafetyPath) {
        if (mode == ManagementMode.QUALITY_CONTROL) {
            return qualityPath;
        }
        if (mode == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            return qualitySafetyPath;
        }
        return securityPath;
    }

    static Map<String, Object> toMap(Object bean) {
        Map<String, Object> map = bean == null ? null
                : GSON.fromJson(GSON.toJson(bean), new TypeToken<Map<String, Object>>() {
                }.getType());
        return map == null ? new HashMap<>() : map;
    }

    static <T> T fromMap(Map<String, Object> map, Class<T> type) {
        return GSON.fromJson(GSON.toJson(map), type);
    }

    static Map<String, Object> argsMap(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            putIfNotNull(map, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    static RequestBody jsonBody(Object value) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(value));
    }

    static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Observable<BaseResponse> addAttendAlarm(AddAttendAlarmBean alarmAddDTO) {
        return ApiClient.getService().manageWorkerAdd(headers(), alarmAddDTO);
    }

    public static Observable<BaseResponse> addBlacklist(AddBlackBean bean) {
        return ApiClient.getService().addWkListApp(headers(), bean);
    }

    public static Observable<BaseResponse> removeDormWorkers(DormWorkerBean requestBean) {
        return ApiClient.getService().ggDelBatch(headers(), requestBean);
    }

    public static Observable<AddWorkerResponse> addWorker(WorkerBean workerBean) {
        return ApiClient.getService().ggJoin(headers(), workerBean);
    }

    public static Observable<BooleanResponse> deleteProject(String jid) {
        return ApiClient.getService().projectDelete(headers(), jid);
    }

    public static Observable<BooleanResponse> addManager(ManagerAddBean bean) {
        return ApiClient.getService().ggAddSubAdmin(headers(), bean);
    }

    public static Observable<BaseResponse> addPurchase(PurchaseAddBean requestBean) {
        return ApiClient.getService().projectPurchaseManagerAdd(headers(), requestBean);
    }

    public static Observable<BaseResponse> addSpotCheck(com.solravio.calendar.constant.ManagementMode moduleType, SamplingResultBean bean) {
        return ApiClient.getService().sampling(url(modePath(moduleType, ApiEndpoints.securityRectificationBillAddSpotCheckPath, ApiEndpoints.qualityRectificationBillAddSpotCheckPath, ApiEndpoints.qualityRectificationBillAddSpotCheckPath)), headers(), bean);
    }

    public static Observable<BaseResponse> addTeam(TeamBean bean) {
        return ApiClient.getService().teamSave(headers(), bean);
    }

    public static Observable<BaseResponse> addWorkerAlarmRecord(String type, String projectId, String workerName, String workerPhone, String workerPost) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "workerName", workerName);
        putIfNotNull(map, "workerPhone", workerPhone);
        putIfNotNull(map, "workerPost", workerPost);
        return ApiClient.getService().addAlarmDisposer(headers(), map);
    }

    public static Observable<BooleanResponse> addWorkersToTeam(String teamId, List<String> workers) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "teamJid", teamId);
        putIfNotNull(map, "jids", workers);
        return ApiClient.getService().projectworkerJointeam(headers(), map);
    }

    public static Observable<ManagerAllotProjectResponse> allotProjects(List<AllotProjectBean> allotProjectBeans) {
        return ApiClient.getService().batchAddProject(headers(), allotProjectBeans);
    }

    public static Observable<BaseResponse> applyDormBed(String bedId, String workerJid, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "dormBedId", bedId);
        putIfNotNull(map, "workerJid", workerJid);
        putIfNotNull(map, "type", type);
        return ApiClient.getService().newAddWorker(headers(), map);
    }

    public static Observable<BooleanResponse> applyInvoice(ApplyInvoiceBean applyInvoiceBean) {
        return ApiClient.getService().userApplyInvoiceSave(headers(), applyInvoiceBean);
    }

    public static Observable<BooleanResponse> applyTryOut(ApplyTryOutBean bean) {
        return ApiClient.getService().probationProjectAdd(headers(), bean);
    }

    public static Observable<BaseResponse> approveBills(List<String> checkedIds, int qSafeType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "billJids", checkedIds);
        putIfNotNull(map, "type", qSafeType);
        return ApiClient.getService().wksecuritybillnotice(headers(), map);
    }

    public static Observable<BaseResponse> assignWorkers(String project_id, List<String> workerJids) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "workerJids", workerJids);
        return ApiClient.getService().addBillPerson(headers(), map);
    }

    public static Observable<BaseResponse> auditAttendance(String project_id, String workerJid, String attendDay, boolean agree, String reason) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "workerJid", workerJid);
        putIfNotNull(map, "attendDay", attendDay);
        putIfNotNull(map, "status", agree ? "1" : "2");
        putIfNotNull(map, "reason", reason);
        return ApiClient.getService().agreeAbnormal(headers(), map);
    }

    public static Observable<BaseResponse<Object>> auditSalaryChange(boolean auditResult, String content, String recordId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "auditResult", auditResult);
        putIfNotNull(map, "content", content);
        putIfNotNull(map, "salaryTemporaryChangeJid", recordId);
        return ApiClient.getService().temporaryChangeAudit(headers(), map);
    }

    public static Observable<BooleanResponse> auditWorkerApply(String applyToProjectJid, String status, String teamJid, String workType, String remark) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "applyToProjectJid", applyToProjectJid);
        putIfNotNull(map, "status", status);
        putIfNotNull(map, "teamJid", teamJid);
        putIfNotNull(map, "workType", workType);
        putIfNotNull(map, "remark", remark);
        return ApiClient.getService().applyAudit(headers(), map);
    }

    public static Observable<AuthenticateCheckResponse> authenticateCheck(AuthenticateBean authenticateBean) {
        return ApiClient.getService().authAuto(headers(), authenticateBean);
    }

    public static Observable<BaseResponse> batchAgreeSupplementWork(List<String> supAttendJids) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "supAttendJids", supAttendJids);
        return ApiClient.getService().batchSAgree(headers(), map);
    }

    public static Observable<BaseResponse> batchRejectSupplementWork(List<String> supAttendJids, String reason) {
        return ApiClient.getService().batchBack(headers(), argsMap("supAttendJids", supAttendJids, "failMsg", reason));
    }

    public static Observable<BaseResponse> startVideoStream(String deviceKey, String brandId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "deviceKey", deviceKey);
        putIfNotNull(map, "brandId", brandId);
        return ApiClient.getService().startRtmpPlay(headers(), map);
    }

    public static Observable<BaseResponse> bindEmail(String dataId, String email) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "id", dataId);
        putIfNotNull(map, "email", email);
        return ApiClient.getService().sendEmail(headers(), map);
    }

    public static Observable<BaseResponse> bindEquipment(BindEquipmentBean param) {
        return ApiClient.getService().postAtdmacBandingProject(headers(), param);
    }

    public static Observable<BaseResponse> updateEquipment(BindEquipmentBean params) {
        return ApiClient.getService().update(headers(), params);
    }

    public static Observable<BaseResponse> bindNoticeTemplate(String noticeId, String templateId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "noticeId", noticeId);
        putIfNotNull(map, "templateId", templateId);
        return ApiClient.getService().getTemplateUrl(headers(), map);
    }

    public static Observable<BaseResponse<Object>> cancelByJid(String contractSignatureJid) {
        return ApiClient.getService().contractSignStatus(headers(), contractSignatureJid);
    }

    public static Observable<BaseResponse> importPlatformSubContractors(String project_id) {
        return ApiClient.getService().insertQuerySubContractor(headers(), project_id);
    }

    public static Observable<BaseResponse> resetWorkerPhoto(String jid) {
        return ApiClient.getService().addWorkerPersonImg(headers(), jid);
    }

    public static Observable<BaseResponse> changePassword(String oldPassword, String newPassword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "oldPassword", oldPassword);
        putIfNotNull(map, "newPassword", newPassword);
        return ApiClient.getService().ggChangePassword(headers(), map);
    }

    public static Observable<BaseResponse> changePassword(String account, String oldPassword, String newPassword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "account", account);
        putIfNotNull(map, "oldPassword", oldPassword);
        putIfNotNull(map, "newPassword", newPassword);
        return ApiClient.getService().ggChangePassword(headers(), map);
    }

    public static Observable<BaseResponse> changePhone(String newPhone, String oldPhone, String verificationCode) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "newPhone", newPhone);
        putIfNotNull(map, "oldPhone", oldPhone);
        putIfNotNull(map, "verificationCode", verificationCode);
        return ApiClient.getService().changePhoneAccount(headers(), map);
    }

    public static Observable<BooleanResponse> changeStatus(String resumeJid, boolean collect) {
        return ApiClient.getService().collect(headers(), resumeJid, collect);
    }

    public static Observable<BaseResponse> changeTeamLeader(String workerJid, boolean replaceTeamLeader) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", workerJid);
        putIfNotNull(map, "hasReplaceTeamLeader", replaceTeamLeader);
        return ApiClient.getService().changeTeamLeader(headers(), map);
    }

    public static Observable<VersionCheckResponse> checkAppUpgrade() {
        Map<String, Object> map = new HashMap<>();
        return ApiClient.getService().appRelease(headers(), map);
    }

    public static Observable<AttendanceCheckingResponse> checkAttendanceMachine(AttendMachineBean bean) {
        return ApiClient.getService().machineAttendance(headers(), bean);
    }

    public static Observable<AuthenticateCheckResponse> updateAuthentication(AuthenticateBean authenticateBean) {
        return ApiClient.getService().updateUserAuthType2(headers(), authenticateBean);
    }

    public static Observable<BooleanResponse> syncDormAttendanceMachines(String dormId) {
        return ApiClient.getService().syncAtdmac(headers(), dormId);
    }

    public static Observable<BooleanResponse> deleteProjectWorker(String jid) {
        return ApiClient.getService().deleteProjectWorker(headers(), jid);
    }

    public static Observable<BooleanResponse> validateDormAttendanceMachines(String dormId) {
        return ApiClient.getService().validAtdmac(headers(), dormId);
    }

    public static Observable<BooleanResponse> batchEntryExit(List<String> checkedJids) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jids", checkedJids);
        putIfNotNull(map, "onJob", false);
        return ApiClient.getService().batchEntryExit(headers(), map);
    }

    public static Observable<BooleanResponse> deleteProjectWorkers(List<String> checkedWorkerJids) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jids", checkedWorkerJids);
        return ApiClient.getService().deleteWorker(headers(), map);
    }

    public static Observable<CheckPhoneResponse> checkPhone(String projectId, String mEtPhone) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "phone", mEtPhone);
        return ApiClient.getService().checkPhone(headers(), map);
    }

    public static Observable<CheckPhoneResponse> registerDormOrCanteenPerson(String projectId, String phoneNumber, com.solravio.jtg.bgt.ui.activity.DormManageActivity.DormType dormType, String subareaJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "phone", phoneNumber);
        putIfNotNull(map, "type", dormType == null ? null : dormType.ordinal() + 1);
        putIfNotNull(map, "subareaJid", subareaJid);
        return ApiClient.getService().projectWorkerAdd(headers(), map);
    }

    public static Observable<CheckPhoneResponse> checkPhoneIdCard(String project_id, String idCard) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "idCard", idCard);
        return ApiClient.getService().checkPhone2(headers(), map);
    }

    public static Observable<VersionCheckResponse> checkVersion() {
        Map<String, Object> map = new HashMap<>();
        return ApiClient.getService().appversionMessage(headers(), map);
    }

    public static Observable<BaseResponse> checkWorkerByIdCard(String projectJid, String workerJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "workerJid", workerJid);
        return ApiClient.getService().checkAttendPwd(headers(), projectJid, map);
    }

    public static Observable<BooleanResponse> checkWorkerInTeam(String jid, String teamJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", jid);
        putIfNotNull(map, "teamJid", teamJid);
        return ApiClient.getService().projectWorkerExchangeTeam(headers(), map);
    }

    public static Observable<FaceCompareResponse> compareFace(String workerId, String faceImage) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "faceImage", faceImage);
        return ApiClient.getService().matchUserFace(headers(), workerId, map);
    }

    public static Observable<BaseResponse> createNoticeTemplate(String deviceUid) {
        Map<String, Object> map = new HashMap<>();
        return ApiClient.getService().saveOnlineLed(headers(), deviceUid, map);
    }

    public static Observable<BaseResponse<String>> createOrder(OrderCreateBean orderBean) {
        return ApiClient.getService().addPayPackage2(headers(), orderBean);
    }

    public static Observable<BaseResponse<String>> createPackageOrder(String packageId, int wayType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "packageId", packageId);
        putIfNotNull(map, "payType", wayType);
        return ApiClient.getService().payAddValueOrder(headers(), map);
    }

    public static Observable<BaseResponse<String>> createPayOrder(PayBean payBean) {
        return ApiClient.getService().payment(headers(), payBean);
    }

    public static Observable<BaseResponse> writeOffOrder(String dataId) {
        return ApiClient.getService().pointVerification(headers(), dataId);
    }

    public static Observable<BaseResponse> importPlatformTeams(String project_id) {
        return ApiClient.getService().insertQueryTeam(headers(), project_id);
    }

    public static Observable<BaseResponse> deleteByJid(String jid) {
        return ApiClient.getService().saveSubareaDormBed(headers(), jid);
    }

    public static Observable<BaseResponse> deleteDormManage(DormManageBean dormBean) {
        return ApiClient.getService().dormManageAdd(headers(), dormBean);
    }

    public static Observable<DeleteLedLinesResponse> deleteLedLines(String deviceUid, String lineUid) {
        return ApiClient.getService().deletLedLines(headers(), deviceUid, lineUid);
    }

    public static Observable<BaseResponse> deleteRecord(String dataId) {
        return ApiClient.getService().qsafeSecurityBillDelete(headers(), dataId);
    }

    public static Observable<BaseResponse> deleteSpots(List<String> disqualifiedSpotIds) {
        return Observable.fromIterable(disqualifiedSpotIds)
                .concatMap(id -> ApiClient.getService().deleteAttend(headers(), id)).lastElement().toObservable();
    }

    public static Observable<BaseResponse> deductPhotoQuota(String projectId) {
        return ApiClient.getService().minusPhotoNum(headers(), projectId);
    }

    public static Observable<EnableAuthorizationCodeResponse> enableAuthorizationCode(String districtCode) {
        return ApiClient.getService().listEnableCode(headers(), districtCode);
    }

    public static Observable<BaseResponse> fetchCommonData() {
        return ApiClient.getService().hasPurchaseRole(headers());
    }

    public static Observable<BaseResponse> logout() {
        return ApiClient.getService().logout(headers());
    }

    public static Observable<BaseResponse> saveSalaryLoanApplication() {
        return ApiClient.getService().projectSalaryLoanSave(headers());
    }

    public static Observable<BaseResponse> logoutWorkManager() {
        return ApiClient.getService().logout3(headers());
    }

    public static Observable<SignUpCodeResponse> checkPhoneCanChange(String account) {
        return ApiClient.getService().checkPhoneCanChange(headers(), account);
    }

    public static Observable<SignUpCodeResponse> fetchSignUpCodeForProject(String phone) {
        return ApiClient.getService().userRegSendCode(headers(), phone);
    }

    public static Observable<BaseResponse<String>> fetchStringByJid(String project_id) {
        return ApiClient.getService().getSpotType(headers(), project_id);
    }

    public static Observable<BaseResponse<String>> fetchStringResult(String mobile) {
        return ApiClient.getService().phoneCode(headers(), mobile);
    }

    public static Observable<BaseListResponse<AIAlarmResponse>> getAIAlarmList(String alarmType, String projectId, int page, int page_size) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        putIfNotNull(body, "alarmType", alarmType);
        putIfNotNull(body, "projectId", projectId);
        putIfNotNull(body, "page", page);
        putIfNotNull(body, "page_size", page_size);
        return ApiClient.getService().getThreeAlarmTypeDetail(headers(), map, body);
    }

    public static Observable<BaseListResponse<AIAlarmResponse>> getAIAlarmRecordList(String alarmType, String projectId, int page, int page_size) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        putIfNotNull(body, "alarmType", alarmType);
        putIfNotNull(body, "projectId", projectId);
        putIfNotNull(body, "page", page);
        putIfNotNull(body, "page_size", page_size);
        return ApiClient.getService().getTodayAIAlarmTypeDetail(headers(), map, body);
    }

    public static Observable<AddressResponse> getAddress(String code, boolean required, boolean arg2) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "code", code);
        putIfNotNull(map, "required", required);
        putIfNotNull(map, "arg2", arg2);
        return ApiClient.getService().listRegionByCode(headers(), map);
    }

    public static Observable<BaseResponse<List<AdvListResponse>>> getAdvertisementList() {
        Map<String, Object> map = new HashMap<>();
        return ApiClient.getService().getAdvertisements(headers(), map);
    }

    public static Observable<BaseResponse<AlarmConfigResponse>> getAlarmConfig(String project_id) {
        return ApiClient.getService().getDetailGG(headers(), project_id);
    }

    public static Observable<BaseResponse<String>> getAlarmCount(String type, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "projectId", projectId);
        return ApiClient.getService().getThreeAlarmTypeCount(headers(), map);
    }

    public static Observable<BaseResponse<AlarmNumResponse>> getAlarmNum(String project_id) {
        return ApiClient.getService().getAlarmHome(headers(), project_id);
    }

    public static Observable<AnnouncementResponse> getAnnouncementDetail(String projectId) {
        return ApiClient.getService().projectNoticeGG(headers(), projectId);
    }

    public static Observable<BaseResponse> getAppTypeList(String projectJid, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "appType", type);
        return ApiClient.getService().projectuser(headers(), map);
    }

    public static Observable<BaseListResponse<AppliedAuthCodeResponse>> getAppliedAuthCodes(int page, int pageSize, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "type", type);
        return ApiClient.getService().projectAuthCodeApplyPageApply(headers(), map);
    }

    public static Observable<ApplyToProjectDetail> getApplyToProjectDetail(String applyToProjectJid) {
        return ApiClient.getService().applyToProjectDetail(headers(), applyToProjectJid);
    }

    public static Observable<BaseResponse<AttendAlarmInfo>> getAttendAlarm(String projectJid, int alarmType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "type", alarmType);
        return ApiClient.getService().manageWorkerWarnCount(headers(), map);
    }

    public static Observable<AttendInElcResponse> getAttendInElc(String project_id) {
        return ApiClient.getService().getAttendInELC(headers(), project_id);
    }

    public static Observable<BaseResponse<List<AttendRateResponse>>> getAttendRateList(String projectId) {
        return ApiClient.getService().getAttendDay(headers(), projectId);
    }

    public static Observable<BaseResponse<List<AttendRateResponse>>> getAttendRates(String projectId) {
        return ApiClient.getService().getAttendMonth(headers(), projectId);
    }

    public static Observable<BaseResponse<List<AttendSpotListResponse>>> getAttendSpotList(String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        return ApiClient.getService().attendSpotHistory(headers(), map);
    }

    public static Observable<BaseResponse<List<AttendSpotListResponse>>> getAttendSpotList(String projectId, Object type) {
        return ApiClient.getService().attendSpotList(headers(), projectId, toInt(String.valueOf(type)));
    }

    public static Observable<BaseResponse<List<AttendSpotListResponse>>> getAttendSpotListToday(String project_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        return ApiClient.getService().attendSpotHistory(headers(), map);
    }

    public static Observable<BaseResponse<AttendanceResponse.DataBean>> getAttendance(String projectJid) {
        return ApiClient.getService().countProjectAttendance(headers(), projectJid);
    }

    public static Observable<BaseResponse<AttendanceCalendarResponse>> getAttendanceCalendar(String yearMonth, String personId, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "yearMonth", yearMonth);
        putIfNotNull(map, "personId", personId);
        putIfNotNull(map, "projectId", projectId);
        return ApiClient.getService().getAttendMonthData(headers(), map);
    }

    public static Observable<BaseResponse<AttendanceCalendarResponse>> getAttendanceCalendar(String projectId, String yearMonth, int type, String personId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "yearMonth", yearMonth);
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "personId", personId);
        return ApiClient.getService().alarmCalendar(headers(), map);
    }

    public static Observable<BaseResponse<Integer>> getAttendanceCount() {
        return ApiClient.getService().ticketCount(headers());
    }

    public static Observable<AttendanceDetailResponse> getAttendanceDetail(String projectJid, String yearMonth) {
        return ApiClient.getService().countMonthAttendance(headers(), projectJid, yearMonth);
    }

    public static Observable<AttendanceEqptNumberResponse> getAttendanceEqptNumber(String projectId, String brandId, String deviceKey) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "brandId", brandId);
        putIfNotNull(map, "deviceKey", deviceKey);
        return ApiClient.getService().countOnlineAtdmacPerson(headers(), map);
    }

    public static Observable<AttendanceEqptWorkerResponse> getAttendanceEqptWorkers(com.solravio.calendar.constant.WorkerSyncStatus authState, String projectId, String teamId, String dateKey, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "brandId", teamId);
        putIfNotNull(map, "deviceKey", dateKey);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().wkAtdmacWorkerList(headers(), authState.getType(), map);
    }

    public static Observable<AttendanceEquipmentResponse> getAttendanceEquipments(String projectJid, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().appListBanded(headers(), map);
    }

    public static Observable<BaseListResponse<AttendanceImportApplyVO>> getAttendanceImportApplies(Integer status, int page, int pageSize, String serviceCode) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "status", status); // the tab's status (待审核, 已通过, 已拒绝)
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "serviceCode", serviceCode);
        return ApiClient.getService().queryPage(headers(), map);
    }

    public static Observable<AttendanceTimeListResponse> getAttendanceTime(String projectJid, String yearMonth) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "yearMonth", yearMonth);
        return ApiClient.getService().preDayListAllGG(headers(), projectJid, map);
    }

    public static Observable<AttendanceWorkerNumberResponse> getAttendanceWorkerNumber(String projectId, String attendDate, String teamId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "attendDate", attendDate);
        putIfNotNull(map, "teamId", teamId);
        return ApiClient.getService().countDayAllSubprojectJid(headers(), projectId, map);
    }

    public static Observable<BaseResponse<List<AuditResponse>>> getAuditFlowList(com.solravio.calendar.constant.ManagementMode auditType, String processId, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "processId", processId);
        putIfNotNull(map, "projectId", projectId);
        return ApiClient.getService().ggGetAudit(url(modePath(auditType, ApiEndpoints.securityBillListDetailAuditFlowPath, ApiEndpoints.qualityBillListDetailAuditFlowPath, ApiEndpoints.qualityBillListDetailAuditFlowPath)), headers(), map);
    }

    public static Observable<BaseResponse<AuthCodeApplyDetailResponse>> getAuthCodeApplyDetail(String dataId) {
        return ApiClient.getService().authCodeApplyDetail(headers(), dataId);
    }

    public static Observable<BaseResponse<AuthDetailResponse>> getAuthDetail(String dataId) {
        return ApiClient.getService().authCodeDetail(headers(), dataId);
    }

    public static Observable<AuthInfoResponse> getAuthInfo() {
        return ApiClient.getService().userAuthInfo(headers());
    }

    public static Observable<AuthenticateStateResponse> getAuthenticateStateByJid(String workerJid) {
        return ApiClient.getService().getAuditUid(headers(), workerJid);
    }

    public static Observable<AuthorizationCodeManageResponse> getAuthorizationCodePage(int pageSize, int page, int status) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "status", status);
        return ApiClient.getService().getApiProjectAuthCodeList(headers(), map);
    }

    public static Observable<BaseListResponse<AuthorizedResponse>> getAuthorizedPage(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().authorizedPage(headers(), map);
    }

    public static Observable<BaseResponse<BankInfoResponse>> getBankInfo(String workerId) {
        return ApiClient.getService().getBankInfo(headers(), workerId);
    }

    public static Observable<BaseListResponse<BankRecRecordResponse>> getBankRecRecordList(int page, int pageSize, String startDate, String endDate, String serviceId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "startDate", startDate);
        putIfNotNull(map, "endDate", endDate);
        putIfNotNull(map, "serviceId", serviceId);
        return ApiClient.getService().useDetailPage(headers(), map);
    }

    public static Observable<BaseListResponse<BankRechargeRecordResponse>> getBankRechargeRecordList(int page, int pageSize, String filterId, Integer type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "serviceId", filterId);
        putIfNotNull(map, "type", type);
        return ApiClient.getService().invoicePageRecord(headers(), map);
    }

    public static Observable<BaseListResponse<BaseAlarmResponse>> getBaseAlarmPage(String projectJid, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().overAge(headers(), map);
    }

    public static Observable<BaseListResponse<BedResponse>> getBeds(int page, int pageSize, String dormJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "dormId", dormJid);
        return ApiClient.getService().getDormBed(headers(), map);
    }

    public static Observable<BaseResponse<List<BehaviorResponse>>> getBehaviorList() {
        return ApiClient.getService().listTypeList(headers());
    }

    public static Observable<BaseResponse<List<BizResponse>>> getBizList() {
        return ApiClient.getService().apiProjectAuthCodeGetManual(headers());
    }

    public static Observable<BlackDetailResponse> getBlackDetail(String dataId) {
        return ApiClient.getService().blackForId(headers(), dataId);
    }

    public static Observable<BlackListResponse> getBlackList(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        return ApiClient.getService().companyBlackList(headers(), map);
    }

    public static Observable<BaseResponse<BlackNoticeResponse>> getBlackNotice(String mEtPhone, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "phone", mEtPhone);
        putIfNotNull(map, "projectJid", projectId);
        return ApiClient.getService().getBlackListNoticeById(headers(), map);
    }

    public static Observable<BaseResponse> importPlatformWorkers(String projectId) {
        return ApiClient.getService().insertQueryWorker(headers(), projectId);
    }

    public static Observable<CheckInRecordingResponse> getCheckInRecording(String projectJid, String workerJid, String attendDate) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "workerJid", workerJid);
        putIfNotNull(map, "attendDate", attendDate);
        return ApiClient.getService().attendHistoryList(headers(), map);
    }

    public static Observable<BaseResponse> markAllMessagesRead() {
        return ApiClient.getService().readAll(headers());
    }

    public static Observable<BaseResponse<List<CheckTypeResponse>>> getCheckTypes(com.solravio.calendar.constant.ManagementMode managerType) {
        return ApiClient.getService().qualityList(url(modePath(managerType, ApiEndpoints.securityBillCheckTypeListPath, ApiEndpoints.qualityBillCheckTypeListPath, ApiEndpoints.qualityBillCheckTypeListPath)), headers());
    }

    public static Observable<BaseResponse<Double>> getCheckedPackageAmount(String projectId, String packageId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "packageId", packageId);
        return ApiClient.getService().getPackageDilatationPrice(headers(), map);
    }

    public static Observable<ChooseContractListResponse> getChooseContractList(ProjectContractListBean listBean) {
        return ApiClient.getService().listLaborContract(headers(), listBean);
    }

    public static Observable<ChooseProjectResponse> getChooseProjects() {
        return ApiClient.getService().currentProjectV2(headers(), 0);
    }

    public static Observable<BaseResponse<CompanyResponse>> getCompanyInfo(String code) {
        return ApiClient.getService().sysGroupSelectByInvitationCode(headers(), code);
    }

    public static Observable<ComplaintDetailResponse> getComplaintDetail(String complaintJid) {
        return ApiClient.getService().getWorkerComplaintDetail(headers(), complaintJid);
    }

    public static Observable<ProjectContractWorkerListResponse> getContractWorkerList(ProjectContractWorkerBean workerBean) {
        return ApiClient.getService().projectWorkerArchivePage(headers(), workerBean);
    }

    public static Observable<ContrastPhotoResponse> getContrastPhoto(String projectWorkerId) {
        return ApiClient.getService().getFaceImgByJid(headers(), projectWorkerId);
    }

    public static Observable<BaseResponse<Integer>> getCountByProject(String projectJid) {
        return ApiClient.getService().getNoPointsAuditCount(headers(), projectJid);
    }

    public static Observable<BaseResponse<Integer>> getCountValue() {
        return ApiClient.getService().limitNumber(headers());
    }

    public static Observable<SafeManagementProjectResponse> getCurrentProject(com.solravio.calendar.constant.ManagementMode type) {
        return ApiClient.getService().getProject(url(modePath(type, ApiEndpoints.securityAppIndexCurrentProjectPath, ApiEndpoints.qualityAppIndexCurrentProjectPath, ApiEndpoints.qualitySafetyAppIndexCurrentProjectPath)), headers());
    }

    public static Observable<BaseResponse<LogChildResponse>> autoGenerateConstructionLog(String date, String project_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "logTime", date);
        putIfNotNull(map, "projectJid", project_id);
        return ApiClient.getService().autoGenerateConstructionLog(headers(), map);
    }

    public static Observable<BaseResponse<String>> getDateRangeReport(String startDate, String endDate) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "startDate", startDate);
        putIfNotNull(map, "endDate", endDate);
        return ApiClient.getService().wkattendImportGetAmount(headers(), map);
    }

    public static Observable<DefaultAttendTimeResponse> getDefaultAttendTime(String cropId, com.solravio.calendar.constant.ScopeType company) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "objectJid", cropId);
        putIfNotNull(map, "objectType", company == null ? null : company.getType());
        return ApiClient.getService().buissnessAttendDefault(headers(), map);
    }

    public static Observable<DeviceBrandResponse> getDeviceBrands() {
        return ApiClient.getService().DeviceBrandList(headers());
    }

    public static Observable<BaseListResponse<DeviceCodeResponse>> getDeviceCodes(int page, int pageSize, int filterState, int filterType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "filterState", filterState);
        putIfNotNull(map, "filterType", filterType);
        return ApiClient.getService().atdmacCodePage(headers(), map);
    }

    public static Observable<BaseResponse<DeviceOfflineResponse>> getDeviceOffline(String project) {
        return ApiClient.getService().onlineStateReturn(headers(), project);
    }

    public static Observable<BaseResponse> unbindDevice(String brandId, String deviceKey, String projectJid, boolean arg3) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "brandId", brandId);
        putIfNotNull(map, "deviceKey", deviceKey);
        putIfNotNull(map, "projectJid", projectJid);
        return ApiClient.getService().delkzhj(headers(), map);
    }

    public static Observable<BaseResponse<List<PsProjectDeviceTypeVo>>> getDeviceTypes(String projectId) {
        return ApiClient.getService().listDeviceTypeByProject(headers(), projectId);
    }

    public static Observable<DictTypeResponse> getDictType(String properties_type) {
        return ApiClient.getService().dictType(headers(), properties_type);
    }

    public static Observable<BaseResponse<List<DiscountOptionResponse>>> getDiscountOptions() {
        return ApiClient.getService().discountOptions(headers());
    }

    public static Observable<BaseResponse<List<DisposerResponse>>> getDisposerList(String type, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "projectId", projectId);
        return ApiClient.getService().listProjectAlarmDisposer(headers(), map);
    }

    public static Observable<DormDetailResponse> getDormDetail(String dormId) {
        return ApiClient.getService().projectSubareaDetail(headers(), dormId);
    }

    public static Observable<DormManageResponse> getDormManageList(String projectId, int page, int pageSize, com.solravio.jtg.bgt.ui.activity.DormManageActivity.DormType manageType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "subareaType", manageType == null ? null : manageType.ordinal() + 1);
        return ApiClient.getService().dormManageList(headers(), map);
    }

    public static Observable<DormManageNotPaginatedResponse> getDormManageNotPaginated(String projectId, com.solravio.jtg.bgt.ui.activity.DormManageActivity.DormType dormType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "type", dormType == null ? null : dormType.ordinal() + 1);
        return ApiClient.getService().subareaSelect(headers(), map);
    }

    public static Observable<DormSyncResultResponse> getDormSyncResult(String projectId, String subareaJid, int syncStatus, int pageSize, int page) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "subareaJid", subareaJid);
        putIfNotNull(map, "syncStatus", syncStatus);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "page", page);
        return ApiClient.getService().pageSyncResult(headers(), map);
    }

    public static Observable<DormSyncResultNumberResponse> getDormSyncResultNumber(String projectId, String dormId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "subareaJid", dormId);
        return ApiClient.getService().getSubareaSyncResultPageCount(headers(), map);
    }

    public static Observable<BaseResponse<EleFenceStatusResponse>> getElectronicFenceStatus(String project_id) {
        return ApiClient.getService().elcRailAppGetStatus(headers(), project_id);
    }

    public static Observable<EnvironmentalMonitoringDataResponse> getEnvironmentalMonitoringData(String stationId, String monitorType) {
        return ApiClient.getService().envirGetDevice(headers(), stationId, monitorType);
    }

    public static Observable<EnvironmentalMonitoringDeviceListResponse> getEnvironmentalMonitoringDeviceList(String projectId) {
        return ApiClient.getService().envirDeviceListDevice(headers(), projectId);
    }

    public static Observable<EnvironmentalMonitoringStatisticsResponse> getEnvironmentalMonitoringStatistics(String stationId, String timeRange) {
        return ApiClient.getService().getQuotaChat(headers(), stationId, timeRange);
    }

    public static Observable<EquipmentStateResponse> getEquipmentState(String brandId, String deviceId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "brandId", brandId);
        putIfNotNull(map, "deviceId", deviceId);
        return ApiClient.getService().onlineStateGG(headers(), map);
    }

    public static Observable<BaseResponse<ExcAttendResponse>> getExcAttendDetail(String project_id, String workerJid, String attendDay) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "workerJid", workerJid);
        putIfNotNull(map, "attendDay", attendDay);
        return ApiClient.getService().detailAttendAbNormal(headers(), map);
    }

    public static Observable<BaseListResponse<ExcAttendResponse>> getExcAttendPage(int page, int pageSize, String projectId, int attendType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "attendType", attendType);
        return ApiClient.getService().getAbnormalList(headers(), map);
    }

    public static Observable<BaseResponse<ExclusionAreaDetailResponse>> getExclusionAreaDetail(String dataId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "padlockJid", dataId);
        return ApiClient.getService().padlockDetail(headers(), map);
    }

    public static Observable<BaseListResponse<ExclusionResponse>> getExclusionList(int page, int pageSize, String project_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", project_id);
        return ApiClient.getService().padlockList(headers(), map);
    }

    public static Observable<BaseListResponse<ExclusionWorkerResponse>> getExclusionWorkerList(WorkerAreaBean workerAreaBean) {
        return ApiClient.getService().padlockWorkerList(headers(), workerAreaBean);
    }

    public static Observable<BaseResponse<FeeReductionResponse>> getFeeReduction(String projectId, String renewalPeriod) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "renewalPeriod", renewalPeriod);
        return ApiClient.getService().getPoolRateRelief(headers(), map);
    }

    public static Observable<ForgetPasswordCodeResponse> getForgetPasswordCode(String account) {
        return ApiClient.getService().getUserPasswdPhone(headers(), account);
    }

    public static Observable<HiddenDangerHeadResponse> getHiddenDangerHead(com.solravio.calendar.constant.ManagementMode inspectType, String recordId) {
        if (inspectType == ManagementMode.QUALITY_CONTROL) {
            return ApiClient.getService().billDetail(headers(), recordId);
        }
        if (inspectType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            return ApiClient.getService().securityBillDetail(headers(), recordId);
        }
        return ApiClient.getService().notifyBillDetail(headers(), recordId);
    }

    public static Observable<HiddenDangerListResponse> getHiddenDangerRecords(com.solravio.calendar.constant.ManagementMode inspectType, int page, int pageSize, String dangerJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "dangerJid", dangerJid);
        return ApiClient.getService().findRectificationBill(url(modePath(inspectType, ApiEndpoints.securityRectificationBillPagePath, ApiEndpoints.qualityRectificationBillPagePath, ApiEndpoints.qualitySafetyRectificationBillPagePath)), headers(), map);
    }

    public static Observable<BaseResponse<ProjectResponse>> getHszjProject() {
        return ApiClient.getService().currentProject(headers());
    }

    /** The object-storage credentials, a JSON text of key and secret (OssAuthResponse). */
    public static Observable<BaseResponse<String>> getOssAuth() {
        return ApiClient.getService().accessAuth(headers());
    }

    public static Observable<BaseResponse<String>> getHszjToken() {
        return ApiClient.getService().loginGG(headers());
    }

    public static Observable<BaseResponse<AttendanceImportApplyDetailVO>> getImportApplyDetail(String dataId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", dataId);
        return ApiClient.getService().wkattendImportDetail(headers(), map);
    }

    public static Observable<AlertOtherListResponse> getInformantUsers(com.solravio.calendar.constant.ManagementMode managerType, String projectId, String jid) {
        return ApiClient.getService().ggInformantUserlist(url(modePath(managerType, ApiEndpoints.securityBillInformantUserListPath, ApiEndpoints.qualityBillInformantUserListPath, ApiEndpoints.qualitySafetyBillInformantUserListPath)), headers(), projectId, jid);
    }

    public static Observable<BaseResponse<List<DangerStateResponse2>>> getInspectionScopeAppList(com.solravio.calendar.constant.ManagementMode managerType, String projectId) {
        return ApiClient.getService().getOutList(url(modePath(managerType, ApiEndpoints.securityInspectionScopeListAppPath, ApiEndpoints.qualityInspectionScopeListAppPath, ApiEndpoints.qualityInspectionScopeListAppPath)), headers(), projectId);
    }

    public static Observable<DangerStateResponse> getInspectionScopeList(com.solravio.calendar.constant.ManagementMode quality_safety_management, String projectId) {
        return ApiClient.getService().getDangerState(url(modePath(quality_safety_management, ApiEndpoints.securityInspectionScopeListPath, ApiEndpoints.qualityInspectionScopeListPath, ApiEndpoints.qualitySafetyInspectionScopeListPath)), headers(), projectId);
    }

    public static Observable<InspectorInfoResponse> getInspectorInfo(com.solravio.calendar.constant.ManagementMode businessType, String id) {
        return ApiClient.getService().getInspectorInfo(url(modePath(businessType, ApiEndpoints.securityInspectionPointUserPath, ApiEndpoints.qualityInspectionPointUserPath, ApiEndpoints.qualitySafetyInspectionPointUserPath)), headers(), id);
    }

    public static Observable<BaseResponse<InstallDetailResponse>> getInstallDetail(String dataId, int status) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "id", dataId);
        putIfNotNull(map, "status", status);
        return ApiClient.getService().getConstructionOrderDetail(headers(), map);
    }

    public static Observable<BaseListResponse<InstallPageResponse>> getInstallPageList(int page, int pageSize, int status, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "status", status);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().constructionQueryPage(headers(), map);
    }

    public static Observable<BaseResponse<Integer>> getIntegerCount() {
        return ApiClient.getService().countMessageGg(headers());
    }

    public static Observable<BaseResponse<InvoiceResponse>> getInvoice(String dataId) {
        return ApiClient.getService().getInvoiceDetail(headers(), dataId);
    }

    public static Observable<BaseListResponse<BankRechargeRecordResponse>> getInvoiceRecords(int page, int pageSize, Object serviceId, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "serviceId", serviceId);
        putIfNotNull(map, "type", type);
        return ApiClient.getService().invoicePageRecord(headers(), map);
    }

    public static Observable<WorkerLastAttendResponse> getLastAttendance(String projectId) {
        return ApiClient.getService().lastAttendLoc(headers(), projectId);
    }

    public static Observable<LedDetailResponse> getLedDetail(String deviceUid, String lineUid) {
        return ApiClient.getService().projectLedLineDetail(headers(), deviceUid, lineUid);
    }

    public static Observable<LedSettingResponse> getLedSetting(String deviceUid) {
        return ApiClient.getService().projectLedLine(headers(), deviceUid);
    }

    public static Observable<BaseResponse<LogCalendarResponse>> getLogCalendar(String month, String project_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "yearMonth", month);
        putIfNotNull(map, "projectJid", project_id);
        return ApiClient.getService().getLogCalendar(headers(), map);
    }

    public static Observable<BaseResponse<LogDetailResponse>> getLogDetail(String dataId) {
        return ApiClient.getService().projectLogGet(headers(), dataId);
    }

    public static Observable<ManageTypeResponse> getManageTypeByCorp(String projectId, String type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "corpCode", type);
        return ApiClient.getService().getProjectManageType(headers(), map);
    }

    public static Observable<ManagerListResponse> getManagerList(int pageNum, int pageSize, int status, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "pageNum", pageNum);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "status", status);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().appUserCorpList(headers(), map);
    }

    public static Observable<BaseResponse<MapKeyResponse>> getMapKey() {
        Map<String, Object> map = new HashMap<>();
        return ApiClient.getService().mapDetail(headers(), map);
    }

    public static Observable<MessageResponse> getMessages(int page, int pageSize, int msgType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "msgType", msgType);
        return ApiClient.getService().pages(headers(), map);
    }

    public static Observable<BaseResponse<AttendMonthCalendarVO>> getMonthlyAttendance(String projectId, String yearMonth, String workerId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "yearMonth", yearMonth);
        putIfNotNull(map, "workerId", workerId);
        return ApiClient.getService().getAttendMonthCalendar(headers(), map);
    }

    public static Observable<InspectRecordMonthlyResponse> getMonthlyInspectRecords(com.solravio.calendar.constant.ManagementMode businessType, String inspectId, String mm) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "inspectId", inspectId);
        putIfNotNull(map, "mm", mm);
        return ApiClient.getService().list2(url(modePath(businessType, ApiEndpoints.securityInspectionListPath, ApiEndpoints.qualityInspectionListPath, ApiEndpoints.qualitySafetyInspectionListPath)), headers(), map);
    }

    public static Observable<BaseListResponse<MultiProjectAttendWarnVO>> getMultiProjectWarnings(int page, int pageSize, String projectId, com.solravio.calendar.constant.LaborWarningType filterType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "filterType", filterType);
        return ApiClient.getService().multiProjectWarnPageNew(headers(), map);
    }

    public static Observable<MyStatisticsResponse> getMyStatistics() {
        return ApiClient.getService().getStatistics(headers());
    }

    public static Observable<BaseResponse<NoticeDetailResponse>> getNoticeDetail(String dataId) {
        return ApiClient.getService().wksecuritybillnoticeDetail(headers(), dataId);
    }

    public static Observable<BaseResponse> getBlackListState(String userId) {
        return ApiClient.getService().blackListBlackState(headers(), userId);
    }

    public static Observable<BaseListResponse<ProjectDeviceOfflineVo>> getOfflineDevicePage(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().projectDeviceOfflineQueryPage(headers(), map);
    }

    public static Observable<BaseResponse<AuthResponse>> getOpenAccountAuth(Object phone) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "phone", phone);
        return ApiClient.getService().getAuthrealnameAudit(headers(), map);
    }

    public static Observable<BaseResponse<OrderDetailResponse>> getOrderDetail(String orderId) {
        return ApiClient.getService().ggGetOrderDetail(headers(), orderId);
    }

    public static Observable<OwnerProjectListResponse> getOwnerProjectList(String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().listOwnerProject(headers(), map);
    }

    public static Observable<BaseResponse<ChooseProjectResponse.PackageInfo>> getPackageInfo(String projectId) {
        return ApiClient.getService().packageInfo(headers(), projectId);
    }

    public static Observable<PaperContractResponse> getPaperContract(String project_id, String worker_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "workerJid", worker_id);
        return ApiClient.getService().workerContract(headers(), map);
    }

    public static Observable<BaseResponse<Integer>> getPendingCount() {
        return ApiClient.getService().rightCountIsUnsign(headers());
    }

    public static Observable<BaseResponse<Integer>> getUnreadMessageCount() {
        return ApiClient.getService().countMessage(headers());
    }

    public static Observable<IntResponse> getAdminType() {
        return ApiClient.getService().ggUserType(headers());
    }

    public static Observable<PermissionResponse> getPermissions() {
        return ApiClient.getService().userInfo(headers());
    }

    public static Observable<BaseResponse<List<PlatformAlarmInfo>>> getPlatformAlarmList(String project_id) {
        return ApiClient.getService().platformErrorCount(headers(), project_id);
    }

    public static Observable<BaseResponse<List<PlatformListResponse>>> getPlatformList(String keyword) {
        return ApiClient.getService().platform(headers(), keyword);
    }

    public static Observable<BaseResponse<List<PlatformResponse>>> getPlatforms(String project_id) {
        return ApiClient.getService().platformList(headers(), project_id);
    }

    public static Observable<BaseListResponse<AttendPreDayWorkerVO>> getPreDayWorkers(int page, int pageSize, String projectName, String date, String teamName, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectName", projectName);
        putIfNotNull(map, "date", date);
        putIfNotNull(map, "teamName", teamName);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().listWorkerAttendDay(headers(), map);
    }

    public static Observable<ProcessorInfoResponse> getProcessorInfo(String projectId) {
        return ApiClient.getService().getWorkerInfo(headers(), projectId);
    }

    public static Observable<ProjectDetailResponse> getProjectDetail(String projectId) {
        return ApiClient.getService().getProjectDetails(headers(), projectId);
    }

    public static Observable<ProjectDetailResponse> getProjectDetail2(String project_id) {
        return ApiClient.getService().getProjectDetails(headers(), project_id);
    }

    public static Observable<BaseResponse<ProjectDeviceOfflineDetailVo>> getProjectDeviceOfflineDetail(String dataId) {
        return ApiClient.getService().projectDeviceOfflineGetDetail(headers(), dataId);
    }

    public static Observable<BaseListResponse<ProjectResponse>> getProjectList(int page, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().getProjectListProject(headers(), map);
    }

    public static Observable<ProjectListResponse> getProjectList(String keyword, int page, int pageSize, int status) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "keyword", keyword);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "status", status);
        return ApiClient.getService().getProjectList(headers(), map);
    }

    public static Observable<ProjectPackageResponse> getProjectPackages(int page, int pageSize, int projectType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectType", projectType);
        return ApiClient.getService().postProjectPackageList(headers(), map);
    }

    public static Observable<BaseListResponse<ProjectResponse>> getProjectPage(int page, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().getMyProject(headers(), map);
    }

    public static Observable<ProjectWorkerNumberResponse> countOnJobWorkers(String projectJid, String teamJid, String authType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "teamJid", teamJid);
        putIfNotNull(map, "authType", authType);
        return ApiClient.getService().countOnJobWorker(headers(), map);
    }

    public static Observable<BaseResponse<String>> sendManagerChangePhoneCode(String phone) {
        return ApiClient.getService().getManagerMsgCode(headers(), phone);
    }

    public static Observable<BaseResponse> exitTeam(String teamId) {
        return ApiClient.getService().teamExit(headers(), teamId);
    }

    public static Observable<BaseResponse<ProjectTeamVO>> getProjectTeam(String teamId) {
        return ApiClient.getService().projectTeamDetail(headers(), teamId);
    }

    public static Observable<ProjectTeamPermissionResponse> getProjectTeamPermission(String projectJid, String workerJid) {
        return ApiClient.getService().getProjectTeamRights(headers(), projectJid, workerJid);
    }

    public static Observable<BaseResponse<List<ProjectTeamVO>>> getProjectTeams(String projectId) {
        return ApiClient.getService().getTeams(headers(), projectId);
    }

    public static Observable<BaseResponse<PurchaseDetailResponse>> getPurchaseDetail(String id) {
        return ApiClient.getService().getPurchaseDetailById(headers(), id);
    }

    public static Observable<BaseResponse<List<PurchaseDeviceResponse>>> getPurchaseDevices(String keyword) {
        return ApiClient.getService().listPurchase(headers(), keyword);
    }

    public static Observable<BaseListResponse<PurchasePageResponse>> getPurchasePage(int page, int pageSize, int type, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "status", type);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().projectPurchaseManagerQueryPage(headers(), map);
    }

    public static Observable<BaseResponse<QsafeIssueNoticeBean>> getQsafeIssueNotice(String dataJid) {
        return ApiClient.getService().billGet(headers(), dataJid);
    }

    public static Observable<BaseResponse<RateReliefResponse>> getRateRelief(int applyType, int number, String packageId, float years, int applyDiscount) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "applyType", applyType);
        putIfNotNull(map, "number", number);
        putIfNotNull(map, "packageId", packageId);
        putIfNotNull(map, "years", years);
        putIfNotNull(map, "applyDiscount", applyDiscount);
        return ApiClient.getService().appliedAuthCodeGetRelief(headers(), map);
    }

    public static Observable<BaseResponse> enterTeam(String teamJid) {
        return ApiClient.getService().teamEntry(headers(), teamJid);
    }

    public static Observable<ResumeDetailResponse> getResumeDetail(String dataId) {
        return ApiClient.getService().ggMy(headers(), dataId);
    }

    public static Observable<BaseListResponse<RightsListResponse>> getRightsList(int page, int pageSize, int status, String projectJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "status", status);
        putIfNotNull(map, "projectJid", projectJid);
        return ApiClient.getService().listRightPage(headers(), map);
    }

    public static Observable<BaseListResponse<RightsRecordResponse>> getRightsRecords(int page, int pageSize, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "type", type);
        return ApiClient.getService().getRightListByType(headers(), map);
    }

    public static Observable<BaseResponse<RightsResultResponse>> getRightsResult(String dataId) {
        return ApiClient.getService().getRightStatisticsByJid(headers(), dataId);
    }

    public static Observable<SafeManagementProjectListResponse> getSafeManagementProjects(com.solravio.calendar.constant.ManagementMode category, int page, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().list(url(modePath(category, ApiEndpoints.securityAppIndexProjectListPath, ApiEndpoints.qualityAppIndexProjectListPath, ApiEndpoints.qualitySafetyAppIndexProjectListPath)), headers(), map);
    }

    public static Observable<SafetyManagementStatisticsResponse> getSafetyStatistics(com.solravio.calendar.constant.ManagementMode type, String projectJid, String selectedMonth) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "selectedMonth", selectedMonth);
        return ApiClient.getService().getSafetyBiScreen(url(modePath(type, ApiEndpoints.securityAppIndexCountPath, ApiEndpoints.qualityAppIndexCountPath, ApiEndpoints.qualitySafetyAppIndexCountPath)), headers(), map);
    }

    public static Observable<BaseResponse<ScoreAuditDetail>> getScoreAuditDetail(String dataId) {
        return ApiClient.getService().getWKWorkerPointsAuditDetailById(headers(), dataId);
    }

    public static Observable<BaseResponse<ScoreGoodsResponse>> getScoreGoods(String dataId) {
        return ApiClient.getService().getScanCodeOrderGG(headers(), dataId);
    }

    public static Observable<BaseResponse<SettleDetailResponse>> getSettleDetail(String projectId, String workerId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "workerId", workerId);
        return ApiClient.getService().getSettleDetailV1(headers(), map);
    }

    public static Observable<BaseResponse> unbindAppAuth(String jid) {
        return ApiClient.getService().userAppAuthManageUnbind(headers(), jid);
    }

    public static Observable<SharedDataResponse> getSharedData() {
        return ApiClient.getService().ggGet(headers());
    }

    public static Observable<SharedStateResponse> getSharedState() {
        return ApiClient.getService().shareState(headers());
    }

    public static Observable<SignUpCodeResponse> getSignUpCode(String newPhone) {
        return ApiClient.getService().getChangePhoneCode(headers(), newPhone);
    }

    public static Observable<BaseResponse<String>> sendLoginSmsCode(String account) {
        return ApiClient.getService().userGGSendLoginNoteCode(headers(), account);
    }

    public static Observable<BaseResponse<String>> getStringResult(String jid) {
        return ApiClient.getService().getSubareaDormName(headers(), jid);
    }

    public static Observable<BaseResponse<String>> sendCloseAccountCode() {
        return ApiClient.getService().closeaccountGet(headers());
    }

    public static Observable<SubCompanyResponse> getSubCompanyList() {
        return ApiClient.getService().listSubCompanyByUser(headers());
    }

    public static Observable<BaseResponse<SubareaDetailResponse>> getSubareaDetail(String dormId) {
        return ApiClient.getService().getSubareaDetail(headers(), dormId);
    }

    public static Observable<SupplementWorkDetailResponse> getSupplementWorkDetail(String projectJid, String attendDate, String workerJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "attendDate", attendDate);
        putIfNotNull(map, "workerJid", workerJid);
        return ApiClient.getService().getAuditDetail(headers(), map);
    }

    public static Observable<SupplementWorkResponse> getSupplementWorkPage(String projectId, String date, String keyword, int page, int pageSize, int statusType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "date", date);
        putIfNotNull(map, "keyword", keyword);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "examineType", statusType);
        return ApiClient.getService().auditorSupList(headers(), map);
    }

    public static Observable<StringResponse> setResumeOpen(boolean on) {
        return ApiClient.getService().ggOpen(headers(), on);
    }

    public static Observable<BaseResponse<TaskIndexResponse>> getTaskIndex(String dataId) {
        return ApiClient.getService().taskDescribe(headers(), dataId);
    }

    public static Observable<TeamAddWorkerResponse> getTeamAddWorkerPage(String projectJid, int page, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "workerName", keyword);
        return ApiClient.getService().getWkWorkerTeamAddWorkerList(headers(), map);
    }

    public static Observable<BaseListResponse<TeamAlarmResponse>> getTeamAlarmList(String projectJid, String teamJid, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "teamJid", teamJid);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().listAttendTeam(headers(), map);
    }

    public static Observable<TemporarySalaryDetailResponse> getTemporarySalary(String recordId) {
        return ApiClient.getService().temporaryDetail(headers(), recordId);
    }

    public static Observable<TemporarySalaryListResponse> getTemporarySalaryList(int recordType, int page, int pageSize, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "status", recordType);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", projectId);
        return ApiClient.getService().salarytemporarychangeList(headers(), map);
    }

    public static Observable<HealthBaseResponse<TokenResp>> getThirdPartyToken(String phone, String userId) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        putIfNotNull(body, "phone", phone);
        putIfNotNull(body, "userId", userId);
        return ApiClient.getService().getUserToken(map, body);
    }

    public static Observable<ThreeSectionAttendBean> getThreeSectionAttend(String projectId, String date) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "date", date);
        return ApiClient.getService().sdattendDayCountGG(headers(), map);
    }

    public static Observable<ThreeSectionDate> getThreeSectionDate(String projectId, String date) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "date", date);
        return ApiClient.getService().listCountList(headers(), map);
    }

    public static Observable<ThreeSectionWorker> getThreeSectionWorkers(String projectJid, String attendDate, int page, int pageSize, int attendanceStatus) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "attendDate", attendDate);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "attendanceStatus", attendanceStatus);
        return ApiClient.getService().sddttendWorkerListGG(headers(), map);
    }

    public static Observable<TodayAttendanceResponse> getTodayAttendance(int page, int pageSize, int dateType) {
        return ApiClient.getService().todayAttendListPage(headers(), fromMap(argsMap("current", page, "size", pageSize, "orderType", dateType), TodayAttendanceBean.class));
    }

    public static Observable<TransferInfoResponse> getTransferInfo(String projectId, String productId, int orderType, int renewalYear) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "productId", productId);
        putIfNotNull(map, "orderType", orderType);
        putIfNotNull(map, "renewalYear", renewalYear);
        return ApiClient.getService().getTransferAccounts(headers(), map);
    }

    public static Observable<BaseResponse<UnitDetailResponse>> getUnitDetail(String unitId) {
        return ApiClient.getService().projectCorpDetail(headers(), unitId);
    }

    public static Observable<BaseResponse<UnitDetailResponse2>> getCorpInfo(String corpSid) {
        return ApiClient.getService().getCorpInfo(headers(), corpSid);
    }

    public static Observable<UnitResponse> getUnitList(String project_id, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        return ApiClient.getService().pageProjectCorp(headers(), map);
    }

    public static Observable<BaseResponse<Integer>> getUnreadCount(String dataId) {
        return ApiClient.getService().getResidueNum(headers(), dataId);
    }

    public static Observable<BaseListResponse<AttendanceUploadApplyVo>> getUploadApplies(Integer projectId, int page, int pageSize, String activityType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "auditStatus", projectId); // the tab's status (待审核, 已通过, 已拒绝), which the lists hold as projectId and the rows read as auditStatus
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "activityType", activityType);
        return ApiClient.getService().pageAttendUploadApply(headers(), map);
    }

    public static Observable<BaseResponse<AttendanceUploadApplyDetailVO>> getUploadApplyDetail(String dataId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "id", dataId);
        return ApiClient.getService().attendUploadDetail(headers(), map);
    }

    public static Observable<UserInfoResponse> getUserInfo() {
        return ApiClient.getService().userBaseInfo(headers());
    }

    public static Observable<VideoResponse> getVideoDevice(String deviceKey, int channelNo, String brandId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "deviceKey", deviceKey);
        putIfNotNull(map, "channelNo", channelNo);
        putIfNotNull(map, "brandId", brandId);
        return ApiClient.getService().electronicCloudDevice(headers(), map);
    }

    public static Observable<VideoSurveillanceListResponse> getVideoSurveillanceList(String projectJid) {
        return ApiClient.getService().videoList(headers(), projectJid);
    }

    public static Observable<VisitSalesmanListResponse> getVisitSalesmanList(String month, String teamId) {
        return ApiClient.getService().signNumberList(headers(), month, teamId);
    }

    public static Observable<VisitSalesmanRecordResponse> getVisitSalesmanRecords(int page, int pageSize, String projectId, String keyword, String createDate, int loadType, String userId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "keyword", keyword);
        putIfNotNull(map, "createDate", createDate);
        putIfNotNull(map, "loadType", loadType);
        putIfNotNull(map, "userId", userId);
        return ApiClient.getService().ggWorkerList(headers(), map);
    }

    public static Observable<VisitStatisticsResponse> getVisitStatistics() {
        return ApiClient.getService().signnumberList(headers());
    }

    public static Observable<BaseResponse<WarningRecordInfo>> getWarningRecord(String project_id, com.solravio.calendar.constant.LaborWarningType warningType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", project_id);
        putIfNotNull(map, "warningType", warningType == null ? null : warningType.getType());
        return ApiClient.getService().getSalaryStatistics(headers(), map);
    }

    public static Observable<BaseResponse<WarningRecordNumVO>> getWarningRecordCount(String project_id) {
        return ApiClient.getService().getRecordNum(headers(), project_id);
    }

    public static Observable<BaseListResponse<WarningRecordVO>> getWarningRecordPage(int page, int pageSize, String keyword, com.solravio.calendar.constant.LaborWarningType warningType) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectId", keyword); // both callers pass the project's id here
        putIfNotNull(map, "warningType", warningType == null ? null : warningType.getType());
        return ApiClient.getService().warningRecord(headers(), map);
    }

    public static Observable<BaseResponse<WeatherResponse>> getWeather(String date, String project_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "date", date);
        putIfNotNull(map, "projectJid", project_id);
        return ApiClient.getService().getWeatherByCity(headers(), map);
    }

    public static Observable<BaseResponse<List<WeatherDictResponse>>> getWeatherDict(int type) {
        return ApiClient.getService().weatherDict(headers(), type);
    }

    public static Observable<WelfareListResponse> getWelfareList() {
        return ApiClient.getService().welfareList(headers());
    }

    public static Observable<WorkTeamDetailResponse> getWorkTeamDetail(String teamId) {
        return ApiClient.getService().workTeamDetail(headers(), teamId);
    }

    public static Observable<WorkTeamResponse> getWorkTeamList(String project_id, int page, int pageSize, String selectedCorpJid, String padlockJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "corpJid", selectedCorpJid);
        putIfNotNull(map, "padlockJid", padlockJid);
        return ApiClient.getService().workTeamPage(headers(), map);
    }

    public static Observable<WorkTeamResponse> getWorkTeamListFiltered(String projectJid, int page, int pageSize, String corpJid, String teamName, String arg5, Integer hasExit) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "corpJid", corpJid);
        putIfNotNull(map, "teamName", teamName);
        putIfNotNull(map, "hasExit", hasExit);
        return ApiClient.getService().workTeamPage(headers(), map);
    }

    public static Observable<WorkTeamResponse> getWorkTeamListSimple(String project_id, int page, int pageSize, Object corpJid, String padlockJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "corpJid", corpJid);
        putIfNotNull(map, "padlockJid", padlockJid);
        return ApiClient.getService().workTeamPage(headers(), map);
    }

    public static Observable<WorkTeamResponse> getWorkTeamPage(String projectJid, int page, int pageSize, String corpJid, String searchKeyword, Object arg5, String arg6, String date, Integer hasExit) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "corpJid", corpJid);
        putIfNotNull(map, "teamName", searchKeyword);
        putIfNotNull(map, "date", date);
        putIfNotNull(map, "hasExit", hasExit);
        return ApiClient.getService().workTeamPage(headers(), map);
    }

    public static Observable<WorkTypeListResponse> getWorkTypeList() {
        return ApiClient.getService().zwList(headers());
    }

    public static Observable<BaseListResponse<WorkerResponse>> getWorkerAlarmList(String projectId, String keyword, int type, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "keyword", keyword);
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().alarmManageWorkerList(headers(), map);
    }

    public static Observable<BaseResponse<List<WorkerAttendDayNumVO>>> getWorkerAttendDayNums(String projectId, String time) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "time", time);
        return ApiClient.getService().listWorkerAttendDayNum(headers(), map);
    }

    public static Observable<CheckWorkerContractListResponse> getWorkerContractList(String project_id, String workerId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "workerJid", workerId);
        return ApiClient.getService().checkWorkerContractPage(headers(), map);
    }

    public static Observable<WorkerDetailResponse> getWorkerDetail(String jid) {
        return ApiClient.getService().projectworkerdetail(headers(), jid);
    }

    public static Observable<WorkerListResponse> getWorkerList(String projectJid, String teamJid, int page, int pageSize, String workerName, String authType, boolean onJob, Boolean isAutoExit) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "teamJid", teamJid);
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "workerName", workerName);
        putIfNotNull(map, "authType", authType);
        putIfNotNull(map, "onJob", onJob);
        putIfNotNull(map, "isAutoExit", isAutoExit);
        return ApiClient.getService().projectWorkerGGList(headers(), map);
    }

    public static Observable<BaseResponse<List<String>>> getWorkerNameList(String project_id) {
        return ApiClient.getService().yongjianPdaTeam(headers(), project_id);
    }

    public static Observable<BaseResponse<WkWorkerSafeguardRightCountVO>> getWorkerSafeguardRightCount(String projectId) {
        return ApiClient.getService().getSafeguardRightCount(headers(), projectId);
    }

    public static Observable<WorkerTrackResponse> getWorkerTrack(String workerId, String projectId, String trackDate) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "workerId", workerId);
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "trackDate", trackDate);
        return ApiClient.getService().listWorkerLocus(headers(), map);
    }

    public static Observable<BaseListResponse<YongCodeWorkerResponse>> getYongCodeWorkerPage(int page, int pageSize, String projectId, String teamName, String status, String perfect) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "teamName", teamName);
        putIfNotNull(map, "status", status);
        putIfNotNull(map, "perfect", perfect);
        return ApiClient.getService().yongjianPage(headers(), map);
    }

    public static Observable<BaseResponse> handleAlarm(String content, int action_type, List<OssUploadBean> pictures, String jid, String projectJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "handlerResult", content);
        putIfNotNull(map, "handleType", action_type);
        putIfNotNull(map, "handleFiles", pictures);
        putIfNotNull(map, "jid", jid);
        putIfNotNull(map, "projectJid", projectJid);
        return ApiClient.getService().updateSafeguardRight(headers(), map);
    }

    public static Observable<BaseResponse> importAttendanceApply(AttendanceImportApplyDetailVO applyDetail) {
        return ApiClient.getService().addAttendImportApply(headers(), applyDetail);
    }

    public static Observable<BooleanResponse> joinProjectWorker(WorkerJoinProjectBean workerJoinProjectBean) {
        return ApiClient.getService().joinProjectDetail(headers(), workerJoinProjectBean);
    }

    public static Observable<BaseResponse> joinProjects(String companyId, String companyCode, String projectIds) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "companyId", companyId);
        putIfNotNull(map, "companyCode", companyCode);
        putIfNotNull(map, "projectIds", projectIds);
        return ApiClient.getService().saveGroupJoinApply(headers(), map);
    }

    public static Observable<BaseListResponse<AllProjectResponse>> listAllProjects(String keyword, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "keyword", keyword);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().getAllProjectPage(headers(), map);
    }

    public static Observable<AllotProjectListResponse> listAllotProjects(String userUid, int page, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "userUid", userUid);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().listProjectByUser(headers(), map);
    }

    public static Observable<BaseListResponse<AreaAlarmResponse>> listAreaAlarms(int page, int pageSize, String projectJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", projectJid);
        return ApiClient.getService().getAreaAlarm(headers(), map);
    }

    public static Observable<AttendanceWorkerListResponse> listAttendanceWorkers(int page, int pageSize, String projectId, String date, String teamId, boolean attendanceFilter, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "date", date);
        putIfNotNull(map, "teamId", teamId);
        putIfNotNull(map, "attendanceFilter", attendanceFilter);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().preDayPageAllGG(headers(), projectId, map);
    }

    public static Observable<AttendanceWorkerListResponse> listAttendanceWorkers2(int page, int pageSize, String projectId, String date, String teamId, Boolean attendanceFilter, String searchKeyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "date", date);
        putIfNotNull(map, "teamId", teamId);
        putIfNotNull(map, "attendanceFilter", attendanceFilter);
        putIfNotNull(map, "keyword", searchKeyword);
        return ApiClient.getService().preDayPageAllGG(headers(), projectId, map);
    }

    public static Observable<BaseResponse<List<FlowResponse>>> listAuditFlows(com.solravio.calendar.constant.ManagementMode type, String projectJid) {
        return ApiClient.getService().flows(url(modePath(type, ApiEndpoints.securityBillGetAuditFlowPath, ApiEndpoints.qualityBillGetAuditFlowPath, ApiEndpoints.qualityBillGetAuditFlowPath)), headers(), projectJid);
    }

    public static Observable<BaseListResponse<BaseAlarmResponse>> listBaseAlarms(String projectJid, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().alarmSimilar(headers(), map);
    }

    /** The attendance alarms of one kind (1 to 3) among the project's managers. */
    public static Observable<BaseListResponse<BaseAlarmResponse>> listBaseAlarms(String projectJid, int type, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().workerWarnList(headers(), map);
    }

    public static Observable<BaseListResponse<BaseAlarmResponse>> listBaseAlarms(String projectJid, Object platformJid, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "platformJid", platformJid);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().alarmErrorList(headers(), map);
    }

    public static Observable<CanSendWorkerListResponse> listCanSendWorkers(ContractCanSendWorkerListBean contractCanSendWorkerListBean) {
        return ApiClient.getService().canSendContractPage(headers(), contractCanSendWorkerListBean);
    }

    public static Observable<ComplaintListResponse> listComplaints(int page, int pageSize, int type) {
        return ApiClient.getService().complaintPage(headers(), fromMap(argsMap("current", page, "size", pageSize, "status", type), ComplaintListBean.class));
    }

    public static Observable<BaseListResponse<ConDayLogResponse>> listConDayLogs(int page, int pageSize, String project_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", project_id);
        return ApiClient.getService().constructionDayPage(headers(), map);
    }

    public static Observable<ContractTeamListResponse> listContractTeams(String contractId, int hasSignature, String project_id) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "contractTemplateJid", contractId);
        putIfNotNull(map, "hasSignature", hasSignature);
        putIfNotNull(map, "projectJid", project_id);
        return ApiClient.getService().contractTeamPage(headers(), map);
    }

    public static Observable<ContractWorkerListResponse> listContractWorkers(ContractWorkerBean contractWorkerBean) {
        return ApiClient.getService().getContractWorkerList(headers(), contractWorkerBean);
    }

    public static Observable<ContractListResponse> listContracts(ContractListBean req) {
        return ApiClient.getService().projectContractPage(headers(), req);
    }

    public static Observable<DangerInvestigationListResponse> listDangerInvestigations(com.solravio.calendar.constant.ManagementMode moduleType, int listType, DangerInvestigationListBean params) {
        // listType is the quality-safety grid the list was opened from: 1 the task grid, 0 the daily inspections.
        String qualitySafetyPath = listType == 1 ? ApiEndpoints.qualitySafetyBillAppTaskInspectionPath : ApiEndpoints.qualitySafetyBillAppInspectionPagePath;
        return ApiClient.getService().listPage(url(modePath(moduleType, ApiEndpoints.securityBillAppInspectionPagePath, ApiEndpoints.qualityBillAppInspectionPagePath, qualitySafetyPath)), headers(), params);
    }

    public static Observable<DeviceBrandResponse> listDeviceBrands() {
        return ApiClient.getService().DeviceBrandList(headers());
    }

    public static Observable<DormWorkerResponse> listDormWorkers(String subareaJid, String workerName, int type, String authType, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "subareaJid", subareaJid);
        putIfNotNull(map, "workerName", workerName);
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "authType", authType);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().pageSubareas(headers(), map);
    }

    public static Observable<BaseResponse<List<ElcFenceDataResponse>>> listElcFenceData(String projectJid) {
        return ApiClient.getService().elcFenceDataList(headers(), projectJid);
    }

    public static Observable<BaseResponse<List<ElcFenceDataResponse>>> listElcFenceDataByDate(String projectId, String trackDate) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "trackDate", trackDate);
        return ApiClient.getService().elcFenceDataHistoryList(headers(), map);
    }

    public static Observable<EmployeeListResponse> listEmployees(int page, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().usersinfoPageGG(headers(), map);
    }

    public static Observable<BaseResponse<List<ExclusionAreaDetailResponse>>> listExclusionAreas(String jid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", jid);
        return ApiClient.getService().listAllDetail(headers(), map);
    }

    public static Observable<BaseListResponse<FloorResponse>> listFloors(String dormId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "subareaId", dormId);
        return ApiClient.getService().projectFloor(headers(), map);
    }

    public static Observable<InspectRecordDailyResponse> listInspectRecordsByDay(com.solravio.calendar.constant.ManagementMode businessType, String inspectId, String recordTime) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "inspectId", inspectId);
        putIfNotNull(map, "recordTime", recordTime);
        return ApiClient.getService().wkListDaily(url(modePath(businessType, ApiEndpoints.securityInspectionListDayPath, ApiEndpoints.qualityInspectionListDayPath, ApiEndpoints.qualitySafetyInspectionListDayPath)), headers(), map);
    }

    public static Observable<InspectSiteListResponse> listInspectSites(com.solravio.calendar.constant.ManagementMode businessType, InspectSiteSearchBean inspectSiteSearchBean) {
        return ApiClient.getService().inspectList(url(modePath(businessType, ApiEndpoints.securityInspectionPointProjectPath, ApiEndpoints.qualityInspectionPointProjectPath, ApiEndpoints.qualitySafetyInspectionPointProjectPath)), headers(), inspectSiteSearchBean);
    }

    public static Observable<BaseListResponse<InvoiceResponse>> listInvoices(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().pageHeader(headers(), map);
    }

    public static Observable<BaseListResponse<InvoiceResponse>> listInvoices(int page, int pageSize, String title) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "title", title);
        return ApiClient.getService().getList(headers(), map);
    }

    public static Observable<WorkerCanJoinProjectResponse> listJoinableWorkers(String workerJid, int pageNum, int pageSize, String name) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "workerJid", workerJid);
        putIfNotNull(map, "pageNum", pageNum);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "keyword", name);
        return ApiClient.getService().workerDetailProjectList(headers(), map);
    }

    public static Observable<LabourRecordResponse> listLabourRecords(int page, int pageSize, String userUid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "userUid", userUid);
        return ApiClient.getService().pageByQuery(headers(), map);
    }

    public static Observable<LedResponse> listLeds(String projectJid, int pageNum, int pageSize) {
        return ApiClient.getService().projectLedList(headers(), projectJid);
    }

    public static Observable<BaseResponse<List<NoticeTemplateResponse>>> listNoticeTemplates(String dataId) {
        return ApiClient.getService().noticeList(headers(), dataId);
    }

    public static Observable<BaseListResponse<NotifierResponse>> listNotifiers(int page, int pageSize, String projectId, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().informantUserlist(headers(), map);
    }

    public static Observable<BaseResponse<List<ProjectDeviceOfflineWarnVo>>> listOfflineWarnings() {
        return ApiClient.getService().listWarnType(headers());
    }

    public static Observable<BaseListResponse<OrderListResponse>> listOrders(int page, int pageSize, Integer status) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "payStatus", status);
        return ApiClient.getService().getPayPackageListV2(headers(), map);
    }

    public static Observable<BaseResponse<List<PackageListResponse.DataBean>>> listPackages() {
        return ApiClient.getService().listAllUpgradePackage(headers());
    }

    public static Observable<PackageListResponse> listPackages(String projectId, String packageId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "packageId", packageId);
        return ApiClient.getService().upgradePackageList(headers(), map);
    }

    public static Observable<BaseListResponse<ProjectTeamVO>> listProjectTeams(String projectJid, String searchKeyword, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "searchKeyword", searchKeyword);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().projectTeamList(headers(), map);
    }

    public static Observable<BaseListResponse<PurchaseDeviceAffirmResponse>> listPurchaseDeviceAffirms(int page, int pageSize, String projectJid, int status) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "status", status);
        return ApiClient.getService().projectPurchaseManagerPagePurchaseAffirm(headers(), map);
    }

    public static Observable<BaseListResponse<QsafeTaskResponse>> listQsafeTasks(String projectJid, int page, int pageSize, String keyword, String category, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "keyword", keyword);
        putIfNotNull(map, "category", category);
        putIfNotNull(map, "type", type);
        return ApiClient.getService().QsafeTaskBatchPage(headers(), map);
    }

    public static Observable<BaseListResponse<QsafeUserResponse>> listQsafeUsers(int page, int pageSize, String projectId, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "keyword", keyword);
        return ApiClient.getService().qsafeUserPage(headers(), map);
    }

    public static Observable<RecommendArticleListResponse> listRecommendArticles(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().articleList(map);
    }

    public static Observable<BaseListResponse<NoticeResponse>> listRectificationNotices(int page, int pageSize, int noticeType, String projectJid, int filterStatus, String startDate, String endDate) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "type", noticeType);
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "filterStatus", filterStatus);
        putIfNotNull(map, "startDate", startDate);
        putIfNotNull(map, "endDate", endDate);
        return ApiClient.getService().wkProjectSecurityBillNoticePage(headers(), map);
    }

    public static Observable<BaseResponse<List<RectifierResponse>>> listRectifiers(String projectId, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "rectificationUserName", keyword);
        return ApiClient.getService().qsafeUserList(headers(), map);
    }

    public static Observable<RectifierResponse2> listRectifyUsersByAuditFlow(com.solravio.calendar.constant.ManagementMode rectifierType, String projectId, String keyword, String teamId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "rectificationUserName", keyword);
        putIfNotNull(map, "teamId", teamId);
        return ApiClient.getService().getRectifierList(url(modePath(rectifierType, ApiEndpoints.securityBillRectificationUserListPath, ApiEndpoints.qualityBillRectificationUserListPath, ApiEndpoints.qualitySafetyBillRectificationUserListPath)), headers(), map);
    }

    public static Observable<RegionResponse> listRegions() {
        return ApiClient.getService().areaTree(headers());
    }

    public static Observable<BaseListResponse<RoomResponse>> listRooms(int page, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "floorId", keyword);
        return ApiClient.getService().PageDorm(headers(), map);
    }

    public static Observable<BaseListResponse<ScoreAuditResponse>> listScoreAudits(String projectId, String month, String type, int page, int pageSize, int auditStatus) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "month", month);
        putIfNotNull(map, "type", type);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "auditStatus", auditStatus);
        return ApiClient.getService().wKWorkerPointsAudit(headers(), map);
    }

    public static Observable<BaseListResponse<SubareaResponse>> listSubareas(int page, int pageSize, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "projectJid", projectId);
        return ApiClient.getService().pageSubarea(headers(), map);
    }

    public static Observable<BaseResponse<List<TaskDetailResponse>>> listTaskDetails(String dataId) {
        return ApiClient.getService().getInspectDetail(headers(), dataId);
    }

    public static Observable<TroubleAlarmResponse> listTroubleAlarms(String projectJid, com.solravio.calendar.constant.StopReason alarmType, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "alarmType", alarmType == null ? null : alarmType.getValue());
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().workerLocusAbnormalAlarm(headers(), map);
    }

    public static Observable<TryOutListResponse> listTryOuts() {
        return ApiClient.getService().probationOne(headers());
    }

    public static Observable<BaseListResponse<UnitPageResponse>> listUnitPages(int page, int pageSize, String projectId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "current", page);
        putIfNotNull(map, "size", pageSize);
        putIfNotNull(map, "projectJid", projectId);
        return ApiClient.getService().projectCorpPage(headers(), map);
    }

    public static Observable<UnitResponse> listUnits(String project_id, int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "current", pageNo);
        putIfNotNull(map, "size", pageSize);
        return ApiClient.getService().pageProjectCorp(headers(), map);
    }

    public static Observable<BaseResponse<List<ValuedPackageResponse>>> listValuedPackages(String type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "serviceId", type);
        return ApiClient.getService().getAddValuePackage2(headers(), map);
    }

    public static Observable<BaseListResponse<ValuedServiceResponse>> listValuedServices(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        return ApiClient.getService().addValueServicePage(headers(), map);
    }

    public static Observable<BaseResponse<List<VoucherResponse>>> listVouchers() {
        return ApiClient.getService().listVoucher(headers());
    }

    public static Observable<WorkerAttendResponse> listWorkerAttendRecords(String projectId, int page, int pageSize, String curTime, boolean hasAttend) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "curTime", curTime);
        putIfNotNull(map, "hasAttend", hasAttend);
        return ApiClient.getService().preDayListGG(headers(), projectId, map);
    }

    public static Observable<BaseListResponse<WorkerLocusWarnVO>> listWorkerLocusWarnings(String projectJid, int alarmStatus, int page, int pageSize, String startDate, String endDate) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "alarmStatus", alarmStatus);
        putIfNotNull(map, "page", page);
        putIfNotNull(map, "pageSize", pageSize);
        putIfNotNull(map, "startDate", startDate);
        putIfNotNull(map, "endDate", endDate);
        return ApiClient.getService().pageWarn(headers(), map);
    }

    public static Observable<BaseResponse<List<WorkerResponse>>> listWorkers(String projectId, String idCard, String name, String imageUrl) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "idCard", idCard);
        putIfNotNull(map, "name", name);
        putIfNotNull(map, "imageUrl", imageUrl);
        return ApiClient.getService().recognizeWorker(headers(), map);
    }

    public static Observable<TokenResponse> login(String account, String pwd) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "username", account);
        putIfNotNull(map, "password", pwd);
        putIfNotNull(map, "grant_type", "password");
        putIfNotNull(map, "scope", "server");
        return ApiClient.getService().oAuthToken(headers(), map);
    }

    public static Observable<TokenResponse> loginBySms(String account, String code) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "mobile", account);
        putIfNotNull(map, "code", code);
        putIfNotNull(map, "grant_type", "mobile");
        return ApiClient.getService().oauth(headers(), map);
    }

    public static Observable<TokenResponse> loginBySms2(String account, String code) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "mobile", account);
        putIfNotNull(map, "code", code);
        putIfNotNull(map, "grant_type", "mobile");
        return ApiClient.getService().oauth(headers(), map);
    }

    public static Observable<TokenResponse> loginWithEncryptedPassword(String account, String pwd) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "username", account);
        putIfNotNull(map, "password", pwd);
        putIfNotNull(map, "grant_type", "password");
        putIfNotNull(map, "scope", "server");
        return ApiClient.getService().oAuthTokens(headers(), map);
    }

    public static Observable<BaseResponse> modifyProjectAddress(String project_jid, String projectAddr, double lat, double lng, String coordType) {
        ModifyProjectAddr address = new ModifyProjectAddr();
        address.jid = project_jid;
        address.projectAddress = projectAddr;
        address.lat = lat;
        address.lng = lng;
        address.projectCoordType = coordType;
        return ApiClient.getService().projectAppEditAddress(headers(), address);
    }

    public static Observable<BaseResponse> modifyProjectTeam(ProjectTeamModifyBean bean) {
        return ApiClient.getService().projectWorkerRightUpdate(headers(), bean);
    }

    public static Observable<BaseResponse<Object>> publishAnnouncement(PublishAnnouncementBean announcementBean) {
        return ApiClient.getService().projectNoticeSave(headers(), announcementBean);
    }

    public static Observable<BaseResponse> pushLedData(LedBean bean) {
        return ApiClient.getService().addLed(headers(), bean);
    }

    public static Observable<BaseResponse> deletePadlockWarnData(String jid) {
        return ApiClient.getService().padlockDataDelete(headers(), jid);
    }

    public static Observable<BaseResponse> deleteDormBed(String dormBedId) {
        return ApiClient.getService().delDormBed(headers(), dormBedId);
    }

    public static Observable<BaseResponse> deletePadlock(String dataId) {
        return ApiClient.getService().padlockDel(headers(), dataId);
    }

    public static Observable<BaseResponse> deleteSecurityBillNotice(String dataId) {
        return ApiClient.getService().wksecuritybillnoticeDelete(headers(), dataId);
    }

    public static Observable<BaseResponse<Object>> deleteProjectNotice(String announcementJid) {
        return ApiClient.getService().projectNoticeDelete(headers(), announcementJid);
    }

    public static Observable<BaseResponse> deleteSubarea(String dormId) {
        return ApiClient.getService().dormDel(headers(), dormId);
    }

    public static Observable<BaseResponse> deleteSubAdmin(int companyId, String userUid) {
        return ApiClient.getService().deleteSubAdmin(headers(), companyId, userUid);
    }

    public static Observable<BaseResponse> deleteBlackListEntry(String dataId) {
        return ApiClient.getService().delBlackListById(headers(), dataId);
    }

    public static Observable<BaseResponse> deleteUserProject(String id) {
        return ApiClient.getService().delUserPro(headers(), id);
    }

    public static Observable<BaseResponse> queryHsProjectItem(String projectId) {
        return ApiClient.getService().projectSelected(headers(), projectId);
    }

    public static Observable<BaseResponse> deleteSubareaDorm(String id) {
        return ApiClient.getService().subareaDelDorm(headers(), id);
    }

    public static Observable<BaseResponse> deleteAlarmDisposer(String id) {
        return ApiClient.getService().deleteAlarmDisposer(headers(), id);
    }

    public static Observable<BaseResponse> uploadYongjianCode(String id) {
        return ApiClient.getService().yongjianPdaUpload(headers(), id);
    }

    public static Observable<BaseResponse> deleteHeaderTable(String id) {
        return ApiClient.getService().delHeaderTable(headers(), id);
    }

    public static Observable<BaseResponse> deleteAttendSpot(String id) {
        return ApiClient.getService().deleteAttend(headers(), id);
    }

    public static Observable<BaseResponse> receiveSafeguardRight(String jid) {
        return ApiClient.getService().receiveSafeguardRight(headers(), jid);
    }

    public static Observable<BaseResponse> revokeProjectWorker(String projectJid, String jid, String workerJid) {
        return ApiClient.getService().unpermitProejctWorker(headers(), argsMap("projectJid", projectJid, "jid", jid, "workerJid", workerJid));
    }

    public static Observable<BaseResponse> readMessage(String msgId) {
        return ApiClient.getService().readUmsid(headers(), msgId);
    }

    public static Observable<RecognitionResponse> recognizeIdCard(String address, String name) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "address", address);
        putIfNotNull(map, "name", name);
        return ApiClient.getService().recognition(headers(), map);
    }

    public static Observable<TokenResponse> refreshAccessToken(String token) {
        return ApiClient.getService().oAuthToken2(headers(), token, "server", "refresh_token");
    }

    public static Observable<BaseResponse> registerApp(String appId, String appName) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "appId", appId);
        putIfNotNull(map, "appName", appName);
        return ApiClient.getService().addUserAppAuth(headers(), map);
    }

    public static Observable<IntResponse> resetPasswordByPhone(String account, String password, String code) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "phone", account);
        putIfNotNull(map, "code", code);
        putIfNotNull(map, "password", password);
        return ApiClient.getService().userPasswd(headers(), map);
    }

    public static Observable<BaseResponse> registerUuidToken(String id, String token) {
        return ApiClient.getService().memberWebQr(headers(), argsMap("uuid", id, "token", token));
    }

    public static Observable<BaseResponse<String>> registerWorkerFace(String projectId, String imageUrl, String faceUrl, String etIdcard, String etName) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "imageUrl", imageUrl);
        putIfNotNull(map, "faceUrl", faceUrl);
        putIfNotNull(map, "idCard", etIdcard);
        putIfNotNull(map, "name", etName);
        return ApiClient.getService().addUnrecognized(headers(), map);
    }

    public static Observable<BaseResponse> rejectSupervisorAttend(String supAttendJid, String failMsg, String auditorId) {
        return ApiClient.getService().supplementBack(headers(), argsMap("supAttendJid", supAttendJid, "failMsg", failMsg, "auditorId", auditorId));
    }

    public static Observable<BaseResponse> confirmPurchaseArrivals(List<String> checkedIds) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "ids", checkedIds);
        return ApiClient.getService().projectPurchaseManagerBatchAffirm(headers(), map);
    }

    public static Observable<BaseResponse> clearMessages() {
        return ApiClient.getService().umsMsgClear(headers());
    }

    public static Observable<BaseResponse> bindAuthCode(String projectId, String authorizationCode) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "authorizationCode", authorizationCode);
        return ApiClient.getService().bind(headers(), map);
    }

    public static Observable<BaseResponse> removeProjectRecord(String recordJid, String projectJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", recordJid);
        putIfNotNull(map, "projectJid", projectJid);
        return ApiClient.getService().teamDel(headers(), map);
    }

    public static Observable<BaseResponse> hasEarlyWarning(String project) {
        return ApiClient.getService().hasWarn(headers(), project);
    }

    public static Observable<BaseResponse> closeAccount(String userId) {
        RemoveAccountBean bean = new RemoveAccountBean();
        bean.userUid = userId;
        return ApiClient.getService().closeaccount(headers(), bean);
    }

    public static Observable<BaseResponse<String>> requestDateRangeReport(String start, String end) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "startDate", start);
        putIfNotNull(map, "endDate", end);
        return ApiClient.getService().attendUploadGetAmount(headers(), map);
    }

    public static Observable<BaseResponse> registerUser(String sphone, String verCode, String password) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "phone", sphone);
        putIfNotNull(map, "code", verCode);
        putIfNotNull(map, "password", password);
        return ApiClient.getService().userReg(headers(), map);
    }

    public static Observable<BaseResponse> resendAllToJiaxing(String projectId) {
        return ApiClient.getService().jiaxingResendAll(headers(), projectId);
    }

    public static Observable<BaseResponse> saveAlarmConfig(AlarmConfigResponse response) {
        return ApiClient.getService().alarmUpdateGG(headers(), response);
    }

    public static Observable<BaseResponse> saveAttendTimeManage(AttendTimeManageBean bean) {
        return ApiClient.getService().buissnessattendtime(headers(), bean);
    }

    public static Observable<BaseResponse> saveAttendancePoint(AttendancePointBean bean) {
        return ApiClient.getService().psAttendSpotElcRail(headers(), bean);
    }

    public static Observable<BaseResponse> saveAttendancePoint2(AttendancePointBean bean) {
        return ApiClient.getService().psAttendSpotElcRail(headers(), bean);
    }

    public static Observable<BaseResponse> saveAuthCodeApply(AuthCodeApplyDetailResponse applyDetail) {
        return ApiClient.getService().appliedAuthCodeApply(headers(), applyDetail);
    }

    public static Observable<BaseResponse> saveBankInfo(BankInfoResponse request) {
        return ApiClient.getService().uploadBankInfo(headers(), request);
    }

    public static Observable<BaseResponse> saveCrop(CropSaveBean request) {
        return ApiClient.getService().corpSave(headers(), request);
    }

    public static Observable<BaseResponse> saveDormManage(DormManageBean dormBean) {
        return ApiClient.getService().dormManageUpdate(headers(), dormBean);
    }

    public static Observable<BooleanResponse> saveDormWorker(DormWorkerBean requestBean) {
        return ApiClient.getService().wkprojectsubareaWorker(headers(), requestBean);
    }

    public static Observable<BaseResponse> saveExclusionArea(ExclusionAreaDetailResponse detailResponse) {
        return ApiClient.getService().padlockSave(headers(), detailResponse);
    }

    public static Observable<BaseResponse> saveHomeProject(HomeProjectBean param) {
        return ApiClient.getService().editHomeProject(headers(), param);
    }

    public static Observable<BaseResponse> saveInvoice(InvoiceResponse invoice) {
        return TextUtils.isEmpty(invoice.getId()) ? ApiClient.getService().addHeaderTable(headers(), invoice)
                : ApiClient.getService().updateHeaderTable(headers(), invoice);
    }

    public static Observable<BaseResponse> submitInvoice(InvoiceResponse invoice) {
        return ApiClient.getService().submitInvoice(headers(), invoice);
    }

    public static Observable<BaseResponse> saveLogDetail(LogDetailResponse request) {
        return ApiClient.getService().projectLogSave(headers(), request);
    }

    public static Observable<BaseResponse> saveProject(ProjectBean projectBean) {
        return ApiClient.getService().projectAppEdit(headers(), projectBean);
    }

    public static Observable<BaseResponse> saveRoom(RoomBean room) {
        return ApiClient.getService().saveSubAreaDorm(headers(), room);
    }

    public static Observable<BaseResponse> updateRoom(RoomBean roomBean) {
        return ApiClient.getService().updateSubareaDorm(headers(), roomBean);
    }

    public static Observable<BaseResponse<Object>> saveSecurityBill(com.solravio.calendar.constant.ManagementMode managerType, QsafeIssueNoticeBean2 qsafeIssueNoticeBean2) {
        return ApiClient.getService().qsafeSecurityAppSave2(url(modePath(managerType, ApiEndpoints.securityBillNewSaveSecurityBillPath, ApiEndpoints.qualityBillNewSaveSecurityBillPath, ApiEndpoints.qualityBillNewSaveSecurityBillPath)), headers(), qsafeIssueNoticeBean2);
    }

    public static Observable<BaseResponse> saveSubarea(SubareaDetailResponse param) {
        return ApiClient.getService().projectsubareaUpdate(headers(), param);
    }

    public static Observable<BaseResponse> saveSubareaDetail(SubareaDetailResponse param) {
        return ApiClient.getService().saveProjectSubarea(headers(), param);
    }

    public static Observable<BooleanResponse> saveTeam(TeamBean teamBean) {
        return ApiClient.getService().workmanagerTeamUpdata(headers(), teamBean);
    }

    public static Observable<BaseResponse> saveUnitDetail(UnitDetailResponse response) {
        return ApiClient.getService().insertUnit(headers(), response);
    }

    public static Observable<BaseResponse<UnitListResponse>> searchUnits(int page, int pageSize, String keyword) {
        return ApiClient.getService().adminCorpGetPage(headers(), fromMap(argsMap("current", page, "size", pageSize, "name", keyword), SearchUnitBean.class));
    }

    public static Observable<WorkerMarketListResponse> searchWorkerMarket(WorkerMarketSearchBean searchBean) {
        return ApiClient.getService().workerMarketPage(headers(), searchBean);
    }

    public static Observable<WorkerMarketListResponse> listCollectedResumes(WorkerMarketSearchBean condition) {
        return ApiClient.getService().workerMarketList(headers(), condition);
    }

    public static Observable<BaseResponse> searchWorkers(String projectJid, String personId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "personId", personId);
        return ApiClient.getService().empowerworker(headers(), map);
    }

    public static Observable<BaseResponse<Object>> sendContract(SendContractBean sendContractBean) {
        return ApiClient.getService().addContractByUser(headers(), sendContractBean);
    }

    public static Observable<LedDetailResponse> sendLedContent(String deviceUid, String lineUid, int templateUid, boolean isDynamic, String contentStr) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "templateUid", templateUid);
        putIfNotNull(map, "isDynamic", isDynamic);
        putIfNotNull(map, "contentStr", contentStr);
        return ApiClient.getService().projectLedLinePT(headers(), deviceUid, lineUid, map);
    }

    public static Observable<BaseResponse> setAlarmSwitch(String alarmVoiceTypeView, String project_id, boolean checked) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "alarmType", alarmVoiceTypeView);
        putIfNotNull(map, "projectId", project_id);
        putIfNotNull(map, "status", checked);
        return ApiClient.getService().openOrClose(headers(), map);
    }

    public static Observable<BaseResponse> setAttendInElc(String project_id, boolean checked) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "hasAttendInElc", checked);
        return ApiClient.getService().saveAttendInElc(headers(), map);
    }

    public static Observable<BaseResponse> setDormElectricity(String id, int newStatus) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "dormId", id);
        putIfNotNull(map, "electricityStatus", newStatus);
        return ApiClient.getService().settingElectricity(headers(), map);
    }

    public static Observable<BaseResponse> setTeamLeader(String workerJid, boolean teamLeader) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", workerJid);
        putIfNotNull(map, "teamLeader", teamLeader);
        return ApiClient.getService().teamLeader(headers(), map);
    }

    public static Observable<BaseResponse> settlePush(SettlePushBean bean) {
        return ApiClient.getService().pushSettlementForm(headers(), bean);
    }

    public static Observable<BooleanResponse> shareData(SharedDataBean workerData) {
        return ApiClient.getService().zgResumePut(headers(), workerData);
    }

    public static Observable<BaseResponse> shareProject(String projectId, long shareTime) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "shareTime", shareTime);
        return ApiClient.getService().shareProjectLevel(headers(), map);
    }

    public static Observable<BaseResponse> submitAccountRemoval(String mAccount, String code, String user_uid) {
        RemoveAccountBean bean = new RemoveAccountBean();
        bean.phone = mAccount;
        bean.code = code;
        bean.userUid = user_uid;
        return ApiClient.getService().closeaccount(headers(), bean);
    }

    public static Observable<BaseResponse<Object>> submitComplaintReply(String complaintId, String mContent, String projectId) {
        ComplaintReplyBean bean = new ComplaintReplyBean();
        bean.complaintId = complaintId;
        bean.content = mContent;
        bean.projectId = projectId;
        return ApiClient.getService().complainSave(headers(), bean);
    }

    public static Observable<BaseResponse> removeEarlyWarningWorker(String earlyWarnJid, String projectJid, String jid, String workerJid, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "earlyWarnJid", earlyWarnJid);
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "jid", jid);
        putIfNotNull(map, "workerJid", workerJid);
        putIfNotNull(map, "type", type);
        return ApiClient.getService().manageWorkerDel(headers(), map);
    }

    public static Observable<BaseResponse<Object>> submitFileRecord(String uploadedPath, String jid, int type) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "uploadedPath", uploadedPath);
        putIfNotNull(map, "jid", jid);
        putIfNotNull(map, "type", type);
        if (type != 3) { // 3: a safety notice; 1: the project department signs a contract template, else a worker signs
            Map<String, Object> sign = new HashMap<>();
            putIfNotNull(sign, "jid", jid);
            putIfNotNull(sign, "url", uploadedPath);
            return type == 1 ? ApiClient.getService().ggContractSign(headers(), sign) : ApiClient.getService().contractSign(headers(), sign);
        }
        return ApiClient.getService().ggSecurityBillNoticeSign(headers(), map);
    }

    public static Observable<BaseResponse> submitInspection(com.solravio.calendar.constant.ManagementMode inspectType, InspectWriteBen ben) {
        return ApiClient.getService().inspectSave(url(modePath(inspectType, ApiEndpoints.securityInspectionPath, ApiEndpoints.qualityInspectionPath, ApiEndpoints.qualitySafetyInspectionPath)), headers(), ben);
    }

    public static Observable<BaseResponse<Object>> submitIssueBill(com.solravio.calendar.constant.ManagementMode managerType, QsafeIssueNoticeBean qsafeIssueNoticeBean) {
        String path = url(modePath(managerType, ApiEndpoints.securityBillPath, ApiEndpoints.qualityBillPath, ApiEndpoints.qualitySafetyBillPath));
        if (!TextUtils.isEmpty(qsafeIssueNoticeBean.getJid())) {
            return ApiClient.getService().qsafeSecurityAppPut(path, headers(), qsafeIssueNoticeBean);
        }
        return ApiClient.getService().qsafeSecurityAppSave(path, headers(), qsafeIssueNoticeBean);
    }

    public static Observable<BaseResponse> submitOwnerProjects(String mobile, String code, List<ProjectOwnerBean.OwnerBean> list) {
        ProjectOwnerBean bean = new ProjectOwnerBean();
        bean.mobile = mobile;
        bean.code = code;
        bean.list = list;
        return ApiClient.getService().updateProjectOwner(headers(), bean);
    }

    public static Observable<BaseResponse> submitProjectFeedback(String projectId, int errorType, String errorDescription) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "errorType", errorType);
        putIfNotNull(map, "errorDescription", errorDescription);
        return ApiClient.getService().saveWarnFeedback(headers(), map);
    }

    public static Observable<BaseResponse> submitRecheck(com.solravio.calendar.constant.ManagementMode qualityType, RecheckBean submitBean) {
        return ApiClient.getService().billRecheckByUrl(url(modePath(qualityType, ApiEndpoints.securityRectificationBillAppRecheckPath, ApiEndpoints.qualityRectificationBillAppRecheckPath, ApiEndpoints.qualitySafetyRectificationBillAppRecheckPath)), headers(), submitBean);
    }

    public static Observable<BaseResponse> submitRectification(com.solravio.calendar.constant.ManagementMode projectType, AmendmentBean bean) {
        return ApiClient.getService().billRecGG(url(modePath(projectType, ApiEndpoints.securityRectificationBillAppRectifyPath, ApiEndpoints.qualityRectificationBillAppRectifyPath, ApiEndpoints.qualitySafetyRectificationBillAppRectifyPath)), headers(), bean);
    }

    public static Observable<BaseResponse> submitResume(SubscribeResumeBean resumeBean) {
        return ApiClient.getService().zgResumeRecruit(headers(), resumeBean);
    }

    public static Observable<BaseResponse> submitTaskDetails(List<TaskDetailResponse> data, String dataId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "data", data);
        putIfNotNull(map, "taskJid", dataId);
        return ApiClient.getService().task_replenish_app(headers(), map);
    }

    public static Observable<BaseResponse> submitUnitDetail(UnitDetailResponse response) {
        return ApiClient.getService().putProjectCorp(headers(), response);
    }

    public static Observable<BaseResponse> checkAccountPassword(String phone, String pwd) {
        return ApiClient.getService().checkPasswod(headers(), phone, pwd);
    }

    public static Observable<BaseResponse> submitWorkerExclusion(WorkerExclusionBean bean) {
        return ApiClient.getService().setWorker(headers(), bean);
    }

    public static Observable<BaseResponse> transferCode(String code, String oldPhone, String account) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "code", code);
        putIfNotNull(map, "oldPhone", oldPhone);
        putIfNotNull(map, "account", account);
        return ApiClient.getService().accountNumberChange(headers(), map);
    }

    public static Observable<BaseResponse<String>> addPayPackage(TransferBean transferBean) {
        return ApiClient.getService().addPayPackage(headers(), transferBean);
    }

    public static Observable<BaseResponse> unbindWorker(String projectJid, String jid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectJid);
        putIfNotNull(map, "jid", jid);
        return ApiClient.getService().uplaodWksyncLogWorekr(headers(), map);
    }

    public static Observable<BaseResponse> unbindWorkerFromProject(String project_id, String workerJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", project_id);
        putIfNotNull(map, "workerJid", workerJid);
        return ApiClient.getService().removeWorker(headers(), map);
    }

    public static Observable<BaseResponse> updateAlarmConfig(AlarmConfigResponse request) {
        return ApiClient.getService().alarmUpdateGG(headers(), request);
    }

    public static Observable<BaseResponse<Object>> updateAutoExitWorkers(List<AutoExitWorkerJoinBean> list) {
        return ApiClient.getService().joinTeamBatch(headers(), list);
    }

    public static Observable<BooleanResponse> updateCompanyInfo(UpdateCompanyInfoBean updateCompanyInfoBean) {
        return ApiClient.getService().updateCorpInfo(headers(), updateCompanyInfoBean);
    }

    public static Observable<BaseResponse> updateDeviceOffline(ProjectDeviceOfflineDetailVo offlineDetail) {
        return ApiClient.getService().projectDeviceOfflineAddOrUpdate(headers(), offlineDetail);
    }

    public static Observable<BaseResponse> updateElec(UpdateElecBean bean) {
        return ApiClient.getService().saveWorkerWorking(headers(), bean);
    }

    public static Observable<BaseResponse> updateEmailAndPhone(String pwd, String mobile) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "email", pwd);
        putIfNotNull(map, "mobile", mobile);
        return ApiClient.getService().addHealthVisitEmail(headers(), map);
    }

    public static Observable<BaseResponse> updateHomeProject(HomeProjectBean projectBean) {
        return ApiClient.getService().homeProjectAdd(headers(), projectBean);
    }

    public static Observable<BaseResponse> updatePadlockValid(boolean valid, String jid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "hasValid", valid);
        putIfNotNull(map, "jid", jid);
        return ApiClient.getService().setHasValid(headers(), map);
    }

    public static Observable<BaseResponse> updatePassword(String jid, String password) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", jid);
        putIfNotNull(map, "password", password);
        return ApiClient.getService().updatePassword(headers(), map);
    }

    public static Observable<BaseResponse> updatePersonNumber(String code, String projectJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "personNumber", code);
        putIfNotNull(map, "projectJid", projectJid);
        return ApiClient.getService().getWorkerJidByPersonNumber(headers(), map);
    }

    public static Observable<BooleanResponse> updateProject(ProjectBean projectBean, int hasJoint) {
        return ApiClient.getService().projectSave(headers(), projectBean, hasJoint);
    }

    public static Observable<BaseResponse> updateRelation(String supAttendJid, String auditorId) {
        return ApiClient.getService().supplementAgree(headers(), supAttendJid, auditorId);
    }

    public static Observable<BaseResponse> auditWorkerPoints(List<String> ids, String reason, int status) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "ids", ids);
        putIfNotNull(map, "auditDescribe", reason);
        putIfNotNull(map, "status", status);
        return ApiClient.getService().workerPointsAudit(headers(), map);
    }

    public static Observable<BaseResponse> updateWarnStatus(String jid, boolean targetWarn) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", jid);
        putIfNotNull(map, "hasWarn", targetWarn);
        return ApiClient.getService().updateHasWarn(headers(), map);
    }

    public static Observable<BaseResponse> updateWorkerDetail(UpdateWorkerDetailBean bean) {
        return ApiClient.getService().updateProject(headers(), bean);
    }

    public static Observable<BaseResponse> updateWorkerType(String workerJid, boolean onJob) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "jid", workerJid);
        putIfNotNull(map, "onJob", onJob);
        return ApiClient.getService().entryOrExit(headers(), map);
    }

    public static Observable<BaseResponse> uploadAttendanceApply(AttendanceUploadApplyDetailVO attendanceDetail) {
        return ApiClient.getService().saveUploadApply(headers(), attendanceDetail);
    }

    public static Observable<BaseResponse<Object>> uploadContract(UploadContractBean uploadContractBean) {
        return ApiClient.getService().ggAddPic(headers(), uploadContractBean);
    }

    public static Observable<BaseResponse<Object>> continueContractUpload(UploadContractBean uploadContractBean) {
        return ApiClient.getService().saveContract(headers(), uploadContractBean);
    }

    public static Observable<BaseResponse> uploadImage(String imgBase64, String projectJid) {
        return ApiClient.getService().faceVerify(headers(), argsMap("imgBase64", imgBase64, "projectJid", projectJid));
    }

    public static Observable<BaseResponse> uploadImage(String imgBase64, int width, int height) {
        return ApiClient.getService().mulDmMatch(headers(), argsMap("imgBase64", imgBase64, "width", width, "height", height));
    }

    public static Observable<BaseResponse<String>> recognizeWorkerByFace(String projectId, String faceUrl) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectId", projectId);
        putIfNotNull(map, "faceUrl", faceUrl);
        return ApiClient.getService().recognizeWorkerImg(headers(), map);
    }

    public static Observable<BaseResponse> uploadWorkerImage(String avatarUrl, String workerId) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "avatarUrl", avatarUrl);
        putIfNotNull(map, "projectWorkerJid", workerId);
        return ApiClient.getService().projectWorkerFaceImg(headers(), map);
    }

    public static Observable<BaseResponse<Object>> verifyAuthCode(String id, String phone) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "id", id);
        putIfNotNull(map, "phone", phone);
        return ApiClient.getService().transmit(headers(), map);
    }

    public static Observable<BaseResponse> verifyFormerOwnerPhoneCode(String phone, String verificationCode) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "phone", phone);
        putIfNotNull(map, "verificationCode", verificationCode);
        return ApiClient.getService().checkPassword(headers(), map);
    }

    public static Observable<BaseResponse> verifyMobileCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "phone", phone);
        putIfNotNull(map, "code", code);
        return ApiClient.getService().updateMobile(headers(), map);
    }

    public static Observable<BooleanResponse> verifyWorkerByKey(String avatarUrl) {
        return ApiClient.getService().userinfoSocialImage(headers(), avatarUrl);
    }

    public static Observable<BaseResponse> verifyWorkerPhone(String projectId, String phone, String contractJid) {
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "projectJid", projectId);
        putIfNotNull(map, "phone", phone);
        putIfNotNull(map, "breakContractJid", contractJid);
        return ApiClient.getService().applyEntry(headers(), map);
    }
}

/*
 * Declares the app's HTTP endpoints as a Retrofit service interface that holds no state of its
 * own. Retrofit builds each request from the annotations: the header map becomes request headers,
 * query maps and @Query values go into the URL, @Body objects pass through the registered
 * converter, and @FieldMap entries become a form body. Every method returns an RxJava Observable
 * that sends its call only when subscribed and emits the converted body, so each new subscription
 * sends the request again. Paths starting with a slash replace the base URL's path, the few
 * without one are appended to it, and methods taking a url parameter resolve that value against
 * the base URL. Headers are passed in on almost every call rather than configured here, and a null
 * map, or a null value inside any map, makes Retrofit throw IllegalArgumentException before
 * anything is sent.
 */
package com.solravio.jtg.bgt.knet;

import com.solravio.jtg.bgt.entity.AIAlarmResponse;
import com.solravio.jtg.bgt.entity.AddAttendAlarmBean;
import com.solravio.jtg.bgt.entity.AddBlackBean;
import com.solravio.jtg.bgt.entity.AddWorkerResponse;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.AdvListResponse;
import com.solravio.jtg.bgt.entity.AdvResponse;
import com.solravio.jtg.bgt.entity.AlarmConfigResponse;
import com.solravio.jtg.bgt.entity.AlarmNumResponse;
import com.solravio.jtg.bgt.entity.AlertOtherListResponse;
import com.solravio.jtg.bgt.entity.AllProjectResponse;
import com.solravio.jtg.bgt.entity.AllotProjectBean;
import com.solravio.jtg.bgt.entity.AllotProjectListResponse;
import com.solravio.jtg.bgt.entity.AmendmentBean;
import com.solravio.jtg.bgt.entity.AnnouncementResponse;
import com.solravio.jtg.bgt.entity.AppNoticeResponse;
import com.solravio.jtg.bgt.entity.AppliedAuthCodeResponse;
import com.solravio.jtg.bgt.entity.ApplyInvoiceBean;
import com.solravio.jtg.bgt.entity.ApplyToProjectDetail;
import com.solravio.jtg.bgt.entity.ApplyToProjectListResponse;
import com.solravio.jtg.bgt.entity.ApplyTryOutBean;
import com.solravio.jtg.bgt.entity.AreaAlarmResponse;
import com.solravio.jtg.bgt.entity.AreaCodeResponse;
import com.solravio.jtg.bgt.entity.AttendAlarmInfo;
import com.solravio.jtg.bgt.entity.AttendInElcResponse;
import com.solravio.jtg.bgt.entity.AttendMachineBean;
import com.solravio.jtg.bgt.entity.AttendMonthCalendarVO;
import com.solravio.jtg.bgt.entity.AttendPreDayWorkerVO;
import com.solravio.jtg.bgt.entity.AttendRateResponse;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.AttendTimeManageBean;
import com.solravio.jtg.bgt.entity.AttendanceCalendarResponse;
import com.solravio.jtg.bgt.entity.AttendanceCheckingResponse;
import com.solravio.jtg.bgt.entity.AttendanceDetailResponse;
import com.solravio.jtg.bgt.entity.AttendanceEqptNumberResponse;
import com.solravio.jtg.bgt.entity.AttendanceEqptWorkerResponse;
import com.solravio.jtg.bgt.entity.AttendanceEquipmentResponse;
import com.solravio.jtg.bgt.entity.AttendanceImportApplyDetailVO;
import com.solravio.jtg.bgt.entity.AttendanceImportApplyVO;
import com.solravio.jtg.bgt.entity.AttendancePointBean;
import com.solravio.jtg.bgt.entity.AttendanceResponse;
import com.solravio.jtg.bgt.entity.AttendanceTimeListResponse;
import com.solravio.jtg.bgt.entity.AttendanceUploadApplyDetailVO;
import com.solravio.jtg.bgt.entity.AttendanceUploadApplyVo;
import com.solravio.jtg.bgt.entity.AttendanceWorkerListResponse;
import com.solravio.jtg.bgt.entity.AttendanceWorkerNumberResponse;
import com.solravio.jtg.bgt.entity.AuditResponse;
import com.solravio.jtg.bgt.entity.AuthCodeApplyDetailResponse;
import com.solravio.jtg.bgt.entity.AuthDetailResponse;
import com.solravio.jtg.bgt.entity.AuthInfoResponse;
import com.solravio.jtg.bgt.entity.AuthResponse;
import com.solravio.jtg.bgt.entity.AuthenticateBean;
import com.solravio.jtg.bgt.entity.AuthenticateCheckResponse;
import com.solravio.jtg.bgt.entity.AuthenticateStateResponse;
import com.solravio.jtg.bgt.entity.AuthorizationCodeManageResponse;
import com.solravio.jtg.bgt.entity.AuthorizedResponse;
import com.solravio.jtg.bgt.entity.AutoExitWorkerJoinBean;
import com.solravio.jtg.bgt.entity.BankInfoResponse;
import com.solravio.jtg.bgt.entity.BankRecRecordResponse;
import com.solravio.jtg.bgt.entity.BankRechargeRecordResponse;
import com.solravio.jtg.bgt.entity.BaseAlarmResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BedResponse;
import com.solravio.jtg.bgt.entity.BehaviorResponse;
import com.solravio.jtg.bgt.entity.BindEquipmentBean;
import com.solravio.jtg.bgt.entity.BizResponse;
import com.solravio.jtg.bgt.entity.BlackDetailResponse;
import com.solravio.jtg.bgt.entity.BlackListResponse;
import com.solravio.jtg.bgt.entity.BlackNoticeResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.CanSendWorkerListResponse;
import com.solravio.jtg.bgt.entity.CheckInRecordingResponse;
import com.solravio.jtg.bgt.entity.CheckPhoneResponse;
import com.solravio.jtg.bgt.entity.CheckTypeResponse;
import com.solravio.jtg.bgt.entity.CheckWorkerContractListResponse;
import com.solravio.jtg.bgt.entity.ChooseContractListResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.CompanyResponse;
import com.solravio.jtg.bgt.entity.ComplaintDetailResponse;
import com.solravio.jtg.bgt.entity.ComplaintListBean;
import com.solravio.jtg.bgt.entity.ComplaintListResponse;
import com.solravio.jtg.bgt.entity.ComplaintReplyBean;
import com.solravio.jtg.bgt.entity.ConDayLogResponse;
import com.solravio.jtg.bgt.entity.ContractCanSendWorkerListBean;
import com.solravio.jtg.bgt.entity.ContractListBean;
import com.solravio.jtg.bgt.entity.ContractListResponse;
import com.solravio.jtg.bgt.entity.ContractTeamListResponse;
import com.solravio.jtg.bgt.entity.ContractWorkerBean;
import com.solravio.jtg.bgt.entity.ContractWorkerListResponse;
import com.solravio.jtg.bgt.entity.ContrastPhotoResponse;
import com.solravio.jtg.bgt.entity.CropSaveBean;
import com.solravio.jtg.bgt.entity.DangerInvestigationListBean;
import com.solravio.jtg.bgt.entity.DangerInvestigationListResponse;
import com.solravio.jtg.bgt.entity.DangerStateResponse;
import com.solravio.jtg.bgt.entity.DangerStateResponse2;
import com.solravio.jtg.bgt.entity.DefaultAttendTimeResponse;
import com.solravio.jtg.bgt.entity.DelSpotBean;
import com.solravio.jtg.bgt.entity.DeleteLedLinesResponse;
import com.solravio.jtg.bgt.entity.DeviceBrandResponse;
import com.solravio.jtg.bgt.entity.DeviceCodeResponse;
import com.solravio.jtg.bgt.entity.DeviceOfflineResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.DiscountOptionResponse;
import com.solravio.jtg.bgt.entity.DisposerResponse;
import com.solravio.jtg.bgt.entity.DistrictLimitBean;
import com.solravio.jtg.bgt.entity.DormDetailResponse;
import com.solravio.jtg.bgt.entity.DormManageBean;
import com.solravio.jtg.bgt.entity.DormManageNotPaginatedResponse;
import com.solravio.jtg.bgt.entity.DormManageResponse;
import com.solravio.jtg.bgt.entity.DormSyncResultNumberResponse;
import com.solravio.jtg.bgt.entity.DormSyncResultResponse;
import com.solravio.jtg.bgt.entity.DormWorkerBean;
import com.solravio.jtg.bgt.entity.DormWorkerResponse;
import com.solravio.jtg.bgt.entity.ElcFenceDataResponse;
import com.solravio.jtg.bgt.entity.EleFenceStatusResponse;
import com.solravio.jtg.bgt.entity.EmployeeListResponse;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringDataResponse;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringDeviceListResponse;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringStatisticsResponse;
import com.solravio.jtg.bgt.entity.EquipmentStateResponse;
import com.solravio.jtg.bgt.entity.ExcAttendResponse;
import com.solravio.jtg.bgt.entity.ExclusionAreaDetailResponse;
import com.solravio.jtg.bgt.entity.ExclusionResponse;
import com.solravio.jtg.bgt.entity.ExclusionWorkerResponse;
import com.solravio.jtg.bgt.entity.FaceCompareResponse;
import com.solravio.jtg.bgt.entity.FeeReductionResponse;
import com.solravio.jtg.bgt.entity.FieldWorkerListResponse;
import com.solravio.jtg.bgt.entity.FloorResponse;
import com.solravio.jtg.bgt.entity.FlowResponse;
import com.solravio.jtg.bgt.entity.ForgetPasswordCodeResponse;
import com.solravio.jtg.bgt.entity.FtpUploadResponse;
import com.solravio.jtg.bgt.entity.HealthBaseResponse;
import com.solravio.jtg.bgt.entity.HiddenDangerHeadResponse;
import com.solravio.jtg.bgt.entity.HiddenDangerListResponse;
import com.solravio.jtg.bgt.entity.HomeProjectBean;
import com.solravio.jtg.bgt.entity.InspectRecordDailyResponse;
import com.solravio.jtg.bgt.entity.InspectRecordMonthlyResponse;
import com.solravio.jtg.bgt.entity.InspectSiteListResponse;
import com.solravio.jtg.bgt.entity.InspectSiteSearchBean;
import com.solravio.jtg.bgt.entity.InspectWriteBen;
import com.solravio.jtg.bgt.entity.InspectorInfoResponse;
import com.solravio.jtg.bgt.entity.InstallDetailResponse;
import com.solravio.jtg.bgt.entity.InstallPageResponse;
import com.solravio.jtg.bgt.entity.IntResponse;
import com.solravio.jtg.bgt.entity.InvoiceResponse;
import com.solravio.jtg.bgt.entity.LabourRecordResponse;
import com.solravio.jtg.bgt.entity.LastInvoiceResponse;
import com.solravio.jtg.bgt.entity.LedBean;
import com.solravio.jtg.bgt.entity.LedDetailResponse;
import com.solravio.jtg.bgt.entity.LedResponse;
import com.solravio.jtg.bgt.entity.LedSettingResponse;
import com.solravio.jtg.bgt.entity.LogCalendarResponse;
import com.solravio.jtg.bgt.entity.LogChildResponse;
import com.solravio.jtg.bgt.entity.LogDetailResponse;
import com.solravio.jtg.bgt.entity.ManageTypeResponse;
import com.solravio.jtg.bgt.entity.ManagerAddBean;
import com.solravio.jtg.bgt.entity.ManagerAllotProjectResponse;
import com.solravio.jtg.bgt.entity.ManagerListResponse;
import com.solravio.jtg.bgt.entity.MapKeyResponse;
import com.solravio.jtg.bgt.entity.MessageResponse;
import com.solravio.jtg.bgt.entity.ModifyProjectAddr;
import com.solravio.jtg.bgt.entity.MultiProjectAttendWarnVO;
import com.solravio.jtg.bgt.entity.MyStatisticsResponse;
import com.solravio.jtg.bgt.entity.NewUploadResponse;
import com.solravio.jtg.bgt.entity.NoticeDetailResponse;
import com.solravio.jtg.bgt.entity.NoticeResponse;
import com.solravio.jtg.bgt.entity.NoticeTemplateResponse;
import com.solravio.jtg.bgt.entity.NotifierResponse;
import com.solravio.jtg.bgt.entity.OrderCreateBean;
import com.solravio.jtg.bgt.entity.OrderDetailResponse;
import com.solravio.jtg.bgt.entity.OrderListResponse;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.OwnerProjectListResponse;
import com.solravio.jtg.bgt.entity.PackageListResponse;
import com.solravio.jtg.bgt.entity.PaperContractResponse;
import com.solravio.jtg.bgt.entity.PayBean;
import com.solravio.jtg.bgt.entity.PermissionResponse;
import com.solravio.jtg.bgt.entity.PlatformAlarmInfo;
import com.solravio.jtg.bgt.entity.PlatformListResponse;
import com.solravio.jtg.bgt.entity.PlatformResponse;
import com.solravio.jtg.bgt.entity.ProcessorInfoResponse;
import com.solravio.jtg.bgt.entity.ProjectBean;
import com.solravio.jtg.bgt.entity.ProjectContractListBean;
import com.solravio.jtg.bgt.entity.ProjectContractWorkerBean;
import com.solravio.jtg.bgt.entity.ProjectContractWorkerListResponse;
import com.solravio.jtg.bgt.entity.ProjectDetailResponse;
import com.solravio.jtg.bgt.entity.ProjectDeviceOfflineDetailVo;
import com.solravio.jtg.bgt.entity.ProjectDeviceOfflineVo;
import com.solravio.jtg.bgt.entity.ProjectDeviceOfflineWarnVo;
import com.solravio.jtg.bgt.entity.ProjectListResponse;
import com.solravio.jtg.bgt.entity.ProjectOwnerBean;
import com.solravio.jtg.bgt.entity.ProjectPackageResponse;
import com.solravio.jtg.bgt.entity.ProjectResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamModifyBean;
import com.solravio.jtg.bgt.entity.ProjectTeamPermissionResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamVO;
import com.solravio.jtg.bgt.entity.ProjectWorkerNumberResponse;
import com.solravio.jtg.bgt.entity.PsProjectDeviceTypeVo;
import com.solravio.jtg.bgt.entity.PublishAnnouncementBean;
import com.solravio.jtg.bgt.entity.PurchaseAddBean;
import com.solravio.jtg.bgt.entity.PurchaseDetailResponse;
import com.solravio.jtg.bgt.entity.PurchaseDeviceAffirmResponse;
import com.solravio.jtg.bgt.entity.PurchaseDeviceResponse;
import com.solravio.jtg.bgt.entity.PurchasePageResponse;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean2;
import com.solravio.jtg.bgt.entity.QsafeTaskResponse;
import com.solravio.jtg.bgt.entity.QsafeUserResponse;
import com.solravio.jtg.bgt.entity.RateReliefResponse;
import com.solravio.jtg.bgt.entity.RecheckBean;
import com.solravio.jtg.bgt.entity.RecognitionResponse;
import com.solravio.jtg.bgt.entity.RecommendArticleListResponse;
import com.solravio.jtg.bgt.entity.RectifierResponse;
import com.solravio.jtg.bgt.entity.RectifierResponse2;
import com.solravio.jtg.bgt.entity.RegionResponse;
import com.solravio.jtg.bgt.entity.RemoveAccountBean;
import com.solravio.jtg.bgt.entity.ResumeDetailResponse;
import com.solravio.jtg.bgt.entity.RightsListResponse;
import com.solravio.jtg.bgt.entity.RightsRecordResponse;
import com.solravio.jtg.bgt.entity.RightsResultResponse;
import com.solravio.jtg.bgt.entity.RoomBean;
import com.solravio.jtg.bgt.entity.RoomResponse;
import com.solravio.jtg.bgt.entity.SafeManagementProjectListResponse;
import com.solravio.jtg.bgt.entity.SafeManagementProjectResponse;
import com.solravio.jtg.bgt.entity.SafetyManagementStatisticsResponse;
import com.solravio.jtg.bgt.entity.SalaryListResponse;
import com.solravio.jtg.bgt.entity.SamplingResultBean;
import com.solravio.jtg.bgt.entity.ScoreAuditDetail;
import com.solravio.jtg.bgt.entity.ScoreAuditResponse;
import com.solravio.jtg.bgt.entity.ScoreGoodsResponse;
import com.solravio.jtg.bgt.entity.SearchUnitBean;
import com.solravio.jtg.bgt.entity.SendContractBean;
import com.solravio.jtg.bgt.entity.SettleDetailResponse;
import com.solravio.jtg.bgt.entity.SettlePushBean;
import com.solravio.jtg.bgt.entity.SharedDataBean;
import com.solravio.jtg.bgt.entity.SharedDataResponse;
import com.solravio.jtg.bgt.entity.SharedStateResponse;
import com.solravio.jtg.bgt.entity.SignUpCodeResponse;
import com.solravio.jtg.bgt.entity.StringResponse;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;
import com.solravio.jtg.bgt.entity.SubareaDetailResponse;
import com.solravio.jtg.bgt.entity.SubareaResponse;
import com.solravio.jtg.bgt.entity.SubscribeResumeBean;
import com.solravio.jtg.bgt.entity.SupplementWorkDetailResponse;
import com.solravio.jtg.bgt.entity.SupplementWorkResponse;
import com.solravio.jtg.bgt.entity.TaskDetailResponse;
import com.solravio.jtg.bgt.entity.TaskIndexResponse;
import com.solravio.jtg.bgt.entity.TeamAddWorkerResponse;
import com.solravio.jtg.bgt.entity.TeamAlarmResponse;
import com.solravio.jtg.bgt.entity.TeamBean;
import com.solravio.jtg.bgt.entity.TemporarySalaryDetailResponse;
import com.solravio.jtg.bgt.entity.TemporarySalaryListResponse;
import com.solravio.jtg.bgt.entity.ThreeSectionAttendBean;
import com.solravio.jtg.bgt.entity.ThreeSectionDate;
import com.solravio.jtg.bgt.entity.ThreeSectionWorker;
import com.solravio.jtg.bgt.entity.TodayAttendanceBean;
import com.solravio.jtg.bgt.entity.TodayAttendanceResponse;
import com.solravio.jtg.bgt.entity.TokenResp;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.entity.TransferBean;
import com.solravio.jtg.bgt.entity.TransferInfoResponse;
import com.solravio.jtg.bgt.entity.TroubleAlarmResponse;
import com.solravio.jtg.bgt.entity.TryOutListResponse;
import com.solravio.jtg.bgt.entity.UnitDetailResponse;
import com.solravio.jtg.bgt.entity.UnitDetailResponse2;
import com.solravio.jtg.bgt.entity.UnitListResponse;
import com.solravio.jtg.bgt.entity.UnitPageResponse;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.entity.UpdateCompanyInfoBean;
import com.solravio.jtg.bgt.entity.UpdateElecBean;
import com.solravio.jtg.bgt.entity.UpdateWorkerDetailBean;
import com.solravio.jtg.bgt.entity.UploadContractBean;
import com.solravio.jtg.bgt.entity.UserInfoResponse;
import com.solravio.jtg.bgt.entity.ValuedPackageResponse;
import com.solravio.jtg.bgt.entity.ValuedServiceResponse;
import com.solravio.jtg.bgt.entity.VersionCheckResponse;
import com.solravio.jtg.bgt.entity.VideoResponse;
import com.solravio.jtg.bgt.entity.VideoSurveillanceListResponse;
import com.solravio.jtg.bgt.entity.VisitSalesmanListResponse;
import com.solravio.jtg.bgt.entity.VisitSalesmanRecordResponse;
import com.solravio.jtg.bgt.entity.VisitStatisticsResponse;
import com.solravio.jtg.bgt.entity.VoucherResponse;
import com.solravio.jtg.bgt.entity.WarningRecordInfo;
import com.solravio.jtg.bgt.entity.WarningRecordNumVO;
import com.solravio.jtg.bgt.entity.WarningRecordVO;
import com.solravio.jtg.bgt.entity.WeatherDictResponse;
import com.solravio.jtg.bgt.entity.WeatherResponse;
import com.solravio.jtg.bgt.entity.WelfareListResponse;
import com.solravio.jtg.bgt.entity.WkWorkerSafeguardRightCountVO;
import com.solravio.jtg.bgt.entity.WorkTeamDetailResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.entity.WorkTypeListResponse;
import com.solravio.jtg.bgt.entity.WorkerAreaBean;
import com.solravio.jtg.bgt.entity.WorkerAttendDayNumVO;
import com.solravio.jtg.bgt.entity.WorkerAttendResponse;
import com.solravio.jtg.bgt.entity.WorkerAttendanceVO;
import com.solravio.jtg.bgt.entity.WorkerBean;
import com.solravio.jtg.bgt.entity.WorkerCanJoinProjectResponse;
import com.solravio.jtg.bgt.entity.WorkerCheckResponse;
import com.solravio.jtg.bgt.entity.WorkerDetailResponse;
import com.solravio.jtg.bgt.entity.WorkerExclusionBean;
import com.solravio.jtg.bgt.entity.WorkerJoinProjectBean;
import com.solravio.jtg.bgt.entity.WorkerLastAttendResponse;
import com.solravio.jtg.bgt.entity.WorkerListResponse;
import com.solravio.jtg.bgt.entity.WorkerLocusWarnCountVO;
import com.solravio.jtg.bgt.entity.WorkerLocusWarnVO;
import com.solravio.jtg.bgt.entity.WorkerMarketListResponse;
import com.solravio.jtg.bgt.entity.WorkerMarketSearchBean;
import com.solravio.jtg.bgt.entity.WorkerResponse;
import com.solravio.jtg.bgt.entity.WorkerTrackResponse;
import com.solravio.jtg.bgt.entity.YongCodeWorkerResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service for the backend. Methods without a path on their HTTP annotation
 * take the full address through their {@link Url} parameter.
 */
public interface WorkManagerApi {
    @POST("/workmanagerapp/projectworker/count/by/onjob")
    Observable<ProjectWorkerNumberResponse> countOnJobWorker(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The path has no leading slash, so it is resolved under the base URL's path instead of
     * replacing it. With a base path of /x/ the request goes to
     * /x/mallapp/mmAdvertisement/getAdvertisementImg, while pointVerification's /mallapp path
     * drops /x/. The payload is parsed as a list of advertisement items inside BaseResponse.
     */
    @POST("mallapp/mmAdvertisement/getAdvertisementImg")
    Observable<BaseResponse<List<AdvListResponse>>> getAdvertisements(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST on the entryrealname service. Its result type, CheckPhoneResponse, is
     * shared with checkPhone2 and projectWorkerAdd, so one parser handles all three answers.
     */
    @POST("/entryrealname/projectworker/checkPhone/new")
    Observable<CheckPhoneResponse> checkPhone(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The jid is percent-encoded before it replaces {jid}. A value containing a slash therefore
     * stays inside one path segment as %2F instead of adding a segment, and a null jid throws
     * IllegalArgumentException.
     */
    @GET("/workmanagerapp/team/{jid}")
    Observable<WorkTeamDetailResponse> workTeamDetail(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * All filters travel in the query string in the map's iteration order, so passing a
     * LinkedHashMap gives a predictable URL, for example page=1&size=20 in insertion order.
     */
    @GET("/workmanagerapp/wkprojectsubareaworker/page")
    Observable<DormWorkerResponse> pageSubareas(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Combines an encoded path segment with a boolean query flag. A primitive cannot be null, so
     * on is always sent, rendered as on=true or on=false; ggOpen sends the same flag name.
     */
    @POST("/zg/collectresume/collect/{resumeJid}")
    Observable<BooleanResponse> collect(@HeaderMap Map<String, String> headers, @Path("resumeJid") String resumeJid, @Query("on") boolean on);

    /**
     * Takes only headers. The payload type is the boxed Integer, so a null payload is possible and
     * unboxing it straight into an int would throw NullPointerException.
     */
    @GET("/admin/umsmsg/count/noRead")
    Observable<BaseResponse<Integer>> countMessage(@HeaderMap Map<String, String> headers);

    /**
     * When phone is null Retrofit leaves the phone parameter out entirely rather than sending the
     * text null, so the endpoint then receives no phone at all.
     */
    @GET("/admin/mobile/legal")
    Observable<BooleanResponse> checkMobile(@HeaderMap Map<String, String> headers, @Query("phone") String phone);

    @POST("/workmanagerapp/projectworker/replaceteamLeader")
    Observable<BaseResponse> changeTeamLeader(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A DELETE with no body and the jid encoded into the last segment. Each subscription runs a
     * fresh copy of the call, so subscribing twice sends the DELETE twice.
     */
    @DELETE("/workmanagerapp/projectattendspot/{jid}")
    Observable<BaseResponse> deleteAttend(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * Sends data in two places at once: the query map goes into the URL and the body map is
     * serialized into the request body. A null for either map throws before sending.
     * getThreeAlarmTypeDetail and both tower-crane detail methods share this three-part shape and
     * the AIAlarmResponse item type.
     */
    @POST("/workmanagerapp/projectAlarm/getTodayAlarmTypeDetail")
    Observable<BaseListResponse<AIAlarmResponse>> getTodayAIAlarmTypeDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map, @Body Map<String, Object> body);

    /**
     * The project key goes in the URL as projectJid and the POST body is empty; a null projectJid
     * drops the key rather than failing.
     */
    @POST("/workmanagerapp/gg/early/warn/hasWarn")
    Observable<BaseResponse> hasWarn(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A header-only GET. getAreaTree2 and areaTree2 both read the sibling /tree2 path, as
     * AreaCodeResponse and RegionResponse respectively, while this one reads /tree.
     */
    @GET("/admin/areacity/tree")
    Observable<RegionResponse> areaTree(@HeaderMap Map<String, String> headers);

    /**
     * Two independent query keys. A null for either removes only that key, so a call with both
     * null reaches the endpoint with no filter at all.
     */
    @GET("/workmanagerapp/wkprojectworkerteamright/list")
    Observable<ProjectTeamPermissionResponse> getProjectTeamRights(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid, @Query("workerJid") String workerJid);

    /**
     * The project name is a query value, so Retrofit percent-encodes spaces and non-ASCII
     * characters; callers pass the raw text and must not encode it themselves, or a % would be
     * encoded again as %25.
     */
    @POST("/workmanagerapp/project/searchProjectName")
    Observable<ProjectListResponse> getProjectListBysearchProjectName(@HeaderMap Map<String, String> headers, @Query("projectName") String projectName);

    /**
     * A query-map POST on the wkweb2 service rather than the workmanagerapp prefix used by most
     * methods here.
     */
    @POST("/wkweb2/member/scanCode")
    Observable<BaseResponse> memberWebQr(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    @POST("/workmanagerapp/padlock/warnData/list")
    Observable<BaseListResponse<AreaAlarmResponse>> getAreaAlarm(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST whose answer is a dedicated package class rather than the generic
     * BaseResponse wrapper.
     */
    @POST("/workmanagerapp/projectPackage/list")
    Observable<ProjectPackageResponse> postProjectPackageList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Sits in the same path family as getAttendDay; only the last segment differs, and both return
     * a list of AttendRateResponse inside BaseResponse.
     */
    @POST("/workmanagerapp/gg/early/warn/attend/month")
    Observable<BaseResponse<List<AttendRateResponse>>> getAttendMonth(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A header-only GET. Nothing in the request names a project, so only the headers distinguish
     * one caller from another.
     */
    @GET("/workmanagerapp/wkprojectprobation/state")
    Observable<BooleanResponse> probationProject(@HeaderMap Map<String, String> headers);

    /**
     * The body is the same LogDetailResponse type that projectLogGet returns, so a fetched log can
     * be edited and posted back without conversion.
     */
    @POST("/workmanagerapp/psConstructionLog/addOrUpdateByJid")
    Observable<BaseResponse> projectLogSave(@HeaderMap Map<String, String> headers, @Body LogDetailResponse logDetailResponse);

    /**
     * A query-map POST returning a dedicated blacklist result class.
     */
    @POST("/workmanagerapp/wkblacklist/app/companyBlackList")
    Observable<BlackListResponse> companyBlackList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A single query key; the counts arrive as one object inside BaseResponse rather than as
     * separate calls.
     */
    @POST("/workmanagerapp/wkWorkerSafeguardRightGG/countSafeguardRight")
    Observable<BaseResponse<WkWorkerSafeguardRightCountVO>> getSafeguardRightCount(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * dormId is encoded into the final segment. dormDel addresses the same
     * /wkprojectsubarea/{dormId} form with DELETE, so one id string serves both.
     */
    @GET("/workmanagerapp/wkprojectsubarea/{dormId}")
    Observable<DormDetailResponse> projectSubareaDetail(@HeaderMap Map<String, String> headers, @Path("dormId") String dormId);

    /**
     * A form POST with no header map, so only headers added elsewhere on the shared client reach
     * the server. Each entry becomes a key=value pair in an application/x-www-form-urlencoded
     * body, and a null value in the map throws IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/api/article/recommend/list")
    Observable<RecommendArticleListResponse> articleList(@FieldMap Map<String, Object> map);

    /**
     * The reply bean is serialized as the body. The payload type is Object, so callers receive
     * whatever the converter builds for an untyped value and must cast it themselves.
     */
    @POST("/workmanagerapp/workercomplainthandling/save/gg")
    Observable<BaseResponse<Object>> complainSave(@HeaderMap Map<String, String> headers, @Body ComplaintReplyBean complaintReplyBean);

    /**
     * Retrofit's plain DELETE annotation forbids a body, so the generic HTTP annotation with
     * hasBody set is used to send the spot list with a DELETE; deleteWorker and ggDelBatch use the
     * same device.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/workmanagerapp/projectattendspot/del/batch")
    Observable<BaseResponse> spotDelBatch(@HeaderMap Map<String, String> headers, @Body DelSpotBean delSpotBean);

    /**
     * A body-map POST returning a paged list wrapper of bed items.
     */
    @POST("/workmanagerapp/wkProjectSubarea/pageDormBed")
    Observable<BaseListResponse<BedResponse>> getDormBed(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A relative path, appended to the base URL's path. The workerAttendDay, warningRecord,
     * project and snap methods all depend on this, so changing the base path moves them while
     * leading-slash paths stay put.
     */
    @POST("workerAttendDay/listWorkerAttendDay")
    Observable<BaseListResponse<AttendPreDayWorkerVO>> listWorkerAttendDay(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A POST on the /wk service with the project key in the URL and an empty body;
     * insertQuerySubContractor and insertQueryTeam follow the same pattern under the same prefix.
     */
    @POST("/wk/wkProjectInfoPlatform/insertQueryWorker/app")
    Observable<BaseResponse> insertQueryWorker(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * appType is a primitive int, so it is always sent in decimal, for example appType=2, and
     * cannot be omitted the way a null object query can.
     */
    @GET("/workmanagerapp/projectuser/gg/currentProject")
    Observable<ChooseProjectResponse> currentProjectV2(@HeaderMap Map<String, String> headers, @Query("appType") int appType);

    /**
     * The purchase bean is serialized as the body; the result is the untyped BaseResponse.
     */
    @POST("/workmanagerapp/projectPurchaseManager/add")
    Observable<BaseResponse> projectPurchaseManagerAdd(@HeaderMap Map<String, String> headers, @Body PurchaseAddBean purchaseAddBean);

    /**
     * A query-map GET for a page count; pageSyncResult reads the matching listing from /sync/page
     * under the same prefix with the same kind of map.
     */
    @GET("/workmanagerapp/wkprojectsubareaworker/sync/pagecount")
    Observable<DormSyncResultNumberResponse> getSubareaSyncResultPageCount(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST whose payload is left untyped, so the worker key it yields must be read
     * from the raw BaseResponse.
     */
    @POST("/workmanagerapp/wkWorkerPointsAudit/getWorkerJidByPersonNumber")
    Observable<BaseResponse> getWorkerJidByPersonNumber(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * With no path on the annotation, url decides the whole target: an absolute value replaces the
     * base URL and a relative one resolves against it. A null url throws IllegalArgumentException.
     * qsafeSecurityAppPut sends the same body type with PUT.
     */
    @POST
    Observable<BaseResponse<Object>> qsafeSecurityAppSave(@Url String url, @HeaderMap Map<String, String> headers, @Body QsafeIssueNoticeBean body);

    /**
     * A query-map POST; appversionMessage reads the same VersionCheckResponse by GET from
     * /appversion/message.
     */
    @POST("/workmanagerapp/appversion/getMessage")
    Observable<VersionCheckResponse> appRelease(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Reads one log through the jid query key; the returned object can be handed back unchanged to
     * projectLogSave.
     */
    @GET("/workmanagerapp/psConstructionLog/getLogDetailByJid")
    Observable<BaseResponse<LogDetailResponse>> projectLogGet(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A DELETE by encoded path; the outcome comes back in a BooleanResponse.
     */
    @DELETE("/workmanagerapp/project/{jid}")
    Observable<BooleanResponse> projectDelete(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * A header-only GET under /admin that parses into PermissionResponse, unlike userBaseInfo,
     * which reads a different class from /admin/app/user/baseInfo.
     */
    @GET("/admin/user/info")
    Observable<PermissionResponse> userInfo(@HeaderMap Map<String, String> headers);

    /**
     * The id travels in the path and is percent-encoded, so ids containing reserved characters
     * reach the server as a single segment.
     */
    @DELETE("/workmanagerapp/wkblacklist/app/del/{id}")
    Observable<BaseResponse> delBlackListById(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * A POST with one query key and an empty body, parsed into a class used only by this endpoint.
     */
    @POST("/workmanagerapp/workerElcRail/getAttendInElc")
    Observable<AttendInElcResponse> getAttendInELC(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A body-map POST listing projects; listOwnerProject and getProjectList use the same shape on
     * sibling paths.
     */
    @POST("/workmanagerapp/app/project/listProjectByUser")
    Observable<AllotProjectListResponse> listProjectByUser(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A form-encoded POST whose response is declared as a raw String, so no model is built and the
     * caller parses the text; the registered converters must be able to produce a String.
     */
    @FormUrlEncoded
    @POST("/workmanagerapp/projectattendspot/page")
    Observable<String> projectAttendSpotPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * serviceId is the only query key; the remaining count arrives as a boxed Integer in
     * BaseResponse, which may be null.
     */
    @POST("/workmanagerapp/addValueService/getResidueNum")
    Observable<BaseResponse<Integer>> getResidueNum(@HeaderMap Map<String, String> headers, @Query("serviceId") String serviceId);

    /**
     * A POST of the unit bean to the collection path; putProjectCorp sends the same type with PUT
     * to the same path, and projectCorpDetail returns this type.
     */
    @POST("/workmanagerapp/projectcorp")
    Observable<BaseResponse> insertUnit(@HeaderMap Map<String, String> headers, @Body UnitDetailResponse unitDetailResponse);

    /**
     * Mixes an encoded path segment with a JSON body map. Both are required, and a null for either
     * makes Retrofit throw before sending.
     */
    @POST("/admin/user/matchFace/{userUid}")
    Observable<FaceCompareResponse> matchUserFace(@HeaderMap Map<String, String> headers, @Path("userUid") String userUid, @Body Map<String, Object> map);

    /**
     * Sends the contract bean to /upload/continue; ggAddPic sends the same bean to /upload without
     * the suffix.
     */
    @POST("/workmanagerapp/wkprojectworkerarchives/upload/continue")
    Observable<BaseResponse<Object>> saveContract(@HeaderMap Map<String, String> headers, @Body UploadContractBean contract);

    @POST("/workmanagerapp/projectworker/entryexit")
    Observable<BaseResponse> entryOrExit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST; updatePassword reaches /admin/user/updatePassword with the same shape.
     */
    @POST("/workmanagerapp/user/changePassword")
    Observable<BaseResponse> ggChangePassword(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A GET by jid under /wk/security; securityBillDetail and billDetail read the same
     * HiddenDangerHeadResponse from sibling paths.
     */
    @GET("/wk/security/bill/detail/{jid}")
    Observable<HiddenDangerHeadResponse> notifyBillDetail(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * A PUT with a typed body to the same path that updateProjectCorp reaches with a raw map and a
     * String result.
     */
    @PUT("/workmanagerapp/projectcorp")
    Observable<BaseResponse> putProjectCorp(@HeaderMap Map<String, String> headers, @Body UnitDetailResponse unitDetailResponse);

    /**
     * The PUT counterpart of qsafeSecurityAppSave; url must be non-null and is resolved against
     * the base URL when relative.
     */
    @PUT
    Observable<BaseResponse<Object>> qsafeSecurityAppPut(@Url String url, @HeaderMap Map<String, String> headers, @Body QsafeIssueNoticeBean body);

    /**
     * A body-map POST under /admin.
     */
    @POST("/admin/user/accountNumberChange")
    Observable<BaseResponse> accountNumberChange(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning paged alarm rows; alarmSimilar, overAge and workerWarnList share
     * BaseAlarmResponse as their item type.
     */
    @POST("/workmanagerapp/gg/early/warn/platform/error/list")
    Observable<BaseListResponse<BaseAlarmResponse>> alarmErrorList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Two query keys; a null for either drops only that key from the URL.
     */
    @POST("/workmanagerapp/supplementAttendance/agree")
    Observable<BaseResponse> supplementAgree(@HeaderMap Map<String, String> headers, @Query("supAttendJid") String supAttendJid, @Query("auditorId") String auditorId);

    /**
     * A body-map POST on the /wk/quality/safety task service.
     */
    @POST("/wk/quality/safety/project/task/app/replenish")
    Observable<BaseResponse> task_replenish_app(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * teamJid goes in the URL with an empty body; teamExit mirrors it on /team/exit.
     */
    @POST("/workmanagerapp/team/entry")
    Observable<BaseResponse> teamEntry(@HeaderMap Map<String, String> headers, @Query("teamJid") String teamJid);

    /**
     * A GET to a caller-supplied address, with projectJid appended as a query parameter alongside
     * any query string the url already carries.
     */
    @GET
    Observable<BaseResponse<List<FlowResponse>>> flows(@Url String url, @HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * subareaJid goes in the URL; syncAtdmac posts the same key to the sibling /sync/atdmac path.
     */
    @POST("/workmanagerapp/wkprojectsubareaworker/valid/atdmac")
    Observable<BooleanResponse> validAtdmac(@HeaderMap Map<String, String> headers, @Query("subareaJid") String subareaJid);

    /**
     * A body-map POST returning a paged wrapper of authorization rows.
     */
    @POST("/workmanagerapp/userAppAuthManage/userAppAuthPage")
    Observable<BaseListResponse<AuthorizedResponse>> authorizedPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning a paged wrapper; getRightListByType reads records from the same
     * service.
     */
    @POST("/workmanagerapp/wkWorkerSafeguardRightGG/listSafeguardRight")
    Observable<BaseListResponse<RightsListResponse>> listRightPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST; listAllUpgradePackage returns the nested DataBean items of this response
     * type directly.
     */
    @POST("/workmanagerapp/project/listUpgradePackage")
    Observable<PackageListResponse> upgradePackageList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only GET; getListBrandByType returns the same DeviceBrandResponse from the device
     * service, filtered by type.
     */
    @GET("/workmanagerapp/wkatdmac/app/brands")
    Observable<DeviceBrandResponse> DeviceBrandList(@HeaderMap Map<String, String> headers);

    /**
     * A JSON body-map POST; pageProjectCorp reaches /projectcorp/page with a form body instead.
     */
    @POST("/workmanagerapp/projectcorp/app/page")
    Observable<BaseListResponse<UnitPageResponse>> projectCorpPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A POST on the /wk platform prefix with the project key in the URL and an empty body.
     */
    @POST("/wk/wkProjectInfoPlatform/joint/jiaxing/resendAll")
    Observable<BaseResponse> jiaxingResendAll(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A body-map POST on the /deviceface service, outside the workmanagerapp prefix.
     */
    @POST("/deviceface/faceMatch/checkFace2")
    Observable<BaseResponse> mulDmMatch(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The TransferBean is serialized as the body; the payload is a String.
     */
    @POST("/workmanagerapp/paypackageinfo/addPayPackage")
    Observable<BaseResponse<String>> addPayPackage(@HeaderMap Map<String, String> headers, @Body TransferBean transferBean);

    /**
     * Two placeholders, each filled by name and encoded on its own: deviceUid replaces {deviceUid}
     * and lineUid replaces {lineUid}. projectLedLineDetail and deletLedLines address the same
     * resource with GET and DELETE.
     */
    @PUT("/device/leddevicedetailline/app/line/{deviceUid}/{lineUid}")
    Observable<LedDetailResponse> projectLedLinePT(@HeaderMap Map<String, String> headers, @Path("deviceUid") String deviceUid, @Path("lineUid") String lineUid, @Body Map<String, Object> map);

    /**
     * A GET by encoded jid returning the same header type as notifyBillDetail and billDetail.
     */
    @GET("/wk/quality/safety/bill/detail/{jid}")
    Observable<HiddenDangerHeadResponse> securityBillDetail(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * The UpdateElecBean is the body; saveWorkerElc posts a form to /wkWorkerElcRail/save, a
     * differently cased path.
     */
    @POST("/workmanagerapp/workerElcRail/save")
    Observable<BaseResponse> saveWorkerWorking(@HeaderMap Map<String, String> headers, @Body UpdateElecBean updateElecBean);

    /**
     * A body-map POST returning paged InvoiceResponse rows; getList reads the same item type from
     * /pageWareHouse.
     */
    @POST("/workmanagerapp/headerTable/pageHeader")
    Observable<BaseListResponse<InvoiceResponse>> pageHeader(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST under /admin; ggChangePassword reaches a workmanagerapp path with the same
     * shape.
     */
    @POST("/admin/user/updatePassword")
    Observable<BaseResponse> updatePassword(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The amount comes back as a String inside BaseResponse, so no numeric parsing happens at this
     * layer.
     */
    @POST("/workmanagerapp/attendUpload/getAmount")
    Observable<BaseResponse<String>> attendUploadGetAmount(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The search bean is serialized as the body and answered with a dedicated list class.
     */
    @POST("/workmanagerapp/app/contract/page")
    Observable<CanSendWorkerListResponse> canSendContractPage(@HeaderMap Map<String, String> headers, @Body ContractCanSendWorkerListBean contractCanSendWorkerListBean);

    /**
     * A body-map POST on the /wk notice service with an untyped payload.
     */
    @POST("/wk/wksecuritybillnotice/sign")
    Observable<BaseResponse<Object>> ggSecurityBillNoticeSign(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A relative path with projectId as a query key and an empty POST body.
     */
    @POST("project/user/selected")
    Observable<BaseResponse> projectSelected(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /**
     * A query-map POST returning one detail object; saveUploadApply sends the same VO type back as
     * a body.
     */
    @POST("/workmanagerapp/attendUpload/detail")
    Observable<BaseResponse<AttendanceUploadApplyDetailVO>> attendUploadDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The deviceUid is encoded into the path and the body map carries the line data.
     */
    @POST("/device/leddevicedetailline/app/line/{deviceUid}")
    Observable<BaseResponse> saveOnlineLed(@HeaderMap Map<String, String> headers, @Path("deviceUid") String deviceUid, @Body Map<String, Object> map);

    /**
     * A query-map POST on the entryrealname service.
     */
    @POST("/entryrealname/projectworker/applyEntry")
    Observable<BaseResponse> applyEntry(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * projectJid is encoded into the final path segment.
     */
    @GET("/device/leddevicedetailline/app/list/{projectJid}")
    Observable<LedResponse> projectLedList(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid);

    /**
     * A body-map POST that answers with the same CheckPhoneResponse as checkPhone.
     */
    @POST("/workmanagerapp/projectworker/family/register")
    Observable<CheckPhoneResponse> projectWorkerAdd(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST with the relief details inside BaseResponse.
     */
    @POST("/workmanagerapp/project/poolRateRelief")
    Observable<BaseResponse<FeeReductionResponse>> getPoolRateRelief(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The BindEquipmentBean is the body; update sends the same bean to /wkatdmac/app/update.
     */
    @POST("/workmanagerapp/wkatdmac/app/bandingProject")
    Observable<BaseResponse> postAtdmacBandingProject(@HeaderMap Map<String, String> headers, @Body BindEquipmentBean bindEquipmentBean);

    /**
     * A query-map POST; getAttendInELC reads from the sibling /getAttendInElc path.
     */
    @POST("/workmanagerapp/workerElcRail/saveAttendInElc")
    Observable<BaseResponse> saveAttendInElc(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * type is an int rendered in decimal into the path, so 1 yields /worker/list/1; the query map
     * adds the filters.
     */
    @GET("/workmanagerapp/wkatdmac/worker/list/{type}")
    Observable<AttendanceEqptWorkerResponse> wkAtdmacWorkerList(@HeaderMap Map<String, String> headers, @Path("type") int type, @QueryMap Map<String, Object> map);

    /**
     * The subarea detail bean is the body; projectsubareaUpdate sends the same type with PUT, and
     * getSubareaDetail returns it.
     */
    @POST("/workmanagerapp/wkProjectSubarea/saveSubarea")
    Observable<BaseResponse> saveProjectSubarea(@HeaderMap Map<String, String> headers, @Body SubareaDetailResponse subareaDetailResponse);

    /**
     * A header-only POST; Retrofit still sends an empty body.
     */
    @POST("/admin/umsmsg/readAll")
    Observable<BaseResponse> readAll(@HeaderMap Map<String, String> headers);

    /**
     * The body is the same detail VO that projectDeviceOfflineGetDetail returns, so a fetched
     * record can be edited and posted back.
     */
    @POST("/workmanagerapp/projectDeviceOffline/addOrUpdate")
    Observable<BaseResponse> projectDeviceOfflineAddOrUpdate(@HeaderMap Map<String, String> headers, @Body ProjectDeviceOfflineDetailVo projectDeviceOfflineDetailVo);

    /**
     * A DELETE by encoded path whose answer is left as a raw String for the caller to parse.
     */
    @DELETE("/workmanagerapp/wkWorkerElcRail/{projectJid}")
    Observable<String> delElcRail(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid);

    /**
     * The body is a prebuilt OkHttp RequestBody, so its bytes and content type are sent untouched
     * without the converter; path is a query value. upToOss takes the same pieces in the opposite
     * parameter order, which does not change the request.
     */
    @POST("/admin/sys-file/upload/bucket")
    Observable<FtpUploadResponse> upToBucket(@HeaderMap Map<String, String> headers, @Body RequestBody body, @Query("path") String path);

    /**
     * jid is the only query key; the result object sits inside BaseResponse.
     */
    @POST("/workmanagerapp/wkWorkerSafeguardRightGG/getSafeguardRightResultByJid")
    Observable<BaseResponse<RightsResultResponse>> getRightStatisticsByJid(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A relative path with projectId as a query key; the teams come back as a list inside
     * BaseResponse.
     */
    @POST("project/team/listProjectTeam")
    Observable<BaseResponse<List<ProjectTeamVO>>> getTeams(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /**
     * A query-map GET; elcFenceDataList reads the same item type from /list with a single
     * projectJid.
     */
    @GET("/workmanagerapp/workerElcRail/history/list")
    Observable<BaseResponse<List<ElcFenceDataResponse>>> elcFenceDataHistoryList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning the equipment list class.
     */
    @POST("/workmanagerapp/wkatdmac/app/listBanded")
    Observable<AttendanceEquipmentResponse> appListBanded(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only GET under /admin/app.
     */
    @GET("/admin/app/user/baseInfo")
    Observable<UserInfoResponse> userBaseInfo(@HeaderMap Map<String, String> headers);

    /**
     * The AuthenticateBean is the body; updateUserAuthType, updateUserAuthType2 and realNameAudit
     * send the same bean to other paths.
     */
    @POST("/entryrealname/userrealnameaudit/auto")
    Observable<AuthenticateCheckResponse> authAuto(@HeaderMap Map<String, String> headers, @Body AuthenticateBean authenticateBean);

    /**
     * A body-map POST; sdattendDayCountGG and listCountList query the same sdattend family with
     * the same shape.
     */
    @POST("/workmanagerapp/workerattendance/sdattend/workerList")
    Observable<ThreeSectionWorker> sddttendWorkerListGG(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * jid is encoded into the final path segment.
     */
    @GET("/workmanagerapp/projectworker/{jid}")
    Observable<WorkerDetailResponse> projectworkerdetail(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * projectJid fills the path while the map adds query parameters, so the project is fixed by
     * the URL path and the filters vary.
     */
    @GET("/workmanagerapp/workerattendance/preDay/count/all/{projectJid}")
    Observable<AttendanceTimeListResponse> preDayListAllGG(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning a list of the same detail type that padlockSave posts and
     * padlockDetail returns.
     */
    @POST("/workmanagerapp/padlock/listAllDetail")
    Observable<BaseResponse<List<ExclusionAreaDetailResponse>>> listAllDetail(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST with an empty body.
     */
    @POST("/workmanagerapp/wkProjectSubarea/settingElectricity")
    Observable<BaseResponse> settingElectricity(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The attendance point bean is the body; projectAttendSpotAdd and attendSpotUpdate send the
     * same type to /projectattendspot.
     */
    @POST("/workmanagerapp/psAttendSpotElcRail")
    Observable<BaseResponse> psAttendSpotElcRail(@HeaderMap Map<String, String> headers, @Body AttendancePointBean attendancePointBean);

    /**
     * projectJid is a query key, and a null drops it.
     */
    @GET("/workmanagerapp/wkVideoMac/app/projectVideos")
    Observable<VideoSurveillanceListResponse> videoList(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * One query key; the alarm counts come back as a single object.
     */
    @POST("/workmanagerapp/gg/early/warn/home")
    Observable<BaseResponse<AlarmNumResponse>> getAlarmHome(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A query-map POST with an empty body.
     */
    @POST("/workmanagerapp/wkprojectsubareaworker/removeWorker")
    Observable<BaseResponse> removeWorker(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The search bean is the body; workerMarketList posts the same bean to /zg/collectresume/page
     * and gets the same list type.
     */
    @POST("/zg/resume/page")
    Observable<WorkerMarketListResponse> workerMarketPage(@HeaderMap Map<String, String> headers, @Body WorkerMarketSearchBean workerMarketSearchBean);

    /**
     * The phone is encoded into the path, so it becomes one segment even if it contains reserved
     * characters.
     */
    @GET("/admin/user/change/{phone}")
    Observable<SignUpCodeResponse> getChangePhoneCode(@HeaderMap Map<String, String> headers, @Path("phone") String phone);

    /**
     * A header-only GET answered with a BooleanResponse.
     */
    @GET("/admin/user/user")
    Observable<BooleanResponse> adminUser(@HeaderMap Map<String, String> headers);

    /**
     * The invoice bean is the body; the same InvoiceResponse type is used by the headerTable
     * methods.
     */
    @POST("/workmanagerapp/addValueService/submitInvoice")
    Observable<BaseResponse> submitInvoice(@HeaderMap Map<String, String> headers, @Body InvoiceResponse invoiceResponse);

    /**
     * The exclusion detail bean is the body, the same type that padlockDetail and listAllDetail
     * return.
     */
    @POST("/workmanagerapp/padlock/save")
    Observable<BaseResponse> padlockSave(@HeaderMap Map<String, String> headers, @Body ExclusionAreaDetailResponse exclusionAreaDetailResponse);

    /**
     * taskJid is a query key; the result is a list inside BaseResponse.
     */
    @POST("/wk/quality/safety/project/task/app/inspectDetail")
    Observable<BaseResponse<List<TaskDetailResponse>>> getInspectDetail(@HeaderMap Map<String, String> headers, @Query("taskJid") String taskJid);

    /**
     * A query-map POST on the /wk notice service with an untyped payload.
     */
    @POST("/wk/wksecuritybillnotice/templateDetail/url")
    Observable<BaseResponse> getTemplateUrl(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The AmendmentBean is the body; billRecGG sends the same bean to a caller-chosen url.
     */
    @POST("/wk/quality/rectification/bill/app/rectify")
    Observable<BaseResponse> billSaveGG(@HeaderMap Map<String, String> headers, @Body AmendmentBean amendmentBean);

    /**
     * One query key; the platform list sits inside BaseResponse.
     */
    @POST("/workmanagerapp/gg/early/warn/platform/list")
    Observable<BaseResponse<List<PlatformResponse>>> platformList(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A body-map POST; a batch of ids must travel in the map, since there is no query form.
     */
    @POST("/workmanagerapp/projectPurchaseManager/batchAffirm")
    Observable<BaseResponse> projectPurchaseManagerBatchAffirm(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * type is encoded into the path, so a dictionary name with reserved characters stays one
     * segment.
     */
    @GET("/admin/dict/type/{type}")
    Observable<DictTypeResponse> dictType(@HeaderMap Map<String, String> headers, @Path("type") String type);

    /**
     * Despite the name this is a POST with id as a query key, not an HTTP DELETE.
     */
    @POST("/workmanagerapp/projectAlarmDisposer/deleteAlarmDisposer")
    Observable<BaseResponse> deleteAlarmDisposer(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * A DELETE with a query map: every filter goes into the URL because a plain DELETE carries no
     * body.
     */
    @DELETE("/workmanagerapp/team/del")
    Observable<BaseResponse> teamDel(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * orderId is a query key on the /mallapp service; getScanCodeOrderGG sends the same key to a
     * sibling path.
     */
    @POST("/mallapp/appOrder/pointVerification")
    Observable<BaseResponse> pointVerification(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId);

    /**
     * A header-only POST under /admin/app with an empty body.
     */
    @POST("/admin/app/company/listSubCompanyByUser")
    Observable<SubCompanyResponse> listSubCompanyByUser(@HeaderMap Map<String, String> headers);

    /**
     * Credentials go in the query string of a POST to /auth/mobile/token/sms; the body is empty.
     */
    @POST("/auth/mobile/token/sms")
    Observable<TokenResponse> oauth(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST with an empty body.
     */
    @POST("/workmanagerapp/wkatdmac/addPerson")
    Observable<BaseResponse> addPerson(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * projectWorkerJid is a query key on the /wk platform service.
     */
    @POST("/wk/wkProjectInfoPlatform/getPlatform/addWorkerPersonImg")
    Observable<BaseResponse> addWorkerPersonImg(@HeaderMap Map<String, String> headers, @Query("projectWorkerJid") String projectWorkerJid);

    /**
     * The upload-apply VO is the body; attendUploadDetail returns the same type.
     */
    @POST("/workmanagerapp/attendUpload/saveUploadApply")
    Observable<BaseResponse> saveUploadApply(@HeaderMap Map<String, String> headers, @Body AttendanceUploadApplyDetailVO attendanceUploadApplyDetailVO);

    /**
     * Takes only headers and returns the nested DataBean items of PackageListResponse in a list.
     */
    @POST("/workmanagerapp/project/listAllUpgradePackage")
    Observable<BaseResponse<List<PackageListResponse.DataBean>>> listAllUpgradePackage(@HeaderMap Map<String, String> headers);

    /**
     * A body-map POST returning paged authorization-code applications.
     */
    @POST("/workmanagerapp/projectAuthCodeApply/pageApply")
    Observable<BaseListResponse<AppliedAuthCodeResponse>> projectAuthCodeApplyPageApply(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The owner bean is the body; phoneCode and checkPassword sit under the same
     * /admin/updateProjectOwner prefix.
     */
    @POST("/admin/updateProjectOwner/updateProjectOwner")
    Observable<BaseResponse> updateProjectOwner(@HeaderMap Map<String, String> headers, @Body ProjectOwnerBean projectOwnerBean);

    /**
     * A body-map POST returning paged alarm rows.
     */
    @POST("/workmanagerapp/gg/early/warn/similar")
    Observable<BaseListResponse<BaseAlarmResponse>> alarmSimilar(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A relative path; the result is a list of WorkerResponse inside BaseResponse.
     */
    @POST("project/worker/recognizeWorker")
    Observable<BaseResponse<List<WorkerResponse>>> recognizeWorker(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map GET; the calendar object sits inside BaseResponse.
     */
    @GET("/workmanagerapp/psConstructionLog/getLogCalendar")
    Observable<BaseResponse<LogCalendarResponse>> getLogCalendar(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The contract bean is the body; the payload is untyped.
     */
    @POST("/workmanagerapp/app/contract/AddContractByUser")
    Observable<BaseResponse<Object>> addContractByUser(@HeaderMap Map<String, String> headers, @Body SendContractBean sendContractBean);

    /**
     * The AddBlackBean is the body.
     */
    @POST("/workmanagerapp/wkblacklist/app/add")
    Observable<BaseResponse> addWkListApp(@HeaderMap Map<String, String> headers, @Body AddBlackBean addBlackBean);

    /**
     * A PUT carrying the same detail type that saveProjectSubarea posts.
     */
    @PUT("/workmanagerapp/wkProjectSubarea/updateSubarea")
    Observable<BaseResponse> projectsubareaUpdate(@HeaderMap Map<String, String> headers, @Body SubareaDetailResponse subareaDetailResponse);

    /**
     * dormId is a query key; the name comes back as a String.
     */
    @GET("/workmanagerapp/wkProjectSubarea/getDormBedName")
    Observable<BaseResponse<String>> getSubareaDormName(@HeaderMap Map<String, String> headers, @Query("dormId") String dormId);

    /**
     * The subscription bean is the body.
     */
    @POST("/zg/recruit/gg")
    Observable<BaseResponse> zgResumeRecruit(@HeaderMap Map<String, String> headers, @Body SubscribeResumeBean subscribeResumeBean);

    /**
     * blackId is a query key answered with the detail class.
     */
    @POST("/workmanagerapp/wkblacklist/app/blackForId")
    Observable<BlackDetailResponse> blackForId(@HeaderMap Map<String, String> headers, @Query("blackId") String blackId);

    /**
     * A query-map POST whose count is returned as a String; getThreeTowerCraneDriverWarnCount
     * follows the same shape.
     */
    @POST("/workmanagerapp/projectAlarm/getThreeAlarmTypeCount")
    Observable<BaseResponse<String>> getThreeAlarmTypeCount(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A relative-path GET; the map's entries become query parameters.
     */
    @GET("workerAttendDay/listWorkerAttendDayNum")
    Observable<BaseResponse<List<WorkerAttendDayNumVO>>> listWorkerAttendDayNum(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged import applications.
     */
    @POST("/workmanagerapp/wkattendanceimportapply/queryPage")
    Observable<BaseListResponse<AttendanceImportApplyVO>> queryPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map GET; attendSpotList reads the same item type from /list with fixed keys.
     */
    @GET("/workmanagerapp/projectattendspot/history/list")
    Observable<BaseResponse<List<AttendSpotListResponse>>> attendSpotHistory(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The join bean is the body.
     */
    @POST("/workmanagerapp/projectworker/detail/project/join")
    Observable<BooleanResponse> joinProjectDetail(@HeaderMap Map<String, String> headers, @Body WorkerJoinProjectBean workerJoinProjectBean);

    /**
     * id is a query key; updateApply and appliedAuthCodeApply send the returned type back as a
     * body.
     */
    @POST("/workmanagerapp/projectAuthCodeApply/detailApply")
    Observable<BaseResponse<AuthCodeApplyDetailResponse>> authCodeApplyDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * A body-map POST returning paged team alarm rows.
     */
    @POST("/workmanagerapp/gg/early/warn/attend/team")
    Observable<BaseListResponse<TeamAlarmResponse>> listAttendTeam(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only GET returning a list inside BaseResponse.
     */
    @GET("/workmanagerapp/projectDeviceOffline/listWarnType")
    Observable<BaseResponse<List<ProjectDeviceOfflineWarnVo>>> listWarnType(@HeaderMap Map<String, String> headers);

    /**
     * A relative path and a header-only POST with an empty body; the String payload is whatever
     * the server puts in the wrapper.
     */
    @POST("login/gg")
    Observable<BaseResponse<String>> loginGG(@HeaderMap Map<String, String> headers);

    /**
     * The invoice-application bean is the body.
     */
    @POST("/workmanagerapp/userapplyinvoice/save")
    Observable<BooleanResponse> userApplyInvoiceSave(@HeaderMap Map<String, String> headers, @Body ApplyInvoiceBean applyInvoiceBean);

    /**
     * The DormManageBean is posted to the collection path; dormManageUpdate sends the same bean
     * with PUT.
     */
    @POST("/workmanagerapp/wkprojectsubarea")
    Observable<BaseResponse> dormManageAdd(@HeaderMap Map<String, String> headers, @Body DormManageBean dormManageBean);

    /**
     * A PUT with no body parameter; Retrofit supplies an empty body because PUT requires one.
     */
    @PUT("/admin/user/updateRegStep")
    Observable<BooleanResponse> updateRegStep(@HeaderMap Map<String, String> headers);

    /**
     * deviceUid is encoded into the path.
     */
    @GET("/device/leddevicedetailline/app/lines/{deviceUid}")
    Observable<LedSettingResponse> projectLedLine(@HeaderMap Map<String, String> headers, @Path("deviceUid") String deviceUid);

    /**
     * One query key; getAttendMonth reads the same list type from /month.
     */
    @POST("/workmanagerapp/gg/early/warn/attend/day")
    Observable<BaseResponse<List<AttendRateResponse>>> getAttendDay(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * jid is a query key with an empty POST body.
     */
    @POST("/workmanagerapp/wkyongjiancodeworker/upload")
    Observable<BaseResponse> yongjianPdaUpload(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * Two query keys; the name is percent-encoded and a null for either drops only that key.
     */
    @POST("/wk/quality/bill/rectification/userlist")
    Observable<RectifierResponse2> rectificationUserList(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid, @Query("rectificationUserName") String rectificationUserName);

    /**
     * serviceId is the only query key.
     */
    @POST("/workmanagerapp/addValueService/getLastData")
    Observable<BaseResponse<LastInvoiceResponse>> getLastData(@HeaderMap Map<String, String> headers, @Query("serviceId") String serviceId);

    /**
     * The filter bean is the body.
     */
    @POST("/workmanagerapp/wkprojectworkerarchives/page")
    Observable<ProjectContractWorkerListResponse> projectWorkerArchivePage(@HeaderMap Map<String, String> headers, @Body ProjectContractWorkerBean projectContractWorkerBean);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/attendAbnormal/gg/approve")
    Observable<BaseResponse> agreeAbnormal(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A DELETE whose inputs all go in the query string, since a plain DELETE has no body.
     */
    @DELETE("/workmanagerapp/wkatdmac/app/unbanding")
    Observable<BaseResponse> delkzhj(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged record rows.
     */
    @POST("/workmanagerapp/wkWorkerSafeguardRightGG/getSafeguardRightListByHandlerType")
    Observable<BaseListResponse<RightsRecordResponse>> getRightListByType(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST on the /wk/quality/safety service.
     */
    @POST("/wk/quality/safety/bill/app/add/person")
    Observable<BaseResponse> addBillPerson(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * id is a query key; the detail sits inside BaseResponse.
     */
    @POST("/workmanagerapp/wkWorkerPointsAudit/getDetailById")
    Observable<BaseResponse<ScoreAuditDetail>> getWKWorkerPointsAuditDetailById(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * A body-map POST; pageWarn lists rows from the same service.
     */
    @POST("/workmanagerapp/wkWorkerLocusWarn/countWarn")
    Observable<BaseResponse<WorkerLocusWarnCountVO>> locusWarnCountWarn(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning paged upload applications.
     */
    @POST("/workmanagerapp/attendUpload/pageAttendUploadApply")
    Observable<BaseListResponse<AttendanceUploadApplyVo>> pageAttendUploadApply(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only GET returning a list inside BaseResponse.
     */
    @GET("/workmanagerapp/apiProjectAuthCode/getManual")
    Observable<BaseResponse<List<BizResponse>>> apiProjectAuthCodeGetManual(@HeaderMap Map<String, String> headers);

    /**
     * A POST with id as a query key, not an HTTP DELETE.
     */
    @POST("/workmanagerapp/headerTable/delHeaderTable")
    Observable<BaseResponse> delHeaderTable(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * A body-map POST; getFaceImgByJid reads from the same /faceimg prefix by GET.
     */
    @POST("/workmanagerapp/projectworker/faceimg")
    Observable<BaseResponse> projectWorkerFaceImg(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning paged WorkerResponse rows.
     */
    @POST("/workmanagerapp/gg/early/warn/manage/worker/list")
    Observable<BaseListResponse<WorkerResponse>> alarmManageWorkerList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectId is encoded into the path; the count comes back as an IntResponse.
     */
    @GET("/workmanagerapp/projectworker/workernumber/{projectId}")
    Observable<IntResponse> projectworkerNumber(@HeaderMap Map<String, String> headers, @Path("projectId") String projectId);

    /**
     * The phone is encoded into the final path segment.
     */
    @GET("/admin/user/userPasswd/{phone}")
    Observable<ForgetPasswordCodeResponse> getUserPasswdPhone(@HeaderMap Map<String, String> headers, @Path("phone") String phone);

    /**
     * A header-only GET under /zg/ty.
     */
    @GET("/zg/ty/zw/list")
    Observable<WorkTypeListResponse> zwList(@HeaderMap Map<String, String> headers);

    /**
     * A header-only POST; Retrofit sends an empty body.
     */
    @POST("/workmanagerapp/wkZkHealthVisitRecord/visit")
    Observable<BaseResponse> healthVisit(@HeaderMap Map<String, String> headers);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/salarytemporarychange/page/gg")
    Observable<TemporarySalaryListResponse> salarytemporarychangeList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/wkprojectsubareaworker/newAddWorker")
    Observable<BaseResponse> newAddWorker(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST returning a list inside BaseResponse.
     */
    @POST("/workmanagerapp/projectAlarmDisposer/listProjectAlarmDisposer")
    Observable<BaseResponse<List<DisposerResponse>>> listProjectAlarmDisposer(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only GET; the limit is a boxed Integer that may be null.
     */
    @GET("/workmanagerapp/projectworker/batch/limitation/number")
    Observable<BaseResponse<Integer>> limitNumber(@HeaderMap Map<String, String> headers);

    /**
     * projectJid is a query key on the /device service.
     */
    @POST("/device/app/envirDevice/listDevice")
    Observable<EnvironmentalMonitoringDeviceListResponse> envirDeviceListDevice(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/projectworker/app/list")
    Observable<WorkerListResponse> projectWorkerGGList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * id is a query key.
     */
    @POST("/workmanagerapp/apiProjectAuthCode/getAuthCodeDetailById")
    Observable<BaseResponse<AuthDetailResponse>> authCodeDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * A PUT with the AuthenticateBean body; updateUserAuthType2 sends the same bean to the
     * entryrealname /auto path.
     */
    @PUT("/admin/userrealnameaudit/update/authType")
    Observable<BooleanResponse> updateUserAuthType(@HeaderMap Map<String, String> headers, @Body AuthenticateBean authenticateBean);

    /**
     * The OrderCreateBean is the body; addPayPackage sends a TransferBean to the sibling path.
     */
    @POST("/workmanagerapp/paypackageinfo/addPayPackage2")
    Observable<BaseResponse<String>> addPayPackage2(@HeaderMap Map<String, String> headers, @Body OrderCreateBean orderCreateBean);

    /**
     * Sends a prebuilt RequestBody untouched by the converter, together with query parameters from
     * the map.
     */
    @POST("/workmanagerapp/oss/getOssUrl")
    Observable<BaseResponse<OssUploadBean>> getOssUrl(@HeaderMap Map<String, String> headers, @Body RequestBody body, @QueryMap Map<String, Object> map);

    /**
     * path goes in the query and the RequestBody is sent as-is; upToBucket takes the same inputs
     * in the opposite order.
     */
    @POST("/admin/sys-file/upload/oss")
    Observable<NewUploadResponse> upToOss(@HeaderMap Map<String, String> headers, @Query("path") String path, @Body RequestBody body);

    /**
     * jid is a query key.
     */
    @POST("/workmanagerapp/workercomplaint/getDetail")
    Observable<ComplaintDetailResponse> getWorkerComplaintDetail(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A GET to a caller-supplied address, with the map's entries appended as query parameters.
     */
    @GET
    Observable<RectifierResponse2> getRectifierList(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The header map here holds Objects, and each value is turned into its string form before
     * becoming a header. Inputs travel as query parameters on a POST, unlike oAuthToken,
     * oAuthTokens and submitSamplingResult2, which send a form body to the same path.
     */
    @POST("/auth/oauth/token")
    Observable<TokenResponse> authoAuthoToken(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/wkmapconfig/mapDetail")
    Observable<BaseResponse<MapKeyResponse>> mapDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * identityCard is encoded into the final path segment.
     */
    @GET("/admin/userrealnameaudit/get/audit/{identityCard}")
    Observable<AuthenticateCheckResponse> getAuditIdentityCard(@HeaderMap Map<String, String> headers, @Path("identityCard") String identityCard);

    /**
     * The returned config object can be sent back through alarmUpdateGG.
     */
    @POST("/workmanagerapp/gg/early/warn/getDetail")
    Observable<BaseResponse<AlarmConfigResponse>> getDetailGG(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * dictType is an int, so it is always sent in decimal.
     */
    @GET("/workmanagerapp/psConstructionLog/listConstructionDict")
    Observable<BaseResponse<List<WeatherDictResponse>>> weatherDict(@HeaderMap Map<String, String> headers, @Query("dictType") int dictType);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/padlock/setHasValid")
    Observable<BaseResponse> setHasValid(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST; the detail sits inside BaseResponse.
     */
    @POST("/workmanagerapp/workerSettle/v1/getSettleDetail")
    Observable<BaseResponse<SettleDetailResponse>> getSettleDetailV1(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged projects.
     */
    @POST("/workmanagerapp/sysGroup/pageMyProject")
    Observable<BaseListResponse<ProjectResponse>> getMyProject(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST; entryOrExit sends a single case through a query map to /entryexit.
     */
    @POST("/workmanagerapp/projectworker/batch/entryexit")
    Observable<BooleanResponse> batchEntryExit(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectworker/detail/project/list")
    Observable<WorkerCanJoinProjectResponse> workerDetailProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Sends the same request as projectDetails: same path, same jid key, same response type.
     */
    @POST("/workmanagerapp/app/project/getProjectDetails")
    Observable<ProjectDetailResponse> getProjectDetails(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A header-only GET.
     */
    @GET("/workmanagerapp/projectworker/getStatistics")
    Observable<MyStatisticsResponse> getStatistics(@HeaderMap Map<String, String> headers);

    /**
     * A query-map POST; changeTeamLeader uses the sibling /replaceteamLeader path.
     */
    @POST("/workmanagerapp/projectworker/teamLeader")
    Observable<BaseResponse> teamLeader(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A PUT on the entryrealname service with the AuthenticateBean body.
     */
    @PUT("/entryrealname/userrealnameaudit/update/authType/auto")
    Observable<AuthenticateCheckResponse> updateUserAuthType2(@HeaderMap Map<String, String> headers, @Body AuthenticateBean authenticateBean);

    /**
     * A form POST to the token path; oAuthTokens and submitSamplingResult2 are declared
     * identically, so each sends the same request shape.
     */
    @FormUrlEncoded
    @POST("/auth/oauth/token")
    Observable<TokenResponse> oAuthToken(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/workerattendance/sdattend/day/count")
    Observable<ThreeSectionAttendBean> sdattendDayCountGG(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The filter bean is the body.
     */
    @POST("/workmanagerapp/project/attend/today/list")
    Observable<TodayAttendanceResponse> todayAttendListPage(@HeaderMap Map<String, String> headers, @Body TodayAttendanceBean todayAttendanceBean);

    /**
     * The whole list is passed to the converter as one value, so the server receives a single
     * collection rather than one request per item.
     */
    @POST("/workmanagerapp/projectworker/joinTeamForList")
    Observable<BaseResponse<Object>> joinTeamBatch(@HeaderMap Map<String, String> headers, @Body List<AutoExitWorkerJoinBean> list);

    /**
     * mobile is a query key.
     */
    @POST("/workmanagerapp/user/ggSendLoginNoteCode")
    Observable<BaseResponse<String>> userGGSendLoginNoteCode(@HeaderMap Map<String, String> headers, @Query("mobile") String mobile);

    /**
     * on is a primitive boolean, so it is always sent as true or false.
     */
    @POST("/zg/resume/gg/open")
    Observable<StringResponse> ggOpen(@HeaderMap Map<String, String> headers, @Query("on") boolean on);

    /**
     * A body-map POST; supplementBack sends a single case to /back.
     */
    @POST("/workmanagerapp/supplementAttendance/back/batch")
    Observable<BaseResponse> batchBack(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only DELETE; logout3 reaches /workmanagerapp/user/logout with GET.
     */
    @DELETE("/auth/token/logout")
    Observable<BaseResponse> logout(@HeaderMap Map<String, String> headers);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/app/project/list")
    Observable<ProjectListResponse> getProjectList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A PUT with a body map.
     */
    @PUT("/workmanagerapp/projectworker/apply/audit")
    Observable<BooleanResponse> applyAudit(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * No header map, so only the encoded path segment varies per call.
     */
    @GET("/admin/mobile/{randomStr}")
    Observable<WorkerCheckResponse> faceJwt(@Path("randomStr") String randomStr);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/workerlocus/worker/list")
    Observable<WorkerTrackResponse> listWorkerLocus(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map GET returning the non-paginated list class, unlike dormManageList, which reads a
     * paged class from /page.
     */
    @GET("/workmanagerapp/wkprojectsubarea/list")
    Observable<DormManageNotPaginatedResponse> subareaSelect(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * projectJid is a query key on the /wk platform service.
     */
    @POST("/wk/wkProjectInfoPlatform/insertQuerySubContractor/app")
    Observable<BaseResponse> insertQuerySubContractor(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A body-map POST returning paged exclusion areas.
     */
    @POST("/workmanagerapp/padlock/list")
    Observable<BaseListResponse<ExclusionResponse>> padlockList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A relative-path GET; getAttendMonthData reads a different type from
     * /projectworker/attend/month/calendar.
     */
    @GET("workerAttendDay/attend/month/calendar")
    Observable<BaseResponse<AttendMonthCalendarVO>> getAttendMonthCalendar(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only POST; Retrofit sends an empty body.
     */
    @POST("/workmanagerapp/salaryloanapplication/saveSalaryLoanApplication")
    Observable<BaseResponse> projectSalaryLoanSave(@HeaderMap Map<String, String> headers);

    /**
     * A relative path; projectTeamDetail returns the same ProjectTeamVO item type.
     */
    @POST("project/team/app/page")
    Observable<BaseListResponse<ProjectTeamVO>> projectTeamList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectJid is a query key with an empty body.
     */
    @POST("/workmanagerapp/addValueService/minusPhotoNum")
    Observable<BaseResponse> minusPhotoNum(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A query-map GET under /admin.
     */
    @GET("/admin/user/usersinfo/page")
    Observable<EmployeeListResponse> usersinfoPageGG(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST with an untyped payload.
     */
    @POST("/workmanagerapp/apiProjectAuthCode/transmit")
    Observable<BaseResponse<Object>> transmit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only GET returning a String payload.
     */
    @GET("/admin/oss/accessAuth")
    Observable<BaseResponse<String>> accessAuth(@HeaderMap Map<String, String> headers);

    /**
     * A header-only GET.
     */
    @GET("/workmanagerapp/wkprojectprobation/one")
    Observable<TryOutListResponse> probationOne(@HeaderMap Map<String, String> headers);

    /**
     * A POST to a caller-supplied address with projectJid appended as a query parameter.
     */
    @POST
    Observable<BaseResponse<List<DangerStateResponse2>>> getOutList(@Url String url, @HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * The bank bean is the body, the same type getBankInfo returns.
     */
    @POST("/workmanagerapp/addValueService/uploadBankInfo")
    Observable<BaseResponse> uploadBankInfo(@HeaderMap Map<String, String> headers, @Body BankInfoResponse bankInfoResponse);

    /**
     * A body-map POST; batchBack posts to /back/batch.
     */
    @POST("/workmanagerapp/supplementAttendance/back")
    Observable<BaseResponse> supplementBack(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning paged device codes.
     */
    @POST("/workmanagerapp/atdmacCode/pageCode")
    Observable<BaseListResponse<DeviceCodeResponse>> atdmacCodePage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Two query keys; a null for either drops it from the URL.
     */
    @POST("/device/app/envirDevice/getDevice")
    Observable<EnvironmentalMonitoringDataResponse> envirGetDevice(@HeaderMap Map<String, String> headers, @Query("deviceId") String deviceId, @Query("time") String time);

    /**
     * A query-map POST under /admin.
     */
    @POST("/admin/user/discern")
    Observable<RecognitionResponse> recognition(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged purchase rows.
     */
    @POST("/workmanagerapp/projectPurchaseManager/queryPage")
    Observable<BaseListResponse<PurchasePageResponse>> projectPurchaseManagerQueryPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Uses the generic HTTP annotation so that a DELETE can carry a body map, which plain DELETE
     * forbids.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/workmanagerapp/projectworker/batch")
    Observable<BooleanResponse> deleteWorker(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning paged task rows.
     */
    @POST("/wk/quality/safety/project/task/app/page")
    Observable<BaseListResponse<QsafeTaskResponse>> QsafeTaskBatchPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only GET returning a list inside BaseResponse.
     */
    @GET("/workmanagerapp/projectAuthCodeApply/getDiscountOptions")
    Observable<BaseResponse<List<DiscountOptionResponse>>> discountOptions(@HeaderMap Map<String, String> headers);

    /**
     * A relative path; the statistics sit inside BaseResponse.
     */
    @POST("warningRecord/salaryStatistics")
    Observable<BaseResponse<WarningRecordInfo>> getSalaryStatistics(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectJid is encoded into the path and the body map carries the rest; a null for either
     * throws.
     */
    @POST("/workmanagerapp/workerattendance/checkAttendPwd/{projectJid}")
    Observable<BaseResponse> checkAttendPwd(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid, @Body Map<String, Object> map);

    /**
     * The RecheckBean is the body; billRecheckByUrl sends the same bean to a caller-chosen url.
     */
    @POST("/wk/quality/rectification/bill/app/recheck")
    Observable<BaseResponse> billRecheckGG(@HeaderMap Map<String, String> headers, @Body RecheckBean recheckBean);

    /**
     * uid is encoded into the final path segment.
     */
    @GET("/admin/userrealnameaudit/getbyuid/{uid}")
    Observable<AuthenticateStateResponse> getAuditUid(@HeaderMap Map<String, String> headers, @Path("uid") String uid);

    /**
     * jid is a query key.
     */
    @POST("/workmanagerapp/wkWorkerSafeguardRightGG/receiveSafeguardRight")
    Observable<BaseResponse> receiveSafeguardRight(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * The RoomBean is the body; updateSubareaDorm sends it with PUT.
     */
    @POST("/workmanagerapp/wkProjectSubarea/saveSubareaDorm")
    Observable<BaseResponse> saveSubAreaDorm(@HeaderMap Map<String, String> headers, @Body RoomBean roomBean);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/wkWorkerPointsAudit/audit")
    Observable<BaseResponse> workerPointsAudit(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectJid is a query key; the type comes back as a String.
     */
    @GET("/workmanagerapp/psAttendSpotElcRail/getSpotType")
    Observable<BaseResponse<String>> getSpotType(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A PUT of the same bean that dormManageAdd posts to the same path.
     */
    @PUT("/workmanagerapp/wkprojectsubarea")
    Observable<BaseResponse> dormManageUpdate(@HeaderMap Map<String, String> headers, @Body DormManageBean dormManageBean);

    /**
     * A relative path on the snap service.
     */
    @POST("snap/signsnapshot/worker/list")
    Observable<VisitSalesmanRecordResponse> ggWorkerList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/wkyongjiancodeworker/workers")
    Observable<BaseListResponse<YongCodeWorkerResponse>> yongjianPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/app/project/listOwnerProject")
    Observable<OwnerProjectListResponse> listOwnerProject(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST; selTeam reads the same WorkTeamResponse by GET.
     */
    @POST("/workmanagerapp/team/page")
    Observable<WorkTeamResponse> workTeamPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A DELETE whose dormBedId travels in the query string.
     */
    @DELETE("/workmanagerapp/wkProjectSubarea/delSubareaDormBed")
    Observable<BaseResponse> delDormBed(@HeaderMap Map<String, String> headers, @Query("dormBedId") String dormBedId);

    /**
     * corpSid is a query key.
     */
    @POST("/admin/corp/getInfo")
    Observable<BaseResponse<UnitDetailResponse2>> getCorpInfo(@HeaderMap Map<String, String> headers, @Query("corpSid") String corpSid);

    /**
     * A PUT to the same path as putProjectCorp, but with a raw map body and a String result the
     * caller parses.
     */
    @PUT("/workmanagerapp/projectcorp")
    Observable<String> updateProjectCorp(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only GET.
     */
    @GET("/zg/resume/gg/state")
    Observable<SharedStateResponse> shareState(@HeaderMap Map<String, String> headers);

    /**
     * A header-only GET with an untyped result.
     */
    @GET("/workmanagerapp/projectPurchaseManager/hasPurchaseRole")
    Observable<BaseResponse> hasPurchaseRole(@HeaderMap Map<String, String> headers);

    /**
     * A body-map POST to the notice collection path.
     */
    @POST("/wk/wksecuritybillnotice")
    Observable<BaseResponse> wksecuritybillnotice(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST; findRectificationBill returns the same type from a caller-chosen url.
     */
    @POST("/wk/quality/rectification/bill/page")
    Observable<HiddenDangerListResponse> billPageGG(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only GET; zgResumePut sends data back to /zg/resume/gg with PUT.
     */
    @GET("/zg/resume/gg")
    Observable<SharedDataResponse> ggGet(@HeaderMap Map<String, String> headers);

    /**
     * The phone is encoded into the path.
     */
    @GET("/admin/updateProjectOwner/getPhoneCode/{phone}")
    Observable<BaseResponse<String>> phoneCode(@HeaderMap Map<String, String> headers, @Path("phone") String phone);

    /**
     * subareaJid is a query key.
     */
    @POST("/workmanagerapp/wkprojectsubareaworker/sync/atdmac")
    Observable<BooleanResponse> syncAtdmac(@HeaderMap Map<String, String> headers, @Query("subareaJid") String subareaJid);

    /**
     * A PUT of the same bean that projectAttendSpotAdd posts to this path.
     */
    @PUT("/workmanagerapp/projectattendspot")
    Observable<BaseResponse> attendSpotUpdate(@HeaderMap Map<String, String> headers, @Body AttendancePointBean attendancePointBean);

    /**
     * One query key; a list inside BaseResponse.
     */
    @POST("/workmanagerapp/gg/early/warn/platform/error/count")
    Observable<BaseResponse<List<PlatformAlarmInfo>>> platformErrorCount(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A GET to the same path that closeaccount reaches with POST and a body.
     */
    @GET("/admin/app/user/closeaccount")
    Observable<BaseResponse<String>> closeaccountGet(@HeaderMap Map<String, String> headers);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/projectAuthCodeApply/packageRateRelief")
    Observable<BaseResponse<RateReliefResponse>> appliedAuthCodeGetRelief(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectJid is a query key.
     */
    @GET("/workmanagerapp/wkatdmac/onlineState/return")
    Observable<BaseResponse<DeviceOfflineResponse>> onlineStateReturn(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * type is an int and always sent; projectJid is dropped when null.
     */
    @GET("/workmanagerapp/projectattendspot/list")
    Observable<BaseResponse<List<AttendSpotListResponse>>> attendSpotList(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid, @Query("type") int type);

    /**
     * A body-map POST returning paged orders.
     */
    @POST("/workmanagerapp/paypackageinfo/pageOrder")
    Observable<BaseListResponse<OrderListResponse>> getPayPackageListV2(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST returning one detail object.
     */
    @POST("/workmanagerapp/padlock/detail")
    Observable<BaseResponse<ExclusionAreaDetailResponse>> padlockDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A form POST, so its entries go in an application/x-www-form-urlencoded body rather than the
     * URL.
     */
    @FormUrlEncoded
    @POST("/workmanagerapp/projectcorp/page")
    Observable<UnitResponse> pageProjectCorp(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * A POST to a caller-supplied address, with the map's entries as query parameters and an empty
     * body.
     */
    @POST
    Observable<SafetyManagementStatisticsResponse> getSafetyBiScreen(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only GET; the count is a boxed Integer.
     */
    @GET("/workmanagerapp/wkWieLottery/count")
    Observable<BaseResponse<Integer>> ticketCount(@HeaderMap Map<String, String> headers);

    /**
     * jid is encoded into the final path segment.
     */
    @GET("/zg/resume/gy/my/{jid}")
    Observable<ResumeDetailResponse> ggMy(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/projectworker/app/teamaddworker/list")
    Observable<TeamAddWorkerResponse> getWkWorkerTeamAddWorkerList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map GET returning the generated log inside BaseResponse.
     */
    @GET("/workmanagerapp/psConstructionLog/autoGenerateLog")
    Observable<BaseResponse<LogChildResponse>> autoGenerateConstructionLog(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/addValueServiceOrder/payAddValueOrder")
    Observable<BaseResponse<String>> payAddValueOrder(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Identical in path, parameter and response type to getProjectDetails.
     */
    @POST("/workmanagerapp/app/project/getProjectDetails")
    Observable<ProjectDetailResponse> projectDetails(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * The phone is encoded into the final path segment.
     */
    @GET("/admin/user/userReg/{phone}")
    Observable<SignUpCodeResponse> userRegSendCode(@HeaderMap Map<String, String> headers, @Path("phone") String phone);

    /**
     * A header-only GET; logout sends DELETE to /auth/token/logout instead.
     */
    @GET("/workmanagerapp/user/logout")
    Observable<BaseResponse> logout3(@HeaderMap Map<String, String> headers);

    /**
     * The LedBean is the body.
     */
    @POST("/device/leddevicedetailline/app/addLed")
    Observable<BaseResponse> addLed(@HeaderMap Map<String, String> headers, @Body LedBean ledBean);

    /**
     * The ManagerAddBean is the body; deleteSubAdmin reaches the sibling path.
     */
    @POST("/admin/app/userCorp/addSubAdmin")
    Observable<BooleanResponse> ggAddSubAdmin(@HeaderMap Map<String, String> headers, @Body ManagerAddBean managerAddBean);

    /**
     * Shares its path with editHomeProject; only the body bean type differs.
     */
    @POST("/workmanagerapp/project/app/edit")
    Observable<BaseResponse> projectAppEdit(@HeaderMap Map<String, String> headers, @Body ProjectBean projectBean);

    /**
     * A header-only GET to /tree2 that parses into AreaCodeResponse; areaTree2 reads the same path
     * as RegionResponse.
     */
    @GET("/admin/areacity/tree2")
    Observable<AreaCodeResponse> getAreaTree2(@HeaderMap Map<String, String> headers);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectAlarm/switchTypeCode")
    Observable<BaseResponse> openOrClose(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * randomStr is a query key on a POST to /code, unlike faceJwt, which puts it in the path.
     */
    @POST("/code")
    Observable<WorkerCheckResponse> code(@HeaderMap Map<String, String> headers, @Query("randomStr") String randomStr);

    /**
     * A query-map GET answered with the same type as appRelease.
     */
    @GET("/workmanagerapp/appversion/message")
    Observable<VersionCheckResponse> appversionMessage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map GET returning a paged class.
     */
    @GET("/workmanagerapp/wkprojectsubarea/page")
    Observable<DormManageResponse> dormManageList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * encoded = true means the map's keys and values are taken as already percent-encoded, so a
     * %2F the caller wrote reaches the server as %2F instead of being encoded again to %252F; raw
     * values must be encoded by the caller.
     */
    @POST("/workmanagerapp/app/contract/contractSign")
    Observable<BaseResponse<Object>> contractSign(@HeaderMap Map<String, String> headers, @QueryMap(encoded = true) Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/wk/quality/safety/bill/informant/userlist")
    Observable<BaseListResponse<NotifierResponse>> informantUserlist(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map GET on the /edi service.
     */
    @GET("/edi/jiaxingquery/empowerWorker")
    Observable<BaseResponse> empowerworker(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged alarm rows.
     */
    @POST("/workmanagerapp/gg/early/warn/over/age")
    Observable<BaseListResponse<BaseAlarmResponse>> overAge(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/workerlocus/abnormal/warn")
    Observable<TroubleAlarmResponse> workerLocusAbnormalAlarm(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/workerattendance/sdattend/month/count/list")
    Observable<ThreeSectionDate> listCountList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only GET.
     */
    @GET("/admin/app/user/authInfo")
    Observable<AuthInfoResponse> userAuthInfo(@HeaderMap Map<String, String> headers);

    /**
     * A query-map POST returning a list inside BaseResponse.
     */
    @POST("/wk/quality/safety/bill/rectification/userlist")
    Observable<BaseResponse<List<RectifierResponse>>> qsafeUserList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/projectConstructionOrder/queryPage")
    Observable<BaseListResponse<InstallPageResponse>> constructionQueryPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A POST with jid as a query key.
     */
    @POST("/admin/app/userPro/delete")
    Observable<BaseResponse> delUserPro(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/apiProjectAuthCode/list")
    Observable<AuthorizationCodeManageResponse> getApiProjectAuthCodeList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/admin/updateProjectOwner/checkPassword")
    Observable<BaseResponse> checkPassword(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * projectWorkerJid is a query key; uploadBankInfo posts the same type back.
     */
    @POST("/workmanagerapp/addValueService/getBankInfo")
    Observable<BaseResponse<BankInfoResponse>> getBankInfo(@HeaderMap Map<String, String> headers, @Query("projectWorkerJid") String projectWorkerJid);

    @POST("/admin/user/checkPassword")
    Observable<BaseResponse> checkPasswod(@HeaderMap Map<String, String> headers, @Query("phone") String phone, @Query("password") String password);

    /**
     * The phone is encoded into the path.
     */
    @GET("/admin/userrealnameaudit/get/{phone}")
    Observable<AuthenticateStateResponse> getPhone(@HeaderMap Map<String, String> headers, @Path("phone") String phone);

    /**
     * A header-only POST to a caller-supplied address; Retrofit sends an empty body.
     */
    @POST
    Observable<BaseResponse<List<CheckTypeResponse>>> qualityList(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * A POST of the filter bean to a caller-supplied address.
     */
    @POST
    Observable<DangerInvestigationListResponse> listPage(@Url String url, @HeaderMap Map<String, String> headers, @Body DangerInvestigationListBean investigationListBody);

    /**
     * A relative-path, header-only POST.
     */
    @POST("project/user/currentProject")
    Observable<BaseResponse<ProjectResponse>> currentProject(@HeaderMap Map<String, String> headers);

    /**
     * No header map, so only the body map varies per call.
     */
    @POST("/wkvv/notice/get")
    Observable<AppNoticeResponse> appNoticeGG(@Body Map<String, Object> map);

    /**
     * Same query-map-plus-body shape as getTodayAIAlarmTypeDetail, under the
     * towerCraneDriverComparisonResult prefix.
     */
    @POST("/workmanagerapp/towerCraneDriverComparisonResult/getTodayTowerCraneDriverWarnDetail")
    Observable<BaseListResponse<AIAlarmResponse>> getTodayTowerCraneDriverWarnDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map, @Body Map<String, Object> body);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/buisnessattendtime/default")
    Observable<DefaultAttendTimeResponse> buissnessAttendDefault(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map GET; getSubareaSyncResultPageCount reads the matching count.
     */
    @GET("/workmanagerapp/wkprojectsubareaworker/sync/page")
    Observable<DormSyncResultResponse> pageSyncResult(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The filter bean is the body.
     */
    @POST("/workmanagerapp/app/contract/listLaborContract")
    Observable<ChooseContractListResponse> listLaborContract(@HeaderMap Map<String, String> headers, @Body ProjectContractListBean projectContractListBean);

    /**
     * id is a query key; the returned VO can be sent back through projectDeviceOfflineAddOrUpdate.
     */
    @GET("/workmanagerapp/projectDeviceOffline/getDetail")
    Observable<BaseResponse<ProjectDeviceOfflineDetailVo>> projectDeviceOfflineGetDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * The invoice bean is the body; updateHeaderTable sends the same type to /updateHeaderTable.
     */
    @POST("/workmanagerapp/headerTable/addHeaderTable")
    Observable<BaseResponse> addHeaderTable(@HeaderMap Map<String, String> headers, @Body InvoiceResponse invoiceResponse);

    /**
     * A body-map POST; supplementAgree handles a single case through query keys.
     */
    @POST("/workmanagerapp/supplementAttendance/agree/batch")
    Observable<BaseResponse> batchSAgree(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST under /admin.
     */
    @POST("/admin/user/userReg")
    Observable<BaseResponse> userReg(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/projectworker/attend/month/calendar")
    Observable<BaseResponse<AttendanceCalendarResponse>> getAttendMonthData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * projectJid is a query key on the /wk platform service.
     */
    @POST("/wk/wkProjectInfoPlatform/insertQueryTeam/app")
    Observable<BaseResponse> insertQueryTeam(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * projectJid fills the path and the map adds query filters.
     */
    @GET("/workmanagerapp/workerattendance/day/count/all/{projectJid}")
    Observable<AttendanceWorkerNumberResponse> countDayAllSubprojectJid(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid, @QueryMap Map<String, Object> map);

    /**
     * Returns the nested DataBean of AttendanceResponse inside BaseResponse.
     */
    @GET("/workmanagerapp/workerattendance/project/count/{projectJid}")
    Observable<BaseResponse<AttendanceResponse.DataBean>> countProjectAttendance(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid);

    /**
     * yearMonth is a query value passed through as text; the path fixes the project.
     */
    @GET("/workmanagerapp/workerattendance/month/count/{projectJid}")
    Observable<AttendanceDetailResponse> countMonthAttendance(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid, @Query("yearMonth") String yearMonth);

    /**
     * A query-map POST returning the nested RecordsBean items of WorkTeamResponse in a list.
     */
    @POST("/workmanagerapp/team/life/team")
    Observable<BaseResponse<List<WorkTeamResponse.DataBean.RecordsBean>>> lifeTeam(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A relative path.
     */
    @POST("warningRecord/multiProject/page/new")
    Observable<BaseListResponse<MultiProjectAttendWarnVO>> multiProjectWarnPageNew(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The detail bean is the body, the same type authCodeApplyDetail returns.
     */
    @POST("/workmanagerapp/projectAuthCodeApply/updateApply")
    Observable<BaseResponse> updateApply(@HeaderMap Map<String, String> headers, @Body AuthCodeApplyDetailResponse authCodeApplyDetailResponse);

    /**
     * A header-only GET returning an IntResponse.
     */
    @GET("/admin/app/user/getAdminType")
    Observable<IntResponse> ggUserType(@HeaderMap Map<String, String> headers);

    /**
     * The RemoveAccountBean is the body; closeaccountGet reads the same path by GET.
     */
    @POST("/admin/app/user/closeaccount")
    Observable<BaseResponse> closeaccount(@HeaderMap Map<String, String> headers, @Body RemoveAccountBean removeAccountBean);

    /**
     * Uses the generic HTTP annotation so that a DELETE can carry a body; wkprojectsubareaWorker
     * posts the same bean type.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/workmanagerapp/wkprojectsubareaworker/delete/list")
    Observable<BaseResponse> ggDelBatch(@HeaderMap Map<String, String> headers, @Body DormWorkerBean dormWorkerBean);

    /**
     * Returns the nested PackageInfo of ChooseProjectResponse inside BaseResponse.
     */
    @POST("/workmanagerapp/project/packageInfo")
    Observable<BaseResponse<ChooseProjectResponse.PackageInfo>> packageInfo(@HeaderMap Map<String, String> headers, @Query("projectjid") String projectJid);

    /**
     * A body-map POST returning paged log rows.
     */
    @POST("/workmanagerapp/psConstructionLog/pageLogRecord")
    Observable<BaseListResponse<ConDayLogResponse>> constructionDayPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A relative path with projectId as a query key.
     */
    @POST("warningRecord/num")
    Observable<BaseResponse<WarningRecordNumVO>> getRecordNum(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /**
     * id is a query key.
     */
    @POST("/workmanagerapp/addValueService/viewInvoiceDetail")
    Observable<BaseResponse<InvoiceResponse>> getInvoiceDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * projectJid is encoded into the path.
     */
    @GET("/workmanagerapp/wkprojectnotice/gg/{projectJid}")
    Observable<AnnouncementResponse> projectNoticeGG(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid);

    /**
     * The whole list is serialized as one body value.
     */
    @POST("/admin/app/userPro/batchAddProject")
    Observable<ManagerAllotProjectResponse> batchAddProject(@HeaderMap Map<String, String> headers, @Body List<AllotProjectBean> list);

    /**
     * A query-map GET returning the same class as workTeamPage.
     */
    @GET("/workmanagerapp/team/selTeam")
    Observable<WorkTeamResponse> selTeam(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The push bean is the body.
     */
    @POST("/workmanagerapp/workerSettle/v1/pushSettlementForm")
    Observable<BaseResponse> pushSettlementForm(@HeaderMap Map<String, String> headers, @Body SettlePushBean settlePushBean);

    /**
     * jid is a query key.
     */
    @POST("/wk/wksecuritybillnotice/detail")
    Observable<BaseResponse<NoticeDetailResponse>> wksecuritybillnoticeDetail(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * projectId is a query key.
     */
    @POST("/workmanagerapp/projectAlarm/getAlarmInfo")
    Observable<BaseResponse<AIAlarmResponse>> getAlarmInfo(@HeaderMap Map<String, String> headers, @Query("projectId") String projectId);

    /**
     * A relative path; the result is a String payload.
     */
    @POST("project/worker/recognizeWorkerImg")
    Observable<BaseResponse<String>> recognizeWorkerImg(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A form POST whose result is a raw String; saveWorkerWorking posts a typed bean to a
     * differently cased path.
     */
    @FormUrlEncoded
    @POST("/workmanagerapp/wkWorkerElcRail/save")
    Observable<String> saveWorkerElc(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * Shares its path with projectAppEdit but sends a HomeProjectBean body.
     */
    @POST("/workmanagerapp/project/app/edit")
    Observable<BaseResponse> editHomeProject(@HeaderMap Map<String, String> headers, @Body HomeProjectBean homeProjectBean);

    /**
     * phone is a query value here, unlike getChangePhoneCode, which puts it in the path.
     */
    @GET("/admin/user/checkPhoneCanChange")
    Observable<SignUpCodeResponse> checkPhoneCanChange(@HeaderMap Map<String, String> headers, @Query("phone") String phone);

    /**
     * id is a query key.
     */
    @POST("/workmanagerapp/projectPurchaseManager/getPurchaseDetailById")
    Observable<BaseResponse<PurchaseDetailResponse>> getPurchaseDetailById(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/wkcontractsignature/page")
    Observable<CheckWorkerContractListResponse> checkWorkerContractPage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The modify bean is the body.
     */
    @POST("/workmanagerapp/wkprojectworkerteamright/update")
    Observable<BaseResponse> projectWorkerRightUpdate(@HeaderMap Map<String, String> headers, @Body ProjectTeamModifyBean projectTeamModifyBean);

    /**
     * userUid is a query key.
     */
    @POST("/workmanagerapp/app/account/close")
    Observable<BaseResponse> closeJwt(@HeaderMap Map<String, String> headers, @Query("userUid") String userUid);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/app/wkprojectcontract/team")
    Observable<ContractTeamListResponse> contractTeamPage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A relative path returning paged attendance rows.
     */
    @POST("workerAttendDay/listWorkerAttend")
    Observable<BaseListResponse<WorkerAttendanceVO>> attendDayListWeb(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * jid is encoded into the final path segment.
     */
    @DELETE("/workmanagerapp/projectworker/{jid}")
    Observable<BooleanResponse> deleteProjectWorker(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/wkatdmac/unpermitProejctWorker")
    Observable<BaseResponse> unpermitProejctWorker(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/sysGroup/saveGroupJoinApply")
    Observable<BaseResponse> saveGroupJoinApply(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Returns the same QsafeIssueNoticeBean type that qsafeSecurityAppSave and qsafeSecurityAppPut
     * send.
     */
    @GET("/wk/quality/safety/bill/{jid}")
    Observable<BaseResponse<QsafeIssueNoticeBean>> billGet(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * A POST of a body map to a caller-supplied address.
     */
    @POST
    Observable<SafeManagementProjectListResponse> list(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The address bean is the body.
     */
    @POST("/workmanagerapp/project/app/edit/address")
    Observable<BaseResponse> projectAppEditAddress(@HeaderMap Map<String, String> headers, @Body ModifyProjectAddr modifyProjectAddr);

    /**
     * A POST to a caller-supplied address with projectJid appended as a query parameter.
     */
    @POST
    Observable<DangerStateResponse> getDangerState(@Url String url, @HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * The corp bean is the body.
     */
    @POST("/admin/corp/corpSave")
    Observable<BaseResponse> corpSave(@HeaderMap Map<String, String> headers, @Body CropSaveBean cropSaveBean);

    /**
     * The exclusion bean is the body.
     */
    @POST("/workmanagerapp/padlock/setWorker")
    Observable<BaseResponse> setWorker(@HeaderMap Map<String, String> headers, @Body WorkerExclusionBean workerExclusionBean);

    /**
     * The HomeProjectBean is the body, the same type editHomeProject sends.
     */
    @POST("/workmanagerapp/project/homeProject/add")
    Observable<BaseResponse> homeProjectAdd(@HeaderMap Map<String, String> headers, @Body HomeProjectBean homeProjectBean);

    /**
     * A PUT carrying only a query value; Retrofit supplies an empty body.
     */
    @PUT("/admin/user/userinfo/socialImage")
    Observable<BooleanResponse> userinfoSocialImage(@HeaderMap Map<String, String> headers, @Query("socialImage") String socialImage);

    /**
     * A relative-path, header-only GET.
     */
    @GET("snap/signnumber/list")
    Observable<VisitStatisticsResponse> signnumberList(@HeaderMap Map<String, String> headers);

    /**
     * A GET to a caller-supplied address with no extra parameters.
     */
    @GET
    Observable<SafeManagementProjectResponse> getProject(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * id is a query key; the detail type is the one saveProjectSubarea posts.
     */
    @GET("/workmanagerapp/wkProjectSubarea/getSubareaDetail")
    Observable<BaseResponse<SubareaDetailResponse>> getSubareaDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * projectJid fills the path and the map adds query filters.
     */
    @GET("/workmanagerapp/workerattendance/preDay/workerList/all/{projectJid}")
    Observable<AttendanceWorkerListResponse> preDayPageAllGG(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/supplementAttendance/getSupAttend")
    Observable<SupplementWorkDetailResponse> getAuditDetail(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST returning paged rows.
     */
    @POST("/workmanagerapp/projectDeviceOffline/queryPage")
    Observable<BaseListResponse<ProjectDeviceOfflineVo>> projectDeviceOfflineQueryPage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only GET; the count is a boxed Integer.
     */
    @GET("/workmanagerapp/workercomplaint/countMessage/gg")
    Observable<BaseResponse<Integer>> countMessageGg(@HeaderMap Map<String, String> headers);

    /**
     * The TeamBean is the body; workmanagerTeamUpdata sends it with PUT.
     */
    @POST("/workmanagerapp/team")
    Observable<BaseResponse> teamSave(@HeaderMap Map<String, String> headers, @Body TeamBean teamBean);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/aiWarnFeedback/save")
    Observable<BaseResponse> saveWarnFeedback(@HeaderMap Map<String, String> headers, @Body Map<String, Object> warningFeedBackInfo);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/projectPurchaseManager/pagePurchaseAffirm")
    Observable<BaseListResponse<PurchaseDeviceAffirmResponse>> projectPurchaseManagerPagePurchaseAffirm(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/wkatdmac/worker/count")
    Observable<AttendanceEqptNumberResponse> countOnlineAtdmacPerson(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/aiWarnFeedback/shareProjectLevel")
    Observable<BaseResponse> shareProjectLevel(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A POST of the search bean to a caller-supplied address.
     */
    @POST
    Observable<InspectSiteListResponse> inspectList(@Url String url, @HeaderMap Map<String, String> headers, @Body InspectSiteSearchBean inspectSearchBean);

    /**
     * The WorkerAreaBean is the body.
     */
    @POST("/workmanagerapp/padlock/worker/list")
    Observable<BaseListResponse<ExclusionWorkerResponse>> padlockWorkerList(@HeaderMap Map<String, String> headers, @Body WorkerAreaBean workerAreaBean);

    /**
     * A header-only GET.
     */
    @GET("/zg/salaryscope/list")
    Observable<SalaryListResponse> salaryScopeList(@HeaderMap Map<String, String> headers);

    /**
     * jid is encoded into the path; the returned detail can be sent back through putProjectCorp.
     */
    @GET("/workmanagerapp/projectcorp/{jid}")
    Observable<BaseResponse<UnitDetailResponse>> projectCorpDetail(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * The try-out bean is the body.
     */
    @POST("/workmanagerapp/wkprojectprobation/add")
    Observable<BooleanResponse> probationProjectAdd(@HeaderMap Map<String, String> headers, @Body ApplyTryOutBean applyTryOutBean);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/wkblacklist/app/BlacklistNotice")
    Observable<BaseResponse<BlackNoticeResponse>> getBlackListNoticeById(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST; manageWorkerAdd adds through a typed bean.
     */
    @POST("/workmanagerapp/gg/early/warn/manage/worker/del")
    Observable<BaseResponse> manageWorkerDel(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * jid is a query key.
     */
    @POST("/wk/quality/safety/project/task/app/describe")
    Observable<BaseResponse<TaskIndexResponse>> taskDescribe(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * The mobile is encoded into the path.
     */
    @GET("/admin/app/user/getManagerMsgCode/{mobile}")
    Observable<BaseResponse<String>> getManagerMsgCode(@HeaderMap Map<String, String> headers, @Path("mobile") String mobile);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/supplementAttendance/auditorSupList")
    Observable<SupplementWorkResponse> auditorSupList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST; the amount is a String.
     */
    @POST("/workmanagerapp/wkattendanceimportapply/getAmount")
    Observable<BaseResponse<String>> wkattendImportGetAmount(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/workerattendance/history/pageList")
    Observable<CheckInRecordingResponse> attendHistoryList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A relative path with teamId as a query key.
     */
    @POST("project/team/detail")
    Observable<BaseResponse<ProjectTeamVO>> projectTeamDetail(@HeaderMap Map<String, String> headers, @Query("teamId") String teamId);

    /**
     * Query map in the URL plus a body map, the same shape as getTodayAIAlarmTypeDetail.
     */
    @POST("/workmanagerapp/projectAlarm/getThreeAlarmTypeDetail")
    Observable<BaseListResponse<AIAlarmResponse>> getThreeAlarmTypeDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map, @Body Map<String, Object> body);

    /**
     * projectJid is a query key.
     */
    @POST("/workmanagerapp/workercomplainthandling/getWorkerInfo")
    Observable<ProcessorInfoResponse> getWorkerInfo(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A header-only GET returning an IntResponse.
     */
    @GET("/admin/user/userRegStep")
    Observable<IntResponse> getRegStepGG(@HeaderMap Map<String, String> headers);

    /**
     * The alarm bean is the body.
     */
    @POST("/workmanagerapp/gg/early/warn/manage/worker/add")
    Observable<BaseResponse> manageWorkerAdd(@HeaderMap Map<String, String> headers, @Body AddAttendAlarmBean addAttendAlarmBean);

    /**
     * A body-map POST returning paged records.
     */
    @POST("/workmanagerapp/addValueService/rechargeRecordPage")
    Observable<BaseListResponse<BankRechargeRecordResponse>> invoicePageRecord(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/psConstructionLog/getWeather")
    Observable<BaseResponse<WeatherResponse>> getWeatherByCity(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * companyId is a primitive int and always sent; userUid is dropped when null.
     */
    @POST("/admin/app/userCorp/deleteSubAdmin")
    Observable<BaseResponse> deleteSubAdmin(@HeaderMap Map<String, String> headers, @Query("companyId") int companyId, @Query("userUid") String userUid);

    /**
     * A query-map GET.
     */
    @GET("/admin/umsmsg/pages")
    Observable<MessageResponse> pages(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * encoded = true: values must already be percent-encoded, since Retrofit will not encode them
     * again.
     */
    @POST("/workmanagerapp/app/wkprojectcontract/projectSign")
    Observable<BaseResponse<Object>> ggContractSign(@HeaderMap Map<String, String> headers, @QueryMap(encoded = true) Map<String, Object> map);

    /**
     * A DELETE on the same path form that projectSubareaDetail reads.
     */
    @DELETE("/workmanagerapp/wkprojectsubarea/{dormId}")
    Observable<BaseResponse> dormDel(@HeaderMap Map<String, String> headers, @Path("dormId") String dormId);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/workerattendance/face/verify/base")
    Observable<BaseResponse> faceVerify(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Sends back the config type that getDetailGG returns.
     */
    @POST("/workmanagerapp/gg/early/warn/update")
    Observable<BaseResponse> alarmUpdateGG(@HeaderMap Map<String, String> headers, @Body AlarmConfigResponse alarmConfigResponse);

    /**
     * jid is a query key.
     */
    @POST("/workmanagerapp/padlock/warnData/delete")
    Observable<BaseResponse> padlockDataDelete(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectapplyplatform")
    Observable<BaseResponse> applyPlatForm(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/addValueService/useDetailPage")
    Observable<BaseListResponse<BankRecRecordResponse>> useDetailPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * noticeJid is a query key.
     */
    @POST("/wk/wksecuritybillnotice/template/list")
    Observable<BaseResponse<List<NoticeTemplateResponse>>> noticeList(@HeaderMap Map<String, String> headers, @Query("noticeJid") String noticeJid);

    /**
     * Posts the same bean type that ggDelBatch sends with DELETE.
     */
    @POST("/workmanagerapp/wkprojectsubareaworker")
    Observable<BooleanResponse> wkprojectsubareaWorker(@HeaderMap Map<String, String> headers, @Body DormWorkerBean dormWorkerBean);

    /**
     * dormId is a query key with an empty body.
     */
    @POST("/workmanagerapp/wkProjectSubarea/saveSubareaDormBed")
    Observable<BaseResponse> saveSubareaDormBed(@HeaderMap Map<String, String> headers, @Query("dormId") String dormId);

    /**
     * deviceType is a query key.
     */
    @POST("/device/deviceModel/getListBrandByType")
    Observable<DeviceBrandResponse> getListBrandByType(@HeaderMap Map<String, String> headers, @Query("deviceType") String deviceType);

    /**
     * The detail bean is the body; updateApply posts the same type to /updateApply.
     */
    @POST("/workmanagerapp/projectAuthCodeApply/apply")
    Observable<BaseResponse> appliedAuthCodeApply(@HeaderMap Map<String, String> headers, @Body AuthCodeApplyDetailResponse authCodeApplyDetailResponse);

    /**
     * A POST of the sampling bean to a caller-supplied address.
     */
    @POST
    Observable<BaseResponse> sampling(@Url String url, @HeaderMap Map<String, String> headers, @Body SamplingResultBean samplingResultBean);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/atdmacOnlineRecord/pageOfflineRecord")
    Observable<BaseListResponse<AIAlarmResponse>> pageOfflineRecord(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The price arrives as a boxed Double.
     */
    @POST("/workmanagerapp/project/packageDilatationPrice")
    Observable<BaseResponse<Double>> getPackageDilatationPrice(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Posts with all inputs in the query string.
     */
    @POST("/workmanagerapp/apiProjectAuthCode/bind")
    Observable<BaseResponse> bind(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged rows; locusWarnCountWarn counts through the same service.
     */
    @POST("/workmanagerapp/wkWorkerLocusWarn/pageWarn")
    Observable<BaseListResponse<WorkerLocusWarnVO>> pageWarn(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A header-only GET to the same path as getAreaTree2, parsed into RegionResponse instead.
     */
    @GET("/admin/areacity/tree2")
    Observable<RegionResponse> areaTree2(@HeaderMap Map<String, String> headers);

    /**
     * A query-map POST.
     */
    @POST("/admin/app/userCorp/list")
    Observable<ManagerListResponse> appUserCorpList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only POST returning a list inside BaseResponse.
     */
    @POST("/workmanagerapp/wkWieLottery/listVoucher")
    Observable<BaseResponse<List<VoucherResponse>>> listVoucher(@HeaderMap Map<String, String> headers);

    /**
     * Posts to a caller-supplied address with two query keys; qualityInformantUserlist fixes the
     * path and returns the same type.
     */
    @POST
    Observable<AlertOtherListResponse> ggInformantUserlist(@Url String url, @HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid, @Query("scopeJid") String scopeJid);

    /**
     * Sends the same bean that postAtdmacBandingProject posts.
     */
    @POST("/workmanagerapp/wkatdmac/app/update")
    Observable<BaseResponse> update(@HeaderMap Map<String, String> headers, @Body BindEquipmentBean bindEquipmentBean);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectworker/exchangeTeam")
    Observable<BooleanResponse> projectWorkerExchangeTeam(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST answered with the same class as checkPhone.
     */
    @POST("/entryrealname/projectworker/checkIdCardNum/new")
    Observable<CheckPhoneResponse> checkPhone2(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * jid is a query key.
     */
    @POST("/workmanagerapp/salarytemporarychange/detail")
    Observable<TemporarySalaryDetailResponse> temporaryDetail(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A query-map POST on the /device service.
     */
    @POST("/device/video/getVideoLiveAddress/hik")
    Observable<VideoResponse> electronicCloudDevice(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A POST to a caller-supplied address with one query key.
     */
    @POST
    Observable<InspectorInfoResponse> getInspectorInfo(@Url String url, @HeaderMap Map<String, String> headers, @Query("inspectionPointJid") String inspectionPointJid);

    /**
     * areaCode is a query key.
     */
    @POST("/workmanagerapp/wkprojectchargeregion/regionMsg")
    Observable<DistrictLimitBean> districtRegionMsg(@HeaderMap Map<String, String> headers, @Query("areaCode") String areaCode);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/wkworkerapplytoproject/list")
    Observable<ApplyToProjectListResponse> applyToProjectList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A PUT of the update bean.
     */
    @PUT("/workmanagerapp/projectworker/gg/update")
    Observable<BaseResponse> updateProject(@HeaderMap Map<String, String> headers, @Body UpdateWorkerDetailBean updateWorkerDetailBean);

    /**
     * Posts to a caller-supplied address; inspectionRecord sends the same bean to a fixed path.
     */
    @POST
    Observable<BaseResponse> inspectSave(@Url String url, @HeaderMap Map<String, String> headers, @Body InspectWriteBen inspectWriteBen);

    /**
     * umSid is a query key.
     */
    @POST("/admin/umsmsg/read/umsid")
    Observable<BaseResponse> readUmsid(@HeaderMap Map<String, String> headers, @Query("umSid") String umSid);

    /**
     * jid is a query key.
     */
    @POST("/workmanagerapp/app/contract/contractSign/status")
    Observable<BaseResponse<Object>> contractSignStatus(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/wkProjectSubarea/pageFloor")
    Observable<BaseListResponse<FloorResponse>> projectFloor(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The attend-machine bean is the body.
     */
    @POST("/workmanagerapp/workerattendance/attendMachine")
    Observable<AttendanceCheckingResponse> machineAttendance(@HeaderMap Map<String, String> headers, @Body AttendMachineBean attendMachineBean);

    /**
     * A relative path with two query keys.
     */
    @GET("snap/signnumber/worker/list")
    Observable<VisitSalesmanListResponse> signNumberList(@HeaderMap Map<String, String> headers, @Query("month") String month, @Query("teamJid") String teamJid);

    /**
     * Two query keys.
     */
    @POST("/device/app/envirDevice/getQuotaChat")
    Observable<EnvironmentalMonitoringStatisticsResponse> getQuotaChat(@HeaderMap Map<String, String> headers, @Query("deviceId") String deviceId, @Query("type") String type);

    /**
     * A header-only GET.
     */
    @GET("/workmanagerapp/wkWorkerPointsAudit/listBehaviorType")
    Observable<BaseResponse<List<BehaviorResponse>>> listTypeList(@HeaderMap Map<String, String> headers);

    /**
     * orderId is a query key.
     */
    @POST("/mallapp/appOrder/qrCodeOrderDetail")
    Observable<BaseResponse<ScoreGoodsResponse>> getScanCodeOrderGG(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId);

    /**
     * A header-only POST; the count is a boxed Integer.
     */
    @POST("/workmanagerapp/wkWorkerSafeguardRightGG/countSafeguardRightByNoHandler")
    Observable<BaseResponse<Integer>> rightCountIsUnsign(@HeaderMap Map<String, String> headers);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/wkprojectworkerarchives/check")
    Observable<PaperContractResponse> workerContract(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The AuthenticateBean is the body.
     */
    @POST("/admin/userrealnameaudit")
    Observable<BooleanResponse> realNameAudit(@HeaderMap Map<String, String> headers, @Body AuthenticateBean authenticateBean);

    /**
     * A relative path.
     */
    @POST("project/check/addUnrecognized")
    Observable<BaseResponse<String>> addUnrecognized(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map GET.
     */
    @GET("/workmanagerapp/wkatdmac/onlineState")
    Observable<EquipmentStateResponse> onlineStateGG(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A form POST to the token path, declared exactly like oAuthToken.
     */
    @FormUrlEncoded
    @POST("/auth/oauth/token")
    Observable<TokenResponse> submitSamplingResult2(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * The filter bean is the body.
     */
    @POST("/workmanagerapp/workercomplaint/page/gg")
    Observable<ComplaintListResponse> complaintPage(@HeaderMap Map<String, String> headers, @Body ComplaintListBean complaintListBean);

    /**
     * Three named query keys on a POST to the token path; a null for any one drops that key.
     */
    @POST("/auth/oauth/token")
    Observable<TokenResponse> oAuthToken2(@HeaderMap Map<String, String> headers, @Query("refresh_token") String refreshToken, @Query("scope") String scope, @Query("grant_type") String grantType);

    /**
     * A query-map POST; the flag is a boxed Boolean that may be null.
     */
    @POST("/workmanagerapp/workercomplainthandling/hasAuthority")
    Observable<BaseResponse<Boolean>> hasAuthority(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * userId is a query key.
     */
    @POST("/workmanagerapp/wkblacklist/app/blackState")
    Observable<BaseResponse> blackListBlackState(@HeaderMap Map<String, String> headers, @Query("userId") String userId);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/wk/wksecuritybillnotice/page")
    Observable<BaseListResponse<NoticeResponse>> wkProjectSecurityBillNoticePage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectworker/app/list2")
    Observable<EmployeeListResponse> projectWorkerList2(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A PUT of the same TeamBean that teamSave posts.
     */
    @PUT("/workmanagerapp/team")
    Observable<BooleanResponse> workmanagerTeamUpdata(@HeaderMap Map<String, String> headers, @Body TeamBean teamBean);

    /**
     * A body-map POST returning an IntResponse.
     */
    @POST("/workmanagerapp/team/page/entry/count")
    Observable<IntResponse> pageEntryCount(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectJid is a query key.
     */
    @GET("/workmanagerapp/workerElcRail/app/getStatus")
    Observable<BaseResponse<EleFenceStatusResponse>> elcRailAppGetStatus(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A body-map POST.
     */
    @POST("/admin/user/userPasswd")
    Observable<IntResponse> userPasswd(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/salarytemporarychangerecord/audit")
    Observable<BaseResponse<Object>> temporaryChangeAudit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A PUT with a body map.
     */
    @PUT("/admin/user/change/phoneAccount")
    Observable<BaseResponse> changePhoneAccount(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * invitationCode is a query key.
     */
    @POST("/workmanagerapp/sysGroup/selectByInvitationCode")
    Observable<BaseResponse<CompanyResponse>> sysGroupSelectByInvitationCode(@HeaderMap Map<String, String> headers, @Query("invitationCode") String invitationCode);

    /**
     * Posts the AmendmentBean to a caller-supplied address.
     */
    @POST
    Observable<BaseResponse> billRecGG(@Url String url, @HeaderMap Map<String, String> headers, @Body AmendmentBean amendmentBean);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/wkProjectSubarea/pageSubarea")
    Observable<BaseListResponse<SubareaResponse>> pageSubarea(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A form POST to the token path, declared exactly like oAuthToken.
     */
    @FormUrlEncoded
    @POST("/auth/oauth/token")
    Observable<TokenResponse> oAuthTokens(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/wk/wkAtdmacSubsidiary/startRtmpPlay")
    Observable<BaseResponse> startRtmpPlay(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/addValueService/sendEmail")
    Observable<BaseResponse> sendEmail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * No header map; the query map goes into the URL and the body map into the request body.
     */
    @POST("/thirdchannel/jiangtg/auth/getusertoken")
    Observable<HealthBaseResponse<TokenResp>> getUserToken(@QueryMap Map<String, Object> map, @Body Map<String, Object> body);

    /**
     * jid is a query key.
     */
    @POST("/workmanagerapp/userAppAuthManage/unBind")
    Observable<BaseResponse> userAppAuthManageUnbind(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * The search bean is the body.
     */
    @POST("/admin/corp/getPage")
    Observable<BaseResponse<UnitListResponse>> adminCorpGetPage(@HeaderMap Map<String, String> headers, @Body SearchUnitBean searchUnitBean);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/gg/early/warn/calendar")
    Observable<BaseResponse<AttendanceCalendarResponse>> alarmCalendar(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A GET to a caller-supplied address, with the map appended as query parameters.
     */
    @GET
    Observable<BaseResponse<List<AuditResponse>>> ggGetAudit(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * projectJid is a query key.
     */
    @POST("/workmanagerapp/wkWorkerPointsAudit/getNoPointsAuditCount")
    Observable<BaseResponse<Integer>> getNoPointsAuditCount(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A query-map POST; the count is a String.
     */
    @POST("/workmanagerapp/towerCraneDriverComparisonResult/getThreeTowerCraneDriverWarnCount")
    Observable<BaseResponse<String>> getThreeTowerCraneDriverWarnCount(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A GET to a caller-supplied address; list2 reads the monthly type the same way.
     */
    @GET
    Observable<InspectRecordDailyResponse> wkListDaily(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Two query keys on a fixed path.
     */
    @POST("/wk/quality/bill/informant/userlist")
    Observable<AlertOtherListResponse> qualityInformantUserlist(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid, @Query("scopeJid") String scopeJid);

    /**
     * Posts QsafeIssueNoticeBean2 to a caller-supplied address.
     */
    @POST
    Observable<BaseResponse<Object>> qsafeSecurityAppSave2(@Url String url, @HeaderMap Map<String, String> headers, @Body QsafeIssueNoticeBean2 qsafeIssueNoticeBean2);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/headerTable/pageWareHouse")
    Observable<BaseListResponse<InvoiceResponse>> getList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST; detailAttendAbNormal reads one row.
     */
    @POST("/workmanagerapp/attendAbnormal/gg/pageAttendAbnormal")
    Observable<BaseListResponse<ExcAttendResponse>> getAbnormalList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * Both placeholders are encoded separately.
     */
    @GET("/device/leddevicedetailline/app/line/{deviceUid}/{lineUid}")
    Observable<LedDetailResponse> projectLedLineDetail(@HeaderMap Map<String, String> headers, @Path("deviceUid") String deviceUid, @Path("lineUid") String lineUid);

    /**
     * jid is a query key.
     */
    @POST("/wk/wksecuritybillnotice/delete")
    Observable<BaseResponse> wksecuritybillnoticeDelete(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A DELETE whose result is a raw String.
     */
    @DELETE("/workmanagerapp/projectcorp/{jid}")
    Observable<String> projectCorpDelete(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * The import VO is the body, the same type wkattendImportDetail returns.
     */
    @POST("/workmanagerapp/wkattendanceimportapply/add")
    Observable<BaseResponse> addAttendImportApply(@HeaderMap Map<String, String> headers, @Body AttendanceImportApplyDetailVO attendanceImportApplyDetailVO);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/wkZkHealthVisitRecord/addEmail")
    Observable<BaseResponse> addHealthVisitEmail(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/admin/areacity/listRegionByCode")
    Observable<AddressResponse> listRegionByCode(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Sends the same bean that inspectSave posts to a caller-chosen url.
     */
    @POST("/wk/quality/inspection")
    Observable<BaseResponse> inspectionRecord(@HeaderMap Map<String, String> headers, @Body InspectWriteBen inspectWriteBen);

    /**
     * Sends the invoice bean to /updateHeaderTable.
     */
    @POST("/workmanagerapp/headerTable/updateHeaderTable")
    Observable<BaseResponse> updateHeaderTable(@HeaderMap Map<String, String> headers, @Body InvoiceResponse invoiceResponse);

    /**
     * A DELETE whose dormId travels in the query string.
     */
    @DELETE("/workmanagerapp/wkProjectSubarea/delSubareaDorm")
    Observable<BaseResponse> subareaDelDorm(@HeaderMap Map<String, String> headers, @Query("dormId") String dormId);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/addValueServicePackage/listPackage")
    Observable<BaseResponse<List<ValuedPackageResponse>>> getAddValuePackage2(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectworker/corp/manageType")
    Observable<ManageTypeResponse> getProjectManageType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Posts the RecheckBean to a caller-supplied address.
     */
    @POST
    Observable<BaseResponse> billRecheckByUrl(@Url String url, @HeaderMap Map<String, String> headers, @Body RecheckBean recheckBean);

    /**
     * A PUT of the shared-data bean.
     */
    @PUT("/zg/resume/gg")
    Observable<BooleanResponse> zgResumePut(@HeaderMap Map<String, String> headers, @Body SharedDataBean sharedDataBean);

    /**
     * The amount arrives as a boxed Double.
     */
    @POST("/workmanagerapp/projectAuthCodeApply/getAmount")
    Observable<BaseResponse<Double>> getAmountAttendUpload(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A POST of the same bean that attendSpotUpdate sends with PUT.
     */
    @POST("/workmanagerapp/projectattendspot")
    Observable<BaseResponse> projectAttendSpotAdd(@HeaderMap Map<String, String> headers, @Body AttendancePointBean attendancePointBean);

    /**
     * A DELETE on the resource that projectLedLineDetail reads.
     */
    @DELETE("/device/leddevicedetailline/app/line/{deviceUid}/{lineUid}")
    Observable<DeleteLedLinesResponse> deletLedLines(@HeaderMap Map<String, String> headers, @Path("deviceUid") String deviceUid, @Path("lineUid") String lineUid);

    /**
     * deviceName is a query key.
     */
    @POST("/workmanagerapp/projectPurchaseDevice/listPurchaseDevice")
    Observable<BaseResponse<List<PurchaseDeviceResponse>>> listPurchase(@HeaderMap Map<String, String> headers, @Query("deviceName") String deviceName);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/wk/quality/safety/bill/app/worker/page")
    Observable<BaseListResponse<QsafeUserResponse>> qsafeUserPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * orderJid is a query key.
     */
    @POST("/workmanagerapp/paypackageinfo/detailPayPackage")
    Observable<BaseResponse<OrderDetailResponse>> ggGetOrderDetail(@HeaderMap Map<String, String> headers, @Query("orderJid") String orderJid);

    /**
     * A header-only POST.
     */
    @POST("/admin/umsmsg/clear")
    Observable<BaseResponse> umsMsgClear(@HeaderMap Map<String, String> headers);

    /**
     * No header map; only the query map varies per call.
     */
    @GET("/wkvv/projectworker/localeWorkerList")
    Observable<FieldWorkerListResponse> localeWorkerList(@QueryMap Map<String, Object> map);

    /**
     * Query map in the URL plus a body map, as in getTodayTowerCraneDriverWarnDetail.
     */
    @POST("/workmanagerapp/towerCraneDriverComparisonResult/getThreeTowerCraneDriverWarnDetail")
    Observable<BaseListResponse<AIAlarmResponse>> getThreeTowerCraneDriverWarnDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map, @Body Map<String, Object> body);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/wkProjectSubarea/pageDorm")
    Observable<BaseListResponse<RoomResponse>> PageDorm(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/project/app/allProjectPage")
    Observable<BaseListResponse<AllProjectResponse>> getAllProjectPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * jid is a query key.
     */
    @POST("/wk/quality/safety/bill/delete")
    Observable<BaseResponse> qsafeSecurityBillDelete(@HeaderMap Map<String, String> headers, @Query("jid") String jid);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/attendAbnormal/gg/detailAttendAbnormal")
    Observable<BaseResponse<ExcAttendResponse>> detailAttendAbNormal(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/wkattendanceimportapply/detail")
    Observable<BaseResponse<AttendanceImportApplyDetailVO>> wkattendImportDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A header-only GET.
     */
    @GET("/zg/ty/fl/list")
    Observable<WelfareListResponse> welfareList(@HeaderMap Map<String, String> headers);

    /**
     * padlockJid is a query key.
     */
    @POST("/workmanagerapp/padlock/delete")
    Observable<BaseResponse> padlockDel(@HeaderMap Map<String, String> headers, @Query("padlockJid") String padlockJid);

    /**
     * name is a query key.
     */
    @GET("/workmanagerapp/wkPlatformInfo/platform")
    Observable<BaseResponse<List<PlatformListResponse>>> platform(@HeaderMap Map<String, String> headers, @Query("name") String name);

    /**
     * A form POST on the /api service.
     */
    @FormUrlEncoded
    @POST("/api/advertise/simple/list")
    Observable<AdvResponse> simpleList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * A relative path returning paged rows.
     */
    @POST("warningRecord/page")
    Observable<BaseListResponse<WarningRecordVO>> warningRecord(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A DELETE whose result is a raw String.
     */
    @DELETE("/workmanagerapp/team/{jid}")
    Observable<String> teamJidDelete(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * Sends the same bean that saveContract posts to /upload/continue.
     */
    @POST("/workmanagerapp/wkprojectworkerarchives/upload")
    Observable<BaseResponse<Object>> ggAddPic(@HeaderMap Map<String, String> headers, @Body UploadContractBean contract);

    /**
     * The PayBean is the body.
     */
    @POST("/workmanagerapp/paypackageinfo/payment")
    Observable<BaseResponse<String>> payment(@HeaderMap Map<String, String> headers, @Body PayBean payBean);

    /**
     * The WorkerBean is the body.
     */
    @POST("/entryrealname/projectworker/join")
    Observable<AddWorkerResponse> ggJoin(@HeaderMap Map<String, String> headers, @Body WorkerBean workerBean);

    /**
     * A body-map POST returning paged alarm rows.
     */
    @POST("/workmanagerapp/gg/early/warn/manage/worker/warnList")
    Observable<BaseListResponse<BaseAlarmResponse>> workerWarnList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/projectuser")
    Observable<BaseResponse> projectuser(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * areaCode is a query key.
     */
    @POST("/workmanagerapp/apiProjectAuthCode/listEnableCode")
    Observable<EnableAuthorizationCodeResponse> listEnableCode(@HeaderMap Map<String, String> headers, @Query("areaCode") String areaCode);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/userAppAuthManage/addUserAppAuth")
    Observable<BaseResponse> addUserAppAuth(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectJid is a query key.
     */
    @GET("/workmanagerapp/project/lastAttendLoc")
    Observable<WorkerLastAttendResponse> lastAttendLoc(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * A DELETE on the notice path.
     */
    @DELETE("/workmanagerapp/wkprojectnotice/{jid}")
    Observable<BaseResponse<Object>> projectNoticeDelete(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * The announcement bean is the body.
     */
    @POST("/workmanagerapp/wkprojectnotice")
    Observable<BaseResponse<Object>> projectNoticeSave(@HeaderMap Map<String, String> headers, @Body PublishAnnouncementBean publishAnnouncementBean);

    /**
     * projectJid fills the path and the map adds query filters.
     */
    @GET("/workmanagerapp/workerattendance/preDay/workerList/{projectJid}")
    Observable<WorkerAttendResponse> preDayListGG(@HeaderMap Map<String, String> headers, @Path("projectJid") String projectJid, @QueryMap Map<String, Object> map);

    /**
     * jid is encoded into the path.
     */
    @GET("/wk/quality/bill/detail/{jid}")
    Observable<HiddenDangerHeadResponse> billDetail(@HeaderMap Map<String, String> headers, @Path("jid") String jid);

    /**
     * A query-map POST.
     */
    @POST("/admin/userrealnameaudit/lastUserRealnameAudit")
    Observable<BaseResponse<AuthResponse>> getAuthrealnameAudit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectworker/pageByQuery")
    Observable<LabourRecordResponse> pageByQuery(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A GET whose inputs all travel as query parameters.
     */
    @GET("/admin/app/user/updateManagerMobile")
    Observable<BaseResponse> updateMobile(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * projectWorkerJid is encoded into the path.
     */
    @GET("/workmanagerapp/projectworker/faceimg/{projectWorkerJid}")
    Observable<ContrastPhotoResponse> getFaceImgByJid(@HeaderMap Map<String, String> headers, @Path("projectWorkerJid") String projectWorkerJid);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/wkWorkerSafeguardRightGG/updateSafeguardRightById")
    Observable<BaseResponse> updateSafeguardRight(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * The ContractWorkerBean is the body.
     */
    @POST("/workmanagerapp/app/wkprojectcontract/worker")
    Observable<ContractWorkerListResponse> getContractWorkerList(@HeaderMap Map<String, String> headers, @Body ContractWorkerBean contractWorkerBean);

    /**
     * A POST to a caller-supplied address with the map's entries as query parameters.
     */
    @POST
    Observable<HiddenDangerListResponse> findRectificationBill(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/wk/wksynclog/uplaod/worker")
    Observable<BaseResponse> uplaodWksyncLogWorekr(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/projectAlarmDisposer/addAlarmDisposer")
    Observable<BaseResponse> addAlarmDisposer(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST.
     */
    @POST("/workmanagerapp/projectworker/joinTeam")
    Observable<BooleanResponse> projectworkerJointeam(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * projectJid is a query key; elcFenceDataHistoryList reads the same type from /history/list.
     */
    @GET("/workmanagerapp/workerElcRail/list")
    Observable<BaseResponse<List<ElcFenceDataResponse>>> elcFenceDataList(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * Sends the ProjectBean as the body and hasJoint as a query value; hasJoint is an int, so it
     * is always sent.
     */
    @POST("/workmanagerapp/project")
    Observable<BooleanResponse> projectSave(@HeaderMap Map<String, String> headers, @Body ProjectBean projectBean, @Query("hasJoint") int hasJoint);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/projectConstructionOrder/getConstructionOrderDetail")
    Observable<BaseResponse<InstallDetailResponse>> getConstructionOrderDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/gg/early/warn/platform/updateHasWarn")
    Observable<BaseResponse> updateHasWarn(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A GET to a caller-supplied address, with the map appended as query parameters.
     */
    @GET
    Observable<InspectRecordMonthlyResponse> list2(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/addValueService/queryPage")
    Observable<BaseListResponse<ValuedServiceResponse>> addValueServicePage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A body-map POST returning paged rows.
     */
    @POST("/workmanagerapp/wkWorkerPointsAudit/queryPointsAuditPage")
    Observable<BaseListResponse<ScoreAuditResponse>> wKWorkerPointsAudit(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * A relative path.
     */
    @POST("project/user/listProject")
    Observable<BaseListResponse<ProjectResponse>> getProjectListProject(@HeaderMap Map<String, String> headers, @Body Map<String, Object> map);

    /**
     * teamJid is a query key with an empty POST body.
     */
    @POST("/workmanagerapp/team/exit")
    Observable<BaseResponse> teamExit(@HeaderMap Map<String, String> headers, @Query("teamJid") String teamJid);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/paypackageinfo/getTransferAccounts")
    Observable<TransferInfoResponse> getTransferAccounts(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * applyToProjectJid is a query key.
     */
    @GET("/workmanagerapp/wkworkerapplytoproject/detail")
    Observable<ApplyToProjectDetail> applyToProjectDetail(@HeaderMap Map<String, String> headers, @Query("applyToProjectJid") String applyToProjectJid);

    /**
     * projectJid is a query key; the result is a list of Strings.
     */
    @POST("/workmanagerapp/wkyongjiancodeworker/teams")
    Observable<BaseResponse<List<String>>> yongjianPdaTeam(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * Posts the search bean answered with the same type as workerMarketPage.
     */
    @POST("/zg/collectresume/page")
    Observable<WorkerMarketListResponse> workerMarketList(@HeaderMap Map<String, String> headers, @Body WorkerMarketSearchBean workerMarketSearchBean);

    /**
     * A query-map POST.
     */
    @POST("/workmanagerapp/gg/early/warn/manage/worker/warnCount")
    Observable<BaseResponse<AttendAlarmInfo>> manageWorkerWarnCount(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * The ContractListBean is the body.
     */
    @POST("/workmanagerapp/app/wkprojectcontract/page")
    Observable<ContractListResponse> projectContractPage(@HeaderMap Map<String, String> headers, @Body ContractListBean contractListBean);

    /**
     * A PUT of the AttendTimeManageBean.
     */
    @PUT("/workmanagerapp/buisnessattendtime")
    Observable<BaseResponse> buissnessattendtime(@HeaderMap Map<String, String> headers, @Body AttendTimeManageBean attendTimeManageBean);

    /**
     * projectJid is a query key.
     */
    @GET("/workmanagerapp/projectDeviceOffline/listDeviceTypeByProjectJid")
    Observable<BaseResponse<List<PsProjectDeviceTypeVo>>> listDeviceTypeByProject(@HeaderMap Map<String, String> headers, @Query("projectJid") String projectJid);

    /**
     * The UpdateCompanyInfoBean is the body.
     */
    @POST("/admin/apiUserInfo/updateCorpInfo")
    Observable<BooleanResponse> updateCorpInfo(@HeaderMap Map<String, String> headers, @Body UpdateCompanyInfoBean updateCompanyInfoBean);

    /**
     * A PUT of the same RoomBean that saveSubAreaDorm posts.
     */
    @PUT("/workmanagerapp/wkProjectSubarea/updateSubareaDorm")
    Observable<BaseResponse> updateSubareaDorm(@HeaderMap Map<String, String> headers, @Body RoomBean roomBean);
}

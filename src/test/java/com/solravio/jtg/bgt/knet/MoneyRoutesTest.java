package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;

import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.calendar.constant.StopReason;
import com.solravio.jtg.bgt.entity.InvoiceResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * The money screens' calls reach the route their callers mean, with the values under the route's names. The stand-in
 * answers any route, so a wrong one would go unseen there: here a server on this machine notes each request.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRoutesTest {
    private static HttpServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String query = exchange.getRequestURI().getRawQuery();
            String[] fields = query == null ? new String[0] : URLDecoder.decode(query, "UTF-8").split("&");
            Arrays.sort(fields);
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                    + (fields.length == 0 ? "" : "?" + String.join("&", fields))
                    + (body.size() == 0 ? "" : " " + sorted(JsonParser.parseString(body.toString("UTF-8"))));
            synchronized (requests) {
                if (!request.endsWith("/mapDetail")) { // the app's own start-up call
                    requests.add(request);
                }
            }
            byte[] reply = "{\"code\":0,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("bgt.apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("bgt.apiBaseUrl");
    }

    /** A JSON body with its object keys in order. */
    private static JsonElement sorted(JsonElement json) {
        if (!json.isJsonObject()) {
            return json;
        }
        JsonObject out = new JsonObject();
        TreeMap<String, JsonElement> fields = new TreeMap<>();
        json.getAsJsonObject().entrySet().forEach(e -> fields.put(e.getKey(), e.getValue()));
        fields.forEach((k, v) -> out.add(k, sorted(v)));
        return out;
    }

    /** The requests the calls made, in order (query values decoded; a JSON body as sent). */
    private static List<String> sent(Observable<?>... calls) {
        synchronized (requests) {
            requests.clear();
        }
        for (Observable<?> call : calls) {
            call.blockingFirst();
        }
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Test
    public void alarmCallsReachTheEarlyWarnAndAlarmRoutes() {
        assertEquals(Arrays.asList(
                "POST /workmanagerapp/gg/early/warn/hasWarn?projectJid=P1",
                "POST /workmanagerapp/projectAlarm/switchTypeCode?alarmType=4&projectId=P1&status=true",
                "POST /workmanagerapp/gg/early/warn/manage/worker/warnList {\"page\":1,\"pageSize\":20,\"projectJid\":\"P1\",\"type\":2}",
                "POST /workmanagerapp/gg/early/warn/platform/error/list {\"page\":1,\"pageSize\":20,\"platformJid\":\"PF1\",\"projectJid\":\"P1\"}",
                "POST /workmanagerapp/gg/early/warn/similar {\"page\":1,\"pageSize\":20,\"projectJid\":\"P1\"}",
                "POST /workmanagerapp/gg/early/warn/over/age {\"page\":1,\"pageSize\":20,\"projectJid\":\"P1\"}",
                "POST /workmanagerapp/gg/early/warn/manage/worker/warnCount?projectJid=P1&type=2",
                "POST /workmanagerapp/gg/early/warn/manage/worker/del {\"earlyWarnJid\":\"EW1\",\"type\":2}",
                "POST /workmanagerapp/gg/early/warn/platform/updateHasWarn?hasWarn=false&jid=PF1",
                "POST /workmanagerapp/workerlocus/abnormal/warn {\"alarmType\":2,\"page\":1,\"pageSize\":20,\"projectJid\":\"P1\"}",
                "POST /workmanagerapp/padlock/warnData/delete?jid=W1",
                "POST /workmanagerapp/projectAlarmDisposer/addAlarmDisposer {\"projectId\":\"P1\",\"type\":\"4\",\"workerName\":\"张三\",\"workerPhone\":\"13930009999\",\"workerPost\":\"安全员\"}",
                "POST /workmanagerapp/projectAlarmDisposer/deleteAlarmDisposer?id=D1",
                "POST /warningRecord/page {\"page\":1,\"pageSize\":20,\"projectId\":\"P1\",\"warningType\":\"1\"}",
                "POST /warningRecord/salaryStatistics {\"projectId\":\"P1\",\"warningType\":\"1\"}",
                "POST /workmanagerapp/projectAlarm/getThreeAlarmTypeDetail {\"alarmType\":\"4\",\"page\":1,\"page_size\":20,\"projectId\":\"P1\"}"),
                sent(ApiRequests.hasEarlyWarning("P1"),
                        ApiRequests.setAlarmSwitch("4", "P1", true),
                        ApiRequests.listBaseAlarms("P1", 2, 1, 20),
                        ApiRequests.listBaseAlarms("P1", "PF1", 1, 20),
                        ApiRequests.listBaseAlarms("P1", 1, 20),
                        ApiRequests.getBaseAlarmPage("P1", 1, 20),
                        ApiRequests.getAttendAlarm("P1", 2),
                        ApiRequests.removeEarlyWarningWorker("EW1", null, null, null, 2),
                        ApiRequests.updateWarnStatus("PF1", false),
                        ApiRequests.listTroubleAlarms("P1", StopReason.LOW_ELE_QUANTITY, 1, 20),
                        ApiRequests.deletePadlockWarnData("W1"),
                        ApiRequests.addWorkerAlarmRecord("4", "P1", "张三", "13930009999", "安全员"),
                        ApiRequests.deleteAlarmDisposer("D1"),
                        ApiRequests.getWarningRecordPage(1, 20, "P1", LaborWarningType.TYPE1),
                        ApiRequests.getWarningRecord("P1", LaborWarningType.TYPE1),
                        ApiRequests.getAIAlarmList("4", "P1", 1, 20)));
    }

    @Test
    public void contractAndWageCallsReachTheSigningAndAuditRoutes() {
        assertEquals(Arrays.asList(
                "GET /admin/oss/accessAuth",
                "POST /workmanagerapp/app/wkprojectcontract/projectSign?jid=T1&url=https://storage.example/contract/a.jpg",
                "POST /workmanagerapp/app/contract/contractSign?jid=S1&url=https://storage.example/contract/b.jpg",
                "POST /wk/wksecuritybillnotice/sign {\"jid\":\"N1\",\"type\":3,\"uploadedPath\":\"contract/c.jpg\"}",
                "POST /workmanagerapp/app/contract/contractSign/status?jid=S1",
                "POST /workmanagerapp/wkprojectworkerarchives/upload {\"projectJid\":\"P1\",\"type\":0}",
                "POST /workmanagerapp/wkprojectworkerarchives/upload/continue {\"projectJid\":\"P1\",\"type\":0}",
                "POST /workmanagerapp/salarytemporarychange/page/gg {\"page\":1,\"pageSize\":20,\"projectJid\":\"P1\",\"status\":3}",
                "POST /workmanagerapp/salarytemporarychangerecord/audit?auditResult=false&content=过高&salaryTemporaryChangeJid=TS1"),
                sent(ApiRequests.getOssAuth(),
                        ApiRequests.submitFileRecord("https://storage.example/contract/a.jpg", "T1", 1),
                        ApiRequests.submitFileRecord("https://storage.example/contract/b.jpg", "S1", 2),
                        ApiRequests.submitFileRecord("contract/c.jpg", "N1", 3),
                        ApiRequests.cancelByJid("S1"),
                        ApiRequests.uploadContract(contract()),
                        ApiRequests.continueContractUpload(contract()),
                        ApiRequests.getTemporarySalaryList(3, 1, 20, "P1"),
                        ApiRequests.auditSalaryChange(false, "过高", "TS1")));
    }

    private static com.solravio.jtg.bgt.entity.UploadContractBean contract() {
        com.solravio.jtg.bgt.entity.UploadContractBean bean = new com.solravio.jtg.bgt.entity.UploadContractBean();
        bean.setProjectJid("P1");
        return bean;
    }

    @Test
    public void purchaseInvoiceAndMallCallsReachTheirOwnRoutes() {
        InvoiceResponse created = new InvoiceResponse();
        created.setName("杭州滨江建设有限公司");
        InvoiceResponse edited = new InvoiceResponse();
        edited.setId("H1");
        edited.setName("浙江钱塘劳务有限公司");
        assertEquals(Arrays.asList(
                "POST /workmanagerapp/projectPurchaseManager/queryPage {\"page\":1,\"pageSize\":20,\"status\":2}",
                "POST /workmanagerapp/projectPurchaseManager/batchAffirm {\"ids\":[\"D1\",\"D2\"]}",
                "POST /workmanagerapp/headerTable/addHeaderTable {\"invoiceNum\":0,\"invoiceStatus\":0,\"invoiceType\":0,\"name\":\"杭州滨江建设有限公司\"}",
                "POST /workmanagerapp/headerTable/updateHeaderTable {\"id\":\"H1\",\"invoiceNum\":0,\"invoiceStatus\":0,\"invoiceType\":0,\"name\":\"浙江钱塘劳务有限公司\"}",
                "POST /workmanagerapp/headerTable/pageHeader {\"page\":1,\"pageSize\":20}",
                "POST /workmanagerapp/headerTable/pageWareHouse {\"page\":1,\"pageSize\":200,\"title\":\"杭州\"}",
                "POST /workmanagerapp/headerTable/delHeaderTable?id=H1",
                "POST /mallapp/appOrder/pointVerification?orderId=O1",
                "POST /workmanagerapp/addValueService/rechargeRecordPage {\"page\":1,\"pageSize\":20,\"serviceId\":\"V1\"}",
                "POST /workmanagerapp/addValueService/rechargeRecordPage {\"page\":1,\"pageSize\":20,\"type\":0}",
                "POST /workmanagerapp/paypackageinfo/pageOrder {\"page\":1,\"pageSize\":20,\"payStatus\":0}",
                "POST /workmanagerapp/addValueServicePackage/listPackage?serviceId=V1",
                "POST /workmanagerapp/wkattendanceimportapply/getAmount?endDate=2026-12-31&startDate=2026-12-01"),
                sent(ApiRequests.getPurchasePage(1, 20, 2, null),
                        ApiRequests.confirmPurchaseArrivals(Arrays.asList("D1", "D2")),
                        ApiRequests.saveInvoice(created),
                        ApiRequests.saveInvoice(edited),
                        ApiRequests.listInvoices(1, 20),
                        ApiRequests.listInvoices(1, 200, "杭州"),
                        ApiRequests.deleteHeaderTable("H1"),
                        ApiRequests.writeOffOrder("O1"),
                        ApiRequests.getBankRechargeRecordList(1, 20, "V1", null),
                        ApiRequests.getInvoiceRecords(1, 20, null, 0),
                        ApiRequests.listOrders(1, 20, 0),
                        ApiRequests.listValuedPackages("V1"),
                        ApiRequests.getDateRangeReport("2026-12-01", "2026-12-31")));
    }
}

package com.solravio.jtg.bgt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.activity.ChooseContractActivity;
import com.solravio.jtg.bgt.ui.activity.ContractPreviewActivity;
import com.solravio.jtg.bgt.ui.activity.CreateWorkTeamActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.ScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screens rest on: a pick made on one screen comes back to the screen that asked for it; a permission
 * granted lets the screen go on, a permission denied is explained.
 */
public class ScreenJobsTest extends AppJobsBase {

    @Test
    public void aPickedContractShowsOnTheTeamFormThatAskedForIt() {
        signedUpWithProject("13980000001", "滨江一号工地");
        backend.grantPackage("滨江一号工地");
        backend.seed("/workmanagerapp/app/contract/listLaborContract", record("templateName", "钢筋班组劳务合同"));
        backend.seed("/workmanagerapp/app/contract/listLaborContract", record("templateName", "木工班组劳务合同", "sourceType", 2));
        reopenApp();
        selectTab(R.id.action_tab2);
        tapWorkItem("班组管理");
        host.tap("subtitle"); // 新建班组
        assertTrue(host.toString(), host.current() instanceof CreateWorkTeamActivity);

        pickContract(0);
        assertEquals("钢筋班组劳务合同", text(host.current().getWindow().getDecorView(), "contract_name"));
        host.settle(1000); // a second tap within 1 s is taken for a double tap and dropped
        host.tap("contract_container");
        host.settleUntil(() -> ((RecyclerView) host.find("recyclerView")).getChildCount() > 1);
        AppHost.click(((RecyclerView) host.find("recyclerView")).findViewHolderForAdapterPosition(1).itemView);
        host.settle(300);
        assertTrue(host.toString(), host.current() instanceof ContractPreviewActivity); // a sourceType 2 row opens its preview
        host.back();
        host.back(); // leaving the picker without a choice keeps the one made
        assertEquals("钢筋班组劳务合同", text(host.current().getWindow().getDecorView(), "contract_name"));
        pickContract(1);
        assertEquals("木工班组劳务合同", text(host.current().getWindow().getDecorView(), "contract_name"));
    }

    @Test
    public void scanOpensTheScannerOnceTheCameraIsAllowed() throws Exception {
        signedUpWithProject("13980000002", "滨江二号工地");
        selectTab(R.id.action_tab2);
        tapWorkItem("扫一扫");
        host.answerPermissions(false); // the user refuses the camera: no scanner, the app says what is missing
        assertTrue(host.toString(), host.current() instanceof MainActivity);
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        host.settle(1000);

        tapWorkItem("扫一扫");
        host.answerPermissions(true);
        assertTrue(host.toString(), host.current() instanceof ScanActivity);
        host.back();
        host.settle(1000);
        tapWorkItem("扫一扫"); // allowed once, the scanner opens straight away
        assertTrue(host.toString(), host.current() instanceof ScanActivity);
        host.tap("iv_flashlight"); // 闪光灯: on, and shown on
        assertTrue(host.find("iv_flashlight").isSelected());
        try { // an unknown inspection point's code: 重新扫描 closes its dialog and scans on
            cameraSees("https://app.example/qr?page=inspection&id=no-such-point&type=1");
            host.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            System.clearProperty("bgt.camera.frame");
            tapOnDialog("重新扫描");
            assertTrue(host.toString(), !ShadowDialog.getLatestDialog().isShowing() && host.current() instanceof ScanActivity);
            cameraSees("https://app.example/qr?page=inspection&id=no-such-point"); // a point's code without its type
            host.settleUntil(() -> "暂无法处理该二维码".equals(lastToast()));
            assertTrue(host.toString(), host.current() instanceof MainActivity);
        } finally {
            System.clearProperty("bgt.camera.frame");
        }
    }

    /** Opens the contract picker from the team form and taps the row's 选择模版. */
    private void pickContract(int row) {
        host.settle(1000);
        host.tap("contract_container");
        assertTrue(host.toString(), host.current() instanceof ChooseContractActivity);
        host.settleUntil(() -> ((RecyclerView) host.find("recyclerView")).getChildCount() > row);
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        AppHost.click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.choose));
        host.settle(300);
        assertTrue(host.toString(), host.current() instanceof CreateWorkTeamActivity);
    }
}

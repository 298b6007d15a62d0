package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solravio.jtg.bgt.BackendTestBase;
import com.solravio.jtg.bgt.entity.BindEquipmentBean;
import com.solravio.jtg.bgt.entity.ExclusionAreaDetailResponse;
import com.solravio.jtg.bgt.entity.FloorResponse;
import com.solravio.jtg.bgt.entity.RoomResponse;
import com.solravio.jtg.bgt.entity.SubareaDetailResponse;
import com.solravio.jtg.bgt.entity.SubareaResponse;

import org.junit.Test;

import java.util.List;

/**
 * The site calls whose answer the screens do not show back: each reaches the route its caller means, with its
 * values under the route's names, so what it sends is what the reading route answers.
 */
public class SiteRoutesTest extends BackendTestBase {

    /** A building's edit changes it (no second building); a room's power switch is kept; a building with no device is not synced. */
    @Test
    public void dormBuildingEditRoomPowerAndSyncCheck() {
        signInThroughApi("13940000091", "secret91");
        SubareaDetailResponse building = new SubareaDetailResponse();
        building.setProjectJid("S1");
        building.setSubareaName("1号宿舍楼");
        building.setFloorLevelNum(1);
        building.setLevelDormNum(1);
        building.setDormBedNum(2);
        ApiRequests.saveSubareaDetail(building).blockingFirst();
        SubareaResponse saved = ApiRequests.listSubareas(1, 10, "S1").blockingFirst().getData().getRecords().get(0);
        building.setId(saved.getId());
        building.setFloorLevelNum(2);
        assertEquals(0, ApiRequests.saveSubarea(building).blockingFirst().getCode());
        assertEquals(1, ApiRequests.listSubareas(1, 10, "S1").blockingFirst().getData().getRecords().size());
        List<FloorResponse> floors = ApiRequests.listFloors(saved.getId()).blockingFirst().getData().getRecords();
        assertEquals(2, floors.size());

        RoomResponse room = ApiRequests.listRooms(1, 10, floors.get(0).getId()).blockingFirst().getData().getRecords().get(0);
        ApiRequests.setDormElectricity(room.getId(), 1).blockingFirst();
        assertEquals(1, ApiRequests.listRooms(1, 10, floors.get(0).getId()).blockingFirst().getData().getRecords().get(0).getElectricityStatus());
        assertFalse(ApiRequests.validateDormAttendanceMachines(saved.getId()).blockingFirst().isData());
    }

    /** An exclusion area's on/off switch is kept; an issued Yong code shows as issued. */
    @Test
    public void exclusionSwitchAndYongCodeIssue() {
        signInThroughApi("13940000092", "secret92");
        ExclusionAreaDetailResponse area = new ExclusionAreaDetailResponse();
        area.setProjectJid("E1");
        area.setName("基坑禁入区");
        ApiRequests.saveExclusionArea(area).blockingFirst();
        String jid = ApiRequests.getExclusionList(1, 10, "E1").blockingFirst().getData().getRecords().get(0).getJid();
        ApiRequests.updatePadlockValid(true, jid).blockingFirst();
        assertTrue(ApiRequests.getExclusionList(1, 10, "E1").blockingFirst().getData().getRecords().get(0).isHasValid());

        backend.seed("/workmanagerapp/wkyongjiancodeworker/workers", record("projectJid", "Y1", "workerName", "王木工", "status", 1));
        String code = ApiRequests.getYongCodeWorkerPage(1, 10, "Y1", null, null, null).blockingFirst().getData().getRecords().get(0).getJid();
        assertEquals(0, ApiRequests.uploadYongjianCode(code).blockingFirst().getCode());
        assertEquals(2, ApiRequests.getYongCodeWorkerPage(1, 10, "Y1", null, "2", null).blockingFirst().getData().getRecords().get(0).getStatus());
    }

    /** A bound face device is renamed by its edit, not bound twice, and unbinding takes it off the project. */
    @Test
    public void faceDeviceEditAndUnbind() {
        signInThroughApi("13940000093", "secret93");
        BindEquipmentBean device = new BindEquipmentBean();
        device.setProjectJid("D1");
        device.setBrandId("1");
        device.setDeviceKey("K-0001");
        device.setDeviceName("东门闸机");
        ApiRequests.bindEquipment(device).blockingFirst();
        device.setDeviceName("东门闸机（进）");
        assertEquals(0, ApiRequests.updateEquipment(device).blockingFirst().getCode());
        assertEquals("东门闸机（进）", ApiRequests.getAttendanceEquipments("D1", 1, 10).blockingFirst().getData().getRecords().get(0).getDeviceName());
        assertEquals(1, ApiRequests.getAttendanceEquipments("D1", 1, 10).blockingFirst().getData().getRecords().size());
        assertEquals(0, ApiRequests.unbindDevice("1", "K-0001", "D1", true).blockingFirst().getCode());
        assertTrue(ApiRequests.getAttendanceEquipments("D1", 1, 10).blockingFirst().getData().getRecords().isEmpty());
    }
}

/*
 * View callbacks for SupplementWorkPresenter: a detail record, a list of check-in records, a
 * detail error message, and two outcome signals for revoke and commit. showSupplementError is used
 * only by the detail load. Revoke and commit failures go to showToast instead.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.CheckInRecordingResponse;
import com.solravio.jtg.bgt.entity.SupplementWorkDetailResponse;

import java.util.List;

public interface SupplementWorkContract {

    interface View2 extends BaseView {

        /**
         * 补工详细信息展示
         */
        void showSupplementDetail(SupplementWorkDetailResponse.DataBean data);

        /**
         * 打卡记录展示
         */
        void showCheckInRecords(List<CheckInRecordingResponse.DataBean> data);

        /**
         * 展示补工错误信息
         */
        void showSupplementError(String msg);

        /**
         * 补工取消
         */
        void onSupplementRevoked();

        /**
         * 补工提交
         */
        void onSupplementCommitted();
    }
}

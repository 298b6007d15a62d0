/*
 * Shows a worker's attendance punch as a bottom-anchored dialog built on the library Builder. The
 * constructor fixes the layout, size, gravity and style and looks up the six views. bind then
 * fills those views from one AttendanceCheckingResponse.DataBean and returns the builder for
 * chaining.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calririo.BaseUiDialog.Builder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AttendanceCheckingResponse;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import style.DialogStyle;

/**
 * @ClassName AttendanceBrushDialogs
 * @Description 考勤打卡弹窗
 */

public class AttendanceBrushDialogs {

    public static class AttendanceBrushBuilder extends Builder<AttendanceBrushBuilder> {

        ImageView avatarView;
        TextView nameView;
        TextView workTypeView;
        TextView timeView;
        TextView attendanceTypeView;
        TextView attendanceTimeView;

        public AttendanceBrushBuilder(Context context) {
            super(context);
            // The layout is set before the findViewById calls below, which look up views in it.
            setLayoutId(R.layout.dialog_worker_brush_layout);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.9));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touches outside the dialog do not close it.
            setCanceledOnTouchOutside(false);
            setGravity(Gravity.BOTTOM);
            setStyle(DialogStyle.BOTTOM);
            avatarView = findViewById(R.id.iv_head);
            nameView = findViewById(R.id.tv_name);
            workTypeView = findViewById(R.id.tv_work_type);
            timeView = findViewById(R.id.tv_time);
            attendanceTypeView = findViewById(R.id.tv_attendance_type);
            attendanceTimeView = findViewById(R.id.tv_attendance_time);
        }

        public AttendanceBrushBuilder bind(AttendanceCheckingResponse.DataBean data) {
            // Loads the avatar as a thumbnail from the URL into avatarView; the other fields are
            // plain text.
            ImageLoader.loadThumbnail(getContext(), data.getHeadImgUrl(), avatarView);
            nameView.setText(data.getWorkerName());
            workTypeView.setText(data.getWorkTypeStr());
            // The same attendance timestamp feeds two views: its date part here and its hour and
            // minute in attendanceTimeView below.
            timeView.setText(DateUtil.convertDateTimeFormat(data.getAttendTime(), "yyyy-MM-dd"));
            attendanceTypeView.setText(data.getMessage());
            attendanceTimeView.setText(DateUtil.convertDateTimeFormat(data.getAttendTime(), "HH:mm"));
            return this;
        }
    }
}

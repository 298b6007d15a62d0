/*
 * Binds AlarmManageActivity's views with ButterKnife. The title and project name go into plain
 * fields. Eighteen rows send clicks to onViewClicked, and so does the back view: nine numbered
 * AlarmTypeView rows, the exceeding-ele AlarmTypeView row and eight AlarmVoiceTypeView rows. Each
 * clickable view is kept in a private field of this binding so that unbind can remove its listener
 * after the activity's fields are cleared. The constructor needs the layout to be in place, and
 * unbind may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.AlarmTypeView;
import com.solravio.jtg.bgt.ui.widget.AlarmVoiceTypeView;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AlarmManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private AlarmManageActivity target;

    /**
     * References to each clickable view, in binding order. They mirror the activity's fields but
     * stay set in this object until unbind detaches their listeners.
     */
    private View viewType1;
    private View viewType2;
    private View viewType3;
    private View viewType4;
    private View viewType5;
    private View viewType6;
    private View viewType7;
    private View viewType8;
    private View viewType9;
    /**
     * A row with a non-numbered name, still typed as AlarmTypeView like the numbered rows.
     */
    private View viewTypeExceedingEle;
    /**
     * The eight rows from here through viewSmartAttendanceOffline are AlarmVoiceTypeView, so the
     * matching activity fields must accept that type.
     */
    private View viewNoSafetyHelmet;
    private View viewAreaIntrusion;
    private View viewOpenFlameDetection;
    private View viewBoundaryBreach;
    private View viewStaffAbsence;
    private View viewNoReflectiveVest;
    private View viewCraneDriverMismatch;
    private View viewSmartAttendanceOffline;
    /**
     * Back is held only here; the activity has no field for it.
     */
    private View viewBack;

    @UiThread
    public AlarmManageActivity_ViewBinding(AlarmManageActivity target) {
        // Uses the decor view as the search root, so an id found anywhere in the window satisfies
        // the lookups, not only one in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmManageActivity_ViewBinding(final AlarmManageActivity target, View source) {
        // The target is stored before any lookup. If a lookup throws, the constructor fails and no
        // binding object is returned.
        this.target = target;

        // One local View is reused for every lookup: it holds the found view just long enough to
        // cast it, save it and attach the listener.
        View view;
        // Text-only views are found and typed in one step and get no listener.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
        // findRequiredView throws IllegalStateException, naming the field and the method, if type1
        // is absent from the layout.
        view = Utils.findRequiredView(source, R.id.type1, "field 'mType1' and method 'onViewClicked'");
        // castView throws if the found view is not an AlarmTypeView; the description string goes
        // into that error.
        target.mType1 = Utils.castView(view, R.id.type1, "field 'mType1'", AlarmTypeView.class);
        viewType1 = view;
        // DebouncingOnClickListener shares its enabled flag across all instances and turns it back
        // on in the next main-thread loop, so tapping two rows at once runs only the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on, so onViewClicked must tell the rows apart
                // by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2, "field 'mType2' and method 'onViewClicked'");
        target.mType2 = Utils.castView(view, R.id.type2, "field 'mType2'", AlarmTypeView.class);
        viewType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type3, "field 'mType3' and method 'onViewClicked'");
        target.mType3 = Utils.castView(view, R.id.type3, "field 'mType3'", AlarmTypeView.class);
        viewType3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type4, "field 'mType4' and method 'onViewClicked'");
        target.mType4 = Utils.castView(view, R.id.type4, "field 'mType4'", AlarmTypeView.class);
        viewType4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type5, "field 'mType5' and method 'onViewClicked'");
        target.mType5 = Utils.castView(view, R.id.type5, "field 'mType5'", AlarmTypeView.class);
        viewType5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type6, "field 'mType6' and method 'onViewClicked'");
        target.mType6 = Utils.castView(view, R.id.type6, "field 'mType6'", AlarmTypeView.class);
        viewType6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Rows 7 to 9 follow the same order as rows 1 to 6: lookup, cast, store, then listener.
        view = Utils.findRequiredView(source, R.id.type7, "field 'mType7' and method 'onViewClicked'");
        target.mType7 = Utils.castView(view, R.id.type7, "field 'mType7'", AlarmTypeView.class);
        viewType7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type8, "field 'mType8' and method 'onViewClicked'");
        target.mType8 = Utils.castView(view, R.id.type8, "field 'mType8'", AlarmTypeView.class);
        viewType8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type9, "field 'mType9' and method 'onViewClicked'");
        target.mType9 = Utils.castView(view, R.id.type9, "field 'mType9'", AlarmTypeView.class);
        viewType9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Id type_exceeding_ele binds to the field typeExceedingEle; renaming either side breaks
        // the lookup or the field assignment.
        view = Utils.findRequiredView(source, R.id.type_exceeding_ele, "field 'typeExceedingEle' and method 'onViewClicked'");
        target.typeExceedingEle = Utils.castView(view, R.id.type_exceeding_ele, "field 'typeExceedingEle'", AlarmTypeView.class);
        viewTypeExceedingEle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the rows are cast to AlarmVoiceTypeView. A layout that gives one of these
        // ids to another view class fails at castView when the screen opens.
        view = Utils.findRequiredView(source, R.id.no_safety_helmet, "field 'noSafetyHelmet' and method 'onViewClicked'");
        target.noSafetyHelmet = Utils.castView(view, R.id.no_safety_helmet, "field 'noSafetyHelmet'", AlarmVoiceTypeView.class);
        viewNoSafetyHelmet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.area_intrusion, "field 'areaIntrusion' and method 'onViewClicked'");
        target.areaIntrusion = Utils.castView(view, R.id.area_intrusion, "field 'areaIntrusion'", AlarmVoiceTypeView.class);
        viewAreaIntrusion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_flame_detection, "field 'openFlameDetection' and method 'onViewClicked'");
        target.openFlameDetection = Utils.castView(view, R.id.open_flame_detection, "field 'openFlameDetection'", AlarmVoiceTypeView.class);
        viewOpenFlameDetection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.boundary_breach, "field 'boundaryBreach' and method 'onViewClicked'");
        target.boundaryBreach = Utils.castView(view, R.id.boundary_breach, "field 'boundaryBreach'", AlarmVoiceTypeView.class);
        viewBoundaryBreach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.staff_absence, "field 'staffAbsence' and method 'onViewClicked'");
        target.staffAbsence = Utils.castView(view, R.id.staff_absence, "field 'staffAbsence'", AlarmVoiceTypeView.class);
        viewStaffAbsence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_reflective_vest, "field 'noReflectiveVest' and method 'onViewClicked'");
        target.noReflectiveVest = Utils.castView(view, R.id.no_reflective_vest, "field 'noReflectiveVest'", AlarmVoiceTypeView.class);
        viewNoReflectiveVest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.crane_driver_mismatch, "field 'craneDriverMismatch' and method 'onViewClicked'");
        target.craneDriverMismatch = Utils.castView(view, R.id.crane_driver_mismatch, "field 'craneDriverMismatch'", AlarmVoiceTypeView.class);
        viewCraneDriverMismatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.smart_attendance_offline, "field 'smartAttendanceOffline' and method 'onViewClicked'");
        target.smartAttendanceOffline = Utils.castView(view, R.id.smart_attendance_offline, "field 'smartAttendanceOffline'", AlarmVoiceTypeView.class);
        viewSmartAttendanceOffline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view is looked up only for its click, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AlarmManageActivity target = this.target;
        // A second unbind throws IllegalStateException instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the resets, so the local copy is what reaches the activity's
        // fields below.
        this.target = null;

        // Every field set in the constructor goes back to null, the text views included, so none
        // of the bound fields still point at views.
        target.mTitle = null;
        target.mProjectName = null;
        target.mType1 = null;
        target.mType2 = null;
        target.mType3 = null;
        target.mType4 = null;
        target.mType5 = null;
        target.mType6 = null;
        target.mType7 = null;
        target.mType8 = null;
        target.mType9 = null;
        target.typeExceedingEle = null;
        target.noSafetyHelmet = null;
        target.areaIntrusion = null;
        target.openFlameDetection = null;
        target.boundaryBreach = null;
        target.staffAbsence = null;
        target.noReflectiveVest = null;
        target.craneDriverMismatch = null;
        target.smartAttendanceOffline = null;

        // Listeners are removed in the order they were attached. Each one captured target, so
        // leaving them in place would keep the activity reachable from its views.
        viewType1.setOnClickListener(null);
        viewType1 = null;
        viewType2.setOnClickListener(null);
        viewType2 = null;
        viewType3.setOnClickListener(null);
        viewType3 = null;
        viewType4.setOnClickListener(null);
        viewType4 = null;
        viewType5.setOnClickListener(null);
        viewType5 = null;
        viewType6.setOnClickListener(null);
        viewType6 = null;
        viewType7.setOnClickListener(null);
        viewType7 = null;
        viewType8.setOnClickListener(null);
        viewType8 = null;
        viewType9.setOnClickListener(null);
        viewType9 = null;
        // The named rows are cleared exactly as the numbered ones are.
        viewTypeExceedingEle.setOnClickListener(null);
        viewTypeExceedingEle = null;
        viewNoSafetyHelmet.setOnClickListener(null);
        viewNoSafetyHelmet = null;
        viewAreaIntrusion.setOnClickListener(null);
        viewAreaIntrusion = null;
        viewOpenFlameDetection.setOnClickListener(null);
        viewOpenFlameDetection = null;
        viewBoundaryBreach.setOnClickListener(null);
        viewBoundaryBreach = null;
        viewStaffAbsence.setOnClickListener(null);
        viewStaffAbsence = null;
        viewNoReflectiveVest.setOnClickListener(null);
        viewNoReflectiveVest = null;
        viewCraneDriverMismatch.setOnClickListener(null);
        viewCraneDriverMismatch = null;
        viewSmartAttendanceOffline.setOnClickListener(null);
        viewSmartAttendanceOffline = null;
        // Back comes last, matching its place in the constructor.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}

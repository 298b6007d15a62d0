/*
 * View for ExclusionAreaPresenter. It adds four callbacks to BaseView: an area detail list, a
 * message for a saved point, a message for an updated area, and a signal that a spot was deleted.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.ExclusionAreaDetailResponse;

import java.util.List;

public interface ExclusionAreaContract  extends BaseView {

    void showExclusionAreaDetails(List<ExclusionAreaDetailResponse> data);

    void showAttendancePointSaved(String msg);

    void showExclusionAreaUpdated(String msg);

    void onAttendSpotDeleted();

}

/*
 * Loads electronic fence coordinates and today's check-in spots for a submitId through chained
 * ApiRequests calls, converting any GAODE-typed coordinate with BaiduMapUtil.convertToCommon
 * before handing both to an AttendLoadCallback. loadAttendSpotsWithElc first fetches the
 * hasAttendInElc flag, then runs the same fence-then-spots chain that loadAttendSpots runs.
 * Results are kept in instance fields shared by all loads on one presenter, and the BaseView
 * drives the loading indicator, error display and disposable tracking.
 */
package com.solravio.jtg.bgt.helper;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.AttendInElcResponse;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ElcFenceDataResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 加载电子围栏与打卡点数据
 */
public class AttendSpotPresenter  {

    /**
     * 数据加载完成后回调
     */
    public static abstract class AttendLoadCallback {
        // 附带 hasAttendInElc 标识、围栏坐标和打卡点
        public void onSpotsLoadedWithElc(boolean hasAttendInElc, List<LatLng> fenceCoords, List<AttendSpotListResponse> spots) {
        }

        // 返回围栏坐标和打卡点
        public void onSpotsLoaded(List<LatLng> fenceCoords, List<AttendSpotListResponse> spots) {
        }

    }

    /**
     * Receives showLoading at the start of each load, the subscription via addDisposable2, errors
     * via showError and dismissLoading on completion.
     */
    private BaseView view;
    /**
     * Set only when the flag response has code 0; a failed or null response leaves the value from
     * an earlier call on this presenter, or false.
     */
    private boolean hasAttendInElc = false;
    /**
     * Stays null until a fence response with code 0 and a non-empty list arrives, and is replaced,
     * not cleared, by later successful loads.
     */
    private List<LatLng> fenceCoords;
    /**
     * Holds the raw list from the last spot response with code 0; its items have their coordinates
     * rewritten in place.
     */
    private List<AttendSpotListResponse> spots;

    public AttendSpotPresenter(BaseView view) {
        this.view = view;
    }

    /**
     * Runs three requests in order: the in-fence flag, the fence points, then today's spots, each
     * flatMap issuing the next request whatever the previous code was.
     */
    public void loadAttendSpotsWithElc(String submitId, AttendLoadCallback callback) {
        view.showLoading();
        ApiRequests.getAttendInElc(submitId)
                .flatMap((AttendInElcResponse r) -> {
                        if (r != null) {
                            if (r.getCode() == 0) {
                                // Reads getData without a null check, so a code-0 response must
                                // carry data.
                                hasAttendInElc = r.getData().isHasAttendInElc();
                            }
                        }
                        return ApiRequests.listElcFenceData(submitId); // 加载围栏数据

                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((BaseResponse<List<ElcFenceDataResponse>> r) -> {
                        if (r.getCode() == 0) {
                            List<ElcFenceDataResponse> fenceResponses = r.getData();
                            if (ListUtil.isNotEmpty(fenceResponses)) {
                                // A fresh list replaces the old one only here; with a non-zero
                                // code or an empty list the previous fenceCoords stays and is
                                // still passed to the callback.
                                fenceCoords = new ArrayList<>(fenceResponses.size()); // 初始化围栏点
                                for(int i = 0; i < fenceResponses.size(); i++) {
                                    ElcFenceDataResponse response = fenceResponses.get(i);
                                    // Only points whose coord type equals the GAODE type string
                                    // are converted; any other type, including null, is kept as
                                    // given.
                                    boolean isGaode = TextUtils.equals(response.getFenceCoordType(), BaiduMapUtil.MapProvider.GAODE.getType());
                                    LatLng position = new LatLng(response.getLat(), response.getLng());
                                    if (isGaode) {
                                        position = BaiduMapUtil.convertToCommon(position);
                                    }
                                    fenceCoords.add(position); // 坐标转换
                                }
                            }
                        }

                        // The chain was moved to the main thread before this flatMap, so
                        // subscribeOn(Schedulers.io()) keeps the spot request itself off it.
                        return ApiRequests.getAttendSpotListToday(submitId).subscribeOn(Schedulers.io()); // 加载打卡点
                })
                .compose(RxSchedulers.<BaseResponse<List<AttendSpotListResponse>>>applySchedulers())
                .subscribe(new Observer<BaseResponse<List<AttendSpotListResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The presenter keeps no reference to the subscription; only the view
                        // receives it.
                        view.addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AttendSpotListResponse>> r) {
                        // Converts spot coordinates the same way as fence points, but writes them
                        // back into each response via setLat and setLng rather than building a new
                        // list.
                        if (r.getCode() == 0) { // 打卡点坐标转换
                            spots = r.getData();
                            if (ListUtil.isNotEmpty(spots)) {
                                for(int i = 0; i < spots.size(); i++) {
                                    AttendSpotListResponse response = spots.get(i);
                                    boolean isGaode = TextUtils.equals(response.getSpotCoordType(), BaiduMapUtil.MapProvider.GAODE.getType());
                                    LatLng position = new LatLng(response.getLat(), response.getLng());
                                    if (isGaode) {
                                        position = BaiduMapUtil.convertToCommon(position);
                                    }
                                    response.setLat(position.latitude);
                                    response.setLng(position.longitude);
                                }
                            }
                        }

                        if (callback != null) {
                            // Called even when the spot code is non-zero, with the fields as they
                            // stand, which may be null or left from an earlier load.
                            callback.onSpotsLoadedWithElc(hasAttendInElc, fenceCoords, spots);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the three requests or the lambdas ends the chain here, so
                        // the callback is not invoked.
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                });

    }

    /**
     * Same fence-then-spots chain as loadAttendSpotsWithElc without the flag request, so
     * hasAttendInElc is neither read nor updated and onSpotsLoaded is the callback used.
     */
    public void loadAttendSpots(String submitId, AttendLoadCallback callback) {
        view.showLoading();
        ApiRequests.listElcFenceData(submitId)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((BaseResponse<List<ElcFenceDataResponse>> r) -> {
                        if (r.getCode() == 0) {
                            List<ElcFenceDataResponse> fenceResponses = r.getData();
                            if (ListUtil.isNotEmpty(fenceResponses)) {
                                fenceCoords = new ArrayList<>(fenceResponses.size());
                                for(int i = 0; i < fenceResponses.size(); i++) {
                                    ElcFenceDataResponse response = fenceResponses.get(i);
                                    boolean isGaode = TextUtils.equals(response.getFenceCoordType(), BaiduMapUtil.MapProvider.GAODE.getType());
                                    LatLng position = new LatLng(response.getLat(), response.getLng());
                                    if (isGaode) {
                                        position = BaiduMapUtil.convertToCommon(position);
                                    }
                                    fenceCoords.add(position);
                                }
                            }
                        }

                        return ApiRequests.getAttendSpotListToday(submitId).subscribeOn(Schedulers.io());
                })
                .compose(RxSchedulers.<BaseResponse<List<AttendSpotListResponse>>>applySchedulers())
                .subscribe(new Observer<BaseResponse<List<AttendSpotListResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AttendSpotListResponse>> r) {
                        if (r.getCode() == 0) {
                            spots = r.getData();
                            if (ListUtil.isNotEmpty(spots)) {
                                for(int i = 0; i < spots.size(); i++) {
                                    AttendSpotListResponse response = spots.get(i);
                                    boolean isGaode = TextUtils.equals(response.getSpotCoordType(), BaiduMapUtil.MapProvider.GAODE.getType());
                                    LatLng position = new LatLng(response.getLat(), response.getLng());
                                    if (isGaode) {
                                        position = BaiduMapUtil.convertToCommon(position);
                                    }
                                    response.setLat(position.latitude);
                                    response.setLng(position.longitude);
                                }
                            }
                        }

                        if (callback != null) {
                            // Receives fenceCoords as null when no fence load on this presenter
                            // has succeeded with points.
                            callback.onSpotsLoaded(fenceCoords, spots);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                });

    }


    /** Same as loadAttendSpots. */
    public void requestAttendSpots(String submitId, AttendLoadCallback callback) {
        loadAttendSpots(submitId, callback);
    }
}

/*
 * Binds WorkerTrackFragment's view fields and its click handler to an inflated layout, and later
 * undoes those bindings. The constructor looks up each required view by id, assigns it directly to
 * the fragment's field, and then connects the refresh and the two map-type buttons to
 * onViewClicked. It keeps references to the button views so that unbind can remove their
 * listeners. unbind clears everything and can only succeed once: a second call throws
 * IllegalStateException.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solravio.jtg.bgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkerTrackFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what marks the bindings as already cleared.
   */
  private WorkerTrackFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View refreshView;

  private View normalLocateView;

  private View satelliteLocateView;

  @UiThread
  public WorkerTrackFragment_ViewBinding(final WorkerTrackFragment target, View source) {
    this.target = target;

    View view;
    // If a required id is missing from the layout, the lookup fails with a message naming the
    // field given in the string.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'mWorkerName'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
    target.mIn = Utils.findRequiredViewAsType(source, R.id.in, "field 'mIn'", TextView.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.out, "field 'mOut'", TextView.class);
    target.mMissTime = Utils.findRequiredViewAsType(source, R.id.miss_time, "field 'mMissTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
    normalLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
    satelliteLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled right away while the fragment's views are
    // still being cleared.
    WorkerTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mHeadImg = null;
    target.mWorkerName = null;
    target.mProject = null;
    target.mIn = null;
    target.mOut = null;
    target.mMissTime = null;

    // Removing the listeners means the button views no longer hold the anonymous listeners, which
    // refer to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
    normalLocateView.setOnClickListener(null);
    normalLocateView = null;
    satelliteLocateView.setOnClickListener(null);
    satelliteLocateView = null;
  }
}

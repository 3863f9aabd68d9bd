/*
 * Wires a SearchMydataDialog to its inflated layout. The constructor looks up each required view
 * in source, stores nine of them in the dialog's fields, and gives five views a debounced click
 * listener that forwards to the dialog's onViewClicked. The five clickable views are also kept
 * here so that unbind can later detach their listeners. unbind reverses the constructor by
 * clearing the dialog's fields and the listeners; it may run only once per binding, because it
 * clears target and throws on a second call.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchMydataDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as already cleared.
   */
  private SearchMydataDialog target;

  private View view7f100150;

  private View view7f100173;

  private View view7f100172;

  private View view7f100174;

  private View view7f100175;

  @UiThread
  public SearchMydataDialog_ViewBinding(final SearchMydataDialog target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, because the raw view is
    // kept for unbind before it is cast.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a layout lacking any of these ids cannot be bound.
    target.mululist = Utils.findRequiredViewAsType(source, R.id.mululist, "field 'mululist'", LinearLayout.class);
    target.my_data = Utils.findRequiredViewAsType(source, R.id.my_data, "field 'my_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", ImageButton.class);
    view7f100150 = view;
    // Every listener calls the same onViewClicked, which has to tell the sources apart by the
    // clicked view's id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.catalogue_list = Utils.findRequiredViewAsType(source, R.id.catalogue_list, "field 'catalogue_list'", ListView.class);
    target.detail_list = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detail_list'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_floder, "field 'add_floder' and method 'onViewClicked'");
    target.add_floder = Utils.castView(view, R.id.add_floder, "field 'add_floder'", ImageButton.class);
    view7f100173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchName = Utils.findRequiredViewAsType(source, R.id.searech_name, "field 'searchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", ImageButton.class);
    view7f100172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serachLy = Utils.findRequiredViewAsType(source, R.id.serachLy, "field 'serachLy'", LinearLayout.class);
    // sod_name and sod_date get only a click listener and no dialog field, but the view is still
    // kept here so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.sod_name, "method 'onViewClicked'");
    view7f100174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sod_date, "method 'onViewClicked'");
    view7f100175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMydataDialog target = this.target;
    // Copying target to a local first lets the fields be cleared after this.target is nulled, and
    // a second unbind stops here with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mululist = null;
    target.my_data = null;
    target.btn_cancel = null;
    target.catalogue_list = null;
    target.detail_list = null;
    target.add_floder = null;
    target.searchName = null;
    target.btn_search = null;
    target.serachLy = null;

    // The anonymous listeners capture target, so removing them means the views no longer reach the
    // dialog after unbinding.
    view7f100150.setOnClickListener(null);
    view7f100150 = null;
    view7f100173.setOnClickListener(null);
    view7f100173 = null;
    view7f100172.setOnClickListener(null);
    view7f100172 = null;
    view7f100174.setOnClickListener(null);
    view7f100174 = null;
    view7f100175.setOnClickListener(null);
    view7f100175 = null;
  }
}

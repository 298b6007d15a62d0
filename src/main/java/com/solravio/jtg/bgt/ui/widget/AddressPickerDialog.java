/*
 * Builds a bottom-sheet dialog that picks an address one level at a time: province, then city,
 * district and optionally street. create() makes one list per loadFlags entry (up to four), shows
 * the first list and loads the provinces. A tap on a row stores that level, clears the deeper
 * levels, swaps the container to the next list and loads that list's children by the tapped row's
 * code. When the tapped row isFirstItem or no deeper list exists, the stored levels go to the
 * listener and the dialog closes. The back button only switches lists and leaves the stored
 * choices unchanged.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerDialog {

    /**
     * State lives here between taps; setLoadFlags and setInitialAddresses are read only in
     * create(), so they must be called before it.
     */
    public final static class AddressPickerBuilder extends cn.calririo.BaseDialog.Builder<AddressPickerBuilder> {
        private static final String TAG = "Builder";
        private OnAddressPickListener listener;
        private FrameLayout container;
        /**
         * Set only when the host activity is a BaseActivity; every loading, error and disposable
         * call checks it for null, so other hosts get no loading indicator.
         */
        private BaseActivity loadingView;
        private TextView resultView;
        private ImageView backView;

        /**
         * Current choice per level; picking a shallower level nulls the deeper ones, so null means
         * that level is not chosen yet.
         */
        private AddressResponse.DataBean province;
        private AddressResponse.DataBean city;
        private AddressResponse.DataBean district;
        private AddressResponse.DataBean street;

        /**
         * One flag per level, sent as the required argument of that level's request; its length
         * also decides how many levels exist.
         */
        private boolean[] loadFlags = new boolean[3];
        private List<AddressRecyclerView> recyclerViews;
        /**
         * The list currently shown in container; onBackClick finds its depth with indexOf.
         */
        private AddressRecyclerView currentRecycler;
        /**
         * Preselected entries, copied into the level fields once in create().
         */
        private List<AddressResponse.DataBean> initialAddresses;

        public AddressPickerBuilder(Activity activity) {
            super(activity);
            if (activity instanceof BaseActivity)
                this.loadingView = (BaseActivity) getActivity();
            setContentView(R.layout.dialog_address_picker);
            container = findViewById(R.id.address_container);
            resultView = findViewById(R.id.result_view);
            backView = findViewById(R.id.back);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 80% of the screen height, e.g. a 2000 px screen gives 1600 px.
            setHeight((int) (QMUIDisplayHelper.getScreenHeight(getContext()) * 0.8));

            backView.setOnClickListener(this::onBackClick);
            findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);
        }

        /**
         * Entries match when both codes are non-null and equal, or both names are, so different
         * codes with the same name still match; null on either side never matches.
         */
        private boolean isSameAddress(AddressResponse.DataBean first, AddressResponse.DataBean second) {
            if (first == null || second == null) {
                return false;
            }

            boolean c = first.getCode() != null && second.getCode() != null
                    && first.getCode().equals(second.getCode());

            boolean n = first.getName() != null && second.getName() != null
                    && first.getName().equals(second.getName());

            return c || n;
        }

        // returns the recycler of the level following the given one, or null if there is none
        private AddressRecyclerView findRecyclerByLevel(AddressRecyclerView.AddressType type) {
            switch (type) {
                case Province:
                    return recyclerViews != null && recyclerViews.size() > 1 ?
                            recyclerViews.get(1) : null;
                case City:
                    return recyclerViews != null && recyclerViews.size() > 2 ?
                            recyclerViews.get(2) : null;
                case District:
                    return recyclerViews != null && recyclerViews.size() > 3 ?
                            recyclerViews.get(3) : null;
                case Street:
                default:
                    return null;
            }
        }

        /**
         * Each lambda captures its own recycler, so onLevelItemClick reads the tapped row from the
         * list that was clicked.
         */
        private void bindRecyclerItemClicks() {
            for (int i = 0, n = recyclerViews.size(); i < n; ++i) {
                final AddressRecyclerView recycler = recyclerViews.get(i);
                recycler.setOnItemClick((type, position) -> onLevelItemClick(recycler, type, position));
            }
        }

        /**
         * Index i gets the type of depth i, which the get(0..3) calls elsewhere rely on; indices
         * past 3 get no type and are skipped. So five flags still give four lists, and two flags
         * give only Province and City.
         */
        private void createRecyclerViews() {
            recyclerViews = new ArrayList<>(loadFlags.length);
            for (int i = 0, n = loadFlags.length; i < n; ++i) {
                AddressRecyclerView.AddressType type = null;
                if (i == 0) {
                    type = AddressRecyclerView.AddressType.Province;
                } else if (i == 1) {
                    type = AddressRecyclerView.AddressType.City;
                } else if (i == 2) {
                    type = AddressRecyclerView.AddressType.District;
                } else if (i == 3) {
                    type = AddressRecyclerView.AddressType.Street;
                }

                if (type != null) {
                    recyclerViews.add(new AddressRecyclerView(getContext(), type, loadFlags[i]));
                }
            }
        }

        /**
         * reachEnd is true when the row isFirstItem or there is no deeper list; e.g. with the
         * default three flags, a District tap finds no list at index 3 and finishes the pick.
         */
        private void onLevelItemClick(AddressRecyclerView recycler, AddressRecyclerView.AddressType type, int position) {
            AddressResponse.DataBean data = recycler.getData().get(position);
            AddressRecyclerView nextLevelRecycler = findRecyclerByLevel(type);
            boolean reachEnd = data.isFirstItem() || nextLevelRecycler == null;

            if (type == AddressRecyclerView.AddressType.Province) {
                province = data;
                city = null;
                district = null;
                street = null;
                updateResultText();

                if (!reachEnd) {
                    container.removeAllViews();
                    // Only the next list is kept in the container, so one level shows at a time.
                    currentRecycler = recyclerViews.get(1);
                    container.addView(currentRecycler);
                    backView.setVisibility(View.VISIBLE);
                    // Children are requested by the tapped province's code, with loadFlags[1] as
                    // the required flag.
                    loadLevel(AddressRecyclerView.AddressType.City, data.getCode(), loadFlags[1], city);
                } else {
                    notifyReachEnd();
                }
            } else if (type == AddressRecyclerView.AddressType.City) {
                city = data;
                district = null;
                street = null;
                updateResultText();
                if (!reachEnd) {
                    container.removeAllViews();
                    currentRecycler = recyclerViews.get(2);
                    container.addView(currentRecycler);
                    backView.setVisibility(View.VISIBLE);
                    loadLevel(AddressRecyclerView.AddressType.District, data.getCode(), loadFlags[2], district);
                } else {
                    notifyReachEnd();
                }

            } else if (type == AddressRecyclerView.AddressType.District) {
                district = data;
                street = null;
                updateResultText();
                if (!reachEnd) {
                    container.removeAllViews();
                    currentRecycler = recyclerViews.get(3);
                    container.addView(currentRecycler);
                    backView.setVisibility(View.VISIBLE);
                    loadLevel(AddressRecyclerView.AddressType.Street, data.getCode(), loadFlags[3], street);
                } else {
                    notifyReachEnd();
                }
            } else if (type == AddressRecyclerView.AddressType.Street) {
                // Street is the last level, so a street tap always finishes the pick, whatever
                // reachEnd says.
                street = data;
                updateResultText();
                backView.setVisibility(View.VISIBLE);
                notifyReachEnd();
            }
        }

        /**
         * The back icon is hidden when leaving index 1 or when already at index 0. Index 0 then
         * becomes -1 and returns without swapping lists. A currentRecycler not found in the list
         * (-1 becomes -2) also returns.
         */
        private void onBackClick(View view) {
            int index = recyclerViews.indexOf(currentRecycler);
            if (index == 1 || index == 0) {
                backView.setVisibility(View.GONE);
            }
            index = index - 1;
            if (index < 0) return;

            container.removeAllViews();
            currentRecycler = recyclerViews.get(index);
            container.addView(currentRecycler);
        }

        private void onDismissClick(View view) {
            dismiss();
        }

        /**
         * Always passes four entries in level order, with null for unchosen levels; e.g. a finish
         * at city gives [province, city, null, null]. onResult runs before onPicked, and the
         * dialog closes only when a listener is set.
         */
        private void notifyReachEnd() {
            Log.d(TAG, "reachEnd() called");
            if (listener != null) {
                List<AddressResponse.DataBean> result = new ArrayList<>();
                result.add(province);
                result.add(city);
                result.add(district);
                result.add(street);

                listener.onResult(result);
                listener.onPicked(this, result);

                dismiss();
            }
        }

        /**
         * Shows loading, requests the children of code (an empty string for the top level) and
         * fills the list for that level. If selected matches an entry in the result, that row is
         * checked and scrolled to.
         */
        private void loadLevel(AddressRecyclerView.AddressType level,
                               String code, boolean required, AddressResponse.DataBean selected) {
            if (loadingView != null) {
                loadingView.showLoading();
            }

            ApiRequests.getAddress(code, required, false)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<AddressResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (loadingView != null) {
                                // The subscription is handed to the host activity when there is
                                // one.
                                loadingView.addDisposable2(d);
                            }
                        }

                        @Override
                        public void onNext(AddressResponse response) {
                            // A null response, a non-zero code or an empty list leaves the list's
                            // content as it was.
                            if (response == null || response.getCode() != 0) {
                                return;
                            }

                            List<AddressResponse.DataBean> data = response.getData();
                            if (data == null || data.isEmpty())
                                return;

                            if (level == AddressRecyclerView.AddressType.Province) {
                                AddressRecyclerView recycler = recyclerViews.get(0);
                                recycler.setNewData(data);
                                int index = indexOfAddress(data, selected);
                                if (index != -1) {
                                    recycler.scrollToPosition(index);
                                    // The flag is set on the bean after setNewData, so
                                    // notifyItemChanged is needed to redraw that row as checked.
                                    data.get(index).setChecked(true);
                                    recycler.getAddressAdapter().notifyItemChanged(index);
                                }
                            } else if (level == AddressRecyclerView.AddressType.City) {
                                AddressRecyclerView recycler = recyclerViews.get(1);
                                recycler.setNewData(data);
                                int index = indexOfAddress(data, selected);
                                if (index != -1) {
                                    recycler.scrollToPosition(index);
                                    data.get(index).setChecked(true);
                                    recycler.getAddressAdapter().notifyItemChanged(index);
                                }
                            } else if (level == AddressRecyclerView.AddressType.District) {
                                AddressRecyclerView recycler = recyclerViews.get(2);
                                recycler.setNewData(data);
                                int index = indexOfAddress(data, selected);
                                if (index != -1) {
                                    recycler.scrollToPosition(index);
                                    data.get(index).setChecked(true);
                                    recycler.getAddressAdapter().notifyItemChanged(index);
                                }
                            } else if (level == AddressRecyclerView.AddressType.Street) {
                                AddressRecyclerView recycler = recyclerViews.get(3);
                                recycler.setNewData(data);
                                int index = indexOfAddress(data, selected);
                                if (index != -1) {
                                    recycler.scrollToPosition(index);
                                    data.get(index).setChecked(true);
                                    recycler.getAddressAdapter().notifyItemChanged(index);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (loadingView != null) {
                                loadingView.showError(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (loadingView != null) {
                                loadingView.dismissLoading();
                            }
                        }
                    });

        }

        /**
         * Produces the same text as joinAddressText("-") and writes it to resultView after every
         * change.
         */
        private void updateResultText() {
            StringBuilder sb = new StringBuilder();
            if (province != null)
                sb.append(province.getName());
            if (city != null) {
                sb.append("-").append(city.getName());
            }
            if (district != null) {
                sb.append("-").append(district.getName());
            }
            if (street != null) {
                sb.append("-").append(street.getName());
            }
            Log.d(TAG, "updateText() called" + sb.toString());

            resultView.setText(sb.toString());
        }

        @Override
        public cn.calririo.BaseDialog create() {
            // Setup runs only when isCreated() returns false; the call then goes to the superclass either
            // way.
            if (!isCreated()) {
                container.removeAllViews();

                if (loadFlags == null || loadFlags.length < 1) {
                    loadFlags = new boolean[3];
                }
                // Lists must exist and have their clicks bound before any load, because loadLevel
                // and the click handler index into recyclerViews.
                createRecyclerViews();
                bindRecyclerItemClicks();

                // Entries fill levels in order, e.g. a two-entry list sets only province and city;
                // entries past the fourth are ignored.
                if (initialAddresses != null) {
                    int n = initialAddresses.size();
                    if (n > 0) {
                        province = initialAddresses.get(0);
                    }
                    if (n > 1) {
                        city = initialAddresses.get(1);
                    }
                    if (n > 2) {
                        district = initialAddresses.get(2);
                    }
                    if (n > 3) {
                        street = initialAddresses.get(3);
                    }
                    updateResultText();
                }

                currentRecycler = recyclerViews.get(0);
                container.addView(currentRecycler);
                backView.setVisibility(View.GONE);
                // Only the province list is loaded here, with the preset province highlighted if
                // found. Deeper presets show only in the result text, because any province tap
                // clears them.
                loadLevel(AddressRecyclerView.AddressType.Province, "",
                        loadFlags[0], province);

            }
            return super.create();
        }

        /**
         * Linear scan using isSameAddress that returns the first match; a null address or a null
         * or empty list gives -1.
         */
        public int indexOfAddress(List<AddressResponse.DataBean> list, AddressResponse.DataBean address) {
            if (address == null || list == null || list.isEmpty()) {
                return -1;
            }
            for (int i = 0; i < list.size(); ++i) {
                AddressResponse.DataBean dataBean = list.get(i);
                if (isSameAddress(dataBean, address)) {
                    return i;
                }
            }
            return -1;
        }

        /** Same as joinAddressText. */
        public String getAddressText(String split) {
            return joinAddressText(split);
        }

        /**
         * A null or empty split falls back to "-"; e.g. "/" with all four levels set gives
         * "P/C/D/S", and unset levels are skipped.
         */
        public String joinAddressText(String split) {
            if (TextUtils.isEmpty(split)) {
                split = "-";
            }
            StringBuilder sb = new StringBuilder();
            if (province != null)
                sb.append(province.getName());
            if (city != null) {
                sb.append(split).append(city.getName());
            }
            if (district != null) {
                sb.append(split).append(district.getName());
            }
            if (street != null) {
                sb.append(split).append(street.getName());
            }

            return sb.toString();
        }

        /**
         * Stored as given and read in create(), which replaces a null or empty array with three false
         * flags.
         */
        public AddressPickerBuilder setLoadFlags(boolean[] loadFlags) {
            this.loadFlags = loadFlags;
            return this;
        }

        /**
         * Read only when a pick finishes, so it may also be set after create().
         */
        public AddressPickerBuilder setListener(OnAddressPickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Entries are in level order and are applied in create(), not here.
         */
        public AddressPickerBuilder setInitialAddresses(List<AddressResponse.DataBean> initialAddresses) {
            this.initialAddresses = initialAddresses;
            return this;
        }
    }

    /**
     * Both callbacks are empty by default, so a subclass overrides only the one it needs.
     */
    public static abstract class OnAddressPickListener {

        public void onResult(List<AddressResponse.DataBean> result) {
        }

        public void onPicked(AddressPickerBuilder dialog, List<AddressResponse.DataBean> result) {

        }
    }

}

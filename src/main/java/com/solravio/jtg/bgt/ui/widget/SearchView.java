/*
 * A rounded search bar that inflates its own layout of a text field, a clear icon and a search
 * button, and passes the trimmed query to one registered listener. The corner radius and the hint
 * come from the AppSearchView styleable attributes, read once in the constructor. A text watcher
 * shows the clear icon only while the trimmed text is non-empty. The clear icon, the search button
 * and the keyboard search action all end in the same step: if a listener is set, it receives
 * getInputContent() and the keyboard is hidden.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.KeyboardUtil;

public class SearchView extends FrameLayout {
    private static final String TAG = "SearchView";

    private RoundTextView searchBtn;

    private RoundLinearLayout searchContainer;

    private EditText searchEdit;

    private ImageView deleteIcon;

    private OnSearchListener onSearchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes this FrameLayout the parent, so the findViewById
        // calls below must come after this line.
        View rootView = LayoutInflater.from(context).inflate(R.layout.search_view_layout, this, true);

        searchContainer = rootView.findViewById(R.id.search_container);
        searchBtn = rootView.findViewById(R.id.btn_search);
        searchEdit = rootView.findViewById(R.id.et_search);
        deleteIcon = rootView.findViewById(R.id.iv_delete);

        // When the view is built from code, attrs is null; the radius then falls back to 0 and the
        // hint to null, so no hint is shown.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppSearchView);
        setRadius(typedArray.getDimension(R.styleable.AppSearchView_search_radius, 0));
        setHintText(typedArray.getString(R.styleable.AppSearchView_search_hint));
        typedArray.recycle();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming first keeps the icon hidden for whitespace-only input; for example "  "
                // trims to "" and the icon becomes GONE.
                String content = s.toString().trim();
                deleteIcon.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
            }
        });

        deleteIcon.setOnClickListener(this::onClearClick);
        searchBtn.setOnClickListener(this::onSearchClick);

        searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    private void onClearClick(View view) {
        // The field is cleared before the listener runs, so the listener is called with an empty
        // string. With no listener set, the click only clears the text.
        searchEdit.setText(null);
        if (onSearchListener != null) {
            onSearchListener.onSearch(getInputContent());
            KeyboardUtil.hideKeyboard(searchEdit);
        }
    }

    private void onSearchClick(View view) {
        if (onSearchListener != null) {
            onSearchListener.onSearch(getInputContent());
            KeyboardUtil.hideKeyboard(searchEdit);
        }
    }

    /**
     * 软键盘的搜索按钮事件监听
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action is handled here. Returning false lets the editor still apply
        // its default handling for the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (onSearchListener != null) {
                onSearchListener.onSearch(getInputContent());
                KeyboardUtil.hideKeyboard(searchEdit);
            }
        }
        return false;
    }


    public void setOnSearchClickListener(OnSearchListener listener) {
        this.onSearchListener = listener;
    }

    /**
     * All three trigger paths call this method, so leading and trailing whitespace never reaches
     * the listener.
     */
    public String getInputContent() {
        return searchEdit.getText().toString().trim();
    }

    public RoundTextView getSearchBtn() {
        return searchBtn;
    }

    public void setHintText(CharSequence hintText) {
        searchEdit.setHint(hintText);
    }

    /**
     * 设置搜索框各个角的半径
     */
    public void setRadius(float radius) {
        // The container and the button get the same radius so that their corners match.
        searchContainer.setRadius(radius);
        searchBtn.setRadius(radius);
    }

    public interface OnSearchListener {
        void onSearch(String content);
    }
}

/*
 * Holds the settings for a picker dialog as public mutable fields that callers assign directly.
 * They cover wheel appearance (colors, text sizes, gravity, divider, visible item count, cyclic
 * scrolling), title bar texts and colors, cancel behavior, listeners for option, time, layout and
 * confirm callbacks, and the date range and unit labels of a time picker. Only the constructor
 * runs logic: it selects the dialog theme resource.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import com.bigkoo.pickerview.listener.CustomListener;
import listener.DialogConfigListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.solravio.jtg.bgt.R;

public class PickerConfig {

	/**
	 * Opaque ARGB colors (alpha byte 0xFF) used as defaults below, e.g. textColorCenter in white
	 * over a blue bgColorCenter.
	 */
	private static final int DEFAULT_BLUE_COLOR = 0xFF057DFF;
	private static final int DEFAULT_GRAY_COLOR = 0xFFF5F5F5;
	private static final int DEFAULT_BLACK_COLOR = 0xFF000000;
	private static final int DEFAULT_WHITE_COLOR = 0XFFFFFFFF;
	/**
	 * Theme selectors for the constructor: TYPE_ONE picks pickerview_alertdialog_anim, and any
	 * other value, TYPE_TWO included, picks PickerViewDialog_Buttom.
	 */
	public static final int TYPE_ONE=1;
	public static final int TYPE_TWO=2;
	
	
	public Context context;
	public ViewGroup decorView;
	public int themeResId;
	public boolean isCyclic = false;
	public boolean showTitleBar = false;
	public boolean isCancelable = false;
	public boolean isOutsideCancelable = false;

	/**
	 * Six visibility flags; by default the first three are on and the last three off.
	 */
	public boolean[] visibleFields = new boolean[]{true, true, true, false, false, false};

	public boolean isDividerVisible = false;
	public boolean isCanceledOnTouchOutside = false;
	public int titleGravity = Gravity.CENTER;
	public int dividerColor = DEFAULT_BLUE_COLOR;
	public int bgColorCenter = DEFAULT_BLUE_COLOR;
	public int textColorOut = DEFAULT_BLACK_COLOR;
	public int textColorCenter = DEFAULT_WHITE_COLOR;
	public int bgColor = DEFAULT_GRAY_COLOR; //选择器背景
	public int textGravity = Gravity.CENTER; //item的Gravity
	public int contentSizeCenter = 18;
	public int dividerTextSize = 18;
	public int titleColor = 0XFFA8A8A8;
	public int submitColor = 0XFF2A2A2A;
	public int cancelColor = 0XFFD5D5D5;
	public int titleBgColor = DEFAULT_WHITE_COLOR;
	public float lineSpacingMultiplier = 1.6f;
	public boolean isShowTitle = true;
	public boolean isAlphaGradient = false;
	public Typeface typeface = Typeface.MONOSPACE;
	public WheelView.DividerType dividerType = WheelView.DividerType.FILL;//线型
	/**
	 * Defaults to 9 visible items; itemsVisible below is a separate field that starts at 0.
	 */
	public int itemsVisibleCount = 9;
	public OnOptionsSelectListener optionsSelectListener;
	public OnTimeSelectChangeListener timeSelectChangeListener;
	public CustomListener layoutListener;
    public View.OnClickListener confirmClickListener;
	public String pickerLabel;
	public String labelText;
	public String textFormat;
	public boolean isLabelEnabled = false;

	//-------------------时间
	public Calendar date;
	/**
	 * The calendars and unit labels in this group stay null until a caller assigns them.
	 */
	public Calendar startDate;
	public Calendar endDate;
	public String yearText;
	public String monthText;
	public String dayText;
	public String hourText;
	public String minuteText;
	public String secondText;
	public boolean isCenterLabel;

	public DialogConfigListener dialogConfig;
	public OnTimeSelectListener timeSelectListener;

	/**
	 * Numeric range and size fields in this block have no initializer, so they start at 0.
	 */
	public int startYear;
	public int endYear;
	public int startMonth;
	public int endMonth;
	public int startDay;
	public int endDay;
	public int textSize;
	public int titleSize;
	public int subTextSize;
	public int contentSize;
	public int dividerAlpha;
	public int itemsVisible;
	//------------------
	public int pickerWidth;
	public int pickerHeight;
	public String submitText;
	public String cancelText;
	public String titleText;

	/**
	 * themeResId is set only here; every other field keeps its initializer or default.
	 */
	public PickerConfig(int theme) {
		if (theme == TYPE_ONE) {
			themeResId = R.style.pickerview_alertdialog_anim;
		} else {
			themeResId = R.style.PickerViewDialog_Buttom;
		}
	}
}

/*
 * Runs a form screen that collects an employer's company details and submits them. A three-level
 * province, city and district picker is filled from the region tree, which is loaded in the
 * background or when the address row is tapped. The company type comes from a dictionary request,
 * and the registration date comes from a date picker. On submit the fields are checked in order
 * and a CropSaveBean is posted. A successful save is chained into a token refresh using the token
 * given to newInstance, and the new token is stored before the activity closes with RESULT_OK. The
 * region lists, areaCode and companyTypeValue are shared state written by the callbacks and read
 * on submit.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.CropSaveBean;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.RegionResponse;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

public class CompanyInformationFragment extends BaseFragment
{
    public static final  int REQUEST_CODE = 333;
    @BindView(R.id.tv_company_type)
    TextView  mTvCompanyType;
    @BindView(R.id.et_company_name)
    EditText  mEtCompanyName;
    @BindView(R.id.et_company_code)
    EditText  mEtCompanyCode;
    @BindView(R.id.tv_address)
    TextView  mTvAddress;
    @BindView(R.id.et_address_detail)
    EditText  mEtAddressDetail;
    @BindView(R.id.tv_company_date)
    TextView  mTvCompanyDate;
    @BindView(R.id.et_name)
    EditText  mEtName;
    @BindView(R.id.et_post)
    EditText  mEtPost;
    /**
     * Access token passed in through newInstance; handleSubmitResponse sends it to
     * refreshAccessToken after a successful save.
     */
    private String                            token;
    /**
     * Built once in initPickers; loadRegions gives it data, and its selection callback passes the
     * chosen indexes to onAddressSelected.
     */
    private OptionsPickerView<RegionResponse.RegionBean> addressPicker;
    private TimePickerView                                      datePicker;
    /**
     * The three region lists are index-aligned: provinces.get(i) owns cities.get(i), and
     * cities.get(i).get(j) owns districts.get(i).get(j). They stay null until loadRegions gets a
     * successful response.
     */
    private List<RegionResponse.RegionBean> provinces;
    private List<List<RegionResponse.RegionBean>>        cities;
    private List<List<List<RegionResponse.RegionBean>>>  districts;

    /**
     * Value of the chosen district, set by onAddressSelected and sent as the area field; null
     * until an address is picked.
     */
    private String areaCode;
    /**
     * Dictionary value behind the visible company type label, taken from the same index as the
     * label the user tapped.
     */
    private String companyTypeValue;
    
    /**
     * Builds the request from the current field texts plus the two picked values, then chains the
     * save call into a token refresh. It is called only from validateAndSubmit, so every checked
     * field is already non-empty.
     */
    private void submitCompanyInfo()
    {
        showLoading();
        CropSaveBean request = new CropSaveBean();
        request.setCorpType(companyTypeValue);
        request.setCropName(mEtCompanyName.getText().toString());
        request.setCropEncode(mEtCompanyCode.getText().toString());
        request.setAreaCityPcData(areaCode);
        request.setAddress(mEtAddressDetail.getText().toString());
        request.setRegDate(mTvCompanyDate.getText().toString());
        request.setApplicant(mEtName.getText().toString());
        request.setApplicantPost(mEtPost.getText().toString());
        
        // handleSubmitResponse turns the save result into a TokenResponse stream: a refresh call
        // on success, or a single built response carrying the save's error code and message.
        ApiRequests.saveCrop(request)
                   .observeOn(AndroidSchedulers.mainThread())
                   .flatMap(this::handleSubmitResponse)
                   .compose(RxSchedulers.applySchedulers())
                   .subscribe(new Observer<TokenResponse>()
                   {
                       @Override
                       public void onNext(final TokenResponse response)
                       {
                           if (response != null)
                           {
                               if (response.getCode() == 0)
                               {
                                   // Success needs both a zero code and a non-negative dept id.
                                   // The fresh access token is then stored under token3, and the
                                   // activity gets RESULT_OK for its caller and is closed.
                                   if (response.getDept_id() >= 0)
                                   {
                                       saveValue("token3", response.getAccess_token());
                                       showToast("提交成功");
                                       activity.setResult(Activity.RESULT_OK);
                                       finishActivity();
                                   }
                                   else
                                   {
                                       showToast("部门数据更新失败");
                                   }
                               }
                               else
                               {
                                   // A non-zero code from either the save or the refresh is shown
                                   // with the message that came with it.
                                   showToast(response.getMsg());
                               }
                           }
                       }

                       @Override
                       public void onSubscribe(final Disposable d)
                       {
                           addDisposable2(d);
                       }

                       @Override
                       public void onError(final Throwable e)
                       {
                           showError(e);
                       }

                       @Override
                       public void onComplete()
                       {
                           // The loading indicator shown when the method starts is dismissed here,
                           // once the stream completes.
                           dismissLoading();
                       }
                   });
    }

    /**
     * Fetches the region tree, keeps only provinces and cities that have at least one child, and
     * gives the pruned lists to the address picker. isShow is false for the background load and
     * true when the user tapped the address row before data existed. Needs initPickers to have
     * run, since addressPicker is used here.
     */
    private void loadRegions(boolean isShow)
    {
        showLoading();
        ApiRequests.listRegions().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<RegionResponse>()
        {
            @Override
            public void onSubscribe(final Disposable d)
            {
                addDisposable2(d);
            }

            @Override
            public void onNext(final RegionResponse response)
            {
                if (response != null && response.getCode() == 0)
                {
                    List<RegionResponse.RegionBean> regions = response.getData();
                    if (regions != null)
                    {
                        // New lists replace any earlier ones, so a reload does not append
                        // duplicates to the picker data.
                        provinces = new ArrayList<>();
                        cities = new ArrayList<>();
                        districts = new ArrayList<>();

                        RegionResponse.RegionBean region;
                        for (int i = 0; i < regions.size(); i++)
                        {
                            region = regions.get(i);
                            List<RegionResponse.RegionBean> city = region.getChildren();
                            // A province without usable cities is left out of all three lists.
                            if (ListUtil.isNotEmpty(city))
                            {
                                List<RegionResponse.RegionBean> cityList = new ArrayList<>();
                                List<List<RegionResponse.RegionBean>> title_districts = new ArrayList<>();
                                for (int x = 0; x < city.size(); x++)
                                {
                                    RegionResponse.RegionBean cd = city.get(x);
                                    List<RegionResponse.RegionBean> d_list = cd.getChildren();
                                    // A city without districts is left out of the lists.
                                    if (ListUtil.isNotEmpty(d_list))
                                    {
                                        cityList.add(cd);
                                        title_districts.add(d_list);
                                    }
                                }
                                // Example: a province with two cities where only the second has
                                // districts keeps one city and one district list. If neither city
                                // had districts, the province itself is dropped, which keeps the
                                // three lists aligned.
                                if (!cityList.isEmpty())
                                {
                                    provinces.add(region);
                                    cities.add(cityList);
                                    districts.add(title_districts);
                                }
                            }
                        }
                        // If every province was dropped, the lists stay empty, so
                        // isRegionDataEmpty stays true and the next tap on the address row loads
                        // again.
                        addressPicker.setPicker(provinces, cities, districts);
                        if (isShow)
                        {
                            addressPicker.show();
                        }
                    }
                }
            }

            @Override
            public void onError(final Throwable e)
            {
                showError(e);
            }

            @Override
            public void onComplete()
            {
                dismissLoading();
            }
        });
    }

    /**
     * Requests the company_type dictionary each time the row is tapped and shows its labels in a
     * list dialog. Nothing is cached, so every tap makes a new request.
     */
    private void showCompanyTypeDialog()
    {
        showLoading();
        ApiRequests.getDictType("company_type").compose(RxSchedulers.applySchedulers()).subscribe(new Observer<DictTypeResponse>()
        {
            @Override
            public void onSubscribe(final Disposable d)
            {
                addDisposable2(d);
            }

            @Override
            public void onNext(DictTypeResponse response)
            {
                if (response.getCode() == 0 && response.getData() != null)
                {
                    // titles is built in the same order as the response data, so the tapped index
                    // which selects both the label and its value.
                    List<String> titles = new ArrayList<>();
                    List<DictTypeResponse.DataBean> data = response.getData();
                    for (final DictTypeResponse.DataBean dataBean : data)
                    {
                        titles.add(dataBean.getLabel());
                    }

                    new MaterialDialog.Builder(activity).title("企业类型选择")
                                             .items(titles)
                                             .itemsCallback(new MaterialDialog.ListCallback()
                                             {
                                                 @Override
                                                 public void onSelection(final MaterialDialog dialog, final View view, final int which, final CharSequence text)
                                                 {
                                                     mTvCompanyType.setText(titles.get(which));
                                                     companyTypeValue = response.getData().get(which).getValue();
                                                 }
                                             }).show();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                showError(e);
            }

            @Override
            public void onComplete()
            {
                dismissLoading();
            }
        });
    }

    /**
     * Checks the form from top to bottom and stops at the first problem with a toast, so only one
     * message appears per tap. The type, address and date are checked through their displayed
     * text, which only the dialog and picker callbacks set.
     */
    private void validateAndSubmit()
    {
        if (TextUtils.isEmpty(mTvCompanyType.getText().toString()))
        {
            showToast("请选择企业类型");
        }
        else if (TextUtils.isEmpty(mEtCompanyName.getText().toString()))
        {
            showToast("请填用用工企业全称");
        }
        else if (TextUtils.isEmpty(mEtCompanyCode.getText().toString()))
        {
            showToast("请输入社会信用代码");
        }
        else if (mEtCompanyCode.getText().toString().length() != 18)
        {
            showToast("请输入正确的社会信用代码");
        }
        else if (TextUtils.isEmpty(mTvAddress.getText().toString()))
        {
            showToast("请选择省市区");
        }
        else if (TextUtils.isEmpty(mEtAddressDetail.getText().toString()))
        {
            showToast("请输入企业地址");
        }
        else if (TextUtils.isEmpty(mTvCompanyDate.getText().toString()))
        {
            showToast("请选择注册日期");
        }
        else if (TextUtils.isEmpty(mEtName.getText().toString()))
        {
            showToast("请输入您的名字");
        }
        else if (TextUtils.isEmpty(mEtPost.getText().toString()))
        {
            showToast("请填写您当前的岗位");
        }
        else
        {
            submitCompanyInfo();
        }
    }

    /**
     * Builds both pickers once; their callbacks send the selection to onAddressSelected and
     * onDateSelected.
     */
    private void initPickers()
    {
        //条件选择器
        addressPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> onAddressSelected(options1, option2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.white))
                .setBgColor(ContextCompat.getColor(activity, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true).isDialog(false).isAlphaGradient(true)
                .build();

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 makes the range start at the beginning of
        // 1900. The end of the range is the current time, so future dates can't be picked.
        startDate.set(1900, 0, 1);
        datePicker = new TimePickerBuilder(activity, (date, v) -> onDateSelected(date, v)).setTitleText("注册时间选择")
                                                                                           .setContentTextSize(20)
                                                                                           .setType(new boolean[]{true, true, true, false, false, false})
                                                                                           .setLabel("年", "月", "日", "时", "分", "秒")
                                                                                           .setRangDate(startDate, Calendar.getInstance())
                                                                                           .setDate(Calendar.getInstance())
                                                                                           .isDialog(false)
                                                                                           .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                                                                                           .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                                                                                           .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                                                                                           .build();
    }

    /**
     * Runs after the save call. A zero code switches the stream to the token refresh. Otherwise
     * the save's own code and message are wrapped in a TokenResponse, or code 1 with a fixed
     * message when the response is null. This lets the subscriber handle both outcomes in one
     * onNext. The throws clause lets the method serve as a flatMap function.
     */
    private ObservableSource<TokenResponse> handleSubmitResponse(final BaseResponse response) throws Exception
    {
        String msg;
        int result;
        if (response != null)
        {
            msg = response.getMsg();
            result = response.getCode();
            if (response.getCode() == 0)
            {
                return ApiRequests.refreshAccessToken(token).subscribeOn(Schedulers.io());
            }
        }
        else
        {
            msg = "资料提交失败";
            result = 1;
        }
        TokenResponse tokenResponse = new TokenResponse();
        tokenResponse.setCode(result);
        tokenResponse.setMsg(msg);
        return Observable.just(tokenResponse).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the chosen province, city and district by index from the aligned lists, shows their
     * labels, and stores the district's value as areaCode. areaCity first holds the province value
     * but is overwritten, so only the district value is kept.
     */
    private void onAddressSelected(int options1, int option2, int options3, View v)
    {
        final String province = provinces.get(options1).getLabel();
        String areaCity = provinces.get(options1).getValue();
        String city = cities.get(options1).get(option2).getLabel();
        String cityValue = cities.get(options1).get(option2).getValue();

        String district = districts.get(options1).get(option2).get(options3).getLabel();
        areaCity = districts.get(options1).get(option2).get(options3).getValue();

        // Example: picking indexes 2, 0 and 1 shows the label of provinces[2], then its first
        // city, then that city's second district, joined by hyphens.
        String address = province + "-" + city + "-" + district;
        mTvAddress.setText(address);
        areaCode = areaCity;
    }

    private void onDateSelected(Date date, View v)
    {
        // The date is shown as a four-digit year, then a two-digit month and a two-digit day,
        // separated by hyphens. That text is what submitCompanyInfo sends as the registration
        // date.
        String dateString = DateUtil.formatDate("yyyy-MM-dd", date);
        mTvCompanyDate.setText(dateString);
    }

    /**
     * Creates the fragment with the token it later needs for the refresh after a successful save.
     */
    public static CompanyInformationFragment newInstance(String token)
    {
        CompanyInformationFragment fragment = new CompanyInformationFragment();
        fragment.token = token;
        return fragment;
    }

    /**
     * True while any of the three lists is null or empty, that is, before loadRegions has
     * succeeded or when it kept no provinces.
     */
    private boolean isRegionDataEmpty()
    {
        return provinces == null || provinces.isEmpty() || cities == null || cities.isEmpty() || districts == null ||
               districts.isEmpty();
    }

    @Override
    protected void lazyLoad()
    {
        // Preloads the regions without opening the picker, so a later tap on the address row can
        // show it at once.
        loadRegions(false);
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // Builds the pickers that onViewClicked and loadRegions use.
        initPickers();
    }
    
    @OnClick({R.id.tv_company_type, R.id.tv_address, R.id.tv_company_date, R.id.tv_apply})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_company_type:
                showCompanyTypeDialog();
                break;
            case R.id.tv_address:
                hideKeyboard();
                // If the regions are not loaded yet, load them and open the picker when they
                // arrive; otherwise show the picker directly.
                if (isRegionDataEmpty())
                {
                    loadRegions(true);
                }
                else
                {
                    addressPicker.show();
                }
                break;
            case R.id.tv_company_date:
                hideKeyboard();
                datePicker.show();
                break;
            case R.id.tv_apply:
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_company_information;
    }

}

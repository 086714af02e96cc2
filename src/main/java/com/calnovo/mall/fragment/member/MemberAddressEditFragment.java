/*
 * Lets a member add a new address, or edit an existing one when a MemberAddressInfoBean arrives in
 * the arguments under "_object". initData parses the province/city/county tree from an asset JSON
 * and hands it through the IOThread aspect to saveAreaData. saveAreaData flattens the tree into
 * three parallel lists for the area picker and then sets areaDataLoaded. Text watchers and the
 * picker callback keep Save enabled only while all four inputs are non-empty. Clicks pass through
 * the SingleClick aspect to handleClick, which validates the form, calls the add or update API and
 * on success pops back with result 3002.
 */
package com.calnovo.mall.fragment.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.NoTipRequestSubscriber;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.base.ProvinceBean;
import com.calnovo.mall.model.member.MemberAddressInfoBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.widget.edittext.CustomClearEditText;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.IOThreadAspectJ;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Page(name = "地址编辑", anim = CoreAnim.slide)
public class MemberAddressEditFragment extends BaseLazyFragment implements TextWatcher {
    /**
     * Static join-point descriptions built once in the static initializer. makeJP combines them
     * with each call's instance and argument.
     */
    private static JoinPoint.StaticPart initAreaDataStaticPart;
    /**
     * The IOThread annotation of initAreaData, fetched by reflection on the first call and cached
     * here for later calls.
     */
    private static Annotation initAreaDataAnnotation;
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    private static Annotation onViewClickedAnnotation;
    @BindView(R.id.mTvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;
    @BindView(R.id.mTvBack)
    XUIAlphaImageView mTvBack;
    @BindView(R.id.mCEReceiving)
    CustomClearEditText mCEReceiving;
    @BindView(R.id.mCEMobile)
    CustomClearEditText mCEMobile;
    @BindView(R.id.mTvArea)
    AppCompatTextView mTvArea;
    @BindView(R.id.mCEAddressDetail)
    CustomClearEditText mCEAddressDetail;
    @BindView(R.id.mSBDefaultAddress)
    SwitchButton mSBDefaultAddress;
    @BindView(R.id.mTvSave)
    XUIAlphaTextView mTvSave;
    @BindView(R.id.mLlArea)
    XUIAlphaLinearLayout mLlArea;
    @BindView(R.id.mLlDefaultAddress)
    LinearLayout mLlDefaultAddress;
    private MemberAddressInfoBean addressInfo;
    /**
     * These three lists are parallel. cities.get(i) holds the cities of provinces.get(i), and
     * counties.get(i).get(j) holds the areas of city j in that province, which is the shape
     * setPicker and onAreaPicked expect.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private List<List<ProvinceBean.CityBean>> cities = new ArrayList<>();
    private List<List<List<ProvinceBean.CityBean.AreaBean>>> counties = new ArrayList<>();
    /**
     * Written last by saveAreaData and read by showCityPicker on the UI thread. It is volatile so
     * a write made wherever the aspect runs the load is seen there.
     */
    private volatile boolean areaDataLoaded;
    /**
     * Names start as "" rather than null, so buildAreaText and the equals calls in findAreaIndexes
     * work before any area is chosen.
     */
    private String provinceName = "";
    /**
     * The ids are sent with the save request. In add mode they stay null until an area is picked.
     */
    private String provinceId;
    private String cityName = "";
    private String cityId;
    private String countyName = "";
    private String countyId;
    /**
     * receiverName, mobile and addressDetail mirror the trimmed text of their inputs;
     * updateSaveButton and handleClick refresh them from the views.
     */
    private String receiverName;
    private String mobile;
    private String addressDetail;
    /**
     * 0 when the default-address switch is checked, 1 when not. fillForm, onDefaultAddressClicked
     * and save all use this same mapping.
     */
    private int defaultFlag = 0;

    @Override
    public void onDestroyView() {
        // saveAreaData appends to cities and counties rather than replacing them, so emptying them
        // here keeps a later load from stacking stale rows. Resetting the flag makes
        // showCityPicker wait for that fresh load.
        provinces.clear();
        cities.clear();
        counties.clear();
        areaDataLoaded = false;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_address_edit;
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments are optional. Without them, or without "_object", addressInfo stays null and
        // the page runs in add mode.
        Bundle args = getArguments();
        if (args != null) {
            addressInfo = (MemberAddressInfoBean) args.getSerializable("_object");
        }
        // The asset is read and parsed on the calling thread; only the flattening in saveAreaData
        // goes through the IOThread aspect.
        String strProvinces = ResourceUtils.readStringFromAssert("area/area.json");
        List<ProvinceBean> provinceBeans = JsonUtil.fromJson(strProvinces, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        initAreaData(provinceBeans);
    }

    @Override
    protected void initViews() {
        // Pads the custom top bar by the status bar height so its contents sit below the status
        // bar.
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);
        fillForm();
    }

    // Hands the body (saveAreaData) to the IOThread aspect.
    @IOThread
    private void initAreaData(List<ProvinceBean> provinces) {
        try {
            // The state array must list fragment, list and join point in the order
            // InitAreaDataClosure.run casts them.
            JoinPoint joinPoint = Factory.makeJP(initAreaDataStaticPart, this, this, provinces);
            IOThreadAspectJ aspect = IOThreadAspectJ.aspectOf();
            Object[] state = {this, provinces, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new InitAreaDataClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = initAreaDataAnnotation;
            // The reflective annotation lookup happens only while the static cache is empty; later
            // calls reuse it.
            if (annotation == null) {
                annotation = MemberAddressEditFragment.class.getDeclaredMethod("initAreaData", List.class)
                        .getAnnotation(IOThread.class);
                initAreaDataAnnotation = annotation;
            }
            // The aspect decides when and on which thread the closure, and so saveAreaData, runs.
            // Any throwable is rethrown unchanged through sneakyThrow.
            aspect.aroundJoinPoint(proceedingJoinPoint, (IOThread) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void fillForm() {
        // A non-empty addressInfo means edit mode: fields and inputs are seeded from it, with null
        // names turned into "".
        if (ObjectUtils.isNotEmpty(addressInfo)) {
            mTvTitle.setText(getString(R.string.text_edit));
            receiverName = addressInfo.getName();
            mobile = addressInfo.getTel();
            provinceName = ConvertUtils.convertNullString("", addressInfo.getProvinceName());
            cityName = ConvertUtils.convertNullString("", addressInfo.getCityName());
            countyName = ConvertUtils.convertNullString("", addressInfo.getCountyName());
            addressDetail = ConvertUtils.convertNullString("", addressInfo.getAddressDetail());
            defaultFlag = addressInfo.getDefaultAdd();
            provinceId = addressInfo.getProvinceId();
            cityId = addressInfo.getCityId();
            countyId = addressInfo.getCountyId();

            mCEReceiving.setText(receiverName);
            mCEMobile.setText(mobile);
            mTvArea.setText(buildAreaText());
            mCEAddressDetail.setText(addressDetail);
            // defaultFlag 0 checks the switch; for example, a stored value of 1 leaves it off.
            mSBDefaultAddress.setChecked(defaultFlag == 0);
        } else {
            // A new address starts with the switch on, matching the field's initial defaultFlag of
            // 0.
            mSBDefaultAddress.setChecked(true);
            mTvTitle.setText(getString(R.string.text_add_mine_address));
        }
        // Sets the Save button for the values just filled; for a new address with empty inputs it
        // ends up disabled.
        updateSaveButton();
    }

    private String buildAreaText() {
        // With nothing picked this yields two spaces (" " + " "). updateSaveButton and handleClick
        // trim that to empty and treat it as no area.
        return provinceName + " " + cityName + " " + countyName;
    }

    @Override
    protected void initListeners() {
        // Only the three edit boxes are watched. Area changes reach updateSaveButton through
        // onAreaPicked and fillForm instead.
        mCEReceiving.addTextChangedListener(this);
        mCEMobile.addTextChangedListener(this);
        mCEAddressDetail.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in a watched box re-evaluates whether Save can be enabled.
        updateSaveButton();
    }

    @Override
    protected void onLazyLoad() {

    }

    // Hands the body (handleClick) to the SingleClick aspect.
    @OnClick({R.id.mTvBack, R.id.mLlArea, R.id.mTvSave})
    @SingleClick
    public void onViewClicked(View view) {
        try {
            // The view travels in the state array to OnViewClickedClosure, which passes it to
            // handleClick. The SingleClick aspect decides whether this click proceeds.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                annotation = MemberAddressEditFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @OnClick({R.id.mSBDefaultAddress})
    public void onDefaultAddressClicked(View view) {
        // Only the switch is routed here, outside the SingleClick aspect. defaultFlag follows the
        // switch, though handleClick reads the switch again when saving.
        switch (view.getId()) {
            case R.id.mSBDefaultAddress:
                if (mSBDefaultAddress.isChecked()) {
                    defaultFlag = 0;
                } else {
                    defaultFlag = 1;
                }
                updateSaveButton();
                break;
            default:
                break;
        }
    }

    private void showCityPicker(boolean showDistrict) {
        // Until saveAreaData has finished, a loading toast is shown instead of a picker over
        // partial lists.
        if (!areaDataLoaded) {
            ToastUtil.showShort(getString(R.string.text_data_loading));
            return;
        }

        // Preselects the wheels at the currently chosen province, city and county.
        int[] indexes = findAreaIndexes();

        // Picking calls onAreaPicked with the three selected wheel positions.
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), this::onAreaPicked)
                .setTitleText("城市选择")
                .setTitleColor(Color.BLACK)
                .setOutSideCancelable(true)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setThirdLevelVisible(showDistrict)
                .setSelectOptions(indexes[0], indexes[1], indexes[2])
                .build();

        // The three parallel lists become the linked data of the three wheels.
        pickerView.setPicker(provinces, cities, counties);
        pickerView.show();
    }

    private boolean onAreaPicked(View v, int opt1, int opt2, int opt3) {
        // opt1, opt2 and opt3 index the same parallel lists, so provinces.get(opt1) pairs with
        // cities.get(opt1).get(opt2) and counties.get(opt1).get(opt2).get(opt3).
        provinceName = provinces.get(opt1).getName();
        provinceId = provinces.get(opt1).getId();
        cityName = cities.get(opt1).get(opt2).getName();
        cityId = cities.get(opt1).get(opt2).getId();
        countyName = counties.get(opt1).get(opt2).get(opt3).getName();
        countyId = counties.get(opt1).get(opt2).get(opt3).getId();

        // The area text changes without a watcher, so Save is re-checked explicitly.
        mTvArea.setText(buildAreaText());
        updateSaveButton();
        return false;
    }

    private int[] findAreaIndexes() {
        // Levels without a name match stay at index 0; for example, a province found at 3 whose
        // city name is absent gives {3, 0, 0}.
        int[] indexes = new int[3];

        for (int i = 0; i < provinces.size(); i++) {

            ProvinceBean province = provinces.get(i);

            if (provinceName.equals(province.getName())) {
                indexes[0] = i;

                // This local shadows the cities field. It walks the bean's own child lists, the
                // same lists saveAreaData stored, so the indexes line up with the picker data.
                List<ProvinceBean.CityBean> cities = province.getCommRegionList();

                for (int j = 0; j < cities.size(); j++) {
                    ProvinceBean.CityBean city = cities.get(j);

                    if (cityName.equals(city.getName())) {
                        indexes[1] = j;

                        List<ProvinceBean.CityBean.AreaBean> areas = city.getCommRegionList();

                        for (int k = 0; k < areas.size(); k++) {
                            ProvinceBean.CityBean.AreaBean area = areas.get(k);

                            if (countyName.equals(area.getName())) {
                                indexes[2] = k;
                                break;
                            }
                        }
                        // Stops at the first matching name at each level, so a duplicate name
                        // later in a list is never chosen.
                        break;
                    }
                }
                break;
            }
        }

        return indexes;
    }

    private void updateSaveButton() {
        // Besides setting Save's state, this refreshes mobile, receiverName and addressDetail from
        // the inputs, treating null text as "".
        mobile = mCEMobile.getText() == null ? "" : mCEMobile.getText().toString().trim();
        receiverName = mCEReceiving.getText() == null ? "" : mCEReceiving.getText().toString().trim();
        addressDetail = mCEAddressDetail.getText() == null ? "" : mCEAddressDetail.getText().toString().trim();
        String area = mTvArea.getText().toString().trim();
        // Save is enabled only when all four trimmed values are non-empty; for example, a name of
        // only spaces trims to "" and keeps it disabled.
        if (ObjectUtils.isNotEmpty(mobile)
                && ObjectUtils.isNotEmpty(receiverName)
                && ObjectUtils.isNotEmpty(area)
                && ObjectUtils.isNotEmpty(addressDetail)) {
            mTvSave.setEnabled(true);
        } else {
            mTvSave.setEnabled(false);
        }
    }

    /**
     * Ids come before names: provinceDetail, cityDetail and districtDetail receive the province,
     * city and county names from handleClick.
     */
    @SuppressLint("CheckResult")
    private void addAddress(String receiverName, String mobile, String provinceId, String cityId, String districtId, String provinceDetail, String cityDetail, String districtDetail, String addressDetail, int defaultFlag) {
        // The request is bound to the fragment's lifecycle. Only onSuccess is overridden; it shows
        // a toast and leaves the page through onAddressSaved.
        XHttpProxy.proxy(Api.IMember.class)
                .addAddress(receiverName, mobile, provinceId, cityId, districtId, provinceDetail, cityDetail, districtDetail, addressDetail, defaultFlag)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object object) {
                        ToastUtil.showShort(getString(R.string.text_add_address_seccess));
                        onAddressSaved();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void editAddress(String id, String receiverName, String mobile, String provinceId, String cityId, String districtId, String provinceDetail, String cityDetail, String districtDetail, String addressDetail, int defaultFlag) {
        // Same flow as addAddress, but it sends the existing address id first and calls
        // updateAddress.
        XHttpProxy.proxy(Api.IMember.class)
                .updateAddress(id, receiverName, mobile, provinceId, cityId, districtId, provinceDetail, cityDetail, districtDetail, addressDetail, defaultFlag)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object object) {
                        ToastUtil.showShort(getString(R.string.text_edit_address_success));
                        onAddressSaved();
                    }
                });
    }

    private void onAddressSaved() {
        // Pops back and sets result code 3002 with an Intent carrying no extras.
        popToBackForResult(new XPageFragment.PopCallback() {
            @Override
            public void run() {
                Intent intent = new Intent();
                MemberAddressEditFragment.this.setFragmentResult(3002, intent);
            }
        });
    }

    static final void saveAreaData(MemberAddressEditFragment fragment
            , List<ProvinceBean> provinces, JoinPoint joinPoint) {
        // The provinces field is replaced by the parsed list itself, while cities and counties are
        // appended to. Both must be empty beforehand for their indexes to match provinces.
        fragment.provinces = provinces;
        for (ProvinceBean pro : provinces) {
            List<ProvinceBean.CityBean> cities = pro.getCommRegionList();
            // Holds one list per city of this province, each list being that city's areas.
            List<List<ProvinceBean.CityBean.AreaBean>> districts = new ArrayList<>();

            for (ProvinceBean.CityBean city : cities) {
                List<ProvinceBean.CityBean.AreaBean> disList = city.getCommRegionList();
                districts.add(disList);
            }
            fragment.cities.add(cities);
            fragment.counties.add(districts);
        }
        // Set only after every list is complete, since showCityPicker checks this flag before
        // using them.
        fragment.areaDataLoaded = true;
    }

    static final void handleClick(MemberAddressEditFragment fragment
            , View view, JoinPoint joinPoint) {
        // Reached only through OnViewClickedClosure once the SingleClick aspect lets the click
        // through.
        switch (view.getId()) {
            case R.id.mTvBack:
                fragment.popToBack();
                break;
            case R.id.mLlArea:
                fragment.showCityPicker(true);
                break;
            case R.id.mTvSave:
                // Every input is read again at click time, so the values sent match what is on
                // screen.
                fragment.receiverName = fragment.mCEReceiving.getText() == null ? "" : fragment.mCEReceiving.getText().toString().trim();
                fragment.mobile = fragment.mCEMobile.getText() == null ? "" : fragment.mCEMobile.getText().toString().trim();
                String area = fragment.mTvArea.getText().toString().trim();
                fragment.addressDetail = fragment.mCEAddressDetail.getText() == null ? "" : fragment.mCEAddressDetail.getText().toString().trim();
                // Same mapping as defaultFlag's own rule: checked gives 0, unchecked gives 1.
                fragment.defaultFlag = fragment.mSBDefaultAddress.isChecked() ? 0 : 1;
                // Checks run in form order, and the first failure shows its toast and stops; an
                // empty name and mobile show only the name prompt.
                if (ObjectUtils.isEmpty(fragment.receiverName)) {
                    ToastUtil.showShort(fragment.getString(R.string.text_please_input_receiving));
                    return;
                }
                if (ObjectUtils.isEmpty(fragment.mobile)) {
                    ToastUtil.showShort(fragment.getString(R.string.text_please_input_mobile_number));
                    return;
                }
                if (ObjectUtils.isEmpty(area)) {
                    ToastUtil.showShort(fragment.getString(R.string.text_please_choose_area));
                    return;
                }
                if (ObjectUtils.isEmpty(fragment.addressDetail)) {
                    ToastUtil.showShort(fragment.getString(R.string.text_please_input_address_detail));
                    return;
                }
                // addressInfo decides the request. In edit mode its id goes to updateAddress;
                // otherwise addAddress creates a new entry.
                if (ObjectUtils.isNotEmpty(fragment.addressInfo)) {
                    fragment.editAddress(fragment.addressInfo.getId(), fragment.receiverName, fragment.mobile, fragment.provinceId, fragment.cityId, fragment.countyId, fragment.provinceName, fragment.cityName, fragment.countyName, fragment.addressDetail, fragment.defaultFlag);
                } else {
                    fragment.addAddress(fragment.receiverName, fragment.mobile, fragment.provinceId, fragment.cityId, fragment.countyId, fragment.provinceName, fragment.cityName, fragment.countyName, fragment.addressDetail, fragment.defaultFlag);
                }
                break;
            default:
                break;
        }
    }

    static {
        // The static parts must exist before any instance calls initAreaData or onViewClicked,
        // since makeJP uses them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory describes each intercepted method's signature so the aspects receive a
        // matching static join point.
        Factory factory = new Factory("MemberAddressEditFragment.java", MemberAddressEditFragment.class);
        initAreaDataStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAreaData", "com.calnovo.mall.fragment.member.MemberAddressEditFragment", "java.util.List", "provinces", "", "void"), 152);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.member.MemberAddressEditFragment", "android.view.View", "view", "", "void"), 392);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, propagates as
        // is. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Holds the state array {fragment, provinces, join point}. When the aspect proceeds, run calls
     * saveAreaData with those three in that order.
     */
    private static class InitAreaDataClosure extends AroundClosure {
        public InitAreaDataClosure(Object[] states) {
            super(states);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            MemberAddressEditFragment.saveAreaData((MemberAddressEditFragment) state[0], (List) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Holds {fragment, view, join point} and, when the SingleClick aspect proceeds, calls
     * handleClick with them.
     */
    private static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] states) {
            super(states);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            MemberAddressEditFragment.handleClick((MemberAddressEditFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Treats a successful response as a list of ProvinceBean and visits each entry in
     * processProvinces, keeping nothing from it.
     */
    private static class ProvinceListSubscriber extends NoTipRequestSubscriber {
        @Override
        protected void onSuccess(Object object) {
            processProvinces((List) object);
        }

        protected void processProvinces(List<ProvinceBean> provinces) {
            for (ProvinceBean pro : provinces) {
                pro.getPid();
            }
        }
    }
}

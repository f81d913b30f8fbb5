/*
 * Builds a three-wheel province, city and district picker whose levels load in a chain.
 * setActivity stores the IDs to preselect and requests level 0. Each response fills its wheel and
 * picks a default row, and onAfter then requests the next level for that row's ID. Each request
 * also sends its level as type, each level's list is replaced by the parsed response instead of
 * refilled, and a city or district is preselected only when every higher-level ID was supplied as
 * well. Scrolling a wheel restarts the chain from that level, and the getters return the last
 * stored items.
 */
package cn.lanvoza.zhongjunmall.custom.WheelView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telmevan.develop.network.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OftenAddressPickerLayout extends LinearLayout {

    private WheelView mProvincePicker;
    private WheelView mCityPicker;
    private WheelView mDisPicker;
    private WheelEntity mCityEmtry;
    private WheelEntity mProvinceEmtry;
    /**
     * Last item per level, set by the default chosen after a load or by a scroll.
     */
    private WheelEntity mAdress;

    /**
     * Starting at -1 lets the first endSelect at any index count as a change; repeats of the
     * stored index start no reload.
     */
    private int mCurrProvinceIndex = -1;
    private int mCurrCityIndex = -1;
    private int mCurrDisIndex = -1;

    public OftenAddressPickerLayout(Context context) {
        this(context, null);
    }

    public OftenAddressPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Activity activity;
    /**
     * IDs to preselect; TextUtils.isEmpty treats null and empty alike, leaving row 0.
     */
    private String inProID,inCityID,inAreaID;
    public void setActivity(Activity activity,String inProID,String inCityID,String inAreaID) {
        this.activity = activity;
        this.inProID = inProID;
        this.inCityID = inCityID;
        this.inAreaID = inAreaID;
        // An empty code with type 0 requests the top level.
        getAddressInfo(0, "");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The wheels exist only after this, so the getters return null before it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_city_picker, this);
        mProvincePicker = findViewById(R.id.province_wv);
        mCityPicker = findViewById(R.id.city_wv);
        mDisPicker = findViewById(R.id.dis_wv);
        mProvincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int index, WheelEntity item) {
                // A new province reloads its cities, which then cascades to districts in onAfter.
                if (item != null && mCurrProvinceIndex != index) {
                    mCurrProvinceIndex = index;
                    mProvinceEmtry = item;
                    getAddressInfo(1, item.key);
                }
            }

            @Override
            public void selecting(int id, WheelEntity text) {
            }
        });
        mCityPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int index, WheelEntity item) {
                // A new city reloads only its districts.
                if (item != null && mCurrCityIndex != index) {
                    mCurrCityIndex = index;
                    mCityEmtry = item;
                    getAddressInfo(2, item.key);
                }
            }

            @Override
            public void selecting(int id, WheelEntity text) {
            }
        });
        mDisPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int index, WheelEntity item) {
                // The last level records its selection without any request.
                if (item != null && mCurrDisIndex != index) {
                    mAdress = item;
                    mCurrDisIndex = index;
                }
            }

            @Override
            public void selecting(int id, WheelEntity text) {
            }
        });
    }

    //省
    public WheelEntity getProvince() {
        return mProvincePicker == null ? null : mProvinceEmtry;
    }

    //市
    public WheelEntity getCity() {
        return mCityPicker == null ? null : mCityEmtry;
    }

    //县
    public WheelEntity getDis() {
        return mDisPicker == null ? null : mAdress;
    }

    /**
     * Each list is null until the first response for its level, hence the null checks in onAfter,
     * and then holds the list object parsed from the latest response.
     */
    private ArrayList<AddressEntity> proList,cityList,disList;
    // type: 0 = province, 1 = city, 2 = district
    private void getAddressInfo(final int type, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("areaId", code);
        // The level goes as a string beside the parent ID, for example "1" when loading cities.
        params.put("type",""+type);
        HttpUtil.post("https://api.mall.example/mall-api/address/findkmap", params, new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject result, String resultArray) {
                try {
                    Gson gson = new Gson();
                    // A missing resultArray key raises JSONException, caught below before any list
                    // or wheel is changed.
                    ArrayList<AddressEntity> ents = gson.fromJson(result.getString("resultArray"), new TypeToken<ArrayList<AddressEntity>>() {
                    }.getType());
                    // Default row; it stays 0 unless the matching rules below find the stored ID.
                    int i = 0;
                    switch (type) {
                        case 0:
                            // The parsed list itself becomes proList, so clearing it later clears
                            // this object too.
                            proList = ents;
                            mProvincePicker.setData(getWheelEntityList(proList));
                            if (!TextUtils.isEmpty(inProID)){
                                for (int j = 0; j < proList.size(); j++) {
                                    if (proList.get(j).getAreaId().equals(inProID)){
                                        i = j;
                                        break;
                                    }
                                }
                            }
                            // Selects the default row and stores it as the province.
                            mProvincePicker.setDefault(i);
                            mProvinceEmtry = mProvincePicker.getSelectedItem();
                            break;
                        case 1:
                            cityList = ents;
                            mCityPicker.refreshData(getWheelEntityList(cityList));
                            // The city default needs both the province and city IDs; with no
                            // province ID the wheel stays at row 0 even when a city ID is given.
                            if (!TextUtils.isEmpty(inProID) && !TextUtils.isEmpty(inCityID)){
                                for (int j = 0; j < cityList.size(); j++) {
                                    if (cityList.get(j).getAreaId().equals(inCityID)){
                                        i = j;
                                        break;
                                    }
                                }
                            }
                            mCityPicker.setDefault(i);
                            mCityEmtry = mCityPicker.getSelectedItem();
                            // Storing the index makes a later endSelect for the same row start no
                            // second district load.
                            mCurrCityIndex = i;
                            break;
                        case 2:
                            disList = ents;
                            mDisPicker.refreshData(getWheelEntityList(disList));
                            // A district is preselected only when all three IDs are given.
                            if (!TextUtils.isEmpty(inProID) && !TextUtils.isEmpty(inCityID) && !TextUtils.isEmpty(inAreaID)){
                                for (int j = 0; j < disList.size(); j++) {
                                    if (disList.get(j).getAreaId().equals(inAreaID)){
                                        i = j;
                                        break;
                                    }
                                }
                            }
                            mDisPicker.setDefault(i);
                            mAdress = mDisPicker.getSelectedItem();
                            mCurrDisIndex = i;
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onAfter(int status) {
                super.onAfter(status);
                // Cascade: with no provinces both lower wheels are emptied; otherwise cities load
                // for the stored province if listed, else for the first one.
                if (type == 0) {
                    if (proList == null || proList.isEmpty()) {
                        if (cityList != null) {
                            cityList.clear();
                            mCityPicker.refreshData(getWheelEntityList(cityList));
                        }
                        if (disList != null) {
                            disList.clear();
                            mDisPicker.refreshData(getWheelEntityList(disList));
                        }
                    } else {
                        // Example: provinces [A, B] with stored ID B request B's cities; with an
                        // empty or unknown ID, A's.
                        String CityCode = proList.get(0).getAreaId();
                        if (!TextUtils.isEmpty(inProID)){
                            for (AddressEntity proL : proList) {
                                if (proL.getAreaId().equals(inProID)){
                                    CityCode = inProID;
                                    break;
                                }
                            }
                        }
                        getAddressInfo(1, CityCode);
                    }
                }
                if (type == 1) {
                    // With no cities the district wheel is emptied; otherwise districts load for
                    // the chosen city.
                    if (cityList == null || cityList.isEmpty()) {
                        if (disList != null) {
                            disList.clear();
                            mDisPicker.refreshData(getWheelEntityList(disList));
                        }
                    } else {
                        String disCode = cityList.get(0).getAreaId();
                        // The stored city is followed only when the province ID is also set,
                        // matching the check in case 1; otherwise the first city is used.
                        if (!TextUtils.isEmpty(inProID)&&!TextUtils.isEmpty(inCityID)){
                            for (AddressEntity proL : cityList) {
                                if (proL.getAreaId().equals(inCityID)){
                                    disCode = inCityID;
                                    break;
                                }
                            }
                        }
                        getAddressInfo(2, disCode);
                    }
                }
            }
        });
    }


    /**
     * Keys each wheel item by areaId with areaName as label, in list order, so a wheel index maps
     * straight back to its entity.
     */
    private ArrayList<WheelEntity> getWheelEntityList(ArrayList<AddressEntity> list) {
        ArrayList<WheelEntity> wlits = new ArrayList<>();
        int len = list.size();
        AddressEntity temp;
        for (int i = 0; i < len; i++) {
            temp = list.get(i);
            wlits.add(new WheelEntity(temp.getAreaId(), temp
                    .getAreaName()));
        }
        return wlits;
    }
}

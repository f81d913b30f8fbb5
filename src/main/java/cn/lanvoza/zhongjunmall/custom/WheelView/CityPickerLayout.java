/*
 * Builds a three-level address picker with three wheels for province, city and district, inflated
 * from one layout and filled from a posted area lookup. setActivity stores the IDs to preselect
 * and requests the top level with an empty code. Each response fills its wheel, selects the row
 * whose areaId matches the stored ID (or row 0), and stores that item. onAfter then requests the
 * next level for the chosen row, and scrolling a wheel starts the same chain from that level
 * through endSelect. The wheels are assigned only in onFinishInflate, so inflation must finish
 * before any response arrives.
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CityPickerLayout extends LinearLayout {

    private WheelView mProvincePicker;
    private WheelView mCityPicker;
    private WheelView mDisPicker;
    /**
     * Last item per level, written both by the default chosen after each load and by user scrolls;
     * the getters return these.
     */
    private WheelEntity mCityEmtry;
    private WheelEntity mProvinceEmtry;
    private WheelEntity mAdress;

    /**
     * Starting at -1 makes the first endSelect count as a change at any index; a later report for
     * the stored index is ignored, so a repeated selection does not reload the child level.
     */
    private int mCurrProvinceIndex = -1;
    private int mCurrCityIndex = -1;
    private int mCurrDisIndex = -1;

    public CityPickerLayout(Context context) {
        this(context, null);
    }

    public CityPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Activity activity;
    /**
     * Area IDs to preselect at each level; a null or empty ID leaves that wheel on row 0.
     */
    private String inProID,inCityID,inAreaID;
    public void setActivity(Activity activity,String inProID,String inCityID,String inAreaID) {
        this.activity = activity;
        this.inProID = inProID;
        this.inCityID = inCityID;
        this.inAreaID = inAreaID;
        // An empty code asks for the top level; the city and district requests follow from
        // onAfter.
        getAddressInfo(0, "");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The picker fields stay null until this runs, which is why the getters check them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_city_picker, this);
        mProvincePicker = findViewById(R.id.province_wv);
        mCityPicker = findViewById(R.id.city_wv);
        mDisPicker = findViewById(R.id.dis_wv);
        mProvincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int index, WheelEntity item) {
                // A changed province reloads its cities by key, and onAfter for that load then
                // reloads the districts.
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
                // A changed city reloads only its districts.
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
                // Districts are the last level, so a change is only recorded and starts no
                // request.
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
        // Returns null before inflation, and also before the first load stores an item.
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
     * Parsed entities of the latest response per level, cleared and refilled in place so their
     * order matches the wheel rows.
     */
    private ArrayList<AddressEntity> proList = new ArrayList<>();
    private ArrayList<AddressEntity> cityList = new ArrayList<>();
    private ArrayList<AddressEntity> disList = new ArrayList<>();

    // type: 0 = province, 1 = city, 2 = district
    private void getAddressInfo(final int type, String code) {
        Map<String, String> params = new HashMap<>();
        // areaId carries the parent's ID, and the request never includes type, so type only
        // decides which wheel and list receive the result.
        params.put("areaId", code);
        HttpUtil.post("https://api.mall.example/mall-api/address/findarelist", params, new HttpCallBack() {
            @Override
            public void onSucceed(JSONObject result, String resultArray) {
                try {
                    Gson gson = new Gson();
                    // Parses the resultArray string of the response body; if getString or fromJson
                    // throws, the catch below runs before this level's list is cleared.
                    ArrayList<AddressEntity> ents = gson.fromJson(result.getString("resultArray"), new TypeToken<ArrayList<AddressEntity>>() {
                    }.getType());
                    // Row to preselect; it stays 0 when no ID is stored or none matches. Example:
                    // a stored ID equal to the third entry's areaId gives i = 2.
                    int i = 0;
                    switch (type) {
                        case 0:
                            proList.clear();
                            proList.addAll(ents);
                            mProvincePicker.setData(getWheelEntityList(proList));
                            if (!TextUtils.isEmpty(inProID)){
                                for (int j = 0; j < proList.size(); j++) {
                                    if (proList.get(j).getAreaId().equals(inProID)){
                                        i = j;
                                        break;
                                    }
                                }
                            }
                            // Moves the wheel to the chosen row, then reads that row back as the
                            // stored province.
                            mProvincePicker.setDefault(i);
                            mProvinceEmtry = mProvincePicker.getSelectedItem();
                            break;
                        case 1:
                            cityList.clear();
                            cityList.addAll(ents);
                            mCityPicker.refreshData(getWheelEntityList(cityList));
                            if (!TextUtils.isEmpty(inCityID)){
                                for (int j = 0; j < cityList.size(); j++) {
                                    if (cityList.get(j).getAreaId().equals(inCityID)){
                                        i = j;
                                        break;
                                    }
                                }
                            }
                            mCityPicker.setDefault(i);
                            mCityEmtry = mCityPicker.getSelectedItem();
                            // Recording the index makes a later endSelect for this same row a
                            // no-op, so the default does not start a second district load.
                            mCurrCityIndex = i;
                            break;
                        case 2:
                            disList.clear();
                            disList.addAll(ents);
                            mDisPicker.refreshData(getWheelEntityList(disList));
                            if (!TextUtils.isEmpty(inAreaID)){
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onAfter(int status) {
                super.onAfter(status);
                // Cascade step: an empty province list clears both lower wheels; otherwise cities
                // are requested for the stored province when it is present, else for the first
                // one.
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
                        // Example: provinces [A, B] with stored ID B request B's cities; a stored
                        // ID not in the list falls back to A.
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
                    // the stored city if present, else for the first city.
                    if (cityList == null || cityList.isEmpty()) {
                        if (disList != null) {
                            disList.clear();
                            mDisPicker.refreshData(getWheelEntityList(disList));
                        }
                    } else {
                        String disCode = cityList.get(0).getAreaId();
                        if (!TextUtils.isEmpty(inCityID)){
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
     * Keys each wheel item by areaId and labels it with areaName, keeping list order so wheel
     * indices match list indices.
     */
    private ArrayList<WheelEntity> getWheelEntityList(List<AddressEntity> list) {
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

/*
 * Screen for creating or editing a delivery address. On start it reads the Intent extras to choose
 * add or edit mode and prefill the form and region beans. It then asks the presenter for address
 * labels and requests the regions under pid 7 into provinceLists. Labels come back through
 * onGetLabelSuccess, which fills the LabelsView and picks the selected label. The region picker in
 * showSelectDialog fetches each lower level on demand through getReceiverData, using the shared
 * index counter to know the level. saveData checks the form and sends addAddress or editAddress
 * through HttpUtil, and a status of 200 returns result code 1000 with flag 1.
 */
package dream.style.zhenmei.user.com;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.AreaCodeBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.view.LinDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.bean.RegionBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.mvp.presenter.AddressPresenter;
import dream.style.zhenmei.mvp.view.AddressView;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.view.select_address.jdaddressselector.CustomerBottomDialog;
import dream.style.zhenmei.util.view.select_address.jdaddressselector.CustomerSelector;
import dream.style.zhenmei.util.view.select_address.jdaddressselector.DataProvider;
import dream.style.zhenmei.util.view.select_address.jdaddressselector.ISelectAble;
import dream.style.zhenmei.util.view.select_address.jdaddressselector.SelectedListener;

import java.util.ArrayList;
import java.util.List;

//编辑用户地址界面
public class EditAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.et_user_region)
    AppCompatTextView etUserRegion;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_tag_add)
    LinearLayout llTagAdd;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.v_stitch)
    Switch vStitch;
    @BindView(R.id.tv_area_code)
    TextView tv_area_code;
    @BindView(R.id.et_areacode)
    AppCompatTextView et_areacode;
    @BindView(R.id.phone_code_layout)
    LinearLayout phone_code_layout;

    /**
     * True only when the String extra "flag" is "0"; saveData uses it to choose addAddress over
     * editAddress.
     */
    private boolean isAdd;
    /**
     * Label texts in display order; the first entries match bean.getData() by index, and typed
     * labels or a trailing TAG_END entry may follow them.
     */
    private ArrayList<String> tagList;
    /**
     * Set by the etInput watcher: true while the input is non-empty, and tv_ok only appends a
     * label when it is true.
     */
    private boolean isCanAddTag;
    /**
     * label_id and label_name hold the chosen label sent on save; label_id is text because it is
     * built with + "".
     */
    LabelBean bean;
    String label_id;
    String label_name;
    /**
     * The address passed in the "data" extra, or null. It drives the prefill, the default switch
     * and label matching, and supplies the id for editAddress.
     */
    AddressListBean.DataBean addressData;
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Picked region levels. saveData reads ids from all five, so in add mode they must first be
     * set by a pick in showSelectDialog.
     */
    RegionBean.DataBean provinceBean, cityBean, countryBean, areaBean, townBean;
    /**
     * Lists filled by region requests; provinceLists must be non-null before tapping the region
     * field opens the picker.
     */
    List<RegionBean.DataBean> provinceLists;
    List<RegionBean.DataBean> cityLists;
    List<RegionBean.DataBean> areaLists;
    List<RegionBean.DataBean> townLists;
    /**
     * Receives the China region data parsed in initData and is only assigned there.
     */
    List<RegionBean.DataBean> pro;

    /**
     * Chosen area code; saveData falls back to "86" while it is null.
     */
    AreaCodeBean.DataBean dataBean;
    /**
     * The int extra "flag", 0 when absent. When it is 1, both back paths finish at once without
     * the save prompt.
     */
    int dialog = 0;
    /**
     * Text of the trailing plus label. Removal in removeJiaHaoUi matches this exact string.
     */
    private final String TAG_END = "   +   ";
    /**
     * Never set to false in this class, so back shows the save prompt unless dialog is 1.
     */
    private boolean isChange = true;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The same "flag" key is read again below as a String. This int read yields 0 when no int
        // is stored under it.
        dialog = getIntent().getIntExtra("flag", 0);

        addressData = (AddressListBean.DataBean) getIntent().getSerializableExtra("data");
        tvTopRight.setTextColor(0xffeb2260);
        btnMain.setText(R.string.save);
        // Only "0" and "1" are handled. Any other value, or no String extra, leaves the form empty
        // and isAdd false.
        String flag = getIntent().getStringExtra("flag");
        if (flag != null) {
            if (flag.equals("0")) {//新增
                isAdd = true;
                tvTopTitle.setText(R.string.add_address);
            } else if (flag.equals("1")) {//编辑
                tvTopTitle.setText(R.string.edit_address);
                isAdd = false;
                etUserName.setText(addressData.getConsignee());
                etUserPhone.setText(addressData.getMobile());
                // Region text is joined with single spaces, in the same order the picker writes it
                // after a pick.
                etUserRegion.setText(addressData.getCountry_name() + " " + addressData.getProvince_name() + " " + addressData.getCity_name() + " " + addressData.getDistrict_name() + " " + addressData.getTown_name());
                et_areacode.setText(addressData.getArea_code());
                tv_area_code.setText("+" + addressData.getArea_code());
                etUserAddress.setText(addressData.getAddress());
                // Beans are rebuilt from the stored address so saveData can read every id without
                // the picker being opened.
                countryBean = new RegionBean.DataBean();
                countryBean.setId(addressData.getCountry_id());
                countryBean.setName(addressData.getCountry_name());
                cityBean = new RegionBean.DataBean();
                cityBean.setId(addressData.getCity_id());
                cityBean.setName(addressData.getCity_name());
                provinceBean = new RegionBean.DataBean();
                provinceBean.setId(addressData.getProvince_id());
                provinceBean.setName(addressData.getProvince_name());
                // This second countryBean replaces the one built above. The lines after it then
                // overwrite its id and name with the fixed default, so edit mode submits country
                // id 7.
                countryBean = new RegionBean.DataBean();
                countryBean.setId(addressData.getCountry_id());
                countryBean.setName(addressData.getCity_name());
                areaBean = new RegionBean.DataBean();
                areaBean.setId(addressData.getDistrict_id());
                areaBean.setName(addressData.getDistrict_name());
                townBean = new RegionBean.DataBean();
                townBean.setId(addressData.getTown_id());
                townBean.setName(addressData.getTown_name());
                // Keeps the stored area code, so saveData sends it instead of "86".
                dataBean = new AreaCodeBean.DataBean();
                dataBean.setArea_code(addressData.getArea_code());
                //默认值
                countryBean.setId(7);
                countryBean.setName("中国");
            }
        }

        //获取标签数据
        getP().getAddressLabel("address");

        //读取中国地址数据
        List<RegionBean.DataBean> dataBeans = JSONObject.parseArray(SpGo.common().getChinaCity(), RegionBean.DataBean.class);
        pro = dataBeans;
        options2Items.add(new ArrayList<>());

        //设置当前的默认值
        if (addressData != null) {
            // An is_default of 0 leaves the switch off; any other value turns it on.
            if (addressData.getIs_default() == 0) {
                vStitch.setChecked(false);
            } else {
                vStitch.setChecked(true);
            }
        } else {
            vStitch.setChecked(false);
        }

        // First picker level. Until this callback runs, provinceLists stays null and tapping the
        // region field does nothing.
        NetGo.Param params = NetGo.Param.apply().add("pid", String.valueOf(7));
        net().get("https://zmpg.store/api/v3_5/region", RegionBean.class, params, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                provinceLists = (List<RegionBean.DataBean>) data;
            }
        });
    }


    /**
     * Stores the label data and rebuilds tagList from its names in order, so a label's position
     * equals its index in bean.getData(). It also wires the click and input listeners.
     */
    private void settingTags(LabelBean bean) {
        this.bean = bean;
        tagList = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            tagList.add(bean.getData().get(i).getName());
        }
        labels.setLabels(tagList, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView textView, int position, String data) {
                return data;
            }
        });

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Positions past the server labels, such as typed labels or TAG_END, leave
                // label_id and label_name unchanged.
                if (position < bean.getData().size()) {
                    label_id = bean.getData().get(position).getId() + "";
                    label_name = bean.getData().get(position).getName();
                }
            }
        });

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Selection changes are only logged; the chosen label is taken from clicks.
                Log.i("", "");
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input turns tv_ok gray and blocks adding; any text turns it to the main
                // color and allows it.
                if (s.length() == 0) {
                    tvOk.setBackgroundResource(R.drawable.bg_right_r12_5_gray);
                    isCanAddTag = false;
                } else {
                    tvOk.setBackgroundResource(R.drawable.bg_right_r12_5_main);
                    isCanAddTag = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("", "");
            }
        });
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void onGetAddressListSuccess(AddressListBean bean) {

    }

    @Override
    public void onGetLabelSuccess(LabelBean bean) {
        // settingTags runs first so tagList and the labels exist before setSelects.
        settingTags(bean);

        //取到展示出来的标签的selects
        int j = 0;
        for (int i = 0; i < bean.getData().size(); i++) {
            if (addressData != null && addressData.getLabel_name().equals(bean.getData().get(i).getName())) {//取label_id
                label_id = bean.getData().get(i).getId() + "";
                label_name = addressData.getLabel_name();
                j = i;
            }
        }

        // Add mode defaults to the first label, which relies on the list having at least one
        // entry.
        if (addressData == null) {//默认标签取第一个
            label_name = bean.getData().get(0).getName();
            label_id = bean.getData().get(0).getId() + "";
        }

        labels.setSelects(j);
    }

    /**
     * With isCancel true it removes the TAG_END entry, redraws and shows the input row. Otherwise
     * it hides the row and appends TAG_END only when the last entry is not already TAG_END, then
     * reselects position. That check needs tagList to be non-empty.
     */
    private void removeJiaHaoUi(int position, boolean isCancel) {
        if (isCancel) {
            tagList.remove(TAG_END);
            labels.setLabels(tagList);
            llTagAdd.setVisibility(View.VISIBLE);
        } else {
            llTagAdd.setVisibility(View.GONE);
            if (!tagList.get(tagList.size() - 1).equals(TAG_END)) {
                tagList.add(TAG_END);
                labels.setLabels(tagList);
                labels.setSelects(position);
            }
        }
    }


    @OnClick({R.id.ll_top_back, R.id.tv_ok, R.id.tv_top_right, R.id.et_user_region, R.id.btn_main, R.id.tv_area_code, R.id.area_code_layout, R.id.phone_code_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_code_layout:
            case R.id.phone_code_layout:
            case R.id.tv_area_code: {
                // This local dialog hides the int field of the same name only inside this case.
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                dialog.setOnViewClickListener(new SelectAreaCodeDialog.OnSureClickListener() {
                    @Override
                    public void onSure(AreaCodeBean.DataBean data) {
                        dataBean = data;
                        // et_areacode shows the area name and code, while tv_area_code shows the
                        // code with a plus sign, e.g. code 86 gives "+86".
                        et_areacode.setText(data.getArea() + " " + data.getArea_code());
                        tv_area_code.setText("+" + data.getArea_code());
                    }
                });
                break;
            }
            case R.id.ll_top_back://返回
                if (dialog == 1) {
                    finish();
                } else {
                    if (isChange) {
                        showSavaDialog();
                    } else {
                        finishAc();
                    }
                }
                break;
            case R.id.tv_ok:
                // Appends the typed text and then TAG_END, and selects the typed label. Example:
                // [Home, Work] plus "Gym" gives [Home, Work, Gym, TAG_END] and selects index 2.
                // Because index 2 is past the two server labels, label_id does not change.
                if (isCanAddTag) {
                    tagList.add(etInput.getText().toString());
                    tagList.add(TAG_END);
                    labels.setLabels(tagList);
                    labels.setSelects(tagList.size() - 2);
                    closeInput();
                }
                break;
            case R.id.et_user_region://弹出地址选择框
                // The picker opens only after the pid 7 request has filled provinceLists.
                if (provinceLists != null) {
                    showSelectDialog();
                }
                break;
            case R.id.btn_main://保存地址
                saveData();
                break;
            case R.id.tv_top_right://保存地址
                saveData();
                break;
        }
    }

    private void closeInput() {
        etInput.setText("");
        llTagAdd.setVisibility(View.GONE);
    }

    /**
     * Checks run in order: name, phone, detail address, then region. The first empty one shows its
     * toast and stops. In add mode countryBean is set only by a picker pick, so that check covers
     * the region.
     */
    private void saveData() {
        int is_default = 0;//是否默认
        if (vStitch.isChecked()) {
            is_default = 1;
        }
        if (etUserName.getText().toString().equals("")) {
            toast(getResources().getString(R.string.title84));
            return;
        }
        if (etUserPhone.getText().toString().equals("")) {
            toast(getResources().getString(R.string.title85));
            return;
        }
        if (etUserAddress.getText().toString().equals("")) {
            toast(getResources().getString(R.string.title86));
            return;
        }
        if (countryBean == null) {
            toast(getResources().getString(R.string.title87));
            return;
        }
        String consignee = etUserName.getText().toString();  //收货人姓名
        // Default area code unless one was picked or prefilled.
        String area_code = "86";  //国家区号
        if (dataBean != null) {
            area_code = dataBean.getArea_code();
        }
        String phones = etUserPhone.getText().toString();    //联系方式
        // Levels the picker did not return hold a fresh bean with only the name set, so their id
        // is whatever a new RegionBean.DataBean holds.
        int country = countryBean.getId();       //国家id
        int province = provinceBean.getId();     //省/直辖市id
        int city = cityBean.getId();       //市/城市id
        int area = areaBean.getId();     //区域id
        int town = townBean.getId();     //乡镇街道id
        if (isAdd) {
            // String.valueOf turns a null label_id into the text "null".
            addAddress(consignee, area_code, phones, is_default, country, province, city, area, etUserAddress.getText().toString(), label_name, String.valueOf(label_id), town);
        } else {
            editAddress(consignee, area_code, phones, is_default, country, province, city, area, etUserAddress.getText().toString(), label_name, String.valueOf(label_id), town, addressData.getId());
        }

    }

    //编辑地址提交
    private void editAddress(String consignee, String area_code, String phones, int is_default, int country, int province, int city, int area, String address, String labelName, String labelId, int town, int addressId) {
        // A status of 200 returns result code 1000 with int flag 1 on the incoming Intent, so its
        // other extras go back too. Any other status shows the server msg. Parse exceptions are
        // caught with no message and the screen stays open.
        HttpUtil.editAddress(consignee, area_code, phones, is_default, country, province, city, area, address, labelName, labelId, town, addressId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        Intent intent = getIntent();
                        intent.putExtra("flag", 1);//刷新地址列表
                        setResult(1000, intent);
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        toast(msg);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    //收货人姓名、区号、联系方式、是否默认0否1是、国家、省、市、县（区）、详细地址、地址标签名字、标签id、乡镇街道
    private void addAddress(String name, String areacode, String phones, int default_address, int country, int province, int city, int area, String address, String labelName, String labelId, int town) {
        AddressListBean.DataBean dataBean = new AddressListBean.DataBean();
        dataBean.setLabel_id(labelId);
        dataBean.setLabel_name(labelName);
        dataBean.setCity_id(city);
        dataBean.setCity_name(cityBean.getName());
        dataBean.setProvince_id(province);
        dataBean.setProvince_name(provinceBean.getName());
        dataBean.setTown_id(town);
        dataBean.setTown_name(townBean.getName());
        dataBean.setDistrict_id(area);
        dataBean.setDistrict_name(areaBean.getName());
        dataBean.setAddress(address);
        dataBean.setIs_default(default_address);
        dataBean.setMobile(phones);
        dataBean.setConsignee(name);
        dataBean.setCountry_id(country);
        dataBean.setCountry_name(countryBean.getName());
        HttpUtil.addAddress(name, areacode, phones, default_address, country, province, city, area, address, labelName, labelId, town, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        String res = jsonObject.getString("data");
                        org.json.JSONObject jsonObject1 = new org.json.JSONObject(res);
                        // The response's "data" value is parsed as a second JSON object. Its
                        // address_id is read as text and converted with Integer.valueOf. A
                        // non-numeric value throws, and the catch below leaves no result set.
                        dataBean.setId(Integer.valueOf(jsonObject1.getString("address_id")));
                        toast("添加地址成功");
                        Intent intent = getIntent();
                        intent.putExtra("flag", 1);//刷新地址列表
                        intent.putExtra("addressBean", dataBean);
                        setResult(1000, intent);
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        toast(msg);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onAddAddress(SimpleBean bean) {//添加地址后的回调
        if (bean.getStatus() == 200) {
            Intent intent = getIntent();
            intent.putExtra("flag", 1);//刷新地址列表
            setResult(1000, intent);
            finish();
        }
    }

    @Override
    public void onEditAddress(SimpleBean bean) {//编辑地址后的回调
        if (bean.getStatus() == 200) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        if (dialog == 1) {
            finish();
        } else {
            if (isChange) {
                showSavaDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void showSavaDialog() {
        // One action leaves through finishAc and the other runs saveData, which may stop at a
        // validation toast and keep the screen open.
        LinDialog.showCancelConfirmDialog(this, getResources().getString(R.string.title12),
                (View v) -> {
                    finishAc();
                }, (View v) -> {
                    saveData();
                });
    }


    /**
     * Opens a bottom dialog with a CustomerSelector whose levels come from provideData. The shared
     * index counts calls: the first serves the cached provinceLists, and later calls fetch the
     * children of parentId. Example: after a province is picked, index becomes 2 and
     * getReceiverData requests pid = that province id.
     */
    public void showSelectDialog() {
        CustomerSelector selector = new CustomerSelector(this);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int layerNum, int parentId, RegionBean.DataBean parent, DataReceiver receiver) {
                index++;
                if (index == 1) {//获取省份
                    receiver.send(provinceLists);
                } else {
                    getReceiverData(parentId, receiver);
                }
                // On the fifth call, send(null) is made right after the fetch for that call is
                // started.
                if(index ==5){
                    receiver.send(null);
                }
            }
        });

        CustomerBottomDialog dialog = new CustomerBottomDialog(this);
        dialog.init(this, selector);
        dialog.show();

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<RegionBean.DataBean> result) {
                // A null or empty result is ignored and the dialog stays open.
                if (result != null && result.size() > 0) {
                    if (result.size() > 0 && result.get(0) != null) {//省
                        provinceBean = result.get(0);
                    }
                    // Lower levels are cleared so a shorter pick does not keep levels from an
                    // earlier one.
                    cityBean = null;
                    areaBean = null;
                    townBean = null;
                    if (result.size() > 1&&result.get(1) != null) {//   市
                        cityBean = result.get(1);
                    }
                    if (result.size() > 2&&result.get(2) != null) {//  区/县
                        areaBean = result.get(2);
                    }
                    if (result.size() > 3&&result.get(3) != null) {//  乡镇街道
                        townBean = result.get(3);
                    }

                    // Levels the picker did not return get a bean with an empty name, so the
                    // region text never shows "null". Levels from an earlier pick are cleared
                    // first.
                    if (cityBean == null) {
                        cityBean =new RegionBean.DataBean();
                        cityBean.setName("");
                    }
                    if (areaBean == null) {
                        areaBean =new RegionBean.DataBean();
                        areaBean.setName("");
                    }
                    if (townBean == null) {
                        townBean =new RegionBean.DataBean();
                        townBean.setName("");
                    }

                    // The country is reset to the fixed bean after every pick.
                    countryBean = new RegionBean.DataBean();
                    countryBean.setId(7);
                    countryBean.setName("中国");
                    // Example: province "A" and city "B" with no lower levels gives "中国 A B  ",
                    // with trailing spaces from the empty names.
                    etUserRegion.setText(countryBean.getName() + " " + provinceBean.getName() + " " + cityBean.getName() + " " + areaBean.getName() + " " + townBean.getName());
                    dialog.dismiss();
                    // Reset so the next opening starts again from provinceLists.
                    index = 0;
                }

            }

            @Override
            public void TextViewClick(int parentId) {
                // Sets index to the given value plus one; the next provideData call then adds one
                // more. Example: 0 gives 1 here, then 2 on the next fetch.
                index = parentId + 1;
            }
        });

    }

    /**
     * Shared by provideData, TextViewClick and getReceiverData, and reset to 0 only after a
     * completed pick.
     */
    int index = 0;

    /**
     * All four cases build the same pid parameter. For any other index, params stays null.
     */
    private void getReceiverData(int parentId, DataProvider.DataReceiver receiver) {
        NetGo.Param params = null;
        // Captures index at request time, since index can change before the response arrives.
        final int level = index;
        switch (index){
            case 1:
                params = NetGo.Param.apply().add("pid", String.valueOf(parentId));
                break;
            case 2:
                params = NetGo.Param.apply().add("pid", String.valueOf(parentId));
                break;
            case 3:
                params = NetGo.Param.apply().add("pid", String.valueOf(parentId));
                break;
            case 4:
                params = NetGo.Param.apply().add("pid", String.valueOf(parentId));
                break;
        }

        net().get("https://zmpg.store/api/v3_5/region", RegionBean.class, params, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                // The list is routed by the value of index when the request was sent, so a pick
                // made while a request is pending does not change where the result goes.
                switch (level) {
                    case 1:
                        // A level 1 result also replaces the cached provinceLists.
                        provinceLists = ((List<RegionBean.DataBean>) data);
                        // Each level sends an empty list as null; a non-empty list is passed
                        // through unchanged.
                        if (provinceLists.size() == 0) {
                            receiver.send(null);
                        } else {
                            receiver.send(provinceLists);
                        }
                        break;
                    case 2:
                        cityLists = (List<RegionBean.DataBean>) data;
                        if(cityLists.size()==0){
                            receiver.send(null);
                        }else {
                            receiver.send(cityLists);
                        }
                        break;
                    case 3:
                        areaLists = (List<RegionBean.DataBean>) data;
                        if(areaLists.size()==0){
                            receiver.send(null);
                        }else {
                            receiver.send(areaLists);
                        }
                        break;
                    case 4:
                        townLists = (List<RegionBean.DataBean>) data;
                        if(townLists.size()==0){
                            receiver.send(null);
                        }else {
                            receiver.send(townLists);
                        }
                        break;

                }

            }
        });
    }

    /**
     * Builds 20 placeholder items with ids 0 to 19. Each name combines the given index and the
     * row, e.g. index 2, row 5 gives "第2列5行". getArg returns the item itself.
     */
    public static ArrayList<ISelectAble> getDatas(int index) {
        ArrayList<ISelectAble> list = new ArrayList<>();
        for (int i = 0; i < 20; ++i) {
            final int finalJ = i;
            list.add(new ISelectAble() {
                @Override
                public String getName() {
                    return "第" + index + "列" + finalJ + "行";
                }

                @Override
                public int getId() {
                    return finalJ;
                }

                @Override
                public Object getArg() {
                    return this;
                }
            });
        }
        return list;
    }

}

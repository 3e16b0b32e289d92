/*
 * Shows one customer's details from Intent extras and hosts four fragment pages behind four tab
 * labels. init() reads the extras, fills the header views from the Serializable Customer (only
 * when it is present), then builds the fragments and attaches them to the pager in a fixed order.
 * Tab clicks go through OnClick, which restyles the tabs with setSelectStatus and moves the pager
 * to the same index, so tab index and page index must stay aligned. Views are bound by the
 * companion binding class before init() runs its view calls.
 */
package com.veltevik.ui.customer;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.customer.view.RoundTextView;
import com.veltevik.ui.views.CustomViewPager;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Listens to pager changes, but every listener callback is empty, so swiping pages does not
 * restyle the tabs; only taps on the tab labels do.
 */
public class TiYanCustomerActivityDetails extends BaseActivity implements ViewPager.OnPageChangeListener {
    //声明控件
    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_male)
    TextView tvMale;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv11)
    RoundTextView tv11;

    @BindView(R.id.tv22)
    RoundTextView tv22;
    @BindView(R.id.tv33)
    RoundTextView tv33;

    @BindView(R.id.tv44)
    RoundTextView tv44;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Created once in init(); fragmentGenJIn is also read by onBackPressed to decide whether back
     * may close the screen.
     */
    private FragmentProjectDetails fragmentProjectDetails;
    private FragmentGenJIn fragmentGenJIn;
    private FragmentXiaoFeiRecord fragmentXiaoFeiRecord;

    /**
     * Calls super first, then sets the bar so the toolbar sits under the status bar and the layout
     * moves up with the keyboard.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    private MeiChengJiaoFragment meiChengJiaoFragment;
    private ArrayList<Fragment> mFragments;
    /**
     * These defaults are replaced by getStringExtra in init(), which yields null for a missing
     * extra, so after init() they may be null rather than empty.
     */
    private String customerID = "";
    /**
     * Stays -1 when the "position" extra is missing; it is handed unchanged to FragmentGenJIn.
     */
    private int position;
    private String remark = "";
    private String shopId = "";
    private String name = "";
    private String phone = "";
    private String balance = "";
    private Customer customer;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tiyan_customer_details_activity;
    }

    @Override
    public void init() {
        // Every value comes from the Intent, so the caller must put these keys; nothing here
        // checks them beyond the null and blank tests below.
        position = super.getIntent().getIntExtra("position", -1);
        balance = super.getIntent().getStringExtra("balance");
        customerID = super.getIntent().getStringExtra("customerID");
        shopId = super.getIntent().getStringExtra("shopId");
        name = super.getIntent().getStringExtra("name");
        phone = super.getIntent().getStringExtra("phone");
        // TextUtils.isEmpty also covers a null phone, so replaceAll is only called on real text.
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle four of eleven digits, e.g. "13812345678" becomes "138****5678"; a
            // string with fewer than eleven digits in a row has no match and is shown unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        customer = (Customer) super.getIntent().getSerializableExtra("customer");
        // With no Customer the remark stays "" and is still passed to FragmentGenJIn.
        remark = customer != null ? customer.getRemark() : remark;
        // All header and label views are filled only inside this block; with no Customer they keep
        // their layout defaults, but the pager below is still built.
        if (customer != null) {
            // Rejects null, empty, a single space and the literal text "null", the same four blank
            // forms tested for every field below.
            if (!TextUtils.isEmpty(name) && !name.equals(" ") && !name.equals("null")) {
                // Takes only the first UTF-16 char as the avatar letter; a Latin letter is
                // upper-cased, e.g. "anna" shows "A", while a CJK char is shown as is.
                String headName = name.substring(0, 1);
                tvHead.setText(headName);
                boolean chinese = isChinese(headName);
                if (!chinese) {
                    tvHead.setText(headName.toUpperCase());
                }
            }
            tvName.setText(name);
            tvPhone.setText(phone);
            String birthday = customer.getBirthday();
            // Blank values clear the view so no layout placeholder text remains.
            if (birthday != null && !birthday.equals("") && !birthday.equals(" ") &&
                    !birthday.equals("null")) {
                tvBirthday.setText(birthday);
            } else {
                tvBirthday.setText("");
            }
            String sex = customer.getSex();
            if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
                tvMale.setText(sex);
            } else {
                tvMale.setText("");
            }

            // Unlike the other fields, a blank address hides its view entirely instead of showing
            // empty text.
            String address = customer.getAddress();
            if (address != null && !address.equals("") && !address.equals(" ") &&
                    !address.equals("null")) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(address);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            int experienceNum = customer.getExperienceNum();
            // Both branches give the same text for zero, e.g. 3 shows "3次" and 0 shows "0次".
            if (experienceNum != 0) {
                tv11.setText(experienceNum + "次");
            } else {
                tv11.setText("0次");
            }
            String customerSource = customer.getCustomerSource();
            if (customerSource != null && !customerSource.equals("") && !customerSource.equals(" ") &&
                    !customerSource.equals("null")) {
                // For "转介绍" the label shows the referrer's name plus "(转)"; without a usable
                // referrer name the label is blanked and given the same white background as a
                // missing source.
                if (customerSource.equals("转介绍")) {
                    tv22.setBackgroungColor1(Color.parseColor("#87CEFA"));
                    String referrerCustomerName = customer.getReferrerCustomerName();
                    if (referrerCustomerName != null && !referrerCustomerName.equals("")
                            && !referrerCustomerName.equals(" ")
                            && !referrerCustomerName.equals("null")) {
                        tv22.setText(referrerCustomerName + "(转)");
                    } else {
                        tv22.setText("");
                        tv22.setBackgroungColor1(Color.parseColor("#FFFFFF"));
                    }
                } else if (customerSource.equals("外拓")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#4682B4"));
                } else if (customerSource.equals("美团")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#FFD700"));
                } else if (customerSource.equals("体验客")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#5F9EA0"));
                } else if (customerSource.equals("体验转")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#5F9E64"));
                }else {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#5F9E64"));
                }
            } else {
                tv22.setText("");
                tv22.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }
            String expenseSevenDayLabel = customer.getExpenseSevenDayLabel();
            if (expenseSevenDayLabel != null && !expenseSevenDayLabel.equals("") && !expenseSevenDayLabel.equals(" ")
                    && !expenseSevenDayLabel.equals("null")) {
                tv33.setText(expenseSevenDayLabel);

                // This color comes from the Customer and goes straight to Color.parseColor, which
                // throws IllegalArgumentException for text it cannot parse; a blank value falls
                // back to a fixed color.
                String expenseSevenDayColor = customer.getExpenseSevenDayColor();
                if (expenseSevenDayColor != null && !expenseSevenDayColor.equals("") && !expenseSevenDayColor.equals(" ")
                        && !expenseSevenDayColor.equals("null")) {
                    tv33.setBackgroungColor1(Color.parseColor(expenseSevenDayColor));
                } else {
                    tv33.setBackgroungColor1(Color.parseColor("#C2242B"));
                }
            } else {
                tv33.setText("");
                tv33.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }
            // Reuses the sex value read above; only the exact text "男" takes the first branch, and
            // every other non-blank value shows the menstrual label instead.
            if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
                if (sex.equals("男")) {
                    tv44.setText("男");
                    tv44.setBackgroungColor1(Color.parseColor("#888787"));
                } else {
                    if (customer.getMenstrualLabel() != null && !customer.getMenstrualLabel().equals("")
                            && !customer.getMenstrualLabel().equals(" ")
                            && !customer.getMenstrualLabel().equals("null")) {
                        tv44.setText(customer.getMenstrualLabel());
                        String menstrualColor = customer.getMenstrualColor();
                        if (menstrualColor != null && !menstrualColor.equals("") &&
                                !menstrualColor.equals(" ") && !menstrualColor.equals("null")) {
                            // When the label exists but its color is blank, no background is set,
                            // so the view keeps whatever background it had.
                            tv44.setBackgroungColor1(Color.parseColor(menstrualColor));
                        }
                    } else {
                        tv44.setText("未设置经期");
                        tv44.setBackgroungColor1(Color.parseColor("#888787"));
                    }
                }
            } else {
                // A blank sex value shows the same text and color as the "男" branch.
                tv44.setText("男");
                tv44.setBackgroungColor1(Color.parseColor("#888787"));
            }
        }
        // Registered even though the callbacks do nothing.
        viewPager.addOnPageChangeListener(this);

        // The add order below fixes the page indices: 0 FragmentGenJIn, 1 FragmentProjectDetails,
        // 2 FragmentXiaoFeiRecord, 3 MeiChengJiaoFragment, matching tabs tvOne to tvFour.
        mFragments = new ArrayList<>();
        //创建Fragment
        fragmentProjectDetails = FragmentProjectDetails.newInstance(customerID, shopId, balance);
        fragmentXiaoFeiRecord = FragmentXiaoFeiRecord.newInstance(customerID);
        fragmentGenJIn = FragmentGenJIn.newInstance(customerID, remark, position);
        meiChengJiaoFragment = MeiChengJiaoFragment.newInstance(customerID);

        mFragments.add(fragmentGenJIn);
        mFragments.add(fragmentProjectDetails);
        mFragments.add(fragmentXiaoFeiRecord);
        mFragments.add(meiChengJiaoFragment);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 4 exceeds the three neighbours a four-page pager can have, so all pages stay
        // created once loaded and none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(4);
        // Opens on page 0; the tab styling for this start state is left to the layout, since
        // setSelectStatus is not called here.
        viewPager.setCurrentItem(0);
    }

    //实现点击事件
    @OnClick({R.id.linear_back, R.id.tv_one, R.id.tv_two, R.id.tv_four, R.id.tv_three})
    public void OnClick(View view) {
        // Each tab case restyles first, then moves the pager to the same index; the order is not
        // required, but both calls are needed since the pager change does not restyle.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_one:
                setSelectStatus(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_two:
                setSelectStatus(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_three:
                setSelectStatus(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_four:
                setSelectStatus(3);
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Gives the chosen tab the shape_five background with white text and the other three shape_six
     * with grey text; any index outside 0 to 3 changes nothing.
     */
    private void setSelectStatus(int tabIndex) {
        switch (tabIndex) {
            case 0:
                tvOne.setBackgroundResource(R.drawable.shape_five);
                tvOne.setTextColor(Color.parseColor("#ffffff"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 1:
                tvTwo.setBackgroundResource(R.drawable.shape_five);
                tvTwo.setTextColor(Color.parseColor("#ffffff"));
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 2:
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_five);
                tvThree.setTextColor(Color.parseColor("#ffffff"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 3:
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_five);
                tvFour.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * The three pager callbacks are left empty; tab styling follows only clicks.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Loads nothing; the page data is left to the fragments, which get the customer id in init().
     */
    @Override
    public void loadData() {
    }

    /**
     * Both result callbacks are empty, so no request result is handled at this level.
     */
    @Override
    protected void onSuccess(int what, InfoResult result) {

    }

    @Override
    protected void onFail(int what, InfoResult result) {

    }

    /**
     * Back only closes the screen when the follow-up fragment exists and its getIwHelper() returns
     * non-null; otherwise the press is ignored and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (fragmentGenJIn != null && fragmentGenJIn.getIwHelper() != null) super.onBackPressed();
    }

    /**
     * Returns the ready instances from mFragments instead of creating pages, so the list must be
     * filled before setAdapter is called.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for indices below getCount(), so get never goes out of range.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Returns true only if every char falls in the range U+4E00 to U+9FA5; an empty string passes
     * the loop and returns true.
     */
    public boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            // Runs Pattern.matches per single char, which compiles the pattern on each call; for
            // the one-char input from init() this is one check.
            boolean matches = Pattern.matches("[\u4E00-\u9FA5]", str.substring(i, i + 1));
            if (!matches) return false;
        }
        return true;
    }
}

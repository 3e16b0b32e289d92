/*
 * Shows one customer's profile on a detail screen. init reads the intent extras and a serialized
 * Customer, fills the header views and the colored tag chips from them, then builds seven page
 * fragments that all share the customer ID and hands them to a pager in a fixed order. The tab
 * text views and the pager stay in step only through OnClick, which calls setSelectStatus and then
 * setCurrentItem with the same index, so tab n always shows fragment n of mFragments. Across init,
 * null, empty, a single space and the text "null" all count as a missing value. The header and
 * tags are filled only when a customer object came with the intent, but the pager is built either
 * way.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself as the pager's page-change listener in init, but all three listener callbacks
 * are empty, so swiping between pages runs no code of this class.
 */
public class CustomerActivityDetails extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * tvOne through tvSeven are the tab buttons; their order matches indices 0 to 6 in OnClick,
     * setSelectStatus and mFragments.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * tv11 shows the customer source, tv22 the seven-day expense label, tv33 the thirty-day pay
     * label, tv44 the experience status and tv55 the sex or menstrual label; each one is set in
     * init.
     */
    @BindView(R.id.tv11)
    RoundTextView tv11;
    @BindView(R.id.tv22)
    RoundTextView tv22;
    @BindView(R.id.tv33)
    RoundTextView tv33;
    @BindView(R.id.tv44)
    RoundTextView tv44;
    @BindView(R.id.tv55)
    RoundTextView tv55;

    /**
     * tv221 carries the membership duration and tv222 the experience count label, both set at the
     * end of the customer block in init.
     */
    @BindView(R.id.tv22_1)
    RoundTextView tv221;
    @BindView(R.id.tv22_2)
    RoundTextView tv222;
    @BindView(R.id.tv22_3)
    RoundTextView tv223;
    @BindView(R.id.tv22_4)
    RoundTextView tv224;
    @BindView(R.id.tv22_5)
    RoundTextView tv225;

    private FragmentGenJIn fragmentGenJIn;
    private TipsFragment tipsFragment;
    private FragmentXiaoFeiRecord fragmentXiaoFeiRecord;
    private FragmentProjectDetails fragmentProjectDetails;
    private FragmentFenXi fragmentFenXi;
    private FragmentQianKuan fragmentQianKuan;
    private FragmentJinDian fragmentJinDian;

    /**
     * Holds the pages in display order. MyAdapter reads this list directly, so init must fill it
     * before it sets the adapter.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * These empty defaults are overwritten in init by getStringExtra, which returns null for any
     * extra that was not sent, so later code cannot rely on them being non-null.
     */
    private String customerID = "";
    private String customerName = "";
    private String remark = "";
    private String shopId = "";
    private String name = "";
    private String phone = "";
    private String balance = "";
    /**
     * Comes from the "position" extra, -1 when that extra is absent, and is only passed on to
     * FragmentGenJIn.
     */
    private int position;
    private Customer customer;

    /**
     * Calls super first, then sets the toolbar as the title bar, sets the status and navigation
     * bar colors, and turns on keyboard handling and fitsSystemWindows. init() must run last for
     * these settings to apply.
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

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_details_activity;
    }

    @Override
    public void init() {
        // getIntExtra needs a default, so -1 marks a launch that sent no position.
        position = getIntent().getIntExtra("position", -1);
        customerID = getIntent().getStringExtra("customerID");
        customerName = getIntent().getStringExtra("customerName");
        shopId = getIntent().getStringExtra("shopId");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        balance = getIntent().getStringExtra("balance");

        // Masks the middle four digits when the number holds a run of eleven digits. For example,
        // "12345678901" becomes "123****8901". Shorter numbers do not match the pattern and stay
        // unchanged.
        if(!TextUtils.isEmpty(phone)){
            // mask the middle four digits of the phone number
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        // A null customer skips the whole header block below. In that case remark keeps its empty
        // default and is still handed to FragmentGenJIn.
        customer = (Customer) getIntent().getSerializableExtra("customer");
        remark = customer != null ? customer.getRemark() : remark;
        if (customer != null) {
            // The avatar letter is left as it is when the name extra is blank or the customer's
            // own name is empty; otherwise it shows the first character of the name extra.
            if (TextUtils.isEmpty(name) || customer.getName().equals("") || name.equals(" ") || name.equals("null")) {
            } else {
                // Safe here because the condition above has already ruled out an empty name, so
                // index 0 exists.
                String substring = name.substring(0, 1);
                tvHead.setText(substring);
                // Only a character in the CJK range is kept as is; a Latin first letter is
                // upper-cased, so "anna" shows "A".
                if(!isChinese(substring)){
                    //大写
                    tvHead.setText(substring.toUpperCase());
                }
            }
            tvName.setText(name);
            tvPhone.setText(phone);
            String birthday = customer.getBirthday();
            // Missing birthdays clear the text instead of showing the literal "null" that the
            // server value may carry.
            if (birthday == null || birthday.equals("") || birthday.equals(" ") || birthday.equals("null")) {
                tvBirthday.setText("");
            } else {
                tvBirthday.setText(birthday);
            }

            String sex = customer.getSex();
            if (sex == null || sex.equals("") || sex.equals(" ") || sex.equals("null")) {
                tvMale.setText("");
            } else {
                tvMale.setText(sex);
            }
            String address = customer.getAddress();
            // GONE removes the address row from the layout entirely, so no blank gap is left when
            // there is no address.
            if (address == null || address.equals("") || address.equals(" ") || address.equals("null")) {
                tvAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(address);
            }
            String customerSource = customer.getCustomerSource();
            // Missing source leaves the chip empty on a #FFFFFF background. Each named source
            // value gets its own fixed background, and any other value shows its text with the
            // same background as the last named branch.
            if (customerSource == null || customerSource.equals("") || customerSource.equals(" ") || customerSource.equals("null")) {
                tv11.setText("");
                tv11.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            } else {
                if (customerSource.equals("转介绍")) {
                    // The color is set before the referrer is checked, and is then reset to
                    // #FFFFFF if no referrer name exists. Otherwise the chip shows the referrer's
                    // name followed by a suffix.
                    tv11.setBackgroungColor1(Color.parseColor("#87CEFA"));
                    String referrerCustomerName = customer.getReferrerCustomerName();
                    if (referrerCustomerName == null || referrerCustomerName.equals("") || referrerCustomerName.equals(" ") || referrerCustomerName.equals("null")) {
                        tv11.setText("");
                        tv11.setBackgroungColor1(Color.parseColor("#FFFFFF"));
                    } else {
                        tv11.setText(referrerCustomerName + "(转)");
                    }
                } else if (customerSource.equals("外拓")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#4682B4"));
                } else if (customerSource.equals("美团")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#FFD700"));
                } else if (customerSource.equals("体验客")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#5F9EA0"));
                } else if (customerSource.equals("体验转")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#5F9E64"));
                } else {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#5F9E64"));
                }
            }
            String expenseSevenDayLabel = customer.getExpenseSevenDayLabel();
            if (expenseSevenDayLabel == null || expenseSevenDayLabel.equals("") || expenseSevenDayLabel.equals(" ") || expenseSevenDayLabel.equals("null")) {
                tv22.setText("");
                tv22.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            } else {
                tv22.setText(expenseSevenDayLabel);
                // When the label exists but no color came with it, #C2242B is used. A supplied
                // color must be a string Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                String expenseSevenDayColor = customer.getExpenseSevenDayColor();
                if (expenseSevenDayColor == null || expenseSevenDayColor.equals("") || expenseSevenDayColor.equals(" ") || expenseSevenDayColor.equals("null")) {
                    tv22.setBackgroungColor1(Color.parseColor("#C2242B"));
                } else {
                    tv22.setBackgroungColor1(Color.parseColor(expenseSevenDayColor));
                }
            }

            String payThirtyDayLabel = customer.getPayThirtyDayLabel();
            if (payThirtyDayLabel == null || payThirtyDayLabel.equals("") || payThirtyDayLabel.equals(" ") || payThirtyDayLabel.equals("null")) {
                tv33.setText("");
                tv33.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            } else {
                // Follows the same rule as the seven-day chip: label text plus a server color,
                // falling back to #C2242B when the color is blank.
                String payThirtyDayColor = customer.getPayThirtyDayColor();
                tv33.setText(payThirtyDayLabel);
                if (payThirtyDayColor == null || payThirtyDayColor.equals("") || payThirtyDayColor.equals(" ") || payThirtyDayColor.equals("null")) {
                    tv33.setBackgroungColor1(Color.parseColor("#C2242B"));
                } else {
                    tv33.setBackgroungColor1(Color.parseColor(payThirtyDayColor));
                }
            }

            String experienceStatus = customer.getExperienceStatus();
            // INVISIBLE keeps the chip's space in the layout, unlike the address row, which uses
            // GONE.
            if (experienceStatus == null || experienceStatus.equals("") || experienceStatus.equals(" ") || experienceStatus.equals("null")) {
                tv44.setVisibility(View.INVISIBLE);
                tv44.setText("");
            } else {
                // Only the codes "1" and "2" make the chip visible. Any other non-blank code hides
                // it just like a missing value.
                if (experienceStatus.equals("1")) {//体验
                    tv44.setVisibility(View.VISIBLE);
                    tv44.setText("体验");
                    tv44.setBackgroungColor1(Color.parseColor("#5F9EA0"));
                } else if (experienceStatus.equals("2")) {//体验转
                    tv44.setVisibility(View.VISIBLE);
                    tv44.setText("体验转");
                    tv44.setBackgroungColor1(Color.parseColor("#5F9E64"));
                } else {
                    tv44.setVisibility(View.INVISIBLE);
                    tv44.setText("");
                }
            }

            // Reuses sex from above. A missing sex is shown the same way as the first sex value,
            // with the grey #888787 background.
            if (sex == null || sex.equals("") || sex.equals(" ") || sex.equals("null")) {
                tv55.setText("男");
                tv55.setBackgroungColor1(Color.parseColor("#888787"));
            } else {
                if (sex.equals("男")) {
                    tv55.setText("男");
                    tv55.setBackgroungColor1(Color.parseColor("#888787"));
                } else {
                    // For any other sex value the chip shows the menstrual label, or a fixed
                    // placeholder text on #888787 when the label is blank.
                    if (customer.getMenstrualLabel() == null || customer.getMenstrualLabel().equals("") || customer.getMenstrualLabel().equals(" ") || customer.getMenstrualLabel().equals("null")) {
                        tv55.setText("未设置经期");
                        tv55.setBackgroungColor1(Color.parseColor("#888787"));
                    } else {
                        tv55.setText(customer.getMenstrualLabel());
                        String menstrualColor = customer.getMenstrualColor();
                        // A blank color changes nothing, so the chip keeps whatever background it
                        // already had.
                        if (menstrualColor == null || menstrualColor.equals("") || menstrualColor.equals(" ") || menstrualColor.equals("null")) {
                        } else {
                            tv55.setBackgroungColor1(Color.parseColor(menstrualColor));
                        }
                    }
                }
            }

            String memberDuration = customer.getMemberDuration();
            if (memberDuration == null || memberDuration.equals("") || memberDuration.equals(" ") || memberDuration.equals("null")) {
                tv221.setText("");
                tv221.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            } else {
                // Prefixes the fixed text to the duration; a missing duration leaves the chip
                // empty on #FFFFFF.
                tv221.setText("入会" + memberDuration);
                tv221.setBackgroungColor1(Color.parseColor("#795548"));
            }


            // Shown on #5E35B1 when present; otherwise the chip is emptied on #FFFFFF, the same as
            // the other missing tags.
            if (customer.getExperienceNumLabel() == null || customer.getExperienceNumLabel().equals("") || customer.getExperienceNumLabel().equals(" ") || customer.getExperienceNumLabel().equals("null")) {
                tv222.setText("");
                tv222.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            } else {
                tv222.setText(customer.getExperienceNumLabel());
                tv222.setBackgroungColor1(Color.parseColor("#5E35B1"));
            }
        }
        // Runs whether or not a customer was passed, so the pages work from the ID extras alone.
        viewPager.addOnPageChangeListener(this);
        mFragments = new ArrayList<>();
        // Every page gets customerID. Some also take shopId, balance, customerName, remark or
        // position from the extras read above.
        fragmentProjectDetails = FragmentProjectDetails.newInstance(customerID, shopId, balance);
        fragmentXiaoFeiRecord = FragmentXiaoFeiRecord.newInstance(customerID);
        tipsFragment = TipsFragment.newInstance(customerID, shopId);
        fragmentFenXi = FragmentFenXi.newInstance(customerID, customerName);
        fragmentGenJIn = FragmentGenJIn.newInstance(customerID, remark, position);
        fragmentQianKuan = FragmentQianKuan.newInstance(customerID);
        fragmentJinDian = FragmentJinDian.newInstance(customerID);

        // The order of these adds fixes the tab mapping: index 0 is FragmentGenJIn and index 6 is
        // FragmentJinDian, matching tv_one to tv_seven.
        mFragments.add(fragmentGenJIn);
        mFragments.add(tipsFragment);
        mFragments.add(fragmentXiaoFeiRecord);
        mFragments.add(fragmentProjectDetails);
        mFragments.add(fragmentFenXi);
        mFragments.add(fragmentQianKuan);
        mFragments.add(fragmentJinDian);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With seven pages, the farthest neighbor is six pages away, so a limit of 7 keeps every
        // created page attached instead of destroying its views on swipe.
        viewPager.setOffscreenPageLimit(7);
        // Starts on page 0. setSelectStatus is not called here, so the tab highlight at launch is
        // whatever the layout defines.
        viewPager.setCurrentItem(0);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Left empty; everything this screen shows comes from the intent extras read in init.
     */
    @Override
    public void loadData() {

    }

    /**
     * Each tab first restyles the tab row and then moves the pager to the same index. Back simply
     * finishes the activity.
     */
    @OnClick({R.id.linear_back, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven})
    public void OnClick(View view) {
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
            case R.id.tv_five:
                setSelectStatus(4);
                viewPager.setCurrentItem(4);
                break;
            case R.id.tv_six:
                setSelectStatus(5);
                viewPager.setCurrentItem(5);
                break;
            case R.id.tv_seven:
                setSelectStatus(6);
                viewPager.setCurrentItem(6);
                break;
        }
    }

    /**
     * Both request callbacks are empty; this activity handles no request results itself.
     */
    @Override
    protected void onSuccess(int what, InfoResult result) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    /**
     * These three page-change callbacks do nothing, so swiping does not call setSelectStatus and
     * does not move the tab highlight.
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
     * Serves the prebuilt fragments from mFragments instead of creating new ones, so the list's
     * size and order decide the page count and the page order.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * position ranges from 0 to getCount() - 1, which the pager guarantees, so get never goes
         * out of bounds.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    /**
     * Gives the chosen tab shape_five with #ffffff text and every other tab shape_six with #8d8d8d
     * text. Indices outside 0 to 6 match no case and leave all tabs unchanged.
     */
    private void setSelectStatus(int positionSelect) {
        switch (positionSelect) {
            case 0:
                tvOne.setBackgroundResource(R.drawable.shape_five);
                tvOne.setTextColor(Color.parseColor("#ffffff"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 1:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_five);
                tvTwo.setTextColor(Color.parseColor("#ffffff"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));

                break;
            case 2:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_five);
                tvThree.setTextColor(Color.parseColor("#ffffff"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));

                break;
            case 3:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_five);
                tvFour.setTextColor(Color.parseColor("#ffffff"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));

                break;
            case 4:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_five);
                tvFive.setTextColor(Color.parseColor("#ffffff"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));

                break;
            case 5:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_five);
                tvSix.setTextColor(Color.parseColor("#ffffff"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 6:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_five);
                tvSeven.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Back is passed to super only when fragmentGenJIn exists and its getIwHelper returns
     * non-null. In every other case the press is consumed and nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (fragmentGenJIn != null) {
            if (fragmentGenJIn.getIwHelper() != null) {
                super.onBackPressed();
            }
        }
    }

    public boolean isChinese(String str) {
        boolean temp = false;
        for (int i = 0; i < str.length(); i++) {
            // Each character is matched on its own, so the first one outside the range ends the
            // loop with false.
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher m = p.matcher(str.substring(i, i + 1));
            temp = m.matches();
            if (temp == false) {
                return false;
            }
        }
        return true;
    }

}

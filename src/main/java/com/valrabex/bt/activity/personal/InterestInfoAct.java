/*
 * Collects gender and birthday for personalization, then passes them to InterestCategoryAct along
 * with the checked interest ids. It runs in two modes. In edit mode it loads the saved hobby info,
 * lets back navigate away, and closes itself only when the next screen returns RESULT_OK. In
 * first-run mode it offers "Skip", ignores back, and closes as soon as it moves on. The next
 * button is enabled only once a birthday is shown and a gender is checked. Tapping a gender row
 * checks its radio button, which swaps the icons and re-checks that rule.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rentalor.util.DateUtils;
import com.rentalor.util.Dimens;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.StyleRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.InterestInfoJsonResult;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.dialog.DividerDatePickerDialog;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.AppSessionHolder;

import java.util.Calendar;

/**
 * @Description: 兴趣信息
 */
public class InterestInfoAct extends BtActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, Codes {

    /**
     * Read from the "isEditModel" extra in initData; false when absent.
     */
    private boolean isEditModel;
    private RadioGroup genderGroup;
    private ImageView maleIcon;
    private ImageView femaleIcon;
    private TextView birthdayText;
    private TextView confirmButton;
    private DividerDatePickerDialog datePicker;
    /**
     * Null until setBirthday gets a non-zero time; showDatePicker uses it as the picker's first
     * date.
     */
    private Calendar calendar;
    /**
     * Request code for InterestCategoryAct; onActivityResult matches it.
     */
    private final int requestCode = 1;
    /**
     * 感兴趣ID
     */
    String checkedIds;

    private void applyTheme() {
        View background = findViewById(ViewIds.bottom_bar);
        // Night mode colors only the bottom bar. Day mode also sets the root to white.
        if (AppSessionHolder.getInstance().isNightMode()) {
            background.setBackgroundResource(ColorRes.bg_night);
        } else {
            findViewById(ViewIds.act_root).setBackgroundColor(Color.WHITE);
            background.setBackgroundResource(DrawableRes.bg_bottom_bar);
        }
    }

    public static void start(Activity activity, boolean isEditModel) {
        Intent intent = new Intent();
        intent.setClass(activity, InterestInfoAct.class);
        intent.putExtra("isEditModel", isEditModel);
        activity.startActivity(intent);
    }

    /**
     * A value of 0 means no birthday and is ignored. Any other value replaces calendar, shows the
     * formatted date and updates the next button.
     */
    final void setBirthday(long ms) {
        if (ms == 0) {
            return;
        }
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        birthdayText.setText(DateUtils.formatDate(calendar.getTimeInMillis()));
        updateConfirmState();
    }

    /**
     * Any other value leaves the current selection unchanged.
     */
    void selectGender(String userSex) {
        // 1=男 2=女
        if ("1".equals(userSex)) {
            genderGroup.check(ViewIds.rb_male);
        } else if ("2".equals(userSex)) {
            genderGroup.check(ViewIds.rb_female);
        }

    }

    private void commitInfo() {
        if (Dimens.isNetworkUnavailable()) {
            showToast(StringIds.toast_network_error);
        } else {
            // Any selection other than male is sent as "2". The next button stays disabled until a
            // gender is checked, so this runs only with a real choice.
            InterestCategoryAct.start(this,
                    genderGroup.getCheckedRadioButtonId() == ViewIds.rb_male ? "1" : "2",
                    ViewUtils.getText(birthdayText), checkedIds, isEditModel, requestCode);

            // 非编辑模式关闭当前页
            if (!isEditModel) {
                finish();
            }
        }
    }

    private void loadInfo() {
        // Only edit mode has existing info to load. InterestInfoCallback receives the result.
        if (isEditModel) {
            executeHttpTask(1, UserApi.userHobbyInfo(),
                    new InterestInfoCallback(this, InterestInfoJsonResult.class));
        }
    }

    private void updateConfirmState() {
        if (ViewUtils.isTextEmpty(birthdayText)
                || genderGroup.getCheckedRadioButtonId() == -1) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    private void showDatePicker() {
        // The dialog is built once. A later birthday change does not move the initial date of a
        // picker that already exists.
        if (datePicker == null) {
            // The default start date is 1 January 1990, since Calendar months count from 0.
            int y = 1990;
            int m = 0;
            int d = 1;
            if (calendar != null) {
                y = calendar.get(Calendar.YEAR);
                m = calendar.get(Calendar.MONTH);
                d = calendar.get(Calendar.DAY_OF_MONTH);
            }

            int style = AppSessionHolder.getInstance().isNightMode()
                    ? StyleRes.dialogStyleNight : StyleRes.dialogStyle;
            datePicker = new DividerDatePickerDialog(this, style, new BirthdaySetListener(this), y, m, d);
        }

        if (!datePicker.isShowing()) {
            datePicker.show();
        }
    }

    @Override
    protected void initContentView() {
        genderGroup = (RadioGroup) findViewById(ViewIds.rg_gender);
        genderGroup.setOnCheckedChangeListener(this);
        ((LinearLayout) findViewById(ViewIds.ll_male)).setOnClickListener(this);
        ((LinearLayout) findViewById(ViewIds.ll_female)).setOnClickListener(this);

        maleIcon = (ImageView) findViewById(ViewIds.iv_male);
        femaleIcon = (ImageView) findViewById(ViewIds.iv_female);
        birthdayText = (TextView) findViewById(ViewIds.tv_birthday);
        birthdayText.setOnClickListener(this);
        BackgroundUtils.setBackground(birthdayText,
                DrawableFactory.createPinkShape(AppSessionHolder.getInstance().isNightMode()));

        if (AppSessionHolder.getInstance().isNightMode()) {
            birthdayText.setTextColor(this.getResources().getColor(ColorRes.text_night));
        }

        confirmButton = (TextView) findViewById(ViewIds.tv_next);
        confirmButton.setOnClickListener(this);
        // Starts disabled; updateConfirmState turns it on once both fields are set.
        confirmButton.setEnabled(false);

        applyTheme();
    }

    @Override
    protected void initData() {
        isEditModel = getIntent().getBooleanExtra("isEditModel", false);
    }

    @Override
    protected void initTitleView() {
        // The title reads "Personalize". First-run mode offers "Skip" instead of a back button.
        FontManager.applyTypeface(addTitleMiddleTextView("个性化"));
        if (isEditModel) {
            addTitleLeftBackView();
        } else {
            FontManager.applyTypeface(addTitleLeftTextView("跳过", new InterestSkipClickListener(this)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes only when the InterestCategoryAct launched from commitInfo succeeds.
        if (this.requestCode == requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In first-run mode back does nothing, so the user must skip or continue.
        if (isEditModel) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.rb_male) {
            maleIcon.setImageResource(DrawableRes.ic_male_checked);
            femaleIcon.setImageResource(DrawableRes.ic_female_normal);
            updateConfirmState();
        } else if (checkedId == ViewIds.rb_female) {
            femaleIcon.setImageResource(DrawableRes.ic_female_checked);
            maleIcon.setImageResource(DrawableRes.ic_male_normal);
            updateConfirmState();
        }
    }

    @Override
    public void onClick(View v) {
        // The row taps check the radio button, which in turn fires onCheckedChanged for the icon
        // and button updates.
        if (v.getId() == ViewIds.ll_male) {
            genderGroup.check(ViewIds.rb_male);
        } else if (v.getId() == ViewIds.ll_female) {
            genderGroup.check(ViewIds.rb_female);
        } else if (v.getId() == ViewIds.tv_birthday) {
            showDatePicker();
        } else if (v.getId() == ViewIds.tv_next) {
            commitInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.act_interest_info);

        // Runs after setContentView, so the layout is already set when the load starts.
        loadInfo();
        onUmengEvent("CLICK_INTEREST_COLLECT_SHOW");
    }

}

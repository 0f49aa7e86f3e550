/*
 * Submit handler for the report screen. It turns the checked reason radio into a type code and
 * requires a reason to be chosen or typed. It then sends the report with the current user's token
 * and the intent's target ids, and ReportResultCallback handles the reply.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

import com.rentalor.util.StringUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;

class ReportClickListener implements View.OnClickListener{

    final ReportAct reportAct;

    ReportClickListener(ReportAct reportAct) {
        this.reportAct = reportAct;
    }

    @Override
    public void onClick(View v) {
        User user = BtApp.getAppSettings().getUser();
        // "0" means no radio is checked. The radios are tested in order 1, 2, 3, so the first
        // checked one wins.
        String type = "0";
        if (reportAct.reasonRadio1.isChecked()) {
            type = "1";
        } else if (reportAct.reasonRadio2.isChecked()) {
            type = "2";
        } else if (reportAct.reasonRadio3.isChecked()) {
            type = "3";
        }

        String reason = reportAct.descriptionEdit.getText().toString();
        if ("0".equals(type) && StringUtils.isEmpty(reason)) {
            reportAct.showToast("请选择或填写举报理由");
        } else {
            // type_id defaults to 1 when the intent lacks it, and is concatenated into a string
            // for the request.
            String typeId = "" + reportAct.getIntent().getIntExtra("type_id", 1);
            String objectId = reportAct.getIntent().getStringExtra("object_id");
            reportAct.executeHttpTask(0x01, UserApi.reportAdd(user.getAccess_token(),type,typeId,objectId,reason), new ReportResultCallback(this,Result.class));
        }
    }
}

/*
 * Reads the three trimmed text fields of the tag edit screen and packs them into a result Intent
 * with the product title, price, link and picture link. It then sets OK or canceled and finishes
 * the activity. A requested OK becomes canceled when all three fields are empty.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.Intent;

import com.rentalor.util.StringUtils;

/**
 * 回传编辑好的标签内容并关闭标签编辑页。
 */
class PImageTagSaver implements Runnable {

    //For PImageEditTagEditActivity
    final PImageEditTagEditActivity activity;
    final boolean resultOk;


    PImageTagSaver(PImageEditTagEditActivity activity,boolean resultOk) {
        this.activity = activity;
        this.resultOk = resultOk;
    }

    @Override
    public void run() {

        // Trimming first makes whitespace-only input count as empty in the check below.
        String name = activity.editTexts.getFirstField().getText().toString().trim();
        String price = activity.editTexts.getSecondField().getText().toString().trim();
        String desc = activity.editTexts.getThirdField().getText().toString().trim();

        boolean ok = resultOk;
        // 三项内容都为空时按取消处理
        if (ok && StringUtils.isEmpty(name)
                && StringUtils.isEmpty(price)
                && StringUtils.isEmpty(desc)) {
            ok = false;
        }


        // The extras are filled even for a canceled result, so the caller receives them either
        // way.
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("price", price);
        intent.putExtra("desc", desc);
        intent.putExtra("ptitle", activity.productName);
        intent.putExtra("pprice", activity.productPrice);
        intent.putExtra("purl", activity.productUrl);
        intent.putExtra("ppicurl", activity.productPicUrl);

        // setResult has to come before finish for the result to reach the calling activity.
        activity.setResult(ok ? Activity.RESULT_OK
                : Activity.RESULT_CANCELED,
                intent);

        // The analytics event fires only for a confirmed save that has a product link attached.
        if (ok && !StringUtils.isEmpty(activity.productUrl)) {
            activity.onUmengEvent("COUNT_TAG_EDIT_COMPLETED_WITH_PRODUCT");
        }

        activity.finish();
    }
}

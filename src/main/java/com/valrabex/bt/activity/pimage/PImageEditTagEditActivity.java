/*
 * Product-tag editor opened for result over the image editor: three text fields (name, price,
 * description) plus an optional product link card. launch fills the fields and the linked
 * product's title, price, url and picture from extras, and picking a product through
 * ProductGetInfoActivity refills them. Closing runs through exitEditing, which hides the keyboard,
 * plays the panel hide animation and broadcasts collapseAction. onSecondaryAction, a
 * PublishActionListener callback with this activity registered on the panel animator, then either
 * saves through PImageTagSaver or just finishes.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AnimIds;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.activity.product.ProductGetInfoActivity;
import com.valrabex.bt.bean.product.ProductJsInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.ThemeHelper;
import com.valrabex.bt.theme.AppSessionHolder;

/**
 * 编辑标签界面 商品信息
 * 添加链接、名称、价格、描述
 */
public class PImageEditTagEditActivity extends BtActivity implements View.OnClickListener, TextView.OnEditorActionListener, PublishActionListener, Codes {

    /**
     * Action strings shared with PImageEditActivity's receiver: expand makes it zoomOut the
     * canvas, collapse makes it zoomIn.
     */
    public static String expandAction = "android.bt.intent.action.pimage.edit.tag.edit.expand";
    public static String collapseAction = "android.bt.intent.action.pimage.edit.tag.edit.collapse";
    /**
     * Static across instances: set by launch and cleared in onDestroy, so while one editor is
     * alive further launch calls return without starting another.
     */
    private static boolean editing;
    /**
     * pendingSave and resultOk are stored by exitEditing(ok, delay) and read later in
     * onSecondaryAction to choose between saving and a plain finish.
     */
    private boolean resultOk;
    private boolean pendingSave;
    String productUrl;
    String productName;
    String productPrice;
    private SoftInputHelper keyboard;
    EditTextsHolder editTexts;
    PImageTagPanelAnimator panelAnimator;
    private View productHintView;
    private TextView linkLabel;
    private View addLinkView;
    String productPicUrl;
    private ProductCardHolder productCard;

    /**
     * 进入界面的调用
     */
    public static void launch(Activity activity, int requestCode) {
        // Opens an empty editor with every extra null.
        launch(activity, null, null, null, null, null, null, null, requestCode);
    }

    /**
     * 打开编辑界面
     */
    public static void launch(Activity activity, String productName, String price, String productDesc,
                              String jsName, String jsPrice, String jsUrl, String jsPic, int requestCode) {
        // Ignored while another editor instance exists.
        if (editing) return;
        Intent intent = new Intent();
        intent.setClass(activity, PImageEditTagEditActivity.class);
        intent.putExtra("name", productName);
        intent.putExtra("price", price);
        intent.putExtra("desc", productDesc);
        intent.putExtra("ptitle", jsName);
        intent.putExtra("pprice", jsPrice);
        intent.putExtra("purl", jsUrl);
        intent.putExtra("ppicurl", jsPic);
        activity.startActivityForResult(intent, requestCode);
        // Custom enter animation; finish pairs it with tagEditExit.
        activity.overridePendingTransition(AnimIds.tagEditEnter, AnimIds.hold);
        editing = true;
    }

    private void applyProductInfo(Intent data) {
        if (data != null) {
            ProductJsInfo productJsInfo = (ProductJsInfo) data.getSerializableExtra("ProductJsInfo");
            if (productJsInfo != null) {
                String newProductName = StringUtils.trim(productJsInfo.getTitle());
                String newProductPrice = StringUtils.trim(productJsInfo.getPrice());
                // Existing text wins: a fetched name or price fills a field only when that field
                // is empty after trimming, and the cursor is then put at the end.
                String oldProductName = StringUtils.trim(editTexts.getFirstField().getText().toString());
                String oldProductPrice = StringUtils.trim(editTexts.getSecondField().getText().toString());
                if (!StringUtils.isEmpty(newProductName) && StringUtils.isEmpty(oldProductName)) {
                    editTexts.getFirstField().setText(newProductName);
                    editTexts.getFirstField().setSelection(editTexts.getFirstField().getText().length());
                }
                if (!StringUtils.isEmpty(newProductPrice) && StringUtils.isEmpty(oldProductPrice)) {
                    editTexts.getSecondField().setText(newProductPrice);
                    editTexts.getSecondField().setSelection(editTexts.getSecondField().getText().length());
                }
                // The stored product fields are replaced whatever happened to the text fields, so
                // the card shows the latest fetch.
                productName = newProductName;
                productPrice = newProductPrice;
                productUrl = productJsInfo.getUrl();
                productPicUrl = productJsInfo.getPic();
                // Price gets a ￥ prefix for display only when it lacks one: "39" becomes "￥39",
                // "￥39" stays as it is.
                updateProductView(productName, productPrice.contains("￥") ? productPrice : "￥" + productPrice, productUrl, productPicUrl);
            }
        }
    }

    private void updateProductView(String name, String price, String url, String picUrl) {
        // An empty url means no product link: the label reads 添加链接 in white with the add icon;
        // otherwise it reads 修改链接 in red without an icon, on a day or night background. The card
        // is bound the same way in both cases.
        if (StringUtils.isEmpty(url)) {
            linkLabel.setText("添加链接");
            linkLabel.setTextColor(0xffffffff);
            linkLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableRes.icAddLink), null, null, null);
            addLinkView.setBackgroundResource(DrawableRes.bgAddLink);
            productCard.bindData(name, price, url, picUrl);
        } else {
            linkLabel.setText("修改链接");
            linkLabel.setTextColor(0xffec5252);
            linkLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            addLinkView.setBackgroundResource(AppSessionHolder.getInstance().isNightMode() ? DrawableRes.bgEditLinkNight : DrawableRes.bgEditLink);
            productCard.bindData(name, price, url, picUrl);
        }

    }

    private void exitEditing(boolean save) {
        // Taps during the panel animation are ignored.
        if (panelAnimator.isAnimating()) {
            return;
        }
        if (panelAnimator.isAnimationDone()) {
            // Once the panel has finished showing, the keyboard is hidden first and
            // TagEditExitRunnable continues the exit with the save flag; before that, the
            // two-argument form handles the exit directly.
            keyboard.hideInputThenRun(editTexts.getFirstField(), new TagEditExitRunnable(this, save));
        } else {
            exitEditing(save, save);
        }
    }

    /**
     * If the panel has finished showing, this records both flags, starts the hide animation and
     * broadcasts collapse so the image editor zooms back; otherwise it falls back to a normal back
     * press without saving. The second argument lands in resultOk, which onSecondaryAction passes
     * to saveTags as its finish flag.
     */
    void exitEditing(boolean ok, boolean delay) {
        if (isFinishing() || panelAnimator.isAnimating()) {
            return;
        }
        if (panelAnimator.isAnimationDone()) {
            this.pendingSave = ok;
            this.resultOk = delay;
            panelAnimator.hide();
            notifyCollapse();
        } else {
            super.onBackPressed();
        }
    }

    private void saveTags(boolean finish) {
        // Hides the keyboard before PImageTagSaver runs with the finish flag.
        keyboard.hideInputThenRun(editTexts.getFirstField(), new PImageTagSaver(this, finish));
    }

    private void openProductPicker() {
        // Both branches open the same picker with request code 1; the label text only selects
        // which analytics event is logged.
        if ("添加链接".equals(linkLabel.getText())) {
            ProductGetInfoActivity.start(this, 1);
            onUmengEvent("CLICK_TAG_EDIT_ADD_PRODUCT");
        } else {
            ProductGetInfoActivity.start(this, 1);
            onUmengEvent("CLICK_TAG_EDIT_UPDATE_PRODUCT");
        }
    }

    private void clearProduct() {
        productName = null;
        productPrice = null;
        productUrl = null;
        productPicUrl = null;
        // With a null url the view returns to the add-link state.
        updateProductView(productName, productPrice, productUrl, productPicUrl);
        onUmengEvent("CLICK_TAG_EDIT_DEL_PRODUCT");
    }

    final void notifyExpand() {
        sendBroadcast(new Intent(expandAction));
    }

    private void notifyCollapse() {
        sendBroadcast(new Intent(collapseAction));
    }

    @Override
    public void onPrimaryAction() {
        // Focuses the name field and opens the keyboard on it.
        editTexts.getFirstField().requestFocus();
        keyboard.showInput(editTexts.getFirstField());
    }

    @Override
    public void onSecondaryAction() {
        // When pendingSave is set, resultOk becomes the finish flag for saveTags; otherwise the
        // editor closes without saving.
        if (pendingSave) {
            saveTags(resultOk);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish plays the hold/tagEditExit pair, matching the enter animation from launch.
        overridePendingTransition(AnimIds.hold, AnimIds.tagEditExit);
    }

    @Override
    protected void initContentView() {
        String name = getIntent().getStringExtra("name");
        String price = getIntent().getStringExtra("price");
        String desc = getIntent().getStringExtra("desc");
        editTexts = new EditTextsHolder(this, findViewById(ViewIds.tagEditFields));
        editTexts.getFirstField().setText(name);
        editTexts.getFirstField().setSelection(editTexts.getFirstField().getText().length());
        editTexts.getSecondField().setText(price);
        editTexts.getSecondField().setSelection(editTexts.getSecondField().getText().length());
        editTexts.getThirdField().setText(desc);
        editTexts.getThirdField().setSelection(editTexts.getThirdField().getText().length());
        // The product hint is shown only when at least one of name, price or description arrived
        // non-blank; onClick handles its tap as exitEditing(true, false).
        if (!StringUtils.isBlank(name) || !StringUtils.isBlank(price) || !StringUtils.isBlank(desc)) {
            productHintView = findViewById(ViewIds.productHint);
            productHintView.setOnClickListener(this);
            ViewUtils.showView(productHintView);
        }
        addLinkView = findViewById(ViewIds.addLinkLayout);
        addLinkView.setOnClickListener(this);
        linkLabel = (TextView) findViewById(ViewIds.linkLabel);
        productCard = new ProductCardHolder(this, findViewById(ViewIds.productCard));
        productCard.setContainerClickListener(this);
        // Reads product fields that only initData assigns.
        updateProductView(productName, productPrice, productUrl, productPicUrl);
        panelAnimator = new PImageTagPanelAnimator(this, findViewById(ViewIds.tagPanelAnimLayout));
        panelAnimator.setListener(this);
        // TagEditInitRunnable is posted on addLinkView with a 300 ms delay.
        addLinkView.postDelayed(new TagEditInitRunnable(this), 300);
    }

    @Override
    protected void initData() {
        keyboard = new SoftInputHelper(this);
        // Product extras go through StringUtils.filterNull; name, price and desc are read later,
        // in initContentView.
        productName = StringUtils.filterNull(getIntent().getStringExtra("ptitle"));
        productPrice = StringUtils.filterNull(getIntent().getStringExtra("pprice"));
        productUrl = StringUtils.filterNull(getIntent().getStringExtra("purl"));
        productPicUrl = StringUtils.filterNull(getIntent().getStringExtra("ppicurl"));
    }

    @Override
    protected void initTitleView() {
        View dataBar = findViewById(ViewIds.titleBar);
        if (AppSessionHolder.getInstance().isNightMode()) {
            ThemeHelper.setThemeBackground(this, dataBar);
        } else {
            dataBar.setBackgroundResource(DrawableRes.bgTitleBar);
        }
        ((TextView) findViewById(ViewIds.titleCancel)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.titleConfirm)).setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one openProductPicker uses; cancelled results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            applyProductInfo(data);
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open keyboard; only when hideInput returns false does the
        // editor exit without saving.
        if (!keyboard.hideInput(editTexts.getFirstField())) {
            exitEditing(false, false);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.titleCancel || viewId == ViewIds.titleConfirm) {
            // Confirm passes true and cancel passes false.
            exitEditing(v.getId() == ViewIds.titleConfirm);
        } else if (viewId == ViewIds.addLinkLayout) {
            openProductPicker();
        } else if (viewId == ViewIds.vContainer) {
            // vContainer is the product card's container; tapping it removes the linked product.
            clearProduct();
        } else if (viewId == ViewIds.productHint) {
            exitEditing(true, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.act_pimage_tag_edit);
    }

    @Override
    protected void onCreateInitNmTheme() {
        AppSessionHolder.getInstance().applyTheme(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Allows launch to open the editor again.
        editing = false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action saves and finishes; returning true consumes the event.
        saveTags(true);
        return true;
    }

}

package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.http.task.HttpTask;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.feed.ProductAdapter;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.bean.product.ProductCategoryGroup;
import com.valrabex.bt.dialog.ActionDialog;
import com.valrabex.bt.dialog.CategoryDialog;
import com.valrabex.bt.dialog.FolderPickerDialog;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.receiver.LikeChangeReciver;
import com.valrabex.lib.result.RequestSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 心愿单单品列表：按分类筛选，编辑模式下可批量删除或移动到其他心愿单
 */
public class ProductLikesFragment extends BtHttpFrameXlvFragment<List<Product>> implements View.OnClickListener {

    /**
     * Read from the "folder" extra. The title bar and every request depend on it being set.
     */
    Folder folder;
    /** 查看他人时为对方id */
    private String userId;
    /** 当前筛选的分类，0为全部 */
    String folderCount = "0";

    ProductAdapter productAdapter;
    boolean inEditMode;

    /** 标题：心愿单名称 / 已选数量 */
    TextView selectedCountView;
    /** 选择 / 取消 */
    TextView actionButton;

    CategoryDialog categoryDialog;
    /** 分类筛选栏 */
    View emptyView;
    AsyncImageView emptyImage;
    TextView emptyText;

    /** 编辑模式下的删除、移动栏 */
    private View editBar;
    private FolderPickerDialog folderDialog;

    private LikeChangeReciver folderReceiver = new ProductLikesReceiver(this);

    @Override
    protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
        // An empty userId means the viewer's own folder, so the access token and flag 1 are sent;
        // otherwise flag 2 and the other user's id are sent.
        boolean isSelf = StringUtils.isEmpty(userId);
        String user = isSelf ? BtApp.getAppSettings().getUser().getAccess_token() : userId;
        return new RequestSpec(UserApi.likedCategoryList(folder.getBox_id(), "2", pageNo, pageSize, isSelf ? 1 : 2, user, folderCount),
                Product.class);
    }



    @Override
    protected void initData() {
        folder = (Folder) getActivity().getIntent().getSerializableExtra("folder");
        userId = StringUtils.filterNull(getActivity().getIntent().getStringExtra("userId"));
        productAdapter = new ProductAdapter();
        productAdapter.setOnItemViewClickListener(new ProductItemClickListener(this));
    }

    @Override
    protected void initTitleView() {
        selectedCountView = addTitleMiddleTextViewWithBack(folder.getTitle());
        FontManager.applyTypeface(selectedCountView);
        // The select button exists only for the viewer's own folders. When viewing others,
        // actionButton stays null.
        if (StringUtils.isEmpty(userId)) {
            actionButton = addTitleRightTextView("选择", new EditModeToggleListener(this));
            FontManager.applyTypeface(actionButton);
        }
    }

    @Override
    protected void initContentView() {
        // 分类筛选
        emptyView = View.inflate(getActivity(), LayoutIds.productLikesFilter, null);
        emptyImage = (AsyncImageView) emptyView.findViewById(ViewIds.likesCategoryIcon);
        emptyText = (TextView) emptyView.findViewById(ViewIds.likesCategoryName);
        emptyText.setText("全部");
        emptyView.setOnClickListener(new ShowFilterDialogListener(this));
        getXListView().addHeaderView(emptyView);
        getXListView().setAdapter(productAdapter);
        setEmptyIcon(DrawableRes.icEmptyList);

        categoryDialog = new CategoryDialog(getActivity());
        categoryDialog.setListener(new CategoryFilterListener(this));
        // Starts with an empty list so the dialog can open before loadCategories returns.
        categoryDialog.setCategories(new ArrayList<ProductCategoryGroup>());

        // 删除、移动
        editBar = View.inflate(getActivity(), LayoutIds.productLikesEditBar, null);
        editBar.findViewById(ViewIds.likesDelete).setOnClickListener(this);
        editBar.findViewById(ViewIds.likesMove).setOnClickListener(this);
        // Hidden until selection starts, and pinned to the bottom over the list.
        editBar.setVisibility(View.GONE);
        getExDecorView().addFrameViewWithParams(editBar,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** 加载分类列表，用于筛选 */
    private void loadCategories() {
        HttpTask task = new HttpTask();
        task.setRequest(ProductApi.newCategoryList());
        task.setListener(new LikesCategoryCallback(this, ProductCategoryGroup.class));
        task.execute();
    }

    final void setCategories(List<ProductCategoryGroup> categories) {
        categoryDialog.setCategories(categories);
    }

    /** 重新加载列表 */
    final void refreshData(Object... params) {
        // Old rows are cleared first so the previous filter's items do not linger during the
        // reload.
        productAdapter.clearData();
        productAdapter.notifyDataSetChanged();
        executeFrameRefresh(params);
    }

    private List<Product> getCheckedProducts() {
        List<Product> checked = new ArrayList<Product>();
        for (Product p : productAdapter.getData()) {
            if (p.isChecked()) {
                checked.add(p);
            }
        }
        return checked;
    }

    /**
     * Same joining as getCheckedProducts' order: checked ids 5 and 9 give "5,9", and none gives
     * "".
     */
    private String getCheckedIds() {
        StringBuilder ids = new StringBuilder();
        for (Product p : getCheckedProducts()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(p.getId());
        }
        return ids.toString();
    }

    /** 编辑模式下更新已选数量 */
    final void updateSelectionCount() {
        // Besides the count, this turns off load-more and swaps the filter header for the edit
        // bar.
        selectedCountView.setText("已选择" + getCheckedProducts().size() + "件");
        actionButton.setText("取消");
        getXListView().setLoadMoreEnabled(false);
        ViewUtils.goneView(emptyView);
        ViewUtils.showView(editBar);
    }

    /** 取消所有选择 */
    final void clearCheckedProducts() {
        for (Product p : productAdapter.getData()) {
            p.setIsChecked(false);
        }
        productAdapter.notifyDataSetChanged();
        // Only the edit bar is hidden here. The title, button text and load-more are left as they
        // are.
        ViewUtils.goneView(editBar);
    }

    /** 删除选中的单品 */
    final void deleteCheckedProducts() {
        // Both the count and the ids go to the callback for use after the response.
        int count = getCheckedProducts().size();
        if (count == 0) {
            ToastUtil.show("请先选择单品");
            return;
        }
        String ids = getCheckedIds();
        executeHttpTask(1, UserApi.batchDeleteLikes(BtApp.getAppSettings().getUser().getAccess_token(), folder.getBox_id(), ids),
                new ProductLikesCallback(this, Result.class, count, ids));
    }

    /** 把选中的单品移到另一个心愿单 */
    final void moveCheckedProducts(Folder target) {
        // The picker is dismissed even when nothing is checked.
        if (folderDialog != null) {
            folderDialog.dismiss();
        }
        // Ids are collected before leaving edit mode, because that goes through the button's own
        // listener.
        String ids = getCheckedIds();
        if (StringUtils.isEmpty(ids)) {
            ToastUtil.show("请先选择单品");
            return;
        }
        // 退出编辑模式
        if (inEditMode) {
            // performClick leaves edit mode the same way a tap on the button would.
            actionButton.performClick();
        }
        // Request code 2 keeps the move apart from the delete, which uses 1.
        executeHttpTask(2, UserApi.moveLikes(target.getBox_id(), ids, ""), new ProductLikesUpdateCallback(this, Result.class));
    }

    /** 删除成功后从列表里移除 */
    final void removeProductsById(String ids) {
        // Splits on the same commas that getCheckedIds joins with.
        List<String> idList = Arrays.asList(ids.split(","));
        Iterator<Product> it = productAdapter.getData().iterator();
        while (it.hasNext()) {
            if (idList.contains(it.next().getId())) {
                it.remove();
            }
        }
        // Leaves edit mode the same way a tap on the button does.
        if (inEditMode) {
            actionButton.performClick();
        }
        productAdapter.notifyDataSetChanged();
        // When every row is gone, the empty state is shown without a reload.
        if (productAdapter.getData().isEmpty()) {
            showEmpty();
        }
    }

    /** 心愿单被编辑 */
    final void updateFolder(Intent intent) {
        Folder f = (Folder) intent.getSerializableExtra("folder");
        // Only an edit of this folder applies. In edit mode the title view shows the selected
        // count, so it is left alone.
        if (f != null && f.getBox_id().equals(folder.getBox_id())) {
            folder.setTitle(f.getTitle());
            folder.setDesc(f.getDesc());
            if (!inEditMode) {
                selectedCountView.setText(folder.getTitle());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.likesDelete) {
            trackEvent("click_Delete");
            ActionDialog dialog = new ActionDialog(getActivity());
            dialog.setImageResId(DrawableRes.icDialogDelete);
            dialog.setTitleText("删除单品");
            dialog.setSubtitle("真的要删除选中的单品吗？");
            dialog.setConfirmText("删除");
            dialog.setCancelText("点错了");
            dialog.setConfirmListener(new ConfirmDeleteListener(this));
            dialog.setCancelListener(new CancelDeleteListener(this));
            dialog.show();
        } else if (v.getId() == ViewIds.likesMove) {
            trackEvent("click_Move");
            folderDialog = new FolderPickerDialog(getActivity(), "2", folder, "");
            folderDialog.setCallback(new FolderDialogListener(this));
            folderDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新建心愿单后把选中的单品移进去
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            EditBoxId result = (EditBoxId) data.getSerializableExtra("result");
            if (result != null) {
                Folder target = new Folder();
                target.setBox_id(result.getBox_id());
                target.setTitle(result.getTitle());
                moveCheckedProducts(target);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrabex.bt.like.update.folder");
        // Registered on the host activity; the same activity unregisters it in onDestroy.
        getActivity().registerReceiver(folderReceiver, filter);
        // Categories load separately from the list refresh.
        loadCategories();
        executeFrameRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(folderReceiver);
    }
}

/*
 * Shows a horizontal strip of sticker packages, always with the default packages from
 * PImageDataFactory first and any packages stored in PImageSettings after them. The adapter is
 * created lazily on the first show, when the RecyclerView's height can size its items. A tapped
 * package is forwarded to the StickerPackageSelectListener. updatePackages saves a new stored list
 * and, if the strip has already been shown, rebuilds its contents with the defaults again in
 * front.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.pimage.StickerPackageAdapter;
import com.valrabex.bt.bean.pimage.StickerPackage;
import com.valrabex.bt.helper.PImageDataFactory;
import com.valrabex.bt.pref.PImageSettings;
import com.rentalor.ui.ViewWithArgsController;

import java.util.ArrayList;

public class StickerPackageListFragment extends PanelController implements OnItemViewClickListener
{
    private RecyclerView recyclerView;

    private StickerPackageAdapter adapter;
    private StickerPackageSelectListener callback;

    public StickerPackageListFragment(Activity c, View v)
    {
        super(c, v);
    }

    @Override
    protected void bindView(View v, Object... args)
    {
        recyclerView = (RecyclerView) v.findViewById(ViewIds.rvStickerPackage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean show()
    {
        ensureAdapter();
        return super.show();
    }

    private ArrayList<StickerPackage> buildPackageList(ArrayList<StickerPackage> localPackages)
    {
        // Stored packages are appended after the defaults; for example, 2 defaults and 3 stored
        // packages give 5 items with the 2 defaults at positions 0 and 1.
        ArrayList<StickerPackage> packageList = PImageDataFactory
                .createStickerPackages(getActivity().getString(StringIds.sticker_package_default));
        // An empty stored list leaves only the defaults.
        if (!CollectionUtils.isEmpty(localPackages))
        {
            packageList.addAll(localPackages);
        }
        return packageList;
    }

    private void ensureAdapter()
    {
        // Runs only once. Later changes reach the adapter through updatePackages, not through this
        // method.
        if (adapter == null)
        {
            adapter = new StickerPackageAdapter(recyclerView.getHeight());
            PImageSettings pImageSettings = new PImageSettings(BtApp.getInstance());
            ArrayList<StickerPackage> localPackages = pImageSettings.getStickerPackageList();
            adapter.setPackages(buildPackageList(localPackages));
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    public void setCallback(StickerPackageSelectListener callback)
    {
        this.callback = callback;
    }

    public void updatePackages(ArrayList<StickerPackage> packages)
    {
        PImageSettings pImageSettings = new PImageSettings(BtApp.getInstance());
        // The list is saved even when no adapter exists yet, so the first show reads this list
        // back from settings.
        pImageSettings.setStickerPackageList(packages);
        if (adapter != null)
        {
            adapter.setPackages(buildPackageList(packages));
            adapter.notifyDataSetChanged();
        }
    }

    /******************************** 回调 *******************************/

    @Override
    public void onItemViewClick(int position, View view)
    {
        if (callback != null)
        {
            // A tap at a position for which the adapter returns no package is ignored.
            StickerPackage sp = adapter.getPackage(position);
            if (sp != null)
            {
                callback.onStickerPackageSelected(sp);
            }
        }
    }
}

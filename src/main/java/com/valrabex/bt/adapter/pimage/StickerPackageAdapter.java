/*
 * Feeds a horizontal strip of sticker package icons, with a spacer at each end. Each package
 * occupies RecyclerView position index+1, and each holder is sized from the item height given to
 * the constructor. setPackages must be called before the first bind.
 */
package com.valrabex.bt.adapter.pimage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.bean.pimage.StickerPackage;
import com.valrabex.bt.callback.Codes;

import java.util.List;

public class StickerPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Codes {

    private List<StickerPackage> packages;
    private OnItemViewClickListener listener;
    private int itemHeight;

    public StickerPackageAdapter(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getPackageCount() {
        return packages == null ? 0 : packages.size();
    }

    public StickerPackage getPackage(int position) {
        if (position < 0 || position >= getPackageCount()) {
            return null;
        }
        return packages.get(position);
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setPackages(List<StickerPackage> packages) {
        this.packages = packages;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the end spacers.
        return getPackageCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof StickerPackageViewHolder) {
            // Subtracting 1 skips the leading spacer.
            StickerPackage pkg = getPackage(position - 1);
            StickerPackageViewHolder holder = (StickerPackageViewHolder) viewHolder;
            // The package's icon string is loaded as an image URL.
            holder.setIcon(pkg.getIcon());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Spacers reuse StickerSpacerViewHolder, and every other type gets a package cell.
        if (getItemViewType(viewType) == 0) {
            return new StickerSpacerViewHolder(new View(viewGroup.getContext()));
        } else {
            return new StickerPackageViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.stickerPackageItem, null)
                    , itemHeight
                    , listener
            );
        }
    }

}

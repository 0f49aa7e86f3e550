package com.valrabex.bt.helper;

import android.content.Context;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.bean.pimage.FilterInfo;
import com.valrabex.bt.bean.pimage.StickerInfo;
import com.valrabex.bt.bean.pimage.StickerPackage;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePresetFilter;

/**
 * Factory for providing sticker packages and filter configs for the photo editing module.
 */
public class PImageDataFactory {

    /** Create the built-in sticker packages (love, food, funny, cartoon, review) */
    public static ArrayList<StickerPackage> createStickerPackages(String stickerPrefix) {
        // The list is new on each call, so a caller may change or reorder it without affecting
        // later calls. Packages are added in a fixed order (love, food, funny, cartoon, review),
        // so their positions in the result are 0 to 4 in that order.
        ArrayList<StickerPackage> packages = new ArrayList<>();

        StickerPackage spLove = new StickerPackage();
        // All five packages and every sticker get the value 1 here and in StickerInfo, so the code
        // never tells them apart by this value.
        spLove.setLType(1);
        // Only this package's name uses stickerPrefix; the other four names are fixed. With a
        // prefix of "X" the name is "爱X". A null prefix gives "爱null", because Java string
        // concatenation turns null into the text "null".
        spLove.setName("爱" + stickerPrefix);
        spLove.setDesc("满满都是爱");
        // Each package reuses its first sticker's resource as its icon, so changing that sticker's
        // DrawableRes constant also changes the package icon.
        spLove.setIcon("resource://" + DrawableRes.stickerLove1);

        ArrayList<StickerInfo> loveStickers = new ArrayList<>();
        loveStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerLove1));
        loveStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerLove2));
        loveStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerLove3));
        loveStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerLove4));
        loveStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerLove5));
        // The sticker list is attached before the package is added to the result, so every package
        // in the result already holds its full sticker list.
        spLove.setSubclass(loveStickers);
        packages.add(spLove);

        StickerPackage spFood = new StickerPackage();
        spFood.setLType(1);
        spFood.setName("吃货必备");
        spFood.setDesc("你看起来很美味");
        spFood.setIcon("resource://" + DrawableRes.stickerFood1);

        // The food package holds 21 stickers, in order from stickerFood1 to stickerFood21. To add
        // one, append another add call with the next DrawableRes constant.
        ArrayList<StickerInfo> foodStickers = new ArrayList<>();
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood1));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood2));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood3));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood4));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood5));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood6));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood7));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood8));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood9));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood10));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood11));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood12));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood13));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood14));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood15));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood16));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood17));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood18));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood19));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood20));
        foodStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFood21));
        spFood.setSubclass(foodStickers);
        packages.add(spFood);

        StickerPackage spFunny = new StickerPackage();
        spFunny.setLType(1);
        spFunny.setName("搞怪咖");
        spFunny.setDesc("只给爱搞怪的你");
        spFunny.setIcon("resource://" + DrawableRes.stickerFunny1);

        // The funny package holds 10 stickers, from stickerFunny1 to stickerFunny10.
        ArrayList<StickerInfo> funnyStickers = new ArrayList<>();
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny1));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny2));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny3));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny4));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny5));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny6));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny7));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny8));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny9));
        funnyStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerFunny10));
        spFunny.setSubclass(funnyStickers);
        packages.add(spFunny);

        StickerPackage spCartoon = new StickerPackage();
        spCartoon.setLType(1);
        spCartoon.setName("卡通萌");
        spCartoon.setDesc("高萌预警 慎用");
        spCartoon.setIcon("resource://" + DrawableRes.stickerCartoon1);

        // The cartoon package holds 15 stickers, from stickerCartoon1 to stickerCartoon15.
        ArrayList<StickerInfo> cartoonStickers = new ArrayList<>();
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon1));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon2));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon3));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon4));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon5));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon6));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon7));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon8));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon9));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon10));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon11));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon12));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon13));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon14));
        cartoonStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerCartoon15));
        spCartoon.setSubclass(cartoonStickers);
        packages.add(spCartoon);

        StickerPackage spReview = new StickerPackage();
        spReview.setLType(1);
        spReview.setName("五星好评");
        spReview.setDesc("买家秀晒图必备");
        spReview.setIcon("resource://" + DrawableRes.stickerReview1);

        // The review package holds 14 stickers, from stickerReview1 to stickerReview14. Together
        // with the love package's 5, the five packages hold 5 + 21 + 10 + 15 + 14 = 65 stickers.
        ArrayList<StickerInfo> reviewStickers = new ArrayList<>();
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview1));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview2));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview3));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview4));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview5));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview6));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview7));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview8));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview9));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview10));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview11));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview12));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview13));
        reviewStickers.add(new StickerInfo(1, "", "resource://" + DrawableRes.stickerReview14));
        spReview.setSubclass(reviewStickers);
        packages.add(spReview);

        // The caller gets the concrete ArrayList type, unlike createFilterList, which returns the
        // List interface.
        return packages;
    }

    /** Create list of all available image filters */
    public static List<FilterInfo> createFilterList() {
        // There are 18 entries, and each entry's number is both its position in the list and the
        // index createEffect accepts. For example, the entry at position 7 has number 7 and
        // StringIds.filterName7, and createEffect(context, 7) builds preset 7. Adding a filter
        // means adding it here and adding a matching case in createEffect, or createEffect will
        // return null for it.
        ArrayList<FilterInfo> filterList = new ArrayList<>();
        filterList.add(new FilterInfo(0, StringIds.filterName0));
        filterList.add(new FilterInfo(1, StringIds.filterName1));
        filterList.add(new FilterInfo(2, StringIds.filterName2));
        filterList.add(new FilterInfo(3, StringIds.filterName3));
        filterList.add(new FilterInfo(4, StringIds.filterName4));
        filterList.add(new FilterInfo(5, StringIds.filterName5));
        filterList.add(new FilterInfo(6, StringIds.filterName6));
        filterList.add(new FilterInfo(7, StringIds.filterName7));
        filterList.add(new FilterInfo(8, StringIds.filterName8));
        filterList.add(new FilterInfo(9, StringIds.filterName9));
        filterList.add(new FilterInfo(10, StringIds.filterName10));
        filterList.add(new FilterInfo(11, StringIds.filterName11));
        filterList.add(new FilterInfo(12, StringIds.filterName12));
        filterList.add(new FilterInfo(13, StringIds.filterName13));
        filterList.add(new FilterInfo(14, StringIds.filterName14));
        filterList.add(new FilterInfo(15, StringIds.filterName15));
        filterList.add(new FilterInfo(16, StringIds.filterName16));
        filterList.add(new FilterInfo(17, StringIds.filterName17));
        // The list is built again on every call and no copy is kept.
        return filterList;
    }

    /** Create an effect filter by type index */
    public static GPUImageFilter createEffect(Context context, int index) {
        // Each case passes its own index as the preset number, so index 3 gives new
        // GPUImagePresetFilter(context, 3). Only indexes 0 to 17 reach a constructor.
        switch (index) {
            case 0:
                // Each case has its own try/catch, and any Exception from the constructor becomes
                // a null return. Because of this, the caller cannot tell a failed build from an
                // unknown index, and it gets no error or log.
                try {
                    return new GPUImagePresetFilter(context, 0);
                } catch (Exception e) {
                    return null;
                }
            case 1:
                try {
                    return new GPUImagePresetFilter(context, 1);
                } catch (Exception e) {
                    return null;
                }
            case 2:
                try {
                    return new GPUImagePresetFilter(context, 2);
                } catch (Exception e) {
                    return null;
                }
            case 3:
                try {
                    return new GPUImagePresetFilter(context, 3);
                } catch (Exception e) {
                    return null;
                }
            case 4:
                try {
                    return new GPUImagePresetFilter(context, 4);
                } catch (Exception e) {
                    return null;
                }
            case 5:
                try {
                    return new GPUImagePresetFilter(context, 5);
                } catch (Exception e) {
                    return null;
                }
            case 6:
                try {
                    return new GPUImagePresetFilter(context, 6);
                } catch (Exception e) {
                    return null;
                }
            case 7:
                try {
                    return new GPUImagePresetFilter(context, 7);
                } catch (Exception e) {
                    return null;
                }
            case 8:
                try {
                    return new GPUImagePresetFilter(context, 8);
                } catch (Exception e) {
                    return null;
                }
            case 9:
                try {
                    return new GPUImagePresetFilter(context, 9);
                } catch (Exception e) {
                    return null;
                }
            case 10:
                try {
                    return new GPUImagePresetFilter(context, 10);
                } catch (Exception e) {
                    return null;
                }
            case 11:
                try {
                    return new GPUImagePresetFilter(context, 11);
                } catch (Exception e) {
                    return null;
                }
            case 12:
                try {
                    return new GPUImagePresetFilter(context, 12);
                } catch (Exception e) {
                    return null;
                }
            case 13:
                try {
                    return new GPUImagePresetFilter(context, 13);
                } catch (Exception e) {
                    return null;
                }
            case 14:
                try {
                    return new GPUImagePresetFilter(context, 14);
                } catch (Exception e) {
                    return null;
                }
            case 15:
                try {
                    return new GPUImagePresetFilter(context, 15);
                } catch (Exception e) {
                    return null;
                }
            case 16:
                try {
                    return new GPUImagePresetFilter(context, 16);
                } catch (Exception e) {
                    return null;
                }
            case 17:
                try {
                    return new GPUImagePresetFilter(context, 17);
                } catch (Exception e) {
                    return null;
                }
            // Any index outside 0 to 17, such as -1 or 18, returns null without building anything,
            // so every caller must check for null before using the result.
            default:
                return null;
        }
    }
}

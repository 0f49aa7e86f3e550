/*
 * Pages one topic list per category and keeps, per category id, a snapshot of a page's loaded
 * topics and current page number so a recreated fragment can resume from it. getItem builds each
 * fragment with the current version and any stored snapshot. destroyItem writes a snapshot back
 * when the fragment's page index equals that version. notifyDataSetChanged bumps the version
 * before refreshing.
 */
package com.valrabex.bt.adapter.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.rentalor.adapter.ExFragmentPagerStateAdapter;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.main.HomeTopicPageFra;
import com.valrabex.bt.bean.main.HomeResult;
import com.valrabex.bt.bean.main.HomeTopicListCategory;
import com.valrabex.bt.bean.main.HomeTopicPageInfo;

import java.util.HashMap;

public class HomeTopicListPageAdapter extends ExFragmentPagerStateAdapter<HomeTopicListCategory> {

    /**
     * Incremented on every notifyDataSetChanged; passed to each new fragment and compared in
     * destroyItem to decide whether a snapshot is kept.
     */
    private int version;
    /**
     * Keyed by category id; a later put for the same id replaces the earlier snapshot.
     */
    private HashMap<String, HomeTopicPageInfo> pageInfos;


    public HomeTopicListPageAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        this.pageInfos = new HashMap<String, HomeTopicPageInfo>();
    }

    /**
     * The cast holds because getItem only creates HomeTopicPageFra instances.
     */
    public HomeTopicPageFra getFragment(ViewPager pager, int position) {
        return (HomeTopicPageFra) instantiateItem(pager, position);
    }

    /**
     * Returns null when the fragment has no topic adapter, and putPageInfo then stores nothing for
     * that page.
     */
    public HomeTopicPageInfo buildPageInfo(HomeTopicPageFra fra) {
        HomeTopicPageInfo pageInfo = null;

        if (fra.getTopicAdapter() != null) {
            HomeResult homeResult = new HomeResult();
            homeResult.setTopic(fra.getTopicAdapter().getData());

            pageInfo = new HomeTopicPageInfo();
            pageInfo.data = homeResult;
            pageInfo.page = fra.getCurrentPage();
            pageInfo.fromPage = true;
        }

        return pageInfo;
    }

    public HomeTopicPageInfo getPageInfo(String categoryId) {
        // A null or empty id skips the map lookup and yields null.
        return StringUtils.isEmpty(categoryId) ? null : pageInfos.get(categoryId);
    }

    public boolean putPageInfo(String categoryId, HomeTopicPageInfo pageInfo) {
        if (StringUtils.isEmpty(categoryId) || pageInfo == null) {
            return false;
        }

        pageInfos.put(categoryId, pageInfo);
        return true;
    }

    public void clearPageInfos() {
        // After clearing, getItem passes null page info to every fragment it creates.
        pageInfos.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        HomeTopicPageFra fra = (HomeTopicPageFra) object;
        // Because notifyDataSetChanged increments version before calling super, a destroy caused
        // by that refresh compares against the new value.
        if (fra.getPageIndex() == version) {
            String categoryId = getItemData(position).getId();
            putPageInfo(categoryId, buildPageInfo(fra));
        }
    }

    @Override public Fragment getItem(int position) {
        HomeTopicListCategory category = getItemData(position);
        HomeTopicPageFra fra = HomeTopicPageFra.newInstance(getContext(), getItemData(position));
        fra.setPageInfo(version, getPageInfo(category.getId()));
        return fra;
    }

    @Override public CharSequence getPageTitle(int position) {
        return getItemData(position).getTitle();
    }

    /** pages of an older version are recreated (with the page info kept for them) on notifyDataSetChanged */
    @Override public int getItemPosition(Object object) {
        // Every item reports POSITION_NONE, so a data-set change makes the pager drop and rebuild
        // all pages.
        return POSITION_NONE;
    }

    @Override public void notifyDataSetChanged() {
        version++;
        super.notifyDataSetChanged();
    }
}

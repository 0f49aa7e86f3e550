/*
 * Keeps three source lists for the square (followed groups, banner tags and recommended groups)
 * and flattens them into the rows the adapter shows. setData replaces all three from a server
 * result; addAttention, addRecommend and hideAttentionItems move or drop groups, and each change
 * ends in rebuildItems. Recommended groups form a rotating queue: each rebuild shows up to five
 * and appends them back to the tail.
 */
package com.valrabex.bt.adapter.community;

import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupMsg;
import com.valrabex.bt.bean.community.square.SquareItem;
import com.valrabex.bt.bean.community.square.SquareItemBanner;
import com.valrabex.bt.bean.community.square.SquareItemGroupAtten;
import com.valrabex.bt.bean.community.square.SquareItemGroupRec;
import com.valrabex.bt.bean.community.square.SquareItemOptTag;
import com.valrabex.bt.bean.community.square.SquareItemTitleGroupMore;
import com.valrabex.bt.bean.community.square.SquareItemTitleGroupRec;
import com.valrabex.bt.bean.community.square.SquareItemTitleGroupRefresh;
import com.valrabex.bt.bean.community.square.SquareJsonResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SquareDataManager {

    private List<SquareItem> items = new ArrayList<SquareItem>();

    private LinkedList<SquareItemGroupAtten> attentionItems = new LinkedList<SquareItemGroupAtten>();
    private ArrayList<SquareItemOptTag> bannerTags = new ArrayList<SquareItemOptTag>();
    private LinkedList<SquareItemGroupRec> recommendItems = new LinkedList<SquareItemGroupRec>();
    
    private Map<String, GroupMsg> groupMsgMap;

    public SquareDataManager() {
    }
    
    /**
     * Removes up to count items from the head; asking 5 of a 3-item list returns those 3 and
     * empties src.
     */
    private <T> List<T> takeFirst(LinkedList<T> src, int count) {
        List<T> items = new ArrayList<T>(count);
        if (!src.isEmpty()) {
            for (int i = 0; i < count; i++) {
                if (!src.isEmpty()) {
                    T t = src.pollFirst();
                    if (t != null) {
                        items.add(t);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Makes count/2 random swaps, e.g. 3 for 7 groups; one group gives no swap.
     */
    private <T> void shuffle(LinkedList<T> src) {
        if (!com.rentalor.util.CollectionUtils.isEmpty(src)) {
            int count = src.size();
            int sectionCount = count / 2;
            Random rnd = new Random();
            for (int i = 0; i < sectionCount; i++) {
                int start = rnd.nextInt(count - 1);
                int end = rnd.nextInt(count - 1);
                T temp = src.get(start);
                src.set(start, src.get(end));
                src.set(end, temp);
            }
        }
    }
    
    /**
     * Rows: followed groups and the more-groups row, one banner row, then the recommend title, up
     * to five groups and a refresh row if some stay queued. With queue a..h and isPost true, a..e
     * show, f,g,h remain so the refresh row appears, and the queue becomes f..h,a..e; a later
     * rebuild with isPost false takes the last five, a..e again, redrawing the same page.
     */
    private void rebuildItems(boolean isPost) {
        items.clear();
        if (!attentionItems.isEmpty()) {
            items.addAll(attentionItems);
            items.add(new SquareItemTitleGroupMore());
        }
        if (!bannerTags.isEmpty()) {
            items.add(new SquareItemBanner(bannerTags));
        }
        if (!recommendItems.isEmpty()) {
            List<SquareItemGroupRec> recList = isPost ? takeFirst(recommendItems, 5) : takeLast(recommendItems, 5);
            items.add(new SquareItemTitleGroupRec());
            items.addAll(recList);
            if (recommendItems.size() > 0) {
                items.add(new SquareItemTitleGroupRefresh());
            }

            // 取出的推荐放回队尾
            recommendItems.addAll(recList);
        }
    }
    
    /**
     * Removes up to count items from the tail, adding each at the front so src's order is kept;
     * x,y,z,w with count 2 gives z,w.
     */
    private <T> List<T> takeLast(LinkedList<T> src, int count) {
        LinkedList<T> items = new LinkedList<T>();
        if (!src.isEmpty()) {
            for (int i = 0; i < count; i++) {
                if (!src.isEmpty()) {
                    T t = src.pollLast();
                    if (t != null) {
                        items.addFirst(t);
                    }
                }
            }
        }
        return items;
    }

    
    /**
     * Only appends, so setData clears first; shuffling the recommends randomizes the first page.
     */
    private void parseResult(SquareJsonResult jsonResult) {
        if (jsonResult != null) {

            if (!com.rentalor.util.CollectionUtils.isEmpty(jsonResult.getAttention_groups())) {
                attentionItems.addAll(jsonResult.getAttention_groups());
            }
            
            if (!com.rentalor.util.CollectionUtils.isEmpty(jsonResult.getModule_elements())) {
                bannerTags.addAll(jsonResult.getModule_elements());
            }
            
            if (!com.rentalor.util.CollectionUtils.isEmpty(jsonResult.getRec_groups())) {
                recommendItems.addAll(jsonResult.getRec_groups());
                shuffle(recommendItems);
            }
        }
    }

    private void clearAll() {
        items.clear();

        attentionItems.clear();
        bannerTags.clear();
        recommendItems.clear();
    }


    public GroupMsg getGroupMsg(String gid) {
        return groupMsgMap == null ? null : groupMsgMap.get(gid);
    }

    public List<SquareItem> getItems() {
        return items;
    }

    public void setData(SquareJsonResult data) {
        clearAll();
        parseResult(data);
       rebuildItems(true);
    }

    /**
     * New groups go to the head of the followed list; isPost turns true only when a recommended
     * group is removed, so the rebuild then advances to the next recommend page, otherwise the
     * same page is redrawn.
     */
    public void addAttention(List<GroupInfo> datas) {
        if (!com.rentalor.util.CollectionUtils.isEmpty(datas)) {
            boolean isPost = false;

            for (int i = 0; i < datas.size(); i++) {
                GroupInfo g = datas.get(i);
                
                // 添加到已关注
                if (!attentionItems.contains(g)) {
                    attentionItems.addFirst(new SquareItemGroupAtten(g));
                }
                
                // 移除推荐
                if (recommendItems.contains(g)) {
                    recommendItems.remove(g);
                    isPost = true;
                }
            }

            rebuildItems(isPost);
        }
    }

    /**
     * The old map is emptied before the reference is replaced.
     */
    public void setGroupMsgMap(Map<String, GroupMsg> map) {
        if (this.groupMsgMap != null) {
            this.groupMsgMap.clear();
        }
        this.groupMsgMap = map;
    }

    public void removeGroupMsg(String gid) {
        if (groupMsgMap != null) {
            groupMsgMap.remove(gid);
        }
    }

    /**
     * Each group leaves the followed list and joins the queue tail if absent; isPost is true only
     * when one was added, moving to the next page.
     */
    public void addRecommend(List<GroupInfo> datas) {
        if (!com.rentalor.util.CollectionUtils.isEmpty(datas)) {
            boolean isPost = false;

            for (int i = 0; i < datas.size(); i++) {
                GroupInfo g = datas.get(i);

                // 移除已关注的
                attentionItems.remove(g);

                // 添加到推荐
                if (!recommendItems.contains(g)) {
                    recommendItems.add(new SquareItemGroupRec(g));
                    isPost = true;
                }
            }

            rebuildItems(isPost);
        }
    }

    /**
     * Checks the displayed rows, not the source lists.
     */
    public boolean isEmpty() {
        return items.size() == 0;
    }

    public void rebuild() {
        rebuildItems(true);
    }

    /**
     * No-op before rows exist or with no followed groups; isPost false keeps the current recommend
     * page.
     */
    public void hideAttentionItems() {
        if (!items.isEmpty()) {
            if (!attentionItems.isEmpty()) {
                attentionItems.clear();
                rebuildItems(false);
            }
        }
    }
}

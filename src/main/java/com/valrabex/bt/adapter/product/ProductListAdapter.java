/*
 * Shows products two per row; in grouped mode it also inserts time header rows between products
 * from different hours. In grouped mode a derived columns list drives count, view types and
 * holders, and setData and addData rebuild it from the whole data list. updateLike patches the
 * like fields of matching products in place.
 */
package com.valrabex.bt.adapter.product;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.product.GoodThingDoubleColumn;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.collect.event.LikeState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProductListAdapter extends ExAdapter<Product> implements Codes {

    int spacing;
    boolean grouped;
    int itemWidth;
    private List<GoodThingDoubleColumn> columns;
    OnItemClickListener listener;

    public ProductListAdapter(int spacing, boolean grouped) {
        // Uses the parameter, not the field; for a screen width of 1080 and spacing 10 this gives
        // (1080 - 60) / 2 = 510.
        itemWidth = (screenWidth - spacing * 6) / 2;
        this.spacing = spacing;
        columns = new ArrayList<GoodThingDoubleColumn>();
        this.grouped = grouped;
    }

    private String formatHour(Calendar cd) {
        // The hour is not zero-padded: 9 o'clock gives "9:00".
        return cd.get(Calendar.HOUR_OF_DAY) + ":00";
    }

    private boolean isSameHour(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
                && c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY);
    }

    private void setHourStart(Calendar from, Calendar to) {
        // Sets the minute to 0 and leaves seconds unchanged; isSameHour ignores both, so the
        // result matches any time in that hour.
        to.set(from.get(Calendar.YEAR),
                from.get(Calendar.MONTH),
                from.get(Calendar.DAY_OF_MONTH),
                from.get(Calendar.HOUR_OF_DAY), 0);
    }

    private boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    private String formatDate(Calendar curDate, Calendar date) {
        // MONTH is zero-based, and the int sum is evaluated before string concatenation, so March
        // 5 gives 2 + 1 = "3月5日".
        return isSameDay(curDate, date) ? "今天" : date.get(Calendar.MONTH) + 1 + "月" + date.get(Calendar.DAY_OF_MONTH) + "日";
    }

    // groups products into rows of two, with a date header row whenever the hour changes
    private void buildColumns() {
        columns.clear();
        if (!CollectionUtils.isEmpty(getData())) {
            List<Product> goodThings = getData();
            Calendar curDate = Calendar.getInstance();
            Calendar cd = Calendar.getInstance();
            Calendar last = Calendar.getInstance();
            // The first product opens a header unless its dateline falls in the same local hour as
            // one millisecond before the epoch.
            last.setTimeInMillis(-1);
            GoodThingDoubleColumn column = null;

            for (int i = 0; i < goodThings.size(); i++) {
                Product goodThing = goodThings.get(i);

                cd.setTimeInMillis(goodThing.getDateline());
                if (!isSameHour(cd, last)) {
                    column = new GoodThingDoubleColumn();
                    column.setType(GoodThingDoubleColumn.TYPE_TIME);
                    column.setDate(formatDate(curDate, cd));
                    column.setHour(formatHour(cd));
                    setHourStart(cd, last);
                    columns.add(column);
                    // Resetting the row makes the next product start a fresh product row under the
                    // new header.
                    column = null;
                }

                // Grouping follows list order, not sort order. Products at 10:05, 10:20, 10:40 and
                // 11:10 give: header 10:00, row [p1, p2], row [p3], header 11:00, row [p4].
                if (column == null || column.getGt2() != null) {
                    column = new GoodThingDoubleColumn();
                    column.setType(GoodThingDoubleColumn.TYPE_PRODUCT);
                    column.setGt1(goodThing);
                    columns.add(column);

                } else {
                    column.setGt2(goodThing);
                }
            }
        }
    }

    @Override
    protected ExViewHolder createViewHolder(int position) {
        // Without grouping every position gets a product-row holder, because no header rows exist.
        return grouped ? getItemViewType(position) == GoodThingDoubleColumn.TYPE_TIME ? new DateHeaderViewHolder(this)
                : new ProductRowViewHolder(this) : new ProductRowViewHolder(this);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateLike(LikeState likeState) {
        if (likeState != null) {
            List<Product> goodThings = getData();
            boolean update = false;
            if (!CollectionUtils.isEmpty(goodThings)) {
                for (int i = 0; i < goodThings.size(); i++) {
                    Product goodThing = goodThings.get(i);
                    // Every product with the matching id is updated, and duplicates are included.
                    if (likeState.getId().equals(goodThing.getId())) {
                        goodThing.setIslike(likeState.islike());
                        goodThing.setLikes(likeState.getLikes());
                        update = true;
                    }
                }
            }

            // The list is redrawn only when at least one product changed.
            if (update) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setData(List<Product> models) {
        super.setData(models);
        if (grouped) {
            // The whole column list is rebuilt from all data, and addData does the same.
            buildColumns();
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        if (grouped) {
            // Columns exist only in grouped mode, so nothing needs clearing otherwise.
            columns.clear();
        }
    }

    @Override
    public void addData(List<? extends Product> models) {
        super.addData(models);

        if (grouped) {
            buildColumns();
        }
    }

    public GoodThingDoubleColumn getColumn(int position) {
        // Valid only in grouped mode; when not grouped the columns list stays empty.
        return columns.get(position);
    }

    @Override public int getItemViewType(int position) {
        return grouped ? getColumn(position).getType() : super.getItemViewType(position);
    }

    @Override public int getViewTypeCount() {
        // Two types: the time header and the product row.
        return grouped ? 2 : super.getViewTypeCount();
    }

    @Override
    public int getCount() {
        if (grouped) {
            return columns.size();
        }

        int count = super.getCount();
        // Rounds up to pairs: 5 products give (5 + 1) / 2 = 3 rows.
        return count > 0 ? (count + 2 - 1) / 2 : 0;
    }
}

/*
 * Dialog that shows a grid of at most eight authors, picked at random from the list given to
 * setAuthors, with a refresh button that draws a new random set and a submit button. onCreate sets
 * the layout, wires the buttons in initViews, then fills and attaches the adapter in bindContent.
 * setAuthors must be called before the dialog is created, because bindContent reads the list.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.rentalor.util.BackgroundUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.category.AuthorAdapter;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.helper.DrawableFactory;

import java.util.ArrayList;
import java.util.List;

public class AuthorPickerDialog extends BaseDialog {

    AuthorAdapter adapter;
    private GridView gridView;
    AuthorSelectListener listener;
    private List<Author> authors;

    public AuthorPickerDialog(Context context) {
        super(context);
    }

    /**
     * @return 生成length个不重复的随机数存在数组中，范围不合法时返回null
     */
    public static int[] pickRandomIndices(int from, int to, int length) {
        // Values drawn below lie from "from" to "to" minus one, so "to" acts as exclusive. A
        // duplicate draw is rejected and retried without advancing i.
        if (length > to - from + 1 || to < from)
            return null; // 根据范围生成不重复列表，注意0~9范围，最多只能生成10个不重复的int
        int[] result = new int[length];
        for (int i = 0; i < length;) {
            int squr = (int) (Math.random() * (to - from)) + from;
            boolean repeat = false; // 用来标记本次产生的随机数是否已经存在，初始状态为不存在
            for (int j = 0; j < i; j++) { // 遍历已经生成的随机数
                if (squr == result[j]) { // 比较产生的随机数和已有的随机数
                    repeat = true; // 如果重复则终止遍历
                    break;
                }
            }
            if (!repeat) { // 如果不重复进行存储并进入下一个迭代
                result[i++] = squr;
            }
        }
        return result;
    }

    final void pickRandomAuthors() {
        List<Author> checkedList = null;
        if (authors.size() > 8) {
            checkedList = new ArrayList<Author>();
            // With more than eight authors, this takes eight distinct indices in 0 to size minus
            // one; for 12 authors, pickRandomIndices(0, 12, 8) yields eight values from 0 to 11.
            int[] indexList = pickRandomIndices(0, authors.size(), 8);
            for (int i = 0; i < 8; i++) {
                try {
                    Author author = authors.get(indexList[i]);
                    checkedList.add(author);
                } catch (Exception e) {
                }
            }
        } else {
            // Eight or fewer authors are shown as given, using the same list object.
            checkedList = authors;
        }
        adapter.setData(checkedList);
    }

    private void initViews() {
        adapter = new AuthorAdapter();
        gridView = (GridView) findViewById(ViewIds.author_grid);
        findViewById(ViewIds.refresh).setOnClickListener(new RefreshClickListener(this));
        View submitView = findViewById(ViewIds.submit);
        BackgroundUtils.setBackground(submitView, DrawableFactory.createGrayStrokeShape());
        submitView.setOnClickListener(new SubmitClickListener(this));
    }

    protected void bindContent() {
        pickRandomAuthors();
        // This runs after initViews, which creates adapter and finds gridView. The adapter is
        // filled before it is attached.
        gridView.setOnItemClickListener(new AuthorItemClickListener(this));
        gridView.setAdapter(adapter);
    }

    public void setListener(AuthorSelectListener listener) {
        this.listener = listener;
    }

    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_author_picker);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
        bindContent();
    }
}

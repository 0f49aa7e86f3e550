/*
 * Wraps the top-level list of PImageSubject trees. The list is stored and returned as given, and
 * it is null until set.
 */
package com.valrabex.bt.bean.pimage;

import java.util.ArrayList;

/**
 * 类别列表
 */
public class PImageSubjectResult {

    private ArrayList<PImageSubject> list;

    public ArrayList<PImageSubject> getList() {
        return list;
    }

    public void setList(ArrayList<PImageSubject> list) {
        this.list = list;
    }
}

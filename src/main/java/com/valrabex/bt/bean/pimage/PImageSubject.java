/*
 * Models a selectable image subject as a tree. Each node has an id and a name, and its subclass
 * list holds child nodes of the same type.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择图片主题
 *
 */
public class PImageSubject implements Serializable {

    /**
     * The serial version is fixed, so Java does not reject older serialized forms because of a
     * computed id mismatch.
     */
    private static final long serialVersionUID = 1L;

    private String id = "";

    private String name = "";

    /**
     * Stays null until setSubclass is called. This class puts no limit on nesting depth.
     */
    private ArrayList<PImageSubject> subclass;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PImageSubject> getSubclass() {
        return subclass;
    }

    public void setId(String id) {
        this.id = StringUtils.filterNull(id);
    }

    public void setName(String name) {
        this.name = StringUtils.filterNull(name);
    }

    public void setSubclass(ArrayList<PImageSubject> subclass) {
        this.subclass = subclass;
    }
}

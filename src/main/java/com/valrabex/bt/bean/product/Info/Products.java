/*
 * Pairs a left and a right product into one row and reports RELATIVE_PRODUCT_TYPE.
 */
package com.valrabex.bt.bean.product.Info;

import java.io.Serializable;

/**
 * 两个相关联的products对象
 */
public class Products implements Serializable,BaseProductType {
	/**
	 * Both fields are public as well as having accessors, so either route reads and writes the
	 * same references. Either one may be null.
	 */
	public Product lProduct;
	public Product rProduct;

	public Product getlProduct() {
		return lProduct;
	}

	public void setlProduct(Product lProduct) {
		this.lProduct = lProduct;
	}

	public Product getrProduct() {
		return rProduct;
	}

	public void setrProduct(Product rProduct) {
		this.rProduct = rProduct;
	}

	@Override
	public int getType() {
		return RELATIVE_PRODUCT_TYPE;
	}

}

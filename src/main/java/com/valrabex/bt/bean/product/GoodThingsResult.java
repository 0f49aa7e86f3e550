/*
 * Carries a batch of products with an update count and an updateline value. It has plain accessors
 * and no defaults beyond Java's, so the list starts null and the numbers start at zero.
 */
package com.valrabex.bt.bean.product;

import java.util.List;

public class GoodThingsResult {
	/**
	 * Product here resolves to the same-package com.valrabex.bt.bean.product.Product, the variant
	 * whose setters normalize input, not the Info one.
	 */
	private List<Product> product;
	private int update_count;
	private long updateline;
	public List<Product> getProduct() {
		return product;
	}
	public int getUpdate_count() {
		return update_count;
	}
	public long getUpdateline() {
		return updateline;
	}
	public void setProduct(List<Product> product) {
		this.product = product;
	}
	public void setUpdate_count(int update_count) {
		this.update_count = update_count;
	}
	public void setUpdateline(long updateline) {
		this.updateline = updateline;
	}
}

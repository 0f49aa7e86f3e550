/*
 * Holds related products and related topics as two lists, serializable with a fixed version id.
 */
package com.valrabex.bt.bean.product;

import com.valrabex.bt.bean.product.Info.InfoTopic;

import java.io.Serializable;
import java.util.List;

public class RelativeProductInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The Info Product is fully qualified because an unqualified Product here would resolve to the
	 * same-package com.valrabex.bt.bean.product.Product.
	 */
	private List<com.valrabex.bt.bean.product.Info.Product> product;
	private List<InfoTopic> topic;

	public List<com.valrabex.bt.bean.product.Info.Product> getProduct() {
		return product;
	}

	public List<InfoTopic> getTopic() {
		return topic;
	}

	public void setProduct(List<com.valrabex.bt.bean.product.Info.Product> product) {
		this.product = product;
	}

	public void setTopic(List<InfoTopic> topic) {
		this.topic = topic;
	}

}

/*
 * Wraps a list of InfoTopic as one RELATIVE_TOPIC_TYPE row. The list field is package-private, so
 * same-package code can reach it without the accessors.
 */
package com.valrabex.bt.bean.product.Info;

import java.io.Serializable;
import java.util.List;

public class Topics implements Serializable,BaseProductType {
	List<InfoTopic> infoTopics;

	public List<InfoTopic> getInfoTopics() {
		return infoTopics;
	}

	public void setInfoTopics(List<InfoTopic> infoTopics) {
		this.infoTopics = infoTopics;
	}

	@Override
	public int getType() {
		return RELATIVE_TOPIC_TYPE;
	}

}

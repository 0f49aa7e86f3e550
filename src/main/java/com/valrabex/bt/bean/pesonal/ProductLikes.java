package com.valrabex.bt.bean.pesonal;

import java.io.Serializable;
import java.util.List;

public class ProductLikes implements Serializable{
   private int id;//分组id
   private String name;//分组名
   private List<Product> list;
   
   
public int getId() {
	return id;
}
public String getName() {
	return name;
}
public List<Product> getList() {
	return list;
}
public void setId(int id) {
	this.id = id;
}
public void setName(String name) {
	this.name = name;
}
public void setList(List<Product> list) {
	this.list = list;
}
   
}

/*
 * Gender codes are kept as digit strings, "0" through "2".
 */
package com.valrabex.bt.bean.common;

/**
 * 性别
 * 
 */
public interface Gender {

	String SEC = "0";
	String MAN = "1";
	String WOMEN = "2";
}

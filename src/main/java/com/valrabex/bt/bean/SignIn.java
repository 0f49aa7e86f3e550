/*
 * Holds one user's sign-in record as strings: counts, credits, messages, a timestamp and
 * background image values. It also holds a flag for whether a missed day may be made up and the
 * list of signed-in days. The constructor sets every string field to "", and the string setters
 * route input through StringUtils.filterNull. is_repair starts false and days stays null until
 * setDays runs. Counts and credits remain strings, so arithmetic on them needs parsing first.
 */
package com.valrabex.bt.bean;

import com.rentalor.util.StringUtils;

import java.util.List;

public class SignIn {
	private String user_id;
	private String today;
	private String last_number;
	private String signin_cont;
	private String total_credits;
	private String credits;
	private String before_msg;
	private String after_msg;
	private String dateline;
	private boolean is_repair;// 是否可以补签
	/**
	 * setDays stores the list reference as given and no default list is created, so callers must
	 * handle null before iterating.
	 */
	private List<String> days;// 累计签到
	private String signin_bg_1;
	private String signin_bg_2;

	public SignIn() {
		super();
		this.user_id = "";
		this.today = "";
		this.last_number = "";
		this.signin_cont = "";
		this.total_credits = "";
		this.credits = "";
		this.before_msg = "";
		this.after_msg = "";
		this.dateline = "";
		this.signin_bg_1 = "";
		this.signin_bg_2 = "";
	}

	public String getAfter_msg() {
		return after_msg;
	}

	public String getBefore_msg() {
		return before_msg;
	}

	public String getCredits() {
		return credits;
	}

	public String getDateline() {
		return dateline;
	}

	public List<String> getDays() {
		return days;
	}

	/**
	 * This getter uses the get prefix rather than is, matching the is_repair field name, and
	 * returns the flag unchanged, false by default.
	 */
	public boolean getIs_repair() {
		return is_repair;
	}

	public String getLast_number() {
		return last_number;
	}

	public String getSignin_bg_1() {
		return signin_bg_1;
	}

	public String getSignin_bg_2() {
		return signin_bg_2;
	}

	public String getSignin_cont() {
		return signin_cont;
	}

	public String getToday() {
		return today;
	}

	public String getTotal_credits() {
		return total_credits;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAfter_msg(String value) {
		this.after_msg = StringUtils.filterNull(value);
	}

	public void setBefore_msg(String value) {
		this.before_msg = StringUtils.filterNull(value);
	}

	public void setCredits(String value) {
		this.credits = StringUtils.filterNull(value);
	}

	public void setDateline(String value) {
		this.dateline = StringUtils.filterNull(value);
	}

	public void setDays(List<String> days) {
		this.days = days;
	}

	public void setIs_repair(boolean is_repair) {
		this.is_repair = is_repair;
	}

	public void setLast_number(String value) {
		this.last_number = StringUtils.filterNull(value);
	}

	public void setSignin_bg_1(String value) {
		this.signin_bg_1 = StringUtils.filterNull(value);
	}

	public void setSignin_bg_2(String value) {
		this.signin_bg_2 = StringUtils.filterNull(value);
	}

	public void setSignin_cont(String value) {
		this.signin_cont = StringUtils.filterNull(value);
	}

	public void setToday(String value) {
		this.today = StringUtils.filterNull(value);
	}

	public void setTotal_credits(String value) {
		this.total_credits = StringUtils.filterNull(value);
	}

	public void setUser_id(String value) {
		this.user_id = StringUtils.filterNull(value);
	}

}

/*
 * Name-and-number pair; both fields start as empty strings, setters pass values through
 * StringUtils.filterNull, and toString prints both fields on one line.
 */
package com.valrabex.bt.weibosync;

import com.rentalor.util.StringUtils;

public class PhoneNum
{
	private String name = "";
	private String num = "";

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = StringUtils.filterNull(name);
	}

	public String getNum()
	{
		return num;
	}

	public void setNum(String num)
	{
		this.num = StringUtils.filterNull(num);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("PhoneNum: ");
		sb.append("name=");
		sb.append(name);
		sb.append(", num = ");
		sb.append(num);
		return sb.toString();
	}
}

package com.yc.handler;

import com.yc.dataBean.DirectoryBean;

import java.util.List;

/**
 * Reads the home grid's entries: the children of the home page entry.
 */
public class HealthHomeHandler extends HealthChildHandler {

	/**
	 * The collection rule is the parent's; dirname names the home page entry.
	 */
	public HealthHomeHandler(List<DirectoryBean> list, String dirname) {
		super(list, dirname);
	}
}

package com.yc.handler;

import com.yc.dataBean.DirectoryBean;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Adds to the list, in document order, the direct children of the first entry named dirname;
 * nothing when no entry has that name or it has no children.
 */
public class HealthChildHandler extends DefaultHandler {
	private List<DirectoryBean> list;
	private String dirname;
	private int depth = 0;// 当前元素的深度
	private int foundDepth = -1;// 找到的节点深度，-1 表示还没找到
	private boolean done = false;// 第一个同名节点读完后不再收集

	public HealthChildHandler(List<DirectoryBean> list, String dirname) {
		this.list = list;
		this.dirname = dirname;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Counted before the done check so depth stays in step with endElement, which always
		// decrements.
		depth++;
		String name = attributes.getValue("name");
		if (done) {
			return;
		}
		if (foundDepth < 0) {
			// Only the first match is used; once done is set, later entries with the same name are
			// ignored.
			if (dirname != null && dirname.equals(name)) {
				foundDepth = depth;
			}
		} else if (depth == foundDepth + 1) {
			// Only depth foundDepth + 1 is collected; grandchildren and deeper entries are
			// skipped.
			DirectoryBean bean = new DirectoryBean();
			bean.setDirectory_name(name);
			bean.setUrl(attributes.getValue("url"));
			bean.setImg(attributes.getValue("img"));
			list.add(bean);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// With foundDepth still -1 this never matches, because depth here is always at least 1.
		if (depth == foundDepth) {
			done = true;
		}
		depth--;
	}
}

/*
 * Parses the XML at Contact.xmlDir from the test classpath with a plain JDK SAX parser and checks
 * which entries HealthChildHandler collects for a given name, including names that match no entry
 * or an entry with no children.
 */
package com.yc.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yc.constant.Contact;
import com.yc.dataBean.DirectoryBean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class HealthChildHandlerTest {

	private static List<DirectoryBean> children(String dirname) throws Exception {
		List<DirectoryBean> list = new ArrayList<DirectoryBean>();
		// If the path is missing from the classpath the stream is null and parse throws, so the
		// test fails rather than seeing an empty list.
		SAXParserFactory.newInstance().newSAXParser().parse(
				HealthChildHandlerTest.class.getClassLoader().getResourceAsStream(Contact.xmlDir),
				new HealthChildHandler(list, dirname));
		return list;
	}

	@Test
	public void nestedEntryGivesItsDirectChildrenInOrder() throws Exception {
		List<DirectoryBean> list = children("喂养");
		assertEquals(2, list.size());
		assertEquals("人工喂养", list.get(0).getDirectory_name());
		assertEquals("formula_feeding.html", list.get(0).getUrl());
		assertEquals("母乳喂养", list.get(1).getDirectory_name());
		// An entry that has children carries an empty url attribute, which SAX reports as an empty
		// string.
		assertEquals("", list.get(1).getUrl());
	}

	@Test
	public void unknownNameOrLeafGivesNothing() throws Exception {
		assertTrue(children("没有这一项").isEmpty());
		// A leaf is found, but with no child elements before its end tag the list stays empty.
		assertTrue(children("人工喂养").isEmpty());
	}
}

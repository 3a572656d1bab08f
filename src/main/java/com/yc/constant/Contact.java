/*
 * Shared constants: home page title, directory XML path and HTML asset base URL.
 */
package com.yc.constant;

public class Contact {

	public static String homePage="育儿百科手册";

	public static String xmlDir="directoryxml/main_directory.xml";

	public static String baseUrl = "file:///android_asset/html/";
}

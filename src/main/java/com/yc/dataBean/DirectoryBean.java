package com.yc.dataBean;

/**
 * One entry of the directory XML: its name, its HTML page under assets/html/ and its picture
 * under assets/img/.
 */
public class DirectoryBean {
	private String directory_name;
	/**
	 * Stays null when the XML entry lacks the attribute, since the handler copies url and img
	 * exactly as the parser gives them.
	 */
	private String url;
	private String img;

	public String getDirectory_name() {
		return directory_name;
	}

	public void setDirectory_name(String directory_name) {
		this.directory_name = directory_name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}

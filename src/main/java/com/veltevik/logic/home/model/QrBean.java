/*
 * Holds the content and the image path of a QR code as two string properties with plain getters
 * and setters.
 */
package com.veltevik.logic.home.model;

public class QrBean {
	
	private String qrContent;	//二维码内容
	
	private String qrPath;	//二维码图片地址

	public String getQrContent() {
		return qrContent;
	}

	public void setQrContent(String qrContent) {
		this.qrContent = qrContent;
	}

	public String getQrPath() {
		return qrPath;
	}

	public void setQrPath(String qrPath) {
		this.qrPath = qrPath;
	}
	

}

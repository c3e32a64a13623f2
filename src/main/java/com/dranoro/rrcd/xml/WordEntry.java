/*
 * Holds one parsed word record, which WordXmlHandler fills from the text of matching XML elements
 * through these setters. The fields are public, so readers use them directly, and each setter only
 * assigns its field.
 */
package com.dranoro.rrcd.xml;

public class WordEntry {
	
	/**
	 * Each field stays null until its element closes inside the record.
	 */
	public String keyword;
	public String explanation;
	public String phonetic;
	public String subId;
	public String subImage;
	public String subEnglish;
	public String subChinese;
	public String subAudio;
	public String filmName;
	public String filmId;
	public String wordAudio;

	
	public void setKeyword(String s) {
		keyword = s;
	}
	
	public void setExplanation(String s) {
		explanation = s;
	}
	
	public void setPhonetic(String s) {
		phonetic = s;
	}
	
	public void setSubId(String s) {
		subId = s;
	}
	
	public void setSubImage(String s) {
		subImage = s;
	}
	
	public void setSubEnglish(String s) {
		subEnglish = s;
	}
	
	public void setSubChinese(String s) {
		subChinese = s;
	}
	
	public void setSubAudio(String s) {
		subAudio = s;
	}
	
	public void setFilmName(String s) {
		filmName = s;
	}
	
	public void setFilmId(String s) {
		filmId = s;
	}
	
	public void setWordAudio(String s) {
		wordAudio = s;
	}

}

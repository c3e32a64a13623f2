/*
 * SAX callbacks that build a list of WordEntry records. startDocument creates the list and each
 * yourword start creates a fresh entry. Text is collected from the latest start tag, and each
 * known field's end tag copies that text into the current entry. The yourword end tag appends the
 * entry to the list. Field names match case-insensitively, while word and yourword match exactly.
 */
package com.dranoro.rrcd.xml;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class WordXmlHandler extends DefaultHandler {
	
	
	public List words = null;

	WordEntry currentWord = null;

	/**
	 * This is replaced at every start tag, so at a field's end tag it holds only that field's
	 * text.
	 */
	StringBuilder textBuffer;
	

	public WordXmlHandler() {
		super();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// A single text run may arrive in several characters calls, so chunks are appended rather
		// than assigned.
		String tagText = new String(ch, start, length);
		textBuffer.append(tagText);
	}

	@Override
	public void endElement(String uri, String localName, String name) {
		
		if (localName.equals("yourword")) {
			// This appends the entry built since the matching start, and field tags after this
			// write into the next new entry.
			words.add(currentWord);
		}
		
		else if (localName.equalsIgnoreCase("keyword")) {
			// Most fields are trimmed, but filmid and wordaudio below are stored exactly as read.
			currentWord.setKeyword(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("explain")) {
			currentWord.setExplanation(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("yinbiao")) {
			currentWord.setPhonetic(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("subid")) {
			currentWord.setSubId(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("subimg")) {
			currentWord.setSubImage(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("suben")) {
			currentWord.setSubEnglish(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("subcn")) {
			currentWord.setSubChinese(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("subaudio")) {
			currentWord.setSubAudio(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("filmname")) {
			currentWord.setFilmName(textBuffer.toString().trim());
		}
		else if (localName.equalsIgnoreCase("filmid")) {
			currentWord.setFilmId(textBuffer.toString());
		}
		else if (localName.equalsIgnoreCase("wordaudio")) {
			currentWord.setWordAudio(textBuffer.toString());
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void startDocument() {
		words = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		textBuffer = new StringBuilder();
		
		// A word element only resets the buffer and creates no entry.
		if (localName.equals("word")) {
			
		}
		else if (localName.equals("yourword")) {
			currentWord = new WordEntry();
		}
	}
}

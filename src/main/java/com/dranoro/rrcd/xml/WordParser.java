/*
 * Parses an XML string into the list of WordEntry records built by WordXmlHandler, using a
 * namespace-aware SAX reader. Any failure is logged and returned as null instead of being thrown.
 */
package com.dranoro.rrcd.xml;

import com.dranoro.rrcd.log.Logger;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class WordParser {
	public static List parseWords(String result) {
		List parsedResult = null;

		try {
			StringReader stringReader = new StringReader(result);
			BufferedReader bufferedReader = new BufferedReader(stringReader);
			InputSource inputSource = new InputSource(bufferedReader);

			WordXmlHandler handler = new WordXmlHandler();

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler matches on localName, which SAX fills reliably only when namespace
			// awareness is on.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();

			XMLReader xmlReader = parser.getXMLReader();
			xmlReader.setContentHandler(handler);
			// External entities are never loaded.
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Every entity reference resolves to an empty stream, so it adds no text to
					// the parsed result.
					return new InputSource(new StringReader(""));
				}
			});

			xmlReader.parse(inputSource);
			// This is the handler's own list, read only after parse has returned.
			parsedResult = handler.words;
			
		} catch (Exception e) {
			Logger.log("XML", "Exception parse xml :" + e);
		}

		// Null means parsing failed, including a null result string, since StringReader throws on
		// null.
		return parsedResult;
	}
}

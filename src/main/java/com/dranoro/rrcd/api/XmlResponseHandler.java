/*
 * Text response handler that parses each successful body as an XML DOM document and hands it to
 * handleDocument, which does nothing unless a subclass overrides it. A body that fails to parse
 * goes to onFailure with the parsing exception. The base onFailure only logs the error message and
 * any non-empty body, and progress, start and finish events are ignored.
 */
package com.dranoro.rrcd.api;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dranoro.rrcd.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import cz.msebera.android.httpclient.Header;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XmlResponseHandler extends TextHttpResponseHandler
{
    private static final String TAG = XmlResponseHandler.class.getSimpleName();

    /**
     * Returns Object, which onSuccess casts to Document. A null body yields a new empty document
     * without parsing; otherwise the text is encoded as UTF-8 before parsing.
     */
    protected Object parseDocument(String responseBody) throws IOException,ParserConfigurationException, SAXException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Rejects documents that contain a DOCTYPE declaration when the parser supports this
            // feature; a parser that refuses the feature keeps its default handling.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // the parser does not support this feature; keep its defaults
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        if (responseBody != null) return builder.parse(new ByteArrayInputStream(responseBody.getBytes("UTF-8")));
        return builder.newDocument();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize)
    {
    }

    public void handleDocument(int statusCode, Header[] headers, Document document)
    {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody)
    {
        // A 204 reply is parsed as null, so handleDocument receives an empty document instead of a
        // parse failure on an empty body.
        if (statusCode != 204) try {
            handleDocument(statusCode, headers, (Document) parseDocument(responseBody));
        } catch (Exception e) {
            onFailure(statusCode, headers, responseBody, e);
        }
        else try {
            handleDocument(statusCode, headers, (Document) parseDocument(null));
        } catch (Exception e) {
            onFailure(statusCode, headers, responseBody, e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error)
    {
        // error is the parsing exception when called from onSuccess, and otherwise whatever the
        // library reports.
        Logger.log(error.getMessage());

        if ((responseBody != null) && (!responseBody.isEmpty())) {
            Logger.log(responseBody);
        }
    }

    @Override
    public void onStart() { }

    @Override
    public void onFinish() { }
}

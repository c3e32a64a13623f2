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

    protected Object parseDocument(String responseBody) throws IOException,ParserConfigurationException, SAXException
    {
        DocumentBuilderFactory localDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            localDocumentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // the parser does not support this feature; keep its defaults
        }
        DocumentBuilder localDocumentBuilder = localDocumentBuilderFactory.newDocumentBuilder();
        if (responseBody != null) return localDocumentBuilder.parse(new ByteArrayInputStream(responseBody.getBytes("UTF-8")));
        return localDocumentBuilder.newDocument();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize)
    {
    }

    public void handleDocument(int paramInt, Header[] paramArrayOfHeader, Document paramDocument)
    {
    }

    @Override
    public void onSuccess(int statusCode, Header[] paramArrayOfHeader, String responseBody)
    {
        if (statusCode != 204) try {
            handleDocument(statusCode, paramArrayOfHeader, (Document) parseDocument(responseBody));
        } catch (Exception e) {
            onFailure(statusCode, paramArrayOfHeader, responseBody, e);
        }
        else try {
            handleDocument(statusCode, paramArrayOfHeader, (Document) parseDocument(null));
        } catch (Exception e) {
            onFailure(statusCode, paramArrayOfHeader, responseBody, e);
        }
    }

    @Override
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
    {
        Logger.log(paramThrowable.getMessage());

        if ((paramString != null) && (!paramString.isEmpty())) {
            Logger.log(paramString);
        }
    }

    @Override
    public void onStart() { }

    @Override
    public void onFinish() { }
}

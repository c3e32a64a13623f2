package com.dranoro.rrcd.api;

import com.a.a.a.aj;
import com.dranoro.rrcd.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import cz.msebera.android.httpclient.Header;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XmlResponseHandler extends aj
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
    public void a(int paramInt1, int paramInt2)
    {
    }

    public void handleDocument(int paramInt, Header[] paramArrayOfHeader, Document paramDocument)
    {
    }

    @Override
    public void a(int statusCode, Header[] paramArrayOfHeader, String responseBody)
    {
        if (statusCode != 204) try {
            handleDocument(statusCode, paramArrayOfHeader, (Document) parseDocument(responseBody));
        } catch (Exception e) {
            a(statusCode, paramArrayOfHeader, responseBody, e);
        }
        else try {
            handleDocument(statusCode, paramArrayOfHeader, (Document) parseDocument(null));
        } catch (Exception e) {
            a(statusCode, paramArrayOfHeader, responseBody, e);
        }
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
    {
        Logger.log((Object) paramThrowable.getMessage());

        if ((paramString != null) && (!paramString.isEmpty())) {
            Logger.log((Object) paramString);
        }
    }

    @Override
    public void c() { }

    @Override
    public void d() { }
}

/*
 * Turns an XML string into a DOM Document. It uses one DocumentBuilder, created in the constructor
 * with external general and parameter entities turned off. parse returns null instead of throwing
 * when the builder could not be made or when the text fails to parse, so callers must check for
 * null.
 */
package com.fennorel.tools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/*
 * 将XML字符串解析为Document
 */
public class XMLDomParser
{
    DocumentBuilderFactory mDocFactory  = null;

    DocumentBuilder        mDocBuilder  = null;

    public XMLDomParser()
    {
        mDocFactory = DocumentBuilderFactory.newInstance();
        // 禁止加载外部实体
        try
        {
            // Both features are set in one try block, so if the first setFeature throws, the
            // second is skipped. The builder below is still created either way.
            mDocFactory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            mDocFactory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        try
        {
            mDocBuilder = mDocFactory.newDocumentBuilder();
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }
    }

    public Document parse(String strXML)
    {
        Document doc = null;
        // If the builder failed to build in the constructor, no parse is attempted and null is
        // returned.
        if (null != mDocBuilder)
        {
            try
            {
                // getBytes encodes with the platform default charset. A null strXML throws
                // NullPointerException, which is not caught here.
                InputStream isXML = new ByteArrayInputStream(
                        strXML.getBytes());
                doc = mDocBuilder.parse(isXML);
            }
            catch (SAXException e)
            {
                e.printStackTrace();
                doc = null;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                doc = null;
            }
        }

        return doc;
    }
}

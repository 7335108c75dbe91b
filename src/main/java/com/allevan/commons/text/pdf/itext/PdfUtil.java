/*
 * Creates iText documents and builds chunks, phrases and paragraphs of text. createDocument ties a
 * PdfWriter to the new document and its stream; the caller still opens, fills and closes the
 * document. The chunk helpers end the text with one space, so chunks placed side by side stay
 * apart.
 */
package com.allevan.commons.text.pdf.itext;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfUtil
{
    /**
     * Held for getInstance; every other member is static and the constructor is private.
     */
    private static PdfUtil ourInstance = new PdfUtil();

    public static Document createDocument(String path) throws DocumentException, FileNotFoundException
    {
        // Opening the path can throw FileNotFoundException when the file cannot be created.
        return createDocument(new FileOutputStream(path));
    }

    public static Document createDocument(OutputStream outputStream) throws DocumentException, FileNotFoundException
    {
        Document doc = new Document(new Rectangle(1440f, 800f));
        PdfWriter writer = PdfWriter.getInstance(doc, outputStream);
        // The page's UserUnit entry belongs to PDF 1.6, so the version is set to match the call
        // that follows.
        writer.setPdfVersion(PdfWriter.VERSION_1_6);
        writer.setUserunit(12000);

        return doc;
    }

    public static Chunk createChunk(String content)
    {
        Chunk chunk = new Chunk(content);

        // Adds a space only when one is missing: "Total" becomes "Total " and "Total " stays as it
        // is. Null content throws a NullPointerException.
        if(!content.endsWith(" "))
            chunk.append(" ");

        return chunk;
    }

    public static Phrase createPhrase()
    {
        return new Phrase();
    }

    public static Phrase createPhrase(String content)
    {
        return new Phrase(content);
    }

    public static Paragraph createParagraph()
    {
        return new Paragraph();
    }

    public static Paragraph createParagraph(String content)
    {
        return new Paragraph(content);
    }

    public static Phrase createChunkPhrase(String content)
    {
        Chunk chunk = createChunk(content);
        Phrase phrase = createPhrase();
        phrase.add(chunk);

        return phrase;
    }

    public static Phrase createChunkPhrase(Object name, Object value)
    {
        // Name and value are joined with a colon, so "Tax" and 12 give the chunk "Tax: 12 ".
        return createChunkPhrase(name.toString() + ": " + value.toString());
    }

    public static Paragraph createChunkParagraph(Object content)
    {
        return new Paragraph(createChunkPhrase(content.toString()));
    }

    public static PdfUtil getInstance()
    {
        return ourInstance;
    }

    private PdfUtil()
    {
    }
}

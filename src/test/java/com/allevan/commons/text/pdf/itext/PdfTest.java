/*
 * Builds a PDF in memory with PdfUtil and PdfPTableUtil, then reads it back with iText's PdfReader
 * and text extractor to check the page width and that each piece of text landed on page one. The
 * document must be opened before content is added and closed before the bytes are read, since
 * closing finishes writing the PDF into the stream.
 */
package com.allevan.commons.text.pdf.itext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class PdfTest
{
    @Test
    public void buildsADocumentWithTextAndATable() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = PdfUtil.createDocument(out);
        doc.open();
        doc.add(PdfUtil.createChunkParagraph("Invoice"));
        // The extracted text shows label and value joined by a colon and a space: Total: 5.
        doc.add(PdfUtil.createChunkPhrase("Total", 5));
        doc.add(PdfUtil.createParagraph("Thank you"));

        // A total width of 400, two columns in the relative widths 1 and 3, and one title per
        // column.
        PdfPTable table = PdfPTableUtil.createTable(400f, 2, new float[] {1f, 3f}, new String[] {"Item", "Price"});
        table.addCell(PdfPTableUtil.createTextCell("apple"));
        table.addCell(PdfPTableUtil.createCurrencyCell("1.00"));
        doc.add(table);
        doc.close();

        PdfReader reader = new PdfReader(out.toByteArray());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        // The page width is the one createDocument sets, and the zero delta demands an exact
        // match.
        assertEquals(1440f, reader.getPageSize(1).getWidth(), 0f);
        for (String expected : new String[] {"Invoice", "Total: 5", "Thank you", "Item", "Price", "apple", "1.00"})
            assertTrue(text, text.contains(expected));
        // The title row counts as the table's single header row.
        assertEquals(1, table.getHeaderRows());
    }

    @Test
    public void refusesTitlesThatDoNotMatchTheColumns() throws Exception
    {
        try
        {
            // Three columns with two titles fail, and the message gives both counts.
            PdfPTableUtil.createTable(400f, 3, new float[] {1f, 1f, 1f}, new String[] {"Item", "Price"});
            fail("two titles for three columns");
        }
        catch (IllegalArgumentException e)
        {
            assertEquals("column number 3 doesn't match column title number 2", e.getMessage());
        }
    }
}

/*
 * Builds iText tables and cells with one fixed look. createTable sizes a table to a locked total
 * width, can add a header row of titles, and sets left alignment and spacing above and below.
 * Every cell factory starts from createCell's centered, padded cell and then changes its
 * alignment, padding, border or fill, so a change to createCell reaches all of them.
 */
package com.allevan.commons.text.pdf.itext;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

public class PdfPTableUtil
{
    /**
     * Passes null titles, so the table gets no header row.
     */
    public static PdfPTable createTable(float tableWidth, int columns, float[] columnWidths) throws DocumentException
    {
        return createTable(tableWidth, columns, columnWidths, null);
    }

    public static PdfPTable createTable(float tableWidth, int columns, float[] columnWidths, String[] columnTitles) throws DocumentException
    {
        PdfPTable table = new PdfPTable(columns);
        // The widths are relative proportions; iText throws a DocumentException when their count
        // differs from columns.
        table.setWidths(columnWidths);
        table.setTotalWidth(tableWidth);

        if(columnTitles != null)
        {
            // The title count is checked only after the widths are set, so a bad width array fails
            // first.
            if(columns != columnTitles.length)
                throw new IllegalArgumentException("column number " + columns + " doesn't match column title number " + columnTitles.length);

            for(String columnTitle: columnTitles)
                table.addCell(createHeaderCell(columnTitle));

            // The single title row is marked as the header, which iText repeats when the table
            // breaks across pages.
            table.setHeaderRows(1);
        }

        // Locking makes tableWidth the real width in points and shares it by the ratios: a width
        // of 400 with widths {1, 3} gives columns of 100 and 300.
        table.setLockedWidth(true);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setSpacingBefore(15f);
        table.setSpacingAfter(10f);

        return table;
    }

    public static PdfPCell createCell(Object text)
    {
        // The value is turned into text with toString, so a null argument throws a
        // NullPointerException.
        PdfPCell cell = new PdfPCell(new Phrase(text.toString()));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPaddingLeft(2f);
        cell.setPaddingRight(2f);
        cell.setPaddingTop(2f);
        cell.setPaddingBottom(4f);

        return cell;
    }

    public static PdfPCell createHeaderCell(Object name)
    {
        PdfPCell cell = createTextCell(name);
        cell.setPaddingLeft(5f);
        cell.setPaddingRight(5f);
        cell.setPaddingTop(5f);
        cell.setPaddingBottom(10f);
        // Gray fill runs from 0 (black) to 1 (white), so 0.8 gives a light gray band behind the
        // titles.
        cell.setGrayFill(0.8f);

        return cell;
    }

    public static PdfPCell createTextCell(Object text)
    {
        return createCell(text);
    }

    public static PdfPCell createTextCellWithNoBorder(Object text)
    {
        return createTextCellWithNoBorder(text, Element.ALIGN_LEFT);
    }

    public static PdfPCell createTextCellWithNoBorder(Object text, int horizontalAlignment)
    {
        PdfPCell cell = createCell(text);
        cell.setBorder(Rectangle.NO_BORDER);
        // This is set after createCell, so it replaces the centered default.
        cell.setHorizontalAlignment(horizontalAlignment);

        return cell;
    }

    public static PdfPCell createNumberCell(Object value)
    {
        return createCell(value);
    }

    public static PdfPCell createCurrencyCell(Object value)
    {
        PdfPCell cell = createCell(value);
        // Right alignment with 9 points of right padding and none on the left keeps amounts lined
        // up near the right border.
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPaddingLeft(0f);
        cell.setPaddingRight(9f);

        return cell;
    }

    public static PdfPCell createEmptyCell()
    {
        PdfPCell cell = createCell("");
        cell.setBorder(Rectangle.NO_BORDER);

        return cell;
    }
}

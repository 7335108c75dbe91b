/*
 * Checks token replacement in Template and TexTemplate. Each single Token replaces one key, while
 * each TokenList named items fills one copy of a repeated line; addRows adds one such list per
 * item and price pair. TexTemplate marks keys between pipes and escapes TeX special characters in
 * values, while the plain Template replaces bare words.
 */
package com.allevan.commons.text.template;

import static org.junit.Assert.assertEquals;

import com.allevan.commons.text.template.token.Token;
import com.allevan.commons.text.template.token.TokenList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Items and prices alternate, so the arguments come in pairs.
     */
    private static void addRows(Template template, String... itemsAndPrices)
    {
        for (int i = 0; i < itemsAndPrices.length; i += 2)
        {
            TokenList row = new TokenList("items");
            row.addToken(new Token("item", itemsAndPrices[i]));
            row.addToken(new Token("price", itemsAndPrices[i + 1]));
            template.addToken(row);
        }
    }

    @Test
    public void fillsATexTemplateWithTokensAndRepeatedLists() throws Exception
    {
        Template tex = new TexTemplate(new ByteArrayInputStream(
                "Dear |name|, total |total|\n|item| & |price| \\\\\nEnd\n".getBytes("UTF-8")));
        tex.addToken(new Token("name", "Bob"));
        tex.addToken(new Token("total", "50% $3"));
        addRows(tex, "apple", "1", "pear", "2", "fig", "3");

        // The line holding item and price repeats once per list in the order added, the lines
        // around it appear once, and % and $ in the total come out escaped.
        assertEquals("Dear Bob, total 50\\% \\$3\napple & 1 \\\\\npear & 2 \\\\\nfig & 3 \\\\\nEnd\n",
                tex.replaceTokens());
    }

    @Test
    public void fillsAListAddedLast() throws Exception
    {
        // With one list added last and one repeated line, a single row replaces that line.
        Template tex = new TexTemplate(new ByteArrayInputStream("Dear |name|\n|item| & |price| \\\\\nEnd\n".getBytes("UTF-8")));
        tex.addToken(new Token("name", "Al"));
        addRows(tex, "x", "9");

        assertEquals("Dear Al\nx & 9 \\\\\nEnd\n", tex.replaceTokens());
    }

    @Test
    public void fillsAPlainTemplateFromAFile() throws Exception
    {
        File f = tmp.newFile("letter.txt");
        FileWriter w = new FileWriter(f);
        w.write("Dear name\nitem costs price\n");
        w.close();

        Template template = new Template(f);
        template.addToken(new Token("name", "Ann"));
        // The plain Template leaves $2 unescaped.
        addRows(template, "tea", "$2", "cake", "3");

        assertEquals("Dear Ann\ntea costs $2\ncake costs 3\n", template.replaceTokens());
    }

    @Test
    public void escapesTexSpecialCharacters() throws Exception
    {
        Template tex = new TexTemplate(new ByteArrayInputStream("|v|".getBytes("UTF-8")));
        tex.addToken(new Token("v", "5% $ \u00a3 \u20ac a|b \\bf"));

        // %, $ and the pipe gain a backslash, the pound and euro signs become TeX commands, and an
        // existing backslash command passes through unchanged.
        assertEquals("5\\% \\$ \\pounds \\eurologo a\\|b \\bf", tex.replaceTokens());
    }
}

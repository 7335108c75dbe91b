/*
 * Loads template content, then registers TeX escapes for special characters and sets the token
 * delimiters to a pipe, so a token is written in the content as |KEY|.
 */
package com.allevan.commons.text.template;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class TexTemplate extends Template
{
	public TexTemplate(File templateFile) throws IOException
	{
		super(templateFile);
		init();
	}

    public TexTemplate(InputStream is) throws IOException
    {
        super(is);
        init();
    }

    private void init()
    {
		//each value is the TeX markup itself, put in as written
		getEscapeMap().put("%", "\\%");
		getEscapeMap().put("\u20ac", "\\eurologo");
		getEscapeMap().put("$", "\\$");
		getEscapeMap().put("\u00a3", "\\pounds");
		getEscapeMap().put("|", "\\|");
        // The tags go into a regular expression, so the pipe is escaped to match a literal "|".
        setTokenStartTag("\\|");
        setTokenEndTag("\\|");
    }
}

package com.allevan.commons.text.template;

import com.allevan.commons.text.template.token.TokenList;
import com.allevan.commons.text.template.token.Tokenizer;
import com.allevan.commons.util.ContentType;
import com.allevan.commons.util.FileUtil;
import com.allevan.commons.util.regex.PatternUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Template.java is used to encapsulate all of the 
 * logic for manipulation of a template.  Template
 * content is escaped based on the escape map.
 */
public class Template
{
	//the content of the template
    private String content;

    //the number of instances of each token
    private Map<Tokenizer, Integer> tokenCountMap = new HashMap<Tokenizer, Integer>();

    //the tokens for this template
    private List<Tokenizer> tokens = new ArrayList<Tokenizer>();

    //the mapping of characters to escape
    private Map<String, String> escapeMap = new HashMap<String, String>();

    //the file used to create this template, if any
    private File templateFile;

    //the pattern placed before a token key when looking for tokens
    private String tokenStartTag = "";

    //the pattern placed after a token key when looking for tokens
    private String tokenEndTag = "";
    
    /**
     * Template constructor - instantiates a template from the given File.
     * @param templateFile the file to read the template content from
     * @throws java.io.IOException if there is a problem with reading the template file
     */
    public Template(File templateFile) throws IOException
    {
        this.templateFile = templateFile;
        this.content = FileUtil.getFileContentAsString(templateFile);
    }

    /**
     * Template constructor - instantiates a template from an InputStream.
     * @param is the inputstream to read the template content from
     * @throws java.io.IOException if there is a problem with reading the InputStream
     */
    public Template(InputStream is) throws IOException
    {
        this.content = FileUtil.getInputStreamContentAsString(is);
    }

    /**
     * getTokenCount() - returns the number of times the given token was added.
     * @param token the token to count
     * @return int number of times the token was added
     */
    public int getTokenCount(Tokenizer token)
    {
        // Tokens that were never added have no entry, so 0 is returned instead of unboxing null.
        if(!tokenCountMap.containsKey(token))
            return 0;
        else
            return tokenCountMap.get(token);
    }

    /**
     * addToken() - adds a token to the list of tokens.
     * @param token the token to be added
     * @return boolean true if the token was added, false if it was not added
     */
    public boolean addToken(Tokenizer token)
    {
        int count = 1;
        // A token equal to one already added raises its count; for TokenList, equality is by key
        // alone.
        if(tokens.contains(token))
        {
            count = tokenCountMap.get(token);
            count = count + 1;
        }

        tokenCountMap.put(token, count);

        // The n-th addition of a list gets index n-1, which matches the suffix that
        // duplicateTokens gives the n-th copy.
        if(!token.isSingleToken())
            token.setIndex(count - 1);

        return tokens.add(token);
    }

    /**
     * escape() - escapes a string based on the escaping map.
     * @param template the string to escape
     * @return String the string with special characters escaped
     */
    public String escape(String template)
    {
        // Keys are applied in HashMap order, so a replacement value that holds another key may be
        // escaped again.
        Iterator<String> i = escapeMap.keySet().iterator();
        while (i.hasNext())
        {
            String key = i.next();
            if(template.indexOf(key) >= 0)
            {
                String value = escapeMap.get(key);
                template = template.replace(key, value);
            }
        }

        return template;
    }

    /**
     * getContentType() - returns the default content type for template content.
     * @return ContentType the content type
     */
    public ContentType getContentType()
    {
        return ContentType.TEX;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public Map<String, String> getEscapeMap()
    {
        return escapeMap;
    }

    public void setEscapeMap(Map<String, String> escapeMap)
    {
        this.escapeMap = escapeMap;
    }

    public String toString()
    {
        return escape(content);
    }
    
    /**
     * duplicateTokens() - creates multiple copies of the token 
     * based on the token count.
     */
    private void duplicateTokens()
    {
        // Only lists are expanded, and each is expanded once using its final count.
        for(Tokenizer token : tokenCountMap.keySet())
        {
            if(token.isSingleToken())
                continue;

            content = duplicateTokens((TokenList) token, getTokenCount(token));
        }
    }

    /**
     * replaceTokens() - this is the main driver method that actually replaces the tokens.
     * The tokens are replaced one by one - looping over each token and replacing it one 
     * at at time.  Before this replacement happens, this calls duplicateTokens() to make
     * copies of the tokens based on the token count.
     * @return String the content with tokens replaced.
     */
    public String replaceTokens()
    {
        // The copies must exist before replacement, or the indexed keys like name0 and name1 would
        // not match anything.
        duplicateTokens();

        for (Tokenizer token : tokens)
        {
            if (token.isSingleToken())
            {
                replace(token);
            }
            else if (token instanceof TokenList)
            {
                // Each addition of a list is a separate entry in tokens, with its own copy index,
                // so this loop reaches every copy.
                TokenList tokenList = (TokenList) token;

                for(Tokenizer t : tokenList.getTokens())
                {
                    replace(t);
                }
            }
        }

        return content;
    }

    /**
     * replace() - replaces all occurrences of the given token.
     * @param token the token to replace
     */
    private void replace(Tokenizer token)
    {
        // The escaped value is quoted, so a "$" or a backslash in it is put in as written.
        String tokenValue = escape(token.getValue().toString());
        String tokenNamePattern = getRegularExpressionForTokenKey(token);

        setContent(content.replaceAll(tokenNamePattern, Matcher.quoteReplacement(tokenValue)));
    }

    public String getRegularExpressionForTokenKey(Tokenizer token)
    {
        int index = token.getIndex();

        // Indexed tokens match key plus index, for example "item2"; a negative index means no
        // suffix.
        Pattern tokenPattern = Pattern.compile(PatternUtil.wordBoundary(token.getKey() + (index < 0 ? "" : index)));
        return tokenStartTag + tokenPattern.toString() + tokenEndTag;
    }

    public void write(OutputStream os) throws IOException
    {
        // Bytes use the platform default charset.
        os.write(content.getBytes());
    }

    /**
     * duplicateTokens() - duplicates a token a certain number of times to match the
     * token counts.  This method is called by duplicateTokens().
     * @param tokenList the token to duplicate
     * @param count the number of times to duplicate the token
     * @return String the content with duplicated tokens
     */
    public String duplicateTokens(TokenList tokenList, int count)
    {
        // find the last chunk containing all keys of the list and repeat it count times,
        // appending the copy number to each key

        List<Tokenizer> tokens = tokenList.getTokens();


        // Greedy ".*" with no DOTALL matches within a single line, so the chunk is a line that
        // holds all the keys in order.
        StringBuffer tokensExpression = new StringBuffer(".*");
        for(Tokenizer token : tokens)
        {
            tokensExpression.append(token.getKey()).append(".*");
        }

        Pattern pattern = Pattern.compile(tokensExpression.toString());
        Matcher matcher = pattern.matcher(content);

        String chunk = null;
        int chunkStart = -1;
        int chunkEnd = -1;
        // Only the last match is kept, so the last such line is the one repeated.
        while(matcher.find())
        {
            chunk = matcher.group();
            chunkStart = matcher.start();
            chunkEnd = matcher.end();
        }

        StringBuffer output = new StringBuffer();
        String tempChunk;
        if(chunk != null)
        {
            output.append(content.substring(0, chunkStart));

            for(int i = 0; i < count; i ++)
            {
                tempChunk = chunk;
                for(Tokenizer token : tokens)
                {
                    Pattern tokenPattern = Pattern.compile(PatternUtil.wordBoundary(token.getKey()));
                    // With keys "a" and "b" and count 2, the line "a b" becomes "a0 b0\na1 b1".
                    tempChunk = tempChunk.replaceAll(tokenPattern.toString(), token.getKey() + i);
                }

                output.append(tempChunk);

                if(i < count - 1)
                    output.append('\n');
            }

            output.append(content.substring(chunkEnd, content.length()));
        }

        // If no line matches, the content comes back unchanged.
        return output.length() > 0 ? output.toString() : content;
    }

    public String getTokenStartTag()
    {
        return tokenStartTag;
    }

    public void setTokenStartTag(String tokenStartTag)
    {
        this.tokenStartTag = tokenStartTag;
    }

    public String getTokenEndTag()
    {
        return tokenEndTag;
    }

    public void setTokenEndTag(String tokenEndTag)
    {
        this.tokenEndTag = tokenEndTag;
    }

    public File getTemplateFile()
    {
        return templateFile;
    }
}

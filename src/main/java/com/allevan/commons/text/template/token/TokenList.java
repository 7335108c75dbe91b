/*
 * Groups tokens under one key so that a Template copies and replaces them together; isSingleToken
 * is always false. Equality and hash use only the key, so two lists with the same key count as one
 * entry in Template's count map and in its token list.
 */
package com.allevan.commons.text.template.token;

import java.util.ArrayList;
import java.util.List;

/**
 * The TokenList class groups tokens that are duplicated and replaced together.
 */
public class TokenList implements Tokenizer
{
    private String key;
    private List<Tokenizer> tokens = new ArrayList<Tokenizer>();

    public TokenList(String key)
    {
        this(key, new ArrayList<Tokenizer>());
    }

    public TokenList(String key, List<Tokenizer> tokens)
    {
        this.key = key;
        // The given list is stored as it is, so later changes made through the caller's reference
        // show up here.
        this.tokens = tokens;
    }

    public void setIndex(int index)
    {
        // Pushes the copy number to every member; Template.addToken passes the count minus one, so
        // members match keys such as NAME0 and NAME1.
        for(Tokenizer token : tokens)
            token.setIndex(index);
    }

    public Object getValue()
    {
        // Returns the member list itself, not text.
        return tokens;
    }

    public int getIndex()
    {
        //not used
        return 0;
    }

    public boolean isSingleToken()
    {
        return false;
    }

    public String getKey()
    {
        return key;
    }

    public boolean addToken(Tokenizer token)
    {
        return tokens.add(token);
    }

    public boolean removeToken(Token token)
    {
        return tokens.remove(token);
    }

    public List<Tokenizer> getTokens()
    {
        return tokens;
    }

    public void setTokens(List<Tokenizer> tokens)
    {
        this.tokens = tokens;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        for(Tokenizer token : tokens)
        {
            sb.append(token.toString()).append(" ");
        }

        return sb.toString();
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof TokenList))
            return false;

        TokenList that = (TokenList) o;

        // Members are ignored, so lists with the same key but different tokens are equal.
        return key.equals(that.key);
    }

    public int hashCode()
    {
        return key.hashCode();
    }

}

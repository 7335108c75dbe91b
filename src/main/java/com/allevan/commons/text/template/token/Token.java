package com.allevan.commons.text.template.token;

/**
 * A single token: one key replaced by one value in a template.
 */
public class Token implements Tokenizer
{
    private String key;
    private Object value;
    private int index = -1;

    public Token(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    public String getKey()
    {
        return key;
    }

    public Object getValue()
    {
        return value;
    }

    /**
     * The index stays negative, so the key is matched as it is, until a TokenList gives its
     * tokens the copy number.
     */
    public void setIndex(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Always true for a Token, whatever its key or value.
     */
    public boolean isSingleToken()
    {
        return true;
    }

    public String toString()
    {
        // Gives key=value, such as "name=Bob"; a null value prints as "null".
        return key + "=" + value;
    }
}

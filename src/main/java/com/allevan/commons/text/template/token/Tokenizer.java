package com.allevan.commons.text.template.token;

public interface Tokenizer
{
    public String getKey();
    /**
     * A negative index means the key is matched with no numeric suffix.
     */
    public void setIndex(int index);    //this is the token index at which this token should trigger replacements
    public Object getValue();
    public int getIndex();
    public boolean isSingleToken();
}

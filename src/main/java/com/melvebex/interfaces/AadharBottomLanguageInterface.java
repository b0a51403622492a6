package com.melvebex.interfaces;

/** BottomLanguageSheet tells its activity the language that was picked. */
public interface AadharBottomLanguageInterface {
    void getlanguage(String language);
}

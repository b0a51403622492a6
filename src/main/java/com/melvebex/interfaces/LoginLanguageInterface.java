package com.melvebex.interfaces;

/** LoginLanguageListAdapter tells its sheet the row that was tapped. */
public interface LoginLanguageInterface {
    void getSelectedRow(int position);
}
